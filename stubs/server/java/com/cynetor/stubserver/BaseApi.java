// Stand-in for the app's backend: version check, APK download, login and SMS codes.
package com.cynetor.stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BaseApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on("GET", "/v1/base/version", req -> {
            JsonObject v = s.versionReply();
            if (v.get("version_code").isJsonNull()) {
                // setVersion(null, ...): no version published
                throw new StubServer.Fail("暂无版本信息");
            }
            return Json.ok("成功", v);
        });
        s.on("GET", "/download/*", this::download);
        s.on("POST", "/v1/auth/login", this::login);
        s.on("POST", "/v1/base/sms", req -> {
            String phone = req.p("phone", "");
            // there is no SMS gateway: the code goes to the log
            System.out.println("SMS code for " + phone + ": " + req.state.newCode(phone));
            return Json.ok("验证码已发送", null);
        });
    }

    /** The APK named by the version record's url: a small zip generated from the version. */
    private Object download(Req req) throws IOException {
        String url = req.server.versionReply().get("url").getAsString();
        if (!url.endsWith(req.path)) {
            throw new StubServer.Fail(404, "文件不存在");
        }
        JsonObject v = req.state.object("version");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("version.txt"));
            for (int i = 0; i < 1000; i++) {
                zip.write(("version_code=" + v.get("version_code").getAsString() + " line " + i + "\n")
                        .getBytes(StandardCharsets.UTF_8));
            }
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** phone + password + cate; data {token, expires_in}. */
    private Object login(Req req) {
        JsonObject u = req.state.user(req.p("phone", ""), req.i("cate", 0));
        if (u == null) {
            throw new StubServer.Fail("账号不存在");
        }
        if (!u.get("password").getAsString().equals(req.p("password"))) {
            throw new StubServer.Fail("密码错误");
        }
        return Json.ok("登录成功", Json.obj("token", req.state.newToken(u), "expires_in", 7200));
    }
}
