/*
 * Decodes image files at reduced resolution to fit a requested size, and saves bitmaps to disk as
 * JPEG.
 */
package com.selmenix.android_szhrrq.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ImageUtils
{
    /**
     * Picks the smaller of the rounded height and width ratios, so neither side drops far below
     * the request. For example, 3000x2000 with a 600x600 request gives round(5.0)=5 and
     * round(3.33)=3, so 3 is chosen. Images already within bounds keep 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth)
        {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String src, int reqWidth, int reqHeight)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Must be reset before the second pass, which decodes the pixels at the chosen sample
        // size.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(src, options);
    }

    /**
     * Replaces any existing file with a quality-80 JPEG; failures are logged, not thrown, and the
     * stream is always closed.
     */
    public static void saveBitmap(Bitmap bm, String strpath)
    {
        File file = new File(strpath);
        if (file.exists())
        {
            file.delete();
        }
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        catch (FileNotFoundException e)
        {
            Logger.logException(e);
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
        finally
        {
            DirUtils.closeStream(out);
        }
    }
}
