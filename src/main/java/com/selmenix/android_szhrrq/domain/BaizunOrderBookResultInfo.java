package com.selmenix.android_szhrrq.domain;

/**
 * The payload is held in DATA and is null until set. toString prints only DATA, not the parent's
 * fields.
 */
public class BaizunOrderBookResultInfo extends ResultInfo {

	private BaizunOrderBookDATA DATA;
	
	public BaizunOrderBookResultInfo() {}

	/**
	 * @param dATA
	 */
	public BaizunOrderBookResultInfo(BaizunOrderBookDATA dATA) {
		super();
		DATA = dATA;
	}

	/**
	 * @return the dATA
	 */
	public BaizunOrderBookDATA getDATA() {
		return DATA;
	}

	/**
	 * @param dATA the dATA to set
	 */
	public void setDATA(BaizunOrderBookDATA dATA) {
		DATA = dATA;
	}

	@Override
	public String toString() {
		return "BaizunOrderBookResultInfo [DATA=" + DATA + "]";
	}
	
}
