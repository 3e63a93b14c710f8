package com.selmenix.android_szhrrq.util;

import java.lang.reflect.Type;

public class JsonUtils
{
    /**
     * Takes a Type rather than a Class, so generic targets keep their type arguments.
     */
    public static <T> T fromJson(String jsonText, Type typeOfT)
    {
        com.a.b.j gson = new com.a.b.j();
        T obj = gson.a(jsonText, typeOfT);
        return obj;
    }
}
