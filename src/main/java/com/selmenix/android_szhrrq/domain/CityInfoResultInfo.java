/*
 * Carries a list of CityInfo entries as DATA over the inherited ResultInfo state;
 * CityInfoComparator can order that list, for example through Collections.sort.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.List;

/**
 * 城市信息结果
 */
public class CityInfoResultInfo extends ResultInfo {
	/** 城市信息 */
	private List<CityInfo> DATA;

	public CityInfoResultInfo() {
		super();
	}

	public CityInfoResultInfo(List<CityInfo> DATA) {
		super();
		this.DATA = DATA;
	}

	public List<CityInfo> getDATA() {
		return DATA;
	}

	public void setDATA(List<CityInfo> DATA) {
		this.DATA = DATA;
	}

	@Override
	public String toString() {
		return "CityInfoResultInfo [DATA=" + DATA + "]";
	}

}
