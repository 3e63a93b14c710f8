/*
 * Changes the account's mobile number in two steps: request an SMS security code, then submit the
 * new number with the password and code. The code link validates only the new number before
 * sending SecurityCodeRequest. refreshUI marks the code as sent and starts a 60-second countdown
 * on a Timer while the link is not clickable. Submitting requires valid old and new numbers, a
 * 6–32 password and a code already sent. After success, auto-login is switched off and the user is
 * logged out, so the app no longer signs in with the old number.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.widget.EditButton;

import java.util.Timer;

/**
 * 修改手机号码.
 */
public class ModifyPhoneNOActivity extends BaseFinalActivity implements View.OnClickListener {

	/** Handler */
	@SuppressLint("HandlerLeak")
	Handler handler = new ModifyPhoneNOHandler(this);
	
	/** 修改按钮 */
	private EditButton sureButton;

	/** 原手机号 */
	EditText oldPhoneEdit;
	
	/** 新手机号 */
	EditText newPhoneEdit;

	/** 密码 */
	EditText passwordEdit;

	/** 安全验证码 */
	EditText securityCodeEdit;

	/** 获取安全验证码 */
	TextView securityCodeText;

	/** 是否已获取验证码 */
	private boolean codeSent;

	/** 剩余秒数. */
	int countdownSeconds;
	/** 倒计时Timer. */
	Timer countdownTimer;
	
	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_modify_phone_no);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		oldPhoneEdit = (EditText) findViewById(R.id.modify_phone_no_old_phone_no_edit);
		newPhoneEdit = (EditText) findViewById(R.id.modify_phone_no_phone_no_edit);
		passwordEdit = (EditText) findViewById(R.id.modify_phone_no_password_edit);
		securityCodeEdit = (EditText) findViewById(R.id.modify_phone_no_ecurity_code_edit);
		securityCodeText = (TextView) findViewById(R.id.modify_phone_no_ecurity_code_txt);
		sureButton = (EditButton) findViewById(R.id.modify_phone_no_sure_btn);
	}

	@Override
	public void initData() {
		setTitle("修改手机号码");
		
		// The old number is prefilled from the logged-in user and left empty if there is none.
		if (JdaApplication.user != null) {
			oldPhoneEdit.setText(JdaApplication.user.getMobile());
		}
	}

	@Override
	public void onAfterInit() {
		
	}

	@Override
	public void setListener() {
		sureButton.setOnClickListener(this);
		securityCodeText.setOnClickListener(this);
		// The button is linked to all four input fields.
		sureButton.bindEditTexts(oldPhoneEdit, newPhoneEdit, passwordEdit, securityCodeEdit);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_phone_no_ecurity_code_txt:
			// Requesting a code needs only a valid new number.
			if(validateInput(false)) {
				requestSecurityCode();
			}
			break;
		case R.id.modify_phone_no_sure_btn:
			if(validateInput(true)) {
				submit();
			}
			break;
		}
	}

	@Override
	public void query() {
		
	}

	@Override
	public void submit() {
		new ModifyPhoneNORequest(this, this).execute();
	}
	
	@Override
	public void refreshUI() {
		// codeSent is never set back to false here, so after one code request the submit check
		// stays satisfied for the life of the screen.
		codeSent = true; // 已获取验证码
		// The countdown starts at 60 seconds.
		countdownSeconds = 60;
		// 倒计时期间不可点击
		securityCodeText.setClickable(false);

		countdownTimer = new Timer();
		// ModifyPhoneNOCountdownTask runs immediately and then every 1000 ms on the Timer thread. Disabling
		// the click above prevents a second Timer from being started meanwhile.
		countdownTimer.schedule(new ModifyPhoneNOCountdownTask(this), 0, 1 * 1000);
	}

	/**
	 * 验证输入.
	 * 
	 * @param submit 为true时，表示提交表单
	 * @return
	 */
	private boolean validateInput(boolean submit) {
		if(submit) {
			// 原手机号码校验
			if (!CommonUtils.isMobileNumber(oldPhoneEdit.getText().toString())) {
				showAlerDialog("提示", "请输入正确的原手机号码！", null);
				return false;
			}
			// 新手机号码校验
			if (!CommonUtils.isMobileNumber(newPhoneEdit.getText().toString())) {
				showAlerDialog("提示", "请输入正确的新手机号码！", null);
				return false;
			}
			// 密码长度校验
			int passwordLength = CommonUtils.getDisplayWidth(passwordEdit.getText().toString());
			// The length comes from getDisplayWidth, with 6 and 32 both accepted.
			if (passwordLength < 6 || passwordLength > 32) {
				showAlerDialog("提示", "请输入密码6-32位！", null);
				return false;
			}
			// 必须先获取验证码
			if (!codeSent) {
				// Without a code request on this screen, submitting is refused.
				showAlerDialog("提示", "请获取验证码！", null);
				return false;
			}
		} else {
			// 手机号码不能为空
			if (CommonUtils.isEmpty(newPhoneEdit.getText().toString())) {
				showAlerDialog("提示", "新手机号码不能为空！", null);
				return false;
			}
			if (!CommonUtils.isMobileNumber(newPhoneEdit.getText().toString())) {
				showAlerDialog("提示", "请输入正确的新手机号码！", null);
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 请求验证码.
	 */
	public void requestSecurityCode() {
		new SecurityCodeRequest(this, this).execute();
	}
	
	/**
	 * 供Handler回调提交成功的结果.
	 */
	static void deliverPhoneModified(ModifyPhoneNOActivity activity, ResultInfo result) {
		// Package-level static entry through which a separate handler class reaches the private
		// success method.
		activity.onPhoneModified(result);
	}
	
	/**
	 * 处理提交成功的回调.
	 * 
	 * @param result
	 */
	private void onPhoneModified(ResultInfo result) {
		if (JdaApplication.userStore != null) {
			// With the flag off, MainActivity's onAfterInit skips auto-login at the next start
			// instead of trying the stored, now outdated number.
			JdaApplication.userStore.saveAutoLogin(false);
		}
		// Logout runs before the screen is finished.
		JdaApplication.logout(this);
		finish_Activity();
	}
}
