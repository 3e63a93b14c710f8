package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * totalCount is set independently of orderList. Nothing keeps it equal to orderList.size(), and it
 * defaults to 0.
 */
public class BaizunOrderBookDATA {

	private int totalCount;
	private List<BaizunOrderBookInfo> orderList;
	
	public BaizunOrderBookDATA() {}

	/**
	 * @param totalCount
	 * @param orderList
	 */
	public BaizunOrderBookDATA(int totalCount,
			List<BaizunOrderBookInfo> orderList) {
		// Both values are stored as given; the list is not copied.
		this.totalCount = totalCount;
		this.orderList = orderList;
	}

	/**
	 * @return the orderList
	 */
	public List<BaizunOrderBookInfo> getOrderList() {
		return orderList;
	}

	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @param orderList the orderList to set
	 */
	public void setOrderList(List<BaizunOrderBookInfo> orderList) {
		this.orderList = orderList;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "BaizunOrderBookDATA [totalCount=" + totalCount + ", orderList="
				+ orderList + "]";
	}
	
}
