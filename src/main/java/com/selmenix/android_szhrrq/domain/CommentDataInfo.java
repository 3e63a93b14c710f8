/*
 * An evaluation summary: overall satisfaction, willingness to choose the service again, and
 * evaItemDeg, a list of CommentInfo per-item ratings.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class CommentDataInfo {
	/**
	 * Kept as a string; nothing here limits it to a range or a format.
	 */
	private String satisfyDegree;// 满意度（V）
	private String recommend;// 愿意继续选我们
	/**
	 * Null until set; stored by reference, so edits to the caller's list show up here.
	 */
	private List<CommentInfo> evaItemDeg;

	public CommentDataInfo() {
		super();
	}

	public CommentDataInfo(String satisfyDegree, String recommend,
			List<CommentInfo> evaItemDeg) {
		super();
		this.satisfyDegree = satisfyDegree;
		this.recommend = recommend;
		this.evaItemDeg = evaItemDeg;
	}

	public List<CommentInfo> getEvaItemDeg() {
		return evaItemDeg;
	}

	public String getRecommend() {
		return recommend;
	}

	public String getSatisfyDegree() {
		return satisfyDegree;
	}

	public void setEvaItemDeg(List<CommentInfo> evaItemDeg) {
		this.evaItemDeg = evaItemDeg;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public void setSatisfyDegree(String satisfyDegree) {
		this.satisfyDegree = satisfyDegree;
	}

	@Override
	public String toString() {
		return "CommentDataInfo [satisfyDegree=" + satisfyDegree
				+ ", recommend=" + recommend + ", evaItemDeg=" + evaItemDeg
				+ "]";
	}

}
