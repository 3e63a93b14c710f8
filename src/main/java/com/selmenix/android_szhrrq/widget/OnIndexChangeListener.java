/*
 * Single-method callback that receives an int index when invoked.
 */
package com.selmenix.android_szhrrq.widget;

public interface OnIndexChangeListener {
    void onIndexChanged(int index);
}
