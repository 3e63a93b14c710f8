package com.selmenix.android_szhrrq.util;

import java.lang.reflect.Type;

public class JsonUtils
{
    /**
     * Takes a Type rather than a Class, so generic targets keep their type arguments.
     */
    public static <T> T fromJson(String jsonText, Type typeOfT)
    {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(jsonText, typeOfT);
    }
}
