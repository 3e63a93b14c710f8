/*
 * Robolectric tests that build three activities straight from their classes and check what a user
 * sees: GasShowActivity's six-month list and bar chart, BillMsgActivity's pie chart tap, and
 * FileBrowerActivity's folder navigation and returned file path. Each test sets its activity up
 * with Robolectric.buildActivity(...).setup(), then lets pending main-looper work run before
 * asserting on views: it idles the looper directly, goes through the names helper, or waits with
 * until. The file-browser test first writes a real folder and file under external storage. It then
 * reuses list positions across calls to names, so it depends on the listing order staying the
 * same.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.FileBrowerInfo;

import org.achartengine.model.SeriesSelection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Screens that no menu opens: the host starts each from the manifest (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest extends AppTestSupport {

    @Test
    public void gasShowListsSixMonthsAndChartsTheTappedOne() {
        reset();
        GasShowActivity gas = Robolectric.buildActivity(GasShowActivity.class).setup().get();
        ViewGroup months = (ViewGroup) gas.findViewById(R.id.gas_list_content_lilayout);
        ViewGroup bars = (ViewGroup) gas.findViewById(R.id.gas_char_content_lilayout);
        // The rows can still be empty right after setup returns, so reading child 0 before all six
        // exist could fail on a missing row rather than on wrong data.
        until(() -> months.getChildCount() == 6);
        // RCC125 for the six months before this one, newest first; the chart shows the first.
        String lastMonth = String.format("%02d月", LocalDate.now().minusMonths(1).getMonthValue());
        // The month is zero-padded and followed by 月. For example, a run in March gives
        // minusMonths(1) = February, so row 0 must read 02月, and a run in January gives December,
        // 12月.
        assertEquals(lastMonth, text(months.getChildAt(0), R.id.view_unit_count_month_txt));
        // The bars belong to the month selected at start, which is row 0, so this count depends on
        // that month's figures.
        assertEquals(3, bars.getChildCount());
        assertEquals("深圳", text(bars.getChildAt(0), R.id.gas_char_name_txt));
        // The max label is read from the whole window while the first month is charted, so it can
        // be compared after another month is chosen.
        String firstMax = text(gas.getWindow().getDecorView(), R.id.gas_char_max_txt);

        // Row 5 is the oldest month. Clicking its month text should expand its detail section,
        // collapse row 0's, and redraw the chart with that month's figures.
        months.getChildAt(5).findViewById(R.id.view_unit_count_month_txt).performClick();
        assertEquals(View.GONE, months.getChildAt(0).findViewById(R.id.view_unit_count_content_lilayout).getVisibility());
        assertEquals(View.VISIBLE, months.getChildAt(5).findViewById(R.id.view_unit_count_content_lilayout).getVisibility());
        // This holds only if the oldest month's maximum differs from the newest's; identical data
        // would fail here even when switching works.
        assertNotEquals(firstMax, text(gas.getWindow().getDecorView(), R.id.gas_char_max_txt));
    }

    @Test
    public void billPieSliceTapReachesItsListener() {
        BillMsgActivity bill = Robolectric.buildActivity(BillMsgActivity.class).setup().get();
        // Idling lets work posted during setup reach the list adapter before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((ListView) bill.findViewById(R.id.bill_msg_msg_listv)).getAdapter().getCount());
        View pie = bill.chartView;
        // The chart's click listener must be the app's own BillMsgPieClickListener, so a tap on
        // the pie is handled by the app's code.
        assertTrue(shadowOf(pie).getOnClickListener() instanceof BillMsgPieClickListener);

        // A point just clockwise of three o'clock from the pie's centre lies in the first slice (12 of 67).
        float cx = (30 + pie.getWidth()) / 2f;
        float cy = (50 + pie.getHeight() - 25) / 2f;
        // The offset (17, 10) from the centre lies about 30 degrees below the three o'clock line,
        // since atan2(10, 17) is about 30.5. The first slice spans 12/67 of 360, about 64 degrees,
        // so the point falls in it when the slices start at three o'clock. The point is about 20
        // px from the centre, so the pie's radius must be larger than that.
        touch(pie, MotionEvent.ACTION_DOWN, cx + 17, cy + 10);
        touch(pie, MotionEvent.ACTION_UP, cx + 17, cy + 10);
        // The DOWN and UP pair at one point makes a tap; the chart is then asked which slice lies
        // under the touched point.
        SeriesSelection slice = bill.chartView.getCurrentSeriesAndPoint();
        assertEquals(0, slice.getPointIndex());
        assertEquals(12.0, slice.getValue(), 0.001);
    }

    /**
     * Idles the looper first so that any reload the adapter has posted is applied, then returns
     * each row's file name in adapter order. Callers click rows by these positions, so the order
     * must match the rows on screen.
     */
    private static List<String> names(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((FileBrowerInfo) list.getAdapter().getItem(i)).getFileName());
        }
        return names;
    }

    @Test
    public void fileBrowserOpensFoldersGoesUpAndReturnsTheChosenFile() throws Exception {
        // Creates docs/a.txt under the external storage root, so the top level holds a docs folder
        // and that folder holds exactly one file.
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        File chosen = new File(docs, "a.txt");
        Files.write(chosen.toPath(), "x".getBytes());
        FileBrowerActivity browser = Robolectric.buildActivity(FileBrowerActivity.class).setup().get();
        ListView list = (ListView) browser.findViewById(R.id.file_listv);
        View up = browser.findViewById(R.id.back_layout);

        // At the storage root, up does not move and shows this toast instead.
        up.performClick();
        assertEquals("已到存储卡顶级目录，不能在退了！", toast());
        // docsRow is looked up by name because the root may hold other entries; the row index is
        // passed as both position and id.
        int docsRow = names(list).indexOf("docs");
        list.performItemClick(null, docsRow, docsRow);
        // Only a.txt is listed, so no row for the parent folder appears inside docs.
        assertEquals("[a.txt]", names(list).toString());
        up.performClick();
        assertTrue(names(list).contains("docs"));

        // docsRow is reused, which assumes the root lists its entries in the same order as before.
        list.performItemClick(null, docsRow, docsRow);
        // Called only for its idle, so the docs listing is loaded before row 0 is clicked.
        names(list);
        // Row 0 is a.txt. Choosing a file should finish the activity with RESULT_OK and put its
        // absolute path in the filePath extra.
        list.performItemClick(null, 0, 0);
        assertTrue(browser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        assertEquals(chosen.getAbsolutePath(), shadowOf(browser).getResultIntent().getStringExtra("filePath"));
    }
}
