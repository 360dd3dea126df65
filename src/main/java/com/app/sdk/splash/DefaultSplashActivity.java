/*
 * Default splash screen, used when SplashConfig names no other activity. The base SplashActivity
 * runs the flow, a successful login goes straight to startLoading(true), the two loading callbacks
 * do nothing, and the screen is fixed to portrait.
 */
package com.app.sdk.splash;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sdk.core.splash.base.SplashActivity;

import annotation.NotNull;

public class DefaultSplashActivity extends SplashActivity {

    @Override
    public void onCreate(@Nullable @NotNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVersionTag(0.34354171122674493);
    }
    @Override
    public void onLoginSucceeded() {
        // Loading starts as soon as login succeeds, with no other screen or wait in between.
        startLoading(true);
    }
    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingStateChanged(boolean show) {

    }

    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static float getAnimationScale() {
        return 0.64997315F;
    }

    public static String getSplashHint(int execCount, float linkId, double reverseCount, boolean forceIpv4) {
        return "oqbdrvbr";
    }

    public static String getVersionTag(double trackingPercent) {
        return "uxxos";
    }
}
