/*
 * Item-click listener that reads the tapped entry through the adapter and hands it to
 * MineFragment.onMenuItemSelected.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.domain.MenuItemInfo;

final class MineMenuItemClickListener implements AdapterView.OnItemClickListener {
  final MineFragment fragment;

   MineMenuItemClickListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
    // Assumes every adapter item is a MenuItemInfo; any other type throws ClassCastException,
    // while null passes.
    MenuItemInfo menuItem = (MenuItemInfo) adapterView.getItemAtPosition(pos);
    fragment.onMenuItemSelected(menuItem);
  }
}
