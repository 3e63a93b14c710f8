/*
 * Adds a MessageManageDataInfo payload, kept in DATA, to ResultInfo.
 */
package com.selmenix.android_szhrrq.domain;

public class MessageManageResultInfo extends ResultInfo{
	
	private MessageManageDataInfo DATA;

	public MessageManageResultInfo() {
		super();
	}

	public MessageManageResultInfo(MessageManageDataInfo dATA) {
		super();
		DATA = dATA;
	}

	public MessageManageDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(MessageManageDataInfo dATA) {
		DATA = dATA;
	}

	/**
	 * Prints only DATA, leaving out the ResultInfo fields.
	 */
	@Override
	public String toString() {
		return "MessageManageResultInfo [DATA=" + DATA + "]";
	}
	
	
}
