// Stand-in for Google's ad SDK, which is an ad service and is not rebuilt here: initialize does
// nothing, so the app runs without ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
