/*
 * Adds to ResultInfo a DATA field holding the MsgReleData for a message-release response.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * 消息发布接口返回数据
 */
public class MsgReleResultInfo extends ResultInfo implements Serializable{
	private static final long serialVersionUID = 39751248552687026L;
	public static final String SER_KEY = "MsgReleResultInfo";
	private MsgReleData DATA;

	public MsgReleResultInfo() {
		super();
	}

	/**
	 * Calls the superclass's no-argument constructor implicitly, just as the explicit super()
	 * above does.
	 */
	public MsgReleResultInfo(MsgReleData dATA) {
		DATA = dATA;
	}

	public MsgReleData getDATA() {
		return DATA;
	}

	public void setDATA(MsgReleData dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "MsgReleResultInfo [DATA=" + DATA + "]";
	}

	
}
