// Stand-in for the JPush Android client's cn.jpush.android.api.InstrumentedActivity, an Activity base
// class that reports usage statistics to the push server. Without a server it is a plain Activity.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
