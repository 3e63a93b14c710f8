/*
 * Tests the public-information screens opened from the message tab or the home grid. Stop-gas and
 * safety-check notices page through results, refresh on a pull, filter by search and keep their
 * rows when the network fails. Outlets show on a map and as a list, and news, charges and promises
 * list releases that open in WebShowActivity. The business guide is a tree that follows the city,
 * and safety knowledge has three tabs. Most screens first ask for a city, and chooseCity supplies
 * one and triggers the screen's query. The gesture helpers below make paging, refresh and failure
 * happen as a user would cause them.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MsgReleInfo;
import com.selmenix.android_szhrrq.widget.tree.TreeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Issue 11: public information, reached from the 消息 tab with a city chosen in the title bar. */
@RunWith(RobolectricTestRunner.class)
public class PublicInfoTest extends AppTestSupport {

    /** Starts the app and opens an entry of the 消息 tab's grid (most of these jobs start there). */
    private static <T extends Activity> T openMessageTab(String label, Class<T> type) {
        return openMessageTab(startMain(), label, type);
    }

    private static <T extends Activity> T openMessageTab(MainActivity main, String label, Class<T> type) {
        // Taps the tab, then the grid entry with this label, and follows the activity it starts.
        return open(main, R.id.main_message_notice_lilayout, R.id.message_query_gridview, label, type);
    }

    /** Starts the app and opens an entry of the home grid. */
    private static <T extends Activity> T openHome(String label, Class<T> type) {
        return open(startMain(), R.id.main_home_lilayout, R.id.home_gridview, label, type);
    }

    private static void idle() {
        // 50 ms of looper time lets scroll listeners and posted work run without waiting for the
        // backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void scrollToEnd(ListView list) {
        // Selecting the last row is what makes the list ask for the next page.
        list.setSelection(list.getCount() - 1);
        idle();
    }

    /** Pulls the list down far enough to release into a refresh. */
    private static void pull(ListView list) {
        // The list must be at its top before pulling; the drag then goes from y = 10 to 1200 in
        // two moves, well past the distance that releases into a refresh.
        list.setSelection(0);
        idle();
        touch(list, MotionEvent.ACTION_DOWN, 50, 10);
        touch(list, MotionEvent.ACTION_MOVE, 50, 600);
        touch(list, MotionEvent.ACTION_MOVE, 50, 1200);
        touch(list, MotionEvent.ACTION_UP, 50, 1200);
    }

    /** Takes the network away: the app's requests then fail with 网络异常. */
    private static void networkDown(Activity a) {
        // With no active network the app sees no connection, and the next request fails with a
        // dialog.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void search(EditText edit, String text) {
        edit.setText(text);
        // The search runs on the keyboard's search action, not on each change to the text.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void stopGasNoticesAskForACityThenPageToTheEnd() {
        StopGasNoticeActivity a = openMessageTab("停气公告", StopGasNoticeActivity.class);
        assertEquals("请选择城市！", toast());
        assertEquals(0, a.stopGasList.size());
        chooseCity(a, "深圳");
        // 45 notices arrive 20 per page: 20, then 40, then 45; a further scroll loads nothing and
        // pageIndex stays at 3.
        until(() -> a.stopGasList.size() == 20);
        scrollToEnd(a.stopGasListView);
        until(() -> a.stopGasList.size() == 40);
        scrollToEnd(a.stopGasListView);
        until(() -> a.stopGasList.size() == 45);
        scrollToEnd(a.stopGasListView);
        idle();
        assertEquals(45, a.stopGasList.size());
        assertEquals(3, a.pageIndex);

        // A pull replaces all 45 rows with the first page again, starting from its first notice.
        pull(a.stopGasListView);
        until(() -> a.stopGasList.size() == 20);
        assertEquals("南山区科技园路1-30号", a.stopGasList.get(0).getGasStopRange());

        // the next page fails: the rows shown stay, without the loading footer
        networkDown(a);
        scrollToEnd(a.stopGasListView);
        until(() -> dialogText().contains("网络异常"));
        assertEquals(20, a.stopGasList.size());
        assertEquals(0, a.stopGasListView.getFooterViewsCount());
        // The failed page is not counted, so pageIndex stays at 1.
        assertEquals(1, a.pageIndex);
    }

    @Test
    public void messageTabRowsOpenStopGasAndCheckNotices() {
        MainActivity main = startMain();
        main.findViewById(R.id.main_message_notice_lilayout).performClick();
        // The tab's rows exist only after the tab has been shown, so the test waits for them
        // first.
        until(() -> main.findViewById(R.id.message_query_stop_gas_relayout) != null);
        main.findViewById(R.id.message_query_stop_gas_relayout).performClick();
        follow(main, StopGasNoticeActivity.class);
        main.findViewById(R.id.message_query_check_info_relayout).performClick();
        follow(main, CheckNoticeActivity.class);
    }

    @Test
    public void stopGasSearchFiltersByAreaAndClearingReloads() {
        StopGasNoticeActivity a = openHome("停气公告", StopGasNoticeActivity.class);
        chooseCity(a, "深圳");
        until(() -> a.stopGasList.size() == 20);
        search(a.searchEdit, "南山");
        // Eight of the notices lie in 南山区, and each range starts with those three characters.
        until(() -> a.stopGasList.size() == 8);
        for (int i = 0; i < 8; i++) {
            assertEquals("南山区", a.stopGasList.get(i).getGasStopRange().substring(0, 3));
        }
        // With a search shown, the same button clears it and reloads the unfiltered first page of
        // 20.
        a.searchButton.performClick();
        until(() -> a.stopGasList.size() == 20);
    }

    @Test
    public void checkNoticesQueryRefreshAndLoadMoreReachTheList() {
        CheckNoticeActivity a = openMessageTab("安检公告", CheckNoticeActivity.class);
        assertEquals("请选择城市！", toast());
        chooseCity(a, "深圳");
        // 25 notices arrive as 20 and then 5; the next scroll finds nothing more and pageNo stays
        // at 2.
        until(() -> a.checkInfos.size() == 20);
        scrollToEnd(a.listView);
        until(() -> a.checkInfos.size() == 25);
        scrollToEnd(a.listView);
        assertEquals(2, a.pageNo);

        search(a.searchEdit, "南山");
        until(() -> a.checkInfos.size() == 5);
        a.searchButton.performClick();
        until(() -> a.checkInfos.size() == 20);
        scrollToEnd(a.listView);
        until(() -> a.checkInfos.size() == 25);
        pull(a.listView);
        until(() -> a.checkInfos.size() == 20);

        // the next page fails: the rows shown stay, without the loading footer
        networkDown(a);
        scrollToEnd(a.listView);
        until(() -> dialogText().contains("网络异常"));
        assertEquals(20, a.checkInfos.size());
        assertEquals(0, a.listView.getFooterViewsCount());
        assertEquals(1, a.pageNo);
    }

    @Test
    public void outletsShowAsMarkersWithPopupLocationFixAndListTab() {
        NetDotActivity a = openHome("营业网点", NetDotActivity.class);
        assertEquals("请选择城市！", toast());
        chooseCity(a, "深圳");
        // Four outlets become four markers, and the map centres on the fixed location that
        // LocationClient reports.
        until(() -> a.baiduMap.getMarkers().size() == 4);
        assertEquals(LocationClient.FIX_LATITUDE, a.baiduMap.getLocationData().latitude, 1e-9);

        Marker marker = a.baiduMap.getMarkers().get(1);
        a.baiduMap.performMarkerClick(marker);
        View info = a.baiduMap.getInfoWindow().getView();
        assertEquals("福田营业厅", text(info, R.id.net_dot_marker_name_txt));
        // A tap on the map closes the marker's info window; the view kept from it still opens the
        // detail popup on click.
        touch(a.mapView, MotionEvent.ACTION_DOWN, 1, 1);
        touch(a.mapView, MotionEvent.ACTION_UP, 1, 1);
        idle();
        assertNull(a.baiduMap.getInfoWindow());
        info.performClick();
        View popup = a.popupWindow.getContentView();
        assertEquals("深圳市福田区深南中路3018号 0755-83000002 周一至周五 9:00-17:00 缴费、业务咨询、IC卡补卡",
                text(popup, R.id.popupwindow_address_txt) + " " + text(popup, R.id.popupwindow_contact_tel_txt) + " "
                        + text(popup, R.id.popupwindow_open_time_txt) + " "
                        + text(popup, R.id.popupwindow_service_content_txt));
        // A touch on the popup closes it.
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(false, a.popupWindow.isShowing());

        // the title-bar button, an icon: the map shows first, one tap shows the city's outlets as a list
        assertEquals("", a.getHomeBtn().getText().toString());
        a.getHomeBtn().performClick();
        idle();
        assertEquals(View.GONE, a.mapView.getVisibility());
        ListView list = a.findViewById(R.id.net_dot_list_msg_listv);
        until(() -> list.getCount() == 4);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("深圳市福田区深南中路3018号|0755-83000002", text(row, R.id.net_dot_list_item_address_txt)
                + "|" + text(row, R.id.net_dot_list_item_phone_txt));
        chooseCity(a, "广州");
        // Choosing 广州 requeries, and the list shows that city's two outlets.
        until(() -> list.getCount() == 2);
        a.getHomeBtn().performClick();
        idle();
        assertEquals(View.VISIBLE, a.mapView.getVisibility());
    }

    private static String html(Activity a, int webViewId) {
        // The HTML last passed to loadDataWithBaseURL, which is how these screens show a release.
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    /** Opens the list and taps its first title: WebShowActivity shows that release. */
    private static String titles(MainActivity main, String label, Class<? extends BaseFinalActivity> type, int listId) {
        BaseFinalActivity a = openMessageTab(main, label, type);
        // The city stays chosen for the rest of the test, so only the first screen opened asks for
        // it.
        if (JdaApplication.cityInfo == null) {
            assertEquals("请选择城市！", toast());
            chooseCity(a, "深圳");
        }
        ListView list = a.findViewById(listId);
        until(() -> list.getCount() > 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Titles are joined in list order, each followed by ";".
            shown.append(((MsgReleInfo) list.getItemAtPosition(i)).getTitle()).append(";");
        }
        list.performItemClick(null, 0, 0);
        WebShowActivity web = follow(a, WebShowActivity.class);
        MsgReleInfo first = (MsgReleInfo) list.getItemAtPosition(0);
        assertEquals(first.getTitle(), web.getTitleTxt().getText().toString());
        // The detail shows the first release's title and its content as HTML.
        assertEquals(first.getReleContent(), html(web, R.id.webshow_webview));
        return shown.toString();
    }

    @Test
    public void newsChargesAndPromiseListTheirReleasesAndOpenThem() {
        MainActivity main = startMain();
        assertEquals("燃气服务热线升级公告;深圳地区管网改造进度通报;关于开展冬季安全用气宣传的通知;手机营业厅新增自助抄表功能;",
                titles(main, "企业动态", EnterpriseNoticeActivity.class, R.id.enterprise_notice_listv));
        assertEquals("居民管道燃气价格表;非居民管道燃气价格表;",
                titles(main, "收费标准", ChargeStandardActivity.class, R.id.charge_standard_msg_listv));
        assertEquals("燃气服务承诺;", titles(main, "服务承诺", ServicePromiseActivity.class, R.id.service_promise_msg_listv));
    }

    @Test
    public void businessGuideTreeFollowsTheCityAndOpensALeafsGuide() {
        BusinessGuideActivity a = openMessageTab("业务指南", BusinessGuideActivity.class);
        assertEquals("请选择城市！", toast());
        TreeView tree = a.findViewById(R.id.tree_view);
        // Before a city is chosen the tree's first group holds 12 entries, and tapping one only
        // brings up the ask-for-a-city dialog.
        assertEquals(12, tree.getExpandableListAdapter().getChildrenCount(0));
        tree.expandGroup(0);
        idle();
        // Once group 0 is expanded, flat position 0 is its header and position 1 is its first
        // child.
        tree.performItemClick(null, 1, 0);
        ViewGroup dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The dialog's message is the second view inside the first child of its content root.
        assertEquals("请选择城市！", ((TextView) ((ViewGroup) dialog.getChildAt(0)).getChildAt(1)).getText().toString());

        chooseCity(a, "深圳");
        // Choosing 深圳 reloads the tree with that city's seven entries, first 业务咨询, and tapping one
        // opens its guide.
        until(() -> tree.getExpandableListAdapter().getChildrenCount(0) == 7);
        assertEquals("业务咨询", tree.getExpandableListAdapter().getChild(0, 0));
        tree.performItemClick(null, 1, 0);
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        WebShowActivity web = follow(a, WebShowActivity.class);
        assertEquals("业务咨询", web.getTitleTxt().getText().toString());
        assertTrue(html(web, R.id.webshow_webview).startsWith("<h3>"));
    }

    @Test
    public void businessGuideOpenedWithTheCityChosenShowsThatCitysTree() {
        MainActivity main = startMain();
        chooseCity(openMessageTab(main, "业务指南", BusinessGuideActivity.class), "深圳");
        // opened with the city already chosen: the city's tree, as when it is chosen there
        BusinessGuideActivity a = openMessageTab(main, "业务指南", BusinessGuideActivity.class);
        TreeView tree = a.findViewById(R.id.tree_view);
        until(() -> tree.getExpandableListAdapter().getChildrenCount(0) == 7);
        tree.expandGroup(0);
        idle();
        // Flat position 6 is child 5 of the expanded group, 报停.
        tree.performItemClick(null, 6, 0);
        assertEquals("报停", tree.getExpandableListAdapter().getChild(0, 5));
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("报停", follow(a, WebShowActivity.class).getTitleTxt().getText().toString());
    }

    @Test
    public void safetyKnowledgeShowsTheFirstReleaseOnEachOfItsThreeTabs() {
        SecureKnowledgeActivity a = openMessageTab("安全常识", SecureKnowledgeActivity.class);
        assertEquals("请选择城市！", toast());
        chooseCity(a, "深圳");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.menu_horiscroview)).getChildAt(0))
                .getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        // Going from tab 2 down to 0 makes every tap change the page, since the pager starts on
        // page 0.
        for (int i = 2; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            idle();
            assertEquals(i, a.pager.getCurrentItem());
            // Assumes the pager's children are in page order, so child i holds page i's WebView.
            WebView page = (WebView) a.pager.getChildAt(i).findViewById(R.id.common_msg_releinfo_webview);
            until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
            String heading = "<h3>" + new String[] {"安全用气常识", "险情应急处理", "常见故障排除"}[i] + "</h3>";
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith(heading));
        }
    }
}
