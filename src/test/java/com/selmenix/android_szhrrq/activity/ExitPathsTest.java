/*
 * Each of the app's exits (a second back press, the home-key broadcast, an uncaught exception on a
 * background thread) must record exactly one exit status of 0 and leave MainActivity finishing.
 * Each test's exit reaches the security manager installed by refuseExit, which appends to the
 * shared exits list. The back and home tests catch the resulting SecurityException on the test
 * thread. The crash tests instead wait on that list, then read the crash directory and the
 * backend's crash reports. These show which AppFlags settings make the crash handler write and
 * upload a report.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.AppFlags;
import com.selmenix.android_szhrrq.common.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's ways out, which all end in JdaApplication.exitApp() and System.exit: a security manager (still
 * allowed on Java 17) turns each System.exit into a SecurityException on the calling thread and records
 * its status, so the app's own path runs to its end and the JVM goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitPathsTest extends AppTestSupport {

    /**
     * Written by checkExit, possibly on the crashing background thread, while the test thread
     * polls it, so a thread-safe list is used.
     */
    private final List<Integer> exits = new CopyOnWriteArrayList<>();

    @Before
    public void refuseExit() {
        // Both checkPermission overrides allow everything, so installing this manager refuses
        // nothing but exits; the default methods would consult the access policy and could refuse
        // ordinary calls the app and Robolectric make.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The status is recorded before throwing because the exception stops the exit
                // itself and leaves this list as the only trace of it.
                exits.add(status);
                // On a background thread the exception would reach the app's CrashHandler again.
                Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { });
                // This exception propagates out of System.exit into the app's calling code, which
                // is why the direct tests catch it and call fail() when the call returns normally.
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
    }

    /** Instead of settling: the app has exited, and running its looper on would only exit again. */
    @Override
    public void settle() {
        // Runs after every test; removing the manager lets later test classes exit normally, and
        // the three flags are put back because the crash test changes them globally.
        System.setSecurityManager(null);
        AppFlags.isTest = false;
        AppFlags.isReleased = false;
        AppFlags.downloadUrl = null;
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals("再按一次退出系统！", toast());
        // Advancing exactly 2000 ms makes the next press fall outside the window, so it counts as
        // a new first press and exits nothing, as the following assert checks; only the third
        // press, at the same clock time, exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertTrue(exits.isEmpty());
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals(Collections.singletonList(0), exits);
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void homeKeyExits() {
        MainActivity main = startMain();
        try {
            // The receiver runs while the looper is idled on the test thread, so the exit's
            // SecurityException comes out of idle() below rather than out of sendBroadcast.
            main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            shadowOf(Looper.getMainLooper()).idle();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals(Collections.singletonList(0), exits);
            assertTrue(main.isFinishing());
        }
    }

    /** The text of the crash file holding this message, or null when none does. */
    private static String crashFile(String message) throws Exception {
        // listFiles gives null when the directory does not exist yet, which is treated as holding
        // no crash file.
        File[] files = new File(StoragePaths.crashDir).listFiles();
        for (File f : files == null ? new File[0] : files) {
            String text = new String(Files.readAllBytes(f.toPath()));
            if (text.contains(message)) {
                return text;
            }
        }
        return null;
    }

    private MainActivity crash(String message) {
        MainActivity main = startMain();
        // The home images first, without a card: through files (ImageUriTask) they can't be shown under Robolectric.
        until(() -> ((ViewGroup) main.findViewById(R.id.view_photos_play_lilayout)).getChildCount() > 0
                && ((ViewGroup) main.findViewById(R.id.imgs_ll)).getChildCount() > 0);
        // Storage is mounted in both crash tests, so whether a crash file appears depends only on
        // the AppFlags each test sets.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The exception is uncaught on this thread, so it goes to the default handler; that
        // handler exits on this thread, and checkExit then silences the thread's own handler.
        new Thread(() -> {
            throw new IllegalStateException(message);
        }).start();
        // The exit happens on the other thread and nothing is thrown here, so the test waits for
        // the recorded status instead.
        until(() -> !exits.isEmpty());
        assertEquals(Collections.singletonList(0), exits);
        assertTrue(main.isFinishing());
        return main;
    }

    @Test
    public void crashIsWrittenAndUploadedThenTheAppExits() throws Exception {
        AppFlags.isTest = true;
        AppFlags.isReleased = true;
        // Test build, released, with an upload address: the combination under which a crash is
        // both written to a file and reported.
        AppFlags.downloadUrl = "http://service.example/crash/upload";
        crash("boom in test build");

        assertTrue(crashFile("IllegalStateException: boom in test build").contains("versionName=1.0"));
        Map<String, String> report = backend().crashReports().get(0);
        // The report carries the package as serviceNo, the version name as serviceName and the
        // version code as version: "com.selmenix.android_szhrrq", "1.0", "1".
        assertEquals(Arrays.asList("com.selmenix.android_szhrrq", "1.0", "1"),
                Arrays.asList(report.get("serviceNo"), report.get("serviceName"), report.get("version")));
        assertTrue(report.get("exceptionInfo").contains("IllegalStateException: boom in test build"));
    }

    @Test
    public void crashWithTheCodesFlagsIsNeitherWrittenNorUploaded() throws Exception {
        // The flags are left as settle or the defaults leave them, with isTest and isReleased
        // false, so the same crash must produce neither a file nor a report.
        crash("boom in release");
        assertEquals(null, crashFile("boom in release"));
        assertTrue(backend().crashReports().isEmpty());
    }
}
