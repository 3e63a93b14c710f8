/*
 * Holds one outlet row's address, phone and opening-time views.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.TextView;

class NetDotViewHolder {
	public TextView addressTxt;// 地址
	public TextView phoneTxt;// 电话
	public TextView timeTxt;// 营业时间
}
