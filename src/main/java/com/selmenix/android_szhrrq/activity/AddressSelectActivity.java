/*
 * Lets the user pick an address one level at a time, from province down to village, out of a
 * nested list of maps, then returns the chosen ids and a joined address string to the caller.
 * query starts the request task, and showProvinces adds the root 全国 tab and lists the provinces.
 * Each list tap in onItemClick calls selectItem, which stores the chosen position for that level
 * and opens the child list under a new tab. Tabs in contentLayout carry TabInfo tags; tapping one
 * trims the later tabs and rebuilds the list through getItemsForTab from the stored indices. When
 * a level has no children, the detail field appears and the home button submits through onClick.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.adapter.RegionAdapter;
import com.selmenix.android_szhrrq.domain.AddressResultInfo;
import com.selmenix.android_szhrrq.domain.TabInfo;
import com.selmenix.android_szhrrq.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * PURPOSE: 全国地区地址选择activity<br>
 */
@SuppressLint("ResourceAsColor")
public class AddressSelectActivity extends BaseFinalActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Positions picked at each level: provIndex into provinces, cityIndex into that province's
     * cityList, countIndex into the city's countList, streetIndex into the county's streetList.
     * They start at 0 and are written only by selectItem, so getItemsForTab and the submit path
     * read them together as one path through the tree.
     */
    private int provIndex = 0;
    private int cityIndex = 0;
    private int countIndex = 0;
    private int streetIndex = 0;
    // tab的滚动区域
    HorizontalScrollView horizScroll;
    // tab的内容区域
    LinearLayout contentLayout;
    // 消息列表
    private ListView msgList;
    /**
     * Scratch reference that onClick reassigns to each child list while it walks down the chosen
     * path.
     */
    private List<Map> currentItems;
    // 消息列表的适配器
    private RegionAdapter itemAdapter;
    /**
     * Tab whose level is being chosen. onItemClick replaces it with a fresh copy, selectItem then
     * renames and retypes that copy, and navigateToTab sets it back to a tapped tab's tag.
     */
    private TabInfo currentTab;
    /**
     * Root of the tree, set by showProvinces; every lookup by index starts here.
     */
    private List<Map> provinces;
    private EditText detailAddrEdit;
    @SuppressLint("HandlerLeak")
    Handler handler = new AddressSelectHandler(this);
    /**
     * Collects the address text on submit: level names in order from province down, then the
     * village name, then the typed detail.
     */
    private StringBuilder addressBuilder;
    /**
     * Set only when a village row (type 4) is tapped and stays null otherwise, so submit then
     * skips the village name and passes a null villageId.
     */
    private String villageId;
    private String villageName;

    /**
     * tab标签选中响应
     *
     * @param v
     */
    private void navigateToTab(View v) {
        // Walks the tab strip from the last tab backwards and removes each tab until it meets the
        // tapped one, so the tabs to its right disappear and it becomes the last. Example: with
        // tabs 全国, province and city, tapping the province tab removes index 2, then index 1
        // matches and the loop stops. With only one tab, nothing happens.
        int currentCount = contentLayout.getChildCount();
        TabInfo tabInfo = (TabInfo) v.getTag();
        // 如果有两个以上的tab切显示的是非首页tab
        if (currentCount > 1 && tabInfo != null) {
            //	tab内容显示跳转到点击tab
            TabInfo temp = null;
            currentCount--;
            while (currentCount >= 0) {
                temp = (TabInfo) ((TextView) contentLayout.getChildAt(currentCount)).getTag();
                // The clicked tab is found by its own TabInfo, so tabs that share a name stay apart.
                if (temp != null && tabInfo == temp) {
                    currentTab = temp;
                    break;
                } else {
                    contentLayout.removeViewAt(currentCount);
                }
                currentCount--;
            }
            // The list is rebuilt from the stored indices at the tapped tab's level, not from the
            // selections that led to the removed tabs.
            showList(getItemsForTab(temp), temp);
        }
    }

    /**
     * 显示全国城市
     *
     * @param result
     */
    void showProvinces(AddressResultInfo result) {
        // Does nothing unless the response holds a non-empty province list, so otherwise no tab
        // and no list appear.
        if (result.getDATA() != null && result.getDATA().getProvList() != null && !result.getDATA().getProvList().isEmpty()) {
            // Type 0 marks the root level; getItemsForTab returns provinces for it.
            TabInfo tabInfo = new TabInfo("全国", 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tv = DisplayUtil.createArrowTextView(this, tabInfo.getName());
            tv.setOnClickListener(this);
            contentLayout.addView(tv, lp);
            // navigateToTab reads this tag back to know which level a tapped tab stands for.
            tv.setTag(tabInfo);

            provinces = result.getDATA().getProvList();
            showList(provinces, tabInfo);
        }
    }

    /**
     * 根据标签获取对应标签的item内容，无下级时返回上一级列表
     *
     * @param tabInfo
     * @return
     */
    @SuppressWarnings("unchecked")
    public List<Map> getItemsForTab(TabInfo tabInfo) {
        // The tab type is the depth to list: 0 is provinces, 1 the chosen province's cities, 2
        // counties, 3 streets and 4 villages, each found by following the stored indices. If a
        // deeper list is missing or an index is out of range, the nearest shallower list on the
        // path is returned instead; for example, type 3 with a county that lacks streetList gives
        // that city's counties. Null comes back for a null tab, an unknown type, provIndex past
        // the end, or a province with no cityList, and showList then leaves the current list.
        if (tabInfo != null) {
            switch (tabInfo.getType()) {
                case 0:// 省份
                    return provinces;
                case 1:// 城市
                    if (provIndex < provinces.size()) {
                        Map prov = provinces.get(provIndex);
                        if (prov.get("cityList") != null) {
                            return (List<Map>) prov.get("cityList");
                        }
                    }
                    break;
                case 2:// 区县
                    if (provIndex < provinces.size()) {
                        Map prov = provinces.get(provIndex);
                        if (prov.get("cityList") != null) {
                            List<Map> cities = (List<Map>) prov.get("cityList");
                            if (cities != null && cityIndex < cities.size()) {
                                Map city = cities.get(cityIndex);
                                if (city.get("countList") != null) {
                                    return (List<Map>) city.get("countList");
                                }
                            }
                            return cities;
                        }
                    }
                    break;
                case 3:// 街道
                    if (provIndex < provinces.size()) {
                        Map prov = provinces.get(provIndex);
                        if (prov.get("cityList") != null) {
                            List<Map> cities = (List<Map>) prov.get("cityList");
                            if (cities != null && cityIndex < cities.size()) {
                                Map city = cities.get(cityIndex);
                                if (city.get("countList") != null) {
                                    List<Map> counties = (List<Map>) city.get("countList");
                                    if (counties != null && countIndex < counties.size()) {
                                        Map county = counties.get(countIndex);
                                        // Same entry as county.
                                        if (counties.get(countIndex).get("streetList") != null) {
                                            return (List<Map>) county.get("streetList");
                                        }
                                    }
                                    return counties;
                                }
                            }
                            return cities;
                        }
                    }
                    break;
                case 4:// 村
                    if (provIndex < provinces.size()) {
                        Map prov = provinces.get(provIndex);
                        if (prov.get("cityList") != null) {
                            List<Map> cities = (List<Map>) prov.get("cityList");
                            if (cities != null && cityIndex < cities.size()) {
                                Map city = cities.get(cityIndex);
                                if (city.get("countList") != null) {
                                    List<Map> counties = (List<Map>) city.get("countList");
                                    if (counties != null && countIndex < counties.size()) {
                                        Map county = counties.get(countIndex);
                                        if (counties.get(countIndex).get("streetList") != null) {
                                            List<Map> streets = (List<Map>) county.get("streetList");
                                            if (streets != null && streetIndex < streets.size()) {
                                                Map street = streets.get(streetIndex);
                                                if (street.get("villageList") != null) {
                                                    return (List<Map>) street.get("villageList");
                                                }
                                            }
                                            return streets;
                                        }
                                    }
                                    return counties;
                                }
                            }
                            return cities;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * 根据所选地名获取下级地名
     *
     * @param selectedItem
     * @return
     */
    @SuppressWarnings("unchecked")
    public List<Map> selectItem(Map selectedItem, TabInfo currentTab, int position) {
        List<Map> items = null;
        // For the level of the tab being answered, stores the tapped position in that level's
        // index, renames the tab to the picked place, moves its type one level down and returns
        // the picked entry's child list. Example: tapping row 3 in the province list sets
        // provIndex to 3, names the tab after provName, sets type 1 and returns its cityList. A
        // village tap only records villageId and villageName. Null is returned when there is no
        // child list, when the item or adapter is null, and for type 4, which onItemClick treats
        // as the end of the path.
        if (selectedItem != null && itemAdapter != null) {
            switch (currentTab.getType()) {
                case 0:// 省份
                    this.provIndex = position;
                    // Writes to the field, which onItemClick has pointed at the same object as the
                    // currentTab parameter.
                    this.currentTab.setName((String) selectedItem.get("provName"));
                    this.currentTab.setType(1);
                    if (selectedItem.get("cityList") != null) {
                        return (List<Map>) selectedItem.get("cityList");
                    }
                    break;
                case 1:// 城市
                    this.cityIndex = position;
                    this.currentTab.setName((String) selectedItem.get("cityName"));
                    this.currentTab.setType(2);
                    if (selectedItem.get("countList") != null) {
                        return (List<Map>) selectedItem.get("countList");
                    }
                    break;
                case 2:// 区县
                    this.countIndex = position;
                    this.currentTab.setName((String) selectedItem.get("countName"));
                    this.currentTab.setType(3);
                    if (selectedItem.get("streetList") != null) {
                        return (List<Map>) selectedItem.get("streetList");
                    }
                    break;
                case 3:// 街道
                    this.streetIndex = position;
                    this.currentTab.setName((String) selectedItem.get("streetName"));
                    this.currentTab.setType(4);
                    if (selectedItem.get("villageList") != null) {
                        return (List<Map>) selectedItem.get("villageList");
                    }
                    break;
                case 4:// 村
                    this.villageId = (String) selectedItem.get("villageId");
                    this.villageName = (String) selectedItem.get("villageName");
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    public void showList(List<Map> items, TabInfo tabInfo) {
        // A fresh adapter is built for each list so it carries the tab passed here; onItemClick
        // reads that tab back to know which level a tap belongs to. Null items leave the list on
        // screen unchanged.
        if (items != null) {
            itemAdapter = null;
            itemAdapter = new RegionAdapter(this, items, tabInfo);
            msgList.setAdapter(itemAdapter);
        }
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        horizScroll = (HorizontalScrollView) findViewById(R.id.address_select_horiz);
        contentLayout = (LinearLayout) findViewById(R.id.address_select_content_lilayout);
        msgList = (ListView) findViewById(R.id.address_select_msg_listv);
        detailAddrEdit = (EditText) findViewById(R.id.address_select_detail_addr_edit);
    }

    @Override
    public void initData() {
        setTitle("选择地址");
        // The home button doubles as the submit button; onClick tells it apart by its id.
        getHomeBtn().setText("完成");

        currentItems = new ArrayList<Map>();
        addressBuilder = new StringBuilder();
    }

    @Override
    public void onAfterInit() {
        // Loads the region tree as soon as the screen is set up.
        query();
    }

    @Override
    public void onBeforeInit(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.basefinal_home_btn:// 提交
                Intent intent = new Intent();
                // Follows the stored indices down the tree, putting each level's id into the
                // result and appending its name, and stops at the first level whose list is
                // missing or whose index is out of range. Example: with provIndex 1 and cityIndex
                // 0, and that city lacking countList, the result gets provId and cityId, and the
                // address text is the two names followed by any village name and the detail text.
                if (provinces != null && provIndex < provinces.size()) {
                    Map province = provinces.get(provIndex);
                    intent.putExtra("provId", (String) province.get("provId"));
                    addressBuilder.append((String) province.get("provName"));
                    if (province.get("cityList") != null) {
                        currentItems = (List<Map>) province.get("cityList");
                        if (currentItems != null && cityIndex < currentItems.size()) {
                            Map city = currentItems.get(cityIndex);
                            intent.putExtra("cityId", (String) city.get("cityId"));
                            addressBuilder.append((String) city.get("cityName"));
                            if (city.get("countList") != null) {
                                currentItems = (List<Map>) city.get("countList");
                                if (currentItems != null && countIndex < currentItems.size()) {
                                    Map county = currentItems.get(countIndex);
                                    intent.putExtra("countId", (String) county.get("countId"));
                                    addressBuilder.append((String) county.get("countName"));
                                    if (county.get("streetList") != null) {
                                        currentItems = (List<Map>) county.get("streetList");
                                        if (currentItems != null && streetIndex < currentItems.size()) {
                                            Map street = currentItems.get(streetIndex);
                                            intent.putExtra("streetId", (String) street.get("streetId"));
                                            addressBuilder.append((String) street.get("streetName"));
                                            if (street.get("villageList") != null) {
                                                currentItems = (List<Map>) street.get("villageList");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // 未选到村时不拼接村名
                if (this.villageName != null) {
                    addressBuilder.append(this.villageName);
                }
                addressBuilder.append(detailAddrEdit.getText().toString());
                // villageId is put even when null, so the caller receives the key either way.
                intent.putExtra("villageId", this.villageId);
                intent.putExtra("address", addressBuilder.toString());
                // Returns RESULT_OK with the ids and the joined address to the activity that
                // started this one.
                setResult(RESULT_OK, intent);
                finish_Activity();
                break;

            default: // tab标签点击
                // Every other registered click comes from a tab view in the strip.
                navigateToTab(v);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map selectedItem = (Map) parent.getItemAtPosition(position);
        // Copies the adapter's tab rather than reusing it, because selectItem renames and retypes
        // the object it gets, and the adapter's tab is also the tag of an existing tab view;
        // without the copy, that earlier tab would change level and name.
        currentTab = new TabInfo(itemAdapter.getTabInfo().getName(), itemAdapter.getTabInfo().getType());
        if (currentTab != null) {
            List<Map> items = selectItem(selectedItem, currentTab, position);
            // A non-empty child list adds a new tab for the picked place and shows its children;
            // anything else means the path is complete.
            if (items != null && !items.isEmpty()) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tv = DisplayUtil.createArrowTextView(this, currentTab.getName());
                tv.setOnClickListener(this);
                contentLayout.addView(tv, lp);
                tv.setTag(currentTab);
                // The new tab's position in the strip is handed to ViewLayoutScroller, which is
                // registered to run after layout.
                int viewIndex = contentLayout.getChildCount() - 1;
                ViewTreeObserver vto = tv.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewLayoutScroller(this, tv, viewIndex));
                showList(items, currentTab);
            } else {
                // At the end of the path, the tab strip and list are hidden and the detail field
                // and submit button are shown.
                horizScroll.setVisibility(View.GONE);
                getHomeBtn().setVisibility(View.VISIBLE);
                msgList.setVisibility(View.GONE);
                detailAddrEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void query() {
        new AddressSelectRequestTask(this, this).execute();
    }

    @Override
    public void refreshUI() {
    }

    @Override
    public void setContentView() {
        setContainerView(R.layout.activity_address_select);
    }

    @Override
    public void setListener() {
        msgList.setOnItemClickListener(this);
        getHomeBtn().setOnClickListener(this);
    }

    @Override
    public void submit() {
    }

}
