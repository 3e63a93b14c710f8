package com.selmenix.android_szhrrq.util;

/**
 * 日志（不输出）
 */
public class Logger {
	/**
	 * Info日志，不输出
	 * @param info 日志内容
	 */
	public static void logInfo(String info) {
	}
	
	/**
	 * 异常日志，不输出
	 * @param info 异常
	 */
	public static void logException(Exception info) {
	}
}
