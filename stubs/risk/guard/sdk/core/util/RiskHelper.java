// Stand-in for the Ali device-risk SDK helper (risk.guard.sdk.core.util.RiskHelper), which is not
// available here. showAliRisk starts the risk SDK's device check; with no SDK there is nothing to
// check, so it only records that the check was asked for.
package risk.guard.sdk.core.util;

import android.app.Activity;
import android.util.Log;

public final class RiskHelper {

    private static volatile boolean requested;

    private RiskHelper() {
    }

    public static void showAliRisk(Activity activity) {
        requested = activity != null;
        Log.i("RiskHelper", "device risk check requested (no risk SDK in this build)");
    }

    public static boolean isRequested() {
        return requested;
    }
}
