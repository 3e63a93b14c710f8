/*
 * Holds the list of BaizunProductMonthInfo groups that BaizunProductResultInfo exposes as its
 * DATA.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * @文件名称：BaizunProductData
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun产品信息gsonBean里的DATA
 */
public class BaizunProductData {
	/**
	 * Null until set; getResult returns this same list reference, so changes a caller makes to
	 * that list show up here.
	 */
	private List<BaizunProductMonthInfo> result;

	public BaizunProductData() {
		super();
	}

	public BaizunProductData(List<BaizunProductMonthInfo> result) {
		super();
		this.result = result;
	}

	public List<BaizunProductMonthInfo> getResult() {
		return result;
	}

	public void setResult(List<BaizunProductMonthInfo> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BaizunProductData [result=" + result + "]";
	}
}
