/*
 * Wraps a single BaizunOrderQueryDATA payload on top of whatever ResultInfo carries, reachable
 * through getDATA and setDATA.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * @文件名称：BaizunOrderQueryResultInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun订单查询结果BaizunOrderQueryResultInfo
 */
public class BaizunOrderQueryResultInfo extends ResultInfo {

	private BaizunOrderQueryDATA DATA;
	
	public BaizunOrderQueryResultInfo() {
		super();
	}

	public BaizunOrderQueryResultInfo(BaizunOrderQueryDATA dATA) {
		super();
		DATA = dATA;
	}

	public BaizunOrderQueryDATA getDATA() {
		return DATA;
	}

	public void setDATA(BaizunOrderQueryDATA dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		// Prints only DATA; nothing from ResultInfo is included, unlike BaizunProductResultInfo.
		return "BaizunOrderQueryResultInfo [DATA=" + DATA + "]";
	}
	
	
}
