package com.selmenix.android_szhrrq.widget;

/**
 * 时间选择器类型
 */
public enum PickerType {
	/**
	 * Selects which columns the date-time picker shows.
	 */
	ALL, 
	YEAR_MONTH_DAY, 
	/** 时*分 */
	HOURS_MINS, 
	/** 月*日 时*分 */
	MONTH_DAY_HOUR_MIN;
}
