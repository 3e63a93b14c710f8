/*
 * Delivers work to BillMsgActivity on this handler's thread, chosen by msg.what. Code 0 passes a
 * list to refreshList. Code 1 shows the text in a one-button alert. Code 4 shows it as a toast.
 * Any other code is ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.List;

class BillMsgHandler extends Handler {
	final BillMsgActivity activity;

	BillMsgHandler(BillMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 更新历史信息列表
			List gasInfoMapList = (List) msg.obj;
			
			// The list is passed on raw; its element type depends on what the sender posted.
			activity.refreshList(gasInfoMapList);
			
			break;
		case 1:
			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		case 4:
			ToastUtil.showToast((String) msg.obj);
			break;
		default:
			break;
		}
	}
}
