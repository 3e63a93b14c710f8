/*
 * Groups a list of ShowGasInfo rows under one rcvblYm string; ShowGasResultInfo carries a list of
 * these groups as its DATA.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

public class ShowGasDataInfo {

	private String rcvblYm;
	private List<ShowGasInfo> result;

	public ShowGasDataInfo() {

	}

	public ShowGasDataInfo(String rcvblYm, List<ShowGasInfo> result) {
		this.rcvblYm = rcvblYm;
		this.result = result;
	}

	public String getRcvblYm() {
		return rcvblYm;
	}

	public List<ShowGasInfo> getResult() {
		return result;
	}

	public void setRcvblYm(String rcvblYm) {
		this.rcvblYm = rcvblYm;
	}

	public void setResult(List<ShowGasInfo> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// ShowGasInfo defines no toString, so each row in result prints as its class name and hash
		// code.
		return "ShowGasDataInfo [rcvblYm=" + rcvblYm + ", result=" + result + "]";
	}

}
