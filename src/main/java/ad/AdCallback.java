package ad;

import app.withdraw.DayWithdrawDialog;
import adcallback.AdListeners;

/**
 * Outcome of the seven-day withdraw video: the dialog learns whether the video was watched
 * (token in msg) and goes on to the withdrawal or asks the user to try again.
 */
public class AdCallback implements AdListeners.AdListener {
    private final DayWithdrawDialog dialog;

    public AdCallback(DayWithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(boolean success, String msg) {
        dialog.onAdResult(success, msg);
    }
}
