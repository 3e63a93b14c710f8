/*
 * Lists customer users for selection and hands the chosen one back to the caller. onAfterInit
 * sends one query with service id RCC155 through TaskLauncher with this activity's handler,
 * filtered by custNo when the intent carries it. updateUsers refills the users list that the
 * adapter shares. Tapping a row returns that user as the result and closes the screen.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.AddressAdapter;
import com.selmenix.android_szhrrq.domain.BaizunUserDATA;
import com.selmenix.android_szhrrq.domain.BaizunUserInfo;
import com.selmenix.android_szhrrq.domain.BaizunUserResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectUserActivity extends BaseFinalActivity implements
		AdapterView.OnItemClickListener {
	// 页面控件
	private ListView listView;

	// 适配器
	private AddressAdapter userAdapter;

	// 数据
	private List<BaizunUserInfo> users;
	private String custNo;

	@SuppressLint("HandlerLeak")
	Handler handler = new SelectUserHandler(this);

	@Override
	public void setContentView() {
		super.setContainerView(R.layout.activity_select_user);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		// May be null, in which case the query condition map is sent empty.
		custNo = this.getIntent().getStringExtra("custNo");
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		listView = (ListView) this.findViewById(R.id.select_msg_listv);
	}

	@Override
	public void initData() {
		this.setTitle("选择用户");

		users = new ArrayList<BaizunUserInfo>();
		// The adapter holds this same list, so updateUsers changes it in place rather than
		// replacing it.
		userAdapter = new AddressAdapter(this, users);
		listView.setAdapter(userAdapter);
	}

	@Override
	public void onAfterInit() {
		ParamInfo param = new ParamInfo();
		Map<String, Object> condition = new HashMap<String, Object>();
		if (custNo != null) {
			condition.put("custNo", custNo);
		}

		param.setDATA(condition);
		param.setSERVICE_ID("RCC155");

		TaskLauncher.queryBaizunUser(this, handler, param);
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(this);
	}

	@Override
	public void query() {

	}

	@Override
	public void submit() {

	}

	@Override
	public void refreshUI() {
	}

	final void updateUsers(BaizunUserResultInfo result) {
		// result must be non-null. The list is cleared first, so a response without consList shows
		// an empty list instead of the earlier rows.
		users.clear();
		BaizunUserDATA data = result.getDATA();
		if(data != null && data.getConsList() != null && !data.getConsList().isEmpty()){
			users.addAll(data.getConsList());
		}
		
		userAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BaizunUserInfo info = (BaizunUserInfo) parent
				.getItemAtPosition(position);
		
		Intent data = new Intent();
		// The caller reads the pick from the "BaizunUserInfo" extra with RESULT_OK.
		data.putExtra("BaizunUserInfo", info);
		setResult(RESULT_OK, data);
		
		this.finish();
	}
}
