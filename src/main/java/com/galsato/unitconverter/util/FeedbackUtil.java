/*
 * Sends user feedback as a custom analytics event. The event name is "advise" followed by the
 * first dash-separated field of the formatted current date. The payload is a map of type, content,
 * app version, locale name and SDK level, sent as the map's toString text.
 */
package com.galsato.unitconverter.util;

import android.os.Build;

import com.galsato.unitconverter.app.AppApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FeedbackUtil {
    public static void sendFeedback(String feedback) {
        String date = DateUtil.format(new Date());
        String[] values = date.split("-");

        String eventName = "advise";

        // For example, a formatted date "x-y-z" gives the event name "advise_x".
        if (values.length > 0) {
            eventName += "_" + values[0];
        }

        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("content", feedback);
        map.put("version", VersionUtil.getVersionName());
        map.put("locale", Locale.getDefault().getDisplayName());
        map.put("systemVersion", Build.VERSION.SDK_INT + "");

        // HashMap.toString gives "{key=value, ...}" in no fixed key order, so the text layout may
        // vary between calls.
        MobclickAgent.onEvent(AppApplication.getInstance(), eventName, map.toString());
    }

}
