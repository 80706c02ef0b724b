/*
 * Turns a map into a typed object by writing it to JSON and reading it back with one shared static
 * Gson instance.
 */
package app.ads.json;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class JsonUtils {

    public static Gson gson = new Gson();

    public static final <T> T mapToObject(Map<String, ? extends Object> map, Class<T> type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null map yields null rather than an empty object.
        if (map == null) {
            return null;
        }
        String json = gson.toJson(map);
        return gson.fromJson(json, type);
    }

}
