/*
 * Holds the list of BaizunUserInfo records that BaizunUserResultInfo returns as DATA.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * @文件名称：BaizunUserDATA
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun用户信息BaizunUserResultInfo里的DATA
 */
public class BaizunUserDATA {

	/**
	 * Null until set; the class has no toString override, so printing this object gives Object's
	 * class-name-and-hash text.
	 */
	private List<BaizunUserInfo> consList;

	public BaizunUserDATA() {
		super();
	}

	public BaizunUserDATA(List<BaizunUserInfo> consList) {
		super();
		this.consList = consList;
	}

	public List<BaizunUserInfo> getConsList() {
		return consList;
	}

	public void setConsList(List<BaizunUserInfo> consList) {
		this.consList = consList;
	}

}
