/*
 * Handles taps and swipe-dismissals on MyMessageActivity's message list. A tap opens
 * MessageDetailActivity for the tapped entry, and a dismissal deletes entries from the activity's
 * list and then refreshes its adapter.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.widget.swipelistview.SwipeDismissCallback;


/**
 * 消息列表点击事件处理类.
 */
class MessageListListener extends SwipeDismissCallback {

	/** 上下文 */
	final MyMessageActivity activity;

	/**
	 * 构造.
	 *
	 * @param activity
	 *            上下文
	 */
	MessageListListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position, View v) {
		super.onItemClick(position, v);
		// Stores the tapped row's inner layout in the activity's shared currentView field before
		// the detail screen is started.
		activity.currentView = v.findViewById(R.id.item_message_lilayout);
		Intent intent = new Intent(activity, MessageDetailActivity.class);
		Bundle bundle = new Bundle();
		// Passes the list entry at the tapped index under the key "MessageInfo". This relies on
		// list positions matching the row positions.
		bundle.putSerializable("MessageInfo", activity.list.get(position));
		intent.putExtras(bundle);
		activity.start_Activity(intent);
	}

	@Override
	public void onDismiss(int[] reversedPositions) {
		// Removing by index needs the positions in descending order, because removing a lower
		// index first would shift every later entry down by one.
		for (int position : reversedPositions) {
			activity.list.remove(position);
		}
		// The adapter is refreshed once, after all removals are done.
		activity.adapter.notifyDataSetChanged();
	}
}
