/*
 * Shows the add-value services page as a grid of menu entries and opens the page for a tapped
 * entry. initContent builds the item list and adapter and needs findViews to have set the grid
 * first; bindListeners hands this fragment to the grid's item click listener. openMenuItem chooses
 * the target activity by each item's icon resource rather than its menu id.
 */
package com.selmenix.android_szhrrq.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.activity.AddValuePublicDetailActivity;
import com.selmenix.android_szhrrq.activity.AddVaulePublicActivity;
import com.selmenix.android_szhrrq.activity.BaizunOrderBookQueryActivity;
import com.selmenix.android_szhrrq.activity.BaizunOrderQueryActivity;
import com.selmenix.android_szhrrq.activity.BaizunProductActivity;
import com.selmenix.android_szhrrq.activity.LoginActivity;
import com.selmenix.android_szhrrq.adapter.MenuAdapter;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务页面
 */
public class AddValueServiceFragment extends BaseFragment {

	private GridView gridView;
	/**
	 * Fixed menu in display order, rebuilt on each initContent call.
	 */
	private List<MenuItemInfo> menuItems;
	private MenuAdapter adapter;
	
	@SuppressLint("InflateParams")
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		// Inflated without a parent; the lint warning for that is suppressed.
		return inflater.inflate(R.layout.fragment_add_value_service, null);
	}

	@Override
	public void readArguments(Bundle arguments) {

	}

	@Override
	public void initContent() {
		menuItems = new ArrayList<MenuItemInfo>();
		menuItems.add(new MenuItemInfo(1, "百尊产品", R.drawable.baizun_menu));
		menuItems.add(new MenuItemInfo(2, "百尊售后预约登记", R.drawable.baizun_order_query));
		menuItems.add(new MenuItemInfo(3, "百尊售后预约登记查询", R.drawable.baizun_book_query));
		menuItems.add(new MenuItemInfo(4, "示例保险", R.drawable.huarun_safe));
		menuItems.add(new MenuItemInfo(5, "示例银行理财产品", R.drawable.huarun_bank));
		// 用空项补齐
		menuItems.add(new MenuItemInfo(6, "", -1));
		// The adapter gets the activity as context, so the fragment must be attached when
		// initContent runs.
		adapter = new MenuAdapter(getActivity(), menuItems);
		gridView.setAdapter(adapter);
	}

	@Override
	public void findViews(View rootView) {
		gridView = (GridView) rootView.findViewById(R.id.add_value_serice_gridview);
	}

	@Override
	public void bindListeners() {
		gridView.setOnItemClickListener(new AddValueMenuItemClickListener(this));
	}

	@Override
	public void loadData() {

	}
	
	/**
	 * 显示菜单对应的页面
	 * @param item 菜单项
	 */
	public void openMenuItem(MenuItemInfo item) {
		Intent intent = null;
		// Dispatch is by icon resource, so the filler entry's icon of -1 or any icon not listed
		// leaves intent null.
		switch (item.getDefaultIconId())
		{
		case R.drawable.baizun_book_query:
			intent = new Intent(getActivity(), BaizunOrderBookQueryActivity.class);
			break;
		case R.drawable.baizun_order_query:
			intent = new Intent(getActivity(), BaizunOrderQueryActivity.class);
			break;
		case R.drawable.baizun_menu:
			// Products need a logged-in user; otherwise the login page opens instead.
			if (!JdaApplication.loggedIn) {
				intent = new Intent(getActivity(), LoginActivity.class);
			} else {
				intent = new Intent(getActivity(), BaizunProductActivity.class);
			}
			break;
		case R.drawable.huarun_home:
			intent = new Intent(getActivity(), AddValuePublicDetailActivity.class);
			intent.putExtra("isHuarunHome", true);
			break;
		case R.drawable.huarun_safe:
			intent = new Intent(getActivity(), AddVaulePublicActivity.class);
			// Both product entries open the same list activity and differ only in the sub-type
			// code and title extras passed to it.
			intent.putExtra("addSerSubType","0202");
			intent.putExtra("title", "示例保险");
			break;
		case R.drawable.huarun_bank:
			intent = new Intent(getActivity(), AddVaulePublicActivity.class);
			intent.putExtra("addSerSubType","0201");
			intent.putExtra("title", "示例银行理财产品");
			break;
		}
		
		// Nothing starts when no case matched.
		if (intent != null) {
			startActivityWithAnim(intent);
		}
	}
}
