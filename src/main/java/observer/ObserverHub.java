package observer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import java.util.Map;

import app.services.ConfigService;
import app.services.ServiceManager;
import app.session.SessionListener;
import main.core.base.manager.SdkManager;

/**
 * Whether the SDK session is ready (pages wait for it before their start-up tasks), and the
 * app's feature config for those who show it.
 */
public final class ObserverHub {

    private static volatile ObserverHub instance;

    private final MutableLiveData<Boolean> ready = new MutableLiveData<>(false);

    private ObserverHub() {
        SdkManager.getInstance().addCallback(new SessionListener() {
            @Override
            public void onResult(String result) {
            }

            @Override
            public void onStateChanged(boolean isConnected) {
                ready.postValue(isConnected);
            }
        });
    }

    public static ObserverHub getInstance() {
        if (instance == null) {
            synchronized (ObserverHub.class) {
                if (instance == null) {
                    instance = new ObserverHub();
                }
            }
        }
        return instance;
    }

    /**
     * What crash reports carry about this install: channel, keep-alive (the live-state receiver
     * is on) and user-action recording (allowed once the privacy terms are agreed).
     */
    public config.Settings getSettings() {
        return new config.Settings(app.popupwindow.AdHelper.getChannel(),
                app.receiver.ActiveStateReceiver.enabled,
                SdkManager.getInstance().getConfig() != null && SdkManager.getInstance().getConfig().isAgreed());
    }

    /** Name of the running process ("com.chicken.luckycome" or "<package>:<suffix>"). */
    public String getProcessName() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        return com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName();
    }

    public boolean isReady() {
        Boolean value = ready.getValue();
        return value != null && value;
    }

    public void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        ready.observe(owner, observer);
    }

    public void unobserve(LifecycleOwner owner) {
        ready.removeObservers(owner);
    }

    /**
     * Hands the app's remote config to the listener once, when it is there (null when the app
     * has no config service).
     */
    public void subscribe(final ConfigService.ConfigJsonListener listener) {
        if (listener == null) {
            return;
        }
        final ConfigService service = ServiceManager.getConfigService();
        if (service == null) {
            listener.onResponse(null);
            return;
        }
        service.requestConfig(new ConfigService.ConfigJsonListener() {
            private boolean answered;

            @Override
            public void onResponse(org.json.JSONObject object) {
                if (answered) {
                    return;
                }
                answered = true;
                listener.onResponse(object);
            }
        });
    }

    /**
     * Hands the feature config (as a map) to the observer each time it is loaded.
     */
    public static void observe(Observer<Object> observer) {
        ConfigService service = ServiceManager.getConfigService();
        if (service == null || observer == null) {
            return;
        }
        service.registerListener(json -> {
            Object config = json == null ? null : new Gson().fromJson(json.toString(), Map.class);
            observer.onChanged(config);
        });
    }
}
