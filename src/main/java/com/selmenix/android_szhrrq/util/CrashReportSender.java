package com.selmenix.android_szhrrq.util;

import com.selmenix.android_szhrrq.domain.ExceptionInfo;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class CrashReportSender
{
    /**
     * Returns SUCCESS only for HTTP 200. A null info or any other status gives FAILE. Network
     * errors propagate to the caller.
     */
    public static String postExceptionInfo(String url, ExceptionInfo info) throws ClientProtocolException, IOException
    {
        if (info != null)
        {
            HttpPost httpPost = new HttpPost(url);
            HttpClient client = new DefaultHttpClient();
            b.b.a.a.a.h entity = new b.b.a.a.a.h();
            if (info != null)
            {
                entity.a("serviceNo", new b.b.a.a.a.a.d(info.getServiceNO()));
                entity.a("serviceName", new b.b.a.a.a.a.d(info.getServiceName()));
                entity.a("version", new b.b.a.a.a.a.d(info.getVersion()));
                entity.a("logTime", new b.b.a.a.a.a.d(info.getLogTime()));
                entity.a("exceptionInfo", new b.b.a.a.a.a.d(info.getExceptionInfo()));
            }
            httpPost.setEntity(entity);
            if (client.execute(httpPost).getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                Logger.logInfo("正常");
                return "SUCCESS";
            }
        }
        return "FAILE";
    }
}
