package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

/**
 * 功能描述：业务办理记录列表视图
 * 
 */
class BusinessViewHolder {

	/**
	 * 业务类型
	 */
	public TextView businessTypeText;

	/**
	 * 服务渠道
	 */
	public TextView serviceChannelText;

	/**
	 * 业务内容
	 */
	public TextView applyContentText;

	/**
	 * 是否有效
	 */
	public TextView effectText;

	/**
	 * 申请时间
	 */
	public TextView applyTimeText;

	/**
	 * 受理状态
	 */
	public TextView acceptStateText;

}
