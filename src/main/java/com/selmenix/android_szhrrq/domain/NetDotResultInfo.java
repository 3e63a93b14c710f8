/*
 * Adds to ResultInfo a DATA field holding the NetDotData page of an outlet search.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 网点查询返回数据
 */
public class NetDotResultInfo extends ResultInfo{
	private NetDotData DATA;

	public NetDotResultInfo() {
	}

	public NetDotResultInfo(NetDotData dATA) {
		DATA = dATA;
	}

	public NetDotData getDATA() {
		return DATA;
	}

	public void setDATA(NetDotData dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "NetDotResultInfo [DATA=" + DATA + "]";
	}

	
}
