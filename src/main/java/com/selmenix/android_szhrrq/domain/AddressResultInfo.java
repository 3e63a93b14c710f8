package com.selmenix.android_szhrrq.domain;

/**
 * DATA is null until set. toString prints only DATA, not the parent's fields.
 */
public class AddressResultInfo extends ResultInfo {

	private AddressDATA DATA;
	
	public AddressResultInfo() {}

	/**
	 * @param dATA
	 */
	public AddressResultInfo(AddressDATA dATA) {
		super();
		DATA = dATA;
	}

	/**
	 * @return the dATA
	 */
	public AddressDATA getDATA() {
		return DATA;
	}

	/**
	 * @param dATA the dATA to set
	 */
	public void setDATA(AddressDATA dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "AddressResultInfo [DATA=" + DATA + "]";
	}
	
}
