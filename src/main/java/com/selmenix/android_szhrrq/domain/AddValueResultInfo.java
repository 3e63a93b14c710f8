package com.selmenix.android_szhrrq.domain;

/**
 * The payload field is named DATA in upper case, and getDATA/setDATA follow it. It is null until
 * set.
 */
public class AddValueResultInfo extends ResultInfo {

	private AddValueDataInfo DATA;
	
	public AddValueResultInfo() {}

	/**
	 * @param dATA
	 */
	public AddValueResultInfo(AddValueDataInfo dATA) {
		super();
		DATA = dATA;
	}

	/**
	 * @return the dATA
	 */
	public AddValueDataInfo getDATA() {
		return DATA;
	}

	/**
	 * @param dATA the dATA to set
	 */
	public void setDATA(AddValueDataInfo dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		// Prints only DATA, not the parent's fields.
		return "AddValueResultInfo [DATA=" + DATA + "]";
	}
	
}
