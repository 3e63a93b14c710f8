/*
 * Shows every field of one business record handed over from the list screen. onBeforeInit reads
 * the record from the intent, initComponent binds the text views, and initData fills them, so
 * initData needs both of the others to have run first. Channel, business type and acceptance state
 * are stored as codes and are turned into display names through CodeLists tables. The other fields
 * are shown as received.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.CodeLists;
import com.selmenix.android_szhrrq.domain.BusinessInfo;

/**
 * 我的业务明细
 * 
 */
public class MyBusinessDetailActivity extends BaseFinalActivity {

	/** 申请号 */
	private TextView applyNoText;

	/** 服务渠道 */

	private TextView serviceChannelText;
	/** 业务类型 */
	private TextView businessTypeText;
	/** 申请时间 */
	private TextView applyTimeText;
	/** 联系人姓名 */
	private TextView contactNameText;
	/** 联系电话 */
	private TextView contactTelText;
	/** 联系人地址 */
	private TextView contactAddressText;
	/** 客户申请内容 */
	private TextView applyContentText;
	/** 受理状态 */
	private TextView acceptStateText;
	/** 受理意见 */
	private TextView acceptOptionText;

	/** 业务信息对象 */
	private BusinessInfo businessInfo;

	@Override
	public void initComponent(Bundle savedInstanceState) {
		applyNoText = (TextView) findViewById(R.id.my_business_detail_apply_no_txt);
		serviceChannelText = (TextView) findViewById(R.id.my_business_detail_service_channel_txt);
		businessTypeText = (TextView) findViewById(R.id.my_business_detail_busines_type_txt);
		applyTimeText = (TextView) findViewById(R.id.my_business_detail_apply_time_txt);
		contactNameText = (TextView) findViewById(R.id.my_business_detail_name_txt);
		contactTelText = (TextView) findViewById(R.id.my_business_detail_tel_txt);
		contactAddressText = (TextView) findViewById(R.id.my_business_detail_address_txt);
		applyContentText = (TextView) findViewById(R.id.my_business_detail_apply_content_txt);
		acceptStateText = (TextView) findViewById(R.id.my_business_detail_accept_state_txt);
		acceptOptionText = (TextView) findViewById(R.id.my_business_detail_accept_option_txt);
	}

	@Override
	public void initData() {
		setTitle("我的业务明细");
		// If the intent carried no record, the lookups are skipped and every view keeps its layout
		// default instead of throwing.
		if (businessInfo != null) {
			applyNoText.setText(businessInfo.getAppNo());
			// Each coded field is looked up in its own table: channel codes here, service items
			// for the type, and process statuses for the acceptance state.
			serviceChannelText.setText(CodeLists.getNameByCode(CodeLists.getChannelCodes(), businessInfo.getSrvChan()));
			businessTypeText.setText(CodeLists.getNameByCode(CodeLists.getServiceItems(), businessInfo.getBusiType()));
			applyTimeText.setText(businessInfo.getAppTime());
			contactNameText.setText(businessInfo.getContactName());
			contactTelText.setText(businessInfo.getContactTel());
			contactAddressText.setText(businessInfo.getContactAddr());
			applyContentText.setText(businessInfo.getAppContent());
			acceptStateText.setText(CodeLists.getNameByCode(CodeLists.getProcessStatuses(), businessInfo.getAcceptStat()));
			acceptOptionText.setText(businessInfo.getAcceptOpin());
		}
	}

	@Override
	public void onAfterInit() {
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		// The key must match the one used in MyBusinessActivity.onItemClick. A mismatch yields
		// null, which leaves an empty screen.
		businessInfo = (BusinessInfo) getIntent().getSerializableExtra("BusinessInfo");
	}

	@Override
	public void query() {
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_my_business_detail);
	}

	@Override
	public void setListener() {
	}

	@Override
	public void submit() {
	}

}
