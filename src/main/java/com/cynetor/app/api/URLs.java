/*
 * Holds the base address strings for API calls; LOGIN is built once when the class loads, so
 * setAppStoreHost, which appends "/" to its argument, leaves LOGIN unchanged.
 */
package com.cynetor.app.api;

public class URLs {


	public static String HTTP = "https://";
	
	public static String HOST = "api.shop.example/";
	public static String IP = "api.shop.example/";
	
	public static String URL_SPLITTER = "/";
	public static String APP_STORE_HOST = HTTP + HOST;
	
	/**
	 * 登录
	 */
	public static String LOGIN = APP_STORE_HOST + "login/login";

	
	public static void setAppStoreHost(String url) {
		APP_STORE_HOST = url + URL_SPLITTER;

	}

}
