/*
 * Settings screen that shows the app version and the launcher icon, with a back button and a
 * switch. onCreate sets the layout before filling any view, then loads the ic_launcher mipmap by
 * name and attaches the click and check listeners.
 */
package base.module.core.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ad.popup.OrientationFixActivity;

import java.util.Locale;

import base.module.core.R;

import app.util.FeatureGate;
import app.util.ResourceUtil;

import app.popupwindow.AdHelper;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 设置页面
 */
public class SettingsActivity extends OrientationFixActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.showPermissionDialog(this, false, "#00000000", true);
        getCode();
        // Must precede the findViewById calls below. The version label then shows
        // FeatureGate.getVersionName prefixed with "v", formatted with the default locale.
        setContentView(R.layout.activity_qfq_settings);

        ((TextView)findViewById(R.id.tv_version)).setText(
                String.format(Locale.getDefault(), "v%s", FeatureGate.getVersionName(this)));
        getCode();
        int logo = ResourceUtil.getMipmapId(this,"ic_launcher");
        // A result of 0 is treated as no icon, which leaves iv_logo with whatever image the layout
        // set.
        if (logo != 0) {
            ((ImageView)findViewById(R.id.iv_logo)).setImageResource(logo);
        }
        getScale("cgoopjln");

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_back), this::finish);
        ((CheckBox) findViewById(R.id.cb_switch)).setOnCheckedChangeListener(this);
        getCode();
    }

    public static double getScale(String label) {
        return 0.28250730986310546;
    }

    public static int getCode() {
        return -2017225252;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
