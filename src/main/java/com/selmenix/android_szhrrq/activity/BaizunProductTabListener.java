/*
 * Does the reverse of the page listener: when a tab index changes, the pager moves to the page at
 * that same index.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.widget.OnIndexChangeListener;

//标签的关联监听器
class BaizunProductTabListener implements OnIndexChangeListener {
	final BaizunProductActivity activity;

	BaizunProductTabListener(BaizunProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int index) {
		activity.pager.setCurrentItem(index);
	}
}
