/*
 * Reformats JSON-like text for logs. unescape turns backslash escapes into real characters, and
 * format splits the text into lines, tab-indented by bracket depth. The two are independent static
 * helpers that share only appendIndent. Neither one parses JSON, so quote characters are not
 * tracked.
 */
package com.basic.framework.http.logger;

public class JsonUtil {
    /**
     * Appends one tab per level; a level of zero or below adds nothing.
     */
    public static void appendIndent(final StringBuilder sb, final int level) {
        for (int j = 0; j < level; j++) {
            sb.append('\t');
        }
    }

    /**
     * 按括号和逗号换行缩进，格式化 json 字符串
     */
    public static String format(final String str) {
        if (str == null || "".equals(str)) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        // The last character seen, starting at 0; a comma stays on its line only when the
        // character directly before it is a backslash.
        char previous = 0;
        // Depth rises after each opening bracket and falls before each closing one. Example:
        // {"a":1,"b":[2]} becomes the lines {, \t"a":1,, \t"b":[, \t\t2, \t], }.
        int indent = 0;
        for (int index = 0; index < str.length(); index++) {
            char charAt = str.charAt(index);
            if (charAt != ',') {
                if (charAt == '[' || charAt == '{') {
                    sb.append(charAt);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                } else if (charAt == ']' || charAt == '}') {
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(charAt);
                } else {
                    sb.append(charAt);
                }
            } else if (previous != '\\') {
                sb.append(charAt);
                sb.append('\n');
                appendIndent(sb, indent);
            } else {
                sb.append(charAt);
            }
            previous = charAt;
        }
        return sb.toString();
    }

    /**
     * 还原 \\uxxxx、\\t、\\r、\\n、\\f 等转义字符
     */
    public static String unescape(final String str) {
        // Unlike format, null input is not handled here: length() throws on it.
        final int length = str.length();
        final StringBuffer stringBuffer = new StringBuffer(length);
        int index = 0;
        while (index < length) {
            final int next = index + 1;
            final char ch = str.charAt(index);
            if (ch == '\\') {
                // Skips both the backslash and the escape letter; a lone trailing backslash makes
                // charAt throw StringIndexOutOfBoundsException.
                index = next + 1;
                char escaped = str.charAt(next);
                if (escaped == 'u') {
                    int value = 0;
                    for (int digit = 0; digit < 4; digit++) {
                        final int nextIndex = index + 1;
                        final char hexChar = str.charAt(index);
                        switch (hexChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Adding the char and then subtracting '0' leaves the digit's
                                // numeric value.
                                value = ((value << 4) + hexChar) - '0';
                                break;
                            default:
                                switch (hexChar) {
                                    case 'A':
                                    case 'B':
                                    case 'C':
                                    case 'D':
                                    case 'E':
                                    case 'F':
                                        // A letter maps to 10 plus its offset from 'A'; for
                                        // example, 'C' adds 12.
                                        value = (((value << 4) + 10) + hexChar) - 'A';
                                        break;
                                    default:
                                        switch (hexChar) {
                                            default:
                                                // A non-hex character aborts the whole conversion;
                                                // running out of characters instead throws from
                                                // charAt.
                                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                                            case 'a':
                                            case 'b':
                                            case 'c':
                                            case 'd':
                                            case 'e':
                                            case 'f':
                                                value = (((value << 4) + 10) + hexChar) - 'a';
                                                break;
                                        }
                                }
                        }
                        // Advances once per digit, which leaves index just past the fourth hex
                        // digit.
                        index = nextIndex;
                    }
                    stringBuffer.append((char) value);
                } else {
                    // Only t, r, n and f are translated; any other escaped character, such as a
                    // quote or a backslash, is kept and its backslash is dropped.
                    if (escaped == 't') {
                        escaped = '\t';
                    } else if (escaped == 'r') {
                        escaped = '\r';
                    } else if (escaped == 'n') {
                        escaped = '\n';
                    } else if (escaped == 'f') {
                        escaped = '\f';
                    }
                    stringBuffer.append(escaped);
                }
            } else {
                stringBuffer.append(ch);
                index = next;
            }
        }
        return stringBuffer.toString();
    }

}
