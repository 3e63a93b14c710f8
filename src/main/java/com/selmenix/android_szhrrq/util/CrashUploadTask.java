/*
 * Runs after a handled crash: it uploads the report in released builds, then always shuts the app
 * down.
 */
package com.selmenix.android_szhrrq.util;

import com.selmenix.android_szhrrq.common.AppFlags;
import com.selmenix.android_szhrrq.common.JdaApplication;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

class CrashUploadTask implements Runnable
{
    final CrashHandler crashHandler;
    
    CrashUploadTask(CrashHandler crashHandler)
    {
        this.crashHandler = crashHandler;
    }
    
    @Override
    public void run()
    {
        try
        {
            // Uploads only in released builds, using AppFlags.downloadUrl; the send result is not
            // checked.
            if (AppFlags.isReleased)
            {
                CrashReportSender.postExceptionInfo(AppFlags.downloadUrl, crashHandler.exceptionInfo);
            }
        }
        catch (ClientProtocolException e)
        {
            Logger.logException(e);
        }
        catch (IOException e)
        {
            Logger.logException(e);
        }
        finally
        {
            // Runs whether or not the upload succeeded or threw, so the crashed process always
            // ends with exit status 1.
            JdaApplication.exitApp();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
