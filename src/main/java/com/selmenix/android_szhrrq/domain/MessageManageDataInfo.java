/*
 * Holds the MessageManageInfo entries in result; the list reference passed in is kept as is, and
 * it is null under the no-arg constructor.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class MessageManageDataInfo {
	private List<MessageManageInfo> result;

	public MessageManageDataInfo() {
		super();
	}

	public MessageManageDataInfo(List<MessageManageInfo> result) {
		super();
		this.result = result;
	}

	public List<MessageManageInfo> getResult() {
		return result;
	}

	public void setResult(List<MessageManageInfo> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "MessageManageDataInfo [result=" + result + "]";
	}
	
	
}
