// Stand-in for the app's backend: one request as the handlers see it (query parameters, headers, token user).
package com.cynetor.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Every parameter travels in the query string (also for POST and DELETE); values are URL-decoded as UTF-8. */
public class Req {

    public final StubServer server;
    public final State state;
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    private final Headers headers;

    Req(StubServer server, String method, String path, String rawQuery, Headers headers) throws UnsupportedEncodingException {
        this.server = server;
        this.state = server.state();
        this.method = method;
        this.path = path;
        this.headers = headers;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
    }

    /** A parameter, or null when absent. */
    public String p(String name) {
        return params.get(name);
    }

    /** A parameter, or def when absent or empty. */
    public String p(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** An int parameter, or def when absent or empty. */
    public int i(String name, int def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The user of the raw Authorization token; a missing or unknown token answers "登录过期". */
    public JsonObject user() {
        JsonObject u = state.userOfToken(header("Authorization"));
        if (u == null) {
            throw new StubServer.Fail(401, "登录过期");
        }
        return u;
    }

    /**
     * The store owner a shop call acts for: a salesman ordering for a client passes the client's id
     * as user_id (the client must be bound to that salesman); everyone else acts for themselves.
     */
    public JsonObject customer() {
        JsonObject u = user();
        String clientId = p("user_id", "");
        if (u.get("cate").getAsInt() != 2 || clientId.isEmpty() || "null".equals(clientId)) {
            return u;
        }
        JsonObject c = state.byId("users", Integer.parseInt(clientId));
        if (c == null || !c.has("salesman_id") || c.get("salesman_id").getAsInt() != u.get("id").getAsInt()) {
            throw new StubServer.Fail("客户不存在");
        }
        return c;
    }
}
