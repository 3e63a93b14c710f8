/*
 * Runs the account and session flows end to end: login and auto login, registration and password
 * reset by SMS code, password and mobile changes, logout, and binding, defaulting, unbinding and
 * switching accounts, plus each screen's own input checks. Every test starts the app through
 * AppTestSupport, which resets backend data and the JdaApplication statics. It acts only through
 * views, popups and dialogs and waits with until for backend answers. Outcomes are read back from
 * JdaApplication fields, the user store, view texts, toasts and dialog texts. The 1000dp screen
 * height gives lists room to lay out their rows, which row and swipeLeft read as child views.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AccountJobsTest extends AppTestSupport {

    @Test
    public void loginSavesUserAndCityAndMakesTheDefaultAccountCurrent() {
        MainActivity main = startMain();
        LoginActivity login = openLogin(main);
        // A wrong password first: only the backend's refusal dialog shows and nothing logs in. The
        // same login screen is then used for the right password.
        logIn(login, "13800138000", "654321");
        until(() -> dialogText().contains("用户名或者密码错误！"));
        assertFalse(JdaApplication.loggedIn);

        logIn(login, "13800138000", "123456");
        until(login::isFinishing);
        assertTrue(JdaApplication.loggedIn);
        // One successful login sets everything at once: the default account is current, the title
        // bar shows the masked name, the city and user are saved to the store, and all three
        // switches are on.
        assertEquals("1000000001", JdaApplication.acctInfo.getConsNo());
        assertEquals("*伟", main.getUsersBtn().getText().toString());
        assertEquals(View.VISIBLE, main.getUsersBtn().getVisibility());
        assertEquals("10060001", JdaApplication.cityInfo.getOrgNo());
        assertEquals("13800138000", JdaApplication.userStore.loadUser().getMobile());
        assertEquals("10060001", JdaApplication.userStore.loadUser().getOrgNo());
        assertTrue(JdaApplication.checkBookingEnabled && JdaApplication.meterReadingEnabled && JdaApplication.suggestionEnabled);
    }

    @Test
    public void autoLoginAtTheNextStart() {
        // The first start logs in and saves the user. reset clears the statics but not what the
        // store saved, so the second start logs in by itself and shows a toast.
        startLoggedIn("13700137000", "112233");
        MainActivity main = startMain();
        until(() -> JdaApplication.loggedIn && JdaApplication.acctInfo != null);
        assertEquals("自动登录成功", toast());
        assertEquals("1000000003", JdaApplication.acctInfo.getConsNo());
        assertEquals("*芳", main.getUsersBtn().getText().toString());
    }

    @Test
    public void registerWithAnSmsCodeThenBackOnTheLoginScreen() {
        LoginActivity login = openLogin(startMain());
        login.findViewById(R.id.logon_register_acct_txt).performClick();
        // Kept for receiveResult below, before follow takes the intent from the queue.
        Intent request = shadowOf(login).peekNextStartedActivity();
        RegisterActivity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.register_phone_no_edit, "13600136000");
        reg.findViewById(R.id.register_city_edit).performClick();
        pickCity(reg, "广州");
        reg.findViewById(R.id.register_ecurity_code_txt).performClick();
        // The countdown text on the code button shows that the code request went through.
        until(() -> reg.codeButton.getText().toString().startsWith("倒计时"));
        type(reg, R.id.register_password_edit, "abc123");
        type(reg, R.id.register_conform_password_edit, "abc123");
        // A wrong code is refused by the backend before the real one, taken from lastSmsCode, is
        // used.
        type(reg, R.id.register_ecurity_code_edit, "wrong");
        reg.findViewById(R.id.register_register_btn).performClick();
        until(() -> dialogText().contains("验证码错误"));

        type(reg, R.id.register_ecurity_code_edit, backend().lastSmsCode("13600136000"));
        reg.findViewById(R.id.register_register_btn).performClick();
        until(reg::isFinishing);
        // The registration result handed back fills the login fields, so the next tap logs in with
        // the new user. Its org number is the picked city's, not the default one from the first
        // test.
        shadowOf(login).receiveResult(request, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertEquals("13600136000", text(login, R.id.login_name_edit));
        assertEquals("abc123", text(login, R.id.login_password_edit));
        login.findViewById(R.id.login_login_btn).performClick();
        until(login::isFinishing);
        assertEquals("10060002", JdaApplication.user.getOrgNo());
    }

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() {
        LoginActivity login = openLogin(startMain());
        login.findViewById(R.id.logon_forget_password_txt).performClick();
        Intent request = shadowOf(login).peekNextStartedActivity();
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.forget_password_phone_no_edit, "13800138000");
        forget.findViewById(R.id.forget_password_security_code_txt).performClick();
        // A code request without a city is refused by the screen; the city is picked next and the
        // same button is tapped again.
        until(() -> dialogText().contains("所属地市不能为空！"));
        forget.findViewById(R.id.forget_password_city_txt).performClick();
        pickCity(forget, "深圳");
        forget.findViewById(R.id.forget_password_security_code_txt).performClick();
        // Waits on the backend having sent a code, since the text field needs the code itself.
        until(() -> backend().lastSmsCode("13800138000") != null);
        type(forget, R.id.forget_password_new_password_edit, "newpass1");
        type(forget, R.id.forget_password_security_code_edit, backend().lastSmsCode("13800138000"));
        // Waits for the countdown before tapping next, so the code request has finished on the
        // screen too.
        until(() -> forget.securityCodeText.getText().toString().startsWith("倒计时"));
        forget.findViewById(R.id.forget_password_next_btn).performClick();
        until(forget::isFinishing);
        shadowOf(login).receiveResult(request, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        // Only the mobile number comes back to the login screen.
        assertEquals("13800138000", text(login, R.id.login_name_edit));

        // After the reset the old password is refused and the new one logs in.
        logIn(login, "13800138000", "123456");
        until(() -> dialogText().contains("用户名或者密码错误！"));
        logIn(login, "13800138000", "newpass1");
        until(() -> JdaApplication.loggedIn);
    }

    @Test
    public void changePasswordAfterTheStandInChecksTheOldOne() {
        MainActivity main = startLoggedIn();
        ModifyPasswordActivity mod = mine(main, "修改密码", ModifyPasswordActivity.class);
        // A wrong old password is refused by the backend; the screen stays open and the same
        // fields are corrected in place.
        type(mod, R.id.modify_password_old_password_edit, "999999");
        type(mod, R.id.modify_password_new_password_edit, "newpass1");
        type(mod, R.id.modify_password_confirm_password_edit, "newpass1");
        mod.findViewById(R.id.modify_password_sure_btn).performClick();
        until(() -> dialogText().contains("原密码错误"));

        type(mod, R.id.modify_password_old_password_edit, "123456");
        mod.findViewById(R.id.modify_password_sure_btn).performClick();
        until(mod::isFinishing);
        // The saved user now carries the new password. Logging out and in again proves the backend
        // took it too.
        assertEquals("newpass1", JdaApplication.userStore.loadUser().getPsd());
        logOut(main);
        LoginActivity login = openLogin(main);
        logIn(login, "13800138000", "newpass1");
        until(login::isFinishing);
    }

    @Test
    public void changeMobileWithACodeToTheNewNumberThenLogInWithIt() {
        MainActivity main = startLoggedIn();
        ModifyPhoneNOActivity mod = mine(main, "修改手机号码", ModifyPhoneNOActivity.class);
        assertEquals("13800138000", text(mod, R.id.modify_phone_no_old_phone_no_edit));
        type(mod, R.id.modify_phone_no_phone_no_edit, "13600136000");
        mod.findViewById(R.id.modify_phone_no_ecurity_code_txt).performClick();
        until(() -> mod.securityCodeText.getText().toString().startsWith("倒计时"));
        type(mod, R.id.modify_phone_no_password_edit, "123456");
        type(mod, R.id.modify_phone_no_ecurity_code_edit, backend().lastSmsCode("13600136000"));
        mod.findViewById(R.id.modify_phone_no_sure_btn).performClick();
        until(mod::isFinishing);
        // Changing the mobile ends the session and turns auto login off. The user logs in again
        // with the new number and gets the same default account.
        assertFalse(JdaApplication.loggedIn);
        assertFalse(JdaApplication.userStore.isAutoLogin());

        // When logged out, the mine grid offers a login entry that opens the login screen.
        LoginActivity login = mine(main, "登录", LoginActivity.class);
        logIn(login, "13600136000", "123456");
        until(login::isFinishing);
        assertEquals("1000000001", JdaApplication.acctInfo.getConsNo());
    }

    @Test
    public void logOutClearsTheSessionAndHomeShowsTheLoggedOutState() {
        MainActivity main = startLoggedIn();
        // null type: this entry opens a confirm dialog, not a screen.
        mine(main, "注销", null);
        assertTrue(dialogText().contains("是否确定退出？"));
        pressDialogButton("确定");
        assertFalse(JdaApplication.loggedIn);
        assertNull(JdaApplication.acctInfo);
        // The store still holds a user, with an empty mobile.
        assertEquals("", JdaApplication.userStore.loadUser().getMobile());
        assertEquals("尊敬的燃气用户，请登录", text(main, R.id.home_shadow_txt));
        assertEquals("", main.getUsersBtn().getText().toString());
        assertEquals(View.VISIBLE, main.getHomeBtn().getVisibility());
        GridView grid = main.findViewById(R.id.acct_manage_gridview);
        // When logged out, position 8 of the mine grid is the login entry.
        assertEquals("登录", ((MenuItemInfo) grid.getItemAtPosition(8)).getName());
    }

    @Test
    public void acctMessageShowsTheDefaultAccountAndTheList() {
        AcctMessageActivity acct = acctMessage("13800138000", "123456");
        assertEquals("*伟", text(acct, R.id.acct_message_name_txt));
        assertEquals("1000000001", text(acct, R.id.acct_message_acct_no_txt));
        assertEquals("深圳市南山区科技园路1号3栋1201", text(acct, R.id.acct_message_address_txt));
        // This user has three bound accounts.
        assertEquals(3, acct.acctAdapter.getCount());
        // Masked for show only: the account keeps its real name for the requests that send it.
        assertEquals("张伟", JdaApplication.acctInfoList.stream()
                .filter(a -> "1000000001".equals(a.getConsNo())).findFirst().get().getTrueConsName());
    }

    @Test
    public void bindAnAccountThroughThePopup() {
        AcctMessageActivity acct = acctMessage("13800138000", "123456");
        acct.findViewById(R.id.acct_message_bind_user_lilayout).performClick();
        // The bind popup's content view is read directly, and its city comes prefilled from the
        // current one.
        View popup = acct.bindPopup.getContentView();
        assertEquals("深圳", text(popup, R.id.popupwindow_city_txt));
        type(popup, R.id.popupwindow_acct_no_edit, "1000000004");
        type(popup, R.id.popupwindow_service_password_edit, "赵磊");
        type(popup, R.id.popupwindow_service_certno_edit, "440306198803033456");
        popup.findViewById(R.id.popupwindow_bind_btn).performClick();
        // The list growing to four shows that the backend accepted the bind and the list was
        // reloaded.
        until(() -> acct.acctAdapter.getCount() == 4);
        assertEquals("绑定用户成功!", toast());
        assertFalse(acct.bindPopup.isShowing());
    }

    @Test
    public void setTheDefaultAccountByTappingARow() {
        AcctMessageActivity acct = acctMessage("13800138000", "123456");
        // Tapping the bind image on the second row makes that account the default. The header, the
        // current account and the title bar's masked name all follow it.
        row(acct, 1).findViewById(R.id.acct_message_item_is_bind_imgv).performClick();
        until(() -> "1000000002".equals(text(acct, R.id.acct_message_acct_no_txt)));
        assertEquals("设置默认用户成功!", toast());
        assertEquals("1000000002", JdaApplication.acctInfo.getConsNo());
        assertEquals("*娜", acct.getUsersBtn().getText().toString());
    }

    @Test
    public void unbindTheOnlyAccountBySwipeDeleteConfirm() {
        AcctMessageActivity acct = acctMessage("13700137000", "112233");
        // This user has only one account. The swipe has to reveal the row's delete area before it
        // can be tapped.
        View row = row(acct, 0);
        swipeLeft(acct.acctListView, row);
        View delete = row.findViewById(R.id.acct_message_item_unbind_lilayout);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertTrue(dialogText().contains("是否确认删除*芳？"));
        pressDialogButton("确定");
        // With the only account unbound, the header's account number goes empty and no account is
        // current.
        until(() -> "".equals(text(acct, R.id.acct_message_acct_no_txt)));
        assertEquals("解除绑定成功!", toast());
        assertNull(JdaApplication.acctInfo);
        assertEquals("", acct.getUsersBtn().getText().toString());
    }

    @Test
    public void switchTheCurrentAccountFromTheUsersPopup() {
        MainActivity main = startLoggedIn();
        main.getUsersBtn().performClick();
        // The users popup lists the three accounts. Picking the third makes it current at once.
        ListView list = main.topUsersPupWindow.getContentView().findViewById(R.id.popup_users_listv);
        assertEquals(3, list.getCount());
        list.performItemClick(null, 2, 2);
        assertEquals("2000000001", JdaApplication.acctInfo.getConsNo());
        // The switches reload after the pick, so the test waits for one to change before reading
        // the others.
        until(() -> !JdaApplication.checkBookingEnabled);
        assertTrue(JdaApplication.complaintEnabled);
        assertFalse(JdaApplication.suggestionEnabled);
    }

    @Test
    public void loginRegisterAndResetScreensCheckTheirInput() {
        LoginActivity login = openLogin(startMain());
        // A number starting with 12 fails the format check, and a five-character password fails
        // the length check. Both are refused by the screen before any request.
        type(login, R.id.login_name_edit, "12800138000");
        type(login, R.id.login_password_edit, "123456");
        refused(login, R.id.login_login_btn, "请输入正确的手机号码！");
        type(login, R.id.login_name_edit, "13800138000");
        type(login, R.id.login_password_edit, "12345");
        refused(login, R.id.login_login_btn, "请输入密码6-32位");
        // This password is expected to get the backend's wrong-credentials message, not the length
        // refusal.
        logIn(login, "13800138000", "密码");
        until(() -> dialogText().contains("用户名或者密码错误！"));

        login.findViewById(R.id.logon_register_acct_txt).performClick();
        RegisterActivity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.register_phone_no_edit, "13600136000");
        // Each later check is reached only once the earlier field passes: first the missing city
        // for the code, then the password mismatch, then the missing code.
        refused(reg, R.id.register_ecurity_code_txt, "所属地市不能为空！");
        type(reg, R.id.register_password_edit, "abc123");
        type(reg, R.id.register_conform_password_edit, "abc124");
        refused(reg, R.id.register_register_btn, "密码和确认密码不相同，请重新输入！");
        type(reg, R.id.register_conform_password_edit, "abc123");
        refused(reg, R.id.register_register_btn, "请获取验证码！");

        // The login screen is still open, so it can start the reset screen, and follow finds that
        // intent next in its queue.
        login.findViewById(R.id.logon_forget_password_txt).performClick();
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        refused(forget, R.id.forget_password_security_code_txt, "手机号码不能为空！");
        type(forget, R.id.forget_password_phone_no_edit, "13800138000");
        type(forget, R.id.forget_password_new_password_edit, "newpass1");
        refused(forget, R.id.forget_password_next_btn, "请获取验证码！");
    }

    @Test
    public void passwordAndMobileScreensCheckInputAndShowTheStandInsRefusal() {
        MainActivity main = startLoggedIn();
        ModifyPasswordActivity pwd = mine(main, "修改密码", ModifyPasswordActivity.class);
        type(pwd, R.id.modify_password_old_password_edit, "123456");
        type(pwd, R.id.modify_password_new_password_edit, "12345");
        // The new password is checked for length before the confirmation is compared.
        refused(pwd, R.id.modify_password_sure_btn, "请输入新密码6-32位！");
        type(pwd, R.id.modify_password_new_password_edit, "newpass1");
        type(pwd, R.id.modify_password_confirm_password_edit, "newpass2");
        refused(pwd, R.id.modify_password_sure_btn, "新密码和确认密码不相同，请重新输入！");

        ModifyPhoneNOActivity mod = mine(main, "修改手机号码", ModifyPhoneNOActivity.class);
        type(mod, R.id.modify_phone_no_phone_no_edit, "1390013900");
        // Ten digits fail the new-number check before any code request.
        refused(mod, R.id.modify_phone_no_ecurity_code_txt, "请输入正确的新手机号码！");
        type(mod, R.id.modify_phone_no_phone_no_edit, "13900139000");
        type(mod, R.id.modify_phone_no_password_edit, "123456");
        refused(mod, R.id.modify_phone_no_sure_btn, "请获取验证码！");
        mod.findViewById(R.id.modify_phone_no_ecurity_code_txt).performClick();
        until(() -> mod.securityCodeText.getText().toString().startsWith("倒计时"));
        type(mod, R.id.modify_phone_no_ecurity_code_edit, backend().lastSmsCode("13900139000"));
        mod.findViewById(R.id.modify_phone_no_sure_btn).performClick();
        // Every local check passes and the backend refuses a number that is already registered;
        // the session stays logged in.
        until(() -> dialogText().contains("该手机号码已注册"));
        assertTrue(JdaApplication.loggedIn);
    }

    @Test
    public void bindRefusesAnAccountAlreadyBoundOrWrongDetails() {
        AcctMessageActivity acct = acctMessage("13800138000", "123456");
        acct.findViewById(R.id.acct_message_bind_user_lilayout).performClick();
        View popup = acct.bindPopup.getContentView();
        type(popup, R.id.popupwindow_acct_no_edit, "1000000002");
        // A number already in the list is refused by the screen, then a missing ID number, and
        // finally the backend refuses wrong details while the list stays at three.
        refused(popup, R.id.popupwindow_bind_btn, "该用户编号已经绑定！");
        type(popup, R.id.popupwindow_acct_no_edit, "1000000004");
        type(popup, R.id.popupwindow_service_password_edit, "赵磊");
        refused(popup, R.id.popupwindow_bind_btn, "证件号码不能为空！");
        type(popup, R.id.popupwindow_service_certno_edit, "440306198803030000");
        popup.findViewById(R.id.popupwindow_bind_btn).performClick();
        until(() -> dialogText().contains("您输入的绑定信息中地市、用户编号、用户名称或证件号码错误，请重新输入！"));
        assertEquals(3, acct.acctAdapter.getCount());
    }

    // ---- helpers ----

    /** Clicks and expects the screen's own check to refuse with this message. */
    private static void refused(Activity a, int id, String message) {
        refused(a.getWindow().getDecorView(), id, message);
    }

    private static void refused(View v, int id, String message) {
        v.findViewById(id).performClick();
        // The whole dialog text is the failure message, so a failed check shows what was actually
        // on screen.
        assertTrue(dialogText(), dialogText().contains(message));
    }

    private static AcctMessageActivity acctMessage(String mobile, String password) {
        // Opens the account screen for this login and waits until its list has loaded.
        AcctMessageActivity acct = mine(startLoggedIn(mobile, password), "帐户信息", AcctMessageActivity.class);
        until(() -> acct.acctAdapter.getCount() > 0);
        return acct;
    }

    private static void logOut(MainActivity main) {
        mine(main, "注销", null);
        pressDialogButton("确定");
    }

    /** The laid-out row view of the account list. */
    private static View row(AcctMessageActivity acct, int position) {
        // Idling lets the list lay out its rows first. The position minus the first visible
        // position gives the child index: position 1 with the list at the top is child 1.
        shadowOf(Looper.getMainLooper()).idle();
        return acct.acctListView.getChildAt(position - acct.acctListView.getFirstVisiblePosition());
    }

    private static void swipeLeft(ListView list, View row) {
        // Starts 10 px from the list's right edge at the row's middle height, then moves through
        // half that x to x = 10 and lifts, at 50 ms steps, so the list sees a leftward drag across
        // its whole width.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10f, y, 0));
    }
}
