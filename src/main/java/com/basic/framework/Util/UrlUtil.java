/*
 * Turns the query part of a URL into an ordered map of decoded keys and values; parseParams splits
 * the text and decode handles each piece.
 */
package com.basic.framework.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * description : url 参数解析
 */
public class UrlUtil {

    /**
     * 解析 "?" 之后的参数，按出现顺序返回；没有参数时返回空 Map
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null || url.indexOf('?') < 0) {
            return params;
        }
        // Only the text after the first "?" and before any "#" is read: "a?x=1&y#top" gives x =
        // "1" and y = "".
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            // A repeated key keeps its first position in the map but takes the last value.
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as "%2" makes URLDecoder throw, so the raw text is kept; "+"
            // decodes to a space.
            return text;
        }
    }
}
