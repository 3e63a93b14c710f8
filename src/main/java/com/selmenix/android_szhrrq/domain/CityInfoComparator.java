/*
 * Sorts CityInfo entries by orgPySh using case-sensitive String.compareTo, so "bj" sorts before
 * "sh"; a null entry on either side counts as equal.
 */
package com.selmenix.android_szhrrq.domain;

import java.util.Comparator;

/**
 * 城市信息排序（比较器）
 */
public class CityInfoComparator implements Comparator<CityInfo> {

	@Override
	public int compare(CityInfo lhs, CityInfo rhs) {
		if (lhs == null || rhs == null) {
			return 0;
		}
		return lhs.getOrgPySh().compareTo(rhs.getOrgPySh());
	}
}
