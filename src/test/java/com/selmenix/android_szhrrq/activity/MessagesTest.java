/*
 * Checks the logged-in user's messages: opening one marks it read, and a swiped-open delete button
 * removes one. It also checks that subscription changes on the message-maintenance screen are
 * saved and shown again on the next query. The last test checks that push is set up when the app
 * starts and that opening a notification leads through JPushLoadingActivity to the normal start.
 * Screens are reached from MainActivity with mine(...), and their lists are read after idling the
 * main looper so rows have been laid out.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Issue 10: my messages, message subscriptions, push start. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestSupport {

    /**
     * Each message as "subject:state", in list order, so a whole list can be compared as one
     * string.
     */
    private static List<String> subjects(MyMessageActivity a) {
        List<String> s = new ArrayList<>();
        for (MessageInfo m : a.list) {
            s.add(m.getMessageSubject() + ":" + m.getMessageState());
        }
        return s;
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndDeletingHidesIt() {
        MyMessageActivity my = mine(startLoggedIn(), "我的消息", MyMessageActivity.class);
        until(() -> !my.list.isEmpty());
        // the deleted (03) message is hidden
        assertEquals("[本月燃气账单已出:01, 欠费提醒:01, 停气通知:02, 安检预约提醒:02]", subjects(my).toString());
        ListView lv = my.findViewById(R.id.my_message_msg_listv);
        // Lays out the rows so getChildAt returns views.
        shadowOf(Looper.getMainLooper()).idle();
        View row = lv.getChildAt(0);
        lv.performItemClick(row, 0, 0);
        MessageDetailActivity detail = follow(my, MessageDetailActivity.class);
        assertEquals("本月燃气账单已出", text(detail, R.id.message_detail_title_txt));
        View front = row.findViewById(R.id.item_message_lilayout);
        int background = RuntimeEnvironment.getApplication().getResources().getColor(R.color.background);
        // The row's background turns to the background colour once the message is marked read.
        until(() -> ((ColorDrawable) front.getBackground()).getColor() == background);

        // swipe the second row open and tap its delete button
        View second = lv.getChildAt(1);
        // Halfway down the second row; the drag goes left from x = 300 to 10, far enough to reveal
        // its delete button.
        float y = second.getTop() + second.getHeight() / 2f;
        touch(lv, MotionEvent.ACTION_DOWN, 300, y);
        touch(lv, MotionEvent.ACTION_MOVE, 200, y);
        touch(lv, MotionEvent.ACTION_MOVE, 10, y);
        touch(lv, MotionEvent.ACTION_UP, 10, y);
        View delete = second.findViewById(R.id.item_message_delete_lilayout);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting removes one of the four messages, leaving three.
        until(() -> my.list.size() == 3);

        // A new query shows the opened message with state 02 instead of 01, and no longer lists
        // the deleted one.
        my.query();
        until(() -> !subjects(my).contains("本月燃气账单已出:01"));
        assertEquals("[本月燃气账单已出:02, 停气通知:02, 安检预约提醒:02]", subjects(my).toString());
    }

    @Test
    public void changedSubscriptionsAreShownOnTheNextQuery() {
        MainActivity main = startLoggedIn();
        MessageManageActivity manage = mine(main, "消息维护", MessageManageActivity.class);
        ListView lv = manage.findViewById(R.id.message_manage_msg_listv);
        // Five subscription kinds; the idle that follows gives their rows views.
        until(() -> lv.getCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        // 账单通知, 缴费提醒, 停气通知 ticked: untick 缴费提醒, tick 优惠活动
        lv.getChildAt(1).findViewById(R.id.item_massage_is_check_checkbox).performClick();
        lv.getChildAt(4).findViewById(R.id.item_massage_is_check_checkbox).performClick();
        manage.findViewById(R.id.message_manage_submit_btn).performClick();
        // Submitting saves the choices and closes the screen.
        until(manage::isFinishing);

        MessageManageActivity again = mine(main, "消息维护", MessageManageActivity.class);
        ListView lv2 = again.findViewById(R.id.message_manage_msg_listv);
        until(() -> lv2.getCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            ticks.append(((CheckBox) lv2.getChildAt(i).findViewById(R.id.item_massage_is_check_checkbox)).isChecked()
                    ? 1 : 0);
        }
        // Ticks start as 11100; unticking index 1 gives 10100 and ticking index 4 gives 10101,
        // which a fresh screen must read back.
        assertEquals("10101", ticks.toString());
    }

    @Test
    public void pushIsSetUpAtStartAndAnOpenedNotificationLeadsToTheNormalStart() {
        reset();
        // Push set-up at start is seen through the log entries it writes under the JPush tag.
        assertTrue(ShadowLog.getLogsForTag("JPush").size() > 0);
        // opening a notification launches the app's launcher entry
        Intent open = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(JPushLoadingActivity.class.getName(), open.getComponent().getClassName());
        JPushLoadingActivity push = Robolectric.buildActivity(JPushLoadingActivity.class, open).setup().get();
        // The push entry finishes itself at once after handing over to LoadingActivity.
        assertTrue(push.isFinishing());
        LoadingActivity loading = follow(push, LoadingActivity.class);
        until(() -> shadowOf(loading).peekNextStartedActivity() != null);
        follow(loading, MainActivity.class);
    }
}
