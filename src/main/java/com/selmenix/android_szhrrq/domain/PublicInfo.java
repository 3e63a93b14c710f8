/*
 * Holds one official-account entry for display: title, message text, a new-item flag and an image
 * URL, all stored as given.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 公众号信息
 */
public class PublicInfo {
	private String title;
	private String msg;
	/**
	 * Defaults to false with the empty constructor.
	 */
	private boolean isNew;
	private String imageUrl;
	
	public PublicInfo(){
		
	}

	public PublicInfo(String title,String msg,boolean isNew,String imageUrl){
		this.title = title;
		this.msg = msg;
		this.isNew = isNew;
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getMsg() {
		return msg;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The getter and setter drop the is prefix, so the pair is isNew and setNew.
	 */
	public boolean isNew() {
		return isNew;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "PublicInfo [title=" + title + ", msg=" + msg + ", isNew="
				+ isNew + ", imageUrl=" + imageUrl + "]";
	}

	
}
