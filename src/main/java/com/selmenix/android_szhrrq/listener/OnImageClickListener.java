package com.selmenix.android_szhrrq.listener;

/**
 * Callbacks of the sliding shadow panel on the home page, driven by OnScrollTouchListener.
 */
public interface OnImageClickListener {
	/** The panel's opacity, 0 (hidden) to 255 (opaque), follows the scroll position. */
	void updateShadowAlpha(int alpha);

	/** The panel is back at the top, hidden. */
	void onSlideUp();

	/** The panel is pulled down and shown. */
	void onSlideDown();
}
