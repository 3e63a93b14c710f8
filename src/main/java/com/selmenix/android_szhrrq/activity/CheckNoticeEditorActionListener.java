/*
 * Starts a fresh notice search when the keyboard's search action or Enter is used, hiding the
 * keyboard first.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.util.ToastUtil;

class CheckNoticeEditorActionListener implements TextView.OnEditorActionListener {

    final CheckNoticeActivity activity;

    CheckNoticeEditorActionListener(CheckNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean isEnter = false;
        // search action or enter key
        if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
            if (JdaApplication.cityInfo == null) {
                ToastUtil.showToast("请选择城市！");
            } else {
                // A new search always starts from the first page, not from the page last scrolled
                // to.
                activity.pageNo = 1;
                activity.query();
            }

            // Returning true consumes the action, in the toast case too, so the editor runs no
            // default handling for it.
            isEnter = true;
        }

        return isEnter;
    }
}
