/*
 * Null-safe string checks in which surrounding whitespace does not count, both built on
 * String.trim.
 */
package com.basic.framework.Util;

/**
 * description : 字符串判断
 */
public class TextUtil {

    /**
     * null、空串或只有空白时返回 true
     */
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * 去掉首尾空白后比较，两个都为 null 时相等
     */
    public static boolean isEqualTrimmed(String one, String two) {
        if (one == null || two == null) {
            // With at least one null, the reference test is true only when both are null.
            return one == two;
        }
        return one.trim().equals(two.trim());
    }
}
