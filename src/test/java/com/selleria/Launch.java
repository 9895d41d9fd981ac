/*
 * Runs Splash_screen under Robolectric and prints the app name label, the first activity started,
 * the latest toast, the context the ads SDK received and three ad settings. Passing -Durl sends
 * the remote settings request to that address.
 */
package com.selleria;

import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.selleria.isConfig.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Starts the app as a user would and prints what it shows; see the README.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // This is set before the activity is built, as SplashScreenTest.serve also does, so the
        // launch uses the new address.
        if (System.getProperty("url") != null) Settings.ADS_URL = System.getProperty("url");
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        System.out.println("Splash shows: " + ((TextView) splash.findViewById(R.id.appname)).getText());
        // Uses SplashScreenTest's bounded wait for the Volley reply and prints null if no activity
        // started in time.
        System.out.println("Next activity: " + SplashScreenTest.nextStartedActivity());
        System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Ads started with: " + MobileAds.initializedWith);
        System.out.println("Loaded: SELECT_BACKUP_ADS=" + SettingsAlien.SELECT_BACKUP_ADS + " RINGTONE_SETTING="
                + SettingsAlien.RINGTONE_SETTING + " INTERVAL=" + SettingsAlien.INTERVAL);
    }
}
