/*
 * Holds the MessageInfo entries in result, keeping the list reference exactly as passed to the
 * constructor or setter.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class MessageDataInfo {

	private List<MessageInfo> result;

	public MessageDataInfo() {
		super();
	}

	public MessageDataInfo(List<MessageInfo> result) {
		super();
		this.result = result;
	}

	public List<MessageInfo> getResult() {
		return result;
	}

	public void setResult(List<MessageInfo> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "MessageDataInfo [result=" + result + "]";
	}

}
