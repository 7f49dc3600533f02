/*
 * Keeps a static reference to the running Application so code without a Context, such as
 * SettingItem, FeedbackUtil and VersionUtil, can reach resources and the package manager. onCreate
 * stores the instance and then sets up the ads SDK; getInstance returns null until onCreate has
 * run.
 */
package com.galsato.unitconverter.app;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class AppApplication extends Application {

    /**
     * 实例
     */
    private static AppApplication instance;

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static AppApplication getInstance() {
        return instance;
    }

    private void initMemoryCache() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        //最大可用内存的1/4
        int cacheSize = maxMemory / 4;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK set-up so that any code run from it can already use getInstance.
        instance = this;

        //初始化广告
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        initMemoryCache();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }
}
