package com.brarador.ticketlib.Entity.Serializable;

import com.brarador.ticketlib.Entity.MoneyEntity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a money value that the server sends either as a bare number or string ("1500000") or as
 * an object {"value": "1500000", "ccy": "VND"}.
 */
public class MoneyDeserializer implements JsonDeserializer<MoneyEntity> {

    @Override
    public MoneyEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null gives a null money, not an empty one.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            // A bare number is kept as its text, so 1500000 and "1500000" give the same value.
            return new MoneyEntity(json.getAsString());
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            // A missing or null value is passed on as null rather than failing the parse.
            String value = object.has("value") && !object.get("value").isJsonNull() ? object.get("value").getAsString() : null;
            // Without a usable ccy, the one-argument constructor is used instead.
            if (object.has("ccy") && !object.get("ccy").isJsonNull()) {
                return new MoneyEntity(value, object.get("ccy").getAsString());
            }
            return new MoneyEntity(value);
        }
        // Arrays are refused, which fails the whole reply.
        throw new JsonParseException("money: " + json);
    }
}
