/*
 * Shows the overall result of a safety check report and the check date; for a non-normal status it
 * also shows a tip. The result is a sentence whose final word is coloured and enlarged.
 * showReport, called through CheckReportListener, fills the views that findViews looked up, so
 * onCreateView must have run first.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CheckReportDataInfo;
import com.selmenix.android_szhrrq.listener.CheckReportListener;

/**
 * @ClassName: DescribeSuggestFragment
 * @Description: “描述建议”数据显示fragment类
 * 
 */
public class DescribeSuggestFragment extends BaseFragment implements CheckReportListener {

	private TextView conditionText;
	private TextView tipText;
	private TextView dateText;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_describe_suggest, null);
	}

	@Override
	public void initContent() {

	}

	@Override
	public void readArguments(Bundle args) {

	}

	@Override
	public void findViews(View container) {
		conditionText = (TextView) container
				.findViewById(R.id.describe_suggest_condition_txt);
		tipText = (TextView) container
				.findViewById(R.id.describe_suggest_tip_txt);
		dateText = (TextView) container
				.findViewById(R.id.describe_suggest_date_txt);
	}

	/*
	 * @see
	 * com.selmenix.android_szhrrq.listener.CheckReportListener#showReport(com
	 * .selmenix.android_szhrrq.domain.CheckReportDataInfo,
	 * com.selmenix.android_szhrrq.domain.CheckRecordInfo)
	 */
	@Override
	public void showReport(CheckReportDataInfo data, CheckRecordInfo record) {
		String text = "";
		int colorId = R.color.green;
		// Only an exact match on this status takes the green branch; any other value, null
		// included, takes the red branch, which also sets the tip text.
		if ("正常".equals(data.getSecuStatus())) {
			text = "        本次安检反映您的总体用气安全状况为:正常";
			colorId = R.color.green;
		} else {
			text = "        本次安检反映您的总体用气安全状况为:异常";
			colorId = R.color.red;
			tipText.setText("        请您对照隐患整改建议及时整改，确保您和家人的生命财产安全！");
		}
		// Styling starts after the ASCII colon. The text is 8 spaces, 17 characters, the colon and
		// 2 more characters, so the colon is at index 25 and both spans cover indices 26 to 28.
		int indexOfSeparator = text.indexOf(":");
		int start = indexOfSeparator + 1;
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// EXCLUSIVE_INCLUSIVE lets text appended at the end take the colour; the size span is 23
		// dp because its second argument is true.
		style.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)),
				start, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		style.setSpan(new AbsoluteSizeSpan(23, true), start, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		conditionText.setText(style);
		dateText.setText(record.getSecuDate());
	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void loadData() {

	}
}
