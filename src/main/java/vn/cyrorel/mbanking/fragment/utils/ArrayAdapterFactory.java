/*
 * Tells Gson to use ArrayAdapter for any field or value declared as List<X>, passing X as the
 * element class. For every other type it returns null, which makes Gson fall back to its own
 * adapters.
 */
package vn.cyrorel.mbanking.fragment.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ArrayAdapterFactory implements TypeAdapterFactory {
	@SuppressWarnings("unchecked")
	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		try {
			Class<? super T> rawType = type.getRawType();
			if (rawType == List.class){
				// A raw List is a Class and not a ParameterizedType, so the cast throws. That
				// exception is caught and null is returned, so Gson then uses its default
				// handling.
				Type listType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
				Class<T> cl = (Class<T>) listType;
				ArrayAdapter<T> adapter = new ArrayAdapter<T>(cl);
				return (TypeAdapter<T>) adapter;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
