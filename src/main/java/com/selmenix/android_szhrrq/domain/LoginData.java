/*
 * Wraps a single User in the field DataList; despite that name it holds one object, not a list,
 * and it is null under the no-arg constructor.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 登录信息DATA
 *
 */
public class LoginData {
	private User DataList;

	public LoginData() {
		super();
	}

	public LoginData(User dataList) {
		super();
		this.DataList = dataList;
	}

	public User getDataList() {
		return DataList;
	}

	public void setDataList(User dataList) {
		this.DataList = dataList;
	}

	@Override
	public String toString() {
		return "LoginData [DataList=" + DataList + "]";
	}
	
}
