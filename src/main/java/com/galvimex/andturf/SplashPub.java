/*
 * Shows an advertising splash screen for 3000 ms before handing control to SplashPubRunnable.
 * Banner parameters go through AdBannerParam's static setters: the screen size, a banner type, and
 * a site name carrying the device model, OS release and network kind. A MakeBanner is then built
 * on the splash layout, but only if a network was active. Pause and resume cancel and restart the
 * banner.
 */
package com.galvimex.andturf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;

import fr.netcosport.netcomob.AdBannerParam;
import fr.netcosport.netcomob.MakeBanner;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SplashPub extends Activity {

    private final static long SPLASHTIME = 3000;

    /**
     * Null when no network was active in onCreate, hence the checks in onPause and onResume.
     */
    MakeBanner mBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.layout_splashpub);
        initActivityAds();

        new Handler().postDelayed(new SplashPubRunnable(this), SPLASHTIME);

    }

    private void initActivityAds() {
        // DIMENSIONS DE L'ECRAN
        Display vDisplay;
        int maxX;
        int maxY;

        vDisplay = getWindowManager().getDefaultDisplay();
        // Full display width and height in pixels, passed to the banner as its dimensions.
        maxX = vDisplay.getWidth();
        maxY = vDisplay.getHeight();

        // initializations to retrieve the banner and display it on the screen
        AdBannerParam.setmContext(SplashPub.this);

        AdBannerParam.setBannerType(102);
        AdBannerParam.setDimension(maxX, maxY);
        // Spaces in the model name are replaced with %20 so it fits in the query string.
        String siteName = "http://adsite_android.example" + "&model=" + Build.MODEL.replaceAll(" ", "%20")
                + "&system=Android" + "&systemversion=" + Build.VERSION.RELEASE;

        final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo vConnectionStatus = connMgr.getActiveNetworkInfo();
        // With no active network nothing further is set and no banner is built.
        if (vConnectionStatus != null) {

            int vNetworkType = vConnectionStatus.getType();
            switch (vNetworkType) {
                case ConnectivityManager.TYPE_MOBILE:
                    AdBannerParam.setSiteName(siteName + "&reseau=3g");
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    AdBannerParam.setSiteName(siteName + "&reseau=wifi");
                    break;
                // Other network types send the site name without a network parameter.
                default:
                    AdBannerParam.setSiteName(siteName);
                    break;
            }

            mBanner = new MakeBanner(SplashPub.this, (ViewGroup) findViewById(R.id.pub_splash_layout));

        }
    }

    public String ReadSettings(Context context) {

        FileInputStream fIn = null;
        InputStreamReader isr = null;

        String settings = null;
        try {
            // Reads the app-private settings.dat line by line; the lines are joined without
            // separators, so line breaks are lost.
            fIn = openFileInput("settings.dat");
            isr = new InputStreamReader(fIn);
            BufferedReader reader = new BufferedReader(isr);

            settings = "";
            String strLine = null;
            while ((strLine = reader.readLine()) != null) {
                settings = settings.concat(strLine);

            }
        } catch (Exception e) {
            // Any failure, including a missing file, yields null rather than a partial string; an
            // existing empty file yields an empty string.
            settings = null;
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
            } catch (IOException ie) {
            }
        }
        return settings;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.start();
        }
    }
}
