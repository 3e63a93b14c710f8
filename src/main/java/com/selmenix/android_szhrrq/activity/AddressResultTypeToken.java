package com.selmenix.android_szhrrq.activity;

import com.a.b.c.a_2;
import com.selmenix.android_szhrrq.domain.AddressResultInfo;

/**
 * Subclassed so AddressResultInfo is kept as the concrete generic argument.
 */
class AddressResultTypeToken extends a_2<AddressResultInfo> {
	
	final AddressSelectRequestTask task;
	
	AddressResultTypeToken(AddressSelectRequestTask addressselectrequesttask) {
		super();
		task = addressselectrequesttask;
	}
}
