package com.selmenix.android_szhrrq.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 *
 * 时间日期处理工具类
 * @see List of date patterns：<br>
 *      y year 1996 Number<br>
 *      M month July Text & Number 07<br>
 *      d day in month 10 Number<br>
 *      h hour in am/pm (1~12) 12 Number<br>
 *      H hour in day (0~23) 0 Number<br>
 *      m minute in hour 30 Number<br>
 *      s second in minute 55 Number<br>
 *      S millisecond 978 Number<br>
 *      E day in week Tuesday Text<br>
 *      D day in year 189 Number<br>
 *      F day of week in month 2 Number<br>
 *      w week in year 27 Number<br>
 *      W week in month 2 Number<br>
 *      a am/pm marker PM Text<br>
 *      k hour in day (1~24) 24 Number<br>
 *      K hour in am/pm (0~11) 0 Number<br>
 *      z time zone Pacific Standard Time Text<br>
 *      ' escape for text Literal<br>
 *      ' single quote ` Literal<br>
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils
{
    /**
     * 获取格式指定的当前时间
     *
     * @param fmt
     * @return
     */
    public static String getCurrentTime(String fmt)
    {
        // A new format on each call means no SimpleDateFormat is shared across threads. An invalid
        // pattern yields null.
        String currentTime = null;
        try
        {
            SimpleDateFormat dateFmt = new SimpleDateFormat(fmt);
            Calendar nowCalendar = new GregorianCalendar();
            Date nowDate = nowCalendar.getTime();
            currentTime = dateFmt.format(nowDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * 获取偏移时间时间
     *
     * @param fmt
     * @param field
     * @param timeLong
     * @return
     */
    public static String getOffsetTime(String fmt, int field, int timeLong)
    {
        String offsetTime = null;
        try
        {
            // field is a Calendar constant. For example, Calendar.DATE with -1 formats this time
            // yesterday. An invalid pattern yields null.
            SimpleDateFormat dateFmt = new SimpleDateFormat(fmt);
            Calendar nowCalendar = new GregorianCalendar();
            nowCalendar.add(field, timeLong);
            Date offsetDate = nowCalendar.getTime();
            offsetTime = dateFmt.format(offsetDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return offsetTime;
    }

    /**
     * 字符串的日期格式的计算
     *
     * @param srcFmt
     *            需要转换的格式
     * @param destFmt
     *            转换后的格式
     * @return
     */
    public static String convertDateFormat(String original, String srcFmt, String destFmt)
    {
        // For example, srcFmt yyyyMMdd and destFmt yyyy-MM-dd reshape the same date. Returns null
        // if parsing or either pattern fails.
        String convertedTime = null;
        try
        {
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(srcFmt);
            Date date = sdf.parse(original);
            cal.setTime(date);

            SimpleDateFormat sdf2 = new SimpleDateFormat(destFmt);
            Date date2 = cal.getTime();
            convertedTime = sdf2.format(date2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return convertedTime;
    }

    /**
     * 格式化日期对象
     *
     * @param fmt
     *            自定义的时间格式
     * @param initDate
     *            需要格式化的日期
     * @return
     */
    public static String formatDate(SimpleDateFormat fmt, Date initDate)
    {
        // The caller's format may be shared, so formatting locks on it. A null format gives an
        // empty string.
        String theTime = "";
        if (fmt != null)
        {
            synchronized (fmt)
            {
                theTime = fmt.format(initDate);
            }
        }
        return theTime;
    }

    /**
     * 格式化指定时间
     *
     * @param date
     *            时间对象
     * @param fmt
     *            定义的时间格式
     * @return 格式化后的时间
     */
    public static String formatDateWithPattern(Date date, String fmt)
    {
        // Built outside the try, so an invalid pattern throws. A null date gives null.
        SimpleDateFormat formatter = new SimpleDateFormat(fmt);
        String dateString = null;
        try
        {
            dateString = formatter.format(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 根据指定的日期格式解析日期
     *
     * @param strdate
     *            String 字符串
     * @param fmt
     *            String 时间格式
     * @return Date 时间
     */
    public static Date parseDate(String strdate, String fmt)
    {
        // An invalid pattern throws. Only unparseable text gives null.
        SimpleDateFormat simpleDate = new SimpleDateFormat(fmt);
        Date strtodate = null;
        try
        {
            strtodate = simpleDate.parse(strdate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return strtodate;
    }

    /**
     * 获取去年
     *
     * @param date
     *            Date 时间
     * @return Date 上一年
     */
    public static Date getLastYear(Date date)
    {
        // Uses the default time zone. A leap day moves to the last day of that month in the prior
        // year.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.YEAR, -1);
        return cal.getTime();
    }

    /**
     * 比较日期
     *
     * @param startDate
     *            String 起始日期
     * @param endDate
     *            String 结束日期
     * @return int 比较结果
     */
    public static int compareDates(String startDate, String endDate, String fmt)
    {
        // Negative, zero or positive as startDate is before, equal to or after endDate. A parse
        // failure also returns 0, the same as equal dates.
        int result = 0;
        DateFormat df = new SimpleDateFormat(fmt);

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        try
        {
            c1.setTime(df.parse(startDate));
            c2.setTime(df.parse(endDate));
            result = c1.compareTo(c2);

        }
        catch (ParseException e)
        {
            System.err.println("格式不正确");
        }

        return result;
    }

}
