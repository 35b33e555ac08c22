package com.basic.framework.config;

import android.graphics.drawable.Drawable;

/**
 * Description 标题栏bean,用于bean储存样式，进行赋值和返回
 * 采用链式调用的方式进行赋值
 *
 * @see FrameworkConfig
 */

public class TitleBarConfig {

    /**
     * 标题栏高度
     */
    public int titleBarHeight;

    /**
     * 标题栏文字大小
     */
    public float titleSize;

    /**
     * 返回按钮样式
     */
    public Drawable backIcon;

    /**
     * 标题栏文字颜色
     */
    public int titleColor;

    /**
     * 标题栏背景色
     */
    public int backgroundColor;

    /**
     * 设置标题栏文字颜色
     *
     * @param color 颜色值
     * @return 当前配置
     */
    public TitleBarConfig setTitleColor(int color) {
        // Setters return this so calls can be chained. titleSize and backIcon have no setter and
        // are assigned through their public fields.
        this.titleColor = color;
        return this;
    }

    /**
     * 设置标题栏背景色
     *
     * @param color 颜色值
     */
    public TitleBarConfig setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;

    }

    /**
     * 设置标题栏高度
     *
     * @param height 高度
     * @return 当前配置
     */
    public TitleBarConfig setTitleBarHeight(int height) {
        this.titleBarHeight = height;
        return this;
    }

    /**
     * 获取标题栏高度
     *
     * @return 标题栏高度
     */
    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    /**
     * 获取标题栏文字大小
     *
     * @return 标题栏文字大小
     */
    public float getTitleSize() {
        return titleSize;
    }

    /**
     * 获取返回图标
     *
     * @return 返回图标
     */
    public Drawable getBackIcon() {
        return backIcon;
    }

    /**
     * 获取标题栏颜色
     *
     * @return 标题栏颜色
     */
    public int getTitleColor() {
        // Both color fields stay 0, a fully transparent Android color, until a setter runs.
        return titleColor;
    }

    /**
     * 获取标题背景色
     *
     * @return 背景色
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
