/*
 * Describes one published message as a Serializable mutable bean: title, content, release time and
 * an id, all kept as Strings.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * 消息发布接口返回数据
 */
public class MsgReleInfo implements Serializable{
	/**
	 * Uses Java default serialization of the four String fields; this value must stay fixed for
	 * copies serialized earlier to read back.
	 */
	private static final long serialVersionUID = 7187211952129601104L;
	public static final String SER_KEY = "MsgReleInfo";
	private String title;
	private String releContent;
	/**
	 * Release time is a raw String; no parsing or format check happens here.
	 */
	private String releTime;
	private String id;

	public MsgReleInfo() {
	}

	/**
	 * Leaves id null; use the four-argument constructor or setId to fill it.
	 */
	public MsgReleInfo(String title, String releContent, String releTime) {
		this.title = title;
		this.releContent = releContent;
		this.releTime = releTime;
	}

	public MsgReleInfo(String title, String releContent, String releTime,
			String id) {
		this.title = title;
		this.releContent = releContent;
		this.releTime = releTime;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getReleContent() {
		return releContent;
	}

	public String getReleTime() {
		return releTime;
	}

	public String getTitle() {
		return title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setReleContent(String releContent) {
		this.releContent = releContent;
	}

	public void setReleTime(String releTime) {
		this.releTime = releTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// Includes id, which prints as null when the three-argument constructor was used.
		return "MsgReleInfo [title=" + title + ", releContent=" + releContent
				+ ", releTime=" + releTime + ", id=" + id + "]";
	}

	
}
