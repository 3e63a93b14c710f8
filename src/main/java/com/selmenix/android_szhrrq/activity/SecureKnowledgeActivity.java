/*
 * Shows three fixed safety-knowledge tabs, each a SecureKnowledgeFragment in a ViewPager, with a
 * scrollable tab menu above them. msgList and fragments are built in the same order, so index i
 * names the same tab in both lists; updateContent relies on this to route a loaded result to its
 * page by id. Content loads with one SecureKnowledgeChildTask per tab, at start if a city is
 * already chosen and again from onSelectCity. Page changes and menu index changes each go to a
 * helper that receives this activity.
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
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleData;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;
import com.selmenix.android_szhrrq.domain.MsgReleResultInfo;
import com.selmenix.android_szhrrq.fragment.SecureKnowledgeFragment;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.MenuHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class SecureKnowledgeActivity extends BaseFinalActivity implements View.OnClickListener{

	// 自定义控件
	private MenuHorizontalScrollView tabMenu;
	private ImageButton previousButton, nextButton;
	ViewPager pager;

	// 页面适配器
	private List<Fragment> fragments;
	private FragmentTabAdapter pagerAdapter;

	@SuppressLint("HandlerLeak")
	Handler handler = new SecureKnowledgeHandler(this);
	
	private List<MsgReleInfo> msgList;			//固定消息内容
	/**
	 * Index of the page shown first; initData passes it to the pager.
	 */
	private int currentIndex = 0;               	//选中的标签

	@Override
	public void setContentView() {
		super.setContainerView(R.layout.activity_secure_knowledge);
	}

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {

	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		tabMenu = (MenuHorizontalScrollView) findViewById(R.id.menu_horiscroview);
		previousButton = (ImageButton) findViewById(R.id.previous_imgb);
		nextButton = (ImageButton) findViewById(R.id.next_imgb);
		pager = (ViewPager) findViewById(R.id.main_vpager);
	}

	@Override
	public void initData() {
		this.setTitle("安全常识");
		getCityLilayout().setVisibility(View.VISIBLE);

		msgList = new ArrayList<MsgReleInfo>();
		// The last argument is the id that updateContent matches on. With a duplicate id only the
		// first matching tab would be updated.
		msgList.add(new MsgReleInfo("安全用气常识", "",	"", "0201"));
		msgList.add(new MsgReleInfo("险情应急处理", "",	"", "0202"));
		msgList.add(new MsgReleInfo("常见故障排修", "",	"", "0203"));
	
		List<String> menuTitles = new ArrayList<String>();
		for (MsgReleInfo msg : msgList) {
			menuTitles.add(msg.getTitle());
		}
		tabMenu.setMenuItems(menuTitles, previousButton, nextButton);

		fragments = new ArrayList<Fragment>();
		for (MsgReleInfo msg : msgList) {
			// Each fragment gets a copy that carries only the title, with no id, so tab identity
			// lives in msgList alone.
			fragments.add(new SecureKnowledgeFragment(
					new MsgReleInfo(msg.getTitle(), "", "")));
		}

		// A limit equal to the page count lets the pager keep all three fragments alive, so
		// content loaded into an off-screen tab is not dropped.
		pager.setOffscreenPageLimit(fragments.size());
		pagerAdapter = new FragmentTabAdapter(fragmentManager, fragments);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(currentIndex);
	}

	@Override
	public void onAfterInit() {
		// 已选择城市时加载各标签内容
		if (JdaApplication.cityInfo == null) {
			ToastUtil.showToast("请选择城市！");
		} else {
			for (MsgReleInfo msg : msgList) {
				loadContent(msg);
			}
		}
	}

	@Override
	public void setListener() {
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		pager.setOnPageChangeListener(new SecureKnowledgePageChangeListener(this));
		tabMenu.setOnIndexChangeListener(new SecureKnowledgePageListener(this));
	}

	@Override
	public void query() {
		new SecureKnowledgeListTask(this, this).execute();
	}

	/**
	 * 选中页码
	 * 
	 * @param index
	 */
	void selectTab(int index) {
		// Package-visible so the listener helpers can move the tab menu along with the pager.
		tabMenu.setTabSelection(index);
	}

	/**
	 * 更新页面内容
	 * 
	 * @param listResult
	 * @param msg
	 */
	final void updateContent(MsgReleResultInfo listResult, MsgReleInfo msg) {
		// Does nothing when either argument is null. A missing or empty result clears the matching
		// tab with an empty string; otherwise the tab shows the release content of the first item
		// only. A msg whose id matches no tab is ignored.
		if (listResult == null || msg == null) {
			return;
		}

		MsgReleData result = listResult.getDATA();
		if (result == null || result.getResult() == null || result.getResult().isEmpty()) {
			for (int i = 0; i < msgList.size(); i++) {
				if (msgList.get(i)
						.getId().equals(msg.getId())) {
					((SecureKnowledgeFragment) fragments
							.get(i)).loadHtml("");
					break;
				}
			}
		} else {
			List<MsgReleInfo> list = result.getResult();

			for (int i = 0; i < msgList.size(); i++) {
				if (msgList.get(i).getId()
						.equals(msg.getId())) {
					String content = null;
					// The outer branch already ensures the list is non-empty, so this only adds
					// the null-first-item case, which leaves the tab unchanged.
					if (list != null && !list.isEmpty() && list.get(0) != null) {
						content = list.get(0).getReleContent();
						((SecureKnowledgeFragment) fragments.get(i))
								.loadHtml(content);
					}
					break;
				}
			}
		}
	}
	
	@Override
	public void refreshUI() {
	}
	
	/**
	 * 加载内容
	 */
	public void loadContent(MsgReleInfo info){
		// Starts one task per call; updateContent matches by id rather than by arrival order, so
		// several loads can run at once.
		new SecureKnowledgeChildTask(this, this, info).execute();
	}

	@Override
	public void submit() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previous_imgb:
			tabMenu.scrollToPrevious();
			break;
		case R.id.next_imgb:
			tabMenu.scrollToNext();
			break;
		}
	}

	@Override
	public void onSelectCity() {
		// Reloads every tab for the newly chosen city.
		for (MsgReleInfo msg : msgList) {
			loadContent(msg);
		}
	}
}
