/*
 * Keeps the user as Gson JSON under one Store key: saveUser overwrites it, clearUser removes it,
 * and getUser parses it again on every call.
 */
package com.cytevan.tool.util;

import com.basic.framework.store.Store;
import com.cytevan.tool.entity.UserEntity;
import com.google.gson.Gson;

/**
 * The signed-in user, kept in Store across launches.
 */
public class UserManager {

    private static final String KEY_USER = "user";

    public static UserEntity getUser() {
        String json = Store.getInstance().getString(KEY_USER);
        // An empty stored string means there is no saved user, so null is returned.
        return json.isEmpty() ? null : new Gson().fromJson(json, UserEntity.class);
    }

    public static void saveUser(UserEntity user) {
        Store.getInstance().putStringCommit(KEY_USER, new Gson().toJson(user));
    }

    public static void clearUser() {
        Store.getInstance().remove(KEY_USER);
    }
}
