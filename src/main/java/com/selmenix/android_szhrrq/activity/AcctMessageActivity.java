/*
 * Shows the accounts bound to the user, lets the user bind another one through a bottom popup
 * form, and keeps JdaApplication's current account in step with the account the query result flags
 * as default. query() starts a BindQueryTask, and updateAcctList rebuilds the rows, the header and
 * the global account fields from a BindQueryResultInfo. The bind, set-default and unbind success
 * callbacks each call query() again, so every change ends in a fresh reload. The popup's views are
 * created on its first show and kept, so validateBindInput and the city result path depend on the
 * popup having been opened once.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.AcctInfoAdapter;
import com.selmenix.android_szhrrq.adapter.AcctOperationListener;
import com.selmenix.android_szhrrq.common.CertTypes;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.BindQueryResultInfo;
import com.selmenix.android_szhrrq.domain.CertInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DisplayUtil;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class AcctMessageActivity extends BaseFinalActivity implements OnClickListener {
    @SuppressLint("HandlerLeak")
    Handler handler = new AcctMessageHandler(this);
    private LinearLayout modifyPhoneLayout, modifyPasswordLayout, bindUserLayout;
    private TextView nameTxt, acctNoTxt, addressTxt;
    SwipeListView acctListView;
    /**
     * This is the same list instance the adapter was built with in initData. It is cleared and
     * refilled in place, never replaced, so notifyDataSetChanged picks up the new rows.
     */
    List<AcctInfo> acctList;
    AcctInfoAdapter acctAdapter;
    PopupWindow bindPopup;
    private AcctOperationListener acctBindListener;
    private TextView cityTxt;
    EditText acctNoEdit, passwordEdit, certNoEdit;
    private Button bindBtn;
    Spinner certSpinner;
    private View footerView;

    private List<CertInfo> certList;
    private ArrayAdapter<CertInfo> certAdapter;

    /**
     * Rebuilds the screen from a query result: it clears the rows, shows the footer only when
     * accounts exist, fills the header from the flagged account and reconciles
     * JdaApplication.acctInfo. A null or empty DATA blanks the header and sets both global account
     * fields to null.
     */
    void updateAcctList(BindQueryResultInfo resultInfo) {
        acctList.clear();

        if (acctListView.getFooterViewsCount() >= 0) {
            // Removing first means the footer is present at most once per reload, however many
            // queries run.
            acctListView.removeFooterView(footerView);
        }

        if (resultInfo.getDATA() != null && !resultInfo.getDATA().isEmpty()) {
            acctListView.addFooterView(footerView);
            acctList.addAll(resultInfo.getDATA());
            AcctInfo defaultAcct = null;
            // If several accounts carry the "1" flag, each one overwrites the header and
            // defaultAcct in turn, so the last one wins. If none carries it, acctInfoList and the
            // name formatting are left as they were.
            for (AcctInfo a : resultInfo.getDATA()) {
                if ("1".equals(a.getIsDefaultCons())) {
                    // 强制脱敏: formatConsNames below masks consName once and keeps the real name
                    nameTxt.setText(CommonUtils.maskString(a.getConsName()));
                    acctNoTxt.setText(a.getConsNo());
                    addressTxt.setText(a.getConsAddr());
                    JdaApplication.acctInfoList = resultInfo.getDATA();
                    DisplayUtil.formatConsNames(JdaApplication.acctInfoList);
                    refreshUserBtn(a.getConsName());
                    defaultAcct = a;
                }
            }
            // If there was no current account, it adopts the default. If there was one but no
            // default now, it is set to null and the home fragment is cleared. If both exist with
            // different consNo, it is replaced. Example: current 1001 and default 1002 means it is
            // replaced and refreshed; equal consNo changes nothing.
            if (JdaApplication.acctInfo == null && defaultAcct != null) {
                JdaApplication.acctInfo = defaultAcct;
                refreshOnSelectUser(defaultAcct);
            } else if (JdaApplication.acctInfo != null && defaultAcct == null) {
                JdaApplication.acctInfo = defaultAcct;
                JdaApplication.homeFragment.clearAcctInfo();
            } else if ((JdaApplication.acctInfo != null && defaultAcct != null)
                    && (!JdaApplication.acctInfo.getConsNo().equals(defaultAcct.getConsNo()))) {
                JdaApplication.acctInfo = defaultAcct;
                refreshOnSelectUser(defaultAcct);
            }
        } else {
            nameTxt.setText("");
            acctNoTxt.setText("");
            addressTxt.setText("");
            refreshUserBtn("");
            JdaApplication.acctInfo = null;
            JdaApplication.acctInfoList = null;
        }

        acctAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the bind form only on the first call and reuses it afterwards. The city label and
     * all three inputs are reset on every show, so a reopened form never keeps earlier entries.
     */
    private void showBindPopup() {
        if (bindPopup == null) {
            View view = getLayoutInflater().inflate(R.layout.popupwindow_bind_acct, null);

            cityTxt = (TextView) view.findViewById(R.id.popupwindow_city_txt);
            acctNoEdit = (EditText) view.findViewById(R.id.popupwindow_acct_no_edit);
            passwordEdit = (EditText) view.findViewById(R.id.popupwindow_service_password_edit);
            certNoEdit = (EditText) view.findViewById(R.id.popupwindow_service_certno_edit);
            certSpinner = (Spinner) view.findViewById(R.id.popupwindow_service_cert_spin);
            // certAdapter is created in initData, so initData must have run before the popup is
            // first shown.
            certSpinner.setAdapter(certAdapter);

            bindBtn = (Button) view.findViewById(R.id.popupwindow_bind_btn);

            cityTxt.setOnClickListener(this);
            bindBtn.setOnClickListener(this);

            bindPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            bindPopup.setFocusable(true);
            // A non-null background lets the focusable popup close on an outside touch and on the
            // back key on older platform versions.
            bindPopup.setBackgroundDrawable(new BitmapDrawable());
            bindPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            bindPopup.setAnimationStyle(R.style.AnimBottom);
            bindPopup.showAtLocation((View) findViewById(R.id.acct_message),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            bindPopup.showAtLocation((View) findViewById(R.id.acct_message),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        if (JdaApplication.cityInfo != null) {
            cityTxt.setText(JdaApplication.cityInfo.getOrgNameSh());
        } else {
            cityTxt.setText("");

        }
        acctNoEdit.setText("");
        passwordEdit.setText("");
        certNoEdit.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 comes from CitySelectActivity and 1 from ModifyPhoneNOActivity, both
        // launched from onClick.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    if (JdaApplication.cityInfo != null) {
                        cityTxt.setText(JdaApplication.cityInfo.getOrgNameSh());
                    }

                    if (JdaApplication.cityInfo != null) {
                        if (JdaApplication.userStore != null)
                            JdaApplication.userStore.saveCityInfo(JdaApplication.cityInfo);
                        // Every entry in JdaApplication.activities is cast to BaseFinalActivity,
                        // so an activity of any other type registered there would throw
                        // ClassCastException. The loop keeps every open screen's city label in
                        // step with the new choice.
                        for (Activity a : JdaApplication.activities) {
                            ((BaseFinalActivity) a).getCityTextView().setText(
                                    JdaApplication.cityInfo.getOrgNameSh());
                        }
                    }

                }
                break;
            case 1:
                // After returning from the phone-number change, this screen closes itself if the
                // user is no longer logged in.
                if (!JdaApplication.loggedIn) {
                    finish();
                }
                break;

        }

    }

    public void onBindSuccess(ResultInfo resultInfo) {
        ToastUtil.showToast("绑定用户成功!");
        query();
    }

    public void onSelectSuccess(ResultInfo resultInfo) {
        ToastUtil.showToast("设置默认用户成功!");
        // Re-queries so the header and the current account follow the new default.
        query();
    }

    public void onUnbindSuccess(ResultInfo resultInfo) {
        ToastUtil.showToast("解除绑定成功!");
        // Re-queries; without a default left the current account is cleared.
        query();
    }

    public void requestSetDefault(String acctNo) {
        new AcctSetDefaultRequest(this, this, acctNo).execute();
    }

    /**
     * Checks the form in a fixed order and stops at the first problem, showing one dialog for it.
     * The order is city, account number, already-bound number, then passwordEdit and certNoEdit.
     * Returns true only when every check passes. Example: an account number equal to a consNo
     * already in acctList returns false at once, without checking the remaining fields.
     */
    public boolean validateBindInput() {
        boolean flag = false;

        if (CommonUtils.isEmpty(cityTxt.getText().toString())) {
            showAlerDialog("提示", "所属地市不能为空！", null);
        } else if (CommonUtils.isEmpty(acctNoEdit.getText().toString())) {
            showAlerDialog("提示", "用户编号不能为空！", null);
        } else {
            if (acctList != null && !acctList.isEmpty()) {
                for (AcctInfo a : acctList) {
                    if (acctNoEdit.getText().toString().equals(a.getConsNo())) {
                        showAlerDialog("提示", "该用户编号已经绑定！", null);
                        return false;
                    }
                }
            }

            if (CommonUtils.isEmpty(passwordEdit.getText().toString())) {
                showAlerDialog("提示", "用户名称不能为空！", null);
            } else if (CommonUtils.isEmpty(certNoEdit.getText().toString())) {
                showAlerDialog("提示", "证件号码不能为空！", null);
            } else {
                flag = true;
            }
        }
        return flag;
    }

    public void submitBind() {
        new AcctBindRequest(this, this).execute();
    }

    public void requestUnbind(String acctNo) {
        new AcctUnbindRequest(this, this, acctNo).execute();
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        nameTxt = (TextView) findViewById(R.id.acct_message_name_txt);
        acctNoTxt = (TextView) findViewById(R.id.acct_message_acct_no_txt);
        addressTxt = (TextView) findViewById(R.id.acct_message_address_txt);

        modifyPhoneLayout = (LinearLayout) findViewById(R.id.acct_message_modify_phone_no_lilayout);
        modifyPasswordLayout = (LinearLayout) findViewById(R.id.acct_message_modify_password_lilayout);
        bindUserLayout = (LinearLayout) findViewById(R.id.acct_message_bind_user_lilayout);

        acctListView = (SwipeListView) findViewById(R.id.acct_message_msg_listv);

    }

    @Override
    public void initData() {
        setTitle("帐户信息");

        footerView = getLayoutInflater().inflate(R.layout.listv_footer_notice, null);
        acctList = new ArrayList<AcctInfo>();
        acctAdapter = new AcctInfoAdapter(getApplicationContext(), acctList);
        // The footer is added before setAdapter and removed again below. On older platform
        // versions footers can only be added before the adapter is set, so this lets
        // updateAcctList add it back later.
        acctListView.addFooterView(footerView);
        acctListView.setAdapter(acctAdapter);

        certList = CertTypes.getCertList();
        certAdapter = new ArrayAdapter<CertInfo>(this, R.layout.spinner_item, certList);
        certAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        int length = getResources().getDisplayMetrics().widthPixels;

        acctListView.setSwipeMode(SwipeListView.SWIPE_MODE_LEFT);
        acctListView.setSwipeActionLeft(SwipeListView.SWIPE_ACTION_REVEAL);
        // Multiplying first matters in integer arithmetic. A 1080-pixel-wide screen gives 1080*4/6
        // = 720, whereas 4/6 on its own would be 0.
        acctListView.setOffsetLeft(length * 4 / 6);
        acctListView.setOffsetRight(0);
        acctListView.setAnimationTime(0);
        acctListView.setSwipeOpenOnLongPress(false);

        acctListView.removeFooterView(footerView);

    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_acct_message);

    }

    @Override
    public void setListener() {
        modifyPhoneLayout.setOnClickListener(this);
        modifyPasswordLayout.setOnClickListener(this);
        bindUserLayout.setOnClickListener(this);

        // Swipe events go to AcctMessageSwipeListener and row actions go through the adapter to
        // AcctListItemListener. setListener therefore relies on initData having already created
        // acctAdapter.
        acctListView.setSwipeListViewListener(new AcctMessageSwipeListener(this));

        acctBindListener = new AcctListItemListener(this);

        acctAdapter.setListener(acctBindListener);

    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {

    }

    @Override
    public void onAfterInit() {
        query();
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void query() {

        // Each call starts a new BindQueryTask. The first load comes from onAfterInit, and each
        // success callback above reuses it to reload.
        new BindQueryTask(this, this).execute();

    }

    @Override
    public void submit() {

    }

    @Override
    public void onClick(View v) {

        // One handler serves the three rows of this screen and also the popup's city label and
        // bind button, because showBindPopup registers this activity on those views as well.
        switch (v.getId()) {
            case R.id.acct_message_modify_phone_no_lilayout:
                start_ActivityForResult(new Intent(this, ModifyPhoneNOActivity.class), 1);

                break;
            case R.id.acct_message_modify_password_lilayout:
                start_Activity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.acct_message_bind_user_lilayout:
                showBindPopup();
                break;
            case R.id.popupwindow_city_txt:
                start_ActivityForResult(new Intent(this, CitySelectActivity.class), 0);
                break;
            case R.id.popupwindow_bind_btn:
                // The bind request is sent only when validation passes; a failed check has already
                // shown its own dialog.
                if (validateBindInput()) {
                    submitBind();
                }
                break;
            default:
                break;
        }
    }
}
