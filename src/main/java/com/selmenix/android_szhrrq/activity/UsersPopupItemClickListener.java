/*
 * Handles a pick in the account popup. The chosen AcctInfo becomes the global current account and
 * BusinessApplyHost is told of the change. The current city is reset from JdaApplication.user.
 * Every open screen's user button and onSelectUser hook are refreshed, and then the popup closes.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.net.BusinessApplyHost;

final class UsersPopupItemClickListener implements OnItemClickListener {
	final BaseFinalActivity activity;

	UsersPopupItemClickListener(BaseFinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items come from JdaApplication.acctInfoList, so each one is taken as an
		// AcctInfo.
		AcctInfo pickUser = (AcctInfo) parent.getItemAtPosition(position);
		// 将选中的用户保存在全局的缓存上
		JdaApplication.acctInfo = pickUser;
		// 通知用户已切换
		BusinessApplyHost.getInstance().onUserChanged(activity);

		// 更新当前地市为用户地市
		if(JdaApplication.user != null){
			// The new city comes from the logged-in user's org fields, not from the picked
			// account. A fresh CityInfo is built each time rather than editing the current one.
			CityInfo cityInfo = new CityInfo();
			cityInfo.setOrgNameSh(JdaApplication.user.getOrgNameSh());
			cityInfo.setOrgNo(JdaApplication.user.getOrgNo());
			cityInfo.setOrgPySh(JdaApplication.user.getOrgPySh());
			
			JdaApplication.cityInfo = cityInfo;
		}

		// 更新所有Activity的用户
		activity.refreshUserBtn(pickUser.getConsName());
		// Button labels are updated first, then each screen's onSelectUser hook runs. That hook is
		// empty in BaseFinalActivity unless a subclass overrides it.
		activity.refreshOnSelectUser(pickUser);

		// topUsersPupWindow is set here because this listener is only attached when that window is
		// built.
		activity.topUsersPupWindow.dismiss();
	}
}
