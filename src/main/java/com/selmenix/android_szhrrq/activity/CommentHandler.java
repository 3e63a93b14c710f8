package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.CommentResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class CommentHandler extends Handler
{
    final CommentActivity activity;

    CommentHandler(CommentActivity commentactivity)
    {
        super();
        activity = commentactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0:
            CommentResultInfo commentresultinfo = (CommentResultInfo)message.obj;
            activity.showComment(commentresultinfo);
            break;
        case 1:
            String error = (String)message.obj;
            activity.showAlerDialog("\u63D0\u793A", error, null);
            break;
        case 2:
            ResultInfo resultinfo = (ResultInfo)message.obj;
            activity.onSubmitted(resultinfo);
            break;
        default:
            break;
        }
    }
}
