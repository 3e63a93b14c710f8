package com.selmenix.android_szhrrq.activity;

/**
 * 页面切换监听器，同步选中的标签
 */
public class BaizunProductPageListener implements android.support.v4.view.bn {
	final BaizunProductActivity activity;

	public BaizunProductPageListener(BaizunProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		activity.selectTab(position);
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void b(int observe) {

	}
}
