/*
 * Computes the lowercase 32-character hex MD5 of a string, as used for cache file names.
 */
package com.selmenix.android_szhrrq.util;

import java.security.MessageDigest;

/**
 * MD5
 * 
 */
public class Md5Util {
	/**
	 * 计算字符串MD5值
	 * @param str 字符串
	 * @return 字符串MD5值
	 */
	public static String md5(String str) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			Logger.logException(e);
			// If MD5 is unavailable the result is an empty string.
			return "";
		}
		
		char[] charArray = str.toCharArray();
		byte[] byteArray = new byte[charArray.length];

		for (int i = 0; i < charArray.length; i++) {
			// Each char keeps only its low 8 bits, so ASCII input is hashed as its ASCII bytes.
			byteArray[i] = (byte) charArray[i];
		}
		byte[] md5Bytes = md.digest(byteArray);
		// 16进制数字
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			// Masking maps each byte to 0–255, and values under 16 get a leading zero so every
			// byte is two digits: 10 becomes 0a and -1 becomes ff.
			int val = md5Bytes[i] & 0xff;
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
}
