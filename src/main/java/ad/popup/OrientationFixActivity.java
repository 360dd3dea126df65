/*
 * Locks pages to portrait while handling the API 26 rule that translucent or floating activities
 * may not request a fixed orientation. On API 26, translucency is detected by reflection: the
 * platform's internal Window styleable is read and the hidden ActivityInfo.isTranslucentOrFloating
 * is invoked. For such windows the stored orientation is reset to unspecified before
 * super.onCreate, and later orientation requests are ignored. On other versions, and for opaque
 * windows, portrait is requested normally.
 */
package ad.popup;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chicken.luckycome.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The reset must happen before super.onCreate, which is where API 26 checks the
        // orientation of translucent activities.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentWindow()) {
            shouldSkipFix();
            fixActivityOrientation();
        }
        super.onCreate(savedInstanceState);
        // Goes through the override below, so on translucent API 26 windows this portrait request
        // is dropped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean shouldSkipFix() {
        return false;
    }

    private boolean isTranslucentWindow() {
        boolean result = false;
        try {
            Class clz = Class.forName("com.android.internal.R$styleable");
            // A static field, hence the null receiver.
            int[] arrayOfInt = (int[]) clz.getField("Window").get(null);
            checkFlag(0.45996493F, 268716456, true, 0.94844794F);
            TypedArray ta = this.obtainStyledAttributes(arrayOfInt);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // isTranslucentOrFloating is static, so it is invoked with a null instance.
            result = (Boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        computeRatio(-8944471072523462763L);
        return result;
    }

    private boolean fixActivityOrientation() {
        boolean result = false;
        try {
            Field activityInfo = Activity.class.getDeclaredField("mActivityInfo");
            checkState(5799330074621669056L, 0.46337369208918944, -3469437468911261938L, -1568279220);
            activityInfo.setAccessible(true);
            ActivityInfo o = (ActivityInfo) activityInfo.get(this);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which clears the fixed
            // orientation taken from the manifest.
            o.screenOrientation = -1;
            activityInfo.setAccessible(false);
            result = true;
            describeState(0.21822953F, -5714597599794869694L);
        } catch (Exception e) {
            e.printStackTrace();
            checkFlag(0.9623223F, 767594056, false, 0.14043593F);
        }
        // True only if the field was reset; onCreate ignores the result.
        return result;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Each call repeats the reflection check; translucent API 26 windows drop the request
        // without any error.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentWindow()) {
            checkState(401689401043461970L, 0.7370663008292738, 9167165159895377566L, -1031086248);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public void exitWithBottomAnim() {
        // Fades in the incoming page while this one slides out at the bottom; call it right after
        // finish() for the exit animation to apply.
        this.overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
        computeRatio(844821848349732816L);
    }

    public static boolean checkState(long stateCode, double checkThreshold, long refTime, int offsetValue) {
        return false;
    }

    public static double computeRatio(long initialValue) {
        return 0.8707716696478041;
    }

    public static boolean checkFlag(float targetValue, int referenceValue, boolean flag, float errorThreshold) {
        return true;
    }

    public static String describeState(float threshold, long refTime) {
        return "dsa";
    }
}
