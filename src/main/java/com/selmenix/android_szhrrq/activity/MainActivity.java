/*
 * Hosts the five main tabs (home, messages, business, value-added services, account) in a
 * ViewPager and keeps the tab bar's icons, labels, title and title-bar buttons in step with the
 * selected page. On start it auto-logs in when a saved user allows it; otherwise it only checks
 * the app version. After a successful auto-login, the calls chain: query fetches the bound
 * accounts, and handleBindQueryResult stores them in the static JdaApplication fields and fills
 * the home page. It then starts the version check and the system-parameter request, whose result
 * may trigger an update download. State is shared with other screens through those static
 * JdaApplication fields, including the fragment references set in initData.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.FragmentTabAdapter;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.fragment.AddValueServiceFragment;
import com.selmenix.android_szhrrq.fragment.BusinessHandleFragment;
import com.selmenix.android_szhrrq.fragment.HomeFragment;
import com.selmenix.android_szhrrq.fragment.MessageNoticeFragment;
import com.selmenix.android_szhrrq.fragment.MineFragment;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DisplayUtil;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面.
 */
public class MainActivity extends BaseFinalActivity implements View.OnClickListener {

	/** Handler */
	@SuppressLint("HandlerLeak")
	Handler handler = new MainHandler(this);
	
	// 标签页，分别为首页、消息查询、服务维护、增值服务、账户管理.
	/** 滑动切换容器 */
	private ViewPager viewPager;
	
	/** 首页-图标 */
	private ImageView homeIcon;
	/** 消息查询-图标 */
	private ImageView messageIcon;
	/** 服务维护-图标 */
	private ImageView housekeepIcon;
	/** 增值服务图标 */
	private ImageView addValueIcon;
	/** 账户管理-图标 */
	private ImageView mineIcon;
	
	/** 首页-文字 */
	private TextView homeLabel;
	/** 消息查询-文字 */
	private TextView messageLabel;
	/** 服务维护-文字 */
	private TextView housekeepLabel;
	/** 增值服务文字 */
	private TextView addValueLabel;
	/** 账户管理-文字 */
	private TextView mineLabel;
	
	/** 首页布局 */
	private LinearLayout homeTabLayout;
	/** 消息查询 */
	private LinearLayout messageTabLayout;
	/** 服务维护 */
	private LinearLayout housekeepTabLayout;
	/** 增值服务 */
	private LinearLayout addValueTabLayout;
	
	/** 账户管理布局 */
	private LinearLayout mineTabLayout;

	// 首页、消息查询、服务维护、增值服务、账户管理所对应的页面.
	/** 首页. */
	private HomeFragment homeFragment;
	/** 消息查询. */
	private MessageNoticeFragment messageFragment;
	/** 营业办理 */
	private BusinessHandleFragment housekeepFragment;
	/** 增值服务 */
	private AddValueServiceFragment addValueFragment;
	/** 我的. */
	private MineFragment mineFragment;

	/**
	 * 主界面挂载的5个主页Fragment<br>
	 * <li>special:必须保持次序以与索引值同步</li>
	 */
	private List<Fragment> fragments;

	/** 选项卡标记 */
	private int selectedTab = 0;
	
	/** 再次按返回键标志 */
	boolean exitPending;

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_main);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		// Missing extra means tab 0 (home). The value is used as-is in initData for both selectTab
		// and the pager, so any index outside 0–4 falls into selectTab's default branch and leaves
		// every tab gray.
		selectedTab = getIntent().getIntExtra("selectTab", 0);
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		// 滑动窗口
		viewPager = (ViewPager) findViewById(R.id.main_vpager);
		// 首页图标
		homeIcon = (ImageView) findViewById(R.id.main_home_imgv);
		// 首页文本
		homeLabel = (TextView) findViewById(R.id.main_home_txt);
		// Icon and label views of the message, business and value-added tabs; resetTabIcons and
		// selectTab recolor them together with the home and account pairs.
		messageIcon = (ImageView) findViewById(R.id.main_message_notice_imgv);
		messageLabel = (TextView) findViewById(R.id.main_message_notice_txt);
		housekeepIcon = (ImageView) findViewById(R.id.main_gas_housekeep_imgv);
		housekeepLabel = (TextView) findViewById(R.id.main_gas_housekeep_txt);
		addValueIcon = (ImageView) findViewById(R.id.main_gas_addvalue_service_imgv);
		addValueLabel = (TextView) findViewById(R.id.main_gas_addvalue_service_txt);
		// 账户管理图标
		mineIcon = (ImageView) findViewById(R.id.main_mine_imgv);
		// 账户管理文本
		mineLabel = (TextView) findViewById(R.id.main_mine_txt);
		// 首页主布局
		homeTabLayout = (LinearLayout) findViewById(R.id.main_home_lilayout);
		// 消息查询主布局
		messageTabLayout = (LinearLayout) findViewById(R.id.main_message_notice_lilayout);
		// 服务维护主布局
		housekeepTabLayout = (LinearLayout) findViewById(R.id.main_gas_housekeep_lilayout);
		// 增值服务主布局
		addValueTabLayout = (LinearLayout) findViewById(R.id.main_gas_addvalue_service_lilayout);
		// 账户管理主布局
		mineTabLayout = (LinearLayout) findViewById(R.id.main_mine_lilayout);
	}

	/**
	 * 根据登录状态切换首页按钮和用户按钮.
	 */
	public void updateUserButtons() {
		// The home button leads to LoginActivity in onClick, so it is offered only while logged
		// out; the user switcher only makes sense once logged in.
		if (JdaApplication.loggedIn) {
			getHomeBtn().setVisibility(View.GONE);
			getUsersBtn().setVisibility(View.VISIBLE);
		} else {
			getHomeBtn().setVisibility(View.VISIBLE);
			getUsersBtn().setVisibility(View.GONE);
		}
	}

	/**
	 * 处理切换账户的请求.
	 * 
	 */
	@Override
	public void onSelectUser(AcctInfo acctInfo) {
		// homeFragment is created in initData, so an account switch arriving earlier skips the
		// reload instead of failing.
		super.onSelectUser(acctInfo);
		if (homeFragment != null) {
			// 处理切换账户后刷新界面
			homeFragment.loadGasData();
		}
	}
	
	@SuppressLint("NewApi")
	private void resetTabIcons() {
		// Puts all five tabs into the gray, unpressed state so that selectTab only has to
		// highlight one of them.
		homeIcon.setBackground(null);
		homeIcon.setImageResource(R.drawable.home);
		homeLabel.setTextColor(getResources().getColor(R.color.tab_gray));
		
		messageIcon.setBackground(null);
		messageIcon.setImageResource(R.drawable.message_query);
		messageLabel.setTextColor(getResources().getColor(R.color.tab_gray));

		housekeepIcon.setBackground(null);
		housekeepIcon.setImageResource(R.drawable.house_keep);
		housekeepLabel.setTextColor(getResources().getColor(R.color.tab_gray));
		
		addValueIcon.setBackground(null);
		addValueIcon.setImageResource(R.drawable.add_value_service);
		addValueLabel.setTextColor(getResources().getColor(R.color.tab_gray));
		
		mineIcon.setBackground(null);
		mineIcon.setImageResource(R.drawable.account_manage);
		mineLabel.setTextColor(getResources().getColor(R.color.tab_gray));
	}

	/**
	 * 显示Tab对应的界面.
	 * 
	 * @param index
	 */
	public void selectTab(int index) {
		// 重置tab
		resetTabIcons();

		// Indices follow the order of the fragments list and the numbers used in onClick: 0 home,
		// 1 messages, 2 business, 3 value-added, 4 account. The title bar text is copied from the
		// selected tab's own label.
		switch (index) {

		// 首页
		case 0:
			// Only the home tab may show the user switcher, and only when logged in. Every other
			// tab hides it.
			if (JdaApplication.loggedIn) {
				getUsersBtn().setVisibility(View.VISIBLE);
			}
			setTitle(homeLabel.getText().toString().trim());

			homeIcon.setImageResource(R.drawable.home_press);
			// Each case uses this same hex color for the selected label.
			homeLabel.setTextColor(Color.parseColor("#F06614"));
			break;

		// 消息
		case 1:
			getUsersBtn().setVisibility(View.GONE);
			setTitle(messageLabel.getText().toString().trim());

			messageIcon.setImageResource(R.drawable.message_query_press);
			messageLabel.setTextColor(Color.parseColor("#F06614"));
			break;
			
		// 服务
		case 2:
			getUsersBtn().setVisibility(View.GONE);
			setTitle(housekeepLabel.getText().toString().trim());

			housekeepIcon.setImageResource(R.drawable.house_keep_press);
			housekeepLabel.setTextColor(Color.parseColor("#F06614"));
			break;

		// 增值
		case 3:
			getUsersBtn().setVisibility(View.GONE);
			setTitle(addValueLabel.getText().toString().trim());

			addValueIcon.setImageResource(R.drawable.add_value_service_press);
			addValueLabel.setTextColor(Color.parseColor("#F06614"));
			break;
			
		// 账户管理
		case 4:
			getUsersBtn().setVisibility(View.GONE);
			setTitle(mineLabel.getText().toString().trim());

			mineIcon.setImageResource(R.drawable.account_manage_press);
			mineLabel.setTextColor(Color.parseColor("#F06614"));
			break;
		// An unknown index leaves the tabs as reset, with no highlight and the title unchanged.
		default:
			break;
		}
	}

	@Override
	public void initData() {
		// The main screen hides the back button, and setListener also clears its click listener.
		getBackBtn().setVisibility(View.GONE);
		// 修改标题栏图标
		ImageView view  = new ImageView(this);
		view.setBackgroundResource(R.drawable.app_icon);
		// A 30 dp square app icon with a 10 dp left margin is added to the title bar. dpToPx
		// converts both sizes to pixels for the screen density.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(this, 30.0F), CommonUtils.dpToPx(this, 30.0F));
		view.setLayoutParams(params); // 设置图片参数
		params.addRule(RelativeLayout.ALIGN_LEFT);
		params.leftMargin = CommonUtils.dpToPx(this, 10.0F);
		getTitleBarRelayout().addView(view, params); // 增加view
		
		// 首页标签页
		homeFragment = new HomeFragment();
		// 我的
		mineFragment = new MineFragment();

		// 消息
		messageFragment = new MessageNoticeFragment();
		// 增值
		addValueFragment = new AddValueServiceFragment();
		// 服务
		housekeepFragment = new BusinessHandleFragment();

		// 设置会话状态页面
		JdaApplication.homeFragment = homeFragment;

		// 设置数据管理者
		JdaApplication.mineFragment = mineFragment;

		// The add order fixes each page's index and must stay 0 home, 1 messages, 2 business, 3
		// value-added, 4 account to match selectTab and onClick.
		fragments = new ArrayList<Fragment>();
		// 首页
		fragments.add(homeFragment);
		// 消息
		fragments.add(messageFragment);
		// 服务
		fragments.add(housekeepFragment);
		// 增值
		fragments.add(addValueFragment);
		// 我的
		fragments.add(mineFragment);

		// A limit equal to the page count (5) keeps every page alive instead of letting the pager
		// rebuild pages that are far from the current one.
		viewPager.setOffscreenPageLimit(fragments.size());// 缓存全部页面
		viewPager.setAdapter(new FragmentTabAdapter(fragmentManager, fragments));

		// Tab bar and pager are both driven from the same selectedTab so they start in agreement.
		// For example, an intent carrying selectTab=2 opens the business page with its tab
		// highlighted.
		selectTab(this.selectedTab);

		// 配置对应页面
		viewPager.setCurrentItem(this.selectedTab);
	}

	@Override
	public void onAfterInit() {
		// Auto-login needs the stored auto-login flag plus a saved user with a non-empty mobile;
		// otherwise the logged-out buttons are shown and the version check runs at once.
		if (JdaApplication.userStore != null && JdaApplication.userStore.isAutoLogin()
				&& JdaApplication.user != null
				&& CommonUtils.isNotEmpty(JdaApplication.user.getMobile())) {
			// 如果上次保存过用户，则自动登录
			submit();
		} else {
			// Logged-out state: the login entry is shown and the switcher hidden. The version
			// check runs here because the bind-query path, which normally triggers it, never
			// starts.
			getHomeBtn().setVisibility(View.VISIBLE);
			getUsersBtn().setVisibility(View.GONE);
			checkVersion();
		}
	}

	@Override
	public void setListener() {
		// 滑动页面监听
		viewPager.setOnPageChangeListener(new MainPageChangeListener(MainActivity.this));
		// 首页
		homeTabLayout.setOnClickListener(this);
		// The message, value-added and account tabs share this activity's onClick, like the home
		// and business tabs.
		messageTabLayout.setOnClickListener(this);
		// 服务
		housekeepTabLayout.setOnClickListener(this);
		addValueTabLayout.setOnClickListener(this);
		mineTabLayout.setOnClickListener(this);

		// 返回按钮
		getBackBtn().setOnClickListener(null);

		// 首页按钮
		getHomeBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Tapping a tab only moves the pager to that index. The home button opens the login screen
		// instead.
		switch (v.getId()) {
		case R.id.main_home_lilayout:
			viewPager.setCurrentItem(0);
			break;
		case R.id.main_message_notice_lilayout:
			viewPager.setCurrentItem(1);
			break;
		case R.id.main_gas_housekeep_lilayout:
			viewPager.setCurrentItem(2);
			break;
		case R.id.main_gas_addvalue_service_lilayout:
			viewPager.setCurrentItem(3);
			break;
		case R.id.main_mine_lilayout:
			viewPager.setCurrentItem(4);
			break;
		case R.id.basefinal_home_btn:
			// 点击回到登录界面
			start_Activity(new Intent(MainActivity.this, LoginActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void query() {
		new MainBindQueryRequest(this, this).execute(); // 查询绑定用户
	}

	@Override
	public void submit() {
		// On success the chain continues in onAutoLoginSuccess, which starts the bind query.
		new AutoLoginRequest(this, this).execute(); // 用户登陆
	}
	
	/**
	 * 处理用户登录结果.
	 * 
	 * @param resultInfo
	 */
	public void onAutoLoginSuccess(ResultInfo resultInfo) {

		ToastUtil.showToast("自动登录成功");
		// The static fragment reference is set only in initData, hence the null check.
		if (JdaApplication.mineFragment != null) {
			JdaApplication.mineFragment.refreshLogoutItem();
		}
		// 显示消息
		homeFragment.showMessage("尊敬的燃气用户，正在获取绑定用户");

		// Its result leads to the version check and the system-parameter query, so those run only
		// after the bound-user lookup.
		query(); // 查询绑定用户信息
	}
	
	/**
	 * 供Handler回调绑定关系查询结果.
	 */
	static void deliverBindQueryResult(MainActivity activity, BindQueryResultInfo result) {
		// Package-level static entry that lets a separate handler class reach the private result
		// method.
		activity.handleBindQueryResult(result);
	}
	
	/**
	 * 处理绑定关系查询结果.
	 * 
	 * @param result
	 */
	private void handleBindQueryResult(BindQueryResultInfo result) {
		// A null or empty list clears the current account and the account list, blanks the user
		// button and shows the bind prompt instead of gas data.
		List<AcctInfo> bindInfos = result.getDATA();
		if (bindInfos == null || bindInfos.isEmpty()) {
			refreshUserBtn("");
			JdaApplication.acctInfo = null;
			JdaApplication.acctInfoList = null;

			// 默认情况下显示绑定提示
			homeFragment.showBindPrompt();
		} else {
			// The whole list is stored even if no entry is marked as default.
			JdaApplication.acctInfoList = bindInfos;

			// 设置默认用户
			for (AcctInfo bindInfo : bindInfos) {
				// The loop does not stop at the first match. If two entries are marked "1", the
				// second becomes acctInfo and sets the button text. If none are marked, acctInfo
				// keeps its earlier value, yet loadGasData still runs.
				if ("1".equals(bindInfo.getIsDefaultCons())) {
					JdaApplication.acctInfo = bindInfo;
					DisplayUtil.formatConsNames(JdaApplication.acctInfoList);
					getUsersBtn().setVisibility(View.VISIBLE);
					refreshUserBtn(bindInfo.getConsName());
				}
			}
			// 显示数据
			homeFragment.loadGasData();

			// 显示消息
			homeFragment.showMessage("正在查询欠费信息");
		}
		

		// 检查版本
		checkVersion();

		// 查询相关系统参数
		queryDefaultInfo();
	}
	
	/**
	 * 查询相关系统参数
	 */
	private void queryDefaultInfo() {
		// Its system-parameter result is processed in handleSystemParam.
		new MainBusinessApplyRequest(this, this).execute();
	}
	
	/**
	 * 处理相关系统参数
	 * 
	 * @param resultInfo
	 */
	public void handleSystemParam(SystemParamResultInfo resultInfo) {

		// Nothing happens unless a non-empty parameter value comes back, which also means photos
		// and payment info load only in that case. Both the parameter and the app's version name
		// are parsed as doubles. For example, current 2.0 against latest 2.1 fails the >= test and
		// requests the download URL.
		if (resultInfo.getDATA() != null && CommonUtils.isNotEmpty(resultInfo.getDATA().getParamValue())) {
			double latestVersion = Double.valueOf(resultInfo.getDATA().getParamValue());

			// 获取版本号
			double currentVersion = Double.valueOf(CommonUtils.getVersionName(getApplicationContext()));
			// 若版本号小于最新版本号，则提示用户升级
			if (!(currentVersion >= latestVersion)) {
				// 更新APP
				requestDownloadUrl();
			}

			homeFragment.playPhotos(); // 播放图片
			homeFragment.loadPayInfo(); // 缴费引导信息
		}
	}
	
	/**
	 * 检查版本.
	 */
	public void checkVersion() {
		// Called from onAfterInit when not auto-logging in, and otherwise after the bind-query
		// result.
		new VersionCheckRequest(this, this).execute();
	}
	
	/**
	 * 请求APK更新信息.
	 */
	public void requestDownloadUrl() {
		// Only reached from handleSystemParam, when the installed version is lower than the latest
		// one.
		new DownloadUrlRequest(this, this).execute();
	}
	
	@Override
	public void onBackPressed() {
		// Exit needs two presses: the first sets exitPending and shows a toast, and a second press
		// while the flag is still set calls JdaApplication.exitApp.
		if (exitPending) {
			JdaApplication.exitApp();
		} else {
			exitPending = true;
			ToastUtil.showToast("再按一次退出系统！");
			// ResetFlagTask is posted to run 2000 ms later on this thread's looper.
			new Handler().postDelayed(new ResetFlagTask(this), 2000);
		}
	}
}
