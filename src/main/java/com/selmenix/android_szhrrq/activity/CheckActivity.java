/*
 * Shows the two-page safety-check screen, where a horizontal tab menu and a ViewPager show the
 * same two fragments: index 0 books a check and index 1 lists past check records. initComponent
 * finds the views, initData builds the tabs and the pages, and setListener wires the click and
 * sync listeners. setListener uses views that initComponent finds, so it must run after
 * initComponent. Swipes and tab taps are kept in step by listener objects that receive this
 * activity. A user picked through the base class is forwarded to every page fragment.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.FragmentTabAdapter;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.fragment.CheckRecordFragment;
import com.selmenix.android_szhrrq.fragment.OrderCheckFragment;
import com.selmenix.android_szhrrq.listener.AcctInfoListener;
import com.selmenix.android_szhrrq.widget.MenuHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 安检
 */
public class CheckActivity extends BaseFinalActivity implements View.OnClickListener{
	private MenuHorizontalScrollView menuScroll;
	private ImageButton previousButton;
    private ImageButton nextButton;
    private List<Fragment> fragments;
    ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Page opened first. initData passes it to setCurrentItem, so the booking page shows at start.
     */
    private int currentIndex=0;
	
   
    
	/**
	 * Package-private so listener classes in this package, which are given this activity, can move
	 * the tab highlight to a page index.
	 */
	final void selectTab(int index) {
		menuScroll.setTabSelection(index);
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
		setTitle("安检");
        getUsersBtn().setVisibility(View.VISIBLE);
        
        
		List<String> menuItems=new ArrayList<String>();
		menuItems.add("预约安检");
		menuItems.add("安检记录");
		// Menu labels must stay in the same order as the fragments added below, because tab index
		// i and page index i are treated as the same page.
		menuScroll.setMenuItems(menuItems, previousButton, nextButton);
		
		fragments=new ArrayList<Fragment>();
		fragments.add(new OrderCheckFragment());
		fragments.add(new CheckRecordFragment());
		// The limit equals the page count (2), so the pager keeps every page alive when it is off
		// screen.
		viewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new FragmentTabAdapter(
        		fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);

		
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
	public void onSelectUser(AcctInfo acctInfo) {
		super.onSelectUser(acctInfo);
		// The null check covers a user being selected before initData has built the list. Each
		// page is cast to AcctInfoListener, so any page added to fragments must implement it, or
		// this loop throws ClassCastException.
		for (int i = 0; fragments!=null&&i < fragments.size(); i++) {
			((AcctInfoListener)fragments.get(i)).onAcctInfoChanged(acctInfo);
		}
	}


	@Override
	public void query() {

	}

	@Override
	public void refreshUI() {

	}

	@Override
	public void setContentView() {
		this.setContainerView(R.layout.activity_order_check);

	}

	@Override
	public void setListener() {
		previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        
        // Swipes go to a listener holding this activity, and tab taps go to another one below, so
        // the pager and the menu can update each other.
        viewPager.setOnPageChangeListener(new CheckPageChangeListener(this));
		menuScroll.setOnIndexChangeListener(new CheckTabSelectListener(this));
	}

	@Override
	public void submit() {

	}

}
