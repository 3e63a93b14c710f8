/*
 * Callback that receives the Date picked in the date-time popup.
 */
package com.selmenix.android_szhrrq.widget;

import java.util.Date;

public interface OnDateSetListener{
    void onDateSet(Date time);
}
