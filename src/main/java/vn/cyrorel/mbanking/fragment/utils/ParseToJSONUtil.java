/*
 * Static helpers that convert JSON strings to objects or lists, and objects or lists back to JSON.
 * They share one Gson instance that registers ArrayAdapterFactory and writes null fields. Because
 * of that factory, every List, including nested List fields, is read through ArrayAdapter, so a
 * single JSON value where a list is expected becomes a one-element list.
 */
package vn.cyrorel.mbanking.fragment.utils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ParseToJSONUtil {
    /**
     * Public and static, so every caller shares this instance and its settings. With
     * serializeNulls, null fields are written as JSON null instead of being dropped.
     */
    public static Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).serializeNulls().create();

    @Nullable
    public static   <T>  List<T> convertJsonToArray( String jsonStr, Class<T> c) {

        // Null or empty input returns null without parsing.
        if (jsonStr == null || jsonStr.isEmpty()) return null;

        List<T> result = null;
        // Builds the type List<c> so that the factory picks it up. For example, the input "{...}"
        // with c=Item gives a list holding one Item.
        Type typeList = TypeToken.getParameterized(List.class, c).getType();
        try {
            // Malformed JSON is logged and gives null instead of throwing.
            result = (List<T>) gson.fromJson(jsonStr, typeList);
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }
    public static   <T> T convertJsonToObject(String jsonStr, Class<T> c) {
        T result = null;
        try {
            // A syntax error is logged and returns null, so callers cannot tell it apart from a
            // JSON null.
            result = gson.fromJson(jsonStr, c);
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> String converListOjectToJson(List<T> c) {
        return gson.toJson(c);
    }


    @Nullable
    public static String convertObjectToJson(Object objectClass) {
        return gson.toJson(objectClass);
    }

    public static Gson getGson() {
        return gson;
    }
}
