package com.selleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    // Idles the main looper, bounded, until an activity is started; Volley answers there.
    static Intent nextStartedActivity() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && app.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return app.getNextStartedActivity();
    }

    private static void assertMenu(Intent intent) {
        assertEquals(ActivityMenu.class.getName(), intent.getComponent().getClassName());
    }

    @After
    public void reset() {
        SettingsAlien.ON_OFF_ADS = "1";
    }

    @Test
    public void launchShowsNameStartsAdsAndOpensMenu() throws Exception {
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        assertEquals(BuildConfig.APPNAME, ((TextView) splash.findViewById(R.id.appname)).getText().toString());
        assertSame(splash, MobileAds.initializedWith);
        assertMenu(nextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineWithAdsOnOpensMenuAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash_screen.class).setup();
        assertMenu(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void adsOffOpensMenuAfter3000ms() {
        SettingsAlien.ON_OFF_ADS = "0";
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(Splash_screen.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertNull(app.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertMenu(app.getNextStartedActivity());
    }
}
