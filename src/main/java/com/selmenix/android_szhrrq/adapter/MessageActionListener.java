/*
 * Callback for deleting the message shown at a given list position.
 */
package com.selmenix.android_szhrrq.adapter;

import com.selmenix.android_szhrrq.domain.MessageInfo;

public interface MessageActionListener {
	/**
	 * 删除消息列表项事件
	 */
	void onItemDelete(MessageInfo info, int position);
}
