/*
 * Shared helpers for Robolectric tests that drive the app through its real screens against a
 * BackendServer started in this process on first use. A test calls reset or startMain to clear
 * backend data and the app's static state. It then taps views, types text and follows each started
 * intent by building the next activity itself. Requests answer on other threads, so until pumps
 * the main looper while polling a condition. settle runs after every test so no pending request
 * spills into the next.
 */
package com.selmenix.android_szhrrq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmenix.android_szhrrq.activity.CitySelectActivity;
import com.selmenix.android_szhrrq.activity.JPushLoadingActivity;
import com.selmenix.android_szhrrq.activity.LoadingActivity;
import com.selmenix.android_szhrrq.activity.LoginActivity;
import com.selmenix.android_szhrrq.activity.MainActivity;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;
import com.selmenix.android_szhrrq.widget.dialog.CommonDialog;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the backend stand-in once, in process, and lets tests wait for the app's request threads.
 * The test classes extend it for its helpers and for settle() after each test.
 */
public abstract class AppTestSupport {

    /**
     * One server for the whole JVM, shared by every test class; backend() is synchronized so it is
     * started only once.
     */
    private static BackendServer backend;

    /** Waits for the requests still running (their loading dialogs), so none ends in the next test. */
    @After
    public void settle() {
        // Polls until no shown dialog other than a CommonDialog is still showing. CommonDialog
        // ones are ignored, so a message left open doesn't block; any other open dialog keeps
        // polling up to until's 15-second limit.
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> !(d instanceof CommonDialog) && d.isShowing()));
    }

    /** The backend stand-in on ports 80 and 443, where stubs/hosts points the app's host names. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(80, 443);
            } catch (Exception e) {
                // Rethrown unchecked so callers need no throws clause; the first test to call it
                // fails with the cause.
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /**
     * Fresh backend data and app-wide session state: the app's static fields outlive each test's
     * application in this JVM.
     */
    public static BackendServer reset() {
        try {
            backend().reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The app keeps these in static fields, which would otherwise carry one test's login,
        // city, account and switches into the next. acctInfoList gets a new empty list rather than
        // null, and activities is emptied in place.
        JdaApplication.loggedIn = false;
        JdaApplication.user = null;
        JdaApplication.cityInfo = null;
        JdaApplication.acctInfo = null;
        JdaApplication.acctInfoList = new ArrayList<>();
        JdaApplication.gasDateInfo = null;
        JdaApplication.homeFragment = null;
        JdaApplication.mineFragment = null;
        JdaApplication.userStore = null;
        JdaApplication.checkBookingEnabled = false;
        JdaApplication.meterReadingEnabled = false;
        JdaApplication.complaintEnabled = false;
        JdaApplication.suggestionEnabled = false;
        JdaApplication.activities.clear();
        // The field that backend() above has just made sure is set.
        return backend;
    }

    /** Starts the app as the host does: launcher, splash, then the main screen. */
    public static MainActivity startMain() {
        reset();
        // setup takes the launcher through create, start and resume; follow then builds each
        // screen it starts.
        JPushLoadingActivity launcher = Robolectric.buildActivity(JPushLoadingActivity.class).setup().get();
        LoadingActivity loading = follow(launcher, LoadingActivity.class);
        // The splash starts the main screen only after looper work, so this waits until that
        // intent is queued. Peeking leaves it for follow to take.
        until(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return follow(loading, MainActivity.class);
    }

    /**
     * Starts the app and logs in through its login screen, as a user does from the title bar: done when the
     * screen closes, after the bound accounts (if any) and the RCC134 switches (JdaApplication.checkBookingEnabled etc.).
     */
    public static MainActivity startLoggedIn(String mobile, String password) {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        logIn(login, mobile, password);
        // Login is done when its screen finishes, which per the comment above comes after the
        // accounts and switches are loaded.
        until(login::isFinishing);
        return main;
    }

    /** Logged in as 13800138000, whose default account is 1000000001 in 深圳. */
    public static MainActivity startLoggedIn() {
        return startLoggedIn("13800138000", "123456");
    }

    public static LoginActivity openLogin(MainActivity main) {
        // This title-bar button is what opens the login screen.
        main.findViewById(R.id.basefinal_home_btn).performClick();
        return follow(main, LoginActivity.class);
    }

    public static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.login_name_edit, mobile);
        type(login, R.id.login_password_edit, password);
        login.findViewById(R.id.login_login_btn).performClick();
    }

    /** Opens a main tab and taps its grid's entry with this label; follows to the opened screen unless type is null. */
    public static <T extends Activity> T open(MainActivity main, int tab, int gridId, String label, Class<T> type) {
        main.findViewById(tab).performClick();
        until(() -> main.findViewById(gridId) != null);
        GridView grid = main.findViewById(gridId);
        for (int i = 0; i < grid.getCount(); i++) {
            // Every entry with a matching label is clicked, not just the first. The click passes
            // no view and uses the position as id.
            if (label.equals(((MenuItemInfo) grid.getItemAtPosition(i)).getName())) {
                grid.performItemClick(null, i, i);
            }
        }
        // follow takes the next intent that main started, so no other start may come in between.
        return type == null ? null : follow(main, type);
    }

    /** An entry of the 服务 tab. */
    public static <T extends Activity> T service(MainActivity main, String label, Class<T> type) {
        return open(main, R.id.main_gas_housekeep_lilayout, R.id.business_handle_gridview, label, type);
    }

    /** An entry of the 我的 tab. */
    public static <T extends Activity> T mine(MainActivity main, String label, Class<T> type) {
        return open(main, R.id.main_mine_lilayout, R.id.acct_manage_gridview, label, type);
    }

    /** Picks the city through the title bar's city picker, as a user does. */
    public static void chooseCity(Activity activity, String name) {
        activity.findViewById(R.id.basefinal_city_lilayout).performClick();
        pickCity(activity, name);
    }

    /** Picks a city on the city screen that from opened, and hands the result back to from. */
    public static void pickCity(Activity from, String name) {
        // Peeked before follow takes it, because receiveResult must be given the same request
        // Intent.
        Intent request = shadowOf(from).peekNextStartedActivity();
        CitySelectActivity select = follow(from, CitySelectActivity.class);
        ListView cities = select.findViewById(R.id.person_list);
        until(() -> cities.getCount() > 0);
        for (int i = 0; i < cities.getCount(); i++) {
            if (name.equals(((CityInfo) cities.getItemAtPosition(i)).getOrgNameSh())) {
                cities.performItemClick(null, i, i);
            }
        }
        // Hands the picker's result code and data to from, as if it had come back from the started
        // screen; activities built one by one here don't pass results to each other on their own.
        shadowOf(from).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        // Assumes the id exists and is a TextView; otherwise the cast or the call fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The text of the latest toast, or null: the app's toasts carry their own view (util/ToastUtil). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the toast's own view by its tip text id, not the toast's plain text.
        return toast == null ? null : text(toast.getView(), R.id.toast_tip_txt);
    }

    /** The texts of every TextView (buttons included) in the view tree, in order. */
    public static List<String> texts(View view, List<String> into) {
        // Pre-order: a view's own text comes before its children's, in layout order.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The texts of the latest dialog, joined by "|"; "" without one. */
    public static String dialogText() {
        return dialogText(ShadowDialog.getLatestDialog());
    }

    public static String dialogText(Dialog dialog) {
        // For example, a title, a message and two buttons join as "title|message|button1|button2".
        return dialog == null ? "" : String.join("|", texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
    }

    /** The first TextView (buttons included) in the view tree with this text, or null. */
    public static View byText(View root, String text) {
        // Depth-first, exact whole-text match; the first hit in tree order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the latest dialog's button with this label. */
    public static void pressDialogButton(String label) {
        // Fails the test if no dialog has been shown or none of its views has this label.
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
    }

    public static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, and meta state is 0. The event is recycled
        // after a synchronous dispatch.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Runs the main looper until the condition holds (request threads answer in the meantime). */
    public static void until(Callable<Boolean> condition) {
        // Wall-clock limit of 15 s. Each round idles the main looper before checking and sleeps 20
        // ms after, so other threads can post their answers.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            // Assertion failures and runtime exceptions pass through unchanged; checked ones from
            // the condition or from sleep are wrapped as assertion failures.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity of the next intent that the given activity started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // No started activity, or one of another class, fails with a message naming what was found
        // ("null" when nothing was started).
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        // Built with the intent itself, so the new screen sees the same extras the app put in it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
