/*
 * Turns a JSON primitive into a Boolean: booleans are kept as they are, strings go through
 * Boolean.parseBoolean, numbers are true only when their int value is 1, and anything else gives
 * false.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

// Deserializer for Boolean values from GSON
public final class BooleanDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // An object or array element is not a JsonPrimitive and fails this cast with
        // ClassCastException.
        JsonPrimitive primitive = (JsonPrimitive) json;

        if (primitive.isBoolean()) {
            return json.getAsBoolean();
        }
        if (primitive.isString()) {
            return Boolean.parseBoolean(json.getAsString());
        }
        // For numeric types, only 1 counts as true
        if (primitive.isNumber()) {
            return json.getAsInt() == 1;
        }

        return Boolean.FALSE;
    }
}
