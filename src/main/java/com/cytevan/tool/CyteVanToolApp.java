/*
 * Application subclass that builds the HTTP layer once at process start and supplies the title bar
 * style. onCreate creates a factory from IDataFactoryImp and then an API model from it, and keeps
 * both in static fields that getApi exposes. Screens such as the login screen call getApi, so they
 * depend on this onCreate having run first.
 */
package com.cytevan.tool;

import com.basic.framework.base.App;
import com.basic.framework.config.TitleBarConfig;
import com.cytevan.tool.http.API;
import com.cytevan.tool.http.IDataFactoryImp;
import com.selmenex.annotation.http.HttpModelFactory;

public class CyteVanToolApp extends App {

    public static HttpModelFactory httpModelFactory;

    public static API api;

    public static API getApi() {
        return api;
    }

    @Override
    public TitleBarConfig getTitleBarConfig() {
        TitleBarConfig titleBarConfig = new TitleBarConfig();
        titleBarConfig.setBackgroundColor(R.color.white)
                .setTitleColor(R.color.black);
        titleBarConfig.backIcon = getResources().getDrawable(R.drawable.smart_back);
        return titleBarConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        httpModelFactory = HttpModelFactory.createFactory(new IDataFactoryImp());
        api = httpModelFactory.createHttpModel(API.class, this);
    }
}
