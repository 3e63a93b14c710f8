/*
 * One rated evaluation item, pairing the item's name with its satisfaction degree, both as
 * strings; lists of these fill CommentDataInfo.evaItemDeg.
 */
package com.selmenix.android_szhrrq.domain;

public class CommentInfo {
	private String evaItem;// 评价项
	/**
	 * Stored as text, not a number, so callers must parse it before any arithmetic.
	 */
	private String evaItemDegree;// 评价项满意度（^）

	public CommentInfo() {
		super();
	}

	public CommentInfo(String evaItem, String evaItemDegree) {
		super();
		this.evaItem = evaItem;
		this.evaItemDegree = evaItemDegree;
	}

	public String getEvaItem() {
		return evaItem;
	}

	public String getEvaItemDegree() {
		return evaItemDegree;
	}

	public void setEvaItem(String evaItem) {
		this.evaItem = evaItem;
	}

	public void setEvaItemDegree(String evaItemDegree) {
		this.evaItemDegree = evaItemDegree;
	}

	@Override
	public String toString() {
		return "CommentInfo [evaItem=" + evaItem + ", evaItemDegree="
				+ evaItemDegree + "]";
	}

}
