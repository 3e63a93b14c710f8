/*
 * Resets a forgotten password in two steps: the user picks a city and asks for a verification
 * code, then enters a new password and submits. Clicking the code text checks the phone and city
 * and starts SecurityCodeTask. refreshUI, the code-sent step, sets codeFetched and starts a
 * 60-step countdown on a one-second Timer. The next button submits through ResetPasswordTask only
 * after the phone number, a password length of 6 to 32 and codeFetched all pass. showInfo then
 * stores the new password and returns the phone number to the caller.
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
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.User;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.widget.EditButton;

import java.util.Timer;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseFinalActivity implements View.OnClickListener {
	
	private TextView cityText;
	private EditButton nextButton;
	EditText phoneEdit;
	EditText newPasswordEdit;
	EditText securityCodeEdit;
	TextView securityCodeText;
	/**
	 * Created anew on each refreshUI call; its scheduled task runs on the Timer's own thread, not
	 * the UI thread.
	 */
	Timer countdownTimer;
	/**
	 * Seconds left, set to 60 when a code has been sent.
	 */
	int countdown;
	/**
	 * Only refreshUI sets this, so the next step stays blocked until a code request has succeeded
	 * at least once.
	 */
	private boolean codeFetched;
	@SuppressLint("HandlerLeak")
	Handler handler = new ForgetPasswordHandler(this);
	
	/**
	 * For a logged-in user, both the in-memory user and the stored record get the new password,
	 * keeping the mobile, account number and org number; otherwise the stored user is rewritten
	 * only if it already has a mobile number. Either way the phone number typed here goes back to
	 * the caller as the "name" extra with RESULT_OK, and the screen closes.
	 */
	void saveNewPassword(ResultInfo result) {
		if (JdaApplication.user != null) {	// 已登录用户
			JdaApplication.user.setPsd(newPasswordEdit.getText().toString());
			if (JdaApplication.userStore != null) {
				User user = new User(JdaApplication.user.getMobile(), newPasswordEdit.getText().toString(), JdaApplication.user.getAccountNo(), JdaApplication.user.getOrgNo());
				JdaApplication.userStore.saveUser(user);
			}
		}
		else { // 未登录，更新已保存的用户
			if (JdaApplication.userStore != null) {
				User user = JdaApplication.userStore.loadUser();
				if (user != null && CommonUtils.isNotEmpty(user.getMobile())) { // 手机号码已获取
					User tmpUser = new User(user.getMobile(), newPasswordEdit.getText().toString(), user.getAccountNo(), user.getOrgNo());
					JdaApplication.userStore.saveUser(tmpUser);
				}
			}
		}
		
		Bundle bundle = new Bundle();
		bundle.putString("name", phoneEdit.getText().toString());
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish_Activity();
	}
	
	private boolean validateInput(boolean next) {
		if (next) {
			// 下一步
			if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
				showAlerDialog("提示", "请输入正确的手机号码！", null);
				return false;
			}
			// Length is measured by CommonUtils.getDisplayWidth; values from 6 to 32 inclusive
			// pass, so 5 fails and 32 passes.
			int count = CommonUtils.getDisplayWidth(newPasswordEdit.getText().toString());
			if (count < 6 || count > 32) {
				showAlerDialog("提示", "请输入新密码6-32位！", null);
				return false;
			}
			// Checked last, so phone and password errors are reported before a missing code.
			if (!codeFetched) {
				showAlerDialog("提示", "请获取验证码！", null);
				return false;
			}
			return true;
		}
		else {
			// 获取验证码
			if (CommonUtils.isEmpty(phoneEdit.getText().toString())) {
				showAlerDialog("提示", "手机号码不能为空！", null);
				return false;
			}
			if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
				showAlerDialog("提示", "请输入正确的手机号码！", null);
				return false;
			}
			if (CommonUtils.isEmpty(cityText.getText().toString())) {
				showAlerDialog("提示", "所属地市不能为空！", null);
				return false;
			}
			return true;
		}
	}
	
	public void sendSecurityCode() {
		new SecurityCodeTask(this, this).execute();
	}	
	
	public void showInfo(ResultInfo result) {
		saveNewPassword(result);
	}
	
	@Override
	public void initComponent(Bundle savedInstanceState) {
		phoneEdit = (EditText) findViewById(R.id.forget_password_phone_no_edit);
		securityCodeEdit = (EditText) findViewById(R.id.forget_password_security_code_edit);
		newPasswordEdit = (EditText) findViewById(R.id.forget_password_new_password_edit);
		securityCodeText = (TextView) findViewById(R.id.forget_password_security_code_txt);
		nextButton = (EditButton) findViewById(R.id.forget_password_next_btn);
		cityText = (TextView) findViewById(R.id.forget_password_city_txt);
	}

	@Override
	public void initData() {
		setTitle("忘记密码");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:	// 城市选择返回
			// The chosen city is read from JdaApplication.cityInfo, not from the returned intent.
			if (resultCode == RESULT_OK && JdaApplication.cityInfo != null) {
				cityText.setText(JdaApplication.cityInfo.getOrgNameSh());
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
		case R.id.forget_password_city_txt:
			start_ActivityForResult(new Intent(this, CitySelectActivity.class), 0);
			break;
		case R.id.forget_password_security_code_txt:
			if (validateInput(false)) {
				sendSecurityCode();
			}
			break;
		case R.id.forget_password_next_btn:
			if (validateInput(true)) {
				submit();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void query() {
		
	}

	@Override
	public void refreshUI() {	// 获取验证码成功
		codeFetched = true;
		countdown = 60;
		// Made unclickable while the countdown runs so a second code cannot be requested.
		securityCodeText.setClickable(false);
		countdownTimer = new Timer();
		// First run at once, then every 1000 ms.
		countdownTimer.schedule(new ForgetPasswordCountdownTask(this), 0, 1000);
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_forget_password);
	}

	@Override
	public void setListener() {
		nextButton.setOnClickListener(this);
		securityCodeText.setOnClickListener(this);
		cityText.setOnClickListener(this);
		nextButton.bindEditTexts(phoneEdit, newPasswordEdit, securityCodeEdit);
	}

	@Override
	public void submit() {
		new ResetPasswordTask(this, this).execute();
	}
}
