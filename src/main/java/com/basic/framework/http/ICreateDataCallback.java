package com.basic.framework.http;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Description 创建数据回调
 */

public interface ICreateDataCallback<T> {
    /**
     * 检测请求结果
     *
     * @param result 请求结果
     * @return 结果是否正常
     */
    boolean checkResult(String result);

    /**
     * 解析对象
     *
     * @param result 结果
     * @param type   bean类型
     * @return bean
     */
    T createObject(String result, Type type);

    /**
     * 解析List<T>
     *
     * @param result 结果
     * @param type   bean类型
     * @return bean
     */
    List<T> parseList(String result, Type type);

    /**
     * 返回请求的接口标识
     *
     * @return 接口标识
     */
    String getUrl();

    /**
     * 设置请求标识
     *
     * @param url 设置url
     */
    void setUrl(String url);

    /**
     * 请求参数
     *
     * @return 参数
     */
    Map<String, String> getParams();

    /**
     * 获取标示
     *
     * @return tag标示
     */
    Object tag();

    /**
     * 设置带参数的请求标识
     *
     * @param cacheKey 请求标识
     */
    void setCacheKey(String cacheKey);

    /**
     * 获取详情
     *
     * @param obj 对象详情
     */
    void onObjectLoaded(T obj);

    /**
     * 加载集合数据
     *
     * @param list 集合
     */
    void onListLoaded(List<T> list);

    /**
     * 加载状态处理
     *
     * @param type  请求类型
     * @param state 状态
     */
    void setLoadingState(int type, boolean state);


}
