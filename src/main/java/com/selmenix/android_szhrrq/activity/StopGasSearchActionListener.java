/*
 * Starts a stop-gas search when the keyboard's search action or Enter is pressed. It hides the
 * soft keyboard, then either asks for a city with a toast or resets the page to 1 and queries.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.util.ToastUtil;

class StopGasSearchActionListener implements TextView.OnEditorActionListener {

	final StopGasNoticeActivity activity;

	StopGasSearchActionListener(StopGasNoticeActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
			if (JdaApplication.cityInfo == null) {
				ToastUtil.showToast("请选择城市！");
			} else {
				activity.pageIndex = 1;
				activity.query();
			}
			// The event is consumed in both cases. Other actions return false so the text view
			// handles them normally.
			return true;
		}
		return false;
	}
}
