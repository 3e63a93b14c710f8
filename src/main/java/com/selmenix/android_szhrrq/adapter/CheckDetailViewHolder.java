package com.selmenix.android_szhrrq.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.widget.ChildListView;

/**
 * 功能描述：检查详情列表视图
 * 
 */
class CheckDetailViewHolder {

	/**
	 * 详情条目
	 */
	public TextView nameText;

	/**
	 * Header above messageList. CheckDetailAdapter sets it to GONE when an entry has no details
	 * and to VISIBLE otherwise.
	 */
	public LinearLayout titleLayout;
	/**
	 * 详情内容列表
	 */
	public ChildListView messageList;
}
