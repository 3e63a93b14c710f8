/*
 * Entry screen based on the JPush library's InstrumentedActivity: it shows the loading layout,
 * starts LoadingActivity and finishes itself, so it stays off the back stack.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selmenix.android_szhrrq.R;

public class JPushLoadingActivity extends cn.jpush.android.api.InstrumentedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		Intent intent = new Intent(this, LoadingActivity.class);
		startActivity(intent);
		finish();
	}
}
