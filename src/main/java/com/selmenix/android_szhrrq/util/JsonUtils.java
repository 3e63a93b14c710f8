/*
 * Parses JSON text into the given type using a fresh Gson instance on each call.
 */
package com.selmenix.android_szhrrq.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils
{
    public static <T> T fromJson(String jsonText, Type typeOfT)
    {
        return new Gson().fromJson(jsonText, typeOfT);
    }
}
