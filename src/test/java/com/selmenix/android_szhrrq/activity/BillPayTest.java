/*
 * Covers bills and payment: the home screen's arrears panel and its pie chart, six months of bills
 * with a per-meter detail, the pay screen's bank arrears query and hand-off to the bank's page,
 * and payment records by month. The PostingWebView shadow keeps what postUrl is given, so the
 * payment test can decode the posted form and replay it to the bank with HttpURLConnection. The
 * bank's redirect is then fed into the page's WebViewClient to check how the screen closes.
 * dialogShown finds the app's dialog messages by a fixed view layout rather than by id.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;

/** Bills and payment (issue 8): arrears on home, six months of bills, paying, payment records. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BillPayTest.PostingWebView.class)
public class BillPayTest extends AppTestSupport {

    /** Robolectric's WebView records loadUrl only; this also keeps what postUrl is given. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Null until postUrl runs, which the payment test waits on. Each later call overwrites
         * both fields.
         */
        String postedUrl;
        byte[] postedData;

        /**
         * The shadow does not call through, so nothing is loaded; the URL and bytes are only
         * recorded.
         */
        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            postedData = data;
        }
    }

    /** Whether a dialog built by CommonDialogBuilder (title, message, buttons) showed this message. */
    private static boolean dialogShown(String message) {
        // It looks at every dialog shown so far, so a message from an earlier dialog still counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // It expects the content's first child to be a LinearLayout with the message TextView
            // at index 1. A dialog of any other shape is skipped instead of failing.
            View root = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            if (root instanceof LinearLayout && ((LinearLayout) root).getChildAt(1) instanceof TextView
                    && message.equals(((TextView) ((LinearLayout) root).getChildAt(1)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeShowsTheArrearsAndItsTapsOpenLoginPayAndBills() {
        MainActivity main = startMain();
        // Logged out, the panel opens the login; logging in there brings the arrears of the default account.
        main.findViewById(R.id.home_shadow_relayout).performClick();
        logIn(follow(main, LoginActivity.class), "13800138000", "123456");
        until(() -> text(main, R.id.home_shadow_txt).contains("应缴金额"));
        // The holder's name is masked with a leading asterisk, followed by the total owed.
        assertEquals("*伟 应缴金额133.5元", text(main, R.id.home_shadow_txt));
        PieChart chart = (PieChart) main.findViewById(R.id.chart1);
        // The chart's centre text ends with the total and a trailing space.
        assertTrue(chart.getCenterText(), chart.getCenterText().endsWith("133.5 "));
        // One slice per owed month (newest first: 67.2, then 64.0 + 2.3 late fee), and the month box.
        assertEquals(2, chart.getData().getDataSet().getYVals().size());
        // Slice 1 is the older month: 64.0 plus the 2.3 late fee gives 66.3.
        assertEquals(66.3f, chart.getData().getDataSet().getYVals().get(1).getVal(), 0.001f);
        assertTrue(text(main, R.id.home_month_txt).endsWith("月账单"));
        // The month box shows the newest month: 67.2 owed for 21.0 of gas.
        assertEquals("67.2", text(main, R.id.home_owe_money_txt));
        assertEquals("21.0", text(main, R.id.home_total_gas_txt));

        main.findViewById(R.id.home_fast_pay_btn).performClick();
        // getNextStartedActivity consumes the intent, so the next check sees only what the chart's
        // tap starts.
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        long t = SystemClock.uptimeMillis();
        float x = chart.getCenter().x;
        float y = chart.getCenter().y;
        // A single ACTION_UP at the chart's centre is enough for the chart to count as tapped.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.home_bill_detail_relayout).performClick();
        follow(main, BillQueryActivity.class);
    }

    @Test
    public void homeShowsNoArrearsForAPaidUpAccount() {
        MainActivity main = startLoggedIn();
        until(() -> text(main, R.id.home_shadow_txt).contains("应缴金额"));
        // Switch to 1000000002 (paid up) through the title bar's account list: RCC121 answers B12.
        main.getUsersBtn().performClick();
        ListView list = (ListView) main.topUsersPupWindow.getContentView().findViewById(R.id.popup_users_listv);
        // populateItems lays out the popup's rows so that performItemClick can reach them.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getCount(); i++) {
            // The list position is taken to match the index in acctInfoList.
            if ("1000000002".equals(JdaApplication.acctInfoList.get(i).getConsNo())) {
                shadowOf(list).performItemClick(i);
            }
        }
        until(() -> text(main, R.id.home_shadow_txt).contains("无欠费"));
        assertEquals("用户： *娜，您当前无欠费信息", text(main, R.id.home_shadow_txt));
        // With nothing owed, the centre text shows a zero total.
        assertEquals("总欠费\n哈哈\n0", ((PieChart) main.findViewById(R.id.chart1)).getCenterText());
    }

    @Test
    public void billsOfSixMonthsWithThePerMeterDetailOfAMonth() throws Exception {
        MainActivity main = startLoggedIn();
        BillQueryActivity bills = service(main, "账单查询", BillQueryActivity.class);
        ViewGroup months = (ViewGroup) bills.findViewById(R.id.bill_query_content_lilayout);
        until(() -> months.getChildCount() > 0);
        assertEquals(6, months.getChildCount());
        // The amount due is the six-month total, 67.20 + 66.30 = 133.50.
        assertEquals("133.50元", text(bills, R.id.bill_query_should_pay_txt));
        assertEquals("深圳市南山区科技园路1号3栋1201", text(bills, R.id.bill_query_address_txt));
        // The second month (newest first) has the late fee.
        months.getChildAt(1).performClick();
        assertEquals("64.0", text(bills, R.id.bill_query_gas_money_txt));
        assertEquals("2.3", text(bills, R.id.bill_query_owe_money_txt));
        // The second month's gas total is 20.5, which the per-meter detail splits as 17 + 3.5.
        assertEquals("20.5立方", text(bills, R.id.bill_query_gas_total_txt));

        // Tapping the gas total opens the per-meter detail for the month chosen above.
        bills.findViewById(R.id.bill_query_gas_total_lilayout).performClick();
        BillDetailMsgActivity detail = follow(bills, BillDetailMsgActivity.class);
        until(() -> ((ListView) detail.findViewById(R.id.bill_detail_msg_msg_listv)).getCount() > 0);
        PieChart pie = (PieChart) detail.findViewById(R.id.bill_detail_msg_piechart);
        assertEquals("[厨房, 阳台]", pie.getData().getXVals().toString());
        // 厨房, the first slice, holds 17 of the 20.5.
        assertEquals(17f, pie.getData().getDataSet().getYVals().get(0).getVal(), 0.001f);
        // 17 + 3.5: the centre keeps the fraction of each location's sum.
        assertEquals("20.5 ", pie.getCenterText());
        assertEquals(2, ((ListView) detail.findViewById(R.id.bill_detail_msg_msg_listv)).getCount());
        // The month handed to the detail, with its fee records and meters, can be serialized.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(JdaApplication.gasDateInfo);
    }

    @Test
    public void billsInALocaleWithADecimalComma() {
        MainActivity main = startLoggedIn();
        Locale locale = Locale.getDefault();
        // German formats numbers with a decimal comma. The default is restored in finally, so
        // other tests keep their own locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            BillQueryActivity bills = service(main, "账单查询", BillQueryActivity.class);
            ViewGroup months = (ViewGroup) bills.findViewById(R.id.bill_query_content_lilayout);
            until(() -> months.getChildCount() > 0);
            assertEquals(6, months.getChildCount());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void withoutAnAccountBillsAndPaymentRecordsShowTheNoDataMessages() {
        // This login has no accounts, so both screens end on their no-data dialogs.
        MainActivity main = startLoggedIn("13900139000", "654321");
        service(main, "账单查询", BillQueryActivity.class);
        until(() -> dialogShown("对不起，没有查询到相关的账单信息!"));
        service(main, "缴费记录", PayRecordActivity.class);
        until(() -> dialogShown("对不起，没有查询到相关的缴费记录信息!"));
    }

    @Test
    public void payTheBillAtTheBanksPage() throws Exception {
        MainActivity main = startLoggedIn();
        PayActivity pay = service(main, "缴费", PayActivity.class);
        EditText amount = (EditText) pay.findViewById(R.id.pay_should_pay_money_edit);
        // The bank's arrears, queried with the signature of cis.p12: 133.50 owed less 10.00 on account.
        until(() -> amount.getText().length() > 0);
        // 133.50 owed less 10.00 on account gives 123.50, shown without the trailing zero.
        assertEquals("123.5", amount.getText().toString());
        assertEquals("1000000001", text(pay, R.id.pay_acct_no_txt));
        assertEquals("[账户余额, 10.00]", texts((View) pay.findViewById(R.id.totalBal_tv).getParent(), new ArrayList<>()).toString());
        // Arrears of 131.20 plus the 2.30 late fee make up the 133.50.
        assertEquals("[燃气欠费, 131.20]", texts((View) pay.findViewById(R.id.ranqiBalTF_tv).getParent(), new ArrayList<>()).toString());
        assertEquals("2.30", text(pay, R.id.totalRcvblPenalty_tv));
        pay.findViewById(R.id.pay_pay_btn).performClick();
        PayWebViewActivity page = follow(pay, PayWebViewActivity.class);
        WebView webView = (WebView) page.findViewById(R.id.pay_webview);
        // Shadow.extract returns the PostingWebView set in @Config, so the recorded post can be
        // read.
        PostingWebView shadow = Shadow.extract(webView);
        until(() -> shadow.postedUrl != null);
        assertEquals("http://bank.example/crpay/pay.do", shadow.postedUrl);
        // The order JSON arrives whole: its Base64 survives the form encoding.
        Matcher orderNo = Pattern.compile("orderNo=([^&]*)").matcher(new String(shadow.postedData, StandardCharsets.UTF_8));
        assertTrue(orderNo.find());
        // The posted value is URL-decoded first and then Base64-decoded into the order JSON.
        String order = new String(Base64.getDecoder().decode(URLDecoder.decode(orderNo.group(1), "UTF-8")), StandardCharsets.UTF_8);
        assertTrue(order, order.contains("\"goodsName\":\"燃气费用\""));

        // What the WebView does with the form: the bank checks the signature and books the payment.
        HttpURLConnection c = (HttpURLConnection) new URL(shadow.postedUrl).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(shadow.postedData);
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("支付成功") && answer.contains("123.50"));
        // The bank sends the page on to the app's backUrl: the screen closes with RESULT_OK.
        Matcher redirect = Pattern.compile("url=([^\"]*)").matcher(answer);
        assertTrue(answer, redirect.find());
        // A page that only names "success" in its query is not the way back.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://bank.example/crpay/fail.do?backUrl=success");
        assertFalse(page.isFinishing());
        // The redirect may be relative, so it is resolved against the posted URL before it reaches
        // the client.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, new URL(new URL(shadow.postedUrl), redirect.group(1)).toString());
        assertTrue(page.isFinishing());
        // Following the way back finishes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void anAmountBelowWhatIsOwedIsRefused() {
        MainActivity main = startLoggedIn();
        PayActivity pay = service(main, "缴费", PayActivity.class);
        EditText amount = (EditText) pay.findViewById(R.id.pay_should_pay_money_edit);
        until(() -> amount.getText().length() > 0);
        // A lone decimal point fails the format check before any amount comparison.
        amount.setText(".");
        pay.findViewById(R.id.pay_pay_btn).performClick();
        assertTrue(dialogShown("应缴金额格式不正确"));
        // 123.4 is below the 123.5 owed, so it is refused.
        amount.setText("123.4");
        pay.findViewById(R.id.pay_pay_btn).performClick();
        assertTrue(dialogShown("应缴金额应该大于欠费金额"));
        // Neither refusal starts the bank's page.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void theBankRefusesAnArrearsQueryNotSignedWithTheKeyOfCisP12() {
        MainActivity main = startLoggedIn();
        // With a store password that doesn't open cis.p12, the query goes out unsigned.
        backend().setParam("ns_storepassword", "not-the-password");
        PayActivity pay = service(main, "缴费", PayActivity.class);
        until(() -> dialogShown("签名验证失败"));
        // The failed query leaves the amount empty.
        assertEquals("", text(pay, R.id.pay_should_pay_money_edit));
        // An amount typed without the arrears is refused, not paid.
        type(pay, R.id.pay_should_pay_money_edit, "100");
        pay.findViewById(R.id.pay_pay_btn).performClick();
        assertTrue(dialogShown("未查询到欠费信息，请稍后再试"));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void payWithoutLoggingInLoadsTheBanksPage() {
        MainActivity main = startMain();
        UnLoginPayActivity pay = service(main, "缴费", UnLoginPayActivity.class);
        WebView webView = (WebView) pay.findViewById(R.id.pay_webview);
        // Without a login, the pay screen loads the bank's fixed page directly, with no arrears
        // query first.
        assertEquals("https://epay.crbank.com.cn/crpay/auto_wxPay.do", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void paymentRecordsOfSixMonthsByMonth() {
        MainActivity main = startLoggedIn();
        GridView grid = (GridView) main.findViewById(R.id.home_gridview);
        // Position 1 of the home grid opens the payment records.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        PayRecordActivity records = follow(main, PayRecordActivity.class);
        ViewGroup container = (ViewGroup) records.findViewById(R.id.pay_record_all_content_lilayout);
        until(() -> container.getChildCount() > 0);
        assertTrue(container.getChildCount() >= 4);
        // The newest month is open: date, time, channel and amount of its payment.
        ViewGroup first = (ViewGroup) container.getChildAt(0);
        ViewGroup detail = (ViewGroup) ((ViewGroup) first.findViewById(R.id.pay_record_record_content_lilayout)).getChildAt(0);
        assertEquals("13", text(detail, R.id.view_pay_record_detail_day_txt));
        // The time text keeps its leading space.
        assertEquals(" 19:28:18", text(detail, R.id.view_pay_record_detail_time_txt));
        assertEquals("微信", text(detail, R.id.view_pay_record_detail_pay_way_txt));
        // The newest payment, 67.20, matches the newest month's bill.
        assertEquals("67.20元", text(detail, R.id.view_pay_record_detail_money_txt));
        // Tapping another month opens it and closes the first.
        ViewGroup second = (ViewGroup) container.getChildAt(1);
        second.findViewById(R.id.pay_record_record_month_txt).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.pay_record_record_content_lilayout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.pay_record_record_content_lilayout).getVisibility());
    }
}
