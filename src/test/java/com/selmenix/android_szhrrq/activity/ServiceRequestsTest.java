/*
 * Robolectric tests that drive the app's service screens end to end: business applications,
 * safety-check booking, check records with their reports, evaluations and comparison, meter
 * readings with a camera photo, complaints and suggestions, fault repair, and refusal of
 * businesses a city has not opened. Each test logs in, reaches a screen through the shared support
 * helpers, and fills and submits it. Most then confirm the request by finding it in 我的业务 with
 * applied, matching a business type code exactly and a piece of its content. The MediaScanner
 * provider has to be registered before the camera is asked for a photo.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AcctInfo;
import com.selmenix.android_szhrrq.domain.BusinessInfo;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.domain.CheckResultCompareSecuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestsTest extends AppTestSupport {

    /**
     * The platform's media provider, which Robolectric lacks: for an app targeting SDK 22 the
     * platform has it scan a file:// EXTRA_OUTPUT of the camera intent and puts the uri it answers
     * in its place; this one answers the file's own uri.
     */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        /**
         * Returning true lets the provider count as loaded once it is registered.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Only call carries data; query and getType answer null, and insert, delete and update
         * change nothing.
         */
        @Override
        public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** 我的 → 我的业务: waits for the application with this type and content, opens its detail. */
    private static MyBusinessDetailActivity applied(MainActivity main, String busiType, String content) {
        MyBusinessActivity mine = mine(main, "我的业务", MyBusinessActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.my_business_msg_listv);
        // The position is kept in a one-element array because the lambda can capture only
        // effectively final locals; it stays -1 until a match is found.
        int[] at = {-1};
        until(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                BusinessInfo info = (BusinessInfo) list.getItemAtPosition(i);
                // The type code must match exactly, but the content only has to contain the
                // fragment, and entries with null content are skipped; the first match wins, so
                // the earliest listed of two similar applications is opened.
                if (busiType.equals(info.getBusiType()) && info.getAppContent() != null && info.getAppContent().contains(content)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The same index serves as child index and adapter position, and the two agree only while
        // the list shows from its first row.
        list.performItemClick(list.getChildAt(at[0]), at[0], at[0]);
        return follow(mine, MyBusinessDetailActivity.class);
    }

    /**
     * Depth-first search for a visible TextView containing part; a group that is not VISIBLE is
     * not entered, so text under a hidden or gone ancestor never counts, and an EditText counts
     * because it is a TextView.
     */
    private static boolean shows(View root, String part) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 服务 → 预约安检 → tab 安检记录, listing the four records of the last two years (not the one of 30 months ago). */
    private static ListView checkRecords(MainActivity main, CheckActivity[] check) {
        // check is an out parameter: callers need the activity for follow while the method returns
        // the list.
        check[0] = service(main, "预约安检", CheckActivity.class);
        byText(check[0].getWindow().getDecorView(), "安检记录").performClick();
        ListView list = (ListView) check[0].findViewById(R.id.check_record_msg_listv);
        // Counts data rows with the footer notice left out, and also waits for a laid-out row so
        // getChildAt(0) is not null.
        until(() -> list.getCount() - list.getFooterViewsCount() == 4 && list.getChildCount() > 0);
        return list;
    }

    private static void tick(ListView list, int position) {
        // As in applied, position is used both as child index and as adapter position.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void businessApplicationIsSentWithTheChosenType() {
        MainActivity main = startLoggedIn();
        BusinessApply apply = service(main, "业务申请", BusinessApply.class);
        Spinner spinner = (Spinner) apply.findViewById(R.id.business_apply_spin);
        until(() -> spinner.getCount() > 0);
        // The type is looked up by its text rather than by a fixed index, so reordering the
        // spinner entries does not break the test.
        int consult = ((android.widget.ArrayAdapter<String>) spinner.getAdapter()).getPosition("咨询");
        spinner.setSelection(consult);
        type(apply, R.id.business_apply_content_edit, "想咨询阶梯气价");
        type(apply, R.id.business_apply_name_edit, "李先生");
        type(apply, R.id.business_apply_address_edit, "深圳市南山区科技园路1号3栋1202");
        apply.findViewById(R.id.business_apply_submit_btn).performClick();
        // Submitting finishes the activity; the toast is read only after that.
        until(apply::isFinishing);
        assertEquals("申请成功", toast());
        // Type code "001" is the one the detail screen then shows as 咨询.
        MyBusinessDetailActivity detail = applied(main, "001", "想咨询阶梯气价");
        assertEquals("咨询", text(detail, R.id.my_business_detail_busines_type_txt));
        assertEquals("李先生", text(detail, R.id.my_business_detail_name_txt));
        assertEquals("深圳市南山区科技园路1号3栋1202", text(detail, R.id.my_business_detail_address_txt));
    }

    @Test
    public void safetyCheckIsBookedForADayOfTheNextThree() {
        MainActivity main = startLoggedIn();
        CheckActivity check = service(main, "预约安检", CheckActivity.class);
        TextView last = (TextView) check.findViewById(R.id.order_check_last_check_time_txt);
        until(() -> last.getText().length() > 0);
        // The seeded last check falls on day 12 of the month two months back; a run in month M
        // expects day 12 of month M−2.
        LocalDate lastCheck = LocalDate.now().minusMonths(2).withDayOfMonth(12);
        assertEquals(lastCheck.toString(), last.getText().toString());
        // The next check is expected exactly 24 months after the last one.
        assertEquals(lastCheck.plusMonths(24).toString(), text(check, R.id.order_check_next_check_time_txt));
        Spinner dates = (Spinner) check.findViewById(R.id.order_check_date_spin);
        Spinner times = (Spinner) check.findViewById(R.id.order_check_time_spin);
        List<String> expected = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        // Day i of the spinner must be today plus i+1, so three entries give tomorrow, the day
        // after and the third day.
        for (int i = 0; i < dates.getCount(); i++) {
            expected.add(LocalDate.now().plusDays(i + 1).toString());
            shown.add(dates.getItemAtPosition(i).toString());
        }
        assertEquals(3, dates.getCount());
        assertEquals(expected, shown);
        // The third day and the last time slot are chosen, so both ends of the ranges are
        // exercised.
        dates.setSelection(2);
        times.setSelection(times.getCount() - 1);
        String slot = times.getSelectedItem().toString();
        check.findViewById(R.id.order_check_order_editbtn).performClick();
        until(() -> "预约成功!".equals(toast()));
        // The booking is found by "<date> <slot start>", the slot text up to its first '-'; a slot
        // "14:00-16:00" gives "14:00". Type code 004 is shown as 安检.
        MyBusinessDetailActivity detail = applied(main, "004", expected.get(2) + " " + slot.substring(0, slot.indexOf('-')));
        assertEquals("安检", text(detail, R.id.my_business_detail_busines_type_txt));
    }

    @Test
    public void checkRecordOpensItsReport() {
        MainActivity main = startLoggedIn();
        CheckActivity[] check = new CheckActivity[1];
        ListView list = checkRecords(main, check);
        View first = list.getChildAt(0);
        assertEquals("钱立", text(first, R.id.item_check_recork_name_txt));
        first.findViewById(R.id.item_check_record_report_btn).performClick();
        // The report button of the first row is expected to start CheckReportActivity from the
        // check screen.
        CheckReportActivity report = follow(check[0], CheckReportActivity.class);
        View root = report.getWindow().getDecorView();
        // Both report lines are found by a visible-text search, so their place in the layout does
        // not matter; the wait is for the advice because the report content fills in after the
        // activity opens.
        until(() -> shows(root, "请尽快更换老化的灶具连接软管。"));
        assertTrue(shows(root, "状况为:异常"));
    }

    @Test
    public void evaluationIsSubmittedOnceThenShownReadOnly() {
        MainActivity main = startLoggedIn();
        CheckActivity[] check = new CheckActivity[1];
        ListView list = checkRecords(main, check);
        list.getChildAt(0).findViewById(R.id.item_check_record_comment_btn).performClick();
        CommentActivity comment = follow(check[0], CommentActivity.class);
        View submit = comment.findViewById(R.id.comment_submit_btn);
        // A visible submit button marks the form as editable; the second visit below expects it
        // gone.
        until(() -> submit.getVisibility() == View.VISIBLE);
        ((android.widget.RatingBar) comment.findViewById(R.id.comment_total_ratingbar)).setRating(4);
        ((android.widget.RatingBar) comment.findViewById(R.id.comment_service_ratingbar)).setRating(3);
        type(comment, R.id.comment_comment_edit, "准时上门");
        submit.performClick();
        until(comment::isFinishing);

        // The same row of the same list is reopened, so the evaluation just sent has to be read
        // back for that record.
        list.getChildAt(0).findViewById(R.id.item_check_record_comment_btn).performClick();
        CommentActivity again = follow(check[0], CommentActivity.class);
        EditText text = (EditText) again.findViewById(R.id.comment_comment_edit);
        // The wait is for the saved text; then the screen must be read-only, with submit gone, the
        // edit disabled and both ratings kept exactly (delta 0).
        until(() -> "准时上门".equals(text.getText().toString()));
        assertEquals(View.GONE, again.findViewById(R.id.comment_submit_btn).getVisibility());
        assertEquals(false, text.isEnabled());
        assertEquals(4f, ((android.widget.RatingBar) again.findViewById(R.id.comment_total_ratingbar)).getRating(), 0f);
        assertEquals(3f, ((android.widget.RatingBar) again.findViewById(R.id.comment_service_ratingbar)).getRating(), 0f);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void twoOrThreeTickedRecordsAreCompared() {
        MainActivity main = startLoggedIn();
        CheckActivity[] check = new CheckActivity[1];
        ListView list = checkRecords(main, check);
        View compare = check[0].findViewById(R.id.check_record_compare_btn);
        // The notice below the records is no record: a tap on it ticks nothing.
        View notice = list.getChildAt(list.getChildCount() - 1);
        assertEquals("点击单项可以安检报告对比", text(notice, R.id.footer_notice_txt));
        // A real down/up touch 5px inside the notice is used rather than performItemClick, so the
        // list's own tap handling decides whether the footer ticks anything.
        touch(list, MotionEvent.ACTION_DOWN, 50, notice.getTop() + 5);
        touch(list, MotionEvent.ACTION_UP, 50, notice.getTop() + 5);
        // Idling 500ms lets delayed tap handling run, so a wrong tick from the notice would
        // already be counted before the ticks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // shown[k] holds the compare button's visibility after k ticks; index 0 is left unused.
        int[] shown = new int[5];
        for (int i = 0; i < 4; i++) {
            tick(list, i);
            shown[i + 1] = compare.getVisibility();
        }
        // The compare button shows only with two or three records ticked: one tick gives GONE, two
        // and three VISIBLE, four GONE again.
        assertEquals(View.GONE, shown[1]);
        assertEquals(View.VISIBLE, shown[2]);
        assertEquals(View.VISIBLE, shown[3]);
        assertEquals(View.GONE, shown[4]);
        // Ticking position 1 again unticks it, leaving 0, 2 and 3 ticked, three records, so the
        // button returns.
        tick(list, 1);
        assertEquals(View.VISIBLE, compare.getVisibility());
        compare.performClick();
        CheckResultCompareActivity result = follow(check[0], CheckResultCompareActivity.class);
        ViewGroup columns = (ViewGroup) result.findViewById(R.id.check_result_compare_content_lilayout);
        // The wait is for the third column, which shows only once all three compared records are
        // filled in.
        until(() -> columns.getChildAt(2).getVisibility() == View.VISIBLE);
        List<String> expected = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Columns are expected in the order 3, 2, 0, the ticked records in reverse list order;
            // secuDate "Y-04-09" becomes "Y年4月9日", since parseInt drops the leading zeros.
            String[] ymd = ((CheckRecordInfo) list.getItemAtPosition(new int[] {3, 2, 0}[i])).getSecuDate().split("-");
            expected.add(ymd[0] + "年" + Integer.parseInt(ymd[1]) + "月" + Integer.parseInt(ymd[2]) + "日");
            ViewGroup column = (ViewGroup) columns.getChildAt(i);
            // The column's first two TextViews joined must equal the whole formatted date.
            dates.add(((TextView) column.getChildAt(0)).getText() + "" + ((TextView) column.getChildAt(1)).getText());
        }
        assertEquals(expected, dates);
        ListView items = (ListView) result.findViewById(R.id.check_result_compare_msg_listv);
        assertEquals("户内管道", ((CheckResultCompareSecuItem) items.getItemAtPosition(0)).getSecuItemType());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void anotherAccountsRecordsComeUntickedUnderOneNotice() {
        MainActivity main = startLoggedIn();
        CheckActivity[] check = new CheckActivity[1];
        ListView list = checkRecords(main, check);
        View compare = check[0].findViewById(R.id.check_record_compare_btn);
        // Two ticks make the compare button visible first, so the account switch is shown to reset
        // it.
        tick(list, 0);
        tick(list, 1);
        assertEquals(View.VISIBLE, compare.getVisibility());

        check[0].findViewById(R.id.basefinal_users_btn).performClick();
        // The account popup is taken as the latest popup window the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView accounts = (ListView) popup.getContentView().findViewById(R.id.popup_users_listv);
        for (int i = 0; i < accounts.getAdapter().getCount(); i++) {
            if ("1000000002".equals(((AcctInfo) accounts.getAdapter().getItem(i)).getConsNo())) {
                // A null view is passed, so only the position reaches the list's click handling.
                accounts.performItemClick(null, i, i);
            }
        }
        // Account 1000000002 is expected to have exactly one check record.
        until(() -> list.getCount() - list.getFooterViewsCount() == 1 && list.getChildCount() > 0);
        // Reloading must leave one footer notice, not add a second.
        assertEquals(1, list.getFooterViewsCount());
        assertEquals(View.GONE, compare.getVisibility());
        // The tick mark is hidden, so the earlier selection does not carry over to the new
        // account's records.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_check_record_tick_imgv).getVisibility());
    }

    @Test
    public void meterReadingWithPhotoIsSent() throws Exception {
        MainActivity main = startLoggedIn();
        CountActivity count = service(main, "自助抄表", CountActivity.class);
        EditText last = (EditText) count.findViewById(R.id.count_excel_number_edit);
        until(() -> last.getText().length() > 0);
        Spinner place = (Spinner) count.findViewById(R.id.count_posiont_spin);
        assertEquals("厨房", place.getSelectedItem().toString());
        // The reading is the last one plus 12 through Double, so "100" gives "112.0", and that
        // exact text must appear in the application.
        String reading = String.valueOf(Double.parseDouble(last.getText().toString()) + 12);
        type(count, R.id.count_table_count_edit, reading);

        // Registered under MediaStore.AUTHORITY before the photo button is pressed, so the
        // provider is in place when the camera intent is set up.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        count.findViewById(R.id.count_photos_btn).performClick();
        // The photo popup is read through the activity's photosPopup field.
        count.photosPopup.getContentView().findViewById(R.id.pupwindow_take_photo_txt).performClick();
        // No camera runs under Robolectric; the test plays the camera by writing a 40x60 PNG to
        // the EXTRA_OUTPUT path and returning RESULT_OK with null data, so the activity must load
        // the photo from the uri it chose.
        Intent camera = shadowOf(count).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(count).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, count.findViewById(R.id.count_photo_imgv).getVisibility());

        count.findViewById(R.id.count_count_btn).performClick();
        until(() -> toast() != null && toast().startsWith("受理成功"));
        // The reading is filed under type code 011 with content "厨房燃气表读数:" followed by the
        // reading.
        applied(main, "011", "厨房燃气表读数:" + reading);
    }

    @Test
    public void readingNotAboveTheLatestIsRefused() {
        MainActivity main = startLoggedIn();
        CountActivity count = service(main, "自助抄表", CountActivity.class);
        EditText last = (EditText) count.findViewById(R.id.count_excel_number_edit);
        until(() -> last.getText().length() > 0);
        // A reading equal to the last one is not above it and must be refused.
        type(count, R.id.count_table_count_edit, last.getText().toString());
        count.findViewById(R.id.count_count_btn).performClick();
        until(() -> true);
        // Had the reading passed, the request's loading dialog would be the latest one.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "表的读数要大于上次抄表读数！"));
        // "." is not a number, so a different message is expected.
        type(count, R.id.count_table_count_edit, ".");
        count.findViewById(R.id.count_count_btn).performClick();
        // Here the dialog is checked at once, with no wait before it.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入正确的表的读数！"));
    }

    @Test
    public void complaintAndSuggestionGoUnderTheirOwnTypes() {
        MainActivity main = startLoggedIn();
        ComplainSuggetionActivity complain = mine(main, "投诉建议", ComplainSuggetionActivity.class);
        type(complain, R.id.complain_report_content_edit, "客服电话难打通");
        complain.findViewById(R.id.complain_report_submit_btn).performClick();
        until(() -> toast() != null && toast().startsWith("受理成功"));
        // Tapping the report text switches the form from complaint to suggestion.
        complain.findViewById(R.id.complain_report_report_txt).performClick();
        type(complain, R.id.complain_report_content_edit, "希望增加夜间服务");
        complain.findViewById(R.id.complain_report_submit_btn).performClick();
        // Both toasts start with 受理成功, so toast() cannot tell the second from the first; the count
        // of shown toasts is awaited instead.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() >= 2);
        // Complaints are filed under 013 and suggestions under 014.
        applied(main, "013", "客服电话难打通");
        applied(main, "014", "希望增加夜间服务");
    }

    @Test
    public void complaintWithoutBoundAccountNamesTheContact() {
        // 13900139000 has no bound account.
        MainActivity main = startLoggedIn("13900139000", "654321");
        ComplainSuggetionActivity complain = mine(main, "投诉建议", ComplainSuggetionActivity.class);
        // Without a bound account the first field is labelled as a contact.
        assertEquals("联 系 人：", text(complain, R.id.complain_report_acct_txt));
        type(complain, R.id.complain_report_acct_edit, "陈先生");
        type(complain, R.id.complain_report_phone_no_edit, "13900139000");
        type(complain, R.id.complain_report_address_edit, "广州市天河区体育西路1号");
        type(complain, R.id.complain_report_content_edit, "小区燃气管道有异味");
        complain.findViewById(R.id.complain_report_submit_btn).performClick();
        until(() -> toast() != null && toast().startsWith("受理成功"));
    }

    @Test
    public void faultRepairStartedByTheHostIsSent() {
        MainActivity main = startLoggedIn();
        // The activity is built directly rather than reached through the tabs; after login it
        // fills in the default account 1000000001.
        TroubleRepairActivity repair = Robolectric.buildActivity(TroubleRepairActivity.class).setup().get();
        assertEquals("1000000001", text(repair, R.id.trouble_repair_acct_edit));
        type(repair, R.id.trouble_repair_content_edit, "燃气表漏气");
        repair.findViewById(R.id.trouble_repair_repair_btn).performClick();
        until(() -> toast() != null && toast().startsWith("受理成功"));
        // Type code 002 is the one the detail screen shows as 报修.
        assertEquals("报修", text(applied(main, "002", "燃气表漏气"), R.id.my_business_detail_busines_type_txt));
    }

    @Test
    public void myBusinessShowsAnApplicationInDetail() {
        MainActivity main = startLoggedIn();
        // This application is seeded data and is not created by the test.
        MyBusinessDetailActivity detail = applied(main, "013", "抄表员未按时抄表");
        assertEquals("YW0000000002", text(detail, R.id.my_business_detail_apply_no_txt));
        assertEquals("张伟", text(detail, R.id.my_business_detail_name_txt));
        assertEquals("深圳市南山区科技园路1号3栋1201", text(detail, R.id.my_business_detail_address_txt));
        assertEquals("已转抄表班组核实", text(detail, R.id.my_business_detail_accept_option_txt));
        assertEquals("投诉", text(detail, R.id.my_business_detail_busines_type_txt));
    }

    @Test
    public void businessesNotOpenedInTheAccountsCityAreRefused() {
        MainActivity main = startLoggedIn();
        ComplainSuggetionActivity complain = mine(main, "投诉建议", ComplainSuggetionActivity.class);
        complain.findViewById(R.id.complain_report_report_txt).performClick();
        // After the tap the submit button names the suggestion form.
        assertEquals("建议", text(complain, R.id.complain_report_submit_btn));
        complain.findViewById(R.id.basefinal_users_btn).performClick();
        ListView users = (ListView) complain.topUsersPupWindow.getContentView().findViewById(R.id.popup_users_listv);
        // The wait is for three accounts laid out in the popup, so getChildAt(i) returns rows.
        until(() -> users.getChildCount() == 3);
        for (int i = 0; i < users.getCount(); i++) {
            if ("2000000001".equals(((AcctInfo) users.getItemAtPosition(i)).getConsNo())) {
                users.performItemClick(users.getChildAt(i), i, i);
            }
        }
        // The switch to account 2000000001 resets the form to complaint and clears the static
        // JdaApplication.checkBookingEnabled, which is state shared across the app.
        until(() -> "投诉".equals(text(complain, R.id.complain_report_submit_btn)) && !JdaApplication.checkBookingEnabled);
        complain.findViewById(R.id.complain_report_report_txt).performClick();
        // For this account, switching to suggestion is refused and the form stays a complaint.
        assertEquals("该业务尚未开通！", toast());
        assertEquals("投诉", text(complain, R.id.complain_report_submit_btn));
        // Toasts are reset so each next toast() comes from the following tap.
        ShadowToast.reset();
        // A null class is passed because no activity should open.
        service(main, "预约安检", null);
        assertEquals("该业务尚未开通！", toast());
        ShadowToast.reset();
        service(main, "自助抄表", null);
        assertEquals("该业务尚未开通！", toast());
        // Neither refused service started an activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
