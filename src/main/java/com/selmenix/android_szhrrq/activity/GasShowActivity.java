/*
 * Shows unit gas statistics on two swipeable pages, a GasListFragment and a GasChartFragment, held
 * by a ViewPager. onAfterInit calls query, which starts ShowGasTask, and showGasData hands a
 * result to the chart page. Page changes go to GasShowPageChangeListener.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.FragmentTabAdapter;
import com.selmenix.android_szhrrq.domain.ShowGasDataInfo;
import com.selmenix.android_szhrrq.fragment.GasChartFragment;
import com.selmenix.android_szhrrq.fragment.GasListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单位统计
 */
public class GasShowActivity extends BaseFinalActivity {
	
	private ViewPager viewPager;
	GasListFragment statsFragment;
	private GasChartFragment detailFragment;
	private List<Fragment> fragments;
	@SuppressLint("HandlerLeak")
	Handler handler = new GasShowHandler(this);
	private final String monthFormat = "yyyyMM";
	
	@SuppressLint("SimpleDateFormat") 
	public List<Map<String, String>> buildRecentMonths(List<Map<String, String>> months) {
		if (months == null) {
			months = null;
		}
		else {
			Calendar calendar = Calendar.getInstance();		  
	        SimpleDateFormat ymFormat = new SimpleDateFormat(monthFormat);
	        String ym;
	        for (int i = 1; i < 7; i++) {
	        	calendar.add(Calendar.MONTH, -1);
	    		synchronized(ymFormat) {
	    			ym = ymFormat.format(calendar.getTime());
	    		}
	    		Map<String, String> map = new HashMap<String, String>();
	    		map.put("ym", ym);
	    		months.add(map);
	        }
		}
		
		return months;
	}
	
	/**
	 * detailFragment is null until initData has run.
	 */
	public void showGasData(ShowGasDataInfo showGasData) {
		detailFragment.showChart(showGasData);
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		viewPager = (ViewPager) findViewById(R.id.gas_show_vpager);
	}

	@Override
	public void initData() {
		setTitle("单位统计");
		statsFragment = new GasListFragment();
		detailFragment = new GasChartFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(statsFragment);
		fragments.add(detailFragment);
		
		// With two pages, a limit of 2 keeps both fragments alive, so neither page's view is torn
		// down while the other is shown.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(new FragmentTabAdapter(fragmentManager, fragments));
	}

	@Override
	public void onAfterInit() {
		// ShowGasTask reports through showGasData, which needs the fragments built in initData.
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		
	}

	@Override
	public void query() {
		new ShowGasTask(this, this).execute();
	}

	@Override
	public void refreshUI() {
		
	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_gas_show);
	}

	@Override
	public void setListener() {
		viewPager.setOnPageChangeListener(new GasShowPageChangeListener(this));
	}

	@Override
	public void submit() {
		
	}
}
