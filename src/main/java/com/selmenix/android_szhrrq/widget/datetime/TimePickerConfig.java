/*
 * Wraps an activity to read the metrics of its default display; each getHeight call fills a new
 * DisplayMetrics.
 */
package com.selmenix.android_szhrrq.widget.datetime;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Reads the screen size the date-time picker is shown on.
 */
public class TimePickerConfig {

	private final Activity activity;

	public TimePickerConfig(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The screen height in pixels.
	 */
	public int getHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
}
