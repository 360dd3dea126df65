package com.chicken.luckycome;

import com.app.sdk.splash.SplashConfig;

import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.z_common.application.CommonApplication;

/**
 * The app's Application: the common set-up, with the chicken game's own splash screen.
 */
public class App extends CommonApplication {

    @Override
    public SplashConfig getBuildSpec() {
        SplashConfig config = super.getBuildSpec();
        config.setSplashActivity(CustomSplashActivity.class);
        return config;
    }
}
