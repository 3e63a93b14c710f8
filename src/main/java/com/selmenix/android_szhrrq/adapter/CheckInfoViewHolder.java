package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

/**
 * 功能描述：检查资料自定义视图
 * 
 */
class CheckInfoViewHolder {
	
	/**
	 * 检查时间
	 */
	public TextView checkTimeText;

	/**
	 * 检查位置
	 */
	public TextView positionText;

}
