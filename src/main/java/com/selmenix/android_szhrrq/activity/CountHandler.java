package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.ExcleQueryResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class CountHandler extends Handler
{
    final CountActivity activity;

    CountHandler(CountActivity countactivity)
    {
        super();
        activity = countactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0:
            ResultInfo resultinfo = (ResultInfo)message.obj;
            activity.showResult(resultinfo);
            break;
        case 1:
            String error = (String)message.obj;
            activity.showAlerDialog("\u63D0\u793A", error, null);
            break;
        case 2:
            ExcleQueryResultInfo exclequeryresultinfo = (ExcleQueryResultInfo)message.obj;
            activity.applyQueryResult(exclequeryresultinfo);
            break;
        default:
            break;
        }
    }
}
