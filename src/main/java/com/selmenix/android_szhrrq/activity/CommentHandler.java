/*
 * Dispatches results for the evaluation screen on the handler's thread. Message 0 passes loaded
 * comments to showComment, and message 1 shows an error in an alert dialog. Message 2 passes a
 * submission's ResultInfo to onSubmitted. These codes match the ones posted by CommentRequest and
 * CommentSubmitRequest.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.CommentResultInfo;
import com.selmenix.android_szhrrq.domain.ResultInfo;

class CommentHandler extends Handler
{
    final CommentActivity activity;

    CommentHandler(CommentActivity activity)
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
            CommentResultInfo comments = (CommentResultInfo)message.obj;
            activity.showComment(comments);
            break;
        case 1:
            String error = (String)message.obj;
            activity.showAlerDialog("\u63D0\u793A", error, null);
            break;
        case 2:
            ResultInfo result = (ResultInfo)message.obj;
            activity.onSubmitted(result);
            break;
        default:
            break;
        }
    }
}
