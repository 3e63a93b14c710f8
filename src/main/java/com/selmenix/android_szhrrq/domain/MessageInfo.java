/*
 * Describes one message: id, type, subject, content, send time and a read-state flag, all held as
 * Strings. It is Serializable with a fixed serialVersionUID and exposes its public SER_KEY
 * constant through a static getter.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

public class MessageInfo implements Serializable{

	/**
	 * 实现序列化类
	 */
	private static final long serialVersionUID = -1928689149081354402L;
	/**
	 * 消息ID
	 */
	private String messageId;
	/**
	 * 消息类型
	 */
	private String messageType;
	/**
	 * 消息主题
	 */
	private String messageSubject;
	/**
	 * 消息内容
	 */
	private String messageContent;
	/**
	 * 发送时间
	 */
	private String sendTime;
	/**
	 * 消息状态
	 * Y 未读
	 * N 已读
	 */
	private String messageState;
	
	/**
	 * 序列化KEY
	 */
	public static final String SER_KEY = "MessageInfo";
	
	public MessageInfo() {
		super();
	}

	/**
	 * All six arguments are Strings, so callers must keep the order id, type, subject, content,
	 * send time, state; a swap still compiles.
	 */
	public MessageInfo(String messageId, String messageType,
			String messageSubject, String messageContent, String sendTime,
			String messageState) {
		super();
		this.messageId = messageId;
		this.messageType = messageType;
		this.messageSubject = messageSubject;
		this.messageContent = messageContent;
		this.sendTime = sendTime;
		this.messageState = messageState;
	}

	/**
	 * Static accessor returning the same constant as SER_KEY, usable without an instance.
	 */
	public static String getSerKey() {
		return SER_KEY;
	}
	
	/**
	 * Returns the class's fixed serialVersionUID; it is static and does not depend on any
	 * instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public String getMessageContent() {
		return messageContent;
	}

	public String getMessageId() {
		return messageId;
	}

	/**
	 * Returns the state text as stored; since it is null until set, test it with "Y".equals(...).
	 */
	public String getMessageState() {
		return messageState;
	}

	public String getMessageSubject() {
		return messageSubject;
	}

	public String getMessageType() {
		return messageType;
	}
	
	public String getSendTime() {
		return sendTime;
	}
	
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
	
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	
	public void setMessageState(String messageState) {
		this.messageState = messageState;
	}
	
	public void setMessageSubject(String messageSubject) {
		this.messageSubject = messageSubject;
	}
	
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	@Override
	public String toString() {
		return "MessageInfo [messageId=" + messageId + ", messageType="
				+ messageType + ", messageSubject=" + messageSubject
				+ ", messageContent=" + messageContent + ", sendTime="
				+ sendTime + ", messageState=" + messageState + "]";
	}
	
	
}
