package login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import result.ScriptResult;

/**
 * Device information for page scripts: a one-off description of the phone, and battery
 * snapshots pushed to the listeners each time the system reports a battery change.
 */
public class WechatLoginRegistry {

    /** Receives every battery snapshot from the moment it is added. */
    public interface ResultListener {
        void onResult(ScriptResult result);
    }

    private static volatile WechatLoginRegistry instance;

    private final CopyOnWriteArrayList<ResultListener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver batteryReceiver;
    private ScriptResult lastResult;

    public static WechatLoginRegistry getInstance() {
        if (instance == null) {
            synchronized (WechatLoginRegistry.class) {
                if (instance == null) {
                    instance = new WechatLoginRegistry();
                }
            }
        }
        return instance;
    }

    private WechatLoginRegistry() {
    }

    /** Describes the device: maker, model, system, screen and battery. */
    public Object collectDeviceInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            info.put("screenWidth", dm.widthPixels);
            info.put("screenHeight", dm.heightPixels);
            info.put("density", dm.density);
            Intent battery = context.getApplicationContext()
                    .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                ScriptResult r = toResult(context, battery);
                info.put("batteryLevel", r.getRatio());
                info.put("batteryStatus", r.getStatus());
                info.put("plugged", r.getMode());
            }
        }
        return info;
    }

    /**
     * Adds a listener for battery snapshots. The latest snapshot, when there is one, is delivered
     * at once; the first listener starts watching the battery.
     */
    public void addResultListener(ResultListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (batteryReceiver == null) {
            startWatching();
        } else if (lastResult != null) {
            listener.onResult(lastResult);
        }
    }

    public void removeResultListener(ResultListener listener) {
        listeners.remove(listener);
    }

    private void startWatching() {
        final Context app = Utils.getApp();
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ScriptResult r = toResult(app, intent);
                lastResult = r;
                for (ResultListener l : listeners) {
                    l.onResult(r);
                }
            }
        };
        // ACTION_BATTERY_CHANGED is sticky: the current state arrives right after registering.
        app.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static ScriptResult toResult(Context context, Intent battery) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        float percent = level < 0 || scale <= 0 ? 0f : level * 100f / scale;
        String technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        return new ScriptResult(
                battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
                dm.widthPixels,
                dm.heightPixels,
                dm.density,
                battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
                technology == null ? "" : technology,
                battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                percent);
    }
}
