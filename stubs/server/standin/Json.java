package standin;

/*
 * Part of the local stand-in for the shop's backend server (see ShopServer): small helpers to read
 * request bodies leniently and to build the JSON answers with Gson's tree types.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

final class Json {

    private Json() {
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            JsonElement v = el(keyValues[i + 1]);
            if (v != null) {
                o.add((String) keyValues[i], v);
            }
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) {
                JsonElement e = el(o);
                a.add(e == null ? JsonNull.INSTANCE : e);
            }
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                JsonElement x = el(e.getValue());
                if (x != null) {
                    o.add(String.valueOf(e.getKey()), x);
                }
            }
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** The first of the keys that holds a non-null primitive, as text; null when none does. */
    static String str(JsonObject o, String... keys) {
        if (o == null) {
            return null;
        }
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return null;
    }

    static double num(JsonObject o, double def, String... keys) {
        String s = str(o, keys);
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, boolean def, String... keys) {
        String s = str(o, keys);
        return s == null ? def : Boolean.parseBoolean(s.trim());
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
