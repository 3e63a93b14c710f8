/*
 * Lets the user pick a city from a list sorted by CityInfoComparator, with an alphabet bar for
 * quick jumps and a search box. initData binds an empty list to the adapter and the bar. When
 * cities arrive, handleResult appends them and updateList sorts them, then builds a fresh adapter
 * and re-binds the bar. Text changes, item clicks and touches go to listener objects that receive
 * this activity. The clear button restores the full list.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.CityAdapter;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.domain.CityInfoComparator;
import com.selmenix.android_szhrrq.domain.CityInfoResultInfo;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySelectActivity extends BaseFinalActivity implements View.OnClickListener{

	private QuickAlphabeticBar alphabeticBar;
	
	ListView listView;
	List<CityInfo> cities;
	List<CityInfo> filteredCities;
	CityAdapter adapter;
	
	EditText searchEdit;
	ImageButton searchButton;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new CitySelectHandler(this);
    
    /**
     * Results are appended without clearing, so each repeated query adds its cities again. A null
     * or empty result leaves the list and the adapter unchanged.
     */
    final void handleResult(CityInfoResultInfo resultInfo){
		List<CityInfo> tempCityInfos=resultInfo.getDATA();
		if (tempCityInfos!=null&&!tempCityInfos.isEmpty()) {
			cities.addAll(tempCityInfos);
			updateList();
		}
	}
    @SuppressWarnings("unchecked")
	public void updateList() {  
        CityInfoComparator pinyinComparator=new CityInfoComparator();
        Collections.sort(cities, pinyinComparator);  
        adapter = new CityAdapter(this,cities,true);  
        listView.setAdapter(adapter);  
        alphabeticBar.bindActivity(this);
        alphabeticBar.setup(cities,this,listView,searchEdit); 

    } 
	
	private TextWatcher textWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The button only clears the search, so it appears only while the box has text.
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
		alphabeticBar = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);
		listView=(ListView)findViewById(R.id.person_list);
        searchEdit=(EditText)findViewById(R.id.search_edit);
        searchButton=(ImageButton)findViewById(R.id.search_imgbtn);
	}

	@Override
	public void initData() {
		setTitle("地区选择");
		// The users button is hidden because this screen picks a city, not a user.
		getUsersBtn().setVisibility(View.GONE);
		
		cities=new ArrayList<CityInfo>();
		adapter=new CityAdapter(this, cities,true);
		listView.setAdapter(adapter);
		alphabeticBar.bindActivity(this);
		alphabeticBar.setup(cities,this,listView,searchEdit); 
		
	}

	@Override
	public void onAfterInit() {
		query();
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_imgbtn:
			searchEdit.setText("");
			searchButton.setVisibility(View.GONE);
			// A fresh adapter over the full cities list is set, so the list shows every city again
			// after the search text is cleared.
			adapter = null;  
			adapter = new CityAdapter(CitySelectActivity.this,cities,true);
			listView.setAdapter(adapter);  
			break;

		default:
			break;
		}
	}

	@Override
	public void query() {
		CitySelectRequest request=new CitySelectRequest(this,this);
		request.execute();
	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void setContentView() {
		setContainerView(R.layout.activity_city_select);
	}

	@Override
	public void setListener() {
        searchEdit.addTextChangedListener(new CitySearchWatcher(this));
        searchButton.setOnClickListener(this);
        listView.setOnItemClickListener(new CityItemClickListener(this));
        listView.setOnTouchListener(new CitySelectTouchListener(this));
	}

	@Override
	public void submit() {

	}

}
