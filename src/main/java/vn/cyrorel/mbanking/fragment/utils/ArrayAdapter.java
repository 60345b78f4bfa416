/*
 * Gson adapter that always reads a JSON value into a List. A JSON array becomes one list item per
 * element, and a single value such as an object, string, number, boolean or null becomes a
 * one-element list. This lets one model field accept either shape from a server. Each item is
 * parsed as the element class given to the constructor, and ArrayAdapterFactory creates these
 * adapters.
 */
package vn.cyrorel.mbanking.fragment.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ArrayAdapter<T> extends TypeAdapter<List<T>> {

	/**
	 * Element type each JSON value is parsed into.
	 */
	private Class<T> adapterclass;

	public ArrayAdapter(Class<T> adapterclass){
		this.adapterclass = adapterclass;
	}

	@Override
	public void write(JsonWriter out, List<T> value) {

	}

	@SuppressWarnings({"unchecked" })
	@Override
	public List<T> read(JsonReader in) throws IOException {

		List<T> array = new ArrayList<T>();
		// A Gson with the same factory is built on every read, so List fields inside each element
		// are also read by this adapter.
		Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).create();

		// A single value (including null) is wrapped into a one-element list
		if (in.peek() == JsonToken.NULL) {
			T item = gson.fromJson(in, adapterclass);
			array.add(item);
		} else if (in.peek() == JsonToken.STRING) {
			T item = gson.fromJson(in, adapterclass);
			array.add(item);
		} else if (in.peek() == JsonToken.BEGIN_OBJECT) {
			T item = gson.fromJson(in, adapterclass);
			array.add(item);
		} else if (in.peek() == JsonToken.NUMBER) {
			T item = gson.fromJson(in, adapterclass);
			array.add(item);
		} else if (in.peek() == JsonToken.BOOLEAN) {
			T item = gson.fromJson(in, adapterclass);
			array.add(item);
		} else if (in.peek() == JsonToken.NULL) {

		} else if (in.peek() == JsonToken.BEGIN_ARRAY) {
			// Each array element is parsed in turn, and an empty array gives an empty list.
			in.beginArray();
			while (in.hasNext()){
				T item = gson.fromJson(in, adapterclass);
				array.add(item);
			}
			in.endArray();
		}

		return array;
	}
}
