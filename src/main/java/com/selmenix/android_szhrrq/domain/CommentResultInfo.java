/*
 * Response holder that puts a CommentDataInfo in DATA beside the inherited ResultInfo state;
 * getDATA returns null until one is set.
 */
package com.selmenix.android_szhrrq.domain;

public class CommentResultInfo extends ResultInfo {
	private CommentDataInfo DATA;

	public CommentResultInfo() {
		super();
	}

	public CommentResultInfo(CommentDataInfo DATA) {
		super();
		this.DATA = DATA;
	}

	public CommentDataInfo getDATA() {
		return DATA;
	}

	public void setDATA(CommentDataInfo DATA) {
		this.DATA = DATA;
	}

	@Override
	public String toString() {
		return "CommentResultInfo [DATA=" + DATA + "]";
	}

}
