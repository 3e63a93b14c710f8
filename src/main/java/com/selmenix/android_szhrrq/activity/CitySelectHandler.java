/*
 * Turns city-request outcomes into UI work on the looper of the thread that built it. Message 0
 * carries a CityInfoResultInfo for the activity to handle, and message 1 carries error text for an
 * alert dialog. Other codes are ignored.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.CityInfoResultInfo;

class CitySelectHandler extends Handler
{
    final CitySelectActivity activity;

    CitySelectHandler(CitySelectActivity activity)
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
            CityInfoResultInfo result = (CityInfoResultInfo)message.obj;
            activity.handleResult(result);
            break;
        case 1:
            String error = (String)message.obj;
            activity.showAlerDialog("\u63D0\u793A", error, null);
            break;
        default:
            break;
        }
    }
}
