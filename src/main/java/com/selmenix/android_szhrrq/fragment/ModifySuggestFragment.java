/*
 * Shows the rectification advice part of a safety-check report. As a CheckReportListener it
 * receives report data through showReport. It writes a sentence that states the hazard count into
 * conditionTxt, with the count drawn in red, larger and underlined, and writes the advice text
 * into adviceTxt.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CheckReportDataInfo;
import com.selmenix.android_szhrrq.listener.CheckReportListener;
import com.selmenix.android_szhrrq.util.CommonUtils;

public class ModifySuggestFragment extends BaseFragment implements CheckReportListener{
    private TextView conditionTxt;
    private TextView adviceTxt;

    @Override
    public View createContentView(LayoutInflater inflater,
            ViewGroup container) {
        return inflater.inflate(R.layout.fragment_modify_suggest, null);
    }

    @Override
    public void initContent() {
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public void findViews(View view) {
        conditionTxt = (TextView) view.findViewById(R.id.modify_suggest_condition_txt);
        adviceTxt = (TextView) view.findViewById(R.id.modify_suggest_advice_txt);
    }

    @Override
    public void showReport(CheckReportDataInfo data, CheckRecordInfo record) {
        String condition = "        根据《城镇燃气管理条例》及安全使用燃气的有关规定，经我公司安检员入户安全检查，发现您家中存在以下"+ " "
                + data.getHiddenNum() + " 项燃气安全隐患，请您对照整改建议按期整改:";
        // The spans run from just after the first "下" up to the first "项"; neither character
        // appears earlier in the sentence. The span therefore covers the count with its padding
        // spaces: with getHiddenNum 3 it covers " 3 ".
        int start = condition.indexOf("下") + 1;
        int end = condition.indexOf("项");
        SpannableStringBuilder ssb = new SpannableStringBuilder(condition);
        ssb.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.red)), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // With the dip flag set to true, 23 is read as density-independent pixels, not raw pixels.
        ssb.setSpan(new AbsoluteSizeSpan(23, true), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        conditionTxt.setText(ssb);
        // Empty advice is written as an empty string, so advice from a previously shown report
        // does not stay on screen.
        if (CommonUtils.isNotEmpty(data.getHidRectSug())) {
            adviceTxt.setText(data.getHidRectSug());
        } else {
            adviceTxt.setText(""); 
        }
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void loadData() {
    }

}
