package com.selmenix.android_szhrrq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selmenix.android_szhrrq.activity.JPushLoadingActivity;
import com.selmenix.android_szhrrq.activity.LoadingActivity;
import com.selmenix.android_szhrrq.activity.LoginActivity;
import com.selmenix.android_szhrrq.activity.MainActivity;
import com.selmenix.android_szhrrq.common.JdaApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the backend stand-in once, in process, and lets tests wait for the app's request threads.
 */
public final class AppTestSupport {

    private static BackendServer backend;

    private AppTestSupport() {
    }

    /** The backend stand-in on port 80, where stubs/hosts points the app's host names. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(80);
            } catch (Exception e) {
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
        JdaApplication.loggedIn = false;
        JdaApplication.user = null;
        JdaApplication.cityInfo = null;
        JdaApplication.acctInfo = null;
        JdaApplication.acctInfoList = new ArrayList<>();
        JdaApplication.gasDateInfo = null;
        JdaApplication.sessionState = null;
        JdaApplication.dataManager = null;
        JdaApplication.userStore = null;
        JdaApplication.appReady = false;
        JdaApplication.isNotified = false;
        JdaApplication.isLocationEnabled = false;
        JdaApplication.isUpdating = false;
        JdaApplication.activities.clear();
        return backend;
    }

    /** Starts the app as the host does: launcher, splash, then the main screen. */
    public static MainActivity startMain() {
        reset();
        JPushLoadingActivity launcher = Robolectric.buildActivity(JPushLoadingActivity.class).setup().get();
        LoadingActivity loading = follow(launcher, LoadingActivity.class);
        until(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return follow(loading, MainActivity.class);
    }

    /** Starts the app and logs in through its login screen, as a user does from the title bar. */
    public static MainActivity startLoggedIn(String mobile, String password) {
        MainActivity main = startMain();
        main.findViewById(R.id.basefinal_home_btn).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edit)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password_edit)).setText(password);
        login.findViewById(R.id.login_login_btn).performClick();
        until(() -> JdaApplication.loggedIn && JdaApplication.acctInfo != null);
        return main;
    }

    /** Runs the main looper until the condition holds (request threads answer in the meantime). */
    public static void until(Callable<Boolean> condition) {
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
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity of the next intent that the given activity started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
