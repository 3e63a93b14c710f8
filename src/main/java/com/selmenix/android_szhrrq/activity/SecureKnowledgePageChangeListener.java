package com.selmenix.android_szhrrq.activity;

public class SecureKnowledgePageChangeListener implements android.support.v4.view.bn {
	final SecureKnowledgeActivity activity;

	public SecureKnowledgePageChangeListener(
			SecureKnowledgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		this.activity.onPageSelected(position);
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
	}

	@Override
	public void b(int state) {
	}
}
