/*
 * Item-click listener that reads the tapped entry through the adapter and hands it to
 * MessageNoticeFragment.openMenuItem; the fragment decides what the entry does.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.domain.MenuItemInfo;

final class MessageNoticeMenuItemClickListener implements AdapterView.OnItemClickListener {
	final MessageNoticeFragment fragment;
	
	MessageNoticeMenuItemClickListener(MessageNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The cast assumes the adapter returns MenuItemInfo items; the blank padding item passes
        // through and openMenuItem ignores it.
        MenuItemInfo item = (MenuItemInfo) parent.getItemAtPosition(position);
        // The item goes on as returned, null included; nothing is checked here.
        fragment.openMenuItem(item);
    }
}
