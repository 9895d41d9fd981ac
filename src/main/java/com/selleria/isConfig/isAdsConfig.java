/*
 * Starts the ads SDK only when SettingsAlien.SELECT_MAIN_ADS is exactly "ADMOB"; any other value
 * starts nothing.
 */
package com.selleria.isConfig;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.selleria.SettingsAlien;

public class isAdsConfig {
    // Starts the ads SDK that SettingsAlien.SELECT_MAIN_ADS names.
    public static void initAds(Activity activity) {
        if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB")) {
            MobileAds.initialize(activity);
        }
    }
}
