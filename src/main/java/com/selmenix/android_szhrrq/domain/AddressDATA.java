package com.selmenix.android_szhrrq.domain;

import java.util.List;
import java.util.Map;

/**
 * Elements are raw Map, so no key or value types are enforced. The list is stored by reference.
 */
public class AddressDATA {

	private List<Map> provList;
	
	public AddressDATA() {}

	/**
	 * @param provList
	 */
	public AddressDATA(List<Map> provList) {
		this.provList = provList;
	}

	/**
	 * @return the provList
	 */
	public List<Map> getProvList() {
		return provList;
	}

	/**
	 * @param provList the provList to set
	 */
	public void setProvList(List<Map> provList) {
		this.provList = provList;
	}

	@Override
	public String toString() {
		return "AddressDATA [provList=" + provList + "]";
	}
	
}
