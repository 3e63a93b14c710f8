/*
 * Base holder for a CODE and DESC string pair; the result classes in this package extend it and
 * each adds its own DATA field.
 */
package com.selmenix.android_szhrrq.domain;

public class ResultInfo {

	/**
	 * Both stay null after the no-argument constructor until the setters fill them.
	 */
	private String CODE;
	private String DESC;

	public ResultInfo() {
	}

	public ResultInfo(String cODE, String dESC) {
		CODE = cODE;
		DESC = dESC;
	}

	public String getCODE() {
		return CODE;
	}

	public String getDESC() {
		return DESC;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	@Override
	public String toString() {
		return "ResultInfo [CODE=" + CODE + ", DESC=" + DESC + "]";
	}

}
