/*
 * Splash screen that hides the title bar, records the screen size in StateHolder, and copies any
 * saved user and city from UserPreferences into JdaApplication. After that it starts SplashThread
 * in onAfterInit. The back key does nothing while it shows.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.net.UserPreferences;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.StateHolder;

/**
 * 加载
 */
public class LoadingActivity extends BaseFinalActivity {
	@Override
	public void initComponent(Bundle savedInstanceState) {
		
	}

	@Override
	public void initData() {
		setTitleBarVisibility(false);
		DisplayMetrics metrics = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width and height are in raw pixels as reported by the default display.
        StateHolder.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        
        JdaApplication.userStore = new UserPreferences(getApplicationContext());
        if (JdaApplication.userStore != null) {
        	// A saved user is restored only when its account number is non-empty; loadUser is
        	// called again to get the value that is kept.
        	if (CommonUtils.isNotEmpty(JdaApplication.userStore.loadUser().getAccountNo())) {
        		JdaApplication.user = JdaApplication.userStore.loadUser();
        		Logger.logInfo("用户：" + JdaApplication.user);
        	}
        	// The city follows the same rule and is kept only when its org number is non-empty.
        	if (CommonUtils.isNotEmpty(JdaApplication.userStore.loadCityInfo().getOrgNo())) {
        		JdaApplication.cityInfo = JdaApplication.userStore.loadCityInfo();
        		Logger.logInfo("城市：" + JdaApplication.cityInfo);
        	}
        }
	}

	@Override
	public void onAfterInit() {
		new SplashThread(this).start();
	}

	@Override
	public void onBackPressed() {
		// back button is ignored while loading
	}
	
	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void query() {
		
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_loading);
	}

	@Override
	public void setListener() {
		
	}

	@Override
	public void submit() {
		
	}
}
