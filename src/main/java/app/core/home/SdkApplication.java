package app.core.home;

import android.app.Application;

import com.app.sdk.splash.SplashConfig;
import com.app.sdk.splash.SplashManager;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import app.bridge.AccountStateHolder;
import app.observer.ObserverHub;
import app.bridge.ActivityEventReporter;
import app.bridge.ApiRequestPlugin;
import app.bridge.EnvConfig;
import app.bridge.RemoteConfig;
import app.bridge.SdkInfoProvider;
import app.bridge.SocialLogin;
import app.services.ServiceManager;
import app.session.SessionConfig;
import main.core.base.manager.SdkManager;

/**
 * Base Application of the SDK: sets up the libraries and managers everything else reads
 * (utilcode, MMKV, the SDK session, the splash manager and the service registry with the app's
 * bridge services).
 */
public abstract class SdkApplication extends Application {

    public static SdkApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ObserverHub.getInstance().attach(this);
        MMKV.initialize(this);
        // The chicken production records database: one session for every records screen.
        try {
            app.chicken.ChickenRecordRepository.getInstance().setSession(app.chicken.ChickenRecordRepository.createSession(this));
        } catch (RuntimeException e) {
            // A database that cannot open leaves only the records tab without data; the app starts.
            android.util.Log.e("SdkApplication", "records database: " + e);
        }
        // The ad records database behind the risk rules; every ad show and click writes to it.
        adrecord.AdRecordDao.getInstance().init(this);
        // The services are registered first: the SDK and splash set-up below already ask for
        // them (environment, transport, config).
        ServiceManager.getInstance().init(this);
        registerServices(ServiceManager.getInstance());
        // SdkManager.init clears its listeners, so it runs before anything registers one.
        SdkManager.getInstance().init(this, buildSessionConfig());
        SplashManager.getInstance().init(this, getBuildSpec());
        // Notch / status-bar measures for pages laid out under the status bar, the app_start /
        // app_end telemetry of the process, and the vendor OAID readers (id kept as identifier_oaid).
        app.util2.ScreenUtils2.setProvider(new app.screen.ScreenHelper());
        app.lifecycle.ActivityTracker.getInstance().init(this);
        app.oaid.OaidRepository.getInstance().init(this);
    }

    /**
     * The app services reached through ServiceManager (seven bridge services and the ad service).
     */
    public void registerServices(ServiceManager serviceManager) {
        serviceManager.addService(new EnvConfig());
        serviceManager.addService(new SdkInfoProvider());
        serviceManager.addService(new ApiRequestPlugin());
        serviceManager.addService(new RemoteConfig());
        serviceManager.addService(new AccountStateHolder());
        serviceManager.addService(new ActivityEventReporter());
        serviceManager.addService(new SocialLogin());
        // The ad service the pages ask for through ServiceManager.getAdService().
        serviceManager.addService(new ads.bridge.loader.AdBridgeProvider());
    }

    /**
     * Session settings handed to SdkManager.init (which rejects null).
     */
    public SessionConfig buildSessionConfig() {
        SessionConfig config = new SessionConfig();
        // Active: the install's share code is bound once signed in (SdkManager.bindShareCode).
        config.setActive(true);
        return config;
    }

    /**
     * Splash settings (splash activity, tips, timeouts) handed to SplashManager.init.
     */
    public SplashConfig getBuildSpec() {
        return new SplashConfig();
    }

    public boolean isDebugMode() {
        return false;
    }
}
