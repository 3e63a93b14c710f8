/*
 * Changes the login password: three fields are checked locally, the request is sent, and on
 * success the stored credentials are updated. validateInput checks the length of the old and new
 * passwords and that the confirmation matches. Only then does submit send ModifyPasswordRequest.
 * onPasswordModified writes the new password into the in-memory user and saves a rebuilt User to
 * userStore, so a later auto-login uses the new password.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.domain.User;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.widget.EditButton;

/**
 * 修改登陆密码.
 */
public class ModifyPasswordActivity extends BaseFinalActivity implements View.OnClickListener {

	/** Handler */
	@SuppressLint("HandlerLeak")
	Handler handler = new ModifyPasswordHandler(this);
	
	/** 修改密码按钮 */
	private EditButton sureButton;

	/** 原密码 */
	EditText oldPasswordEdit;
	
	/** 新密码 */
	EditText newPasswordEdit;

	/** 密码确认 */
	private EditText confirmPasswordEdit;
	
	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_modify_password);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		oldPasswordEdit = (EditText) findViewById(R.id.modify_password_old_password_edit);
		newPasswordEdit = (EditText) findViewById(R.id.modify_password_new_password_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.modify_password_confirm_password_edit);
		sureButton = (EditButton) findViewById(R.id.modify_password_sure_btn);
	}

	@Override
	public void initData() {
		setTitle("修改密码");
	}

	@Override
	public void onAfterInit() {
		
	}

	@Override
	public void setListener() {
		sureButton.setOnClickListener(this);
		// The button is linked to all three password fields.
		sureButton.bindEditTexts(oldPasswordEdit, newPasswordEdit, confirmPasswordEdit);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_password_sure_btn:
			if(validateInput()) {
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
		new ModifyPasswordRequest(this, this).execute();
	}
	
	@Override
	public void refreshUI() {
		
	}
	
	/**
	 * 验证输入.
	 * 
	 * @return
	 */
	public boolean validateInput() {
		// Lengths are measured with getDisplayWidth rather than String.length, and 6 and 32 are
		// both accepted.
		int oldPasswordlength = CommonUtils.getDisplayWidth(oldPasswordEdit.getText().toString());
		if (oldPasswordlength < 6 || oldPasswordlength > 32) {
			showAlerDialog("提示", "请输入原密码6-32位！", null);
			return false;
		}
		
		int length = CommonUtils.getDisplayWidth(newPasswordEdit.getText().toString());
		if (length < 6 || length > 32) {
			showAlerDialog("提示", "请输入新密码6-32位！", null);
			return false;
		}
		
		// The strings must match exactly, and checks stop at the first failure with one alert.
		if (!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
			showAlerDialog("提示", "新密码和确认密码不相同，请重新输入！", null);
			return false;
		}

		return true;
	}
	
	/**
	 * 处理修改密码成功后的请求.
	 */
	final void onPasswordModified(ResultInfo result) {
		// 保存新密码
		if (JdaApplication.user != null) {
			// Updates the in-memory user first and then saves a new User built from its mobile,
			// account and org plus the new password.
			JdaApplication.user.setPsd(newPasswordEdit.getText().toString());
		
			if (JdaApplication.userStore != null) {
				User user = new User(
						JdaApplication.user.getMobile(),
						newPasswordEdit.getText().toString(),
						JdaApplication.user.getAccountNo(),
						JdaApplication.user.getOrgNo());
				JdaApplication.userStore.saveUser(user);
			}
		}
		// The screen closes even when no user is held in memory.
		finish_Activity();
	}
}
