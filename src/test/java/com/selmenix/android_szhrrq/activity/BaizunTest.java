/*
 * Drives the value-added screens end to end under Robolectric: from MainActivity through the 增值
 * grid into the Baizun product tabs and details, purchase bookings, order lookups with their
 * after-sale booking forms, and partner product pages. The private helpers chain together:
 * addValue opens a grid entry by label, findOrders adds the city choice and a search, book taps a
 * row's action and follows to OrderBookActivity, and submitBooking picks a time and submits.
 * Screens started for a result are built by hand with Robolectric.buildActivity, and their result
 * is handed back with receiveResult. Some assertions read the static JdaApplication.acctInfoList,
 * which the screens change while open.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Value-added jobs: Baizun products, purchase and after-sale bookings, partner products. */
@RunWith(RobolectricTestRunner.class)
public class BaizunTest extends AppTestSupport {

    /** A fresh row of the list's adapter, with the listeners the adapter sets. */
    private static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter build a new row on every call, so two
        // calls for the same position give two separate views. Each carries the listeners the
        // adapter set, so clicks on it act as a tap on that list position.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the 增值 tab's entry with this label. */
    private static <T extends Activity> T addValue(MainActivity main, String label, Class<T> type) {
        // The home tab's layout id and the grid's id tell open where to look for the label. The
        // rotation test passes null for type and then uses only the intent that was started.
        return open(main, R.id.main_gas_addvalue_service_lilayout, R.id.add_value_serice_gridview, label, type);
    }

    /** Sets the picker the field opened to now moved by the given years, and confirms it. */
    private static void pickDate(View field, int years) {
        // The popup is taken as the latest one the application's shadow recorded, so no other
        // popup may open between the click and the next line.
        field.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The year wheel is taken as the first child of the timepicker group. The value is the
        // current calendar year plus years: 1 gives next year, 0 this year, and -1 last year,
        // which the past-date test relies on.
        NumberPicker year = (NumberPicker) ((ViewGroup) popup.getContentView().findViewById(R.id.timepicker)).getChildAt(0);
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        // Confirming writes the picked value into the field that opened the popup.
        popup.getContentView().findViewById(R.id.btnSubmit).performClick();
    }

    /** Searches the order screen: position 0 by contact phone, 1 by order number. */
    private static void search(Activity screen, int type, String value) {
        (screen instanceof BaizunOrderQueryActivity ? ((BaizunOrderQueryActivity) screen).typeSpinner
                : ((BaizunOrderBookQueryActivity) screen).typeSpinner).setSelection(type);
        EditText edit = screen.findViewById(R.id.search_edit);
        edit.setText(value);
        // The query runs on the IME search action, not on a button, so the spinner has to be set
        // first.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** From the app's start, 增值 → 百尊售后预约登记 in 深圳, the orders found for one search. */
    private static BaizunOrderQueryActivity findOrders(MainActivity main, int type, String value, int count) {
        BaizunOrderQueryActivity orders = addValue(main, "百尊售后预约登记", BaizunOrderQueryActivity.class);
        chooseCity(orders, "深圳");
        // With a null value no search is made and count is ignored; the caller waits on the list
        // itself, as eachOrderStateAllowsItsActions does.
        if (value != null) {
            ListView list = orders.findViewById(R.id.baizun_order_query_msg_listv);
            // The unfiltered first load has to arrive before the search is typed. The wait on
            // count afterwards then checks only the filtered result.
            until(() -> list.getAdapter().getCount() > 0);
            search(orders, type, value);
            until(() -> list.getAdapter().getCount() == count);
        }
        return orders;
    }

    /** Taps an order row's action and opens the booking form. */
    private static OrderBookActivity book(BaizunOrderQueryActivity orders, int row, int button) {
        ListView list = orders.findViewById(R.id.baizun_order_query_msg_listv);
        // The fresh row's button still carries the adapter's listener, so the click starts the
        // booking screen from orders.
        row(list, row).findViewById(button).performClick();
        return follow(orders, OrderBookActivity.class);
    }

    /** Picks a time a year ahead, submits, and waits for the success toast. */
    private static void submitBooking(OrderBookActivity form) {
        // A time a year ahead keeps the contact time later than now. A past time brings up an
        // alert instead and the form stays open.
        pickDate(form.timeEdit, 1);
        View submit = form.findViewById(R.id.order_book_submit_btn);
        // The submit button has to be enabled before the click, or the click proves nothing.
        assertTrue(submit.isEnabled());
        submit.performClick();
        until(() -> "您的售后预约信息已提交，工作人员及时会和您联系!".equals(toast()));
        // A successful submit finishes the form, as well as showing the toast.
        assertTrue(form.isFinishing());
    }

    /** 增值 → 百尊产品, the 热水器 tab, the product at position: its detail. */
    private static BaizunProductDetailActivity openHeater(MainActivity main, int position) {
        BaizunProductActivity products = addValue(main, "百尊产品", BaizunProductActivity.class);
        // The pager is ready only once its adapter holds all three product tabs.
        until(() -> products.pager.getAdapter() != null && products.pager.getAdapter().getCount() == 3);
        // The tab labels sit two LinearLayout levels inside the horizontal scroll view. Tab 1 is
        // expected to be 热水器.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) products.findViewById(R.id.menu_horiscroview)).getChildAt(0)).getChildAt(0);
        assertEquals("热水器", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        // Clicking the tab must move the pager to the same index, 1.
        assertEquals(1, products.pager.getCurrentItem());
        ListView list = products.pager.getChildAt(1).findViewById(R.id.baizun_product_msg_listv);
        View item = list.getChildAt(position);
        // Model and size are built by string concatenation, not addition: position 0 expects
        // BZ-RS12 and 12L, position 1 expects BZ-RS16 and 16L, and position 2 would expect
        // BZ-RS110.
        assertEquals("型号：BZ-RS1" + (2 + 4 * position), text(item, R.id.baizun_product_item_model_txt));
        assertEquals("尺寸：1" + (2 + 4 * position) + "L", text(item, R.id.baizun_product_item_size_txt));
        ImageView icon = item.findViewById(R.id.baizun_product_item_icon_imgv);
        // The icon is waited on before the click so the item is fully bound.
        until(() -> icon.getDrawable() != null);
        list.performItemClick(item, position, 0);
        return follow(main, BaizunProductDetailActivity.class);
    }

    @Test
    public void browseBaizunProducts() {
        MainActivity main = startLoggedIn();
        BaizunProductDetailActivity detail = openHeater(main, 0);
        WebView web = detail.findViewById(R.id.baizun_product_detail_webview);
        // The detail HTML goes in through loadDataWithBaseURL, and the image path arrives as an
        // absolute address.
        assertEquals("<h3>BZ-RS12 燃气热水器</h3><p>恒温出水，强排式。</p>"
                        + "<img src=\"https://service.example/ec_obh_site/fileManager/read.html?f=baizun/rs12.png\"/>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
        // On this screen the base title bar's home button carries the purchase-booking label.
        // bookBaizunPurchase clicks it to reach the form.
        assertEquals("预约购买登记", text(detail.getWindow().getDecorView(), R.id.basefinal_home_btn));
    }

    @Test
    public void baizunProductsOutliveARotation() {
        MainActivity main = startLoggedIn();
        // Only the started intent is used here, so the screen can be rebuilt under an
        // ActivityController that allows recreate.
        addValue(main, "百尊产品", null);
        ActivityController<BaizunProductActivity> screen =
                Robolectric.buildActivity(BaizunProductActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        until(() -> screen.get().pager.getAdapter() != null && screen.get().pager.getAdapter().getCount() == 3);
        // recreate destroys the instance and builds a new one, so the pager is checked again on
        // the new screen.
        screen.recreate();
        BaizunProductActivity products = screen.get();
        until(() -> products.pager.getAdapter() != null && products.pager.getAdapter().getCount() == 3);
        ListView list = products.pager.getChildAt(0).findViewById(R.id.baizun_product_msg_listv);
        // The first tab's list must hold products again after the rotation.
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void bookBaizunPurchase() {
        MainActivity main = startLoggedIn();
        BaizunProductDetailActivity detail = openHeater(main, 1);
        detail.findViewById(R.id.basefinal_home_btn).performClick();
        OrderBuyBaizunActivity buy = follow(detail, OrderBuyBaizunActivity.class);
        // Name, address and phone are filled from the logged-in account's details.
        assertEquals("张伟|深圳市南山区科技园路1号3栋1201|13800138000", buy.nameEdit.getText() + "|" + buy.addressEdit.getText() + "|" + buy.telEdit.getText());
        // The product line names the model of heater position 1, which is BZ-RS16.
        assertEquals("意向购买的百尊产品信息为：产品类型：BZ-RS16；产品名称：热水器", buy.productMsgEdit.getText().toString());
        // only this city's accounts while the screen is open
        assertEquals(2, JdaApplication.acctInfoList.size());
        buy.customerTypeSpinner.setSelection(2);
        // Keeping the current year leaves the picker's date at today, which the form accepts.
        pickDate(buy.buyTimeEdit, 0);
        View submit = buy.findViewById(R.id.order_buy_baizun_submit_btn);
        assertTrue(submit.isEnabled());
        submit.performClick();
        until(() -> "预约成功".equals(toast()));
        // After a successful booking the form clears its time field but stays open.
        assertEquals("", buy.buyTimeEdit.getText().toString());
        buy.onBackPressed();
        // Leaving the screen brings the account list back from 2 to 3.
        assertEquals(3, JdaApplication.acctInfoList.size());
    }

    @Test
    public void bookAfterSaleServiceForAnOrder() {
        // Type 1 searches by order number, and this order matches exactly one row.
        BaizunOrderQueryActivity orders = findOrders(startMain(), 1, "BZ202400002", 1);
        OrderBookActivity form = book(orders, 0, R.id.item_baizun_order_query_repair_btn);
        // The repair button opens the form with its type set to 维修.
        assertEquals("维修", text(form, R.id.order_book_type_edit));
        // the order has a customer but no consumer number: the user is picked from RCC155's list
        form.findViewById(R.id.order_book_add_user_btn).performClick();
        // The form starts the user picker for a result, and the shadow only records that intent,
        // so the picker is built from it by hand.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class, started.intent).setup().get();
        ListView users = select.findViewById(R.id.select_msg_listv);
        until(() -> users.getAdapter().getCount() == 2);
        assertEquals("李娜(父母家)", text(row(users, 1), R.id.item_address_address_txt));
        // The item click picks the second user, the one just checked on row 1.
        users.performItemClick(null, 1, 1);
        // The picker's result code and intent are handed back as if the system returned them.
        shadowOf(form).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("李娜(父母家)|13600136001|深圳市福田区景田北路5号701",
                form.nameEdit.getText() + "|" + form.telEdit.getText() + "|" + form.addressEdit.getText());
        // Once a user is chosen, the phone field can no longer be edited.
        assertFalse(form.telEdit.isEnabled());
        submitBooking(form);
    }

    @Test
    public void lookUpAfterSaleBookings() {
        // a booking made as in the job above, its consumer number's contact filled from RCC155
        MainActivity main = startMain();
        // Type 0 searches by contact phone, and this phone matches two orders. Row 1's back button
        // opens a 退换货 booking.
        BaizunOrderQueryActivity orders = findOrders(main, 0, "13800138000", 2);
        OrderBookActivity form = book(orders, 1, R.id.item_baizun_order_query_back_btn);
        // The contact is filled later, so the test waits before submitting.
        until(() -> "张伟".equals(form.nameEdit.getText().toString()));
        submitBooking(form);

        BaizunOrderBookQueryActivity lookup = addValue(main, "百尊售后预约登记查询", BaizunOrderBookQueryActivity.class);
        chooseCity(lookup, "深圳");
        lookup.orderTypeSpinner.setSelection(2); // 退换货
        ListView list = lookup.findViewById(R.id.baizun_order_book_query_msg_listv);
        search(lookup, 0, "13800138000");
        // The booking just made shows up under the phone and type filter.
        until(() -> list.getAdapter().getCount() == 1);
        View found = row(list, 0);
        assertEquals("BZ202400001|BZ-RS12|退换货", text(found, R.id.item_baizun_order_book_order_no_txt) + "|"
                + text(found, R.id.item_baizun_order_book_product_no_txt) + "|" + text(found, R.id.item_baizun_order_book_order_type_txt));
        // The clear button empties the search text and then hides itself.
        lookup.findViewById(R.id.search_imgbtn).performClick();
        assertEquals("", text(lookup, R.id.search_edit));
        assertEquals(View.GONE, lookup.findViewById(R.id.search_imgbtn).getVisibility());
    }

    @Test
    public void orderWithoutCustomerTakesARegionAddress() {
        BaizunOrderQueryActivity orders = findOrders(startMain(), 1, "BZ202400003", 1);
        OrderBookActivity form = book(orders, 0, R.id.item_baizun_order_query_install_btn);
        // An order without a customer has no user picker, so the address picker is the only way to
        // fill the address.
        assertEquals(View.GONE, form.findViewById(R.id.order_book_add_user_btn).getVisibility());
        form.findViewById(R.id.order_book_add_address_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        AddressSelectActivity address = Robolectric.buildActivity(AddressSelectActivity.class, started.intent).setup().get();
        ListView list = address.findViewById(R.id.address_select_msg_listv);
        until(() -> list.getAdapter() != null);
        // 广东省 → 深圳市 → 福田区 → 香蜜湖街道 → 竹林社区
        for (int position : new int[] {0, 0, 1, 1, 0}) {
            list.performItemClick(null, position, position);
        }
        ViewGroup tabs = address.findViewById(R.id.address_select_content_lilayout);
        assertEquals(5, tabs.getChildCount());
        ((EditText) address.findViewById(R.id.address_select_detail_addr_edit)).setText("8号");
        address.findViewById(R.id.basefinal_home_btn).performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The region names are joined with the typed detail and no separators.
        assertEquals("广东省深圳市福田区香蜜湖街道竹林社区8号", form.addressEdit.getText().toString());
        // The form keeps the id that came back with the chosen address, not just its text.
        assertEquals("440304002", form.streetId);
        form.nameEdit.setText("孙丽");
        form.telEdit.setText("13500135000");
        submitBooking(form);
    }

    @Test
    public void eachOrderStateAllowsItsActions() {
        // No search is made, so the whole list of four orders is read.
        BaizunOrderQueryActivity orders = findOrders(startMain(), 0, null, 0);
        ListView list = orders.findViewById(R.id.baizun_order_query_msg_listv);
        until(() -> list.getAdapter().getCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            StringBuilder actions = new StringBuilder(text(row, R.id.item_baizun_order_query_order_state_txt) + ":");
            for (int id : new int[] {R.id.item_baizun_order_query_send_btn, R.id.item_baizun_order_query_send_install_btn,
                    R.id.item_baizun_order_query_install_btn, R.id.item_baizun_order_query_repair_btn,
                    R.id.item_baizun_order_query_back_btn}) {
                View button = row.findViewById(id);
                // Some actions are hidden by hiding their container rather than the button itself,
                // so both must be visible for an action to count.
                if (button.getVisibility() == View.VISIBLE && ((View) button.getParent()).getVisibility() == View.VISIBLE) {
                    actions.append(' ').append(((TextView) button).getText());
                }
            }
            rows.add(actions.toString());
        }
        // Sorting by the state label makes the check independent of the order the rows arrive in.
        rows.sort(null);
        assertEquals("[已安装: 维修 退换货, 已送货: 安装 维修 退换货, 待安装: 安装 维修 退换货, 待送货: 送货 送货安装]", rows.toString());
    }

    @Test
    public void bookingDatesAndTimesMayNotBeInThePast() {
        MainActivity main = startLoggedIn();
        BaizunProductDetailActivity detail = openHeater(main, 0);
        detail.findViewById(R.id.basefinal_home_btn).performClick();
        OrderBuyBaizunActivity buy = follow(detail, OrderBuyBaizunActivity.class);
        pickDate(buy.buyTimeEdit, -1);
        buy.findViewById(R.id.order_buy_baizun_submit_btn).performClick();
        // A purchase time in the past brings up this alert instead of submitting.
        assertAlert("购买时间要晚当前时间！");

        // The same main screen is reused; this order number matches two rows.
        BaizunOrderQueryActivity orders = findOrders(main, 1, "BZ202400001", 2);
        OrderBookActivity form = book(orders, 0, R.id.item_baizun_order_query_send_btn);
        until(() -> "张伟".equals(form.nameEdit.getText().toString()));
        pickDate(form.timeEdit, -1);
        form.findViewById(R.id.order_book_submit_btn).performClick();
        assertAlert("联系时间要晚当前时间！");
        // A refused time leaves the booking form open.
        assertFalse(form.isFinishing());
    }

    private static void assertAlert(String message) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must exist and still be showing when it is checked.
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Every text under the dialog's decor view is gathered, so the message is found wherever
        // the layout puts it.
        List<String> texts = texts(dialog.getWindow().getDecorView(), new ArrayList<>());
        // On failure, the message lists the texts that were found.
        assertTrue(texts.toString(), texts.contains(message));
        // Dismissing keeps this dialog from being the latest one for any later check.
        dialog.dismiss();
    }

    @Test
    public void partnerInsuranceProducts() {
        MainActivity main = startMain();
        AddVaulePublicActivity list = addValue(main, "示例保险", AddVaulePublicActivity.class);
        chooseCity(list, "深圳");
        ListView items = list.findViewById(R.id.add_value_public_msg_listv);
        until(() -> items.getAdapter().getCount() == 2);
        // Position 0 shows its content inline as HTML. Position 1 instead loads a page by address,
        // which is checked with getLastLoadedUrl.
        items.performItemClick(null, 0, 0);
        AddValuePublicDetailActivity inline = follow(list, AddValuePublicDetailActivity.class);
        assertTrue(shadowOf((WebView) inline.findViewById(R.id.add_value_public_detail_webview)).getLastLoadDataWithBaseURL().data
                .contains("<img src=\"https://service.utility.example/ec_obh_site/fileManager/read.html?f=addvalue/insurance.png\"/>"));
        items.performItemClick(null, 1, 1);
        AddValuePublicDetailActivity link = follow(list, AddValuePublicDetailActivity.class);
        assertEquals("http://service.utility.example/pages/insurance.html",
                shadowOf((WebView) link.findViewById(R.id.add_value_public_detail_webview)).getLastLoadedUrl());
    }
}
