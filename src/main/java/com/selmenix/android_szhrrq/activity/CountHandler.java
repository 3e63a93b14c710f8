/*
 * Routes CountActivity's request outcomes on the handler's thread. Message 0 shows a ResultInfo,
 * message 1 shows error text in an alert dialog, and message 2 applies an ExcleQueryResultInfo to
 * the screen; other codes are ignored. The casts assume every sender pairs each code with the
 * matching object type.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ExcleQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class CountHandler extends Handler
{
    final CountActivity activity;

    CountHandler(CountActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0:
            ResultInfo result = (ResultInfo)message.obj;
            activity.showResult(result);
            break;
        case 1:
            String error = (String)message.obj;
            activity.showAlerDialog("\u63D0\u793A", error, null);
            break;
        case 2:
            ExcleQueryResultInfo queryResult = (ExcleQueryResultInfo)message.obj;
            activity.applyQueryResult(queryResult);
            break;
        default:
            break;
        }
    }
}
