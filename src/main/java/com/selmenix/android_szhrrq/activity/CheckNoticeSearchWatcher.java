/*
 * Keeps the search button in step with the search box, and reloads from the first page when the
 * box is cleared.
 */
package com.selmenix.android_szhrrq.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CheckNoticeSearchWatcher implements TextWatcher {

    final CheckNoticeActivity activity;

    CheckNoticeSearchWatcher(CheckNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!"".equals(text)) {
            activity.searchButton.setVisibility(View.VISIBLE);
        }
        // The box itself is read again instead of relying on text. When it is empty, the button
        // hides, pageNo goes back to 1 and the query runs again.
        if ("".equals(activity.searchEdit.getText().toString())) {
            activity.searchButton.setVisibility(View.GONE);
            activity.pageNo = 1;
            activity.query();
        }
    }
}
