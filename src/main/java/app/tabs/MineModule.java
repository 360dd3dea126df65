/*
 * Supplies the "mine" tab's page as a user-center fragment, handing it two ad gap-time settings
 * through a Bundle; the other two static methods ignore their arguments.
 */
package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sdk.app.usercenter.UserCenterFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class MineModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        // Both gap values are passed as plain ints under these exact keys, so the fragment reads
        // them only if it uses the same key strings.
        Bundle bundle = new Bundle();
        bundle.putInt("feedAdGapTime",65);
        bundle.putInt("dialogAdGapTime",65);
        Fragment fragment = UserCenterFragment.newInstanceWithArgs(bundle);

        return fragment;
    }

    public static long fixedLong() {
        return -5189597103152825237L;
    }

    /**
     * Returns the same constant whatever the two arguments are.
     */
    public static float fixedFloat(float e, float s) {
        return 0.2034105F;
    }

    public static void noOp(double d) {
        // NO-OP
    }
}
