/*
 * Base screen for the app's activities. onCreate loads a shared frame with a title bar, back and
 * home controls, a city selector and a user button, then calls the subclass hooks in a fixed order
 * so that each subclass can fill the content container. Every instance adds itself to
 * JdaApplication's activity list when it is created and removes itself when it is destroyed. That
 * list lets a change of user or city be written into the header of every open screen at once. The
 * shared header state (current account, city and account list) lives in static JdaApplication
 * fields, which this class reads and updates. Home-key watching starts again on each resume and
 * stops on pause.
 */
package com.selmenix.android_szhrrq.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.AcctPopupAdapter;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.listener.HomeKeyWatcher;
import com.selmenix.android_szhrrq.util.DialogUtils;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.widget.dialog.CommonDialog;
import com.selmenix.android_szhrrq.widget.dialog.ConfirmDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: BaseFinalActivity
 * @类的功能描述: Activity基类
 **/
public abstract class BaseFinalActivity extends FragmentActivity {
	/** Tab页面跳转 类型 */
	protected int goToTab = 0;
	/** 应用程序全局变量 */
	protected JdaApplication jdaApplication;
	/** 碎片管理器 */
	protected FragmentManager fragmentManager;
	/** 按home键 监听回调 */
	HomeKeyWatcher mHomeWatcher;

	/** 返回按钮 */
	private LinearLayout backLilayout;
	/** home按钮 */
	private Button homeBtn;
	/** title标题 控件 */
	private TextView titleTxt;
	/** title标题栏 控件 */
	private RelativeLayout titleBarRelayout;
	/** 内容容器 控件 */
	private LinearLayout contentnerLilayout;
	/** 地市 Layout */
	protected LinearLayout cityLilayout;
	/** 地市 控件 */
	protected TextView cityTxt;
	/** 用户 控件 */
	protected Button usersBtn;
	/** 用户集合 */
	private List<AcctInfo> usersList;
	/** Popupwindow 窗口 */
	PopupWindow topUsersPupWindow;
	/** 用户listview adapter */
	protected AcctPopupAdapter usersPopupAdapter;
	/** 用户弹出窗口中最长项item 控件 用于计算弹出窗体的大小 */
	protected TextView usersPopupOutItemTxt;
	/** alert dialog */
	private CommonDialog alertDialog;

	/** init方法之前的准备动作 */
	public abstract void onBeforeInit(Bundle savedInstanceState);

	/** 初始化控件 */
	public abstract void initComponent(Bundle savedInstanceState);

	/** 连接服务器查询数据 */
	public abstract void query();

	/** 从服务器查询的数据 刷新数据 */
	public abstract void refreshUI();

	/** 初始化数据 */
	public abstract void initData();

	/** 设置内容布局 */
	public abstract void setContentView();

	/** 给每个控件设置监听事件 */
	public abstract void setListener();

	/** init方法之后的特殊处理 */
	public abstract void onAfterInit();

	/**
	 * The order matters. The base layout is set and initView finds its views before the subclass
	 * setContentView runs, because setContainerView adds to contentnerLilayout, which stays null
	 * until initView has run. initComponent, initData and setListener then work on the finished
	 * view tree, and onAfterInit runs last. onBeforeInit runs before any base view has been found,
	 * so it cannot use the title, city or user controls.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取应用程序全局变量
		jdaApplication = (JdaApplication) this.getApplication();
		// This call is paired with removeActivity in onDestroy, so JdaApplication.activities holds
		// the open screens. refreshUserBtn, refreshOnSelectUser and the city-result loop all walk
		// that list and cast every entry to BaseFinalActivity.
		jdaApplication.addActivity(this);
		// 碎片管理器
		fragmentManager = this.getSupportFragmentManager();
		// 在InitView之前做的准备 处理
		onBeforeInit(savedInstanceState);
		// 加载基础布局
		setContentView(R.layout.activity_basefinal);
		// 初始化基本的视图
		this.initView();
		// 加载特定的布局
		this.setContentView();

		// 初始化 派生的组件Layout
		this.initComponent(savedInstanceState);
		this.initData();
		this.setListener();

		// 在InitView之后做的处理
		onAfterInit();
	}

	/**
	 * @Description: 初始化基本的视图组件
	 */
	public void initView() {
		// All of these IDs come from activity_basefinal, so the lookups only work after that
		// layout has been set in onCreate. A missing ID leaves the field null, and the
		// setOnClickListener calls below would then fail.
		backLilayout = (LinearLayout) this.findViewById(R.id.basefinal_back_lilayout);
		homeBtn = (Button) this.findViewById(R.id.basefinal_home_btn);
		titleTxt = (TextView) this.findViewById(R.id.basefinal_title_txt);
		titleBarRelayout = (RelativeLayout) this.findViewById(R.id.basefinal_title_bar_relayout);
		contentnerLilayout = (LinearLayout) this.findViewById(R.id.basefinal_contentner_lilayout);
		cityLilayout = (LinearLayout) this.findViewById(R.id.basefinal_city_lilayout);
		cityTxt = (TextView) this.findViewById(R.id.basefinal_city_txt);
		usersBtn = (Button) this.findViewById(R.id.basefinal_users_btn);

		// 设置返回按钮 home按钮 控件的监听器
		BaseFinalClickListener clickListener = new BaseFinalClickListener(this);

		// One listener instance serves all four header controls and tells them apart by view ID.
		backLilayout.setOnClickListener(clickListener);
		homeBtn.setOnClickListener(clickListener);
		cityLilayout.setOnClickListener(clickListener);
		usersBtn.setOnClickListener(clickListener);

		// 初始化 缓存信息
		if (JdaApplication.acctInfo != null) {
			// The header shows the cached account and city once, when the screen is created. Later
			// changes reach this screen through refreshUserBtn and the loop in onActivityResult,
			// not by reading these fields again.
			usersBtn.setText(JdaApplication.acctInfo.getConsName());
		}
		if (JdaApplication.cityInfo != null) {
			cityTxt.setText(JdaApplication.cityInfo.getOrgNameSh());
		}
		// openUsersPopupWindow gives this same list instance to the popup adapter and later only
		// clears and refills it before notifyDataSetChanged. The list is therefore refilled in
		// place, never replaced.
		usersList = new ArrayList<AcctInfo>();
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, finish_Activity adds the right-slide exit animation.
		super.onBackPressed();
		finish_Activity();
	}

	/**
	 * @Description: 刷新显示城市 按钮显示
	 */
	public void onSelectCity() {
	}

	/**
	 * @Description: 反馈当前用户的信息
	 * @param user
	 */
	public void onSelectUser(AcctInfo user) {

	}

	/**
	 * @Description: 刷新 Activity栈 中的 Activity上 用户按钮状态
	 * @param user
	 */
	public void refreshOnSelectUser(AcctInfo user) {
		// Every registered screen is told about the new user, including this one. onSelectUser
		// does nothing here unless a subclass overrides it.
		List<Activity> activities = JdaApplication.activities;
		for (Activity activity : activities) {
			((BaseFinalActivity) activity).onSelectUser(user);
		}
	}

	@SuppressWarnings("deprecation")
	public void openUsersPopupWindow() {
		// The list is copied again from JdaApplication.acctInfoList each time the popup opens, so
		// accounts added or removed since the last open are shown.
		usersList.clear();
		usersList.addAll(JdaApplication.acctInfoList);

		// The window, its list view, the adapter and the measuring text view are built once, on
		// the first open, and kept in fields. Later opens only refresh the adapter and show the
		// same window again below usersBtn.
		if (topUsersPupWindow == null) {
			View contentView = getLayoutInflater().inflate(R.layout.popupwindow_users, null);
			ListView usersListV = (ListView) contentView.findViewById(R.id.popup_users_listv);
			usersPopupOutItemTxt = (TextView) contentView.findViewById(R.id.popup_user_out_item_txt);

			usersPopupAdapter = new AcctPopupAdapter(getApplicationContext(), usersList);
			usersListV.setAdapter(usersPopupAdapter);

			topUsersPupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// A focusable popup with a non-null background can be dismissed by a touch outside it
			// or by the back key.
			topUsersPupWindow.setFocusable(true);
			topUsersPupWindow.setBackgroundDrawable(new BitmapDrawable());
			topUsersPupWindow.showAsDropDown(usersBtn);

			// ListView Item点击监听器
			usersListV.setOnItemClickListener(new UsersPopupItemClickListener(this));
		} else {
			usersPopupAdapter.notifyDataSetChanged();
			topUsersPupWindow.showAsDropDown(usersBtn);
		}

		// 获取最长的用户名 设置为用户弹出窗口中最长项item的宽度 用于计算弹出窗体的大小
		updateUsersPopupOutItemTxtLength();
	}

	/**
	 * @Description: 获取最长的用户名 设置为用户弹出窗口中最长项item的宽度 用于计算弹出窗体的大小
	 */
	public void updateUsersPopupOutItemTxtLength() {
		// Keeps the longest non-empty consName by character count. Only a strictly longer name
		// replaces the current one, so the first name wins a tie. For example, the names "Li",
		// null and "Wang" end with temp set to "Wang". With an empty list, nothing replaces the
		// starting value.
		String temp = "";
		for (int i = 0; usersList != null && i < usersList.size(); i++) {
			String consName = usersList.get(i).getConsName();
			temp = CommonUtils.isNotEmpty(consName) && consName.length() > temp.length()
					? usersList.get(i).getConsName()
					: temp;
		}

		// usersPopupOutItemTxt is only found when the popup is first built, so this method depends
		// on openUsersPopupWindow having run its first branch already.
		usersPopupOutItemTxt.setText(temp);
	}

	/**
	 * @Description: 刷新Activity栈中 Activity上 用户按钮
	 * @param title
	 */
	public void refreshUserBtn(String title) {
		// Writes the same label onto the user button of every registered screen, so screens
		// further back in the stack show the new account when the user returns to them.
		List<Activity> activities = JdaApplication.activities;
		for (Activity activity : activities) {
			((BaseFinalActivity) activity).getUsersBtn().setText(title);
		}
	}

	/**
	 * @Description: 对当前的标题栏进行设置
	 * @param title
	 */
	public void setTitle(String title) {
		// titleTxt is found in initView, so this works from initComponent onward but not from
		// onBeforeInit.
		titleTxt.setText(title);
	}

	/**
	 * @Description: 标题栏是否可见
	 * @param visible
	 */
	public void setTitleBarVisibility(boolean visible) {
		if (visible) {
			// GONE is used rather than INVISIBLE, so a hidden bar takes up no space and the
			// content moves up.
			titleBarRelayout.setVisibility(View.VISIBLE);
		} else {
			titleBarRelayout.setVisibility(View.GONE);
		}
	}

	/**
	 * @Description: 获取返回按钮对象
	 */
	public LinearLayout getBackBtn() {
		return backLilayout;
	}

	/**
	 * @Description: home按钮
	 */
	public Button getHomeBtn() {
		return homeBtn;
	}

	/**
	 * @Description: 获取标题控件
	 */
	public TextView getTitleTxt() {
		return titleTxt;
	}

	/**
	 * @Description: 获取标题栏控件
	 */
	public RelativeLayout getTitleBarRelayout() {
		return titleBarRelayout;
	}

	/**
	 * @Description: 获取用户按钮对象
	 */
	public Button getUsersBtn() {
		return usersBtn;
	}

	/**
	 * @Description: 获取地市Layout
	 */
	public LinearLayout getCityLilayout() {
		return cityLilayout;
	}

	/**
	 * @Description: 获取地市控件
	 */
	public TextView getCityTextView() {
		return cityTxt;
	}

	/**
	 * @Description: 为content container LnearLayout窗口添加布局，这个是基于Layout资源Id添加的
	 * @param layoutResID
	 */
	public void setContainerView(int layoutResID) {
		// Inflating with no parent drops the root's own layout_* attributes. The content is
		// instead forced to MATCH_PARENT on both axes. Both overloads append to the container, so
		// calling either one twice stacks two views.
		View contentView = getLayoutInflater().inflate(layoutResID, null, false);

		contentnerLilayout.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * @Description: 为content container LnearLayout窗口添加布局，这个是基于View添加的
	 * @param contentView
	 */
	public void setContainerView(View contentView) {
		contentnerLilayout.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * @Description: 提交操作
	 */
	public abstract void submit();

	/**
	 * @Description: 显示弹出框 单一按钮
	 * @param title
	 * @param message
	 * @param listener
	 */
	public void showAlerDialog(String title, String message, ConfirmDialogListener listener) {
		// Only one alert is tracked. A dialog still showing is dismissed before the new one is
		// created, so dialogs do not pile up and the field always points at the latest one.
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}

		alertDialog = DialogUtils.showConfirmDialog(this, title, message, listener);
	}

	/**
	 * @Description: 显示弹出框 确定取消按钮
	 * @param title
	 * @param message
	 * @param confirmListener
	 * @param cancelListener
	 */
	public void showAlerDialog(String title, String message, ConfirmDialogListener confirmListener,
			ConfirmDialogListener cancelListener) {
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}

		alertDialog = DialogUtils.showConfirmCancelDialog(this, title, message, confirmListener, cancelListener);
	}

	// 公共部分
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 10000 is the request code that BaseFinalClickListener uses for CitySelectActivity. On
		// RESULT_OK this code reads the city from JdaApplication.cityInfo. It saves the city to
		// userStore when a store exists, writes it into every open screen's city label, and then
		// calls onSelectCity so the subclass can react. A null cityInfo skips the save and the
		// labels but still calls onSelectCity.
		switch (requestCode) {
			// 地市选择的请求码
			case 10000:
				if (resultCode == RESULT_OK) {
					// 更新Activity内城市
					if (JdaApplication.cityInfo != null) {
						if (JdaApplication.userStore != null) {
							JdaApplication.userStore.saveCityInfo(JdaApplication.cityInfo);
						}

						List<Activity> activities = JdaApplication.activities;
						for (Activity activity : activities) {
							((BaseFinalActivity) activity).getCityTextView()
									.setText(JdaApplication.cityInfo.getOrgNameSh());
						}
					}

					// 更新当前用户地市
					this.onSelectCity();
				}
				break;
		}
	}

	/**
	 * @Description: 关闭Activity 过度动画 向右退出
	 */
	public void finish_Activity() {
		// overridePendingTransition takes effect only when it is called straight after finish or
		// startActivity. The same pattern is used in the methods below.
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * @Description: 关闭Activity 过度动画 向左退出
	 */
	public void finish_ActivityLeftIn() {
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * @Description: 转向新的Activity 过度动画 向左进入
	 * @param intent
	 */
	public void start_Activity(Intent intent) {
		this.startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * @Description: 转向新的Activity期待返回状态, 过度动画 向左进入
	 * @param intent
	 * @param requestCode
	 */
	public void start_ActivityForResult(Intent intent, int requestCode) {
		this.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * @Description: 转向新的Activity期待返回状态, 过度动画 向右进入
	 * @param intent
	 * @param requestCode
	 */
	public void start_Activity_RightInForResult(Intent intent, int requestCode) {
		this.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onResume() {
		// A new watcher is created on every resume and stopped on pause, so only the screen in the
		// foreground listens. A Home or recent-apps press then goes to HomeWatcherCallback.
		super.onResume();
		// 实例化Home键监听
		mHomeWatcher = new HomeKeyWatcher(this);
		// 开始监听并设置Home键按下的回调事件
		mHomeWatcher.start();
		mHomeWatcher.setCallback(new HomeWatcherCallback());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 停止Home键监听
		mHomeWatcher.stop();
	}

	@Override
	protected void onDestroy() {
		// Any alert still showing is dismissed so that it does not outlive this window.
		// removeActivity then drops the screen from the shared list, so later header updates skip
		// it.
		super.onDestroy();
		// 关闭弹出框
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}

		jdaApplication.removeActivity(this);
	}
}
