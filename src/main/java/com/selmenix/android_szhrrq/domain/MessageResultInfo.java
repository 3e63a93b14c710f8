/*
 * Adds a MessageDataInfo payload, kept in DATA, to ResultInfo.
 */
package com.selmenix.android_szhrrq.domain;

public class MessageResultInfo extends ResultInfo{

	private MessageDataInfo DATA;

	public MessageResultInfo() {
		super();
	}

	public MessageResultInfo(MessageDataInfo dATA) {
		super();
		DATA = dATA;
	}

	public MessageDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(MessageDataInfo dATA) {
		DATA = dATA;
	}

	/**
	 * Prints only DATA and none of the ResultInfo fields.
	 */
	@Override
	public String toString() {
		return "MessageResultInfo [DATA=" + DATA + "]";
	}
	
	
}
