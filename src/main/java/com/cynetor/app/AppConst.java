/*
 * Holds one static flag that starts true and that any code can change.
 */
package com.cynetor.app;

public class AppConst {

    //是否第一次打开
    public static boolean isFrist = true;
}
