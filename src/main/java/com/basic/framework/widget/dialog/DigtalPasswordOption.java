/*
 * Settings read when DigitalPasswordDialog attaches; passwordLength sets both the dot count and
 * the point of completion.
 */
package com.basic.framework.widget.dialog;

public class DigtalPasswordOption {
    public String title = "安全键盘";
    public String hint = "请输入密码";
    public String message = "";
    public int passwordLength = 6;
    public int iconRes;
}
