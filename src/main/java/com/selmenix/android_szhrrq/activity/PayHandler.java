/*
 * Drives PayActivity's gas-payment steps from handler messages. A message with what 4 delivers the
 * pay parameters to onPayParamLoaded, and what 3 stores a system parameter as payCode and then
 * calls query. A message with what 0 shows the returned OweInfo, and what 1 shows an error text in
 * a dialog.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.OweInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;

/**
 * 燃气缴费消息处理类.
 */
class PayHandler extends Handler {

	/** 上下文 */
	final PayActivity activity;

	/**
	 * 构造.
	 *
	 * @param activity
	 *            上下文
	 */
	PayHandler(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			OweInfo oweInfo = (OweInfo) msg.obj;
			activity.showOweInfo(oweInfo);
			break;
		case 1:
			String error = (String) msg.obj;
			activity.showAlerDialog("提示", error, null);
			break;
		case 3:
			SystemParamResultInfo result = (SystemParamResultInfo) msg.obj;
			// payCode is set and query started only when DATA holds a non-empty paramValue.
			// Otherwise a toast says payment is unavailable, and no query is made.
			if (result.getDATA() != null
					&& CommonUtils
							.isNotEmpty(result.getDATA().getParamValue())) {
				activity.payCode = result.getDATA().getParamValue();
				activity.query();
			} else {
				ToastUtil.showToast("暂时无法实现缴费功能！");
			}
			break;
			case 4:
				SystemParamResultInfo payUrl = (SystemParamResultInfo) msg.obj;
				activity.onPayParamLoaded(payUrl);
				break;
		default:
			break;
		}
	}
}
