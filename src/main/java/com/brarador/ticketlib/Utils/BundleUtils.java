/*
 * Passes objects between Android components as JSON text. putDataBundle serializes with Gson into
 * a new Bundle added to an Intent's extras, and the getters parse the string stored under the same
 * key back.
 */
package com.brarador.ticketlib.Utils;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class BundleUtils {

    public static void putDataBundle(String key, Object dataObject, Intent intent) {
        Gson gson = new Gson();
        String dataString = gson.toJson(dataObject);
        Bundle bundle = new Bundle();
        bundle.putString(key, dataString);
        intent.putExtras(bundle);
    }

    public static <T> T getBundleDataObject(Bundle bundle, String key, Class<T> result) {
        GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        return result.cast(gson.fromJson(bundle.getString(key), result));
    }

    /**
     * Parses with the Type so generic element types, such as a list's item class, are kept; the
     * Class argument only casts the result.
     */
    public static <T> T getBundleDataArrayList(Bundle bundle, String key, Class<T> callback, Type type) {
        GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        return callback.cast(gson.fromJson(bundle.getString(key), type));
    }
}
