/*
 * Lists safety-check notices for the chosen city in pages of 20, with pull-to-refresh and a search
 * box. handleResult and updateAdapter refill the checkInfos list that the adapter shows, and both
 * recompute totalPages from the total count reported by the server. pageNo, totalPages and
 * canLoadMore together control paging. A page load clears canLoadMore and adds the footer, and
 * handleResult restores the flag and removes the footer. Nothing is queried at start when the
 * app-wide city info is null; a toast asks for a city instead.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.CheckInfoAdapter;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CheckInfo;
import com.selmenix.android_szhrrq.domain.CheckInfoData;
import com.selmenix.android_szhrrq.domain.CheckInfoResultInfo;
import com.selmenix.android_szhrrq.net.TaskLauncher;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.RefreshableView;

import java.util.ArrayList;
import java.util.List;

/**
 * 安检公告
 */
public class CheckNoticeActivity extends BaseFinalActivity implements View.OnClickListener{

	private RefreshableView refreshableView;
	ListView listView;
	
	List<CheckInfo> checkInfos;
	CheckInfoAdapter adapter;
	
	EditText searchEdit;
	ImageButton searchButton;
	
	View footerView;
	/**
	 * One-based page number. onSelectCity resets it to 1.
	 */
	int pageNo=1;
	final int pageSize=20;
	/**
	 * Starting value used before any result arrives. Every result that carries data overwrites it.
	 */
	int totalPages=5;
	/**
	 * False while a next-page request is pending, so repeated scroll events do not request the
	 * same page twice.
	 */
	boolean canLoadMore=true;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new CheckNoticeHandler(this);
    
    /**
     * Always empties the list first, so the result replaces the current rows. When DATA is null
     * the list stays empty and a no-result message is shown. Example: a total count of 45 gives 45
     * % 20 = 5, so 45 / 20 + 1 = 3 pages.
     */
    void updateAdapter(CheckInfoResultInfo resultInfo){
		CheckInfoData data=resultInfo.getDATA();
		checkInfos.clear();
		
		if (data!=null) {
			List<CheckInfo> tempInfos=data.getResult();
			if (tempInfos!=null&&!tempInfos.isEmpty()) {
				checkInfos.addAll(tempInfos);
			}
			// A count that divides evenly needs no extra page: 40 items give 40 / 20 = 2 pages.
			if(data.getTotalCount()%pageSize==0){
	            totalPages=data.getTotalCount()/pageSize;
	        }else{
	            totalPages=data.getTotalCount()/pageSize+1;
	        }
		}else {
			TaskLauncher.showNoResultMessage();
		}
		adapter.notifyDataSetChanged();
	}
    
    /**
     * A refresh replaces the rows. Otherwise the new page is appended after the rows already
     * loaded, which is how paging grows the list.
     */
    final void handleResult(CheckInfoResultInfo resultInfo,boolean refresh){
		CheckInfoData data=resultInfo.getDATA();
		if (refresh) {
			checkInfos.clear();
		}
		
		if (data!=null) {
			List<CheckInfo> tempInfos=data.getResult();
			if (tempInfos!=null&&!tempInfos.isEmpty()) {
				checkInfos.addAll(tempInfos);
			}
			// Same round-up as in updateAdapter: the item count is divided by 20, plus one for a
			// partial page.
			if(data.getTotalCount()%pageSize==0){
	            totalPages=data.getTotalCount()/pageSize;
	        }else{
	            totalPages=data.getTotalCount()/pageSize+1;
	        }
		}else {
			TaskLauncher.showNoResultMessage();
		}
		adapter.notifyDataSetChanged();
		
		if (refresh) {
			// Only a refresh was started from the pull gesture, so only a refresh stops its
			// indicator.
			refreshableView.finishRefreshing();
		}
		
		if (listView.getFooterViewsCount()>=0) {
			listView.removeFooterView(footerView);
		}
		// Re-arms paging so the next scroll to the bottom can request another page.
		canLoadMore=true;
	}
    
    
	/**
	 * The refresh flag is passed to the task. The dialog is turned off so paging and refreshing
	 * happen without a blocking progress dialog.
	 */
	public void loadData(boolean refresh) {
		CheckNoticePageTask request=new CheckNoticePageTask(this, this, false, refresh);
		request.setShowsDialog(false);
		request.execute();
	}
	
	private TextWatcher textWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The search button acts as a clear button, so it appears only while the box has text.
			if (!"".equals(s.toString())) {
				searchButton.setVisibility(View.VISIBLE);
			}else {
				searchButton.setVisibility(View.GONE);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	@Override
	public void initComponent(Bundle savedInstanceState) {
		refreshableView=(RefreshableView)findViewById(R.id.refreshable_view);
        listView=(ListView)findViewById(R.id.check_info_msg_listv);
        searchEdit=(EditText)findViewById(R.id.search_edit);
        searchEdit.setHint("输入安检范围关键字进行搜索");
        searchButton=(ImageButton)findViewById(R.id.search_imgbtn);
	}

	@Override
	public void initData() {
		setTitle("安检公告");
		getCityLilayout().setVisibility(View.VISIBLE);
		
		checkInfos=new ArrayList<CheckInfo>();
		footerView = getLayoutInflater().inflate(R.layout.listv_footer, null);
		adapter=new CheckInfoAdapter(this, checkInfos);
		// The footer is added before setAdapter and then removed. ListView only accepts footers
		// added later if one existed when the adapter was set, as on older Android versions.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new CheckNoticeScrollListener(this));
		listView.removeFooterView(footerView);
	}
	
	class SroceListener implements OnScrollListener{
    	 @Override
    	 public void onScrollStateChanged(AbsListView view, int scrollState) {
    		switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				// A next page is requested only when scrolling stops with the last row visible and
				// no load pending. Example: with pageNo 2 and totalPages 3, page 3 is loaded; at
				// page 3 nothing more is requested.
				if (view.getLastVisiblePosition() == view.getCount() - 1 &&canLoadMore) {
					if (view.getLastVisiblePosition() >= 1&&pageNo<totalPages) {
						// The flag is cleared before the request starts, so idle events that
						// arrive during the load do not start a second one.
						canLoadMore = false;
						listView.addFooterView(footerView);
						pageNo++;
						loadData(false);
					}
                }
				break;

			default:
				break;
			}
    	 }
    	 @Override
    	 public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
    		 
    	 }
    }
	
	@Override
	public void onAfterInit() {
		// Querying without a city is skipped, and the user is told to pick one.
		if(null==JdaApplication.cityInfo){
			ToastUtil.showToast("请选择城市！");
		}else {
			query();
		}
		
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clearing the text also hides the button, because the box is now empty.
		case R.id.search_imgbtn:
			searchEdit.setText("");
			searchButton.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	public void onSelectCity() {
		super.onSelectCity();
		// A new city starts again from the first page.
		pageNo=1;
		query();
	}


	@Override
	public void query() {
		CheckNoticeQueryTask checkNoticeQueryTask=new CheckNoticeQueryTask(this,this);
		checkNoticeQueryTask.execute();
	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_check_info);

	}

	@Override
	public void setListener() {
	      //texte事件
		searchEdit.setOnEditorActionListener(new CheckNoticeEditorActionListener(this));
		
        //输入框文本变化事件
		searchEdit.addTextChangedListener(new CheckNoticeSearchWatcher(this));
        //按钮事件
        searchButton.setOnClickListener(this);
        
        // Pull-to-refresh is handed to a listener object holding this activity, registered under
        // id 1.
        refreshableView.setOnRefreshListener(new CheckNoticeRefreshListener(this),1);
	}

	@Override
	public void submit() {

	}

}
