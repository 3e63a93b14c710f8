package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

/**
 * 功能描述：资料信息详情自定义视图类
 * 
 */
class BillDetailViewHolder {

	/**
	 * 类型
	 */
	public TextView typeText;
	
	/**
	 * 尺寸
	 */
	public TextView sizeText;

	/**
	 * 上月底数
	 */
	public TextView lastMonthDataText;

	/**
	 * 本月底数
	 */
	public TextView monthDataText;
	
	/**
	 * 燃气量
	 */
	public TextView gasText;
}
