package com.selleria;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Starts the app as the launcher would and prints what it shows; run with mvn -q test -Dtest=Launch.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        System.out.println("Splash shows: " + ((TextView) splash.findViewById(R.id.appname)).getText());
        Intent next = SplashScreenTest.nextStartedActivity();
        System.out.println("Next activity: " + (next == null ? "none" : next.getComponent().getClassName()));
        System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Ads stand-in started with: " + MobileAds.initializedWith);
    }
}
