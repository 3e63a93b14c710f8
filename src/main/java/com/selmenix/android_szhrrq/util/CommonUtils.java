/*
 * Static helpers used across the app: converting dp to pixels, formatting numbers with a point as
 * the decimal separator, checking network state and the app version, reading file sizes, building
 * order numbers, and validating or masking strings. Each method is stateless and takes all of its
 * input as arguments, so calls can be made in any order.
 */
package com.selmenix.android_szhrrq.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ClassName: CommonUtils
 * Description: 常用的一些方法
 */
@SuppressLint("SimpleDateFormat")
public class CommonUtils {
	
	private static final Random RANDOM = new Random();
	
	/**
	 * Adding 0.5 before the int cast rounds a positive result to the nearest pixel; for example,
	 * 5dp at density 1.5 gives 7.5, then 8.0, then 8.
	 */
	public static  int dpToPx(Context context,float dp){//统一屏幕像素的大小
		float densityPixels = dp * context.getResources().getDisplayMetrics().density;
		return (int) (densityPixels + 0.5f);
	}

	/**
	 * Get SDCard path
	 * 
	 * @return
	 */
	public static String getSdcardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	/**
	 * The "#.0" pattern makes the integer digit optional, so 0.5 formats as ".5" and 3.14 formats
	 * as "3.1". The separator is always a point, whatever the default locale, so callers can parse
	 * the text back.
	 */
	public static String formatOneDecimal(double param){
		DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
		synchronized (df) {
			return df.format(param);
		}
	}
	
	/**
	 * Works like formatOneDecimal but always keeps two fraction digits, so 0.5 gives ".50" and
	 * 3.14159 gives "3.14".
	 */
	public static String formatTwoDecimals(double param){
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		synchronized (df) {
			return df.format(param);
		}
	}

	/**
	 * check phone network status
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		// Returns false when the service is missing, when there is no active network, or when any
		// exception is thrown.
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo networkInfo = cm.getActiveNetworkInfo();
				if (networkInfo != null && networkInfo.isConnected()) {
					if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return false;
	}
	
	public static boolean isNotEmpty(String param) {
		// Whitespace such as " " counts as not empty; only null and "" count as empty.
		return (param != null && (!"".equalsIgnoreCase(param)));
	}

	public static boolean isEmpty(String param) {
		return (!isNotEmpty(param));
	}

	/**
	 * get version name
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		// Stays null if the package lookup fails, so callers must handle a null name.
		String versionName = null;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logException(e);
		}
		return versionName;
	}

	public static long getFileLength(String filePath) {
		File file = new File(filePath);
		return file.length();
	}
	
	public static Double getFileSizeMb(String filePath) {
		Double fileSize = 0D;
		long fileLength = getFileLength(filePath);
		// A missing file has length 0 and gives 0.0; 1572864 bytes gives "1.50" and then 1.5.
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		synchronized(df) {
			fileSize = Double.valueOf(df.format((double) fileLength / 1024 / 1024));
		}
		return fileSize;
	}
	
	public static String generateOrderNo() {
		StringBuilder order = new StringBuilder();
		// The result is a four-character prefix, a 14-digit timestamp and six random digits, for
		// 24 characters in all.
		order.append("1004")
				.append(DateUtils.formatDateWithPattern(new Date(), "yyyyMMddHHmmss"));
		for (int i = 0; i < 6; i++) {
			Random rad = new Random();
			order.append(rad.nextInt(9));
		}
		return order.toString();
	}

	// 手机号：13x、14x、15x（除154）、17x、18x 开头的11位号码
	 public static boolean isMobileNumber(String num){
	        boolean isMobile = false;  
	        // The prefix takes three digits and \d{8} takes eight more, so only 11-digit strings
	        // match; [^4,\D] allows any digit except 4 as the third digit after 15.
	        String expression = "^((13[0-9])|14[0-9]|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$"; 
	        Pattern pattern = Pattern.compile(expression);
	        Matcher matcher = pattern.matcher(num);
	        if (matcher.matches())
	        	isMobile = true;
	        return isMobile;
	 }
	 
	 public static boolean isPhoneNumber(String numberStr) {
		 // 可选的3、4位区号（带括号或‘-’）+7、8位数字
		 boolean isPhone = false;  
		 // Matches "(010)12345678", "0755-1234567" and plain "12345678".
		 String expression = "^(\\(\\d{3,4}\\)|\\d{3,4}-?)?\\d{7,8}$";
		 Pattern pattern = Pattern.compile(expression);
		 Matcher matcher = pattern.matcher(numberStr);
		 if (matcher.matches()) {
			 isPhone = true;
		 }
		 return isPhone;
	 }
	 
	 /**
      * 返回字符串的显示宽度，非单字节字符按3计算
      * @param str 
      * @return 字符串的宽度
      */
     public static int getDisplayWidth(String str){
         int width = 0;
         if (isEmpty(str)) {
             return width;
         } else {
             char[] chars = str.toCharArray();
             for (int i = 0; i < chars.length; i++) {      
                 // The byte cast keeps only the low eight bits, so only chars 0 to 127 come back
                 // unchanged; "ab中" gives 1 + 1 + 3 = 5.
                 if ((char) (byte) chars[i] != chars[i]) {
                     width += 3;
                 } else {
                     width += 1;
                 }
             } 
         } 
         return width;
     }
     
     /**
      * 用"*"替换字符串中的部分字符
      * @param str
      * @return
      */
     public static String maskString(String str) {
         String dst = "";
         if (str == null || "".equals(str)) {
             return dst;
         }
         int len = str.length();
         String sub = null;
         switch (len) {
         case 0:
         case 1:
             break;
         case 2:
             sub = str.substring(0, 1);
             break;
         case 3:
             sub = str.substring(1, 2);
             break;
         default:
             sub = str.substring(1, 3);
             break;
         }
         if (sub != null) {
             // String.replace changes every occurrence of sub, not only the first: "abcdef" gives
             // "a*def", and "aa" gives "**".
             dst = str.replace(sub, "*");
         }
         return dst;
     }
}
