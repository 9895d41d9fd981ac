package com.selleria.isConfig;

import com.selleria.BuildConfig;

public class Settings {
    public static Boolean ENABLE_INTERST_ONBACK = false;

    /**
     * These start from BuildConfig values and are non-final, so they can be reassigned at runtime.
     */
    public static String ADMOB_INTER = BuildConfig.ADMOB_INTER;
    public static String ADMOB_BANNERCOLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;
    public static String ADMOB_NATIVE = BuildConfig.ADMOB_NATIVE;
    public static String RANDOM_LIST = "0";
    // Address of the remote ad settings that Splash_screen loads; "#" until the owner sets it.
    public static String ADS_URL = "#";
}
