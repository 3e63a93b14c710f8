/*
 * Keeps the tab strip of BaizunProductActivity in step with the pager by selecting the tab whose
 * index equals the page just selected. Scroll progress and scroll state are ignored.
 */
package com.selmenix.android_szhrrq.activity;

/**
 * 页面切换监听器，同步选中的标签
 */
public class BaizunProductPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final BaizunProductActivity activity;

	public BaizunProductPageListener(BaizunProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int observe) {

	}
}
