/*
 * Holds two ImgInfo lists, result and disPicList, with plain access methods.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class ImgDATA {
	private List<ImgInfo> result;
	private List<ImgInfo> disPicList;
	
	public ImgDATA() {
		super();
	}

	/**
	 * Sets only result; disPicList stays null until setDisPicList is called.
	 */
	public ImgDATA(List<ImgInfo> result) {
		super();
		this.result = result;
	}
	
	public List<ImgInfo> getDisPicList() {
		return disPicList;
	}

	public List<ImgInfo> getResult() {
		return result;
	}

	public void setDisPicList(List<ImgInfo> disPicList) {
		this.disPicList = disPicList;
	}
	public void setResult(List<ImgInfo> result) {
		this.result = result;
	}
	
	@Override
	public String toString() {
		return "ImgDATA [result=" + result + ", disPicList=" + disPicList
				+ "]";
	}
}
