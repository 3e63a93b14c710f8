package com.selmenix.android_szhrrq.util;

/**
 * Process-wide static state. setScreenSize writes both fields without locking.
 */
public class StateHolder
{
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    
    public static void setScreenSize(int width, int height)
    {
        StateHolder.screenWidth = width;
        StateHolder.screenHeight = height;
    }
}
