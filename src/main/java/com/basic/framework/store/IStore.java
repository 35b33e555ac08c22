package com.basic.framework.store;

/**
 * 本地存储的接口类
 */
public interface IStore {}
