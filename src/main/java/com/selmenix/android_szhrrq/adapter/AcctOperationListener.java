/*
 * Callback contract for account-row events: selecting or deleting the account at a given list
 * position.
 */
package com.selmenix.android_szhrrq.adapter;

import com.selmenix.android_szhrrq.domain.AcctInfo;

public interface AcctOperationListener {
	/**
	 * 选择账户事件
	 */
	void onSelect(AcctInfo info, int position);
	
	/**
	 * 删除账户事件
	 */
	void onDelete(AcctInfo info, int position);
}
