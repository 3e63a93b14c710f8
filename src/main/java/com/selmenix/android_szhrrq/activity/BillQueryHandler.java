/*
 * Applies BillQueryConnectTask results on this handler's thread. Code 0 passes the GasResultInfo
 * to showBillData. Code 1 covers both request errors and empty results. It hides the quick-pay
 * button and calls clearViews before showing the message in an alert, so the previous bill display
 * is not left behind the alert.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selmenix.android_szhrrq.domain.GasResultInfo;

class BillQueryHandler extends Handler {
	final BillQueryActivity activity;

	BillQueryHandler(BillQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 更新显示的图形界面
			GasResultInfo gasResultInfo = (GasResultInfo) msg.obj;
			activity.showBillData(gasResultInfo);

			break;
		case 1:
			activity.fastPayButton.setVisibility(View.GONE);
			activity.clearViews();

			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		default:
			break;
		}
	}
}
