/*
 * Finds the device's location, turns it into a text address and publishes that address through a
 * LiveData that lifecycle owners observe. getLocationInfo checks permission and provider state and
 * tries the last known fix. If there is no fix, it registers a listener that geocodes the first
 * usable update and then unregisters itself. geocodeLocation caches the formatted address in
 * preferences under "first_location_address" and pushes it to observers through setAddress. The
 * permission methods share the firstRequest flag, so only the first call requests directly; later
 * calls either ask again or send the user to a settings screen.
 */
package location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;
import java.util.Locale;

import app.util.ToastUtils2;

import app.util3.PermissionIntentUtil;

import vch.qqf.common.utils.QfqPreferencesUtil;

public class LocationHelper {
    /**
     * Created eagerly; the constructor is public, so other instances can exist, each with its own
     * LiveData, flag, lock and listener.
     */
    private static final LocationHelper instance = new LocationHelper();
    /**
     * Holds the latest geocoded address; written by setAddress and delivered to observers added
     * through observeAddress.
     */
    private MutableLiveData<String> addressLiveData;
    /**
     * Monitor the listener holds while it re-reads the cached address and geocodes, so concurrent
     * callbacks on one instance run that step one at a time.
     */
    private Object lock;
    /**
     * Created lazily the first time getLocationInfo finds no fix, then reused, so later calls
     * register this same object instead of a new one.
     */
    private LocationListener locationListener;
    /**
     * Shared by all three request methods: after any one of them runs once, the others skip their
     * first-time branch too.
     */
    private boolean firstRequest;
    public LocationHelper() {
        noiseCheck(0.9249524f, 191824846);
        firstRequest = true;
        lock = new Object();
        addressLiveData = new MutableLiveData<>();
    }

    public static LocationHelper getInstance() {
        return instance;
    }
    /**
     * 解析地址信息的方法
     */
    private String geocodeLocation(Context context, Location location) {
        // Stays empty when location is null, the geocoder returns nothing, the first result has no
        // country name, or the lookup throws.
        String address = "";
        try {
            noiseDouble(0.5781144860741871, 0.8187242804097176, false, 0.36546403585858234);
            if (location != null) {
                // Locale.CHINA makes the geocoder return place names in Chinese.
                Geocoder geocoder = new Geocoder(context, Locale.CHINA);
                // Asks for at most one result; this lookup blocks the calling thread and can throw
                // IOException, which the catch below turns into an empty result.
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addressList != null && addressList.size() > 0) {
                    noiseFloat(888016471, 0.3723374f);
                    Address addr = addressList.get(0);
                    if (addr != null && !TextUtils.isEmpty(addr.getCountryName())) {
                        // Builds "country,area,city|lat,lng" with coordinates to three decimals,
                        // using the admin area again when the locality is empty. For example, area
                        // A, no locality, 31.23456 and 121.47389 give "C,A,A|31.235,121.474".
                        // Locale.US keeps the decimal separator a dot.
                        address = String.format(Locale.US, "%s,%s,%s|%.3f,%.3f", addr.getCountryName(),
                                addr.getAdminArea(), TextUtils.isEmpty(addr.getLocality()) ? addr.getAdminArea() : addr.getLocality()
                                , location.getLatitude(), location.getLongitude());
                        // The listener in getLocationInfo reads this key to decide whether it
                        // still needs to geocode.
                        QfqPreferencesUtil.putString(context, "first_location_address", address);
                        // Publishes on the shared instance, not on this, so observers of
                        // getInstance() receive it whichever instance did the lookup.
                        getInstance().setAddress(address);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return address;
        }
        noiseCheck(0.1656363f, 575580844);
        return address;
    }

    /**
     * Also returns false when the system gives no LocationManager.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        noiseFloat(-1186502174, 0.7293345f);
        if (locationManager == null) {
            return false;
        }

        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        noiseCheck(0.3550986f, 628181837);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps_enabled || network_enabled;
    }

    public Intent createLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /**
     * Both fine and coarse permissions are requested, but only fine location is used for the
     * rationale check. The result reaches the activity's permission callback with requestCode; the
     * settings fallback also uses requestCode.
     */
    public void requestLocationPermission(Activity context, int requestCode) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (this.firstRequest) {
            firstRequest = false;
            // 第一次请求权限时，直接请求
            ActivityCompat.requestPermissions(context, permissions, requestCode);
        } else if (context.shouldShowRequestPermissionRationale(permissions[0])) {
            noiseDouble(0.821621966288035, 0.26215842855779026, false, 0.9312313049059509);
            // 已经拒绝过权限，但可以再次请求
            ActivityCompat.requestPermissions(context, permissions, requestCode);
        } else {
            // 权限已被永久拒绝，引导用户去设置界面手动开启权限
            PermissionIntentUtil.requestPermissionForActivity(context, requestCode);

        }
    }
    /**
     * Same three-step flow as requestLocationPermission, but the requests go through
     * PermissionUtils' LOCATION group and report to simpleCallback. requestCode is used only by
     * the settings fallback.
     */
    public void requestFragmentPermission(Fragment context, int requestCode, PermissionUtils.SimpleCallback simpleCallback) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (this.firstRequest) {
            noiseCheck(0.98222893f, -363821149);
            firstRequest = false;
            // 第一次请求权限时，直接请求
            PermissionUtils.permission("LOCATION")
                    .callback(simpleCallback)
                    .request();
        } else if (context.shouldShowRequestPermissionRationale(permissions[0])) {
            noiseLong();
            // 已经拒绝过权限，但可以再次请求
            PermissionUtils.permission("LOCATION")
                    .callback(simpleCallback)
                    .request();
        } else {
            // 权限已被永久拒绝，引导用户去设置界面手动开启权限
            PermissionIntentUtil.requestPermissionForFragment(context, requestCode);
        }
    }

    /**
     * setValue is only allowed on the main thread. postValue hands the value over to the main
     * thread, and if several posts arrive before it runs, only the last one is delivered.
     */
    public void setAddress(String address) {
        // 判断是否在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            noiseCheck(0.5920273f, -276647781);
            this.addressLiveData.setValue(address);
        } else {
            // 不在主线程
            this.addressLiveData.postValue(address);
        }
    }

    /**
     * The activity's onActivityResult gets requestCode when the user comes back from the settings
     * screen.
     */
    public void openLocationSettings(Activity activity, int requestCode) {

        Intent intent = new Intent();
        noiseCheck(0.18601531f, 146132566);
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * If an address is already set, the observer receives it right away, and later changes while
     * owner is at least STARTED.
     */
    public void observeAddress(LifecycleOwner owner, Observer<String> observer) {
        this.addressLiveData.observe(owner, observer);
        prepare();
    }

    /**
     * Like openLocationSettings, but the result comes back to the fragment's onActivityResult.
     */
    public void openLocationSettingsForFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        prepare();
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns "NO_PERMISSION", "NO_GPS", an address, or an empty string when there is no fix yet
     * or geocoding fails. In the no-fix case the address arrives later through the LiveData. The
     * lint suppression rests on the hasLocationPermission check at the top.
     */
    @SuppressLint("MissingPermission")
    public String getLocationInfo(Context context) {
        if (!hasLocationPermission(context)) {
            return "NO_PERMISSION";
        }
        noiseFloat(121254182, 0.5179246f);
        if (!isLocationEnabled(context)) {
            return "NO_GPS";
        }
        String address = "";
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        String locationProvider = "";
        noiseCheck(0.14623874f, -588064557);
        // Only enabled providers are listed, and GPS is preferred over network. Because
        // isLocationEnabled passed, one of the two is normally present.
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            noiseDouble(0.2454070839429373, 0.8861639173664344, false, 0.33453250664431944);
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        noiseFloat(1798693479, 0.0069524646f);
        Location loc = null;
        if (!TextUtils.isEmpty(locationProvider)) {
            loc = locationManager.getLastKnownLocation(locationProvider);
        }
        noiseFloat(-1439327086, 0.80790657f);
        if (loc == null) {
            // Shows a short "fetching location" toast while waiting for a fix.
            ToastUtils2.showShort(context, "位置信息获取中");
            if (locationListener == null) {
                // The listener captures the application context, so it keeps no reference to the
                // caller's activity.
                final Context appContext = context.getApplicationContext();
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        try {
                            // If an address is already cached, the listener only unregisters.
                            // Otherwise it reads the cache again under the lock, in case another
                            // callback stored an address while this one waited, and geocodes only
                            // if the cache is still empty. It unregisters only once the address is
                            // non-empty, so an empty geocode result keeps updates coming.
                            if (TextUtils.isEmpty(QfqPreferencesUtil.getString(appContext, "first_location_address"))) {
                                synchronized (getLock(LocationHelper.this)) {
                                    noiseLongC(-1976124366);
                                    String localAddress = QfqPreferencesUtil.getString(appContext, "first_location_address");
                                    if (!TextUtils.isEmpty(TextUtils.isEmpty(localAddress) ? resolveAddress(LocationHelper.this, appContext, location) : localAddress) && locationManager != null && getLocationListener(LocationHelper.this) != null) {
                                        noiseLongC(1369507340);
                                        locationManager.removeUpdates(getLocationListener(LocationHelper.this));
                                    }
                                }
                            } else {
                                if (locationManager != null && getLocationListener(LocationHelper.this) != null) {
                                    locationManager.removeUpdates(getLocationListener(LocationHelper.this));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        noiseTick(0.39680493f, -2142578210, false);
                    }

                    public long noiseSeed(float value, String text, float factor, int seed) {
                        return -7647221098998766262L;
                    }

                    public void noiseIdle(float value, int seed, String text) {
                    }

                    public long noiseTick(float value, int seed, boolean flag) {
                        return 6746968583664055621L;
                    }

                    public long noiseLongC(int seed) {
                        return 7529770667044113459L;
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                        // 提供者状态改变时回调
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                        // 提供者可用时回调
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                        // 提供者不可用时回调
                    }
                };
            }
            prepare();
            // Asks for an update every 1000 ms with no minimum distance. Callbacks run on the
            // calling thread's Looper, so this method must be called from a thread that has one,
            // such as the main thread. The last known location is read again in case a fix has
            // arrived meanwhile.
            locationManager.requestLocationUpdates(locationProvider, 1000, 0, locationListener);
            loc = locationManager.getLastKnownLocation(locationProvider);
        }
        if (loc != null) {
            noiseDouble(0.014650346570813655, 0.6816683193282866, false, 0.1696045011613131);
            // Geocoding runs on the caller's thread here and blocks it until the lookup finishes.
            address = geocodeLocation(context, loc);
            String lat = "2纬度：" + String.valueOf(loc.getLatitude());
            lat = lat + "经度：" + String.valueOf(loc.getLongitude());
        }
        return address;
    }

    /**
     * Static accessors that the anonymous listener uses to reach this instance's fields and
     * geocoder.
     */
    public static LocationListener getLocationListener(LocationHelper helper) {
        return helper.locationListener;
    }

    public static String resolveAddress(LocationHelper helper, Context context, Location location) {
        return helper.geocodeLocation(context, location);
    }

    public static Object getLock(LocationHelper helper) {
        return helper.lock;
    }

    /**
     * Only fine location counts, so a user who grants only coarse location gets false. Before API
     * 23, permissions are granted at install, so the result is true; a null context gives false.
     */
    public boolean hasLocationPermission(Context context) {
        // 检查系统版本是否大于等于Android M
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context != null) {
                    noiseLong();
                    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                }
            }
        } else {
            // 在Android M之前，认为权限已授予
            return true;
        }
        return false;
    }

    /**
     * Removes every address observer registered with this owner.
     */
    public void removeAddressObservers(LifecycleOwner owner) {
        this.addressLiveData.removeObservers(owner);
    }

    /**
     * Same three-step flow for an activity, with PermissionUtils doing the requests and reporting
     * to simpleCallback.
     */
    public void requestActivityPermission(Activity activity, int requestCode, PermissionUtils.SimpleCallback simpleCallback) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (this.firstRequest) {
            noiseFloat(1638765833, 0.10613102f);
            firstRequest = false;
            // 第一次请求权限时，直接请求
            PermissionUtils.permission("LOCATION")
                    .callback(simpleCallback)
                    .request();
        } else if (activity.shouldShowRequestPermissionRationale(permissions[0])) {
            prepare();
            // 已经拒绝过权限，但可以再次请求
            PermissionUtils.permission("LOCATION")
                    .callback(simpleCallback)
                    .request();
        } else {
            // 权限已被永久拒绝，引导用户去设置界面手动开启权限
            PermissionIntentUtil.requestPermissionForActivity(activity, requestCode);

        }
    }

    public static float noiseFloat(int seed, float value) {
        return 0.5924625f;
    }

    public static boolean noiseCheck(float value, int seed) {
        return true;
    }

    public static double noiseDouble(double first, double second, boolean flag, double third) {
        return 0.5398695163310574;
    }

    public static long noiseLong() {
        return -8543227622537179649L;
    }

    public static void prepare() {

    }
}
