/*
 * Groups the BaizunProductInfo entries that share one prodSort value, which the field comment
 * calls the month.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件名称：BaizunProductMonthInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun产品信息gsonBean里的按月商品信息
 */
public class BaizunProductMonthInfo {
	/**
	 * Starts as an empty list, so an object made with the no-argument constructor never returns
	 * null from getResult; the two-argument constructor and setResult replace it with whatever
	 * reference is passed, null included.
	 */
	private List<BaizunProductInfo> result = new ArrayList<BaizunProductInfo>();
	private String prodSort; // 月份

	public BaizunProductMonthInfo() {
		super();
	}

	public BaizunProductMonthInfo(String prodSort, List<BaizunProductInfo> result) {
		super();
		this.prodSort = prodSort;
		this.result = result;
	}

	public String getProdSort() {
		return prodSort;
	}

	public List<BaizunProductInfo> getResult() {
		return result;
	}

	public void setProdSort(String prodSort) {
		this.prodSort = prodSort;
	}

	public void setResult(List<BaizunProductInfo> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BaizunProductMonthInfo [prodSort=" + prodSort + ", result="
				+ result + "]";
	}
}
