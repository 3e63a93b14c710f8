package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.CheckInfoResultInfo;

class CheckNoticeHandler extends Handler {

    final CheckNoticeActivity activity;

    CheckNoticeHandler(CheckNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes match the tasks: 0 and 2 come from CheckNoticePageTask by its append flag, 3 from
        // CheckNoticeQueryTask, and 1 from any error.
        switch (message.what) {
            case 0:
                CheckInfoResultInfo result1 = (CheckInfoResultInfo) message.obj;
                activity.handleResult(result1, false);
                break;
            case 1:
                // A failed next page (its footer shown) keeps the rows and steps the page back; a
                // pull to refresh starts paging again. Any other failure drops the rows shown.
                if (activity.listView.removeFooterView(activity.footerView)) {
                    activity.pageNo--;
                } else {
                    activity.checkInfos.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                String error = (String) message.obj;
                activity.showAlerDialog("提示", error, null);
                break;
            case 2:
                CheckInfoResultInfo result2 = (CheckInfoResultInfo) message.obj;
                activity.handleResult(result2, true);
                break;
            case 3:
                CheckInfoResultInfo result3 = (CheckInfoResultInfo) message.obj;
                activity.updateAdapter(result3);
        }
    }
}
