/*
 * Static, mutable flags and a download URL readable app-wide; isDebug starts false.
 */
package com.selmenix.android_szhrrq.common;

public class AppFlags {
	public static boolean isTest;
	public static boolean isDebug = false;
	public static boolean isReleased;
	public static String downloadUrl;
}
