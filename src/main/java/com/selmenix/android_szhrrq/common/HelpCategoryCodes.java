/*
 * Maps help-category display names to hierarchical codes and looks a code up by name or a name by
 * code. Each further two digits nest a category under its parent, as in "01" to "0101" to
 * "010101". Lookup by name is a single hash lookup, while lookup by code scans every entry.
 */
package com.selmenix.android_szhrrq.common;

import java.util.HashMap;
import java.util.Map;

public class HelpCategoryCodes {

	/**
	 * Keys are names, so putting an existing name again would silently replace its code.
	 */
	private static Map<String, String> nameToCode = new HashMap<String, String>();

	static {
		nameToCode.put("业务指南", "01");
		nameToCode.put("日常业务", "0101");
		nameToCode.put("业务咨询", "010101"); 
		nameToCode.put("故障报修", "010102"); 
		nameToCode.put("预约安检", "010103"); 
		nameToCode.put("安装挂表", "010104"); 
		nameToCode.put("通气点火", "010105");
		nameToCode.put("户内改造", "010106");
		nameToCode.put("校表", "010107");
		nameToCode.put("报停", "010108");
		nameToCode.put("恢复使用", "010109");
		nameToCode.put("报数", "010110");
		nameToCode.put("举报", "010111");
		nameToCode.put("液化气送气", "010112");
		nameToCode.put("服务督察", "0102");
		nameToCode.put("投诉", "010201");
		nameToCode.put("建议", "010202");
		nameToCode.put("表扬", "010203");		
		nameToCode.put("补卡缴费", "0103");
		nameToCode.put("IC卡补卡", "010301");
		nameToCode.put("普表充值缴费", "010302");
		nameToCode.put("磁卡表充值缴费", "010303");		
		nameToCode.put("安全用气", "02");
		nameToCode.put("安全用气常识", "0201");
		nameToCode.put("险情应急处理", "0202");
		nameToCode.put("常见故障排除", "0203");		
		nameToCode.put("燃气知识", "03");
		nameToCode.put("LNG", "0301");
		nameToCode.put("CNG", "0302");		
		nameToCode.put("绿色家园", "04");
		nameToCode.put("燃气与生活", "0401");
		nameToCode.put("燃气与未来家居", "0402");		
		nameToCode.put("物价政策", "05");
		nameToCode.put("法律法规", "06");
		nameToCode.put("服务承诺", "07");
		nameToCode.put("企业公告", "08");
		nameToCode.put("常见问题", "09");
		nameToCode.put("安全宣传", "10");
	}

	/**
	 * Returns null for a name that is unknown or null.
	 */
	public static String getCode(String categoryName) {
		return nameToCode.get(categoryName);
	}

	/**
	 * The loop does not stop at a match, so if two names shared a code, the last one iterated
	 * would win, and HashMap iteration order is unspecified. It returns null when nothing matches;
	 * a null code makes equals false for every entry.
	 */
	public static String getName(String categoryCode) {
		String key = null;
		for (Map.Entry<String, String> entry : nameToCode.entrySet()) {
			if (entry.getValue().equals(categoryCode)) {
				key = entry.getKey();
			}
		}
		return key;
	}

}
