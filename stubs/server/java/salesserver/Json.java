/*
 * Stand-in for the company's sales server, which can't be had here.
 * JSON helpers shared by the handlers, and the error a handler throws for a bad request.
 */
package salesserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import ir.lorvavio.parsian.operation.Compressing;

import java.io.IOException;

final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** A request the server refuses: the app gets {status, message}, v3 calls get their envelope. */
    static final class Refused extends RuntimeException {
        final int status;
        final int httpCode;

        Refused(String message) {
            this(1, 200, message);
        }

        Refused(int status, int httpCode, String message) {
            super(message);
            this.status = status;
            this.httpCode = httpCode;
        }
    }

    static JsonElement parse(String text, String what) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Refused("قالب " + what + " نامعتبر است");
        }
    }

    static JsonObject parseObject(String text, String what) {
        JsonElement e = parse(text, what);
        if (!e.isJsonObject()) {
            throw new Refused("قالب " + what + " نامعتبر است");
        }
        return e.getAsJsonObject();
    }

    /** An array given either as a JSON array or as text holding one (the app sends both). */
    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonPrimitive()) {
            e = parse(e.getAsString(), "فیلد " + key);
        }
        if (e == null || !e.isJsonArray()) {
            throw new Refused("فیلد " + key + " ارسال نشده یا نامعتبر است");
        }
        return e.getAsJsonArray();
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key) {
        if (!has(o, key)) {
            throw new Refused("فیلد " + key + " ارسال نشده است");
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String optStr(JsonObject o, String key, String def) {
        return has(o, key) ? str(o, key) : def;
    }

    static long num(JsonObject o, String key) {
        String s = str(o, key).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                throw new Refused("فیلد " + key + " باید عدد باشد");
            }
        }
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static int optInt(JsonObject o, String key, int def) {
        return has(o, key) ? integer(o, key) : def;
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            throw new Refused("فیلد " + key + " باید عدد باشد");
        }
    }

    static double optDbl(JsonObject o, String key, double def) {
        return has(o, key) ? dbl(o, key) : def;
    }

    /** Builds an object from key/value pairs; values may be JsonElements, strings, numbers or booleans. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], element(kv[i + 1]));
        }
        return o;
    }

    static JsonElement element(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement e) {
            return e;
        } else if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) {
            return new JsonPrimitive(d.longValue());
        } else if (v instanceof Number n) {
            return new JsonPrimitive(n);
        } else if (v instanceof Boolean b) {
            return new JsonPrimitive(b);
        }
        return new JsonPrimitive(v.toString());
    }

    /** Nested documents are stored in the data file as objects but travel as JSON text. */
    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String compress(String text) {
        try {
            return Compressing.compress(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String compress(JsonElement e) {
        return compress(GSON.toJson(e));
    }

    static String decompress(String text, String what) {
        try {
            return Compressing.decompress(text);
        } catch (IOException | RuntimeException e) {
            throw new Refused("فشرده‌سازی " + what + " نامعتبر است");
        }
    }
}
