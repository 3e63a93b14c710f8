/*
 * Derives fixed folder paths from the external storage root. Each ends in a slash so file names
 * can be appended directly, and crash logs nest under cache.
 */
package com.selmenix.android_szhrrq.common;

import android.os.Environment;

public class StoragePaths {
	public static final String appDir = Environment
			.getExternalStorageDirectory().getPath() + "/szhrrq/";
	public static final String cacheDir = appDir + "cache/";
	public static final String crashDir = cacheDir + "crash/";
	public static final String imageDir = appDir + "image/";
	public static final String videoDir = appDir + "video/";
	public static final String soundDir = appDir + "sound/";
	public static final String fileDir = appDir + "file/";
}
