/*
 * Carries objects through Android intents as JSON strings. putObject writes them with Gson, and
 * getObject or getObjectWithType reads them back under the same key. getSerializedName reads the
 * SerializedName annotation from an enum constant, which gives the JSON name Gson uses for that
 * constant.
 */
package com.brarador.vexemphim.common;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class BundleGson {
    public static <T> T getObject(Bundle bundle, String key, Class<T> clazz) {
        String json = bundle.getString(key);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // When the key is absent, json is null and Gson returns null for it, so the result is null
        // rather than an exception.
        return clazz.cast(gson.fromJson(json, clazz));
    }

    /**
     * type carries full generic information, such as a list with a given element type, which a
     * Class cannot hold; clazz only casts the result, so it must be the raw class of type.
     */
    public static <T> T getObjectWithType(Bundle bundle, String key, Class<T> clazz, Type type) {
        String json = bundle.getString(key);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return clazz.cast(gson.fromJson(json, type));
    }

    /**
     * Returns null when the constant has no annotation; getField finds the constant because every
     * enum constant is a public static field named by name().
     */
    public static String getSerializedName(Enum<?> e) {
        String serializedName = null;
        try {
            Field enumField = e.getClass().getField(e.name());
            SerializedName annotation = enumField.getAnnotation(SerializedName.class);
            if (annotation != null) serializedName = annotation.value();
        } catch (NoSuchFieldException ignore) {
        }
        return serializedName;
    }

    /**
     * putExtras merges into the intent's existing extras and replaces any value already stored
     * under the same key.
     */
    public static void putObject(String key, Object o, Intent intent) {
        Gson gson = new Gson();
        String json = gson.toJson(o);
        Bundle bundle = new Bundle();
        bundle.putString(key, json);
        intent.putExtras(bundle);
    }
}
