/*
 * Passes a delete action from the message list to MyMessageActivity. The row position is stored in
 * deletePosition before submit runs, so the position is already set when the submission's result
 * is handled.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.adapter.MessageActionListener;
import com.selmenix.android_szhrrq.domain.MessageInfo;

class MyMessageDeleteListener implements MessageActionListener {

	final MyMessageActivity activity;

	MyMessageDeleteListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemDelete(MessageInfo msgInfo, int position) {
		activity.deletePosition = position;
		activity.submit(msgInfo);
	}

}
