/*
 * Provides helpers that build request URLs and pretty-print JSON for logs. replaceDynamicURLParams
 * swaps {name} path segments for values from the parameter map and removes each used entry from
 * that same map. getGetUrl adds the map's entries as a URL-encoded query string. format indents
 * JSON text by tracking brackets outside string literals, using isDoubleSerialBackslash to tell
 * escaped quotes from closing quotes.
 */
package com.selmenex.annotation.http.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {


    public static String replaceDynamicURLParams(String url, Map<String, String> requestParams) {

        // A null URL or one with no '{' is returned as it is, and the map is left untouched.
        if (url==null||url.indexOf("{") < 0) return url;

        String segments[] = url.split("/");
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            if (segment.startsWith("{")) {
                // Only segments starting with '{' are checked, and every brace in them is
                // stripped, so "{id}.json" looks up the key "id.json".
                String param = segment.replace("{", "").replace("}", "");
                // A name missing from the map keeps its "{name}" segment; a null value is appended
                // as the text "null".
                if (requestParams.containsKey(param)) {
                    String value = requestParams.get(param);
                    segments[i] = value;
                    requestParams.remove(param);
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < segments.length; i++) {
            sb.append(segments[i]);
            sb.append("/");
        }
        // Removes the slash added after the last segment.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();

    }

    public static String getGetUrl(String baseUrl, Map<String, String> params) {

        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        StringBuffer url = new StringBuffer();
        url.append(baseUrl);
        // With null or empty params, the base URL is returned unchanged.
        if (params != null && params.size() > 0) {
            url.append("?");
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Keys with null values are skipped entirely; keys are appended unencoded, and
                // only values go through URLEncoder.
                if (value == null) {
                    continue;
                }

                url.append(key);
                url.append("=");
                try {
                    url.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                url.append("&");

            }
            // Drops the trailing '&', or the lone '?' when every value was null, so {a=null} gives
            // back the bare base URL.
            return url.substring(0, url.length() - 1);
        } else {
            return url.toString();
        }
    }


    /**
     * Indent unit: two spaces per nesting level.
     */
    public final static String empty = "  ";

    /**
     * prev 位置往前连续的反斜杠个数为偶数时返回 true（即其后的引号未被转义）
     */
    public static boolean isDoubleSerialBackslash(final char[] chars, final int prev) {
        // Scans left from prev until a non-backslash or the array start; prev of -1 counts zero,
        // so the result is true.
        int count = 0;
        for (int i = prev; i > -1; i--) {
            if (chars[i] == '\\') {
                count++;
            } else {
                break;
            }
        }
        return count % 2 == 0;
    }

    public static String getEmpty(int level) {
        final StringBuilder s = new StringBuilder();
        for (int i = 0; i < level; i++) {
            s.append(empty);
        }
        return s.toString();
    }

    public static String format(String text) {
        try {

            // Null text throws here and is caught, so null is returned.
            final char[] chars = text.toCharArray();
            final StringBuilder formatJson = new StringBuilder();
            formatJson.append("\n");
            int level = 0;

            for (int i = 0; i < chars.length; i++) {
                // A string literal is copied whole, so commas and brackets inside it do not change
                // the layout.
                if (chars[i] == '"') {
                    formatJson.append(chars[i]);
                    // Stops at a quote preceded by an even number of backslashes: in "a\\" the
                    // last quote ends the string, while in "a\"b" the middle quote does not.
                    while (++i < chars.length && (chars[i] != '"' || !isDoubleSerialBackslash(chars, i - 1))) {
                        formatJson.append(chars[i]);
                    }
                    // 结束引号
                    if (i < chars.length) {
                        formatJson.append(chars[i]);
                    }
                } else {
                    if (chars[i] == ',') {
                        formatJson.append(',');
                        formatJson.append('\n');
                        formatJson.append(getEmpty(level));
                    } else {
                        if (chars[i] == '{' || chars[i] == '[') {
                            level++;
                            formatJson.append(chars[i]);
                            formatJson.append('\n');
                            formatJson.append(getEmpty(level));
                        } else if (chars[i] == '}' || chars[i] == ']') {

                            formatJson.append('\n');
                            // level is decremented before indenting, so the closer lines up with
                            // the line that opened it; extra closers make level negative, and
                            // getEmpty then adds no indent.
                            formatJson.append(getEmpty(--level));
                            formatJson.append(chars[i]);
                        } else {
                            formatJson.append(chars[i]);
                        }
                    }
                }
            }
            formatJson.append("\n");
            return formatJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, and returns the input unchanged.
        return text;
    }
}
