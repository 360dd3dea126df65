package app.oaid.supplier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * A supplier that binds a vendor's id service, reads the id from its binder on a worker thread,
 * hands it to the callback and unbinds. A service that can't be bound counts as finished with no id.
 */
abstract class BinderIdSupplier implements IdSupplier {
    private static final String TAG = "Identifier";

    private volatile String oaid;
    private volatile boolean ready;

    /** The intent that binds the vendor service. */
    abstract Intent serviceIntent();

    /** Reads the id from the bound service; may throw. */
    abstract String readId(Context context, IBinder binder) throws Exception;

    @Override
    public void init(final Context context, final OaidCallback callback) {
        final Context app = context.getApplicationContext();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder service) {
                final ServiceConnection self = this;
                new Thread(() -> {
                    String id = null;
                    try {
                        id = readId(app, service);
                    } catch (Throwable e) {
                        Log.w(TAG, "read id failed: " + e);
                    }
                    finish(id, callback);
                    try {
                        app.unbindService(self);
                    } catch (Throwable ignored) {
                    }
                }, "oaid-reader").start();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = app.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            Log.w(TAG, "bind failed: " + e);
        }
        if (!bound) {
            finish(null, callback);
        }
    }

    private void finish(String id, OaidCallback callback) {
        oaid = id;
        ready = true;
        if (callback != null) {
            callback.onIdResult(id);
        }
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public boolean isReady() {
        return ready;
    }
}
