/*
 * Collects a gas fault report and submits it through TroubleRepairRequest after local checks. When
 * JdaApplication holds bound accounts, the first field shows the selected account number and is
 * locked, and phone and address are prefilled from the shared account and user. Otherwise the
 * field is a free contact name and a city must be picked. hasBoundUser records which mode initData
 * chose, and validateInput uses it to pick its checks and messages.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;

/**
 *报故障维修
 */
public class TroubleRepairActivity extends BaseFinalActivity implements View.OnClickListener {
	EditText accountEdit;
	EditText phoneEdit;
	EditText addressEdit;
	EditText contentEdit;
	private TextView contactLabel;
	private Button repairButton;
	/**
	 * Set once in initData and read by validateInput.
	 */
	boolean hasBoundUser;
	@SuppressLint("HandlerLeak")
	Handler handler = new TroubleRepairHandler(this);

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		contactLabel = (TextView) findViewById(R.id.trouble_repair_acct_txt);
		accountEdit = (EditText) findViewById(R.id.trouble_repair_acct_edit);
		phoneEdit = (EditText) findViewById(R.id.trouble_repair_phone_no_edit);
		addressEdit = (EditText) findViewById(R.id.trouble_repair_address_edit);
		contentEdit = (EditText) findViewById(R.id.trouble_repair_content_edit);
		repairButton = (Button) findViewById(R.id.trouble_repair_repair_btn);
	}

	@Override
	public void initData() {
		setTitle("故障报修");
		if (JdaApplication.acctInfoList != null && !JdaApplication.acctInfoList.isEmpty()) {
			getUsersBtn().setVisibility(View.VISIBLE);
			hasBoundUser = true;
			accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			accountEdit.setEnabled(false);
			// With accounts bound but none selected, the fields stay empty until onSelectUser
			// fills them.
			if (JdaApplication.acctInfo != null) {
				accountEdit.setText(JdaApplication.acctInfo.getConsNo());
				phoneEdit.setText(JdaApplication.user.getMobile());
				addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
				accountEdit.setText(JdaApplication.acctInfo.getConsNo());
			}
		} else {
			// Without bound accounts the city picker is shown and the first field is relabelled as
			// the contact person.
			getCityLilayout().setVisibility(View.VISIBLE);
			contactLabel.setText("联 系 人：");
		}
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_trouble_repair);
	}

	@Override
	public void onSelectUser(AcctInfo acctInfo) {
		super.onSelectUser(acctInfo);
		// Reads whatever JdaApplication.acctInfo holds after super.onSelectUser has run,
		// refreshing the number, phone and address.
		accountEdit.setText(JdaApplication.acctInfo.getConsNo());
		phoneEdit.setText(JdaApplication.user.getMobile());
		addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
		accountEdit.setText(JdaApplication.acctInfo.getConsNo());
	}

	@Override
	public void setListener() {
		repairButton.setOnClickListener(this);
	}

	@Override
	public void onAfterInit() {
	}

	@Override
	public void query() {
	}

	@Override
	public void submit() {
		new TroubleRepairRequest(this, this).execute();
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.trouble_repair_repair_btn:
			// Submits only when every check passes; each failed check shows one dialog and stops.
			if (validateInput()) {
				submit();
			}
			break;
		default:
			break;
		}
	}

	private boolean validateInput() {
		// A city is required only in contact mode; bound accounts need none.
		if (!hasBoundUser && JdaApplication.cityInfo == null) {
			showAlerDialog("提示", "请选择城市！", null);
		} else if (CommonUtils.isEmpty(accountEdit.getText().toString())) {
			// The same empty field gets a different message in each mode.
			if (hasBoundUser) {
				showAlerDialog("提示", "用户编号不能为空！", null);
			} else {
				showAlerDialog("提示", "联系人不能为空！", null);
			}
		} else if (CommonUtils.isEmpty(phoneEdit.getText().toString())) {// 验证联系电话(为空)
			showAlerDialog("提示", "联系电话不能为空！", null);
		} else if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())
				&& !CommonUtils.isPhoneNumber(phoneEdit.getText().toString())) {// 验证联系电话格式
			showAlerDialog("提示", "请输入正确的联系电话！", null);
		} else if (CommonUtils.isEmpty(addressEdit.getText().toString())) {// 验证地址(为空)
			showAlerDialog("提示", "联系地址不能为空！", null);
		} else if (CommonUtils.getDisplayWidth(addressEdit.getText().toString()) > 200) {// 验证地址长度
			showAlerDialog("提示", "联系地址的内容不能超过100个汉字", null);
		} else if (CommonUtils.getDisplayWidth(contentEdit.getText().toString()) > 200) {// 验证内容长度
			showAlerDialog("提示", "输入的内容不能超过100个汉字", null);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Shows the server's DESC text as a toast.
	 */
	final void showResult(ResultInfo result) {
		ToastUtil.showToast(result.getDESC());
	}
}
