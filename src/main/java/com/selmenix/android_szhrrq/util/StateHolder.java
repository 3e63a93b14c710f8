package com.selmenix.android_szhrrq.util;

/**
 * Process-wide static state. setValue writes both fields without locking.
 */
public class StateHolder
{
    public static int value = 0;
    public static int backupValue = 0;
    
    public static void setValue(int state, int backupState)
    {
        StateHolder.value = state;
        StateHolder.backupValue = backupState;
    }
}
