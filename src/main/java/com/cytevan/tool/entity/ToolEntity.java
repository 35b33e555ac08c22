/*
 * Describes one tool entry: a title, an icon id, the activity class to open and a checkLogin flag.
 * The shorter constructors leave the class null and the flag false.
 */
package com.cytevan.tool.entity;

import android.app.Activity;

public class ToolEntity {
    public String title;
    public int iconId;
    public Class<? extends Activity> aClass;
    public boolean checkLogin;

    public ToolEntity(String title, int iconId, Class<? extends Activity> aClass, boolean checkLogin) {
        this.title = title;
        this.iconId = iconId;
        this.aClass = aClass;
        this.checkLogin = checkLogin;
    }
    public ToolEntity(String title, int iconId, Class<? extends Activity> aClass) {
        this.title = title;
        this.iconId = iconId;
        this.aClass = aClass;
    }
    public ToolEntity(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }
}
