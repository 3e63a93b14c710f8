/*
 * Lists gas data month by month. showMonthData rebuilds the content layout with one inflated block
 * per ShowGasDataInfo, each holding a month header and one row per ShowGasInfo. Only one month's
 * rows are visible at a time, and the first month starts expanded. A GasMonthClickListener on each
 * header swaps selectedLayout and passes that month to the hosting activity.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.ShowGasDataInfo;
import com.selmenix.android_szhrrq.domain.ShowGasInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 气量列表
 * 
 */
public class GasListFragment extends BaseFragment {

	// LayoutInflater
	private LayoutInflater inflater;
	// 内容布局
	private LinearLayout contentLayout;
	// 被选中布局
	LinearLayout selectedLayout;

	private List<ShowGasDataInfo> monthDataList = new ArrayList<ShowGasDataInfo>();

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup root) {
		return inflater.inflate(R.layout.fragment_gas_list, null);
	}

	@Override
	public void initContent() {
		// createMonthView and createItemView use this inflater, so showMonthData must not run
		// before initContent.
		inflater = LayoutInflater.from(getActivity());
	}

	@Override
	public void readArguments(Bundle bundle) {
	}

	@Override
	public void findViews(View root) {
		contentLayout = (LinearLayout) root.findViewById(R.id.gas_list_content_lilayout);
	}

	@Override
	public void loadData() {
	}

	@Override
	public void bindListeners() {
	}

	public void showMonthData(List<ShowGasDataInfo> list) {
		// A null or empty list returns early and leaves the previously shown months in place.
		if (list == null || list.isEmpty())
			return;
		monthDataList.clear();
		monthDataList.addAll(list);
		contentLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			View monthView = createMonthView(list.get(i));
			// The first month's rows are shown and recorded as selectedLayout. The click listener
			// relies on this being set before any header is tapped.
			if (i == 0) {
				selectedLayout = (LinearLayout) monthView
						.findViewById(R.id.view_unit_count_content_lilayout);
				selectedLayout.setVisibility(View.VISIBLE);
			}
			contentLayout.addView(monthView);
		}
	}

	private View createMonthView(ShowGasDataInfo info) {
		View view = null;
		if (info != null) {
			view = inflater.inflate(R.layout.view_unit_count, null);
			TextView monthTxt = (TextView) view.findViewById(R.id.view_unit_count_month_txt);
			LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.view_unit_count_content_lilayout);
			// substring(4) keeps everything after the first four characters. A six-character value
			// shows its last two characters followed by 月, and a value of exactly four characters
			// shows only 月.
			if (info.getRcvblYm() != null && info.getRcvblYm().length() >= 4)
				monthTxt.setText(info.getRcvblYm().substring(4) + "月");
			if (info.getResult() != null && !info.getResult().isEmpty()) {
				for (ShowGasInfo gasInfo : info.getResult()) {
					View itemView = createItemView(gasInfo);
					contentLayout.addView(itemView);
				}
			}
			// The tag carries this month's data to GasMonthClickListener, which reads it back on
			// click.
			monthTxt.setTag(info);
			monthTxt.setOnClickListener(new GasMonthClickListener(this));
		}
		return view;
	}

	private View createItemView(ShowGasInfo info) {
		View view = null;
		if (info != null) {
			view = inflater.inflate(R.layout.view_unit_cout_item, null);
			TextView nameTxt = (TextView) view
					.findViewById(R.id.view_unit_cout_item_name_txt);
			TextView numTxt = (TextView) view
					.findViewById(R.id.view_unit_cout_item_num_txt);
			TextView shouldTakeTxt = (TextView) view
					.findViewById(R.id.view_unit_cout_item_should_take_txt);
			TextView haveTakeTxt = (TextView) view
					.findViewById(R.id.view_unit_cout_item_have_take_txt);
			nameTxt.setText(info.getOrgName());
			// The string concatenation turns each value into text, so setText displays it as
			// characters whatever type formatOneDecimal returns.
			numTxt.setText(CommonUtils.formatOneDecimal(info.gettGq()) + "");
			shouldTakeTxt.setText(CommonUtils.formatOneDecimal(info
					.getRcvblAmt()) + "");
			haveTakeTxt.setText(CommonUtils.formatOneDecimal(info.getRcvedAmt())
					+ "");
		}
		return view;
	}
}
