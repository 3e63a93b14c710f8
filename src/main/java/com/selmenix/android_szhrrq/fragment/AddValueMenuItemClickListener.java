/*
 * Item-click listener for AddValueServiceFragment's menu that looks up the tapped entry through
 * the adapter and passes it on.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.domain.MenuItemInfo;

/**
 * Forwards a tapped menu entry to the fragment; every adapter item must be a MenuItemInfo or the
 * cast fails.
 */
final class AddValueMenuItemClickListener implements AdapterView.OnItemClickListener {
    final AddValueServiceFragment fragment;

    AddValueMenuItemClickListener(AddValueServiceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // getItemAtPosition returns null when the view has no adapter; null passes the cast and
        // reaches openMenuItem.
        MenuItemInfo item = (MenuItemInfo) parent.getItemAtPosition(position);
        fragment.openMenuItem(item);
    }

}
