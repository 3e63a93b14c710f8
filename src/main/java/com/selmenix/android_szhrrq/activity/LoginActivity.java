/*
 * Logs a user in with a mobile number and a password of 6 to 32, then loads the accounts bound to
 * that user. The login button runs validateInput, then submit starts LoginRequest, and
 * onLoginSuccess refreshes the home and mine fragments and calls query. query starts
 * LoginBindQueryRequest, whose result reaches showInfo and applyAccounts. applyAccounts publishes
 * the accounts to JdaApplication and starts LoginBusinessApplyRequest. The register and
 * forgot-password screens open for a result and may fill in the name and password fields on
 * return.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DisplayUtil;
import com.selmenix.android_szhrrq.widget.EditButton;

import java.util.List;

public class LoginActivity extends BaseFinalActivity implements View.OnClickListener {
	
	EditText nameEdit;
	EditText passwordEdit;
	private EditButton loginButton;
	private TextView registerText;
	private TextView forgetPasswordText;
	
	private String savedName;
	private String savedPassword;
	/**
	 * Both request codes are compile-time constants, which lets onActivityResult use them as case
	 * labels.
	 */
	private final int registerRequestCode = 0;
	private final int forgetPasswordRequestCode = 1;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new LoginHandler(this);
	
	/**
	 * A missing or empty list clears the global account, the list and the home page's account
	 * view. Otherwise the list is stored, names are formatted, and each account with isDefaultCons
	 * "1" becomes the current one, so with several the last wins and with none
	 * JdaApplication.acctInfo keeps its old value. RESULT_OK is set in both cases before the next
	 * request starts.
	 */
	void applyAccounts(BindQueryResultInfo bindQueryResult) {
		List<AcctInfo> list = bindQueryResult.getDATA();
		if (list == null || list.isEmpty()) {
			refreshUserBtn("");
			JdaApplication.acctInfo = null;
			JdaApplication.acctInfoList = null;
			if (JdaApplication.homeFragment != null) {
				JdaApplication.homeFragment.clearAcctInfo();
			}
		}
		else {
			JdaApplication.acctInfoList = list;
			DisplayUtil.formatConsNames(JdaApplication.acctInfoList);
			for (AcctInfo acctInfo : list) {
				if ("1".equals(acctInfo.getIsDefaultCons())) {	// 是否默认户号
					JdaApplication.acctInfo = acctInfo;
					refreshUserBtn(acctInfo.getConsName());
				}
			}
			if (JdaApplication.homeFragment != null) {
				JdaApplication.homeFragment.loadGasData();
				JdaApplication.homeFragment.showMessage("正在查询欠费信息");
			}
		}
		setResult(RESULT_OK);
		loadUserInfo();
	}
	
	private void loadUserInfo() {
		new LoginBusinessApplyRequest(this, this).execute();
	}
	
	public void onLoginSuccess(ResultInfo result) {
		if (JdaApplication.mineFragment != null) {
			JdaApplication.mineFragment.refreshLogoutItem();
		}
		// 登录成功
		if (JdaApplication.homeFragment != null) {
			// When the home fragment exists it shows a status message, starts photos and loads
			// payment info, and its host refreshes the user buttons; the cast assumes that host is
			// a MainActivity and throws ClassCastException otherwise.
			JdaApplication.homeFragment.showMessage("尊敬的燃气用户，正在获取绑定用户");
			JdaApplication.homeFragment.playPhotos();
			JdaApplication.homeFragment.loadPayInfo();
			((MainActivity) JdaApplication.homeFragment.getActivity()).updateUserButtons();
		}
		// Bound accounts are queried only after the fragments have been told about the login.
		query();
	}
	
	public boolean validateInput() {
		boolean validate = false;
		
		// The phone format is checked first; a bad number skips the password check, so only one
		// dialog appears.
		if (!CommonUtils.isMobileNumber(nameEdit.getText().toString())) {
			showAlerDialog("提示", "请输入正确的手机号码！", null);
		}
		else {
			int count = CommonUtils.getDisplayWidth(passwordEdit.getText().toString());
			if (count >= 6 && count <= 32) {
				validate = true;
			}
			else {
				showAlerDialog("提示", "请输入密码6-32位", null);
			}
		}
		
		return validate;
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		nameEdit = (EditText) findViewById(R.id.login_name_edit);
		passwordEdit = (EditText) findViewById(R.id.login_password_edit);
		loginButton = (EditButton) findViewById(R.id.login_login_btn);
		registerText = (TextView) findViewById(R.id.logon_register_acct_txt);
		forgetPasswordText = (TextView) findViewById(R.id.logon_forget_password_txt);
	}

	@Override
	public void initData() {
		setTitle("登录");
		// The fields are filled in only when savedName holds a value.
		if (CommonUtils.isNotEmpty(savedName)) {
			nameEdit.setText(savedName);
			passwordEdit.setText(savedPassword);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// getStringExtra returns null for an extra the returned intent does not carry, and that
		// null is written into the field.
		case registerRequestCode:	// 注册返回
			if (resultCode == RESULT_OK) {
				savedName = data.getStringExtra("name");
				savedPassword = data.getStringExtra("password");
				nameEdit.setText(savedName);
				passwordEdit.setText(savedPassword);
			}
			break;
		case forgetPasswordRequestCode:	// 忘记密码返回
			if (resultCode == RESULT_OK) {
				savedName = data.getStringExtra("name");
				savedPassword = data.getStringExtra("password");
				nameEdit.setText(savedName);
				passwordEdit.setText(savedPassword);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onAfterInit() {
		
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_login_btn:
			if (validateInput()) {
				submit();
			}
			break;
		case R.id.logon_register_acct_txt:
			start_ActivityForResult(new Intent(this, RegisterActivity.class), registerRequestCode);
			break;
		case R.id.logon_forget_password_txt:
			start_ActivityForResult(new Intent(this, ForgetPasswordActivity.class), forgetPasswordRequestCode);
			break;
		default:
			break;
		}
	}

	@Override
	public void query() {
		new LoginBindQueryRequest(this, this).execute();
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_login);
	}

	@Override
	public void setListener() {
		loginButton.setOnClickListener(this);
		loginButton.bindEditTexts(nameEdit, passwordEdit);
		registerText.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
	}

	@Override
	public void submit() {
		new LoginRequest(this, this).execute();
	}
	
	public void showInfo(BindQueryResultInfo bindQueryResult) {
		applyAccounts(bindQueryResult);
	}
}
