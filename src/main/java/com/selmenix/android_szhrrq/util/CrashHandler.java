/*
 * Installs one shared handler as the process-wide default uncaught exception handler and turns
 * each crash into a report. On a crash it starts a notice thread, gathers the app version and all
 * Build fields, appends the full stack trace and cause chain, logs the text and stores it in an
 * ExceptionInfo, then starts an upload task that ends the process. init must run first so the
 * context is set and the previous handler is kept. collectDeviceInfo must run before
 * saveCrashInfoToFile, because it creates the ExceptionInfo that the save step fills.
 */
package com.selmenix.android_szhrrq.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.selmenix.android_szhrrq.common.AppFlags;
import com.selmenix.android_szhrrq.common.StoragePaths;
import com.selmenix.android_szhrrq.domain.ExceptionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements UncaughtExceptionHandler
{
    /**
     * Handler that was installed before init; it is called only when handleException declines the
     * throwable.
     */
    private UncaughtExceptionHandler defaultHandler;
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static CrashHandler instance = new CrashHandler();
    Context context;
    
    /**
     * Kept across crashes: entries are overwritten by key and never cleared.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    /**
     * Shared by every crash thread, so each format call locks on it because SimpleDateFormat is
     * not thread-safe.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Replaced in collectDeviceInfo, filled in saveCrashInfoToFile and read by CrashUploadTask
     * from another thread.
     */
    ExceptionInfo exceptionInfo;
    
    private CrashHandler()
    {
    }
    
    public static CrashHandler getInstance()
    {
        return instance;
    }
    
    /**
     * Returns false only for a null throwable; any other throwable is reported and counts as
     * handled.
     */
    private boolean handleException(Throwable ex)
    {
        if (ex == null)
        {
            return false;
        }
        new CrashNoticeThread(this).start();
        
        // Must come before the save step, since it creates the ExceptionInfo that
        // saveCrashInfoToFile writes into.
        collectDeviceInfo(context);
        
        saveCrashInfoToFile(ex);
        
        return true;
    }
    
    private String saveCrashInfoToFile(Throwable ex)
    {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            // Each device entry becomes one "key=value" line ahead of the stack traces.
            sb.append(key).append("=").append(value).append("\n");
        }
        
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        // Walks the cause chain to its end, printing the trace of each nested cause in turn.
        while (cause != null)
        {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        sb.append(writer.toString());
        Logger.logInfo(sb.toString());
        try
        {
            long timestamp = System.currentTimeMillis();
            String time = null;
            synchronized (dateFormat)
            {
                time = dateFormat.format(new Date());
            }
            // The name has the form "crash-" plus the yyyy-MM-dd-HH-mm-ss time, a dash, the epoch
            // milliseconds and ".log", so two crashes in the same second still get different
            // names.
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            exceptionInfo.setLogTime(time);
            exceptionInfo.setExceptionInfo(sb.toString());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                String path = StoragePaths.crashDir;
                File logDir = new File(path);
                if (!logDir.exists())
                {
                    logDir.mkdirs();
                }
                // Only test builds write the report to disk; otherwise it is only logged and kept
                // in exceptionInfo.
                if (AppFlags.isTest)
                {
                    FileOutputStream pos = null;
                    try
                    {
                        // The directory path and file name are joined directly, so crashDir must
                        // end with a separator.
                        pos = new FileOutputStream(path + fileName);
                        pos.write(sb.toString().getBytes());
                    }
                    catch (Exception e)
                    {
                    }
                    finally
                    {
                        DirUtils.closeStream(pos);
                    }
                }
            }
            // Returned even when no file was written; null comes back only if an exception was
            // caught.
            return fileName;
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
        return null;
    }
    
    public void init(Context context)
    {
        this.context = context;
        // Saves the previous handler before replacing it, so declined throwables can still be
        // passed on.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    public void collectDeviceInfo(Context ctx)
    {
        exceptionInfo = new ExceptionInfo();
        try
        {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null)
            {
                // A missing version name is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
                
                exceptionInfo.setServiceNO(pi.packageName);
                exceptionInfo.setServiceName(versionName);
                exceptionInfo.setVersion(versionCode);
            }
        }
        catch (NameNotFoundException e)
        {
            Logger.logException(e);
        }
        
        // Reads every static field of Build by reflection, which is why get is passed null; a
        // field whose value fails is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields)
        {
            try
            {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            }
            catch (Exception e)
            {
                Logger.logException(e);
            }
        }
        
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        // Delegates only when handleException declines and a previous handler exists; every other
        // case, including a null throwable with no previous handler, starts the upload task.
        if (!handleException(ex) && defaultHandler != null)
        {
            defaultHandler.uncaughtException(thread, ex);
        }
        else
        {
            new Thread(new CrashUploadTask(this)).start();
        }
    }
}
