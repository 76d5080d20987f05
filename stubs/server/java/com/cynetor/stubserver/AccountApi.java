// Stand-in for the app's backend: accounts (register, passwords, phone, profile), the agreement texts
// (object "app_basic" of seed-AccountApi.json), upload tokens (table "upload_tokens") and the files that
// Qiniu uploads bring (table "uploads", bytes in memory, served at /uploads/<key>; see UploadReceiver).
package com.cynetor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

public class AccountApi implements StubServer.Area {

    /** Fields of v1/user/edit kept on the user itself (EDIT_USER) and on user.extend, the shop (EDIT_EXTEND). */
    private static final String[] EDIT_USER = {"header_img"};
    private static final String[] EDIT_EXTEND = {"img", "shop_name", "province", "city", "district", "address",
            "log", "lat", "user_name", "user_phone", "time"};

    /** key -> bytes of the uploaded files. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Blocks of resumable uploads in progress: ctx -> bytes so far. */
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.on("POST", "/v1/auth/register", this::registerUser);
        s.on("POST", "/v1/auth/resetPassword", this::resetPassword);
        s.on("POST", "/v1/user/edit", this::edit);
        s.on("POST", "/v1/user/editPhone", this::editPhone);
        s.on("POST", "/v1/user/getInfo", this::getInfo);
        s.on("POST", "/v1/base/appBasic", this::appBasic);
        s.on("GET", "/v1/base/getUploadToken", this::uploadToken);
        s.on("GET", "/uploads/*", this::file);
        UploadReceiver.target = this;
    }

    /** phone, code, password, cate, superior_phone (the salesman, optional). */
    private Object registerUser(Req req) {
        String phone = req.p("phone", "");
        int cate = req.i("cate", 0);
        if (!req.state.codeOk(phone, req.p("code"))) {
            throw new StubServer.Fail("验证码错误");
        }
        if (req.state.user(phone, cate) != null) {
            throw new StubServer.Fail("该手机号已注册");
        }
        JsonObject u = new JsonObject();
        String superior = req.p("superior_phone", "");
        if (!superior.isEmpty()) {
            JsonObject salesman = req.state.user(superior, 2);
            if (salesman == null) {
                throw new StubServer.Fail("业务员不存在");
            }
            u.addProperty("salesman_id", salesman.get("id").getAsInt());
        }
        u.addProperty("id", req.state.nextId("users"));
        u.addProperty("cate", cate);
        u.addProperty("phone", phone);
        u.addProperty("password", req.p("password", ""));
        u.addProperty("name", phone);
        u.addProperty("header_img", "");
        u.addProperty("money", "0.00");
        if (cate == 1) {
            JsonObject e = new JsonObject();
            for (String f : EDIT_EXTEND) {
                e.addProperty(f, "");
            }
            e.addProperty("user_phone", phone);
            e.addProperty("zq_id", 0);
            e.addProperty("is_qzfk", 0);
            e.addProperty("zq", "");
            e.addProperty("zqn", "0");
            u.add("extend", e);
        }
        req.state.table("users").add(u);
        return Json.ok("注册成功", Json.obj("id", u.get("id")));
    }

    /** phone, code, password, cate: a new password for that account, no token needed. */
    private Object resetPassword(Req req) {
        String phone = req.p("phone", "");
        if (!req.state.codeOk(phone, req.p("code"))) {
            throw new StubServer.Fail("验证码错误");
        }
        JsonObject u = req.state.user(phone, req.i("cate", 0));
        if (u == null) {
            throw new StubServer.Fail("账号不存在");
        }
        u.addProperty("password", req.p("password", ""));
        return Json.ok("密码已重置", null);
    }

    /** Any subset of the user's fields; a new password needs the code sent to the user's phone; zq_id applies for a credit term. */
    private Object edit(Req req) {
        JsonObject u = req.user();
        if (req.p("password") != null) {
            if (!req.state.codeOk(u.get("phone").getAsString(), req.p("code"))) {
                throw new StubServer.Fail("验证码错误");
            }
            u.addProperty("password", req.p("password"));
        }
        for (String f : EDIT_USER) {
            if (req.p(f) != null) {
                u.addProperty(f, req.p(f));
            }
        }
        for (String f : EDIT_EXTEND) {
            if (req.p(f) != null) {
                extend(u).addProperty(f, req.p(f));
            }
        }
        if (req.p("zq_id") != null) {
            extend(u).addProperty("zq_id", req.i("zq_id", 0));
        }
        return Json.ok("修改成功", null);
    }

    private static JsonObject extend(JsonObject u) {
        if (!u.has("extend")) {
            u.add("extend", new JsonObject());
        }
        return u.getAsJsonObject("extend");
    }

    /** phone (new), code (sent to the new phone), old_code (sent to the current phone). */
    private Object editPhone(Req req) {
        JsonObject u = req.user();
        String phone = req.p("phone", "");
        if (!req.state.codeOk(u.get("phone").getAsString(), req.p("old_code"))) {
            throw new StubServer.Fail("原手机号验证码错误");
        }
        if (!req.state.codeOk(phone, req.p("code"))) {
            throw new StubServer.Fail("验证码错误");
        }
        if (req.state.user(phone, u.get("cate").getAsInt()) != null) {
            throw new StubServer.Fail("该手机号已被绑定");
        }
        u.addProperty("phone", phone);
        return Json.ok("换绑成功", null);
    }

    /** UserInfoBean of the token user. */
    private Object getInfo(Req req) {
        JsonObject u = req.user();
        JsonObject d = Json.obj("id", u.get("id"), "name", u.get("name"), "phone", u.get("phone"),
                "money", u.get("money"), "header_img", u.get("header_img"));
        if (u.has("extend")) {
            // the credit-term bill and the order count are worked out from the orders, as MineApi.shopDetail does
            JsonObject ext = Json.tree(u.get("extend")).getAsJsonObject();
            BigDecimal due = BigDecimal.ZERO;
            int placed = 0;
            for (JsonObject o : req.state.table("orders")) {
                if (o.get("user_id").getAsInt() == u.get("id").getAsInt()) {
                    due = due.add(MineApi.owed(o));
                    placed++;
                }
            }
            ext.addProperty("zq_total", due.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            ext.addProperty("saled", String.valueOf(placed));
            d.add("extend", ext);
        }
        return Json.ok("成功", d);
    }

    /** AppBasicBean (no envelope around data): {code, message, data: the page's HTML}. */
    private Object appBasic(Req req) {
        JsonElement text = req.state.object("app_basic").get(req.p("keywords", ""));
        if (text == null) {
            throw new StubServer.Fail("内容不存在");
        }
        JsonObject o = Json.err(200, "成功");
        o.add("data", text.deepCopy());
        return o;
    }

    /** QNBean: a Qiniu-form upload token valid for an hour, and the prefix the stored keys are served under. */
    private Object uploadToken(Req req) {
        JsonObject u = req.user();
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = Json.obj("scope", "cynetor", "deadline", deadline).toString();
        String token = "stub:" + Long.toHexString(State.RND.nextLong()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        req.state.table("upload_tokens").add(Json.obj("id", req.state.nextId("upload_tokens"), "token", token,
                "user_id", u.get("id"), "deadline", deadline));
        return Json.ok("成功", Json.obj("token", token, "url", server.url() + "uploads/"));
    }

    private Object file(Req req) {
        byte[] b = files.get(req.path.substring("/uploads/".length()));
        if (b == null) {
            throw new StubServer.Fail(404, "文件不存在");
        }
        return b;
    }

    /**
     * Qiniu's form upload (fields token, key, crc32; the file): {status, reply JSON} as Qiniu answers,
     * 200 {"hash","key"} or an error {"error"}.
     */
    Object[] receiveUpload(Map<String, String> fields, byte[] file) {
        synchronized (server.state()) {
            Object[] refused = checkToken(fields.get("token"));
            if (refused != null) {
                return refused;
            }
            if (file == null) {
                return new Object[]{400, "{\"error\":\"file is empty\"}"};
            }
            if (fields.containsKey("crc32") && Long.parseLong(fields.get("crc32")) != crc32(file)) {
                return new Object[]{406, "{\"error\":\"crc32 not match\"}"};
            }
            return store(fields.get("token"), fields.get("key"), file);
        }
    }

    /**
     * Qiniu's resumable upload (files over the app's 1 MB threshold), Authorization "UpToken &lt;token&gt;":
     * POST /mkblk/&lt;size&gt; and /bput/&lt;ctx&gt;/&lt;offset&gt; take the chunks of a block, /mkfile/&lt;size&gt;/key/&lt;base64 key&gt;
     * joins the blocks named in the body ("ctx,ctx,...").
     */
    Object[] receiveChunk(String path, String authorization, byte[] body) {
        synchronized (server.state()) {
            String token = authorization == null ? null : authorization.replaceFirst("^UpToken ", "");
            Object[] refused = checkToken(token);
            if (refused != null) {
                return refused;
            }
            String[] parts = path.substring(1).split("/");
            if ("mkblk".equals(parts[0])) {
                String ctx = Long.toHexString(State.RND.nextLong());
                blocks.put(ctx, new ByteArrayOutputStream());
                return chunk(ctx, body);
            }
            if ("bput".equals(parts[0])) {
                ByteArrayOutputStream block = blocks.get(parts[1]);
                if (block == null || block.size() != Long.parseLong(parts[2])) {
                    return new Object[]{701, "{\"error\":\"block not exists or wrong offset\"}"};
                }
                return chunk(parts[1], body);
            }
            if ("mkfile".equals(parts[0])) {
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream block = blocks.remove(ctx);
                    if (block == null) {
                        return new Object[]{701, "{\"error\":\"block not exists\"}"};
                    }
                    file.write(block.toByteArray(), 0, block.size());
                }
                if (file.size() != Long.parseLong(parts[1])) {
                    return new Object[]{400, "{\"error\":\"file size not match\"}"};
                }
                String key = null;
                for (int i = 2; i + 1 < parts.length; i += 2) {
                    if ("key".equals(parts[i])) {
                        key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
                    }
                }
                return store(token, key, file.toByteArray());
            }
            return new Object[]{404, "{\"error\":\"no such entry\"}"};
        }
    }

    private Object[] chunk(String ctx, byte[] body) {
        ByteArrayOutputStream block = blocks.get(ctx);
        block.write(body, 0, body.length);
        return new Object[]{200, Json.obj("ctx", ctx, "checksum", "", "crc32", crc32(body), "offset", block.size(),
                "host", "https://upload-z2.qiniup.com").toString()};
    }

    /** An error reply for an unknown or expired upload token, else null. */
    private Object[] checkToken(String token) {
        for (JsonObject t : server.state().table("upload_tokens")) {
            if (t.get("token").getAsString().equals(token)) {
                return t.get("deadline").getAsLong() < System.currentTimeMillis() / 1000
                        ? new Object[]{401, "{\"error\":\"expired token\"}"} : null;
            }
        }
        return new Object[]{401, "{\"error\":\"bad token\"}"};
    }

    /** Keeps the file under key (the hash when no key is given); a used key is refused as Qiniu does. */
    private Object[] store(String token, String key, byte[] file) {
        State state = server.state();
        String hash = hash(file);
        if (key == null) {
            key = hash;
        }
        if (files.containsKey(key)) {
            return new Object[]{614, "{\"error\":\"file exists\"}"};
        }
        JsonObject owner = null;
        for (JsonObject t : state.table("upload_tokens")) {
            if (t.get("token").getAsString().equals(token)) {
                owner = t;
            }
        }
        files.put(key, file);
        state.table("uploads").add(Json.obj("id", state.nextId("uploads"), "key", key, "size", file.length,
                "user_id", owner.get("user_id")));
        return new Object[]{200, Json.obj("hash", hash, "key", key).toString()};
    }

    private static long crc32(byte[] b) {
        CRC32 crc = new CRC32();
        crc.update(b);
        return crc.getValue();
    }

    /** Qiniu's etag of a small file: url-safe base64 of 0x16 + sha1. */
    private static String hash(byte[] file) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] b = new byte[21];
            b[0] = 0x16;
            System.arraycopy(sha1, 0, b, 1, 20);
            return Base64.getUrlEncoder().encodeToString(b);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
