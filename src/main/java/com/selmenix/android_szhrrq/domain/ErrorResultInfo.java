/*
 * errors stays null until setErrors is called or a parser fills it, so callers must check for null
 * before iterating.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * Error response: CODE and DESC from ResultInfo, plus the field errors (a 422 reply carries them).
 */
public class ErrorResultInfo extends ResultInfo {
	private List<ErrorInfo> errors;

	public ErrorResultInfo() {
	}

	public List<ErrorInfo> getErrors() {
		return errors;
	}

	public void setErrors(List<ErrorInfo> errors) {
		this.errors = errors;
	}

}
