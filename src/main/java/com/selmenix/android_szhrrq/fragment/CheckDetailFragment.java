/*
 * Shows the detail rows of a safety check report in a list. initContent hands an empty list to
 * CheckDetailAdapter. showReport, called through CheckReportListener, refills that same list and
 * tells the adapter to redraw. showReport must therefore only be called after onCreateView has run
 * initContent.
 */
package com.selmenix.android_szhrrq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.CheckDetailAdapter;
import com.selmenix.android_szhrrq.domain.CheckDetailInfo;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CheckReportDataInfo;
import com.selmenix.android_szhrrq.listener.CheckReportListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CheckDetailFragment
 * @Description: “安检详情”数据显示fragment类，实现了CheckReportListener安检报告监听者类
 * 
 */
public class CheckDetailFragment extends BaseFragment implements
		CheckReportListener {

	private CheckDetailAdapter adapter;
	private ListView listView;
	private List<CheckDetailInfo> details;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_check_detail, null);
	}

	@Override
	public void initContent() {
		details = new ArrayList<CheckDetailInfo>();
		adapter = new CheckDetailAdapter(getActivity(), details);
		listView.setAdapter(adapter);
	}

	@Override
	public void readArguments(Bundle args) {

	}

	@Override
	public void findViews(View container) {
		listView = (ListView) container
				.findViewById(R.id.check_detail_msg_listv);
	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void loadData() {

	}

	/*
	 * @see
	 * com.selmenix.android_szhrrq.listener.CheckReportListener#showReport(com
	 * .selmenix.android_szhrrq.domain.CheckReportDataInfo,
	 * com.selmenix.android_szhrrq.domain.CheckRecordInfo)
	 */
	@Override
	public void showReport(CheckReportDataInfo data, CheckRecordInfo record) {
		// The list is changed in place rather than replaced because the adapter was built with
		// this exact list object; a null detail list from the report leaves it empty.
		details.clear();
		if (data.getSecuRstDtl() != null) {
			details.addAll(data.getSecuRstDtl());
		}
		// Makes the ListView redraw its rows from the refilled list.
		adapter.notifyDataSetChanged();
	}
}
