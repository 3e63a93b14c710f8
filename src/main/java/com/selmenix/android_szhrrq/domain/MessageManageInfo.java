/*
 * Describes one message type and whether it is subscribed, as three Strings: type id, type name
 * and an isSubscribe flag.
 */
package com.selmenix.android_szhrrq.domain;

public class MessageManageInfo {
	/**
	 * 消息类型ID
	 */
	private String messageTypeId;
	/**
	 * 消息类型名
	 */
	private String messageTypeName;
	/**
	 * 是否订阅
	 * Y 是
	 * N 否
	 */
	private String isSubscribe;
	
	
	public MessageManageInfo() {
		super();
	}

	/**
	 * All arguments are Strings, in the order id, name, flag.
	 */
	public MessageManageInfo(String messageTypeId, String messageTypeName,
			String isSubscribe) {
		super();
		this.messageTypeId = messageTypeId;
		this.messageTypeName = messageTypeName;
		this.isSubscribe = isSubscribe;
	}

	/**
	 * Returns the flag text rather than a boolean; test it with "Y".equals(...) so that a null
	 * flag counts as not Y.
	 */
	public String getIsSubscribe() {
		return isSubscribe;
	}

	public String getMessageTypeId() {
		return messageTypeId;
	}

	public String getMessageTypeName() {
		return messageTypeName;
	}

	public void setIsSubscribe(String isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public void setMessageTypeId(String messageTypeId) {
		this.messageTypeId = messageTypeId;
	}

	public void setMessageTypeName(String messageTypeName) {
		this.messageTypeName = messageTypeName;
	}

	@Override
	public String toString() {
		return "MessageManageInfo [messageTypeId=" + messageTypeId
				+ ", messageTypeName=" + messageTypeName + ", isSubscribe="
				+ isSubscribe + "]";
	}
	
	
}
