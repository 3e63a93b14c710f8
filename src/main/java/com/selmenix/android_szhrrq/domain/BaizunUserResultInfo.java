/*
 * Adds a BaizunUserDATA payload, named DATA, to ResultInfo; having no toString override of its
 * own, it prints through ResultInfo's.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * @文件名称：BaizunUserResultInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun用户信息
 */
public class BaizunUserResultInfo extends ResultInfo {

	private BaizunUserDATA DATA;

	public BaizunUserResultInfo() {
		super();
	}

	public BaizunUserResultInfo(BaizunUserDATA dATA) {
		super();
		DATA = dATA;
	}

	public BaizunUserDATA getDATA() {
		return DATA;
	}

	public void setDATA(BaizunUserDATA dATA) {
		DATA = dATA;
	}

}
