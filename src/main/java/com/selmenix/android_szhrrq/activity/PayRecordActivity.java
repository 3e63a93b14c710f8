/*
 * Lists payment records grouped by month: one inflated view per record, with a row per payment
 * inside it. query runs PayRecordTask, and showRecords rebuilds the container from the records it
 * receives and shows the first month's rows. initData creates inflater and recordList, so records
 * can only be shown after it. Without a bound user, the screen first opens AcctMessageActivity and
 * queries once that returns with an account set. Switching accounts queries again.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.RecordDetailInfo;
import com.selmenix.android_szhrrq.domain.RecordInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录
 */
public class PayRecordActivity extends BaseFinalActivity {
    /**
     * Copy of the records last shown; showRecords replaces its contents whole.
     */
    List<RecordInfo> recordList;

    //承载缴费记录的容器
    LinearLayout recordContainer;
    private LayoutInflater inflater;
    /**
     * Content layout of the first month from the latest showRecords, made visible there.
     */
    LinearLayout firstContentLayout;

    @SuppressLint("HandlerLeak")
    Handler handler = new PayRecordHandler(this);

    /**
     * Returns null for a null detail; the amount gets the 元 suffix.
     */
    private View createDetailView(RecordDetailInfo recordDetail) {
        View detailView = null;
        if (recordDetail != null) {
            detailView = inflater.inflate(R.layout.view_pay_record_detail, null);

            TextView dateTxt = (TextView) detailView.findViewById(R.id.view_pay_record_detail_date_txt);
            TextView dayTxt = (TextView) detailView.findViewById(R.id.view_pay_record_detail_day_txt);

            TextView moneyTxt = (TextView) detailView.findViewById(R.id.view_pay_record_detail_money_txt);
            TextView payWayTxt = (TextView) detailView.findViewById(R.id.view_pay_record_detail_pay_way_txt);
            TextView timeTxt = (TextView) detailView.findViewById(R.id.view_pay_record_detail_time_txt);

            // chargeTime is split on its first space and its last hyphen. For a value shaped
            // yyyy-MM-dd HH:mm:ss, dateTxt gets yyyy-MM, dayTxt gets dd, and timeTxt gets the rest
            // from the space on, with the space kept. A value without a space makes substring
            // throw.
            if (recordDetail.getChargeTime() != null) {
                String time = recordDetail.getChargeTime();
                timeTxt.setText(time.substring(time.indexOf(" ")));

                dateTxt.setText(time.substring(0, time.lastIndexOf("-")));
                dayTxt.setText(time.substring(time.lastIndexOf("-") + 1, time.indexOf(" ")));
            }
            payWayTxt.setText(recordDetail.getChargeChan());
            moneyTxt.setText(recordDetail.getChargeAmt() + "元");
        }

        return detailView;
    }

    /**
     * Builds one month: the header plus a row per detail, with the content left empty when the
     * detail list is null or empty. Each header click goes to PayRecordTabClickListener.
     */
    private View createRecordView(RecordInfo recordInfo) {
        View recordView = null;
        if (recordInfo != null) {
            recordView = inflater.inflate(R.layout.view_pay_record, null);

            TextView monthTxt = (TextView) recordView.findViewById(R.id.pay_record_record_month_txt);
            LinearLayout contentLayout = (LinearLayout) recordView.findViewById(R.id.pay_record_record_content_lilayout);

            // ym is read as the year then the month. A six-character yyyyMM value shows MM
            // followed by 月, a value of exactly four characters shows only 月, and a shorter or
            // null value leaves the header unset.
            if (recordInfo.getYm() != null && recordInfo.getYm().length() >= 4)
                monthTxt.setText(recordInfo.getYm().substring(4) + "月");

            if (recordInfo.getResult() != null && !recordInfo.getResult().isEmpty()) {
                for (RecordDetailInfo detailInfo : recordInfo.getResult()) {
                    View detailView = createDetailView(detailInfo);
                    contentLayout.addView(detailView);
                }
            }
            monthTxt.setOnClickListener(new PayRecordTabClickListener(this));
        }

        return recordView;
    }

    /**
     * A null or empty list leaves the earlier records and views in place, so a query that returns
     * nothing doesn't clear the screen. Otherwise the old views are removed before the new ones
     * are added, and only index 0 has its content forced visible.
     */
    void showRecords(List<RecordInfo> records) {
        if (records != null && !records.isEmpty()) {
            recordList.clear();
            recordList.addAll(records);
            recordContainer.removeAllViews();
            for (int viewIndex = 0; viewIndex < records.size(); viewIndex++) {
                View itemView = createRecordView(records.get(viewIndex));
                if (viewIndex == 0) {
                    firstContentLayout = (LinearLayout) itemView.findViewById(R.id.pay_record_record_content_lilayout);
                    firstContentLayout.setVisibility(View.VISIBLE);
                }
                recordContainer.addView(itemView);
            }
        }
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        recordContainer = (LinearLayout) findViewById(R.id.pay_record_all_content_lilayout);
    }

    @Override
    public void initData() {
        setTitle("缴费记录");
        inflater = LayoutInflater.from(this);
        getUsersBtn().setVisibility(View.VISIBLE);

        recordList = new ArrayList<RecordInfo>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:// 绑定用户回调
                // Runs on any result code from AcctMessageActivity. This check looks at acctInfo,
                // while onAfterInit checks user.
                if (JdaApplication.acctInfo == null) {
                    showAlerDialog("提示", "请先绑定用户！", null);
                } else {
                    query();
                }
                break;
        }
    }

    @Override
    public void onAfterInit() {
        // Request code 0 here is the one onActivityResult handles.
        if (JdaApplication.user == null) {
            ToastUtil.showToast("请先绑定用户！");
            start_ActivityForResult(new Intent(this, AcctMessageActivity.class), 0);
        } else {
            query();
        }
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {

    }

    @Override
    public void onSelectUser(AcctInfo acctInfo) {
        super.onSelectUser(acctInfo);
        // Queries again for the newly chosen account after the base class handles the switch.
        query();
    }

    @Override
    public void query() {
        new PayRecordTask(this, this).execute();
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void setContentView() {
        this.setContainerView(R.layout.activity_pay_record);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void submit() {

    }

}
