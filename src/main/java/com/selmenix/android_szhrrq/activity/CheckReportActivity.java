/*
 * Shows the safety-check report for one check record across three tabbed pages: summary advice,
 * check details and rectification advice. onBeforeInit reads the record from a serializable intent
 * extra, and onAfterInit starts the report request. showReport hands the returned report data,
 * together with that record, to every page fragment. The tab menu and the ViewPager are kept in
 * step by listener objects that receive this activity.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.FragmentTabAdapter;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CheckReportDataInfo;
import com.selmenix.android_szhrrq.domain.CheckReportResultInfo;
import com.selmenix.android_szhrrq.fragment.CheckDetailFragment;
import com.selmenix.android_szhrrq.fragment.DescribeSuggestFragment;
import com.selmenix.android_szhrrq.fragment.ModifySuggestFragment;
import com.selmenix.android_szhrrq.listener.CheckReportListener;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.MenuHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 安检报告
 */
public class CheckReportActivity extends BaseFinalActivity implements View.OnClickListener{

	private MenuHorizontalScrollView menuScroll;
	private ImageButton previousButton;
    private ImageButton nextButton;
    private List<Fragment> fragments;
    ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private int currentIndex=0;
	
    @SuppressLint("HandlerLeak")
	Handler handler = new CheckReportHandler(this);
	
	/**
	 * Remains null when the intent has no extras. showReport passes it on unchanged.
	 */
	CheckRecordInfo checkRecord;
    
	/**
	 * Lets listener classes in this package move the tab highlight to a page index.
	 */
	void selectTab(int index) {
		menuScroll.setTabSelection(index);
	}
	
	public void showReport(CheckReportResultInfo checkReportResultInfo) {
		CheckReportDataInfo checkReportDataInfo=checkReportResultInfo.getDATA();
		// When the report has no DATA, nothing is shown. Each fragment must implement
		// CheckReportListener, or the cast throws.
		if (checkReportDataInfo!=null) {
			for (int i = 0; i < fragments.size(); i++) {
				((CheckReportListener)fragments.get(i)).showReport(checkReportDataInfo, checkRecord);
			}
		}
		
	}
	
	@Override
	public void initComponent(Bundle savedInstanceState) {
		menuScroll=(MenuHorizontalScrollView)findViewById(R.id.menu_horiscroview);
		previousButton=(ImageButton)findViewById(R.id.previous_imgb);
		nextButton=(ImageButton)findViewById(R.id.next_imgb);
		viewPager=(ViewPager)findViewById(R.id.main_vpager);
	}

	@Override
	public void initData() {
		setTitle("安检报告");
        
        
		List<String> menuItems=new ArrayList<String>();
		menuItems.add("综述建议");
		menuItems.add("安检详情");
		menuItems.add("整改建议");
		// Labels must match the fragment order below, because tab index equals page index.
		menuScroll.setMenuItems(menuItems, previousButton, nextButton);
		
		fragments=new ArrayList<Fragment>();
		fragments.add(new DescribeSuggestFragment());
		fragments.add(new CheckDetailFragment());
		fragments.add(new ModifySuggestFragment());
		// The limit equals the page count (3), so every page fragment is kept alive when it is off
		// screen.
		viewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentTabAdapter(
        		fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);

		
	}

	@Override
	public void onAfterInit() {
		// The query runs after init, so the fragments list already exists when showReport loops
		// over it.
		query();

	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		// The record is read only when extras are present, which avoids a null dereference on a
		// bare intent.
		if (getIntent()!=null&&getIntent().getExtras()!=null) {
			checkRecord=(CheckRecordInfo) getIntent().getExtras().getSerializable(CheckRecordInfo.SER_KEY);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previous_imgb:
        	menuScroll.scrollToPrevious();
			break;
        case R.id.next_imgb:
        	menuScroll.scrollToNext();
			break;
		default:
			break;
		}
	}

	@Override
	public void query() {
		CheckReportQueryTask checkReportQueryTask=new CheckReportQueryTask(this,this);
		checkReportQueryTask.execute();
	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void setContentView() {
		this.setContainerView(R.layout.activity_check_report);

	}

	@Override
	public void setListener() {
		previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        
        viewPager.setOnPageChangeListener(new CheckReportPageChangeListener(this));
		menuScroll.setOnIndexChangeListener(new CheckReportTabListener(this));
	}

	@Override
	public void submit() {

	}

}
