package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * The list is stored by reference, not copied. It is null after the no-arg constructor.
 */
public class AddValueDataInfo {
	
	private List<AddValueInfo> result;
	
	public AddValueDataInfo() {}

	/**
	 * @param result
	 */
	public AddValueDataInfo(List<AddValueInfo> result) {
		this.result = result;
	}

	/**
	 * @return the result
	 */
	public List<AddValueInfo> getResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(List<AddValueInfo> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "AddValueDataInfo [result=" + result + "]";
	}
	
}
