/*
 * Applies outcomes for the complaint and suggestion screen on the handler's thread. Message 0
 * shows a submission result, and message 1 shows an error dialog. Message 2 carries the
 * self-service business types opened for the area: it resets four global feature flags in
 * JdaApplication and sets each flag whose type code appears. It then picks the tab the screen
 * starts on, or closes the screen when neither complaint nor suggestion is open.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.BusinessApplyInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.ToastUtil;

class ComplainHandler extends Handler
{
    final ComplainSuggetionActivity activity;

    ComplainHandler(ComplainSuggetionActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0:
            ResultInfo result = (ResultInfo)message.obj;
            activity.showResult(result);
            break;
        case 1:
            String error = (String)message.obj;
            activity.showAlerDialog("\u63D0\u793A", error, null);
            break;
        case 2:
            // All four flags are cleared first, so a type missing from the latest list turns its
            // feature off instead of keeping an earlier value.
            JdaApplication.checkBookingEnabled = false;
            JdaApplication.meterReadingEnabled = false;
            JdaApplication.complaintEnabled = false;
            JdaApplication.suggestionEnabled = false;
            BusinessApplyResultInfo businessApplyResult = (BusinessApplyResultInfo)message.obj;
            Logger.logInfo("\u83B7\u53D6\u5F00\u901A\u7684\u81EA\u52A9\u529E\u7406\u4E1A\u52A1\u7C7B\u578B:" + businessApplyResult.toString());
            // Codes map one to one: "004" sets checkBookingEnabled, "011" meterReadingEnabled,
            // "013" complaintEnabled and "014" suggestionEnabled. Unknown codes and repeats change
            // nothing more. An empty list leaves every flag false and ends in the toast branch.
            for (int i = 0; i < businessApplyResult.getBusiList().size(); i++)
            {
                BusinessApplyInfo item = businessApplyResult.getBusiList().get(i);
                if ("004".equals(item.getBusiType()))
                    JdaApplication.checkBookingEnabled = true;
                if ("011".equals(item.getBusiType()))
                    JdaApplication.meterReadingEnabled = true;
                if ("013".equals(item.getBusiType()))
                    JdaApplication.complaintEnabled = true;
                if ("014".equals(item.getBusiType()))
                    JdaApplication.suggestionEnabled = true;
            }
            // business type 013 opens the complaint tab, 014 the suggestion tab
            if (JdaApplication.complaintEnabled)
            {
                // Complaint takes priority when both are open. ComplainSubmitRequest later
                // compares the submit button's text with its suggestion label to choose business
                // type "014" or "013", so the button labels set here must stay consistent with
                // that check.
                activity.submitBtn.setText("\u6295\u8BC9");
                activity.complainView.setVisibility(View.VISIBLE);
                activity.reportView.setVisibility(View.INVISIBLE);
                activity.complainTxt.setTextColor(activity.getResources().getColor(R.color.orange));
                activity.reportTxt.setTextColor(activity.getResources().getColor(R.color.tab_gray));
                activity.contentEdit.setHint("\u8BF7\u8F93\u5165\u6295\u8BC9\u5185\u5BB9\uFF0C\u6700\u957F100\u4E2A\u6C49\u5B57");
            } else
            if (JdaApplication.suggestionEnabled)
            {
                activity.submitBtn.setText("\u5EFA\u8BAE");
                activity.complainView.setVisibility(View.INVISIBLE);
                activity.reportView.setVisibility(View.VISIBLE);
                activity.complainTxt.setTextColor(activity.getResources().getColor(R.color.tab_gray));
                activity.reportTxt.setTextColor(activity.getResources().getColor(R.color.orange));
                activity.contentEdit.setHint("\u8BF7\u8F93\u5165\u5EFA\u8BAE\u5185\u5BB9\uFF0C\u6700\u957F100\u4E2A\u6C49\u5B57");
            } else
            {
                // With neither type open, the screen shows a toast and closes rather than offering
                // a form that cannot be submitted.
                ToastUtil.showToast("\u8BE5\u4E1A\u52A1\u5C1A\u672A\u5F00\u901A\uFF01");
                activity.finish_Activity();
            }
            break;
        default:
            break;
        }
    }
}
