/*
 * Declares the splash ad callbacks: readiness, presentation, exposure, clicks, countdown ticks,
 * errors, skip, dismissal, and close with a CloseType.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.valdanor.amiibo.CloseType;

import app.adlistener.BaseAdListener;

public interface SplashAdListener extends BaseAdListener {

    @Override
    void onADReady();

    void onADPresent();

    void onADClicked();

    void onADExposure();

    void onADCountdown(int millisUntilFinished);

    void onADClosed(@NonNull CloseType closeType);

    void onADError(@NonNull Exception adError);

    void onADDismissed();

    void onADSkipped();
}
