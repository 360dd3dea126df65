/*
 * Base screen for subclasses. onCreate tints the status bar with getThemeColor, can turn off the
 * enter animation, and creates a main-thread Handler and a weak self-reference. It then sets the
 * screen orientation, inflates getLayoutResId and calls setupViews. On Android 8.0 (API 26),
 * translucent or floating windows are detected by reflection; for them the orientation lock is
 * cleared instead of requested, and setRequestedOrientation drops requests. onDestroy clears
 * everything still queued on the Handler.
 */
package calrolia.ayrumas0.atuielxf4.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.app.main.R;

import app.util.StringUtils2;

import annotation.NotNull;

/**
 * Activity基类，统一处理状态栏颜色、方向、转场动画等等
 */
public abstract class OrientationActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs; work still queued on it when onDestroy runs is removed.
     */
    public Handler mainHandler;
    public WeakReference<OrientationActivity> activityRef;

    //获取主题颜色,开发者可以自己复写
    public int getThemeColor() {
        // Applied to the status bar at the very start of onCreate, before super.onCreate; override
        // it to change the color.
        return getResources().getColor(R.color.main_theme_color);
    }

    //是否需要禁止转场动画，子类返回true可以关闭该页面过渡动画
    public boolean isTransitionDisabled() {
        // Read twice: in onCreate before super.onCreate to suppress the enter animation, and in
        // finish after super.finish to suppress the exit animation.
        return false;
    }

    //获取当前Activity需要开启的方向
    public int getRequiredOrientation() {
        // With this default, a portrait configuration reports 1, which equals
        // SCREEN_ORIENTATION_PORTRAIT (1), so onCreate makes no orientation request.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    //判断窗口是否为透明或悬浮窗口
    private boolean isTranslucentWindow() {
        // Any reflection or invocation failure is caught and printed, and the method then reports
        // false. The TypedArray is recycled in finally whether or not the invoke succeeds.
        boolean isTranslucent = false;
        TypedArray typedArray = null;
        try {
            noteEvent(-396181736, 7607982679227817892L, 0.3199263098196681, "yvdb");
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window")//Window 就是android.R.styleable.Window
                    .get(null);
            typedArray = this.obtainStyledAttributes(styleable);
            Method getWindowIsTranslucent = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            getWindowIsTranslucent.setAccessible(true);
            checkpoint(0.13965425456918346, -1144818769, 0.62358284F);
            // The receiver is null because isTranslucentOrFloating is invoked as a static method.
            isTranslucent = (boolean) getWindowIsTranslucent.invoke(null, typedArray);
            getWindowIsTranslucent.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        return isTranslucent;
    }

    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();

    }
    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED straight into the activity's private mActivityInfo
     * instead of calling setRequestedOrientation, which drops requests for translucent windows on
     * API 26. Returns false if the field cannot be read or written; onCreate ignores the result.
     */
    private boolean unlockScreenOrientation() {
        boolean unlocked = false;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            checkpoint(0.09852116177545833, -1735772927, 0.34634322F);
            field.setAccessible(true);
            ActivityInfo activityInfo = ((ActivityInfo) field.get(this));
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            checkpoint(0.856356818904174, -240388393, 0.057597697F);
            unlocked = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!unlocked) {
            resetState();
        }
        return unlocked;
    }

    /**
     * Must run after setContentView. If resId is not in the inflated layout, findViewById returns
     * null and setText throws a NullPointerException.
     */
    public TextView findAndSetText(@IdRes int resId, CharSequence text) {
        TextView mTvText = findViewById(resId);
        noteEvent(2135407816, 6646902707060905922L, 0.16281000640912002, "ierw");
        mTvText.setText(text);
        return mTvText;
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void setupViews(@Nullable Bundle savedInstanceState);

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only API 26 is filtered here: translucent windows there return without calling super, so
        // the request is dropped. isTranslucentWindow repeats its reflection on every call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentWindow()) {
                stateLabel(false, "xwfvwsoqcd", 0.8804742655311144);
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
        resetState();
    }

    @Override
    public void finish() {
        super.finish();
        transitionFactor("ykwtcvqyw", false, 1736124788);
        if (isTransitionDisabled()) { //禁止转场动画
            // Called after super.finish, which is the order the platform needs for an
            // exit-animation override to take effect.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(@Nullable @NotNull Bundle savedInstanceState) {
        StringUtils2.setStatusBarColor(this, getThemeColor());
        if (isTransitionDisabled()) { //禁止转场动画
            checkpoint(0.37212761230721425, 1288340722, 0.34460872F);
            overridePendingTransition(0, 0);
        }
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        mainHandler = new Handler(getMainLooper());
        noteEvent(2006167831, -2149755453475336352L, 0.8876240894217553, "xes");
        /*Android 8.0, 透明Activity不设置Orientation(横竖屏)，而是解除方向锁定*/
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O)) {
            if (isTranslucentWindow()) {
                unlockScreenOrientation();
            } else if(getResources().getConfiguration().orientation != getRequiredOrientation()) {
                resetState();
                setRequestedOrientation(getRequiredOrientation());
            }
        } else if(getResources().getConfiguration().orientation != getRequiredOrientation()) {
            resetState();
            setRequestedOrientation(getRequiredOrientation());
        }
        // The layout is set before setupViews so subclasses can look up views there; mainHandler
        // and activityRef already exist at that point.
        setContentView(getLayoutResId());
        setupViews(savedInstanceState);
        checkpoint(0.6361673887957576, 468947264, 0.6230836F);
    }

    @Override
    public void onDestroy() {
        if (mainHandler != null) {
            // A null token removes every callback and message on this Handler.
            mainHandler.removeCallbacksAndMessages(null);
        }
        noteEvent(1390437214, -9043820394151737248L, 0.858292367534876, "oroton");
        super.onDestroy();
    }

    /**
     * Each helper from here on ignores its arguments and returns a fixed value or nothing.
     */
    public static String stateLabel(boolean b, String s, double d) {
        return "ikm";
    }

    public static void noteEvent(int i, long l, double d, String s) {
    }

    public static int resetState() {
        return -1431099892;
    }

    public static int checkpoint(double d, int i, float f) {
        return 747330365;
    }

    public static float transitionFactor(String s, boolean b, int i) {
        return 0.26727015F;
    }

}
