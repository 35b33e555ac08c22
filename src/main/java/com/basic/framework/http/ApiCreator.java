package com.basic.framework.http;

/**
 * Description 单例，禁止通过反射再次构造
 */

public class ApiCreator {

    public boolean created = false;

    private ApiCreator() {
        // During the first construction the holder is still initializing, so getInstance() yields
        // null here. Only a later construction sees an instance.
        if (ApiCreatorHolder.getInstance() != null) {
            try {
                throw new IllegalAccessException("非法反射构造函数");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private static final class ApiCreatorHolder {
        public static final ApiCreator INSTANCE = new ApiCreator();

        public ApiCreatorHolder() {
        }

        public static ApiCreator getInstance() {
            return ApiCreatorHolder.INSTANCE;
        }
    }


}
