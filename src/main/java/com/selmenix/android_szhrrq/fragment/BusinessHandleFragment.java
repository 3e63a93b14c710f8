/*
 * Shows a grid of six business-service menu entries and routes a tapped entry to the matching
 * screen. initContent builds the MenuItemInfo list and sets it on the GridView that findViews
 * located. bindListeners attaches a click listener that is given this fragment. onMenuItemClick
 * picks the entry by its icon resource id, then reads the shared JdaApplication state (login flag,
 * bound account and per-service enable flags). From that it opens the service screen, the login
 * screen or the account-binding screen, or only shows a toast.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.MenuAdapter;
import com.selmenix.android_szhrrq.activity.AcctMessageActivity;
import com.selmenix.android_szhrrq.activity.BillQueryActivity;
import com.selmenix.android_szhrrq.activity.BusinessApply;
import com.selmenix.android_szhrrq.activity.CheckActivity;
import com.selmenix.android_szhrrq.activity.CountActivity;
import com.selmenix.android_szhrrq.activity.LoginActivity;
import com.selmenix.android_szhrrq.activity.PayActivity;
import com.selmenix.android_szhrrq.activity.PayRecordActivity;
import com.selmenix.android_szhrrq.activity.UnLoginPayActivity;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务办理
 * 
 */
public class BusinessHandleFragment extends BaseFragment {
	
	/**
	 * Located in findViews; initContent and bindListeners both dereference it, so findViews has to
	 * run before either of them.
	 */
	private GridView gridView;
	private MenuAdapter adapter;
	private List<MenuItemInfo> menuItems;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup root) {
		// The inflated view is not attached to a parent here.
		return inflater.inflate(R.layout.fragment_business_handle, null);
	}
	
	@Override
	public void initContent() {
		menuItems = new ArrayList<MenuItemInfo>();
		// The icon ids passed here are what onMenuItemClick switches on. If an icon changes
		// without the matching case changing, that entry does nothing when tapped.
		menuItems.add(new MenuItemInfo(1, "账单查询", R.drawable.bill_query));
		menuItems.add(new MenuItemInfo(2, "缴费", R.drawable.pay));
		menuItems.add(new MenuItemInfo(3, "缴费记录", R.drawable.pay_record));
		menuItems.add(new MenuItemInfo(4, "业务申请", R.drawable.business_apply));
		menuItems.add(new MenuItemInfo(5, "预约安检", R.drawable.order_check));
		menuItems.add(new MenuItemInfo(6, "自助抄表", R.drawable.count));
		
		adapter = new MenuAdapter(getActivity(), menuItems);
		gridView.setAdapter(adapter);
	}

	@Override
	public void readArguments(Bundle bundle) {
		
	}

	@Override
	public void findViews(View root) {
		gridView = (GridView) root.findViewById(R.id.business_handle_gridview);
	}

	@Override
	public void loadData() {
		
	}
	
	/**
	 * Starts at most one activity per tap. The intent stays null, and nothing is started, when the
	 * icon matches no case or the chosen service is disabled.
	 */
	public void onMenuItemClick(MenuItemInfo info) {
		Intent intent = null;
		// Example: tapping the pay entry while logged in with acctInfo null opens
		// AcctMessageActivity and shows a toast. When logged out, the same entry opens
		// UnLoginPayActivity instead of the login screen, unlike every other entry.
		switch (info.getDefaultIconId()) {
		case R.drawable.bill_query:
			// 如果已经登录
			if (JdaApplication.loggedIn) {
				// 进入账单查询页面
				intent = new Intent(getActivity(), BillQueryActivity.class);
			}
			// 若未登录
			else {
				// 跳转到登录页面
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		case R.drawable.pay:
			// 如果已登录
			if (JdaApplication.loggedIn) {
				// 若未绑定好用户
				if (JdaApplication.acctInfo == null) {
					// 跳转到绑定好用户的页面
					intent = new Intent(getActivity(), AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能缴费！");
				}
				// 其他时跳转到缴费页面
				else {
					intent = new Intent(getActivity(), PayActivity.class);
				}
			}
			// 若未登录
			else {
				// 跳转到未登录之前的缴费页面
				intent = new Intent(getActivity(), UnLoginPayActivity.class);
			}
			break;
			
		// Payment records, like bill query, check only the login flag; a bound account is not
		// required.
		case R.drawable.pay_record:
			// 如果已经登录
			if (JdaApplication.loggedIn) {
				// 跳转到缴费记录页面
				intent = new Intent(getActivity(), PayRecordActivity.class);
			} else {
				// 跳转到登录页面
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
			
		case R.drawable.business_apply:
			// 如果已经登录了
			if (JdaApplication.loggedIn) {
				// 如果未绑定用户
				if (JdaApplication.acctInfo == null) {
					// 跳转到绑定用户页面
					intent = new Intent(getActivity(), AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能业务申请！");
				} else {
					// 跳转到业务申请页面
					intent = new Intent(getActivity(), BusinessApply.class);
				}
			} else {
				// 跳转到登录页面
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
			
		case R.drawable.order_check:
			// 如果已经登录了
			if (JdaApplication.loggedIn) {
				// 如果未绑定用户
				if (JdaApplication.acctInfo == null) {
					// 跳转到绑定用户页面
					intent = new Intent(getActivity(), AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能预约安检！");
				} else {
					// 如果该业务没开通
					if (!JdaApplication.checkBookingEnabled) {
						ToastUtil.showToast("该业务尚未开通！");
					}
					// 跳转到预约安检页面
					else {
						intent = new Intent(getActivity(), CheckActivity.class);
					}
				}
			} else {
				// 跳转到登录页面
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
			
		case R.drawable.count:
			// 如果已经登录了
			if (JdaApplication.loggedIn) {
				// 如果未绑定用户
				if (JdaApplication.acctInfo == null) {
					// 跳转到绑定用户页面
					intent = new Intent(getActivity(), AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能自助抄表！");
				} else {
					// 如果该业务没开通
					if (!JdaApplication.meterReadingEnabled) {
						ToastUtil.showToast("该业务尚未开通！");
					}
					// 跳转到自助抄表页面
					else {
						intent = new Intent(getActivity(), CountActivity.class);
					}
				}
			} else {
				// 跳转到登录页面
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		default:
			break;
		}
		
		if (intent != null) {
			startActivityWithAnim(intent);
		}
	}

	@Override
	public void bindListeners() {
		gridView.setOnItemClickListener(new BusinessHandleMenuItemClickListener(this));
	}

}
