/*
 * Single no-argument callback, invoked through its onFinish method.
 */
package com.selmenix.android_szhrrq.widget;

public interface OnFinishListener {
	/**
	 * 回调接口
	 */
	public void onFinish();
}
