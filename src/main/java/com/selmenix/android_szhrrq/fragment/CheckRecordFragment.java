/*
 * Lists the account's safety check records and lets the user tick two or three of them to compare.
 * loadData and onAcctInfoChanged start a CheckRecordTask that posts its outcome to handler, and
 * CheckRecordHandler then calls showRecords or shows an error dialog. Ticks are shown by an image
 * in each row, and selectedItems records them by list position. showRecords resets both,
 * onItemClick toggles them, and startCompare joins the ticked records' secuAppNO values for
 * CheckResultCompareActivity.
 */
package com.selmenix.android_szhrrq.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.activity.CheckActivity;
import com.selmenix.android_szhrrq.activity.CheckResultCompareActivity;
import com.selmenix.android_szhrrq.adapter.CheckRecordAdapter;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.CheckRecordDataInfo;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CheckRecordResultInfo;
import com.selmenix.android_szhrrq.listener.AcctInfoListener;
import com.selmenix.android_szhrrq.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: CheckRecordFragment
 * @Description: 显示安检记录列表的fragment类
 * 
 */
@SuppressLint("InflateParams")
public class CheckRecordFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, AcctInfoListener {

    private CheckRecordAdapter adapter;
    private ListView listView;
    private Button compareButton;
    private View footerView;
    private TextView footerNotice;
    /**
     * Owned by this fragment and passed to CheckRecordAdapter once; showRecords refills it in
     * place.
     */
    private List<CheckRecordInfo> records;

    /**
     * Set to the current time in initContent; CheckRecordTask reads it to build the month range of
     * its request.
     */
    Date queryDate;
    private final String monthPattern = "yyyy-MM";
    /**
     * Maps a list position to whether its tick is shown; an entry set to false stays in the map.
     */
    private Map<Integer, Boolean> selectedItems = new HashMap<Integer, Boolean>();

    /**
     * CheckRecordHandler uses Handler's no-argument constructor, so messages run on the looper of
     * the thread that built this fragment.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new CheckRecordHandler(this);

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_check_record, null);
    }

    @Override
    public void initContent() {
        queryDate = new Date();
        records = new ArrayList<CheckRecordInfo>();
        adapter = new CheckRecordAdapter(getActivity(), records);
        // 设置底部提示
        listView.addFooterView(footerView);
        // The footer is added just before setAdapter and removed right after, so the list wraps
        // its adapter to support footers from the start. showRecords can then add the footer
        // later; on older platform releases a footer added after setAdapter is otherwise refused.
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);
    }

    @Override
    public void readArguments(Bundle args) {

    }

    @Override
    public void findViews(View container) {
        listView = (ListView) container
                .findViewById(R.id.check_record_msg_listv);
        compareButton = (Button) container
                .findViewById(R.id.check_record_compare_btn);
        // Inflated here, before initContent uses it, with no parent because the ListView attaches
        // it itself.
        footerView = getActivity().getLayoutInflater().inflate(
                R.layout.listv_footer_notice, null);
        footerNotice = (TextView) footerView
                .findViewById(R.id.footer_notice_txt);
        footerNotice.setText("点击单项可以安检报告对比");
    }

    /*
     * @see
     * com.selmenix.android_szhrrq.listener.AcctInfoListener#onAcctInfoChanged(com
     * .selmenix.android_szhrrq.domain.AcctInfo)
     */
    @Override
    public void onAcctInfoChanged(AcctInfo acctInfo) {
        // The request uses JdaApplication.acctInfo, so an account change fetches records again.
        requestRecords();
    }

    public void showRecords(CheckRecordResultInfo recordResult) {
        records.clear();
        CheckRecordDataInfo recordData = recordResult.getDATA();
        if (recordData != null) {
            List<CheckRecordInfo> secuRecords = recordData.getSecuRecord();
            if (secuRecords != null) {
                records.addAll(secuRecords);
            }
        }
        // The new records start unticked: the positions ticked before belong to the old ones.
        selectedItems.clear();
        compareButton.setVisibility(View.GONE);
        // Tick state lives only in the row views, so visible rows are reset by hand; the footer
        // row has no tick image, which is why a null lookup is skipped.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View tick = listView.getChildAt(i).findViewById(R.id.item_check_record_tick_imgv);
            if (tick != null) {
                tick.setVisibility(View.GONE);
            }
        }
        // 如果数据为空，则取消底部提示
        if (records.isEmpty()) {
            listView.removeFooterView(footerView);
        } else if (listView.getFooterViewsCount() == 0) {
            // The notice is not a record, so it is added as a row that cannot be tapped.
            listView.addFooterView(footerView, null, false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindListeners() {
        listView.setOnItemClickListener(this);
        compareButton.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        requestRecords();
    }

    public void requestRecords() {
        // Each call starts a new task; its result reaches showRecords through handler.
        new CheckRecordTask(this, getActivity()).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.check_record_compare_btn:
            startCompare();
            break;
        default:
            break;
        }
    }

    /*
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android
     * .widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The tick image's visibility decides the toggle; the footer is added as not selectable,
        // so taps on it do not arrive here.
        ImageView imageView = (ImageView) view
                .findViewById(R.id.item_check_record_tick_imgv);
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.GONE);
            selectedItems.put(position, false);
        } else {
            imageView.setVisibility(View.VISIBLE);
            selectedItems.put(position, true);
        }
        // 统计选中数量
        int count = 0;
        // Counts only true entries: ticking rows 0, 2 and 4 and then unticking 2 leaves {0=true,
        // 2=false, 4=true}, a count of 2, which shows the button.
        for (Map.Entry<Integer, Boolean> entry : selectedItems.entrySet()) {
            if (entry.getValue() != null && entry.getValue()) {
                count++;
            }
        }
        // 选中数量在2到3则显示“对比”按钮
        if (count >= 2 && count <= 3) {
            compareButton.setVisibility(View.VISIBLE);
        } else {
            compareButton.setVisibility(View.GONE);
        }
    }

    private void startCompare() {
        // Joins the ticked records' secuAppNO values with commas in the map's iteration order.
        // Positions past the end of records are skipped, as are numbers that
        // CommonUtils.isNotEmpty rejects.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<Integer, Boolean> entry : selectedItems.entrySet()) {
            int position = entry.getKey();
            if (position < records.size() && entry.getValue()
                    && CommonUtils.isNotEmpty(records.get(position).getSecuAppNO())) {
                builder.append(records.get(position).getSecuAppNO()).append(",");
            }
        }
        // Drops the trailing comma, so "A1,B2," becomes "A1,B2".
        if (CommonUtils.isNotEmpty(builder.toString())) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // The host activity is cast to CheckActivity below, so this fragment must be hosted by
        // one.
        Intent intent = new Intent(getActivity(), CheckResultCompareActivity.class);
        intent.putExtra("secuAppNo", builder.toString());
        ((CheckActivity) getActivity()).start_Activity(intent);
    }
}
