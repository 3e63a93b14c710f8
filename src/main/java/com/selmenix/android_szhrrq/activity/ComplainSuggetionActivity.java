/*
 * Collects a complaint or a suggestion from the user and sends it through ComplainSubmitRequest.
 * initComponent binds the form views, and initData fills them from the static account state in
 * JdaApplication and picks the active tab. setListener wires the two tabs and the submit button to
 * onClick, where a submit tap calls submit only after validateInput passes. Picking another
 * account through onSelectUser refills the contact fields, clears the message text and runs
 * ComplainBusinessApplyRequest again. setListener dereferences the views found in initComponent,
 * so it needs that call to have run first.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.EditButton;

public class ComplainSuggetionActivity extends BaseFinalActivity implements View.OnClickListener {

	EditText accountEdit,phoneEdit,addressEdit,contentEdit;
	EditButton submitBtn;	
	TextView complainTxt,reportTxt;
	
	private TextView acctTxt;
	
	View complainView, reportView;
	
	/**
	 * True when JdaApplication holds at least one account. In that case validateInput does not ask
	 * for a chosen city, and initData locks the account field.
	 */
	boolean hasUsers;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new ComplainHandler(this);
	
	/**
	 * Shows the DESC text of a server result as a toast.
	 */
	final void showResult(ResultInfo result) {
		ToastUtil.showToast(result.getDESC());
	}
	
	/**
	 * Checks run in a fixed order and only the first failure shows an alert, so the user sees one
	 * problem per tap. A city is required only when there are no accounts. The phone passes if
	 * either the mobile check or the landline check accepts it. Address and content are each
	 * capped at a display width of 200, which the messages phrase as 100 Chinese characters. An
	 * empty address or empty content is not rejected here.
	 */
	private boolean validateInput() {
		boolean valiatePass = false;
		if(!hasUsers && JdaApplication.cityInfo == null) {
			showAlerDialog("提示", "请选择城市！", null);
		}
		else if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())
				&& !CommonUtils.isPhoneNumber(phoneEdit.getText()
						.toString())) {
			showAlerDialog("提示", "请输入正确的联系电话！", null);
		} else if (CommonUtils.getDisplayWidth(addressEdit.getText().toString()) > 200) {
			showAlerDialog("提示", "联系地址的内容不能超过100个汉字", null);
		} else if (CommonUtils.getDisplayWidth(contentEdit.getText().toString()) > 200) {
			showAlerDialog("提示", "输入的内容不能超过100个汉字", null);
		} else {
			valiatePass = true;
		}
		return valiatePass;
	}

	/**
	 * Both constructor arguments are this activity. It is run after each account change.
	 */
	private void queryBusinessTypes() {
		new ComplainBusinessApplyRequest(this, this).execute();
	}
	
	@Override
	public void initComponent(Bundle savedInstanceState) {
		acctTxt = (TextView) findViewById(R.id.complain_report_acct_txt);
		accountEdit = (EditText) findViewById(R.id.complain_report_acct_edit);
		phoneEdit = (EditText) findViewById(R.id.complain_report_phone_no_edit);
		addressEdit = (EditText) findViewById(R.id.complain_report_address_edit);
		contentEdit = (EditText) findViewById(R.id.complain_report_content_edit);
		submitBtn = (EditButton) findViewById(R.id.complain_report_submit_btn);
		
		complainTxt = (TextView) findViewById(R.id.complain_report_complain_txt);
		reportTxt = (TextView) findViewById(R.id.complain_report_report_txt);
		complainView = findViewById(R.id.complain_report_complain_view);
		reportView = findViewById(R.id.complain_report_report_view);
 
	}

	@Override
	public void initData() {
		setTitle("投诉建议");
		// With accounts present, the user picker is shown and the account field becomes numeric
		// and disabled, filled from the current account when there is one. Without accounts, the
		// city picker is shown instead and the account label is replaced with a contact-person
		// label.
		if(JdaApplication.acctInfoList != null && !JdaApplication.acctInfoList.isEmpty()) {
			getUsersBtn().setVisibility(View.VISIBLE);
			hasUsers = true;
			accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			accountEdit.setEnabled(false);
			if(JdaApplication.acctInfo != null) {
				accountEdit.setText(JdaApplication.acctInfo.getConsNo());
				phoneEdit.setText(JdaApplication.user.getMobile());
				addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
				accountEdit.setText(JdaApplication.acctInfo.getConsNo());
			}
			// complaintEnabled opens the complaint tab and takes precedence. suggestionEnabled opens the
			// suggestion tab. If neither is set, the layout's own state is left as is.
			if(JdaApplication.complaintEnabled) {
				submitBtn.setText("投诉");
				complainView.setVisibility(View.VISIBLE);
				reportView.setVisibility(View.INVISIBLE);
				complainTxt.setTextColor(getResources().getColor(R.color.orange));
				reportTxt.setTextColor(getResources().getColor(R.color.tab_gray));
				contentEdit.setHint("请输入投诉内容，最长100个汉字");
			}
			else if(JdaApplication.suggestionEnabled) {
				submitBtn.setText("建议");
				complainView.setVisibility(View.INVISIBLE);
				reportView.setVisibility(View.VISIBLE);
				complainTxt.setTextColor(getResources().getColor(R.color.tab_gray));
				reportTxt.setTextColor(getResources().getColor(R.color.orange));
				contentEdit.setHint("请输入建议内容，最长100个汉字");
			}		
		}
		else {
			getCityLilayout().setVisibility(View.VISIBLE);
			acctTxt.setText("联 系 人：");
		}
	}

	@Override
	public void onAfterInit() {
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {

	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complain_report_complain_txt:
			// A tab for a service that is not enabled shows a toast and returns before any view
			// changes, so the previous tab stays active.
			if(!JdaApplication.complaintEnabled) {
				ToastUtil.showToast("该业务尚未开通！");
				return;
			}
			submitBtn.setText("投诉");
			complainView.setVisibility(View.VISIBLE);
			reportView.setVisibility(View.INVISIBLE);
			complainTxt.setTextColor(getResources().getColor(R.color.orange));
			reportTxt.setTextColor(getResources().getColor(R.color.tab_gray));
			contentEdit.setHint("请输入投诉内容，最长100个汉字");
			break;
			
		case R.id.complain_report_report_txt:
			if(!JdaApplication.suggestionEnabled) {
				ToastUtil.showToast("该业务尚未开通！");
				return;
			}
			submitBtn.setText("建议");
			complainView.setVisibility(View.INVISIBLE);
			reportView.setVisibility(View.VISIBLE);
			complainTxt.setTextColor(getResources().getColor(R.color.tab_gray));
			reportTxt.setTextColor(getResources().getColor(R.color.orange));
			contentEdit.setHint("请输入建议内容，最长100个汉字");
			break;
			
		case R.id.complain_report_submit_btn:
			// A failed check has already shown its alert, so nothing more is done here in that
			// case.
			if(validateInput()) {
				submit();	
			}
			break;
		}
		
	}

	@Override
	public void onSelectUser(AcctInfo acctInfo) {
		// The fields below read JdaApplication.acctInfo rather than the acctInfo argument, so they
		// depend on the state left by super.onSelectUser.
		super.onSelectUser(acctInfo);
		accountEdit.setText(JdaApplication.acctInfo.getConsNo());
		phoneEdit.setText(JdaApplication.user.getMobile());
		addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
		accountEdit.setText(JdaApplication.acctInfo.getConsNo());
		// The old message text is cleared because it was written for the previous account.
		contentEdit.setText("");
		queryBusinessTypes();
	}
	
	@Override
	public void query() {

	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_complain_suggetion);
	}

	@Override
	public void setListener() {
		submitBtn.setOnClickListener(this);
		complainTxt.setOnClickListener(this);
		reportTxt.setOnClickListener(this);
		submitBtn.bindEditTexts(accountEdit,phoneEdit,addressEdit,contentEdit);
	}

	@Override
	public void submit() {
		ComplainSubmitRequest task = new ComplainSubmitRequest(this, this);
		task.execute();
	}

}
