/*
 * Supplies fixed code-and-name tables for customer types, service channels, service items, process
 * statuses and order types. It also looks up either side of a pair in any such table. Each getter
 * builds a fresh list on every call, so a caller may change its copy without affecting later
 * calls. The two lookups take whichever list the caller passes, so the same pair of helpers serves
 * every table.
 */
package com.selmenix.android_szhrrq.common;

import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.domain.CodeInfo;

import java.util.ArrayList;
import java.util.List;

public class CodeLists {
	
	/**
	 * List order is display order, not code order: "07" comes first and the codes from "01"
	 * follow.
	 */
	public static List<CodeInfo> getCustomerTypes() {
		List<CodeInfo> list = new ArrayList<CodeInfo>();
		list.add(new CodeInfo("07", "居民客户"));
		list.add(new CodeInfo("01", "工业客户"));
		list.add(new CodeInfo("02", "商业客户"));
		list.add(new CodeInfo("03", "房地产项目"));
		list.add(new CodeInfo("04", "老客户"));
		list.add(new CodeInfo("05", "其他"));
		return list;
	}
	
	public static List<CodeInfo> getChannelCodes() {
		List<CodeInfo> list = new ArrayList<CodeInfo>();
		list.add(new CodeInfo("01", "呼叫中心"));
		list.add(new CodeInfo("02", "营业厅柜台"));
		list.add(new CodeInfo("03", "网上营业厅"));
		list.add(new CodeInfo("04", "手机营业厅"));
		list.add(new CodeInfo("05", "微信"));
		list.add(new CodeInfo("06", "微博"));
		list.add(new CodeInfo("07", "转办"));
		// The catch-all code here has three digits, unlike the two-digit codes above it.
		list.add(new CodeInfo("999", "其他"));
		return list;
	}
	
	public static List<CodeInfo> getServiceItems() {
		List<CodeInfo> list = new ArrayList<CodeInfo>();
		list.add(new CodeInfo("001", "咨询"));
		list.add(new CodeInfo("002", "报修"));
		list.add(new CodeInfo("003", "报险"));
		list.add(new CodeInfo("004", "安检"));
		list.add(new CodeInfo("005", "安装挂表"));
		list.add(new CodeInfo("006", "通气点火"));
		list.add(new CodeInfo("007", "改装"));
		list.add(new CodeInfo("008", "申校"));
		list.add(new CodeInfo("009", "报停"));
		list.add(new CodeInfo("010", "启封"));
		list.add(new CodeInfo("011", "抄表"));
		list.add(new CodeInfo("012", "举报"));
		list.add(new CodeInfo("013", "投诉"));
		list.add(new CodeInfo("014", "建议"));
		list.add(new CodeInfo("015", "表扬"));
		list.add(new CodeInfo("016", "百尊业务"));
		list.add(new CodeInfo("017", "钢瓶送气"));
		list.add(new CodeInfo("018", "短信订阅"));
		list.add(new CodeInfo("019", "综合"));
		list.add(new CodeInfo("020", "个性化"));
		list.add(new CodeInfo("021", "催办"));
		list.add(new CodeInfo("022", "表具故障"));		
		return list;
	}
	
	public static List<CodeInfo> getProcessStatuses() {
		List<CodeInfo> list = new ArrayList<CodeInfo>();
		list.add(new CodeInfo("01", "未受理"));
		list.add(new CodeInfo("02", "已完成"));
		list.add(new CodeInfo("03", "已受理"));
		return list;
	}
	
	public static List<CodeInfo> getOrderTypes() {
		List<CodeInfo> list = new ArrayList<CodeInfo>();
		list.add(new CodeInfo("0101", "送货"));
		list.add(new CodeInfo("0102", "安装"));
		list.add(new CodeInfo("0103", "退换货"));
		list.add(new CodeInfo("0104", "送货安装"));
		list.add(new CodeInfo("0105", "维修"));
		return list;
	}
	
	/**
	 * Walks the list and returns the name of the first entry whose code equals the given one. It
	 * returns null when CommonUtils.isEmpty reports the code empty, when the list is null, or when
	 * nothing matches. Example: getNameByCode(getProcessStatuses(), "03") passes "01" and "02" and
	 * returns "已受理".
	 */
	public static String getNameByCode(List<CodeInfo> codeInfos, String code) {
		if (CommonUtils.isEmpty(code)) {
			return null;
		}
		for (int i = 0; codeInfos != null && i < codeInfos.size(); i++) {
			CodeInfo codeInfo = codeInfos.get(i);
			if (code.equals(codeInfo.getCode())) {
				return codeInfo.getName();
			}
		}
		return null;
	}
	
	/**
	 * Mirror of getNameByCode that matches on the name and returns the first match's code. Names
	 * are compared with equals, so a label with extra spaces or different wording finds nothing
	 * and yields null.
	 */
	public static String getCodeByName(List<CodeInfo> codeInfos, String name) {
		if (CommonUtils.isEmpty(name)) {
			return null;
		}
		for (int i = 0; codeInfos != null && i < codeInfos.size(); i++) {
			CodeInfo codeInfo = codeInfos.get(i);
			if (name.equals(codeInfo.getName())) {
				return codeInfo.getCode();
			}
		}
		return null;
	}
	
}
