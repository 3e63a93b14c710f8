/*
 * Item-click listener that reads the tapped entry from the adapter and passes it to
 * BusinessHandleFragment.onMenuItemClick; view, position and id are otherwise unused.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.domain.MenuItemInfo;

final class BusinessHandleMenuItemClickListener implements AdapterView.OnItemClickListener {
	
	final BusinessHandleFragment fragment;
	
	BusinessHandleMenuItemClickListener(BusinessHandleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Assumes the adapter's items are MenuItemInfo; any other item type throws
		// ClassCastException.
		MenuItemInfo menuItemInfo = (MenuItemInfo) parent.getItemAtPosition(position);
		// A null item, as when no adapter is set, is passed on unchanged.
		fragment.onMenuItemClick(menuItemInfo);
	}
}
