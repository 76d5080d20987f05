// Stand-in for OkGo (com.lzy.okgo.utils.OkLogger): prints a caught exception's stack trace.
package com.lzy.okgo.utils;

public final class OkLogger {

    private OkLogger() {
    }

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }
}
