/*
 * A Robolectric test that starts the launcher, passes the splash screen and checks the five tab
 * labels of MainActivity, and that tapping a tab colours it while the other tabs stay grey.
 */
package com.selmenix.android_szhrrq.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selmenix.android_szhrrq.AppTestSupport;
import com.selmenix.android_szhrrq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void launcherGoesThroughSplashToTheFiveTabs() {
        MainActivity main = startMain();
        String[] labels = new String[5];
        int[] ids = {R.id.main_home_txt, R.id.main_message_notice_txt, R.id.main_gas_housekeep_txt,
                R.id.main_gas_addvalue_service_txt, R.id.main_mine_txt};
        for (int i = 0; i < ids.length; i++) {
            labels[i] = text(main, ids[i]);
        }
        // The tab labels are joined in the order of ids, so a tab moving position changes the
        // text.
        assertEquals("首页,消息,服务,增值,我的", String.join(",", labels));
        // Switching tabs greys the others with tab_gray (#888888).
        main.findViewById(R.id.main_mine_lilayout).performClick();
        // The tapped tab's label turns 0xFFF06614 while the first tab drops to the grey.
        assertEquals(0xFFF06614, ((TextView) main.findViewById(R.id.main_mine_txt)).getCurrentTextColor());
        assertEquals(0xFF888888, ((TextView) main.findViewById(R.id.main_home_txt)).getCurrentTextColor());
    }
}
