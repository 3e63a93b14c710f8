/*
 * Hides the soft keyboard and clears focus from the city search box whenever the attached view is
 * touched.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CitySelectTouchListener
    implements View.OnTouchListener
{
    final CitySelectActivity activity;

    CitySelectTouchListener(CitySelectActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        InputMethodManager inputManager = (InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it is called only while the search box is
        // the active input target.
        if (inputManager.isActive(activity.searchEdit))
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        activity.searchEdit.clearFocus();
        // Returning false leaves the touch unconsumed, so the view's own scrolling and clicks
        // still run.
        return false;
    }
}
