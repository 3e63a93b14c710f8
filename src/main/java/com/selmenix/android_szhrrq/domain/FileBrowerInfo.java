/*
 * Name, path and a file-or-folder flag with no logic; fileName and filePath start null.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 文件浏览信息: one entry of a folder listing.
 */
public class FileBrowerInfo {
	/** 文件名 */
	private String fileName;
	/** 文件路径 */
	private String filePath;
	/** true for a file, false for a folder */
	private boolean file;

	public FileBrowerInfo() {
		super();
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public boolean isFile() {
		return file;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * file defaults to false, so a new instance reads as a folder until setFile(true) is called.
	 */
	public void setFile(boolean file) {
		this.file = file;
	}

}
