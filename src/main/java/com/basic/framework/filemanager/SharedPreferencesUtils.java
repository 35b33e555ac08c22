package com.basic.framework.filemanager;

/**
 * Description SharedPreferences 数据保存
 */

public class SharedPreferencesUtils {
}
