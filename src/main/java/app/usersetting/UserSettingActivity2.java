/*
 * Activity that shows the user settings screen with layout pub_main_activity_user_setting.
 * initView adds the fragment from createSettingFragment into R.id.container under the tag
 * "userSettingFragment".
 */
package app.usersetting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import app.client.main.R;
import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;

public class UserSettingActivity2 extends BaseActivity2 {
    @Override
    public void onStart() {
        super.onStart();
        afterStart();
        isFeatureEnabled("ulxotbt", 0.683022639361528, -1147227968);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Fragment fragment = createSettingFragment();
        getSeedValue(0.33720303F, 0.37754567603964073, 0.3161942804006739);
        // A null fragment leaves the container empty instead of being added.
        if (fragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.container,
                "userSettingFragment");
        }
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_user_setting;
    }
    /**
     * Factory for the settings fragment, so subclasses can return another fragment.
     */
    public Fragment createSettingFragment() {
        return UserSettingFragment.newInstance();
    }
 public static boolean isFeatureEnabled(String input, double seed, int value) {
  return false;
 }

 public static int getSeedValue(float input1, double input2, double input3) {
  return 353691829;
 }

 public static double getRatio(boolean flag) {
  return 0.265136167962603;
 }
}
