/*
 * Shows a bottom-left, full-width strip carrying the app's launcher icon that leaves the screen
 * behind it usable and closes itself after five seconds.
 */
package app.ui.permissionnotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chicken.luckycome.R;
import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;

import app.util.ResourceUtil;

public class NotificationGuideActivity extends BaseActivity2 {

    public static void start(Activity ac) {
        Intent intent = new Intent(ac, NotificationGuideActivity.class);
        // NEW_TASK lets it start in its own task, and EXCLUDE_FROM_RECENTS keeps it off the recent
        // apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ac.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_notification_guide;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Not focusable plus not touch modal lets touches outside this window go to the windows
        // behind it.
        windowParams.flags += WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE + WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL // 弹框外可操作
        ;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        ((ImageView) findViewById(R.id.notification_large_icon)).setImageResource(ResourceUtil.getMipmapId(this, "ic_launcher"));
        // handler comes from the base class; the strip finishes after 5000 ms with no user action.
        handler.postDelayed(this::dismiss, 5000);
    }

    private void dismiss() {
        finish();
    }

    @Override
    public boolean useFullScreen() {
        return true;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    public static int getToken() {
        // Always returns this fixed value.
        return -337783841;
    }

    public static void mark(long value) {}

}
