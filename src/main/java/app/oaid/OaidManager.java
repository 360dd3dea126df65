/*
 * Process-wide entry point for reading the OAID through a supplier chosen once by
 * IdSupplierFactory. init hands the context and callback to that supplier, and getOaidSync reads
 * the current value, briefly polling when it is still missing soon after startup. If the factory
 * returns no supplier, init does nothing and getOaidSync returns null.
 */
package app.oaid;

import android.content.Context;
import android.os.SystemClock;

import app.oaid.supplier.IdSupplier;
import app.oaid.supplier.IdSupplierFactory;
import app.oaid.supplier.OaidCallback;

import app.secure.Logger;

/**
 * <p>description：Oaid控制</p>
 */
public class OaidManager {
    private IdSupplier supplier;
    private String tag = "Identifier";
    /**
     * Set when the singleton is built; getOaidSync polls only within 5 seconds of it.
     */
    private long startTime = SystemClock.elapsedRealtime();

    /**
     * Holder idiom: the instance is created lazily and thread-safely when this nested class is
     * first loaded.
     */
    public static class InstanceHolder {
        private static final OaidManager INSTANCE = new OaidManager();

        public static OaidManager getInstance() {
            return INSTANCE;
        }
    }


    private OaidManager() {
        supplier = IdSupplierFactory.getSupplier();
    }

    public static OaidManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void init(Context context, OaidCallback callback) {
        if (supplier != null) {
            Logger.d(tag, "init supplier");
            supplier.init(context, callback);
        }
    }

    public String getOaidSync() {
        Logger.d(tag, "get oaid sync");
        if (supplier == null) {
            return null;
        }
        String ret = supplier.getOaid();
        // Polling happens only when the supplier returned null and at most 5000 ms have passed
        // since startTime; later calls return the null at once.
        if (ret == null && SystemClock.elapsedRealtime() - startTime <= 5 * 1000L) {
            //最多等待100ms
            long delayTime = 100;
            // Each pass sleeps 50 ms and spends 50 of the 100 ms budget, so at most two polls run:
            // 100, then 50, then 0 exits. The loop also stops once isReady is true, and it
            // restores the interrupt flag if the sleep is interrupted.
            while (true) {
                try {
                    if (delayTime <= 0 || supplier.isReady()) {
                        break;
                    }
                    Thread.sleep(50);
                    String polled = supplier.getOaid();
                    if (polled != null) {
                        return polled;
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                } catch (Throwable excp) {
                }
                delayTime -= 50;
            }
            // One final read after waiting, which may still be null.
            return supplier.getOaid();
        }
        return ret;
    }
}
