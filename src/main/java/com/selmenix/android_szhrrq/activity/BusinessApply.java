/*
 * Lets the user send a service application. The form is filled from the current user and account,
 * a business type is picked from a spinner loaded by BusinessApplyConnectTask, and submit posts
 * the fields through TaskLauncher. businessList and businessNames are kept index-aligned, and the
 * spinner adapter wraps businessNames, so both lists are refilled in place rather than replaced.
 * onAfterInit and onSelectUser both refill the form and reload the types, and onApplyResult closes
 * the screen.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyInfo;
import com.selmenix.android_szhrrq.domain.BusinessApplyResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.EditButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务申请Activity
 * 
 * 
 */
public class BusinessApply extends BaseFinalActivity implements View.OnClickListener{

    /**
     * Starts submit when clicked; setListener also gives it the three required edits.
     */
    private EditButton submitButton;

    private EditText nameEdit, phoneEdit, addressEdit, contentEdit;

    private Spinner businessSpinner;

    /**
     * Full entries behind the spinner; position i here matches position i in businessNames.
     */
    private List<BusinessApplyInfo> businessList;

    private List<String> businessNames;// spinner的显示内容

    private ArrayAdapter<String> spinnerAdapter;

	/**
	 * 消息处理器
	 * 
	 */
    @SuppressLint("HandlerLeak")
	Handler handler = new BusinessApplyHandler(this);

    public String getSelectedBusiType() {
        // Returns an empty string when no types are loaded or the spinner position lies beyond the
        // list.
        if (this.businessList == null || this.businessList.isEmpty()||this.businessSpinner.getSelectedItemPosition()>=this.businessList.size()) {
            return "";
        }
        return this.businessList.get(this.businessSpinner.getSelectedItemPosition()).getBusiType();
    }

    /**
     * 显示业务列表
     * 
     */
    public void showBusinessList(BusinessApplyResultInfo resultInfo) {
        // Both lists are refilled in place because spinnerAdapter holds businessNames itself. A
        // null list in the reply leaves the spinner empty.
        businessList.clear();
        if (resultInfo.getBusiList() != null) {
            businessList.addAll(resultInfo.getBusiList());
        }
        businessNames.clear();
        if (businessList != null && !businessList.isEmpty()) {
            for (int i = 0; i < businessList.size(); i++) {
                businessNames.add(businessList.get(i).getBusiName());
            }
        }
        // Without this call the spinner keeps showing the old names.
        spinnerAdapter.notifyDataSetChanged();
    }

    /**
     * 申请业务结果
     * 
     */
    public void onApplyResult(ResultInfo resultInfo) {
        // The reply's content is not inspected; reaching this method shows success and closes the
        // form.
        ToastUtil.showToast("申请成功");
        finish();// 申请成功后直接返回上级页面
    }

    /**
     * 填充用户信息
     * 
     */
    public void fillUserInfo() {
        // Overwrites anything typed, so switching account replaces the contact details.
        if (JdaApplication.user != null) {
            phoneEdit.setText(JdaApplication.user.getMobile());
        }
        if (JdaApplication.acctInfo != null) {
            // The name shown is getConsName, which submit compares against so it can send
            // getTrueConsName instead.
            nameEdit.setText(JdaApplication.acctInfo.getConsName());
            addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
        }
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
        submitButton.setOnClickListener(this);
        // Only name, phone and address are passed; content and business type are not.
        submitButton.bindEditTexts(nameEdit, phoneEdit, addressEdit);
    }

    @Override
    public void refreshUI() {
    }

    @Override
    public void query() {
        // 加载业务类型列表
        new BusinessApplyConnectTask(this,this).execute();
    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_business_apply);
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        submitButton = (EditButton) findViewById(R.id.business_apply_submit_btn);
        nameEdit = (EditText) findViewById(R.id.business_apply_name_edit);
        phoneEdit = (EditText) findViewById(R.id.business_apply_phone_no_edit);
        addressEdit = (EditText) findViewById(R.id.business_apply_address_edit);
        businessSpinner = (Spinner) findViewById(R.id.business_apply_spin);
        contentEdit = (EditText) findViewById(R.id.business_apply_content_edit);
    }

    @Override
    public void initData() {
        setTitle("业务申请");
        getUsersBtn().setVisibility(View.VISIBLE);
        businessList = new ArrayList<BusinessApplyInfo>();
        businessNames = new ArrayList<String>();
        if (businessList != null && !businessList.isEmpty()) {
            for (int i = 0; i < businessList.size(); i++) {
                businessNames.add(businessList.get(i).getBusiName());
            }
        }
        // The adapter keeps businessNames, which showBusinessList refills later.
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, businessNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        businessSpinner.setAdapter(spinnerAdapter);
    }

    @Override
    public void submit() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> datas = new HashMap<String, Object>();

        // orgNo and consNo are sent only when an account is selected; otherwise these keys are
        // absent.
        if (JdaApplication.acctInfo != null) {
            datas.put("orgNo", JdaApplication.acctInfo.getOrgNo());
            datas.put("consNo", JdaApplication.acctInfo.getConsNo());
        }
        // The name field shows the account's masked name until the user changes it; that stands
        // for the account's own name.
        String contactName = nameEdit.getText().toString();
        if (JdaApplication.acctInfo != null && contactName.equals(JdaApplication.acctInfo.getConsName())) {
            contactName = JdaApplication.acctInfo.getTrueConsName();
        }
        datas.put("contactName", contactName);
        datas.put("contactAddr", addressEdit.getText().toString());
        if (JdaApplication.user != null) {
            datas.put("accountNo", JdaApplication.user.getAccountNo());
        }
        datas.put("serviceChan", "04");
        // Sends an empty string when no type is available.
        datas.put("businessType", getSelectedBusiType());
        datas.put("contactTel", phoneEdit.getText().toString());
        datas.put("appContent", contentEdit.getText().toString());
        paramInfo.setDATA(datas);
        // The request goes out under service id RCC122, and its reply is delivered to handler.
        paramInfo.setSERVICE_ID("RCC122");
        TaskLauncher.queryResult(this, handler, paramInfo);
    }

	@Override
	public void onSelectUser(AcctInfo selectedAccountInfo) {
		super.onSelectUser(selectedAccountInfo);
		// An account change refreshes the contact fields and reloads the type list.
		fillUserInfo();
        query();
	}

	@Override
	public void onAfterInit() {
		// Fills the form before the type list loads.
		fillUserInfo();
		query();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business_apply_submit_btn://提交申请
			submit();
			break;

		default:
			break;
		}
	}

}
