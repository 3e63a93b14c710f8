/*
 * Shows gas outage notices for the chosen city in a list that supports pull-to-refresh and paging.
 * query runs StopGasQueryRequest for a fresh load. loadStopGasList runs StopGasPagedRequest
 * without a dialog, for a refresh or for the next page. updateList replaces the whole list, while
 * handleResult either rebuilds it or appends a page. pageIndex, totalPages and canLoadMore are
 * package-visible so the helper classes in this package can reach them.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.StopGasAdapter;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.StopGasData;
import com.selmenix.android_szhrrq.domain.StopGasInfo;
import com.selmenix.android_szhrrq.domain.StopGasResultInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.RefreshableView;

import java.util.ArrayList;
import java.util.List;

/**
 * 停气公告页面
 */
public class StopGasNoticeActivity extends BaseFinalActivity implements View.OnClickListener {
	ListView stopGasListView;
	List<StopGasInfo> stopGasList;
	StopGasAdapter stopGasAdapter;
	EditText searchEdit;
	ImageButton searchButton;
	private RefreshableView refreshableView;
	View footerView;
	/** 页码 */
	int pageIndex = 1;
	/** 每页显示的数据数 */
	private final int pageSize = 20;
	/** 总页数 */
	int totalPages = 5;
	boolean canLoadMore = true;
	@SuppressLint("HandlerLeak")
	Handler handler = new StopGasNoticeHandler(this);
	private TextWatcher textWatcher = new StopGasSearchWatcher(this);

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		stopGasListView = (ListView) findViewById(R.id.stop_gas_info_msg_listv);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchButton = (ImageButton) findViewById(R.id.search_imgbtn);

	}

	@Override
	public void initData() {
		setTitle("停气公告");
		getCityLilayout().setVisibility(View.VISIBLE);
		stopGasList = new ArrayList<StopGasInfo>();
		footerView = getLayoutInflater().inflate(R.layout.listv_footer, null);
		stopGasAdapter = new StopGasAdapter(this, stopGasList);
		// The footer is added before setAdapter so the list wraps its adapter in a form that
		// accepts footers later. It is then removed at once, so it stays hidden until a page load
		// shows it.
		stopGasListView.addFooterView(footerView);
		stopGasListView.setAdapter(stopGasAdapter);
		stopGasListView.setOnScrollListener(new StopGasScrollListener(this));
		stopGasListView.removeFooterView(footerView);
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_stop_gas_info);
	}

	@Override
	public void setListener() {
		searchEdit.setOnEditorActionListener(new StopGasSearchActionListener(this));
		searchEdit.addTextChangedListener(textWatcher);
		searchButton.setOnClickListener(this);
		refreshableView.setOnRefreshListener(new StopGasRefreshListener(this), 0);
	}

	@Override
	public void onAfterInit() {
		// Without a city the first load is skipped and the user is asked to pick one.
		if (JdaApplication.cityInfo == null) {
			ToastUtil.showToast("请选择城市！");
		} else {
			query();
		}
	}

	@Override
	public void query() {
		new StopGasQueryRequest(this, this).execute();
	}

	@Override
	public void submit() {
	}

	@Override
	public void refreshUI() {
	}

	@Override
	public void onSelectCity() {
		Logger.logInfo("stop gas:" + JdaApplication.cityInfo);
		// A city change restarts paging from page 1.
		pageIndex = 1;
		query();
	}

	/**
	 * result must not be null, since getDATA is called on it directly. A refresh clears the list
	 * before adding rows; a next page only appends.
	 */
	final void handleResult(StopGasResultInfo result, boolean isRefresh) {
		StopGasData rtnData = result.getDATA();
		if (isRefresh) {
			stopGasList.clear();
		}
		if (rtnData != null) {
			List<StopGasInfo> tempList = rtnData.getResult();
			if (tempList != null && !tempList.isEmpty()) {
				stopGasList.addAll(tempList);
			}
			// Ceiling division of totalCount by pageSize 20: a count of 45 gives 45/20+1 = 3
			// pages, and 40 gives exactly 2.
			totalPages = rtnData.getTotalCount() % pageSize == 0 ? rtnData.getTotalCount() / pageSize : rtnData
					.getTotalCount() / pageSize + 1;
		} else {
			// A reply without DATA shows the no-result message, but the adapter, the refresh view
			// and the footer are still updated below.
			TaskLauncher.showNoResultMessage();
		}
		stopGasAdapter.notifyDataSetChanged();
		// 下拉刷新
		if (isRefresh) {
			// The pull-to-refresh animation is stopped only when this reply came from a refresh.
			refreshableView.finishRefreshing();
		}
		if (stopGasListView.getFooterViewsCount() >= 0) {
			// The loading footer is hidden after every reply.
			stopGasListView.removeFooterView(footerView);
		}
		// Reset after every reply so the next scroll can ask for another page.
		canLoadMore = true;
	}

	public void loadStopGasList(boolean isRefresh) {
		BaseRequestTask<StopGasResultInfo> task = new StopGasPagedRequest(this, this, false, isRefresh);
		// The loading dialog is off, so refresh and paging show progress only through the pull
		// header and the footer.
		task.setShowsDialog(false);
		task.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_imgbtn:
			// Clears the search text and hides the clear button itself.
			searchEdit.setText("");
			searchButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Unlike handleResult, this always clears before adding, which suits a fresh query. It leaves
	 * the refresh view, the footer and canLoadMore untouched.
	 */
	void updateList(StopGasResultInfo result) {
		StopGasData rtnData = result.getDATA();
		stopGasList.clear();
		if (rtnData != null) {
			List<StopGasInfo> tempList = rtnData.getResult();
			if (tempList != null && !tempList.isEmpty()) {
				stopGasList.addAll(tempList);
			}
			totalPages = rtnData.getTotalCount() % pageSize == 0 ? rtnData.getTotalCount() / pageSize : rtnData
					.getTotalCount() / pageSize + 1;
		} else {
			TaskLauncher.showNoResultMessage();
		}
		stopGasAdapter.notifyDataSetChanged();
	}

}
