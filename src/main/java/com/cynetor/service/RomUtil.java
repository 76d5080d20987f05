/*
 * Detects some vendor systems by reading a vendor-specific system property; a non-empty value
 * means that system.
 */
package com.cynetor.service;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断手机系统（华为EMUI、vivo、OPPO）
 */
public class RomUtil {

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version"));
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom"));
    }

    //读系统属性 android.os.SystemProperties.get(name)
    private static String getProp(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
