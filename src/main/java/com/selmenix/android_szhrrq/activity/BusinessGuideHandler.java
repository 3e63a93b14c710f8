/*
 * Routes results for BusinessGuideActivity by msg.what. Code 0 passes a MsgReleResultInfo to
 * onGuideResult. Code 1 shows text in an alert. Code 2 loads guide categories into the tree
 * adapter. Other codes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;

class BusinessGuideHandler extends Handler {
	final BusinessGuideActivity activity;

	BusinessGuideHandler(BusinessGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			MsgReleResultInfo resultInfo = (MsgReleResultInfo) msg.obj;
			activity.onGuideResult(resultInfo);
			break;
		case 1:
			String message = (String) msg.obj;
			activity.showAlerDialog("提示", message, null);
			break;
		case 2:
			// SpecialReleaseTask (RCC159): the city's guide categories, for the tree.
			MsgReleResultInfo releases = (MsgReleResultInfo) msg.obj;
			// Both DATA and its result list are checked, so a response without categories leaves
			// the tree unchanged instead of throwing.
			if (releases.getDATA() != null && releases.getDATA().getResult() != null) {
				activity.treeAdapter.showCategories(releases.getDATA().getResult());
			}
			break;
		default:
			break;
		}
	}
}
