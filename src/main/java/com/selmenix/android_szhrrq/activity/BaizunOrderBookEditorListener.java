/*
 * Starts an order-book search when the keyboard's search action or an Enter key event arrives on
 * the search field. The soft keyboard is hidden first; the query then runs only if a city is
 * selected, and otherwise a toast asks for one.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.util.ToastUtil;

class BaizunOrderBookEditorListener implements TextView.OnEditorActionListener {
	final BaizunOrderBookQueryActivity activity;
	
	BaizunOrderBookEditorListener(BaizunOrderBookQueryActivity baizunorderbookqueryActivity) {
		activity = baizunorderbookqueryActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH ||
			(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
			// 关闭软键盘
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
			// 开始搜索
			if (JdaApplication.cityInfo == null) {
				ToastUtil.showToast("请选择城市！");
			} else {
				activity.query();
			}
			// Returning true consumes the action; any other action returns false so default
			// handling continues.
			return true;
		}
		return false;
	}
}
