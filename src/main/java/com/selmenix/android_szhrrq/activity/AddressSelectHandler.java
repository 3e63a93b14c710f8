/*
 * Forwards address results to the address-select activity, using the codes
 * AddressSelectRequestTask posts: code 0 passes the AddressResultInfo to showProvinces, code 1
 * shows its text in a prompt dialog, and any other code is ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.AddressResultInfo;

class AddressSelectHandler extends Handler {
	
	final AddressSelectActivity activity;
	
	AddressSelectHandler(AddressSelectActivity addressselectActivity) {
		super();
		activity = addressselectActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AddressResultInfo info = (AddressResultInfo) msg.obj;
			activity.showProvinces(info);
			break;
		case 1:
			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		}
	}
}
