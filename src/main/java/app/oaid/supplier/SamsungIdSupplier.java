package app.oaid.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.deviceid.DeviceIdServiceProxy;

/**
 * Samsung: the OAID from com.samsung.android.deviceidservice through {@link DeviceIdServiceProxy}.
 */
class SamsungIdSupplier extends BinderIdSupplier {
    @Override
    Intent serviceIntent() {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    String readId(Context context, IBinder binder) {
        return new DeviceIdServiceProxy(binder).getOaid();
    }
}
