/*
 * Collects an after-sales appointment (contact name, phone, address, type, contact time and notes)
 * and hands submission to OrderBookRequestTask. The BaizunOrderQueryInfo read from the launching
 * intent decides how the contact fields get filled. A percenConsNo starts a user-data query, and
 * applyUserResult passes the first consumer of such a result to fillUserInfo. A custNo exposes a
 * button that picks a user in SelectUserActivity, and neither value exposes an address picker
 * instead. The contact time must not be earlier than now before submit runs.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.CodeLists;
import com.selmenix.android_szhrrq.domain.BaizunOrderQueryInfo;
import com.selmenix.android_szhrrq.domain.BaizunUserDATA;
import com.selmenix.android_szhrrq.domain.BaizunUserInfo;
import com.selmenix.android_szhrrq.domain.BaizunUserResultInfo;
import com.selmenix.android_szhrrq.domain.CodeInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.widget.DateTimePopupWindow;
import com.selmenix.android_szhrrq.widget.EditButton;
import com.selmenix.android_szhrrq.widget.PickerType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后预约登记
 */
public class OrderBookActivity extends BaseFinalActivity implements View.OnClickListener {
    
    /**
     * Private, unlike the other edit fields, which are package-private so other classes in the
     * package can reach them; initData fills it with the type string from the intent.
     */
    private EditText typeEdit;
    EditText nameEdit;
    EditText telEdit;
    EditText timeEdit; // 联系时间
    EditText addressEdit;
    EditText instructionEdit; // 主要说明

    private EditButton submitBtn;
    private Button addUserBtn;
    private Button addAddressBtn;

    private DateTimePopupWindow dateTimePopup;

    BaizunUserInfo baizunUserInfo;
    BaizunOrderQueryInfo queryInfo;
    String provId;// 省级区域id
    String cityId;// 市级区域id
    String countId; // 县级区域id
    String streetId;// 镇级区域id
    String villageId;// 村级区域id
    /**
     * Set from the intent extra "type" in onBeforeInit and shown in typeEdit by initData, so
     * onBeforeInit has to run before initData.
     */
    String type;// 预约类型

    /**
     * The Handler that query hands to TaskLauncher.queryBaizunUser together with the request.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new OrderBookHandler(this);

    /**
     * Maps a display name to its code through CodeLists.getCodeByName over the order-type list.
     * The list is cleared after the lookup, and only the code string is returned.
     */
    String getOrderTypeCode(String typeName) {
        List<CodeInfo> list = CodeLists.getOrderTypes();
        String code = CodeLists.getCodeByName(list, typeName);

        list.clear();
        return code;
    }

    /**
     * Uses only the first entry of DATA's consList; a null DATA, a null list or an empty list
     * leaves the form untouched.
     */
    void applyUserResult(BaizunUserResultInfo result) {
        BaizunUserDATA data = result.getDATA();

        if (data != null && data.getConsList() != null && !data.getConsList().isEmpty())
            fillUserInfo(data.getConsList().get(0));
    }

    /**
     * Compares to the second. An empty time passes, and a time equal to or after the current
     * moment passes. Only an earlier one raises the alert and returns false, which stops submit in
     * onClick.
     */
    private boolean validateTime() {
        if (CommonUtils.isNotEmpty(timeEdit.getText().toString()) &&
                DateUtils.compareDates(timeEdit.getText().toString(), DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss") < 0) {
            showAlerDialog("提示", "联系时间要晚当前时间！", null);
            return false;
        }

        return true;
    }

    /**
     * The popup is built once, with the full date-and-time picker, and reused. Each call reopens
     * it at the bottom of content_lilayout at the current date, and picks go to
     * OrderBookDateListener.
     */
    @SuppressLint("SimpleDateFormat")
    public void showTimePicker() {
        if (dateTimePopup == null) {
            dateTimePopup = new DateTimePopupWindow(OrderBookActivity.this, PickerType.ALL);
            dateTimePopup.setOnDateSetListener(new OrderBookDateListener(this));
        }
        dateTimePopup.showAtDate(findViewById(R.id.content_lilayout), Gravity.BOTTOM, 0, 0, new Date());
    }

    /**
     * Copies each non-empty name, phone and address into its field and disables that field so the
     * looked-up value can't be edited. An empty value leaves its field as it was and still
     * editable, and a null info does nothing.
     */
    public void fillUserInfo(BaizunUserInfo info) {
        if (info != null) {
            if (CommonUtils.isNotEmpty(info.getConsName())) {
                this.nameEdit.setText(info.getConsName());
                nameEdit.setEnabled(false);
            }

            if (CommonUtils.isNotEmpty(info.getConsTel())) {
                this.telEdit.setText(info.getConsTel());
                telEdit.setEnabled(false);
            }

            if (CommonUtils.isNotEmpty(info.getConsAddr())) {
                this.addressEdit.setText(info.getConsAddr());
                addressEdit.setEnabled(false);
            }
        }
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        nameEdit = (EditText) findViewById(R.id.order_book_name_edit);
        telEdit = (EditText) findViewById(R.id.order_book_tel_edit);
        addressEdit = (EditText) findViewById(R.id.order_book_address_edit);
        typeEdit = (EditText) findViewById(R.id.order_book_type_edit);
        timeEdit = (EditText) findViewById(R.id.order_book_time_edit);
        instructionEdit = (EditText) findViewById(R.id.order_book_instruction_edit);

        submitBtn = (EditButton) findViewById(R.id.order_book_submit_btn);
        addUserBtn = (Button) findViewById(R.id.order_book_add_user_btn);
        addAddressBtn = (Button) findViewById(R.id.order_book_add_address_btn);
    }

    @Override
    public void initData() {
        setTitle("售后预约登记");
        typeEdit.setText(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match onClick: 0 comes back from SelectUserActivity and 1 from
        // AddressSelectActivity. Any result other than RESULT_OK changes nothing.
        switch (requestCode) {
            case 0:// 查询更多用户
                if (resultCode == RESULT_OK) {
                    baizunUserInfo = (BaizunUserInfo) data.getSerializableExtra("BaizunUserInfo");
                    fillUserInfo(baizunUserInfo);
                }
                break;
            case 1:// 选择地址
                if (resultCode == RESULT_OK) {
                    provId = data.getStringExtra("provId");
                    cityId = data.getStringExtra("cityId");
                    countId = data.getStringExtra("countId");
                    streetId = data.getStringExtra("streetId");
                    villageId = data.getStringExtra("villageId");
                    // The region ids above are kept only in fields; the visible text comes from
                    // the separate "address" extra.
                    this.addressEdit.setText(new StringBuilder().append(data.getStringExtra("address")));
                }
                break;
        }

    }

    @Override
    public void onAfterInit() {
        // One branch at most runs, checked in order. With percenConsNo set, whatever custNo holds,
        // the query starts at once. With only custNo set, the add-user button appears, and with
        // both empty the address button appears. A null queryInfo shows neither button and sends
        // no query.
        if (queryInfo != null && CommonUtils.isNotEmpty(queryInfo.getPercenConsNo())) {
            query();
        } else if (queryInfo != null && CommonUtils.isNotEmpty(queryInfo.getCustNo())) {
            addUserBtn.setVisibility(View.VISIBLE);
        } else if (queryInfo != null && CommonUtils.isEmpty(queryInfo.getPercenConsNo()) && CommonUtils.isEmpty(queryInfo.getCustNo())) {
            addAddressBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
        queryInfo = (BaizunOrderQueryInfo) getIntent().getSerializableExtra(BaizunOrderQueryInfo.SER_KEY);
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_book_add_user_btn:
                // Repeats onAfterInit's custNo check, so the click does nothing unless there is a
                // customer number to search within.
                if (queryInfo != null && CommonUtils.isNotEmpty(queryInfo.getCustNo())) {
                    Intent intent = new Intent(OrderBookActivity.this, SelectUserActivity.class);
                    intent.putExtra("custNo", queryInfo.getCustNo());

                    start_ActivityForResult(intent, 0);
                }
                break;
            case R.id.order_book_add_address_btn:
                Intent intent = new Intent(OrderBookActivity.this, AddressSelectActivity.class);
                start_ActivityForResult(intent, 1);
                break;
            case R.id.order_book_time_edit:
                showTimePicker();
                break;
            case R.id.order_book_submit_btn:
                // submit runs only when the contact time is empty or not in the past.
                if (validateTime())
                    submit();
                break;
        }
    }

    @Override
    public void query() {
        ParamInfo request = new ParamInfo();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // With no queryInfo the request still goes out, carrying an empty DATA map.
        if (queryInfo != null) {
            dataMap.put("percenConsNo", queryInfo.getPercenConsNo());
        }

        request.setDATA(dataMap);
        // 查询用户资料信息
        request.setSERVICE_ID("RCC155");

        TaskLauncher.queryBaizunUser(this, handler, request);
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void setContentView() {
        this.setContainerView(R.layout.activity_order_book);
    }

    @Override
    public void setListener() {
        submitBtn.setOnClickListener(this);
        // instructionEdit is the only input field not passed to bindEditTexts.
        submitBtn.bindEditTexts(nameEdit, telEdit, addressEdit, typeEdit, timeEdit);

        addUserBtn.setOnClickListener(this);
        addAddressBtn.setOnClickListener(this);
        timeEdit.setOnClickListener(this);
    }

    @Override
    public void submit() {
        // Passes this activity in both constructor slots of the task.
        new OrderBookRequestTask(this, this).execute();
    }
}
