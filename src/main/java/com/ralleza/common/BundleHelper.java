package com.ralleza.common;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Passes objects between screens as JSON strings in Intent extras.
 */
public class BundleHelper {

    /**
     * Returns the object from {@code extras} identified by {@code name}.
     * Under the hood it uses {@link Gson} to convert the underlying string to the desired {@code tClazz} type.
     *
     * @param extras - The collection of parameters
     * @param name - The name of the parameter to return
     * @param tClazz - The expected type in return
     * @return The object from the {@code extras} identified by {@code name}, or {@code null}
     */
    public static <T> T getObject(Bundle extras, String name, Class<T> tClazz) {
        // A missing key gives null, and Gson returns null for null input, so the method returns
        // null instead of throwing.
        String param = extras.getString(name);
        return tClazz.cast(new GsonBuilder().disableHtmlEscaping().create().fromJson(param, tClazz));
    }

    /**
     * Takes a Type so generic targets such as lists keep their element type; tClazz is only used
     * for the cast.
     */
    public static <T> T getObjectWithType(Bundle extras, String name, Class<T> tClazz, Type type) {
        String param = extras.getString(name);
        return tClazz.cast(new GsonBuilder().disableHtmlEscaping().create().fromJson(param, type));
    }

    /**
     * Returns the serialized name of the given members {@link SerializedName} or {@code null}
     *
     * @param tMember The enum member that's serialized name is required
     * @return The serialized name of the given members {@link SerializedName} or {@code null}
     */
    public static String getSerializedName(Enum<?> tMember) {

        String name = null;

        try {

            // Enum constants are public fields named after the constant, so this lookup normally
            // finds one.
            Field field = tMember.getClass().getField(tMember.name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);

            if (annotation != null) {
                name = annotation.value();
            }

        } catch (NoSuchFieldException e) {
        }

        return name;

    }

    /**
     * Adds an object to an intent, using the passed in key.
     * Uses {@link Gson} to serialize the object to a string
     *
     * @param key - The key to identify the object in the intent
     * @param tToAdd - The object being added to the intent
     * @param fromIntent - The intent object is being added to
     */
    public static void putObjectExtra(String key, Object tToAdd, Intent fromIntent) {

        // Pairs with getObject: values written here are read back with Gson.
        Gson parser = new Gson();
        String tSerialized = parser.toJson(tToAdd);

        Bundle extras = new Bundle();
        extras.putString(key, tSerialized);

        // putExtras merges, so other extras already on the intent stay in place.
        fromIntent.putExtras(extras);

    }

}
