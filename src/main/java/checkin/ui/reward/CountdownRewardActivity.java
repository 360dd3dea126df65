/*
 * Abstract reward-result page that shows a coin amount and unit from intent extras, then runs a
 * once-per-second countdown on the base handler. When the countdown reaches zero, the subclass's
 * final text appears and the close button is revealed. Finishing cancels pending ticks and asks
 * CheckInManager to try showing the check-in page. The back key is swallowed.
 */
package checkin.ui.reward;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import com.chicken.luckycome.R;
import app.checkin.CheckInManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class CountdownRewardActivity extends BaseActivity2 {
    /**
     * Counts down from here: with the default 1, the first tick shows countdown text and the
     * second shows the end state.
     */
    public int countdown = 1;
    public TextView countdownText;

    @Override
    public int getLayoutRes() {
        return 0;
    }

    /**
     * 关闭Activity
     */
    private void closeWindow() {
        finish();
    }

    @Override
    public void finish() {
        // Drops the pending tick so it cannot run after finishing, then offers the check-in page
        // through activityRef.
        handler.removeCallbacksAndMessages(null);
        CheckInManager.getInstance().tryShowCheckIn(activityRef.get());
        super.finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isCloseEnabled() {
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTextById(R.id.tv_money, getIntent().getStringExtra("coin"));
        setTextById(R.id.tv_unit, getIntent().getStringExtra("unit"));
        countdownText = findViewById(R.id.tv_countdown);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::closeWindow);
        // The first tick runs at once; later ones follow 1000 ms apart.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (countdown <= 0) {
                    showEndState();
                } else {
                    countdownText.setText(getCountdownText());
                    handler.postDelayed(this, 1000);
                }
                // Decremented after the check, so a start of 3 shows text at 3, 2 and 1, then the
                // end state after about 3 s, leaving -1.
                countdown -= 1;
            }
        });
    }

    /**
     * 显示关闭按钮
     */
    public void showEndState() {
        countdownText.setText(getFinalText());
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
    }

    public abstract String getCountdownText();

    public abstract String getFinalText();
}
