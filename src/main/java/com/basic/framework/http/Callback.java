package com.basic.framework.http;

/**
 * Description Okhttp 回调
 * <p>
 * 添加onStart，onFinish 生命周期
 * </p>
 */

public abstract class Callback implements okhttp3.Callback {
    /**
     * 请求前回调
     */
    public void onStart() {

    }

    /**
     * 请求后回调
     */
    public void onFinish() {

    }
}
