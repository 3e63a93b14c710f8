/*
 * No-argument callback; ResetHeaderTask calls onRefresh when the header margin reaches zero.
 */
package com.selmenix.android_szhrrq.widget;

public interface OnRefreshListener {

    void onRefresh();
}
