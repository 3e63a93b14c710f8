package com.selmenix.android_szhrrq.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.activity.AcctMessageActivity;
import com.selmenix.android_szhrrq.activity.BaizunProductActivity;
import com.selmenix.android_szhrrq.activity.BillQueryActivity;
import com.selmenix.android_szhrrq.activity.CountActivity;
import com.selmenix.android_szhrrq.activity.LoginActivity;
import com.selmenix.android_szhrrq.activity.MainActivity;
import com.selmenix.android_szhrrq.activity.NetDotActivity;
import com.selmenix.android_szhrrq.activity.PayRecordActivity;
import com.selmenix.android_szhrrq.activity.StopGasNoticeActivity;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

/**
 * 首页菜单点击: opens the page of the tapped home menu entry, by menu id (1 账单查询, 2 缴费记录,
 * 3 自助抄表, 4 百尊产品, 5 营业网点, 6 停气公告). Entries that need a user apply the same checks as
 * the business and add-value menus: without login the login page opens instead, and 自助抄表 also
 * needs a bound account and the service being open.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	public MenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItemInfo item = (MenuItemInfo) parent.getItemAtPosition(position);
		Intent intent = null;
		switch (item.getMenuId()) {
		case 1:// 账单查询
			if (JdaApplication.loggedIn) {
				intent = new Intent(activity, BillQueryActivity.class);
			} else {
				intent = new Intent(activity, LoginActivity.class);
			}
			break;
		case 2:// 缴费记录
			if (JdaApplication.loggedIn) {
				intent = new Intent(activity, PayRecordActivity.class);
			} else {
				intent = new Intent(activity, LoginActivity.class);
			}
			break;
		case 3:// 自助抄表
			if (JdaApplication.loggedIn) {
				if (JdaApplication.acctInfo == null) {
					intent = new Intent(activity, AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能自助抄表！");
				} else if (!JdaApplication.meterReadingEnabled) {
					ToastUtil.showToast("该业务尚未开通！");
				} else {
					intent = new Intent(activity, CountActivity.class);
				}
			} else {
				intent = new Intent(activity, LoginActivity.class);
			}
			break;
		case 4:// 百尊产品
			if (JdaApplication.loggedIn) {
				intent = new Intent(activity, BaizunProductActivity.class);
			} else {
				intent = new Intent(activity, LoginActivity.class);
			}
			break;
		case 5:// 营业网点
			intent = new Intent(activity, NetDotActivity.class);
			break;
		case 6:// 停气公告
			intent = new Intent(activity, StopGasNoticeActivity.class);
			break;
		default:
			break;
		}

		// Null for a service that is not open or an unknown menu id.
		if (intent != null) {
			activity.start_Activity(intent);
		}
	}
}
