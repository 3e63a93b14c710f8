/*
 * Wraps one page of published-message results: a count kept as a String and the list of
 * MsgReleInfo items, Serializable, with SER_KEY holding a constant key name.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 消息发布接口Data
 */
public class MsgReleData implements Serializable {
	private static final long serialVersionUID = 8629763696677131514L;
	public static final String SER_KEY = "MsgReleData";
	
	/**
	 * Stored as text and not tied to the size of result; the two are set independently and nothing
	 * here checks that they agree.
	 */
	private String totalCount;
	private List<MsgReleInfo> result;

	public MsgReleData() {
	}

	public MsgReleData(String totalCount, List<MsgReleInfo> result) {
		this.totalCount = totalCount;
		this.result = result;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show through this object.
	 */
	public List<MsgReleInfo> getResult() {
		return result;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setResult(List<MsgReleInfo> result) {
		this.result = result;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return "MsgReleData [totalCount=" + totalCount + ", result=" + result
				+ "]";
	}
}
