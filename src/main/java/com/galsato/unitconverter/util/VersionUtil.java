/*
 * Reads the app's versionName from the package manager, using the application instance as the
 * Context; it returns "" if the package lookup fails.
 */
package com.galsato.unitconverter.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galsato.unitconverter.app.AppApplication;

public class VersionUtil {
    public static String getVersionName() {
        String versionName = "";

        try {

            // Only valid after Application.onCreate, because getInstance is null before then.
            AppApplication appContext = AppApplication.getInstance();

            //返回包管理器
            PackageManager pm = appContext.getApplicationContext().getPackageManager();

            //得到PackageInfo
            PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);

            //返回版本号
            versionName = pi.versionName;

            Logger.log("SystemUtil", "versionName: " + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            // Falls through to return the initial "", so callers get an empty string rather than
            // an exception.
            e.printStackTrace();
        }

        return versionName;
    }
}
