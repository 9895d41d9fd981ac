/*
 * Keeps the ad configuration in public static fields that any class reads and writes directly, so
 * they act as process-wide state shared by the splash screen, isAdsConfig and the tests. Empty
 * strings and false mean not yet set. Remote settings overwrite these fields at launch, and the
 * tests copy every public field before each test and write them back afterwards.
 */
package com.selleria;

/**
 * Ad settings that Splash_screen loads at launch; the AdMob ids and INTERVAL start from BuildConfig.
 */
public class SettingsAlien {
    // "1" turns ads on.
    public static String ON_OFF_ADS = "1";
    public static String STATUS_APP = "";
    public static String LINK_REDIRECT = "";
    /**
     * isAdsConfig compares this value exactly and case-sensitively with "ADMOB"; a null here makes
     * that call throw.
     */
    public static String SELECT_MAIN_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "";
    public static String MAIN_ADS_BANNER = "";
    public static String ADMOB_BANNER_COLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;
    public static boolean ENABLE_BANNER_MAINACTIVITY = false;
    public static boolean NATIVE_BANNER_MAINACTIVITY = false;
    public static boolean RINGTONE_SETTING = false;
    public static String MAIN_ADS_INTERTITIAL = BuildConfig.ADMOB_INTER;
    public static String MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = BuildConfig.ADMOB_NATIVE;
    public static String BACKUP_ADS_BANNER = "";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";
    public static String INITIALIZE_MAIN_SDK = "";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";
    public static int INTERVAL = BuildConfig.INTERVAL;
    public static String HIGH_PAYING_KEYWORD1 = "";
    public static String HIGH_PAYING_KEYWORD2 = "";
    public static String HIGH_PAYING_KEYWORD3 = "";
    public static String HIGH_PAYING_KEYWORD4 = "";
    public static String HIGH_PAYING_KEYWORD5 = "";
}
