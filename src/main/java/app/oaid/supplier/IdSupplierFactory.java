package app.oaid.supplier;

import android.os.Build;

import java.util.Locale;

/**
 * Picks the id supplier for this device's maker: Samsung's device id service, or the HeyTap
 * OpenID service of OPPO, realme and OnePlus. Other makers have no supplier (null).
 */
public final class IdSupplierFactory {
    private IdSupplierFactory() {
    }

    public static IdSupplier getSupplier() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        switch (maker) {
            case "samsung":
                return new SamsungIdSupplier();
            case "oppo":
            case "realme":
            case "oneplus":
                return new OppoIdSupplier();
            default:
                return null;
        }
    }
}
