/*
 * Opens PopupAdActivity from the given activity, passing the ad code in the "ad_code" extra. The
 * transparent variant also sets "is_transparent" to true. The trace and score helpers return fixed
 * values and have no other effect.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.webview.browser.PopupAdActivity;

import adpage.AdOpener;

public class AdPageLauncher implements AdOpener {

    @Override
    public void openAdPage(Activity context, String uuid){
        Intent intent = new Intent();
        traceLaunch(true, 2048732055, "dhfvug");
        Bundle bundle = new Bundle();
        bundle.putString("ad_code", uuid);
        intent.putExtras(bundle);
        intent.setClass(context, PopupAdActivity.class);
        context.startActivity(intent);

        traceLaunch(true, 1719550415, "vfg");
    }

    @Override
    public void openAdPageTransparent(Activity context, String slot, boolean canClose){

        // The slot goes into the same "ad_code" extra that openAdPage fills with its uuid.
        Intent intent = new Intent();
        traceLaunch(true, -768859035, "mmdbajgq");
        Bundle bundle = new Bundle();
        bundle.putString("ad_code", slot);
        bundle.putBoolean("is_transparent", true);

        intent.putExtras(bundle);
        intent.setClass(context, PopupAdActivity.class);

        scoreLaunch(1500756006, -2258730105284627475L, 5546853209265258896L);
        context.startActivity(intent);
    }

    public static long traceLaunch(boolean flag, int value, String arg){
        return -2375272418788201511L;
    }

    public static float scoreLaunch(int value, long varOne, long varTwo){
        return 0.24513304F;
    }
}
