/*
 * Shows the message and notice page: a grid of eight notice menus plus three separate shortcut
 * panels, each opening its own activity. findViews must run before initContent and bindListeners,
 * which use the grid and panels it looks up. Panel taps go through onClick, keyed by view id,
 * while grid taps go to a separate listener given this fragment. openMenuItem maps a grid item to
 * its page by icon resource.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.activity.BaizunProductActivity;
import com.selmenix.android_szhrrq.activity.BusinessGuideActivity;
import com.selmenix.android_szhrrq.activity.ChargeStandardActivity;
import com.selmenix.android_szhrrq.activity.CheckNoticeActivity;
import com.selmenix.android_szhrrq.activity.EnterpriseNoticeActivity;
import com.selmenix.android_szhrrq.activity.NetDotActivity;
import com.selmenix.android_szhrrq.activity.SecureKnowledgeActivity;
import com.selmenix.android_szhrrq.activity.ServicePromiseActivity;
import com.selmenix.android_szhrrq.activity.StopGasNoticeActivity;
import com.selmenix.android_szhrrq.adapter.MenuAdapter;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeFragment extends BaseFragment implements View.OnClickListener {
	
	private GridView gridView;
	private MenuAdapter adapter;
	private List<MenuItemInfo> menuItems;
	
	/**
	 * Shortcut panels outside the grid; two of them lead to the same pages as the stop-gas and
	 * check-notice grid entries.
	 */
	private RelativeLayout baizunRelayout;
	private RelativeLayout stopGasRelayout;
	private RelativeLayout checkInfoRelayout;
	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_message_notice, null);
	}

	@Override
	public void readArguments(Bundle arguments) {

	}

	@Override
	public void initContent() {
		// Eight real entries plus filler item 9 with an empty title and icon -1, which no case in
		// openMenuItem matches.
		menuItems = new ArrayList<MenuItemInfo>();
		menuItems.add(new MenuItemInfo(1, "停气公告", R.drawable.stop_public_info));
		menuItems.add(new MenuItemInfo(2, "安检公告", R.drawable.check_report));
		menuItems.add(new MenuItemInfo(3, "营业网点", R.drawable.net_dot));
		menuItems.add(new MenuItemInfo(4, "企业动态", R.drawable.enterprise_notice));
		menuItems.add(new MenuItemInfo(5, "收费标准", R.drawable.charge_standard));
		menuItems.add(new MenuItemInfo(6, "业务指南", R.drawable.business_guide));
		menuItems.add(new MenuItemInfo(7, "服务承诺", R.drawable.service_promise));
		menuItems.add(new MenuItemInfo(8, "安全常识", R.drawable.secure_knowledge));
		// 用空项补齐
		menuItems.add(new MenuItemInfo(9, "", -1));
		// getActivity supplies the adapter's context, so this needs the fragment attached.
		adapter = new MenuAdapter(getActivity(), menuItems);
		gridView.setAdapter(adapter);
	}

	@Override
	public void findViews(View rootView) {
		// Each id must exist in this layout, or bindListeners fails on a null view.
		gridView = (GridView) rootView.findViewById(R.id.message_query_gridview);
		baizunRelayout = (RelativeLayout) rootView.findViewById(R.id.message_query_baizun_relayout);
		stopGasRelayout = (RelativeLayout) rootView.findViewById(R.id.message_query_stop_gas_relayout);
		checkInfoRelayout = (RelativeLayout) rootView.findViewById(R.id.message_query_check_info_relayout);
	}

	@Override
	public void bindListeners() {
		gridView.setOnItemClickListener(new MessageNoticeMenuItemClickListener(this));
		// All three panels share this fragment as click listener, and onClick tells them apart by
		// view id.
		baizunRelayout.setOnClickListener(this);
		stopGasRelayout.setOnClickListener(this);
		checkInfoRelayout.setOnClickListener(this);
	}

	@Override
	public void loadData() {

	}
	
	@Override
	public void onClick(View v) {
		// Stays null for a view id not listed, and then nothing starts.
		Intent intent = null;
		switch (v.getId())
		{
		case R.id.message_query_baizun_relayout:
			// The product page opens here with no login check.
			intent = new Intent(getActivity(), BaizunProductActivity.class);
			break;
		case R.id.message_query_stop_gas_relayout:
			intent = new Intent(getActivity(), StopGasNoticeActivity.class);
			break;
		case R.id.message_query_check_info_relayout:
			intent = new Intent(getActivity(), CheckNoticeActivity.class);
			break;
		}
		
		if (intent != null) {
			startActivityWithAnim(intent);
		}
	}
	
	/**
	 * 显示菜单对应的页面
	 * @param item 菜单项
	 */
	public void openMenuItem(MenuItemInfo item) {
		Intent intent = null;
		// Matching is by icon resource, not menu id or title; an item whose icon matches no case,
		// like the filler, opens nothing.
		switch (item.getDefaultIconId())
		{
		case R.drawable.business_guide:
			intent = new Intent(getActivity(), BusinessGuideActivity.class);
			break;
		case R.drawable.charge_standard:
			intent = new Intent(getActivity(), ChargeStandardActivity.class);
			break;
		// Same target as the check-info panel.
		case R.drawable.check_report:
			intent = new Intent(getActivity(), CheckNoticeActivity.class);
			break;
		case R.drawable.enterprise_notice:
			intent = new Intent(getActivity(), EnterpriseNoticeActivity.class);
			break;
		case R.drawable.net_dot:
			intent = new Intent(getActivity(), NetDotActivity.class);
			break;
		case R.drawable.secure_knowledge:
			intent = new Intent(getActivity(), SecureKnowledgeActivity.class);
			break;
		case R.drawable.service_promise:
			intent = new Intent(getActivity(), ServicePromiseActivity.class);
			break;
		// Same target as the stop-gas panel.
		case R.drawable.stop_public_info:
			intent = new Intent(getActivity(), StopGasNoticeActivity.class);
			break;
		}
		
		if (intent != null) {
			startActivityWithAnim(intent);
		}
	}
}
