/*
 * Builds one OkHttpClient per instance whose chain first adds a JSON Content-Type, then applies
 * cache-only rules while offline and rewrites Cache-Control, then adds auth and app-identity
 * headers, logs the request and times the exchange. logForResponse reads and logs the body and
 * puts a rebuilt body back on the response. If the server's message says the login expired, it
 * also clears the stored token and opens LoginActivity. Both log paths share printLevel and the
 * isPlaintext and getCharset helpers.
 */
package com.cynetor.app.api;

import android.content.Intent;
import android.text.TextUtils;

import com.cynetor.app.MyApp;
import com.cynetor.app.base.BaseBean;
import com.cynetor.base.persistentcookiejar.PersistentCookieJar;
import com.cynetor.base.persistentcookiejar.cache.SetCookieCache;
import com.cynetor.base.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.cynetor.util.GsonHelper;
import com.cynetor.util.LogUtils;
import com.cynetor.util.MyHttpLoggingInterceptor;
import com.cynetor.util.NetUtils;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okgo.utils.OkLogger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

/**
 * Owns the single OkHttpClient built below. It has a 10 MB disk cache, cookies kept in shared
 * preferences, and three application interceptors that run in the order they are added. The cache
 * rewrite interceptor is also added as a network interceptor so its headers reach the cache.
 */
public class BaseApiRetrofit {

    /**
     * Assigned once in the constructor and returned as is by getClient, so every caller of that
     * getter shares one cache and cookie jar.
     */
    private final OkHttpClient mClient;

    public OkHttpClient getClient() {
        return mClient;
    }

    public BaseApiRetrofit() {
        // Cached responses live in a folder named response inside the app's cache directory,
        // capped at 1024 * 1024 * 10 = 10,485,760 bytes.
        File cacheFile = new File(MyApp.getContext().getCacheDir(), "response");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);
        //Cookie persistence
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(MyApp.getContext()));

        MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(MyHttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // The interceptor fields are already non-null here because instance field initializers run
        // before the constructor body. LoggingInterceptor comes third, so the request it logs
        // already carries the Content-Type added by the first.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(REWRITE_HEADER_CONTROL_INTERCEPTOR)
                .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addInterceptor(new LoggingInterceptor())
                .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .cache(cache)
                .cookieJar(cookieJar);

        mClient = builder.build();

    }

    Interceptor REWRITE_HEADER_CONTROL_INTERCEPTOR = chain -> {
        // addHeader appends instead of replacing, so a request that already names a Content-Type
        // goes out with both values.
        Request request = chain.request().newBuilder().addHeader("Content-Type", "application/json").build();
        return chain.proceed(request);
    };

    // 无网络时强制使用缓存，并改写响应的Cache-Control头
    Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = chain -> {
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        // max-age 0 plus max-stale 365 days lets the cache answer with any stored entry up to a
        // year old; this control is attached only while offline.
        cacheBuilder.maxAge(0, TimeUnit.SECONDS);
        cacheBuilder.maxStale(365, TimeUnit.DAYS);//超时保存一年
        CacheControl cacheControl = cacheBuilder.build();

        Request request = chain.request();

        // Offline, the request is rewritten so OkHttp serves it from the disk cache instead of
        // trying the network.
        if (!NetUtils.isNetworkAvailable(MyApp.getContext())) {
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }

        Response originalResponse = chain.proceed(request);
        if (NetUtils.isNetworkAvailable(MyApp.getContext())) {
            String cacheControl1 = "public ,max-age=" + 0;
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl1)
                    .build();
        } else {
            // Offline responses get a max-stale of 60 * 60 * 24 * 28 = 2,419,200 seconds, i.e. 28
            // days.
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                    .build();
        }
    };

    class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t0 = System.nanoTime();

            // The token is read from shared preferences on every request, so login or logout takes
            // effect without rebuilding the client; with no token only register_name and version
            // are set. The version value is the app name, a V, then the version name, e.g. Shop
            // and 1.2 give ShopV1.2.
            if (!TextUtils.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "token")))
                request = request.newBuilder()
                        .header("Authorization", Tools.getSharedPreferencesValues(MyApp.applicationContext, "token"))
                        .header("register_name", getValidUA(Tools.getAppName(MyApp.applicationContext)))
                        .header("version", getValidUA(Tools.getAppName(MyApp.applicationContext) + "V" + Tools.getAppVersionName(MyApp.applicationContext)))
                        .method(request.method(), request.body())
                        .build();
            else
                request = request.newBuilder()
                        .header("register_name", getValidUA(Tools.getAppName(MyApp.applicationContext)))
                        .header("version", getValidUA(Tools.getAppName(MyApp.applicationContext) + "V" + Tools.getAppVersionName(MyApp.applicationContext)))
                        .method(request.method(), request.body())
                        .build();

            logForRequest(request, chain.connection());

            Response response = chain.proceed(request);

            long t1 = System.nanoTime();
            // peekBody copies at most 1024 * 1024 = 1,048,576 bytes without consuming the real
            // body, so the response can still be read later; a longer body is cut at that size in
            // this log line only.
            ResponseBody responseBody = response.peekBody(1024 * 1024);

            // (t1 - t0) / 1e6d turns nanoseconds into milliseconds with one decimal, e.g.
            // 12,345,678 ns prints as 12.3ms.
            LogUtils.sf(String.format("接收响应: [%s] %n返回json:【%s】 %.1fms%n%s",
                    response.request().url(),
                    responseBody.string(),
                    (t1 - t0) / 1e6d,
                    response.headers()));

            long ms = TimeUnit.NANOSECONDS.toMillis(t1 - t0);
            return logForResponse(response, ms);
        }

    }

    /**
     * Header values may hold only printable ASCII, so newlines are stripped and the string is
     * returned unchanged if every char is in 32..126. At the first char outside that range the
     * whole string, not just that char, is URL-encoded as UTF-8, so any spaces in it also become
     * plus signs.
     */
    private String getValidUA(String s) {
        String userAgent = s;
        String agent = "";
        userAgent = userAgent.replace("\n", "");
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char c = userAgent.charAt(i);
            if (c > 31 && c < 127) {

            } else {
                try {
                    agent = URLEncoder.encode(userAgent, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return agent;
            }
        }
        return userAgent;
    }

    /**
     * The logging levels
     */
    private volatile MyHttpLoggingInterceptor.Level printLevel = MyHttpLoggingInterceptor.Level.BODY;

    /**
     * 打印返回数据
     */
    private Response logForResponse(Response response, long tookMs) {
        Response.Builder builder = response.newBuilder();
        // The clone is only read for status, headers and body; the method always returns either
        // the original or a rebuilt response, never the clone.
        Response clone = builder.build();
        /**
         * 打印的是响应体
         */
        ResponseBody responseBody = clone.body();
        boolean logBody = (printLevel == MyHttpLoggingInterceptor.Level.BODY);
        boolean logHeaders = (printLevel == MyHttpLoggingInterceptor.Level.BODY || printLevel == MyHttpLoggingInterceptor.Level.HEADERS);
        try {
            /**
             * 输出每个接口请求结果的时间
             */
            Tools.log("<-- " + clone.code() + ' ' + clone.message() + ' ' + clone.request().url() + " (" + tookMs + "ms）");
            if (logHeaders) {
                Headers headers = clone.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    /**
                     * 打印相应头信息头
                     */
                    Tools.log("\t" + headers.name(i) + ": " + headers.value(i));
                }
                Tools.log(" ");
                // hasBody is false for HEAD requests and for responses such as 204 or 304, so no
                // body read is attempted for those.
                if (logBody && HttpHeaders.hasBody(clone)) {
                    if (responseBody == null) return response;

                    if (isPlaintext(responseBody.contentType())) {
                        // Reading byteStream consumes the body, which is why the bytes are wrapped
                        // in a fresh ResponseBody and set on response right after; without that
                        // the caller would get an exhausted stream.
                        byte[] bytes = IOUtils.toByteArray(responseBody.byteStream());
                        MediaType contentType = responseBody.contentType();
                        String body = new String(bytes, getCharset(contentType));

                        Tools.log("\tbody:" + body);

                        responseBody = ResponseBody.create(responseBody.contentType(), bytes);
                        response = response.newBuilder().body(responseBody).build();

                        Type beanType = new TypeToken<BaseBean>() {
                        }.getType();
                        // Each plaintext body is parsed as BaseBean only to read its message; if
                        // parsing throws or yields null, the catch below still returns response,
                        // which by then already holds the rebuilt body.
                        BaseBean baseBean = GsonHelper.gson.fromJson(body, beanType);

                        // When the message equals the server's login-expired text, the saved token
                        // is blanked so the next request goes out without Authorization, and the
                        // login screen is started.
                        if (!Tools.isEmpty(baseBean.getMessage()) && baseBean.getMessage().equals("登录过期")) {
                            Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "");
                            // started from the application context, so it needs a new task
                            MyApp.applicationContext.startActivity(new Intent(MyApp.applicationContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }

                        return response.newBuilder().body(responseBody).build();
                    } else {
                        /**
                         * 响应体为二进制时不打印
                         */
                        Tools.log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            Tools.log("<-- END HTTP");
        }
        return response;
    }

    /**
     * 打印请求数据
     */
    private void logForRequest(Request request, Connection connection) throws IOException {
        boolean logBody = (printLevel == MyHttpLoggingInterceptor.Level.BODY);
        boolean logHeaders = (printLevel == MyHttpLoggingInterceptor.Level.BODY || printLevel == MyHttpLoggingInterceptor.Level.HEADERS);

        RequestBody requestBody = request.body();

        boolean hasRequestBody = requestBody != null;

        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            /**
             * 打印的是请求响应头信息
             */
            LogUtils.v("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
            if (logHeaders) {
                if (hasRequestBody) {
                    if (requestBody.contentType() != null) {
                        /**
                         * 打印请求体数据类型
                         */
                        LogUtils.v("\tContent-Type: " + requestBody.contentType());
                    }
                    if (requestBody.contentLength() != -1) {
                        /**
                         * 打印请求体长度
                         */
                        LogUtils.v("\tContent-Length: " + requestBody.contentLength());
                    }
                }

                Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    String name = headers.name(i);
                    // Content-Type and Content-Length were already printed from the body, so they
                    // are skipped here to avoid duplicates; the Authorization value is masked as
                    // *** so the token never reaches the log.
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {

                        /**
                         * 打印请求头文件，令牌不打印
                         */
                        if ("Authorization".equalsIgnoreCase(name)) {
                            LogUtils.v("\t" + name + ": ***");
                        } else {
                            LogUtils.v("\t" + name + ": " + headers.value(i));
                        }
                    }
                }
                LogUtils.v(" ");

                /**
                 * 打印的是请求体
                 */
                if (logBody && hasRequestBody) {
                    if (isPlaintext(requestBody.contentType())) {
                        bodyToString(request);
                    } else {
                        /**
                         * 打印请求体为byte
                         */
                        LogUtils.v("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            LogUtils.v("--> END " + request.method());
        }
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        // Example: text/plain matches on its type, application/json; charset=utf-8 matches because
        // its subtype contains json, and image/png or a null type give false.
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }

    private void bodyToString(final Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBody requestBody = copy.body();
            if (requestBody == null) return;
            Buffer buffer = new Buffer();
            // writeTo fills an in-memory Okio Buffer rather than the network; any failure is
            // logged and swallowed, so body logging cannot fail the request.
            requestBody.writeTo(buffer);
            LogUtils.v("\tbody:" + buffer.readString(getCharset(requestBody.contentType())));
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static Charset getCharset(MediaType contentType) {
        // Uses the charset named in Content-Type, else UTF-8: text/plain; charset=GBK decodes as
        // GBK, while application/json with no charset decodes as UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }
}
