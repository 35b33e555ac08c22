/*
 * Wraps one private SharedPreferences file behind a lazily created singleton; the file is named
 * from the application's package name plus "store". Every call fetches the preferences again from
 * BasicApplication, so the application instance must already exist.
 */
package com.basic.framework.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.basic.framework.base.BasicApplication;

/**
 * 本地存储的实现类
 */
public class Store implements IStore {

    public static Store instance;

    public static synchronized Store getInstance() {
        if (instance == null) {
            instance = new Store();
        }
        return instance;
    }

    public final SharedPreferences getPreferences() {
        return BasicApplication.getInstance().getSharedPreferences(BasicApplication.getInstance().getPackageName() + "store", Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * 本地存储key为String类型的值
     */
    public void putString(String key, String value) {
        // apply writes in the background and reports no result; the Commit variants below block
        // and return whether the write succeeded.
        getEditor().putString(key, value).apply();
    }

    /**
     * 本地存储key为String类型的值，阻塞存储
     */
    public boolean putStringCommit(String key, String value) {
        return getEditor().putString(key, value).commit();
    }

    /**
     * 本地存储key为Long类型的值，阻塞存储
     */
    public boolean putLongCommit(String key, long value) {
        return getEditor().putLong(key, value).commit();
    }

    /**
     * 移除本地存储key所对应的值
     */
    public boolean remove(String key) {
        return getEditor().remove(key).commit();
    }

    /**
     * 获取key对应的字符串
     */
    public String getString(String key) {
        // A missing key returns an empty string, which cannot be told apart from a stored empty
        // value.
        return getPreferences().getString(key, "");
    }

    /**
     * 获取key对应的Long类型的值
     */
    public long getLong(String key) {
        // A missing key returns -1, so a stored -1 cannot be told apart from absence.
        return getPreferences().getLong(key, -1L);
    }
}
