/*
 * Smallest concrete application: it gives the framework's start-up no config classes, a null title
 * bar config and a null config key.
 */
package com.basic.framework.base;

import com.basic.framework.config.TitleBarConfig;

public class App extends BasicApplication {

    @Override
    public Class[] getConfigClasses() {
        return new Class[0];
    }

    @Override
    public TitleBarConfig getTitleBarConfig() {
        return null;
    }

    @Override
    public String getConfigKey() {
        return null;
    }
}
