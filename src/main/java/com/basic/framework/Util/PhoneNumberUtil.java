/*
 * Validates mainland mobile numbers with a single pattern and formats valid ones for display;
 * format reuses isValidPhone, so null or invalid input comes back unchanged.
 */
package com.basic.framework.Util;

import java.util.regex.Pattern;

/**
 * description : 手机号校验与显示
 */
public class PhoneNumberUtil {

    /**
     * 11 位大陆手机号：1 开头，第二位 3-9
     */
    public static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isValidPhone(String phone) {
        // matches() needs the whole string to fit the pattern, so an already spaced "138 1234
        // 5678" counts as invalid.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 按 3-4-4 分组显示，如 "13812345678" 显示为 "138 1234 5678"；其它号码原样返回
     */
    public static String format(String phone) {
        if (!isValidPhone(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
