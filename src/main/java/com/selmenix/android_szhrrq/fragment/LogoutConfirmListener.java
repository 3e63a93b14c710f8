/*
 * Handles the confirm button of the logout dialog opened from the mine menu: it logs out through
 * JdaApplication with the hosting MainActivity, refreshes that activity's user buttons, shows a
 * toast and then closes the dialog.
 */
package com.selmenix.android_szhrrq.fragment;

import android.app.Dialog;

import com.selmenix.android_szhrrq.activity.MainActivity;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

class LogoutConfirmListener implements ConfirmDialogListener {
  final MineFragment fragment;

   LogoutConfirmListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(Dialog dialog, int which) {
    JdaApplication.logout((MainActivity) fragment.getActivity());
    ((MainActivity) fragment.getActivity()).updateUserButtons();
    ToastUtil.showToast("注销成功！");
    dialog.dismiss();
  }
}
