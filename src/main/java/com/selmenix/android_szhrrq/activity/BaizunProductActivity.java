/*
 * Shows products grouped by their prodSort value, with one pager page and one menu tab per group,
 * fetched for the selected city. query runs BaizunProductTask, and showProducts rebuilds the tab
 * menu and the pager in one pass so tab i and page i belong to the same group. The previous and
 * next buttons scroll the menu, while the pager and the menu each get their own change listener
 * holding this activity. No request is made at start until a city is chosen.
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
import com.selmenix.android_szhrrq.domain.BaizunProductData;
import com.selmenix.android_szhrrq.domain.BaizunProductMonthInfo;
import com.selmenix.android_szhrrq.domain.BaizunProductResultInfo;
import com.selmenix.android_szhrrq.fragment.BaizunProductFragment;
import com.selmenix.android_szhrrq.util.ToastUtil;
import com.selmenix.android_szhrrq.widget.MenuHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * PURPOSE: 百尊产品<br>
 */
public class BaizunProductActivity extends BaseFinalActivity implements View.OnClickListener {
    // 产品类型切换滚动条
    private MenuHorizontalScrollView menuScroll;
    private ImageButton previousButton;
    private ImageButton nextButton;
    ViewPager pager;
    // 产品页面列表
    private List<Fragment> fragments;
    // 页面适配器
    private FragmentTabAdapter pagerAdapter;
    /**
     * Page the pager is set to after each load; it starts at 0.
     */
    private int currentPage = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new BaizunProductHandler(this);

    /**
     * 选中产品类型标签
     *
     * @param position 标签的index
     */
    void selectTab(int position) {
        // Moves only the menu's selected tab; the pager is not touched here.
        menuScroll.setTabSelection(position);
    }

    /**
     * 显示产品信息
     *
     * @param result
     */
    void showProducts(BaizunProductResultInfo result) {
        // Builds the tab labels and the fragments in one pass over the groups, so the list order
        // fixes both the menu order and the page order.
        BaizunProductData data = result.getDATA();
        if (data != null) {
            List<BaizunProductMonthInfo> prodList = data.getResult();
            if (prodList != null && !prodList.isEmpty()) {
                List<String> months = new ArrayList<String>();
                List<Fragment> tempFragments = new ArrayList<Fragment>();
                for (BaizunProductMonthInfo item : prodList) {
                    months.add(item.getProdSort());
                    tempFragments.add(new BaizunProductFragment(item.getResult(), item.getProdSort()));
                }

                // Old tabs are cleared before the new labels go in, so tabs from an earlier load
                // do not remain.
                menuScroll.removeAllViews();
                // 初始化产品类型菜单标签
                menuScroll.setMenuItems(months, previousButton, nextButton);
                if (months != null && !months.isEmpty()) {
                    // The first tab is selected once labels exist.
                    menuScroll.setTabSelection(0);
                }

                // fragments is refilled in place and handed to a new adapter, which replaces any
                // pages from an earlier load.
                fragments.clear();
                fragments.addAll(tempFragments);
                pagerAdapter = new FragmentTabAdapter(fragmentManager, fragments);
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(currentPage);
                // A limit equal to the page count keeps every group's page alive instead of
                // recreating it on swipe.
                pager.setOffscreenPageLimit(fragments.size());
            }
        } else {
            // No DATA clears the menu and pages; a DATA with a null or empty result list leaves
            // the earlier ones shown.
            menuScroll.removeAllViews();
            fragments.clear();
            pagerAdapter = new FragmentTabAdapter(fragmentManager, fragments);
            pager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        menuScroll = (MenuHorizontalScrollView) findViewById(R.id.menu_horiscroview);
        previousButton = (ImageButton) findViewById(R.id.previous_imgb);
        nextButton = (ImageButton) findViewById(R.id.next_imgb);
        pager = (ViewPager) findViewById(R.id.main_vpager);
    }

    @Override
    public void initData() {
        setTitle("百尊产品");
        getCityLilayout().setVisibility(View.VISIBLE);
        fragments = new ArrayList<Fragment>();
    }

    @Override
    public void onAfterInit() {
        // Without a chosen city no request is made and a toast asks the user to pick one;
        // onSelectCity queries after a pick.
        if (JdaApplication.cityInfo == null) {
            ToastUtil.showToast("请选择城市！");
        } else {
            query();
        }
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous_imgb:// 产品列表向左滚动
                menuScroll.scrollToPrevious();
                break;

            case R.id.next_imgb:// 产品列表向右滚动
                menuScroll.scrollToNext();
                break;

            default:
                break;
        }
    }

    @Override
    public void onSelectCity() {
        super.onSelectCity();
        // Reloads products for the newly picked city.
        query();
    }
    @Override
    public void query() {
        new BaizunProductTask(this, this).execute();
    }

    @Override
    public void refreshUI() {
    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_baizun_product);
    }

    @Override
    public void setListener() {
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Page swipes and tab taps each get their own listener object holding this activity.
        pager.setOnPageChangeListener(new BaizunProductPageListener(this));
        menuScroll.setOnIndexChangeListener(new BaizunProductTabListener(this));
    }

    @Override
    public void submit() {
    }

}
