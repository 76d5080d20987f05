/*
 * Reports whether a path ends in .gif, ignoring case; null gives false.
 */
package com.cynetor.app.textpic;

public class StringUtil {

    /**
     * 路径是否是gif图片
     */
    public static boolean isGif(String path) {
        return path != null && path.toLowerCase().endsWith(".gif");
    }
}
