/*
 * Starts an order search when the user presses the keyboard search action or Enter in the search
 * box of BaizunOrderQueryActivity. It hides the soft keyboard first, then runs the query only if a
 * city has been chosen.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.util.ToastUtil;

/**
 * 搜索框输入监听器
 */
class OrderQueryEditorListener implements TextView.OnEditorActionListener {
	final BaizunOrderQueryActivity activity;

	OrderQueryEditorListener(BaizunOrderQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// event is null for IME actions, so it is checked before the key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					activity.searchEdit.getWindowToken(), 0);
			if (JdaApplication.cityInfo == null) {
				ToastUtil.showToast("请选择城市！");
			} else {
				activity.query();
			}
			// Returning true consumes the action, so the editor does no default handling; all
			// other actions return false.
			return true;
		}
		return false;
	}
}
