package app.oaid.supplier;

import android.content.Context;

/**
 * Reads the OAID from one vendor's id service.
 */
public interface IdSupplier {
    /** Starts reading; the result goes to callback (also when it fails, then with null). */
    void init(Context context, OaidCallback callback);

    /** The id read so far, or null. */
    String getOaid();

    /** True once the read has finished, with or without an id. */
    boolean isReady();
}
