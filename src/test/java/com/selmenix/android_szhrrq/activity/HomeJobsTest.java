/*
 * Follows the home screen's behaviour from a cold start: the version check and its update
 * download, city choice through the city selector, the auto-playing banner and bottom images, and
 * the menu grid with and without a login. Every test goes through the launcher, LoadingActivity
 * and MainActivity, then drives views directly and pumps the main looper. It waits for the
 * backend's answers before checking toasts, dialogs, notifications and the next started activity.
 * startWithParam lets a test change a backend parameter before that start, and tapMenu clicks grid
 * positions 0 to 5, which open the six screens listed in menuGridOpensItsSixScreens.
 */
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
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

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
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Jobs 2-5 of the home screen (issue 6), each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestSupport {

    /** startMain() with a backend system parameter changed before the launcher starts. */
    private static MainActivity startWithParam(String id, String value) {
        // The parameter must be set before the launcher starts, because the version check runs
        // during the start that follows.
        reset().setParam(id, value);
        JPushLoadingActivity launcher = Robolectric.buildActivity(JPushLoadingActivity.class).setup().get();
        LoadingActivity loading = follow(launcher, LoadingActivity.class);
        // LoadingActivity starts MainActivity only after its background work, so the next started
        // activity has to exist before it can be followed.
        until(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return follow(loading, MainActivity.class);
    }

    private static void tapMenu(MainActivity main, int position) {
        GridView grid = (GridView) main.findViewById(R.id.home_gridview);
        // The item view comes straight from the adapter and the position doubles as the id, so the
        // click works whether or not the grid has been laid out.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void newerServerVersionOffersUpdateAndDownloadsButDoesNotInstallAForeignApk() throws Exception {
        // "2.0" is the server's version; with it set, the version check reports a newer version
        // than the running app and offers an update.
        MainActivity main = startWithParam("androidVersion", "2.0");
        until(() -> dialogText().contains("有新版本"));
        assertEquals("提示|有新版本是否需要更新？|取消|确定", dialogText());
        pressDialogButton("确定");
        assertEquals("正在后台下载更新文件...", toast());

        // The notification is posted from the download thread; its progress arrives through the main looper.
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted from the download thread, which looper idling does not wait
        // for, so this polls the real clock for up to 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Kept here because the notification is cancelled once the download fails, as the last
        // check on the manager shows.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        until(() -> dialogText().contains("下载失败"));
        assertEquals("提示|下载失败请联系开发人员|确定", dialogText());
        // The progress layout is a RemoteViews and is inflated against the activity to read its
        // texts.
        View progress = notification.contentView.apply(main, null);
        assertEquals("CIS客服服务更新文件正在下载...", text(progress, R.id.name));
        // Progress is a percentage from 1% to 99%, one or two digits with no leading zero, so
        // neither 0% nor 100% was the last value shown.
        assertTrue(text(progress, R.id.tv_progress).matches("[1-9][0-9]?%"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // The file is fully written to the app directory, yet no install activity is started and
        // the failure dialog is shown instead.
        assertEquals(49441, new File(StoragePaths.appDir + "android_szhrrq.apk").length());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sameServerVersionOffersNoUpdate() {
        MainActivity main = startMain();
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.view_photos_play_lilayout);
        ViewGroup bottom = (ViewGroup) main.findViewById(R.id.imgs_ll);
        // The download address would be asked for before these two requests that follow the version check.
        until(() -> dots.getChildCount() > 0 && bottom.getChildCount() > 0);
        // With no update offered, every dialog shown during start yields an empty text.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals("", dialogText(shown));
        }
    }

    @Test
    public void cityChosenBySearchIsSavedShownAndRequeried() {
        MainActivity main = startMain();
        // Position 5 is the stop-gas notices; with no city stored it starts by asking for one.
        tapMenu(main, 5);
        StopGasNoticeActivity notices = follow(main, StopGasNoticeActivity.class);
        assertEquals("请选择城市！", toast());
        notices.findViewById(R.id.basefinal_city_lilayout).performClick();
        // Peeked rather than consumed so the request's intent is still at hand when the result is
        // fed back below.
        ShadowActivity.IntentForResult request = shadowOf(notices).peekNextStartedActivityForResult();
        CitySelectActivity select = follow(notices, CitySelectActivity.class);
        ListView cities = select.listView;
        until(() -> cities.getAdapter().getCount() == 10);
        // A touch in the upper half of the index bar's "D" row (rows ★, #, A, B, C, D, ...) picks D.
        View bar = select.findViewById(R.id.fast_scroller);
        // The bar is split into 29 equal rows and D is row 5 counting from 0. With a height of
        // 580, row is 20 and the touch lands at y = 100 + 5 = 105.
        int row = bar.getHeight() / 29;
        touch(bar, MotionEvent.ACTION_DOWN, 10, row * 5 + row / 4);
        touch(bar, MotionEvent.ACTION_UP, 10, row * 5 + row / 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D", text(select, R.id.fast_position));

        EditText search = (EditText) select.findViewById(R.id.search_edit);
        // "gz" matches by initials and "深" by character; each leaves one city.
        search.setText("gz");
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("广州", ((CityInfo) cities.getAdapter().getItem(0)).getOrgNameSh());
        search.setText("深");
        assertEquals(1, cities.getAdapter().getCount());
        cities.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());

        // Robolectric does not return the finished selector's result on its own, so its result
        // code is handed to the notices screen here.
        shadowOf(notices).receiveResult(request.intent, shadowOf(select).getResultCode(), null);
        assertEquals("深圳", notices.getCityTextView().getText().toString());
        // The choice is shared: both title bars show it and it is stored as organisation 10060001.
        assertEquals("深圳", main.getCityTextView().getText().toString());
        assertEquals("10060001", JdaApplication.userStore.loadCityInfo().getOrgNo());
        until(() -> notices.stopGasListView.getAdapter().getCount() > 0);
    }

    @Test
    public void bannerAutoPlaysAndBannerAndBottomImagesOpenTheirDetails() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_photos_play_imgviewpage);
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.view_photos_play_lilayout);
        ViewGroup bottom = (ViewGroup) main.findViewById(R.id.imgs_ll);
        // RCC149 without a city gives the three banners for every city; RCC156 the two bottom images.
        until(() -> dots.getChildCount() == 3 && bottom.getChildCount() == 2
                && ((ImageView) bottom.getChildAt(0)).getDrawable() != null);
        // Auto-play moving the pager from page 0 to page 1 shows the banner timer is running.
        until(() -> pager.getCurrentItem() == 1);

        // A down and up at the same point are a tap, which opens the banner currently showing,
        // here the second.
        touch(pager, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pager, MotionEvent.ACTION_UP, 10, 10);
        WebViewShowActivity banner = follow(main, WebViewShowActivity.class);
        assertEquals("手机营业厅缴费更便捷", text(banner, R.id.basefinal_title_txt));

        // The second bottom image opens its link page in a WebView.
        bottom.getChildAt(1).performClick();
        WebViewShowActivity link = follow(main, WebViewShowActivity.class);
        ShadowWebView web = shadowOf((android.webkit.WebView) link.findViewById(R.id.webshow_webview));
        assertEquals("http://service.example/pages/self_reading.html", web.getLastLoadedUrl());
    }

    /** Runs the pager's scroll to its end, as a device's frames do: Robolectric draws none. */
    private static void frames(View pager) {
        // 60 steps of 16 ms, about a second of frames, each advancing the pager's scroller by one
        // computeScroll.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    @Test
    public void bannerSwipedBackToTheFirstPageStaysThereAndOpensIt() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_photos_play_imgviewpage);
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.view_photos_play_lilayout);
        until(() -> dots.getChildCount() == 3);
        until(() -> pager.getCurrentItem() == 1);
        // Lets the auto-play scroll finish, so the drag below starts from rest on page 1.
        frames(pager);

        touch(pager, MotionEvent.ACTION_DOWN, 10, 10);
        // Moves right from x = 30 in 20 px steps, 10 ms apart, dragging the pager back towards
        // page 0 with a speed it can measure.
        for (int x = 30; x < pager.getWidth(); x += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(pager, MotionEvent.ACTION_MOVE, x, 10);
        }
        touch(pager, MotionEvent.ACTION_UP, pager.getWidth() - 10, 10);
        frames(pager);
        // After the drag settles the pager is still on page 0, with no auto-play step carrying it
        // on.
        assertEquals(0, pager.getCurrentItem());

        touch(pager, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pager, MotionEvent.ACTION_UP, 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
        WebViewShowActivity banner = follow(main, WebViewShowActivity.class);
        assertEquals("安全用气，从我做起", text(banner, R.id.basefinal_title_txt));
    }

    @Test
    public void menuGridOpensItsSixScreens() {
        // Logged in, each of positions 0 to 5 opens its own screen, checked in order.
        MainActivity main = startLoggedIn();
        List<Class<? extends Activity>> screens = List.of(BillQueryActivity.class, PayRecordActivity.class,
                CountActivity.class, BaizunProductActivity.class, NetDotActivity.class, StopGasNoticeActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            tapMenu(main, i);
            follow(main, screens.get(i));
        }
    }

    @Test
    public void menuGridSendsToLoginAndThenToTheAccountsWithoutABoundAccount() {
        MainActivity main = startMain();
        // Without a login positions 0 to 3 each lead to LoginActivity, while position 4 opens its
        // screen at once.
        for (int i = 0; i < 4; i++) {
            tapMenu(main, i);
            follow(main, LoginActivity.class);
        }
        tapMenu(main, 4);
        follow(main, NetDotActivity.class);
        tapMenu(main, 2);
        // Logging in from position 2's login screen; the loggedIn flag is set once the request
        // returns.
        logIn(follow(main, LoginActivity.class), "13900139000", "654321");
        until(() -> JdaApplication.loggedIn);

        // The same entry, now logged in but with no bound account, sends the user to the accounts
        // screen with a toast.
        tapMenu(main, 2);
        follow(main, AcctMessageActivity.class);
        assertEquals("请先绑定好用户，才能自助抄表！", toast());
    }

    @Test
    public void selfReadingIsRefusedWhereTheCityHasNotOpenedIt() {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.basefinal_users_btn).performClick();
        // The users button shows the account list in a popup; choosing account 2000000001 loads
        // that account's service switches.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView accounts = (ListView) popup.getContentView().findViewById(R.id.popup_users_listv);
        for (int i = 0; i < accounts.getAdapter().getCount(); i++) {
            if ("2000000001".equals(((AcctInfo) accounts.getAdapter().getItem(i)).getConsNo())) {
                accounts.performItemClick(null, i, i);
            }
        }
        // This account's city has self reading off and complaints on; both flags must be in place
        // before the tap.
        until(() -> !JdaApplication.meterReadingEnabled && JdaApplication.complaintEnabled);
        tapMenu(main, 2);
        assertEquals("该业务尚未开通！", toast());
        // Refused with a toast and no screen started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
