/*
 * Handles clicks on BaseFinalActivity's four header controls by view ID. Back uses the activity's
 * onBackPressed. Home returns to MainActivity. The user button opens the account popup. The city
 * area starts the city picker, whose result returns to onActivityResult.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.util.ToastUtil;

/**
 * @Description: 按钮点击事件
 **/
final class BaseFinalClickListener implements OnClickListener {
	final BaseFinalActivity activity;

	BaseFinalClickListener(BaseFinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.basefinal_back_lilayout:
			// 返回点击事件
			activity.onBackPressed();

			break;
		case R.id.basefinal_home_btn:
			// Home点击事件
			intent = new Intent(activity, MainActivity.class);
			// CLEAR_TOP removes the screens above an existing MainActivity. goToTab is passed in
			// the "selectTab" extra, which MainActivity reads to choose a tab.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// 获取需要跳转到 tab 的类型
			intent.putExtra("selectTab", activity.goToTab);
			activity.start_Activity(intent);
			activity.finish();

			break;
		case R.id.basefinal_users_btn:
			// 当前用户切换
			if (JdaApplication.acctInfoList == null
					|| JdaApplication.acctInfoList.isEmpty()) {
				// With no bound accounts the popup would have nothing to list, so a toast is shown
				// instead of opening it.
				ToastUtil.showToast("目前没有绑定用户, 请先绑定用户");
			} else {
				activity.openUsersPopupWindow();
			}

			break;
		case R.id.basefinal_city_lilayout:
			// 地市切换
			intent = new Intent(activity, CitySelectActivity.class);
			// This request code must match the case in BaseFinalActivity.onActivityResult, or the
			// chosen city is never applied.
			activity.start_ActivityForResult(intent,
					10000);
			break;
		}
	}
}
