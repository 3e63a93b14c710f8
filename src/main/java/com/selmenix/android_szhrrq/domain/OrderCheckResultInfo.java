/*
 * Adds to ResultInfo a DATA field holding the OrderCheckInfo returned by the pre-order check.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 下单预检接口返回数据
 */
public class OrderCheckResultInfo extends ResultInfo {
	/**
	 * Stays null until the one-argument constructor or setDATA sets it.
	 */
	private OrderCheckInfo DATA;

	public OrderCheckResultInfo() {
	}

	public OrderCheckResultInfo(OrderCheckInfo dATA) {
		DATA = dATA;
	}

	public OrderCheckInfo getDATA() {
		return DATA;
	}

	public void setDATA(OrderCheckInfo dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "OrderCheckResultInfo [DATA=" + DATA + "]";
	}

	
}
