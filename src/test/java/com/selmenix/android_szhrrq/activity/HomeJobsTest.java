package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.common.StoragePaths;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.CityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Jobs 2-5 of the home screen (issue 6), each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** AppTestSupport.startMain() with a backend system parameter changed before the launcher starts. */
    private static MainActivity startWithParam(String id, String value) {
        AppTestSupport.reset().setParam(id, value);
        JPushLoadingActivity launcher = Robolectric.buildActivity(JPushLoadingActivity.class).setup().get();
        LoadingActivity loading = AppTestSupport.follow(launcher, LoadingActivity.class);
        AppTestSupport.until(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return AppTestSupport.follow(loading, MainActivity.class);
    }

    /** Every TextView (buttons included) in the view tree, in order. */
    private static List<TextView> texts(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static String dialogText() {
        return dialogText(ShadowDialog.getLatestDialog());
    }

    private static String dialogText(Dialog dialog) {
        List<String> all = new ArrayList<>();
        if (dialog != null) {
            for (TextView t : texts(dialog.getWindow().getDecorView(), new ArrayList<>())) {
                all.add(t.getText().toString());
            }
        }
        return String.join("|", all);
    }

    private static void pressDialogButton(String label) {
        for (TextView t : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())) {
            if (label.equals(t.getText().toString())) {
                t.performClick();
            }
        }
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tip_txt)).getText().toString();
    }

    private static void tapMenu(MainActivity main, int position) {
        GridView grid = (GridView) main.findViewById(R.id.home_gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void newerServerVersionOffersUpdateAndDownloadsButDoesNotInstallAForeignApk() throws Exception {
        MainActivity main = startWithParam("androidVersion", "2.0");
        AppTestSupport.until(() -> dialogText().contains("有新版本"));
        assertEquals("提示|有新版本是否需要更新？|取消|确定", dialogText());
        pressDialogButton("确定");
        assertEquals("正在后台下载更新文件...", toast());

        // The notification is posted from the download thread; its progress arrives through the main looper.
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        AppTestSupport.until(() -> dialogText().contains("下载失败"));
        assertEquals("提示|下载失败请联系开发人员|确定", dialogText());
        View progress = notification.contentView.apply(main, null);
        assertEquals("CIS客服服务更新文件正在下载...", ((TextView) progress.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) progress.findViewById(R.id.tv_progress)).getText().toString().matches("[1-9][0-9]?%"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        assertEquals(49441, new File(StoragePaths.appDir + "android_szhrrq.apk").length());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sameServerVersionOffersNoUpdate() {
        MainActivity main = AppTestSupport.startMain();
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.view_photos_play_lilayout);
        ViewGroup bottom = (ViewGroup) main.findViewById(R.id.imgs_ll);
        // The download address would be asked for before these two requests that follow the version check.
        AppTestSupport.until(() -> dots.getChildCount() > 0 && bottom.getChildCount() > 0);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals("", dialogText(shown));
        }
    }

    @Test
    public void cityChosenBySearchIsSavedShownAndRequeried() {
        MainActivity main = AppTestSupport.startMain();
        tapMenu(main, 5);
        StopGasNoticeActivity notices = AppTestSupport.follow(main, StopGasNoticeActivity.class);
        assertEquals("请选择城市！", toast());
        notices.findViewById(R.id.basefinal_city_lilayout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(notices).peekNextStartedActivityForResult();
        CitySelectActivity select = AppTestSupport.follow(notices, CitySelectActivity.class);
        ListView cities = select.listView;
        AppTestSupport.until(() -> cities.getAdapter().getCount() == 10);

        EditText search = (EditText) select.findViewById(R.id.search_edit);
        search.setText("gz");
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("广州", ((CityInfo) cities.getAdapter().getItem(0)).getOrgNameSh());
        search.setText("深");
        assertEquals(1, cities.getAdapter().getCount());
        cities.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());

        shadowOf(notices).receiveResult(request.intent, shadowOf(select).getResultCode(), null);
        assertEquals("深圳", notices.getCityTextView().getText().toString());
        assertEquals("深圳", main.getCityTextView().getText().toString());
        assertEquals("10060001", JdaApplication.userStore.loadCityInfo().getOrgNo());
        AppTestSupport.until(() -> notices.stopGasListView.getAdapter().getCount() > 0);
    }

    @Test
    public void bannerAutoPlaysAndBannerAndBottomImagesOpenTheirDetails() {
        MainActivity main = AppTestSupport.startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_photos_play_imgviewpage);
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.view_photos_play_lilayout);
        ViewGroup bottom = (ViewGroup) main.findViewById(R.id.imgs_ll);
        // RCC149 without a city gives the three banners for every city; RCC156 the two bottom images.
        AppTestSupport.until(() -> dots.getChildCount() == 3 && bottom.getChildCount() == 2
                && ((ImageView) bottom.getChildAt(0)).getDrawable() != null);
        AppTestSupport.until(() -> pager.getCurrentItem() == 1);

        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        WebViewShowActivity banner = AppTestSupport.follow(main, WebViewShowActivity.class);
        assertEquals("手机营业厅缴费更便捷", ((TextView) banner.findViewById(R.id.basefinal_title_txt)).getText().toString());

        bottom.getChildAt(1).performClick();
        WebViewShowActivity link = AppTestSupport.follow(main, WebViewShowActivity.class);
        ShadowWebView web = shadowOf((android.webkit.WebView) link.findViewById(R.id.webshow_webview));
        assertEquals("http://service.example/pages/self_reading.html", web.getLastLoadedUrl());
    }

    @Test
    public void menuGridOpensItsSixScreens() {
        MainActivity main = AppTestSupport.startLoggedIn("13800138000", "123456");
        List<Class<? extends Activity>> screens = List.of(BillQueryActivity.class, PayRecordActivity.class,
                CountActivity.class, BaizunProductActivity.class, NetDotActivity.class, StopGasNoticeActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            tapMenu(main, i);
            AppTestSupport.follow(main, screens.get(i));
        }
    }

    @Test
    public void menuGridSendsToLoginAndThenToTheAccountsWithoutABoundAccount() {
        MainActivity main = AppTestSupport.startMain();
        for (int i = 0; i < 4; i++) {
            tapMenu(main, i);
            AppTestSupport.follow(main, LoginActivity.class);
        }
        tapMenu(main, 4);
        AppTestSupport.follow(main, NetDotActivity.class);
        tapMenu(main, 2);
        LoginActivity login = AppTestSupport.follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edit)).setText("13900139000");
        ((EditText) login.findViewById(R.id.login_password_edit)).setText("654321");
        login.findViewById(R.id.login_login_btn).performClick();
        AppTestSupport.until(() -> JdaApplication.loggedIn);

        tapMenu(main, 2);
        AppTestSupport.follow(main, AcctMessageActivity.class);
        assertEquals("请先绑定好用户，才能自助抄表！", toast());
    }

    @Test
    public void selfReadingIsRefusedWhereTheCityHasNotOpenedIt() {
        MainActivity main = AppTestSupport.startLoggedIn("13800138000", "123456");
        main.findViewById(R.id.basefinal_users_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView accounts = (ListView) popup.getContentView().findViewById(R.id.popup_users_listv);
        for (int i = 0; i < accounts.getAdapter().getCount(); i++) {
            if ("2000000001".equals(((AcctInfo) accounts.getAdapter().getItem(i)).getConsNo())) {
                accounts.performItemClick(null, i, i);
            }
        }
        AppTestSupport.until(() -> !JdaApplication.isNotified && JdaApplication.isLocationEnabled);
        tapMenu(main, 2);
        assertEquals("该业务尚未开通！", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
