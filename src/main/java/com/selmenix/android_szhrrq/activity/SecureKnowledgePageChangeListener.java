/*
 * Keeps the tab selection in step with the ViewPager: each page selection calls selectTab with
 * that page index, while scroll progress and state changes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

public class SecureKnowledgePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final SecureKnowledgeActivity activity;

	public SecureKnowledgePageChangeListener(
			SecureKnowledgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
