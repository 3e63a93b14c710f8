package com.selmenix.android_szhrrq.common;

import com.selmenix.android_szhrrq.domain.CertInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list order is the selection order, and getCertCode maps an index by position. Index 0 is
 * "04".
 */
public class CertTypes {
	
	private static List<CertInfo> certInfos = new ArrayList<CertInfo>();
	
	static {
		certInfos.add(new CertInfo("04", "身份证"));
		certInfos.add(new CertInfo("01", "营业执照"));
		certInfos.add(new CertInfo("02", "税务登记证"));
		certInfos.add(new CertInfo("03", "组织机构代码证"));
		certInfos.add(new CertInfo("05", "户口本"));
		certInfos.add(new CertInfo("06", "军官证"));
		certInfos.add(new CertInfo("07", "警官证"));
		certInfos.add(new CertInfo("08", "士兵证"));
		certInfos.add(new CertInfo("09", "文职干部证"));
		certInfos.add(new CertInfo("10", "护照"));
		certInfos.add(new CertInfo("11", "港澳同胞回乡证"));
		certInfos.add(new CertInfo("12", "驾驶证"));
		certInfos.add(new CertInfo("13", "台湾同胞回乡证"));
		certInfos.add(new CertInfo("14", "临时身份证"));
		certInfos.add(new CertInfo("15", "外国人居留证"));
		certInfos.add(new CertInfo("99", "其他"));
	}

	/**
	 * This returns the shared list itself, so any change made through it also changes
	 * getCertCode.
	 */
	public static List<CertInfo> getCertList() {
		return certInfos;
	}
	
	public static String getCertCode(int index) {
		// An index out of range, including a negative one, gives null.
		if (index < 0 || index >= certInfos.size()) {
			return null;
		} else {
			return certInfos.get(index).getCertCode();
		}
	}
 	
}
