/*
 * Application subclass that keeps process-wide state in static fields: session data, feature
 * switches, fragment references and a list of live activities. onCreate publishes the context and
 * a Gson instance, configures microlog logging and the crash handler, creates the StoragePaths
 * directories, then starts the Baidu map SDK and JPush. logout clears the session fields, stores
 * an empty User, and refreshes any registered fragments and the calling activity. exitApp finishes
 * every tracked activity and then ends the process.
 */
package com.selmenix.android_szhrrq.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;
import com.google.code.microlog4android.config.PropertyConfigurator;
import com.google.gson.Gson;
import com.baidu.mapapi.SDKInitializer;
import cn.jpush.android.api.JPushInterface;
import com.selmenix.android_szhrrq.activity.BaseFinalActivity;
import com.selmenix.android_szhrrq.fragment.MineFragment;
import com.selmenix.android_szhrrq.fragment.HomeFragment;
import com.selmenix.android_szhrrq.net.UserPreferences;
import com.selmenix.android_szhrrq.util.CrashHandler;
import com.selmenix.android_szhrrq.util.DirUtils;
import com.selmenix.android_szhrrq.domain.AccessTokenResultInfo;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.domain.GasDateInfo;
import com.selmenix.android_szhrrq.domain.User;

import java.util.ArrayList;
import java.util.List;

public class JdaApplication extends Application {

	public static final Logger log = LoggerFactory.getLogger(JdaApplication.class);

	public static Context context;
	public static Gson gson;
	public static UserPreferences userStore;
	public static HomeFragment homeFragment;
	public static MineFragment mineFragment;
	public static boolean loggedIn = false;
	public static User user;
	public static CityInfo cityInfo;
	public static AccessTokenResultInfo accessTokenInfo;
	/**
	 * logout sets this to null rather than clearing it, so code reading it after a logout must
	 * handle null.
	 */
	public static List<AcctInfo> acctInfoList = new ArrayList<AcctInfo>();
	public static AcctInfo acctInfo;
	public static GasDateInfo gasDateInfo;
	public static boolean checkBookingEnabled = false;
	public static boolean meterReadingEnabled = false;
	public static boolean complaintEnabled = false;
	public static boolean suggestionEnabled = false;
	/**
	 * addActivity adds to this list and removeActivity takes entries out; exitApp finishes
	 * whatever is still in it.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();

	public static void exitApp() {
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		// Ends the process with status 0 once each tracked activity has been asked to finish.
		System.exit(0);
	}

	public static void logout(BaseFinalActivity baseFinalActivity) {
		user = null;
		acctInfo = null;
		acctInfoList = null;
		loggedIn = false;
		// userStore, homeFragment and mineFragment are each skipped while still unassigned, so
		// logout works before they are set.
		if (userStore != null) {
			userStore.saveUser(new User());
		}

		if (homeFragment != null) {
			homeFragment.setHasArrears(false);
			homeFragment.resetView();
			homeFragment.showLoginPrompt();
			homeFragment.playPhotos();
			homeFragment.loadPayInfo();
		}

		if (mineFragment != null) {
			mineFragment.refreshLogoutItem();
		}

		// 重置用户按钮
		baseFinalActivity.refreshUserBtn("");
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// context and gson are assigned first, before the other startup steps run.
		context = this;
		gson = new Gson();
		PropertyConfigurator.getConfigurator(this).configure();
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
		// 初始化所需的目录
		DirUtils.createDir(StoragePaths.appDir);
		DirUtils.createDir(StoragePaths.cacheDir);
		DirUtils.createDir(StoragePaths.imageDir);
		DirUtils.createDir(StoragePaths.fileDir);
		// cacheDir, the parent of crashDir, is created earlier in this sequence.
		DirUtils.createDir(StoragePaths.crashDir);
		SDKInitializer.initialize(this);
		// JPush debug mode is switched on unconditionally here, regardless of AppFlags.isDebug.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}
}
