/*
 * Sends a crash record to a server as a multipart HTTP POST with five text parts taken from an
 * ExceptionInfo.
 */
package com.selmenix.android_szhrrq.util;

import com.selmenix.android_szhrrq.domain.ExceptionInfo;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class CrashReportSender
{
    /**
     * Returns "SUCCESS" only for HTTP 200 and "FAILE" for a null info or any other status.
     * Protocol and IO errors are thrown to the caller.
     */
    public static String postExceptionInfo(String url, ExceptionInfo info) throws ClientProtocolException, IOException
    {
        if (info != null)
        {
            HttpPost httpPost = new HttpPost(url);
            HttpClient client = new DefaultHttpClient();
            // Part names serviceNo, serviceName, version, logTime and exceptionInfo form the
            // fields the server receives.
            MultipartEntity entity = new MultipartEntity();
            if (info != null)
            {
                entity.addPart("serviceNo", new StringBody(info.getServiceNO()));
                entity.addPart("serviceName", new StringBody(info.getServiceName()));
                entity.addPart("version", new StringBody(info.getVersion()));
                entity.addPart("logTime", new StringBody(info.getLogTime()));
                entity.addPart("exceptionInfo", new StringBody(info.getExceptionInfo()));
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
