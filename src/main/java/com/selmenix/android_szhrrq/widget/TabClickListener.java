/*
 * Routes a tab click to MenuHorizontalScrollView.setTabSelection, using the view's Integer tag as
 * the tab index.
 */
package com.selmenix.android_szhrrq.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	
	final MenuHorizontalScrollView scrollView;
	
	TabClickListener(MenuHorizontalScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public void onClick(View view) {
		scrollView.setTabSelection((Integer) view.getTag());
	}
}
