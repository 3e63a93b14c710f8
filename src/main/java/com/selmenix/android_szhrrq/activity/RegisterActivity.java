/*
 * Registration screen: the user picks a city, requests a verification code and then submits.
 * Clicks go through onClick to validateInput, which checks fewer fields for the code request than
 * for registration. RegisterSecurityCodeTask and RegisterTask do the network work. refreshUI marks
 * the code as sent and starts a 60-second countdown run by RegisterCountdownTask on a Timer. On
 * success the phone and password go back to the caller as the activity result.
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
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.widget.EditButton;

import java.util.Timer;

public class RegisterActivity extends BaseFinalActivity implements
		View.OnClickListener {

	// 页面控件
	EditText phoneEdit; // 手机号码
	EditText codeEdit; // 验证码
	TextView codeButton; // 验证码按钮
	EditText passwordEdit; // 密码
	private EditText confirmPasswordEdit; // 确认密码
	private EditText cityEdit; // 城市字段
	private EditButton registerButton; // 注册按钮
	/**
	 * The timer, the countdown and the fields without private are package-visible, so same-package
	 * helpers that receive this activity can reach them; a Timer runs its task on its own thread,
	 * not the main thread.
	 */
	Timer countdownTimer; // 倒计时定时器
	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);
	int countdown; // 倒数秒数
	/**
	 * Set by refreshUI. validateInput refuses registration until it is true, and nothing in this
	 * class resets it.
	 */
	private boolean codeSent; // 验证码是否已发送

	@Override
	public void setContentView() {
		super.setContainerView(R.layout.activity_register);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		phoneEdit = (EditText) this.findViewById(R.id.register_phone_no_edit);
		codeEdit = (EditText) this
				.findViewById(R.id.register_ecurity_code_edit);
		codeButton = (TextView) this.findViewById(R.id.register_ecurity_code_txt);
		passwordEdit = (EditText) this.findViewById(R.id.register_password_edit);
		confirmPasswordEdit = (EditText) this
				.findViewById(R.id.register_conform_password_edit);
		registerButton = (EditButton) this
				.findViewById(R.id.register_register_btn);
		cityEdit = (EditText) this.findViewById(R.id.register_city_edit);

	}

	@Override
	public void initData() {
		this.setTitle("注册");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the city picker started from onClick. The picked city is read from the
		// global JdaApplication.cityInfo, not from the result intent.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// 选择的城市
				if (JdaApplication.cityInfo != null) {
					cityEdit.setText(JdaApplication.cityInfo.getOrgNameSh());
				}
			}
			break;
		}
	}

	@Override
	public void onAfterInit() {
	}

	@Override
	public void setListener() {
		codeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		cityEdit.setOnClickListener(this);

		registerButton.bindEditTexts(phoneEdit, passwordEdit, confirmPasswordEdit, cityEdit, codeEdit);
	}

	@Override
	public void query() {
	}

	@Override
	public void submit() {
		new RegisterTask(this, this).execute();
	}

	public void requestCode() {
		new RegisterSecurityCodeTask(this, this).execute();
	}

	@Override
	public void refreshUI() {
		codeSent = true;

		// A new Timer is created on each call; its task first fires immediately and then every
		// 1000 ms, starting from 60.
		countdown = 60;
		codeButton.setClickable(false);
		countdownTimer = new Timer();
		countdownTimer.schedule(new RegisterCountdownTask(this), 0, 1000);
	}

	public void onRegisterSuccess(ResultInfo result) {
		Bundle bundle = new Bundle();
		// The caller receives the phone under "name" and the password as typed under "password",
		// with RESULT_OK.
		bundle.putString("name", phoneEdit.getText().toString());
		bundle.putString("password", passwordEdit.getText().toString());

		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);

		finish_Activity();
	}

	public boolean validateInput(boolean register) {
		
		// With register false (the code request) it checks: phone non-empty, valid mobile format,
		// city chosen. With register true (submission) it checks: valid phone, password width from
		// CommonUtils.getDisplayWidth in 6..32, matching confirmation, and a code already
		// requested. The first check that fails shows a dialog and returns false.
		if (!register) {
			if (CommonUtils.isEmpty(phoneEdit.getText().toString())) {
				showAlerDialog("提示", "手机号码不能为空！", null);
				return false;
			}
			if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
				showAlerDialog("提示", "请输入正确的手机号码！", null);
				return false;
			}

			if (CommonUtils.isEmpty(cityEdit.getText().toString())) {
				showAlerDialog("提示", "所属地市不能为空！", null);
				return false;
			}
		} else {
			if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
				showAlerDialog("提示", "请输入正确的手机号码！", null);
				return false;
			}

			int length = CommonUtils.getDisplayWidth(passwordEdit.getText()
					.toString());
			// Both bounds are inclusive: widths 6 and 32 pass, 5 and 33 fail.
			if (length < 6
					|| length > 32) {
				showAlerDialog("提示", "请输入密码6-32位！", null);
				return false;
			}

			if (!confirmPasswordEdit.getText().toString()
					.equals(passwordEdit.getText().toString())) {
				showAlerDialog("提示", "密码和确认密码不相同，请重新输入！", null);
				return false;
			}

			if (!codeSent) {
				showAlerDialog("提示", "请获取验证码！", null);
				return false;
			}
		}

		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_city_edit:
			Intent intent = new Intent(this, CitySelectActivity.class);
			// Request code 0 ties this launch to the matching case in onActivityResult.
			this.start_ActivityForResult(intent, 0);
			break;
		case R.id.register_ecurity_code_txt:
			if (validateInput(false)) {
				requestCode();
			}
			break;
		case R.id.register_register_btn:
			if (validateInput(true)) {
				submit();
			}
			break;
		}

	}

}
