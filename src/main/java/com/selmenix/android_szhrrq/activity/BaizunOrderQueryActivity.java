/*
 * Search screen for after-sales orders, with a query-type spinner filled from a string array, a
 * search field and a result list. query runs BaizunOrderQueryTask, and showOrders swaps the new
 * rows into the list the adapter shares and works out the page count. Picking a query type
 * rewrites the search hint, and changing city reruns the search.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.BaizunOrderQueryAdapter;
import com.selmenix.android_szhrrq.domain.BaizunOrderQueryDATA;
import com.selmenix.android_szhrrq.domain.BaizunOrderQueryInfo;
import com.selmenix.android_szhrrq.domain.BaizunOrderQueryResultInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PURPOSE: 百尊业务查询<br>
 */
public class BaizunOrderQueryActivity extends BaseFinalActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    Spinner typeSpinner;
    // 查询内容输入框
    EditText searchEdit;
    // 清楚输入按钮
    ImageButton searchButton;
    // 查询类型列表
    private List<String> typeNames;
    // 查询类型适配器
    private ArrayAdapter<String> typeAdapter;
    /**
     * pageNo starts at 1, pageSize is 20 rows, and pageCount holds 5 until a result sets it.
     */
    int pageNo = 1;
    private final int pageSize = 20;
    private int pageCount = 5;
    private ListView orderList;
    /**
     * Shared with orderAdapter, so it is changed in place rather than reassigned.
     */
    private List<BaizunOrderQueryInfo> orderItems;
    private BaizunOrderQueryAdapter orderAdapter;
    private TextWatcher searchWatcher = new OrderSearchWatcher(this);
    @SuppressLint("HandlerLeak")
    Handler handler = new BaizunOrderQueryHandler(this);

    /**
     * 显示查询订单
     *
     * @param result
     */
    final void showOrders(BaizunOrderQueryResultInfo result) {
        BaizunOrderQueryDATA data = result.getDATA();
        // Emptied before filling so each result replaces the last; a null DATA leaves it empty and
        // shows the no-result message.
        orderItems.clear();
        if (data != null) {
            List<BaizunOrderQueryInfo> items = data.getOrderList();
            if (items != null && !items.isEmpty()) {
                orderItems.addAll(items);
            }
            // Rounds totalCount / 20 up: 41 rows leave a remainder of 1, so 2 + 1 = 3 pages; 60
            // rows give exactly 3 pages.
            pageCount = data.getTotalCount() % pageSize == 0 ? data.getTotalCount() / pageSize : data.getTotalCount() / pageSize + 1;
        } else {
            TaskLauncher.showNoResultMessage();
        }
        // Tells the adapter that its backing list changed.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        typeSpinner = (Spinner) findViewById(R.id.baizun_order_query_type_spin);
        orderList = (ListView) findViewById(R.id.baizun_order_query_msg_listv);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.setHint("输入订单编号");
        searchButton = (ImageButton) findViewById(R.id.search_imgbtn);
    }

    @Override
    public void initData() {
        setTitle("百尊售后预约登记");
        getCityLilayout().setVisibility(View.VISIBLE);
        // 初始化类型列表
        typeNames = Arrays.asList(getResources().getStringArray(R.array.typelist));
        typeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_circle_item, typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        orderItems = new ArrayList<BaizunOrderQueryInfo>();
        orderAdapter = new BaizunOrderQueryAdapter(this, orderItems);
        orderList.setAdapter(orderAdapter);
    }

    @Override
    public void onAfterInit() {
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_imgbtn:// 清除文字
                // Clear button: empties the field and hides itself.
                this.searchEdit.setText("");
                searchButton.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The hint becomes 输入 followed by the chosen type's text.
        searchEdit.setHint("输入" + parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onSelectCity() {
        // Reruns the search after the city changes.
        super.onSelectCity();
        query();
    }

    @Override
    public void query() {
        new BaizunOrderQueryTask(this, this).execute();
    }

    @Override
    public void refreshUI() {
    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_baizun_order_query);
    }

    @Override
    public void setListener() {
        searchEdit.setOnEditorActionListener(new OrderQueryEditorListener(this));
        searchEdit.addTextChangedListener(searchWatcher);
        searchButton.setOnClickListener(this);
        typeSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void submit() {
    }

}
