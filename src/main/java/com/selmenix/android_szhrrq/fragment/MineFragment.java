/*
 * Builds the "mine" screen as a grid of nine menu entries and turns a tapped entry into
 * navigation. initContent fills menuItems and hands that same list to MenuAdapter, and
 * bindListeners attaches MineMenuItemClickListener to the grid. onMenuItemSelected picks a target
 * by the item's default icon id: users who are not logged in go to LoginActivity, and logged-in
 * users without bound account info go to AcctMessageActivity. The last entry switches between
 * logout and login, and refreshLogoutItem renames it in place when the login state changes.
 */
package com.selmenix.android_szhrrq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.MenuAdapter;
import com.selmenix.android_szhrrq.activity.AcctMessageActivity;
import com.selmenix.android_szhrrq.activity.ComplainSuggetionActivity;
import com.selmenix.android_szhrrq.activity.ForgetPasswordActivity;
import com.selmenix.android_szhrrq.activity.GasShowActivity;
import com.selmenix.android_szhrrq.activity.LoginActivity;
import com.selmenix.android_szhrrq.activity.MessageManageActivity;
import com.selmenix.android_szhrrq.activity.ModifyPasswordActivity;
import com.selmenix.android_szhrrq.activity.ModifyPhoneNOActivity;
import com.selmenix.android_szhrrq.activity.MyBusinessActivity;
import com.selmenix.android_szhrrq.activity.MyMessageActivity;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * Title: 我的
 * </p>
 * <p>
 * Description: 我的-业务处理
 * </p>
 */
public class MineFragment extends BaseFragment {
	/**
	 * Assigned in findViews, and must be set before initContent and bindListeners run, because
	 * both use it without a null check.
	 */
	private GridView gridView;
	private MenuAdapter menuAdapter;
	/**
	 * Shared with menuAdapter, so edits to it show up after notifyDataSetChanged; index 8 holds
	 * the login/logout entry that refreshLogoutItem renames.
	 */
	private List<MenuItemInfo> menuItems;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_mine, null);
	}

	@Override
	public void initContent() {
		menuItems = new ArrayList<MenuItemInfo>();
		menuItems.add(new MenuItemInfo(1, "我的消息", R.drawable.my_message));
		menuItems.add(new MenuItemInfo(2, "我的业务", R.drawable.my_business));
		menuItems.add(new MenuItemInfo(3, "帐户信息", R.drawable.acct_message));
		menuItems.add(new MenuItemInfo(4, "修改手机号码", R.drawable.modify_phone_no));
		menuItems.add(new MenuItemInfo(5, "修改密码", R.drawable.modify_password));
		menuItems.add(new MenuItemInfo(6, "忘记密码", R.drawable.forget_password));
		menuItems.add(new MenuItemInfo(7, "投诉建议", R.drawable.complain_report));
		menuItems.add(new MenuItemInfo(8, "消息维护", R.drawable.message_manage));
		// The label follows the login state at build time. Both variants use the logout icon, so
		// onMenuItemSelected sends either one to the same case.
		if (JdaApplication.loggedIn) {
			menuItems.add(new MenuItemInfo(9, "注销", R.drawable.logout));
		} else {
			menuItems.add(new MenuItemInfo(9, "登录", R.drawable.logout));
		}

		menuAdapter = new MenuAdapter(getActivity(), menuItems);
		gridView.setAdapter(menuAdapter);
	}

	@Override
	public void readArguments(Bundle bundle) {
	}

	@Override
	public void findViews(View view) {
		// 账户信息操作菜单
		gridView = (GridView) view.findViewById(R.id.acct_manage_gridview);
	}

	// 响应菜单的点击
	public void onMenuItemSelected(MenuItemInfo menuItem) {
		Intent intent = null;
		// Cases are compared against drawable resource ids, the icons passed to MenuItemInfo, not
		// against the sequential ids 1 to 9.
		switch (menuItem.getDefaultIconId()) {
		case 10:
			if (JdaApplication.loggedIn) {
				intent = new Intent(getActivity(), GasShowActivity.class);
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		// Entries that need account data check two levels. Without login the user goes to the
		// login page. When logged in but acctInfo is null, the user goes to the account page with
		// a toast that explains why.
		case R.drawable.my_message: // 我的消息
			if (JdaApplication.loggedIn) {
				if (JdaApplication.acctInfo != null) {
					intent = new Intent(getActivity(), MyMessageActivity.class);
				} else {
					intent = new Intent(getActivity(), AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能查看消息！");
				}
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		case R.drawable.my_business:// 我的业务
			if (JdaApplication.loggedIn) {
				if (JdaApplication.acctInfo != null) {
					intent = new Intent(getActivity(), MyBusinessActivity.class);
				} else {
					intent = new Intent(getActivity(), AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能查看我的业务！");
				}
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		case R.drawable.acct_message: // 帐户信息
			if (JdaApplication.loggedIn) {
				intent = new Intent(getActivity(), AcctMessageActivity.class);
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		case R.drawable.modify_phone_no: // 手机号码
			if (JdaApplication.loggedIn) {
				intent = new Intent(getActivity(), ModifyPhoneNOActivity.class);
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		case R.drawable.modify_password: // 修改密码
			if (JdaApplication.loggedIn) {
				intent = new Intent(getActivity(), ModifyPasswordActivity.class);
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		// The only entry that opens without a login check.
		case R.drawable.forget_password: // 忘记密码
			intent = new Intent(getActivity(), ForgetPasswordActivity.class);
			break;
		// Opens only if complaints or suggestions are enabled. Otherwise only a toast shows and
		// intent stays null, so no activity starts.
		case R.drawable.complain_report: // 投诉建议
			if (JdaApplication.loggedIn) {
				if (JdaApplication.complaintEnabled||JdaApplication.suggestionEnabled) {
					intent = new Intent(getActivity(), ComplainSuggetionActivity.class);
				}else {
					ToastUtil.showToast("该业务尚未开通！");
				}
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		case R.drawable.message_manage: // 消息维护
			if (JdaApplication.loggedIn) {
				if (JdaApplication.acctInfo != null) {
					intent = new Intent(getActivity(), MessageManageActivity.class);
				} else {
					intent = new Intent(getActivity(), AcctMessageActivity.class);
					ToastUtil.showToast("请先绑定好用户，才能查看消息维护！");
				}
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		// When logged in, no intent is built; the confirmation dialog's LogoutConfirmListener
		// performs the logout on confirm.
		case R.drawable.logout: // 注销
			if (JdaApplication.loggedIn) {
				showDialog("提示", "是否确定退出？", new LogoutConfirmListener(this), null);
			} else {
				intent = new Intent(getActivity(), LoginActivity.class);
			}
			break;
		default:
			break;
		}
		// A null intent means the tap was fully handled by a dialog or a toast, or matched no
		// case.
		if (null != intent) {
			startActivityWithAnim(intent);
		}
	}

	@Override
	public void bindListeners() {
		// 绑定菜单点击事件监听器
		gridView.setOnItemClickListener(new MineMenuItemClickListener(this));
	}

	@Override
	public void loadData() {
	}

	/**
	 * Renames the entry at index 8 in place, keeping its id and icon, then tells the adapter to
	 * redraw. menuAdapter is used outside the list check, so initContent must have run first.
	 */
	public void refreshLogoutItem() {
		if (menuItems != null && menuItems.size() >= 8) {
			MenuItemInfo menuItem = menuItems.get(8);
			if (null != menuItem) {
				if (JdaApplication.loggedIn) {
					menuItem.setName("注销");
				} else {
					menuItem.setName("登录");
				}
			}
		}
		menuAdapter.notifyDataSetChanged();
	}
}
