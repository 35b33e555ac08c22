package com.cytevan.tool.constant;

public class IPConfig {

    public static boolean isDebug;

    public static String devApiUrl = "http://dev-api.example/inter-app-dev/";
    public static String devH5Url = "http://dev-api.example/h5/";

    public static String prodApiUrl = "https://api.example/inter-app/";
    public static String prodH5Url = "https://api.example/h5/";

    public static String apiUrl = isDebug ? devApiUrl : prodApiUrl;
    public static String h5Url = isDebug ? devH5Url : prodH5Url;
}
