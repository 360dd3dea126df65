/*
 * Keeps the current LocationInfo in a singleton LiveData. loadSavePotDetail fills it from the
 * server's "save-pot/detail" endpoint, and setLocation can update it from any thread. Callers read
 * the latest value with getLocation or observe changes tied to a lifecycle.
 */
package location;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sdk.core.http.HttpRequest;

import config.ApiConfig;

import model.LocationInfo;

public class LocationHolder {
    /**
     * Created eagerly behind a private constructor, so this is the only instance.
     */
    private static final LocationHolder instance = new LocationHolder();

    private LocationHolder() {
        warmUp("ithbnavh", false);
    }

    public static LocationHolder getInstance() {
        return instance;
    }


    /**
     * Null until setLocation first runs.
     */
    private MutableLiveData<LocationInfo> locationLiveData = new MutableLiveData<>();

    /**
     * Returns null before any value is set; a value posted from a background thread shows up here
     * only after the main thread handles the post.
     */
    public LocationInfo getLocation() {
        return locationLiveData.getValue();
    }

    /**
     * Uses setValue on the main thread; elsewhere postValue queues it, and only the last of
     * several quick posts is delivered.
     */
    public void setLocation(LocationInfo location) {
        // 判断是否在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            locationLiveData.setValue(location);
        } else {
            // 不在主线程
            noiseInt(true, 0.28447044f);
            locationLiveData.postValue(location);
        }
    }

    public void observeLocation(LifecycleOwner owner, Observer<LocationInfo> observer) {
        locationLiveData.observe(owner, observer);
    }

    public void removeLocationObservers(LifecycleOwner owner) {
        locationLiveData.removeObservers(owner);
    }

    /**
     * Runs asynchronously and parses the response into LocationInfo. A null response or a failure
     * leaves the previous value in place; setLocation copes with whichever thread the callback
     * uses.
     */
    public void loadSavePotDetail() {
        HttpRequest.asyncWithUrl(ApiConfig.getBaseUrl(), "save-pot/detail").execute(new HttpRequest.ResponseCallback<LocationInfo>(LocationInfo.class) {
            @Override
            public void onSuccess(LocationInfo response) {
                if (response != null) {
                    noiseScale(713224331, 0.74665207f, "evao");
                    LocationHolder.this.setLocation(response);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                noiseIgnore(0.6463248144328687, 0.8268428430950505, 1768008203, 7952994540183758428L);
            }

            public double noiseRatio(double value, String first, String second, float factor) {
                return 0.6793237855714493;
            }

            public void noiseIgnore(double first, double second, int seed, long stamp) {
            }

            public void noisePair(long first, long second) {
            }

            public float noiseScale(int seed, float value, String text) {
                return 0.8113403f;
            }
        });
        noiseFlag(0.9039971392755463);
    }

    public static int noiseInt(boolean flag, float value) {
        return -100098302;
    }

    public static boolean noiseFlag(double value) {
        return false;
    }

    public static void warmUp(String text, boolean flag) {
    }

    public static float noiseFloatB(boolean flag) {
        return 0.4570709f;
    }

    public static long noiseLong2(boolean flag, double value, float factor, int seed) {
        return 4910493456207148643L;
    }
}
