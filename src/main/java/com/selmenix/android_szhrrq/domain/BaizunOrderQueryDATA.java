package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * totalCount is stored separately from orderList. Nothing keeps it equal to the list size, and it
 * defaults to 0. The list is stored by reference, not copied.
 */
public class BaizunOrderQueryDATA {

	private int totalCount;
	private List<BaizunOrderQueryInfo> orderList;
	
	public BaizunOrderQueryDATA() {}

	/**
	 * @param totalCount
	 * @param orderList
	 */
	public BaizunOrderQueryDATA(int totalCount,
			List<BaizunOrderQueryInfo> orderList) {
		this.totalCount = totalCount;
		this.orderList = orderList;
	}

	/**
	 * @return the orderList
	 */
	public List<BaizunOrderQueryInfo> getOrderList() {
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
	public void setOrderList(List<BaizunOrderQueryInfo> orderList) {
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
		return "BaizunOrderQueryDATA [totalCount=" + totalCount
				+ ", orderList=" + orderList + "]";
	}
	
}
