/*
 * Books the purchase of a product. The form is prefilled from the current account and from the
 * product passed in the intent, and submission runs OrderBuyBaizunRequestTask once the purchase
 * date passes validation. initData narrows the shared JdaApplication.acctInfoList to accounts of
 * the current city's organisation and keeps the original in acctList. onBackPressed puts that
 * original back, so the two steps stay paired. Switching account through onSelectUser refills
 * name, address and phone.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.CodeLists;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.BaizunProductInfo;
import com.selmenix.android_szhrrq.domain.CodeInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.DateTimePopupWindow;
import com.selmenix.android_szhrrq.widget.EditButton;
import com.selmenix.android_szhrrq.widget.PickerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 百尊预约
 */
public class OrderBuyBaizunActivity extends BaseFinalActivity implements View.OnClickListener {

    EditText nameEdit;
    EditText addressEdit;
    EditText telEdit;
    EditText buyTimeEdit; // 购买时间

    private EditText productTypeEdit;
    EditText productMsgEdit; // 需要咨询的事项说明

    private EditButton submitBtn;

    Spinner customerTypeSpinner;

    /**
     * Customer-type codes from CodeLists, shown in customerTypeSpinner through adapter.
     */
    List<CodeInfo> customerTypes;
    private ArrayAdapter<CodeInfo> adapter;

    BaizunProductInfo productInfo;
    private DateTimePopupWindow dateTimePopup;
    private String productName;

    //进入页面时的用户列表，返回时恢复
    private List<AcctInfo> acctList;


    @SuppressLint("HandlerLeak")
    Handler handler = new OrderBuyBaizunHandler(this);


    /**
     * Only the purchase date is cleared after a booking; the other fields keep their text. The
     * same six fields go to bindEditTexts again, in the order setListener uses.
     */
    final void onBookSuccess(ResultInfo info) {
        ToastUtil.showToast("预约成功");
        buyTimeEdit.setText("");
        submitBtn.bindEditTexts(nameEdit, addressEdit, telEdit, buyTimeEdit,
                productTypeEdit, productMsgEdit);
    }

    /**
     * Compares whole days: an empty date passes, today or a later day passes, and an earlier day
     * shows the alert and blocks submit in onClick.
     */
    private boolean validateBuyTime() {
        //当前的时间 的文件格式 yyyy-MM-dd
        if (CommonUtils.isNotEmpty(buyTimeEdit.getText().toString())
                && DateUtils.compareDates(buyTimeEdit.getText().toString(), DateUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd") < 0) {
            showAlerDialog("提示", "购买时间要晚当前时间！", null);
            return false;
        }

        return true;
    }

    /**
     * Built once with a year-month-day picker and reused. Each call reopens it at the current
     * date, and picks go to OrderBuyBaizunDateListener.
     */
    @SuppressLint("SimpleDateFormat")
    public void showDatePicker() {
        if (dateTimePopup == null) {
            dateTimePopup = new DateTimePopupWindow(OrderBuyBaizunActivity.this, PickerType.YEAR_MONTH_DAY);
            dateTimePopup.setOnDateSetListener(new OrderBuyBaizunDateListener(this));
        }
        dateTimePopup.showAtDate(findViewById(R.id.content_lilayout), Gravity.BOTTOM, 0, 0, new Date());
    }

    //填充客户资料信息
    public void fillConsInfo(){
        // Name and address come from the selected account, but the phone comes from
        // JdaApplication.user, so user has to be set whenever acctInfo is. With no acctInfo, all
        // three fields keep their text.
        if(JdaApplication.acctInfo!=null){
            nameEdit.setText(JdaApplication.acctInfo.getTrueConsName());
            addressEdit.setText(JdaApplication.acctInfo.getConsAddr());
            telEdit.setText(JdaApplication.user.getMobile());
        }

    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        nameEdit = (EditText) findViewById(R.id.order_buy_baizun_name_edit);
        addressEdit = (EditText) findViewById(R.id.order_buy_baizun_address_edit);
        telEdit = (EditText) findViewById(R.id.order_buy_baizun_tel_edit);
        customerTypeSpinner = (Spinner) findViewById(R.id.order_buy_baizun_customer_type_edit);
        buyTimeEdit = (EditText) findViewById(R.id.order_buy_baizun_buy_time_edit);

        productTypeEdit = (EditText) findViewById(R.id.order_buy_baizun_buy_product_type_edit);
        productMsgEdit = (EditText) findViewById(R.id.order_buy_baizun_product_msg_edit);

        submitBtn = (EditButton) findViewById(R.id.order_buy_baizun_submit_btn);
    }


    @Override
    public void initData() {
        setTitle("预约购买百尊产品");
        // The unfiltered list is saved before anything replaces the shared one, so onBackPressed
        // can restore it.
        acctList=JdaApplication.acctInfoList;
        if(JdaApplication.acctInfoList!=null&&!JdaApplication.acctInfoList.isEmpty()){
            if(JdaApplication.cityInfo!=null&&JdaApplication.cityInfo.getOrgNo()!=null){
                //不等于空 把当前城市之外的用户都删除掉
                List<AcctInfo> tempList=new ArrayList<AcctInfo>();
                // Example: of three accounts, two carry the city's orgNo, so the shared list
                // becomes those two. If none match, or there is no city orgNo, the shared list
                // stays whole, the switch button is not made visible here and nothing is
                // prefilled.
                for (AcctInfo info:JdaApplication.acctInfoList){
                    if(JdaApplication.cityInfo.getOrgNo().equals(info.getOrgNo())){
                        tempList.add(info);
                    }
                }
                if(!tempList.isEmpty()){
                    JdaApplication.acctInfoList=tempList;
                    //显示切换按钮
                    getUsersBtn().setVisibility(View.VISIBLE);
                    fillConsInfo();
                }
            }
        }

        customerTypes=CodeLists.getCustomerTypes();
        adapter = new ArrayAdapter<CodeInfo>(this, R.layout.spinner_item, customerTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customerTypeSpinner.setAdapter(adapter);

        // A missing productInfo leaves both product fields empty. A missing productName still
        // appears in the message as the word null, because string concatenation turns null into
        // that text.
        if (productInfo != null) {
            productTypeEdit.setText(productInfo.getProdModel());
            productMsgEdit.setText("意向购买的百尊产品信息为："
                    + "产品类型：" + productInfo.getProdModel()
                    + "；产品名称：" + productName);
        }
    }

    @Override
    public void onBackPressed() {
        //返回时把用户切换掉
        JdaApplication.acctInfoList=acctList;
        // The shared list is restored before the base class handles the back press, so the city
        // filter ends with this screen.
        super.onBackPressed();
    }

    @Override
    public void onSelectUser(AcctInfo acctInfo) {
        super.onSelectUser(acctInfo);
        // fillConsInfo runs after super.onSelectUser and reads JdaApplication.acctInfo, not the
        // argument.
        fillConsInfo();
    }

    @Override
    public void onAfterInit() {
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
        // Either extra may be absent; initData checks productInfo for null before using both.
        productInfo = (BaizunProductInfo) getIntent().getSerializableExtra("BaizunProductInfo");
        productName = getIntent().getStringExtra("productName");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_buy_baizun_buy_time_edit:
                showDatePicker();
                break;
            case R.id.order_buy_baizun_submit_btn:
                if (validateBuyTime())
                    submit();
                break;
        }
    }

    @Override
    public void query() {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void setContentView() {
        this.setContainerView(R.layout.activity_order_buy_baizun);
    }

    @Override
    public void setListener() {
        submitBtn.setOnClickListener(this);
        // The six bound fields match onBookSuccess; the spinner is not among them.
        submitBtn.bindEditTexts(nameEdit, addressEdit, telEdit, buyTimeEdit, productTypeEdit, productMsgEdit);

        buyTimeEdit.setOnClickListener(this);
    }

    @Override
    public void submit() {
        new OrderBuyBaizunRequestTask(this, this).execute();
    }

}
