/*
 * An OkHttp interceptor that logs each call through java.util.logging at a chosen detail level. At
 * NONE the request proceeds untouched; otherwise it logs the request line, headers if asked, the
 * response line with elapsed time, and at BODY up to 1 MiB of the response body, then returns the
 * response as received.
 */
package com.cynetor.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 打印请求和响应的拦截器
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,       //不打印
        BASIC,      //请求行和响应行
        HEADERS,    //加上头信息
        BODY        //加上响应体
    }

    /**
     * Volatile so a level set from another thread applies to the next call; NONE by default, so
     * nothing is logged until a level is set.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private Logger logger;

    public MyHttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // Headers are logged at HEADERS and at BODY.
        boolean logHeaders = printLevel == Level.HEADERS || printLevel == Level.BODY;

        log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            printHeaders(request.headers());
        }

        long t0 = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t0);

        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            printHeaders(response.headers());
        }
        if (printLevel == Level.BODY) {
            // peekBody copies up to 1 MiB without consuming the stream, so the caller can still
            // read the body; longer bodies are logged truncated.
            ResponseBody body = response.peekBody(1024 * 1024);
            log("\tbody:" + body.string());
        }
        log("<-- END HTTP");
        return response;
    }

    private void printHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }
}
