/*
 * Tests each splash screen launch path under Robolectric: a normal start, offline, ads switched
 * off, and remote settings that load, fail, lack a key or are empty. Each remote test runs a local
 * HttpServer with a chosen status and body. It points Settings.ADS_URL there before building the
 * activity. SettingsAlien's fields and Settings.ADS_URL are static, so save and restore reset them
 * around every test, which keeps values loaded by one test out of the next.
 */
package com.selleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.selleria.isConfig.Settings;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Holds SettingsAlien's public field values taken by save, which restore writes back.
     */
    private final Map<Field, Object> saved = new HashMap<>();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private HttpServer server;

    // Idles the main looper, bounded, until an activity is started; Volley answers there.
    static Intent nextStartedActivity() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // At most 200 rounds are run. Each advances the looper clock by 100 ms and sleeps 50 ms of
        // real time so the network thread can deliver, which is about 10 s of real waiting at
        // most. Peek leaves the intent queued.
        for (int i = 0; i < 200 && app.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Removes the intent from the queue, so a later peek finds only a second start. Returns
        // null if nothing started within the limit.
        return app.getNextStartedActivity();
    }

    private static void assertMenu(Intent intent) {
        assertEquals(ActivityMenu.class.getName(), intent.getComponent().getClassName());
    }

    // Serves body with status on 127.0.0.1, points the remote settings address at it and launches.
    private void serve(int status, String body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length counts chars but the body is written as platform bytes, so bodies must be
            // single-byte text. Length 0, as with the empty 404 body, makes the server use chunked
            // encoding.
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        // The context at "/" answers every path, so the file name in the URL is not checked.
        Settings.ADS_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.json";
        Robolectric.buildActivity(Splash_screen.class).setup();
    }

    @Before
    public void save() throws Exception {
        for (Field field : SettingsAlien.class.getFields()) saved.put(field, field.get(null));
    }

    @After
    public void restore() throws Exception {
        for (Map.Entry<Field, Object> entry : saved.entrySet()) entry.getKey().set(null, entry.getValue());
        // Settings is not among the saved fields, so ADS_URL is set back to a fixed "#".
        Settings.ADS_URL = "#";
        // server stays null in tests that never call serve. stop(0) closes the server without
        // waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void launchShowsNameStartsAdsAndOpensMenu() throws Exception {
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        assertEquals(BuildConfig.APPNAME, ((TextView) splash.findViewById(R.id.appname)).getText().toString());
        // With the default settings, ads on and ADMOB as main SDK, the splash activity itself must
        // reach MobileAds.initialize.
        assertSame(splash, MobileAds.initializedWith);
        assertMenu(nextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineWithAdsOnOpensMenuAtOnce() {
        // With no active network and ads on, the menu starts during setup, so no looper idling is
        // needed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash_screen.class).setup();
        assertMenu(app.getNextStartedActivity());
    }

    @Test
    public void adsOffOpensMenuAfter3000ms() {
        SettingsAlien.ON_OFF_ADS = "0";
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(Splash_screen.class).setup();
        // Start is read before setup, so setup time counts toward the delay. At 2999 ms no
        // activity may have started, and one more millisecond, reaching 3000, must start the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertNull(app.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertMenu(app.getNextStartedActivity());
    }

    @Test
    public void loadsRemoteSettingsThenOpensMenuOnce() throws Exception {
        // The path is relative to the working directory, so these tests must run where
        // stubs/ads.json is found.
        JSONObject json = new JSONObject(Files.readString(Paths.get("stubs/ads.json")));
        // Appends a copy of the first entry so Ads holds two entries. The null peek below checks
        // that the menu still starts only once.
        json.getJSONArray("Ads").put(json.getJSONArray("Ads").get(0));
        serve(200, json.toString());
        assertMenu(nextStartedActivity());
        assertNull(app.peekNextStartedActivity());
        // The expected values come from stubs/ads.json.
        assertEquals("APPLOVIN", SettingsAlien.SELECT_BACKUP_ADS);
        assertTrue(SettingsAlien.RINGTONE_SETTING);
        assertEquals(5, SettingsAlien.INTERVAL);
        assertEquals("k5", SettingsAlien.HIGH_PAYING_KEYWORD5);
    }

    @Test
    public void httpErrorShowsToastAndOpensMenu() throws Exception {
        serve(404, "");
        assertMenu(nextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void missingKeyKeepsEarlierFieldsAndOpensMenu() throws Exception {
        JSONObject json = new JSONObject(Files.readString(Paths.get("stubs/ads.json")));
        // The test expects NATIVE_BANNER_MAINACTIVITY to be set from the JSON while
        // MAIN_ADS_INTERTITIAL keeps its BuildConfig default.
        json.getJSONArray("Ads").getJSONObject(0).remove("ringtone_setting");
        serve(200, json.toString());
        assertMenu(nextStartedActivity());
        assertTrue(SettingsAlien.NATIVE_BANNER_MAINACTIVITY);
        assertEquals(BuildConfig.ADMOB_INTER, SettingsAlien.MAIN_ADS_INTERTITIAL);
    }

    @Test
    public void emptyAdsOpensMenuOnce() throws Exception {
        serve(200, "{\"Ads\": []}");
        assertMenu(nextStartedActivity());
        // After the menu starts, a full idle runs any remaining queued work, so a second start
        // would show up in the peek.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.peekNextStartedActivity());
    }
}
