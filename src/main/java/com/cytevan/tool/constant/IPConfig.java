package com.cytevan.tool.constant;

public class IPConfig {

    public static boolean isDebug;

    public static String devApiUrl = "http://dev-api.example/inter-app-dev/";
    public static String devH5Url = "http://dev-api.example/h5/";

    public static String prodApiUrl = "https://api.example/inter-app/";
    public static String prodH5Url = "https://api.example/h5/";

    public static String apiUrl = isDebug ? devApiUrl : prodApiUrl;
    public static String h5Url = isDebug ? devH5Url : prodH5Url;

    /**
     * Setting: the system property naming a server (e.g. the backend stand-in's http://127.0.0.1:PORT)
     * that takes the place of the scheme and host of the app's URLs; unset, the URLs are used as written.
     */
    public static final String SERVER = "cytevan.server";

    public static String toServer(String url) {
        String server = System.getProperty(SERVER);
        return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}
