package com.selmenix.android_szhrrq.activity;

import android.view.MotionEvent;
import android.view.View;

class CitySelectTouchListener
    implements android.view.View.OnTouchListener
{
    final CitySelectActivity activity;

    CitySelectTouchListener(CitySelectActivity citysesaturesactivity)
    {
        super();
        activity = citysesaturesactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        android.view.inputmethod.InputMethodManager inputmethodmanager = (android.view.inputmethod.InputMethodManager)activity.getApplicationContext().getSystemService("input_method");
        if (inputmethodmanager.isActive(activity.searchEdit))
            inputmethodmanager.toggleSoftInput(1, 2);
        activity.searchEdit.clearFocus();
        return false;
    }
}
