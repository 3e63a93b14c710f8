/*
 * Search screen for after-sales booking records, with a query-type spinner filled from a string
 * array, an order-type spinner filled from CodeLists, a search field and a result list. query runs
 * BaizunOrderBookRequestTask, and showOrderBook refills the one list the adapter shares, then
 * works out the page count. Choosing a query type changes the search hint, and changing city
 * reruns the query.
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
import com.selmenix.android_szhrrq.adapter.BaizunOrderBookAdapter;
import com.selmenix.android_szhrrq.common.CodeLists;
import com.selmenix.android_szhrrq.domain.BaizunOrderBookDATA;
import com.selmenix.android_szhrrq.domain.BaizunOrderBookInfo;
import com.selmenix.android_szhrrq.domain.BaizunOrderBookResultInfo;
import com.selmenix.android_szhrrq.domain.CodeInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PURPOSE: 百尊订单预约查询<br>
 */
public class BaizunOrderBookQueryActivity extends BaseFinalActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    Spinner typeSpinner;
    Spinner orderTypeSpinner;
    // 查询内容输入框
    EditText searchEdit;
    // 清楚输入按钮
    ImageButton searchButton;
    // 查询类型列表
    private List<String> typeNames;
    // 订单类型列表
    List<CodeInfo> codeInfos;
    // 查询类型适配器
    private ArrayAdapter<String> typeAdapter;
    // 订单类型适配器
    private ArrayAdapter<CodeInfo> codeAdapter;
    /**
     * pageNo starts at 1, pageSize fixes 20 rows per page, and pageCount holds 5 until a result
     * replaces it.
     */
    int pageNo = 1;
    private final int pageSize = 20;
    private int pageCount = 5;
    private ListView bookList;
    /**
     * The same list object the adapter was built on; it is cleared and refilled, never replaced,
     * so the adapter keeps seeing it.
     */
    private List<BaizunOrderBookInfo> bookItems;
    private BaizunOrderBookAdapter bookAdapter;
    private TextWatcher searchWatcher = new BookSearchWatcher(this);
    @SuppressLint("HandlerLeak")
    Handler handler = new BaizunOrderBookHandler(this);

    /**
     * 显示查询订单
     *
     * @param result
     */
    final void showOrderBook(BaizunOrderBookResultInfo result) {
        BaizunOrderBookDATA data = result.getDATA();
        // Cleared first so rows from the previous search never mix with this one; a null DATA
        // leaves the list empty and shows the no-result message.
        bookItems.clear();
        if (data != null) {
            List<BaizunOrderBookInfo> items = data.getOrderList();
            if (items != null && !items.isEmpty()) {
                bookItems.addAll(items);
            }
            // Ceiling of totalCount / pageSize: 45 gives 45 % 20 = 5, so 2 + 1 = 3 pages; 40 gives
            // 2 pages; 0 gives 0.
            pageCount = data.getTotalCount() % pageSize == 0 ? data.getTotalCount() / pageSize : data.getTotalCount() / pageSize + 1;
        } else {
            TaskLauncher.showNoResultMessage();
        }
        // Needed because the list was changed in place rather than handed to a new adapter.
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        typeSpinner = (Spinner) findViewById(R.id.baizun_order_book_query_type_spin);
        orderTypeSpinner = (Spinner) findViewById(R.id.baizun_order_book_query_order_type_spin);
        bookList = (ListView) findViewById(R.id.baizun_order_book_query_msg_listv);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        // Starting hint; onItemSelected replaces it once a query type is chosen.
        searchEdit.setHint("输入订单编号");
        searchButton = (ImageButton) findViewById(R.id.search_imgbtn);
    }

    @Override
    public void initData() {
        setTitle("百尊售后预约登记查询");
        getCityLilayout().setVisibility(View.VISIBLE);
        // 初始化类型列表
        typeNames = Arrays.asList(getResources().getStringArray(R.array.typelist));
        typeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_circle_item, typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        // 初始化订单类型列表
        codeInfos = CodeLists.getOrderTypes();
        codeAdapter = new ArrayAdapter<CodeInfo>(this, R.layout.spinner_circle_item, codeInfos);
        codeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderTypeSpinner.setAdapter(codeAdapter);

        bookItems = new ArrayList<BaizunOrderBookInfo>();
        bookAdapter = new BaizunOrderBookAdapter(this, bookItems);
        bookList.setAdapter(bookAdapter);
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
                // Empties the search field and hides the clear button itself.
                this.searchEdit.setText("");
                searchButton.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The hint follows the picked query type, so an entry shown as X gives the hint 输入X.
        searchEdit.setHint("输入" + parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onSelectCity() {
        // Changing city reruns the search for the new city.
        super.onSelectCity();
        query();
    }

    @Override
    public void query() {
        new BaizunOrderBookRequestTask(this, this).execute();
    }

    @Override
    public void refreshUI() {
    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_baizun_order_book_query);
    }

    @Override
    public void setListener() {
        searchEdit.setOnEditorActionListener(new BaizunOrderBookEditorListener(this));
        searchEdit.addTextChangedListener(searchWatcher);
        searchButton.setOnClickListener(this);
        // The query-type spinner reports its selections here so the hint can follow it.
        typeSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void submit() {
    }

}
