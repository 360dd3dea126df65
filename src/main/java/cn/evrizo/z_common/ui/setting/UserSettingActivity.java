/*
 * Shows the user settings layout in an activity with a non-transparent status bar, whose initViews
 * does nothing beyond setupWindow.
 */
package cn.evrizo.z_common.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.evrizo.z_common.base_abstract.BaseActivity;

import vch.qfq.z_common.R;

public class UserSettingActivity extends BaseActivity {
    @Override
    public boolean isTransparentStatus() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setupWindow();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_setting;
    }
}
