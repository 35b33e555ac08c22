package com.cytevan.tool.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Random passwords from the chosen character sets.
 */
public class PasswordUtils {

    public static final String NUMBERS = "0123456789";
    public static final String UPPERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String LOWERS = "abcdefghijklmnopqrstuvwxyz";

    private static final SecureRandom random = new SecureRandom();

    /**
     * A password of the given length holding at least one character of each chosen set (when the
     * length allows it), the rest drawn from all chosen sets, in random order. With no set chosen
     * the result is empty.
     */
    public static String generatePassword(int length, boolean number, boolean upper, boolean lower) {
        List<String> sets = new ArrayList<>();
        if (number) sets.add(NUMBERS);
        if (upper) sets.add(UPPERS);
        if (lower) sets.add(LOWERS);
        if (sets.isEmpty()) {
            return "";
        }
        String all = (number ? NUMBERS : "") + (upper ? UPPERS : "") + (lower ? LOWERS : "");
        List<Character> chars = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            String from = i < sets.size() ? sets.get(i) : all;
            chars.add(from.charAt(random.nextInt(from.length())));
        }
        Collections.shuffle(chars, random);
        StringBuilder password = new StringBuilder();
        for (Character c : chars) {
            password.append(c);
        }
        return password.toString();
    }
}
