// Stand-in for the app's backend: the server's whole state, in memory, loaded from seed.json at start.
package com.cynetor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Tables are the seed's top-level arrays (users, categories, goods, banners, notices, ...), each row a JsonObject
 * with a numeric "id"; single records (version) are the seed's top-level objects; other values ("_comment") are skipped. Besides seed.json, an optional
 * seed-&lt;Area&gt;.json per area class is merged in (arrays appended, objects replaced), so areas can add data
 * without editing the same file. Handlers run synchronized on this object.
 */
public class State {

    static final Random RND = new SecureRandom();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> objects = new HashMap<>();
    /** token -> user id */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> last SMS code */
    private final Map<String, String> codes = new HashMap<>();

    static State load(String[] areas) {
        State s = new State();
        s.merge("/seed.json", true);
        for (String a : areas) {
            s.merge("/seed-" + a + ".json", false);
        }
        return s;
    }

    private void merge(String resource, boolean required) {
        try (InputStream in = State.class.getResourceAsStream(resource)) {
            if (in == null) {
                if (required) {
                    throw new IllegalStateException("missing resource " + resource);
                }
                return;
            }
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        table(e.getKey()).add(row.getAsJsonObject());
                    }
                } else if (e.getValue().isJsonObject()) {
                    objects.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /** The rows of a table (created empty if the seed has none); add/remove rows on it directly. */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    public synchronized JsonObject object(String name) {
        return objects.get(name);
    }

    /** The row of table whose "id" is id, or null. */
    public synchronized JsonObject byId(String table, int id) {
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /** Next free id of a table (max id + 1). */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** The user of a phone and role (cate), or null. */
    public synchronized JsonObject user(String phone, int cate) {
        for (JsonObject u : table("users")) {
            if (u.get("phone").getAsString().equals(phone) && u.get("cate").getAsInt() == cate) {
                return u;
            }
        }
        return null;
    }

    /** Issues a new random token for the user. */
    public synchronized String newToken(JsonObject user) {
        String token = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The user a token belongs to, or null. */
    public synchronized JsonObject userOfToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** Stores and returns a new random 6-digit code for phone. */
    public synchronized String newCode(String phone) {
        String code = String.valueOf(100000 + RND.nextInt(900000));
        codes.put(phone, code);
        return code;
    }

    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Whether code is the last one sent to phone. */
    public synchronized boolean codeOk(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    public synchronized void setVersion(String versionCode, String detail, int isForce) {
        JsonObject v = objects.get("version");
        v.addProperty("version_code", versionCode);
        v.addProperty("detail", detail);
        v.addProperty("is_force", isForce);
    }
}
