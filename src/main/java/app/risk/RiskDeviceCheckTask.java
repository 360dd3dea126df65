package app.risk;

import android.content.Context;

import app.ads.sdk.core.model.RiskDeviceInfo;

/**
 * Runs RiskManager's device checks off the main thread and hands the result back to the manager
 * on the main thread (through its handler).
 */
public class RiskDeviceCheckTask implements Runnable {
    private final RiskManager manager;
    private final Context context;
    private final Callback callback;

    public RiskDeviceCheckTask(RiskManager manager, Context context, Callback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        RiskDeviceInfo info;
        try {
            info = manager.inspectDevice(context);
        } catch (Throwable e) {
            info = null;
        }
        final RiskDeviceInfo result = info;
        RiskManager.getHandler(manager).post(() -> manager.onDeviceChecked(context, result, callback));
    }
}
