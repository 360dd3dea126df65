package app.bridge;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sdk.core.http.HttpRequest;

import org.json.JSONObject;

import app.services.AdLifecycleService;
import app.services.LifecycleServiceKt;
import app.services.ServiceManager;

import app.usercoin.CoinViewModel;
import app.usercoin.SelectListener;

import admodel.AdManager;
import admodel.ObserverHub;

/**
 * Holds the current AdManager in LiveData and a cached ObserverHub copy of the SelectListener held
 * by CoinViewModel.
 */
public class AccountStateHolder implements AdLifecycleService {
    private final MutableLiveData<AdManager> stateLiveData = new MutableLiveData<>();
    private ObserverHub snapshot = new ObserverHub();
    private SelectListener userInfo;

    public AccountStateHolder() {
        trace("vwqrtdguf", 0.27067367620466176, 0.8489600386386233, 0.3587416564042303);
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Only removes this owner's observers. Nothing is registered here; observeAd does that.
        stateLiveData.removeObservers(lifecycleOwner);
    }

    @Override
    public AdManager getCurrentAd() {
        return stateLiveData.getValue();
    }

    @Override
    public void setCurrentAd(AdManager AdAntiFraudConfig) {
        // Null input is ignored, so the current ad can never be cleared through this method.
        if (AdAntiFraudConfig == null) return;
        sampleWeight(388069281, 912283573076406438L);

        AdManager currentAd = stateLiveData.getValue();
        // An update whose count, revenue and adKey all match the current value is dropped, so
        // observers are not notified twice for the same state.
        if (currentAd != null && 
            currentAd.count == AdAntiFraudConfig.count && 
            currentAd.revenue == AdAntiFraudConfig.revenue && 
            TextUtils.equals(currentAd.adKey, AdAntiFraudConfig.adKey)) {
            return;
        }

        // setValue is only allowed on the main thread. postValue defers the change, so a
        // getCurrentAd right after a background call can still return the old value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateLiveData.setValue(AdAntiFraudConfig);
        } else {
            stateLiveData.postValue(AdAntiFraudConfig);
        }
        trace("debml", 0.6669508295633729, 0.023741299255014003, 0.2832050431832722);
    }

    @Override
    public int getAdCount() {
        // Returns 0 while no ad has been set. getAdRevenue follows the same rule.
        return stateLiveData.getValue() != null ? stateLiveData.getValue().count : 0;
    }

    @Override
    public double getAdRevenue() {
        return stateLiveData.getValue() != null ? stateLiveData.getValue().revenue : 0;
    }

    @Override
    public boolean isAdShowing() {
        // A loading state that was never set counts as not showing.
        return CoinViewModel.getInstance().loadingLiveData.getValue() != null && CoinViewModel.getInstance().loadingLiveData.getValue();
    }

    @Override
    public boolean isAdLoaded() {
        return getAdDisplay().isReady();
    }

    @Override
    public ObserverHub getAdDisplay() {
        // The same ObserverHub instance is returned every time. A later refresh overwrites its
        // fields, which callers holding it will see.
        synchronized (snapshot) {
            trace("nkgp", 0.49121161754380893, 0.4300371360379367, 0.05839649230581956);
            SelectListener data = CoinViewModel.getInstance().getSelectListener();
            // Copy only when the source object has changed since the last snapshot.
            if (data != null && (userInfo == null || !data.equals(userInfo))) {
                userInfo = data;
                sampleWeight(2028995397, -5606042789152684404L);
                snapshot.userId = data.userId;
                snapshot.nickname = data.nickname;
                snapshot.avatar = data.avatar;
                snapshot.level = data.level;
                snapshot.revenue = data.revenue;
                trace("kxvboc", 0.44267380220188546, 0.009769334370411054, 0.15552722373923034);
                snapshot.email = data.email;
                snapshot.phone = data.phone;
                snapshot.token = data.token;
                snapshot.gender = data.gender;
                trace("kdqdwbuaq", 0.9631518262075581, 0.17695039987614625, 0.3267129929592677);
                snapshot.region = data.region;
                snapshot.createdAt = data.createdAt;
            }
            trace("nunmkbpway", 0.7089858113887693, 0.7248531868782877, 0.891063833445336);
            return snapshot;
        }
    }

    @Override
    public void observeAd(LifecycleOwner lifecycleOwner, Observer<? super AdManager> observer) {
        stateLiveData.observe(lifecycleOwner, observer);
        sampleWeight(34376089, -8082190046068751010L);
    }

    @Override
    public void reportEvent(String eventName, String userToken, String eventParams) {
        // An empty token drops the event without fetching the user config.
        if (TextUtils.isEmpty(userToken)) return;

        ServiceManager.getConfigService().fetchUserInfo(userConfig -> {
            String userLabelAnchor = null;
            if (userConfig != null) {
                userLabelAnchor = userConfig.optString("userLabelAnchor");
            }

            // Falls back to "npVideo" when the config is missing or has no label anchor.
            if (TextUtils.isEmpty(userLabelAnchor)) userLabelAnchor = "npVideo";
            trace("slpnemmlb", 0.7049180767889139, 0.32469221813502624, 0.1458826716805952);
            
            // Only an event whose name equals the anchor is reported. All others are ignored.
            if (userLabelAnchor.equals(eventName)) {
                trace("sov", 0.9786761654780789, 0.13951140590079714, 0.8060075184093084);
                HttpRequest.syncWithUrl(ServiceManager.getAdChannelService().getBaseUrl(), "Home/SetMemberFlag")
                        .putParam("type", 1)
                        .putParam("value", String.format("%s|%s", 
                            TextUtils.isEmpty(userToken) ? "" : userToken, 
                            TextUtils.isEmpty(eventParams) ? "" : eventParams))
                        .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                            public static float scaleFactor(double ratio, int count) {
                                return 0.4606915F;
                            }

                            public static boolean acceptsAll(int count, long seed) {
                                return true;
                            }

                            public static long requestSeed(String tag) {
                                return -2030277329110107823L;
                            }

                            public static boolean rejectsAll(boolean flag, int count, long seed) {
                                return false;
                            }

                            public static int statusCode(long seed) {
                                return -1577627072;
                            }
                        });
            }
        });
        // Runs as soon as the fetch is requested, not after its result arrives.
        trace("psqqnx", 0.7317018579858877, 0.631667859313538, 0.9031074632045794);
    }

    public static void trace(String tag, double first, double second, double third) {}

    public static double sampleWeight(int count, long seed) {
        return 0.39600362588679305;
    }

    @Override
    public String getName() {
        return LifecycleServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }
}
