/*
 * Shows the arrears of the current account and opens PayWebViewActivity with the amount to pay.
 * After init, requestPayParam starts PayParamRequestTask. onPayParamLoaded accepts a non-empty
 * parameter value and moves on to the password check in PayPasswordTask, or shows a toast when
 * none arrives. query runs PayRequestTask, and showOweInfo stores the arrears that
 * validatePayMoney and the pay click depend on. Choosing another account refreshes the labels and
 * queries again.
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
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.OweInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.EditButton;

/**
 * 缴费页面
 */
public class PayActivity extends BaseFinalActivity implements View.OnClickListener {

    //应缴金额
    private EditText payMoneyEdit;
    //缴费按钮
    private EditButton payBtn;
    //客户号
    private TextView acctNoTxt;
    // 用能地址
    private TextView addressTxt;
    //总欠费金额
    private TextView totalBalTxt;
    //余气量
    private TextView remainBalTxt;
    //违约金
    private TextView penaltyTxt;
    /**
     * Null until showOweInfo runs. validatePayMoney refuses payment while it is null, and the pay
     * click sends it on to PayWebViewActivity.
     */
    private OweInfo oweInfo;
    //缴费参数值
    String payParamValue;
    String payCode;
    @SuppressLint("HandlerLeak")
    Handler handler = new PayHandler(this);

    /**
     * Proposes totalAmt - totalBal as the amount: with totalAmt 100 and totalBal 30 the field
     * shows 70.0, and a difference of zero or less shows 0. The pay button is enabled in both
     * cases.
     */
    void showOweInfo(OweInfo oweInfo) {
        this.oweInfo = oweInfo;

        try {
            totalBalTxt.setText(CommonUtils.formatTwoDecimals(oweInfo.getTotalBal()));
            // The penalty arrives as a string and is parsed here. A value that isn't a number
            // throws, and the catch leaves the remaining labels and the amount field unchanged,
            // although oweInfo is already stored.
            this.penaltyTxt.setText(CommonUtils.formatTwoDecimals(Double.parseDouble(oweInfo.getTotalRcvblPenalty())));
            //剩余气量（余额-违约金）
            double remainBal = oweInfo.getTotalAmt() - Double.parseDouble(oweInfo.getTotalRcvblPenalty());

            // Example: totalAmt 100 with a penalty of 5 shows 95.00, assuming formatTwoDecimals
            // keeps two places as its name reads.
            this.remainBalTxt.setText(CommonUtils.formatTwoDecimals(remainBal));
            double money = oweInfo.getTotalAmt() - oweInfo.getTotalBal();
            if (money > 0) {
                // Joining a double to an empty string uses the double's default text, so 70
                // becomes 70.0.
                payMoneyEdit.setText(money + "");
                payBtn.setEnabled(true);
            } else {
                payMoneyEdit.setText("0");
                payBtn.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * An empty entry, one made before showOweInfo has the arrears, one that is not a number, or
     * one below totalAmt - totalBal, is refused: with 100 and 30, entering 50 is refused and 70 or
     * more passes.
     */
    private boolean validatePayMoney() {
        if (CommonUtils.isEmpty(payMoneyEdit.getText().toString())) {
            showAlerDialog("提示", "应缴金额不能为空", null);
            return false;
        } else if (oweInfo == null) {
            showAlerDialog("提示", "未查询到欠费信息，请稍后再试", null);
            return false;
        } else if (!payMoneyEdit.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
            showAlerDialog("提示", "应缴金额格式不正确", null);
            return false;
        } else if (oweInfo.getTotalAmt() - oweInfo.getTotalBal() > Double.parseDouble(payMoneyEdit.getText().toString())) {
            showAlerDialog("提示", "应缴金额应该大于欠费金额", null);
            return false;
        }
        return true;
    }

    /**
     * 请求缴费参数
     */
    public void requestPayParam() {
        new PayParamRequestTask(this, this).execute();
    }

    /**
     * 填充用户数据
     */
    public void updateConsInfo(AcctInfo acctInfo) {
        //客户号
        acctNoTxt.setText(acctInfo.getConsNo());
        //用能地址
        addressTxt.setText(acctInfo.getConsAddr());
    }

    /**
     * The value is stored in payParamValue before the password task starts. A null DATA or an
     * empty value ends the flow with a toast.
     */
    public void onPayParamLoaded(SystemParamResultInfo result) {
        if (result.getDATA() != null && CommonUtils.isNotEmpty(result.getDATA().getParamValue())) {
            payParamValue = result.getDATA().getParamValue();
            verifyPassword();
        } else {
            ToastUtil.showToast("暂时无法实现缴费功能！");
        }
    }

    public void verifyPassword() {
        new PayPasswordTask(this, this).execute();
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        payMoneyEdit = (EditText) findViewById(R.id.pay_should_pay_money_edit);

        acctNoTxt = (TextView) findViewById(R.id.pay_acct_no_txt);
        addressTxt = (TextView) findViewById(R.id.pay_address_txt);

        payBtn = (EditButton) findViewById(R.id.pay_pay_btn);
        totalBalTxt = (TextView) findViewById(R.id.totalBal_tv);
        remainBalTxt = (TextView) findViewById(R.id.ranqiBalTF_tv);
        penaltyTxt = (TextView) findViewById(R.id.totalRcvblPenalty_tv);
    }

    @Override
    public void initData() {
        setTitle("缴费");

        getUsersBtn().setVisibility(View.VISIBLE);

        // With no current account, the labels stay as laid out until onSelectUser supplies one.
        if (JdaApplication.acctInfo != null)
            updateConsInfo(JdaApplication.acctInfo);
    }

    @Override
    public void onAfterInit() {
        // Only the pay parameter is requested here; in this class query runs from onSelectUser.
        requestPayParam();
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_pay_btn:
                if (validatePayMoney()) {
                    Intent intent = new Intent(PayActivity.this, PayWebViewActivity.class);
                    // The raw field text goes on as payMoney after validatePayMoney has checked
                    // its format and size.
                    intent.putExtra(OweInfo.SER_KEY, oweInfo);
                    intent.putExtra("payMoney", payMoneyEdit.getText().toString());

                    start_Activity(intent);
                }
                break;
        }
    }

    @Override
    public void onSelectUser(AcctInfo acctInfo) {
        super.onSelectUser(acctInfo);
        updateConsInfo(acctInfo);
        // The labels change before the query starts, so they show the new account while its
        // arrears load.
        query();
    }


    @Override
    public void query() {
        new PayRequestTask(this, this).execute();
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void setContentView() {
        this.setContainerView(R.layout.activity_pay);
    }

    @Override
    public void setListener() {
        payBtn.setOnClickListener(this);
        // Only the amount field is bound to the pay button.
        payBtn.bindEditTexts(payMoneyEdit);
    }

    @Override
    public void submit() {

    }
}
