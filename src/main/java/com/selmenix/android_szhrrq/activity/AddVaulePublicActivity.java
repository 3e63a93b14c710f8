/*
 * Lists value-added information items of one sub-type for the selected city and opens
 * AddValuePublicDetailActivity for a tapped item. onBeforeInit reads the sub-type and page title
 * from intent extras. query() sends the sub-type with the city's orgNo through
 * TaskLauncher.addValue, and onListLoaded refills the list the adapter shows. Choosing another
 * city queries again.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.AddValueAdapter;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AddValueDataInfo;
import com.selmenix.android_szhrrq.domain.AddValueInfo;
import com.selmenix.android_szhrrq.domain.AddValueResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddVaulePublicActivity extends BaseFinalActivity implements
        OnItemClickListener {

    @SuppressLint("HandlerLeak")
    Handler handler = new AddValuePublicHandler(this);

    private ListView listView;
    private List<AddValueInfo> addValueList;
    private AddValueAdapter addValueAdapter;

    private String addSerSubType, pageTitle;

    /**
     * Refills addValueList in place because the adapter holds this same instance. A missing or
     * empty result clears it, so items from a previously chosen city disappear.
     */
    final void onListLoaded(AddValueResultInfo resultInfo) {
        AddValueDataInfo data = resultInfo.getDATA();
        if (data == null || data.getResult() == null || data.getResult().isEmpty()) {
            addValueList.clear();
        } else {
            List<AddValueInfo> list = data.getResult();
            addValueList.clear();
            addValueList.addAll(list);
        }

        addValueAdapter.notifyDataSetChanged();
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.add_value_public_msg_listv);
    }

    @Override
    public void initData() {
        if (CommonUtils.isNotEmpty(pageTitle)) {
            setTitle(pageTitle);
        }
        getCityLilayout().setVisibility(View.VISIBLE);
        addValueList = new ArrayList<>();
        addValueAdapter = new AddValueAdapter(getApplicationContext(), addValueList);
        listView.setAdapter(addValueAdapter);

    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_add_value_public);

    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
        // addSerSubType is sent unchanged in every query. If the extra is absent it stays null,
        // and null is put into the request map.
        addSerSubType = getIntent().getStringExtra("addSerSubType");
        pageTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void onAfterInit() {
        // Without a city no request is made, and the list stays empty until onSelectCity runs.
        if (JdaApplication.cityInfo == null) {
            ToastUtil.showToast("请选择城市！");
        } else {
            query();
        }
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onSelectCity() {
        query();
    }

    @Override
    public void query() {
        ParamInfo paramInfo = new ParamInfo();
        Map<String, Object> data = new HashMap<>();
        if (JdaApplication.cityInfo != null) {
            data.put("orgNo", JdaApplication.cityInfo.getOrgNo());
        }
        data.put("addSerType", "02");
        data.put("addSerSubType", addSerSubType);
        paramInfo.setDATA(data);
        paramInfo.setSERVICE_ID("RCC147");

        TaskLauncher.addValue(this, handler, paramInfo);

    }

    @Override
    public void submit() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is passed under the key the detail screen reads in onBeforeInit. No boolean
        // extra is set, so the detail screen shows this item directly instead of querying.
        AddValueInfo addValueInfo = (AddValueInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, AddValuePublicDetailActivity.class);
        intent.putExtra("AddValueInfo", addValueInfo);
        start_Activity(intent);
    }
}
