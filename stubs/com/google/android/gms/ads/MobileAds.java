// Stand-in for the AdMob SDK, which no reachable registry serves: it only records that it started.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    // The context the SDK was last started with; null until then.
    public static Context initializedWith;

    /**
     * The Google Mobile Ads SDK's initialize starts the SDK, but this stub only stores the context
     * in a field the real class lacks and logs.
     */
    public static void initialize(Context context) {
        initializedWith = context;
        Log.i("MobileAds", "stand-in started");
    }
}
