/*
 * Single-method callback; implementers receive the newly selected AcctInfo.
 */
package com.selmenix.android_szhrrq.listener;

import com.selmenix.android_szhrrq.domain.AcctInfo;

/**
 * 用户切换监听: a page told that the selected account has changed.
 */
public interface AcctInfoListener {
	void onAcctInfoChanged(AcctInfo acctInfo);
}
