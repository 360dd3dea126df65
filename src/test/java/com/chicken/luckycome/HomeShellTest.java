package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.evrizo.z_common.main.BaseMainActivity;

/** The home shell's back-twice rule. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    @Test
    public void backTwiceWithinASecondLeavesOnceWarns() throws InterruptedException {
        AppDriver driver = new AppDriver();
        ActivityController<BaseMainActivity> home = driver.launch(BaseMainActivity.class);

        home.get().onBackPressed();
        driver.idle(50);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(home.get()).isTaskMovedToBack());

        Thread.sleep(1100);
        home.get().onBackPressed();
        assertFalse("more than a second later only warns again", shadowOf(home.get()).isTaskMovedToBack());

        home.get().onBackPressed();
        assertTrue(shadowOf(home.get()).isTaskMovedToBack());
        assertFalse(home.get().isFinishing());
    }
}
