/*
 * Draws a horizontal bar chart with three bars per ShowGasInfo entry and places labels at zero,
 * half and full scale. showChart scales every bar so that the largest value spans chartHeight
 * pixels and inflates one row per entry into contentLayout. It then registers layout listeners
 * that place the middle and max labels once their new text has been measured. bindListeners builds
 * those listeners during onCreateView, so showChart must only run after the view is created.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.ShowGasDataInfo;
import com.selmenix.android_szhrrq.domain.ShowGasInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.StateHolder;

import java.util.List;

/**
 * @ClassName: GasChartFragment
 * @Description: 用气图表显示fragment类
 * 
 */
public class GasChartFragment extends BaseFragment {

	/**
	 * Set in initContent and used by createBarView for each row.
	 */
	private LayoutInflater inflater;
	/**
	 * Package-private so the layout listener classes in this package can read these fields.
	 */
	LinearLayout contentLayout;
	View zeroLine;
	View middleLine;
	View maxLine;
	private TextView zeroText;
	TextView middleText;
	TextView maxText;

	/**
	 * Pixel length of a full-scale bar, despite the name; the label listeners read it too.
	 */
	int chartHeight;
	private ViewTreeObserver.OnGlobalLayoutListener middleLayoutListener;
	private ViewTreeObserver.OnGlobalLayoutListener maxLayoutListener;
	private ViewTreeObserver.OnGlobalLayoutListener contentLayoutListener;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_gas_chart, null);
	}

	@Override
	public void initContent() {
		inflater = LayoutInflater.from(getActivity());
	}

	@Override
	public void readArguments(Bundle args) {

	}

	@Override
	public void findViews(View container) {
		contentLayout = (LinearLayout) container
				.findViewById(R.id.gas_char_content_lilayout);
		zeroLine = container.findViewById(R.id.gas_char_zero_line_view);
		middleLine = container.findViewById(R.id.gas_char_middle_line_view);
		maxLine = container.findViewById(R.id.gas_char_max_line_view);

		zeroText = (TextView) container.findViewById(R.id.gas_char_zero_txt);
		middleText = (TextView) container
				.findViewById(R.id.gas_char_middle_txt);
		maxText = (TextView) container.findViewById(R.id.gas_char_max_txt);
	}

	/**
	 * @param data
	 * 
	 * @Title: showChart
	 * @Description: 生成图表
	 * 
	 */
	public void showChart(ShowGasDataInfo data) {
		// Old rows are removed first, so a null result leaves an empty chart.
		contentLayout.removeAllViews();
		if (data == null || data.getResult() == null) {
			return;
		}
		List<ShowGasInfo> results = data.getResult();
		double max = 0;
		// Each value is truncated to a whole number before comparison, so max is whole;
		// createBarView still scales the untruncated values.
		for (ShowGasInfo result : results) {
			double tGq = (int) (result.gettGq());
			double rcvblAmt = (int) (result.getRcvblAmt());
			double rcvedAmt = (int) (result.getRcvedAmt());
			if (tGq > max) {
				max = tGq;
			}
			if (rcvblAmt > max) {
				max = rcvblAmt;
			}
			if (rcvedAmt > max) {
				max = rcvedAmt;
			}
		}
		// Integer maths: with StateHolder.screenWidth 1080 and 80 dp being 240 px, (1080 - 240) * 2 / 3
		// gives 560.
		chartHeight = (StateHolder.screenWidth - CommonUtils.dpToPx(getActivity(), 80)) * 2 / 3;
		// Pixels per unit: with chartHeight 560 and max 140 the ratio is 4, so an amount of 70
		// draws 280 px wide.
		double ratio = 1.0 * chartHeight / max;
		for (int i = 0; i < results.size(); i++) {
			View barView = createBarView(results.get(i), ratio);
			contentLayout.addView(barView);
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zeroText
				.getLayoutParams();
		// Centres the zero label on the chart's origin, 80 dp from the left edge.
		params.leftMargin = CommonUtils.dpToPx(getActivity(), 80)
				- zeroText.getMeasuredWidth() / 2;
		zeroText.setLayoutParams(params);

		middleText.setText("" + CommonUtils.formatOneDecimal(max / 2));
		// Placement waits for layout because the width of the new text is known only once it has
		// been measured.
		middleText.getViewTreeObserver().addOnGlobalLayoutListener(
				middleLayoutListener);

		maxText.setText("" + CommonUtils.formatOneDecimal(max));
		maxText.getViewTreeObserver().addOnGlobalLayoutListener(
				maxLayoutListener);
		contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				contentLayoutListener);
	}

	/**
	 * Each bar is a TextView whose width is its amount times ratio, in pixels, so the bar holding
	 * the largest value spans chartHeight.
	 */
	private View createBarView(ShowGasInfo info, double ratio) {
		View view = null;
		if (info != null) {
			view = inflater.inflate(R.layout.view_gas_char, null);
			TextView nameText = (TextView) view
					.findViewById(R.id.gas_char_name_txt);
			TextView hasTakeText = (TextView) view
					.findViewById(R.id.gas_char_has_take_txt);
			TextView shouldTakeText = (TextView) view
					.findViewById(R.id.gas_char_should_take_txt);
			TextView numGasText = (TextView) view
					.findViewById(R.id.gas_char_num_gas_txt);
			nameText.setText(info.getOrgName());

			int hasTakeWidth = (int) (info.getRcvedAmt() * ratio);
			hasTakeText.setLayoutParams(new LinearLayout.LayoutParams(hasTakeWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			int shouldTakeWidth = (int) (info.getRcvblAmt() * ratio);
			shouldTakeText.setLayoutParams(new LinearLayout.LayoutParams(shouldTakeWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			int numGasWidth = (int) (info.gettGq() * ratio);
			numGasText.setLayoutParams(new LinearLayout.LayoutParams(numGasWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		return view;
	}

	@Override
	public void bindListeners() {
		// Created once here, so every showChart call registers these same listener objects.
		middleLayoutListener = new GasChartMiddleLayoutListener(this);
		maxLayoutListener = new GasChartMaxLayoutListener(this);
		contentLayoutListener = new DividerLayoutListener(this);
	}

	@Override
	public void loadData() {
		
	}

}
