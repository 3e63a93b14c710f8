/*
 * Carries a BaizunProductData payload as DATA on top of ResultInfo.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * @文件名称：BaizunProductResultInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun产品信息
 */
public class BaizunProductResultInfo extends ResultInfo {

	private BaizunProductData DATA;

	public BaizunProductResultInfo() {
		super();
	}

	public BaizunProductResultInfo(BaizunProductData DATA) {
		super();
		this.DATA = DATA;
	}

	public BaizunProductData getDATA() {
		return DATA;
	}

	public void setDATA(BaizunProductData dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		// Appends super.toString() straight after DATA with no separator, so the two texts run
		// together inside the brackets.
		return "BaizunProductResultInfo [DATA=" + DATA + super.toString() + "]";
	}
}
