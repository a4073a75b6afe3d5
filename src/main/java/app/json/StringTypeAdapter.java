/*
 * Converts Strings for Gson in both directions, and LogGsonHolder registers it for every String.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StringTypeAdapter implements JsonSerializer<String>, JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only JSON primitives are accepted; an object or array here makes getAsJsonPrimitive
        // throw.
        return json.getAsJsonPrimitive().getAsString();
    }

    // 字符串为 null 或 "null" 时输出空字符串
    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        // The match ignores case, so "NULL" and "Null" also become "".
        return src == null || src.equalsIgnoreCase("null") ? new JsonPrimitive("") : new JsonPrimitive(src);
    }
}
