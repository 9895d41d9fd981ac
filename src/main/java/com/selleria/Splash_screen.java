/*
 * Shows the app name on a splash screen, starts the ad setup and then always hands off to
 * ActivityMenu, choosing the route by SettingsAlien.ON_OFF_ADS and the network state. With ads
 * switched on and a connection present, loadUrlData fetches a JSON document from Settings.ADS_URL
 * and copies its values into the static fields of SettingsAlien before the menu opens. Every
 * route, whether success, parse error, network error, offline or ads off, ends in openMain, so the
 * splash never stays open.
 */
package com.selleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selleria.isConfig.Settings;
import com.selleria.isConfig.isAdsConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_screen extends Activity {
    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; getActiveNetworkInfo returns null when there is no network, which the first check
     * covers.
     */
    private boolean checkConnectivity() {
        ConnectivityManager conxMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conxMgr.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }

    /**
     * Calling finish removes the splash from the back stack, so pressing Back in the menu does not
     * return here.
     */
    private void openMain() {
        startActivity(new Intent(getBaseContext(), ActivityMenu.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        TextView appname = findViewById(R.id.appname);
        appname.setText(BuildConfig.APPNAME);

        isAdsConfig.initAds(this);

        // Only the exact string "1" takes the remote route; any other value waits 3000 ms and then
        // opens the menu. With ads on but no connection, the menu opens at once with no delay.
        if (SettingsAlien.ON_OFF_ADS.equals("1")) {
            if (checkConnectivity()) {
                loadUrlData();
            } else {
                openMain();
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMain();
                }
            }, 3000);
        }

    }

    // Loads the remote ad settings into SettingsAlien, then opens the menu.
    private void loadUrlData() {
        // Volley runs the listeners on the main thread, so the static writes and openMain happen
        // on the UI thread.
        StringRequest request = new StringRequest(Request.Method.GET, Settings.ADS_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("Ads");
                    // Every element writes the same static fields, so with several entries the
                    // last one wins; an empty array changes nothing and still opens the menu.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Each getter throws JSONException when a key is missing or has the wrong
                        // type, so fields set before the failing key keep their new values and
                        // later ones keep their old ones.
                        SettingsAlien.STATUS_APP = jsonObject.getString("status_app");
                        SettingsAlien.LINK_REDIRECT = jsonObject.getString("link_redirect");
                        SettingsAlien.SELECT_MAIN_ADS = jsonObject.getString("select_main_ads");
                        SettingsAlien.SELECT_BACKUP_ADS = jsonObject.getString("select_backup_ads");
                        SettingsAlien.MAIN_ADS_BANNER = jsonObject.getString("main_ads_banner");
                        SettingsAlien.ADMOB_BANNER_COLLAPSE = jsonObject.getString("admob_banner_collapse");
                        SettingsAlien.ENABLE_BANNER_MAINACTIVITY = jsonObject.getBoolean("enable_banner_mainactivity");
                        SettingsAlien.NATIVE_BANNER_MAINACTIVITY = jsonObject.getBoolean("native_banner_mainactivity");
                        SettingsAlien.RINGTONE_SETTING = jsonObject.getBoolean("ringtone_setting");
                        SettingsAlien.MAIN_ADS_INTERTITIAL = jsonObject.getString("main_ads_intertitial");
                        SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = jsonObject.getString("main_native_ads_Admob_or_applovin");
                        SettingsAlien.BACKUP_ADS_BANNER = jsonObject.getString("backup_ads_banner");
                        SettingsAlien.BACKUP_ADS_INTERTITIAL = jsonObject.getString("backup_ads_intertitial");
                        SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = jsonObject.getString("backup_native_ads_Admob_or_applovin");
                        SettingsAlien.INITIALIZE_MAIN_SDK = jsonObject.getString("initialize_sdk");
                        SettingsAlien.INITIALIZE_SDK_BACKUP_ADS = jsonObject.getString("initialize_sdk_backup_ads");
                        SettingsAlien.INTERVAL = jsonObject.getInt("interval_intertitial");

                        SettingsAlien.HIGH_PAYING_KEYWORD1 = jsonObject.getString("high_paying_keyword_1");
                        SettingsAlien.HIGH_PAYING_KEYWORD2 = jsonObject.getString("high_paying_keyword_2");
                        SettingsAlien.HIGH_PAYING_KEYWORD3 = jsonObject.getString("high_paying_keyword_3");
                        SettingsAlien.HIGH_PAYING_KEYWORD4 = jsonObject.getString("high_paying_keyword_4");
                        SettingsAlien.HIGH_PAYING_KEYWORD5 = jsonObject.getString("high_paying_keyword_5");
                    }
                    // The menu opens only after the loop ends, so it sees the values that were
                    // loaded.
                    openMain();
                } catch (JSONException e) {
                    // A malformed response still opens the menu, using whatever SettingsAlien held
                    // before.
                    openMain();
                    Log.i("adslog", "onResponse: json excv " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures also fall through to the menu; the toast only reports
                // the error.
                openMain();
                Log.i("adslog", "onErrorResponse: volley err " + error.getMessage());
                Toast.makeText(Splash_screen.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // A new request queue is created on each call to carry this single request.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
    }
}
