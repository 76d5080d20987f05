// Stand-in for the app's backend: reply envelopes and JSON helpers.
package com.cynetor.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** BaseBean: {code,message,data}; BaseListBean: {code,message,rows}; isSuccess() is code==200. */
public final class Json {

    public static final Gson GSON = new Gson();
    public static final int PAGE_SIZE = 10;

    private Json() {
    }

    /** {"code":200,"message":message,"data":data} (data left out when null). */
    public static JsonObject ok(String message, Object data) {
        JsonObject o = err(200, message);
        if (data != null) {
            o.add("data", tree(data));
        }
        return o;
    }

    /** {"code":200,"message":message,"rows":[...]}. */
    public static JsonObject rows(String message, List<?> rows) {
        JsonObject o = err(200, message);
        o.add("rows", tree(rows));
        return o;
    }

    /** {"code":code,"message":message}. */
    public static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** One page (1-based, 10 rows): {"total":<number of pages>,"current_page":page,"items":[...]}. */
    public static JsonObject page(List<?> all, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("total", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        o.addProperty("current_page", page);
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
        o.add("items", tree(all.subList(from, Math.min(from + PAGE_SIZE, all.size()))));
        return o;
    }

    /** The page named by the request's "page" parameter (default 1). */
    public static JsonObject page(List<?> all, Req req) {
        return page(all, req.i("page", 1));
    }

    /** Builds an object from name/value pairs: obj("token", t, "expires_in", 7200). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    /** Any value as a JSON tree; JsonElements are deep-copied so replies never share state rows. */
    public static JsonElement tree(Object value) {
        if (value instanceof JsonElement) {
            return ((JsonElement) value).deepCopy();
        }
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object v : (List<?>) value) {
                a.add(tree(v));
            }
            return a;
        }
        return GSON.toJsonTree(value);
    }
}
