/*
 * Holds a listener and a container set by setup, and startLoad starts one load through b with
 * them. startLoad does nothing before setup supplies a container, and nothing after the first
 * load.
 */
package app.splash;

import android.view.ViewGroup;

import app.adview.BaseAdView;

import com.valdanor.amiibo.splashAD.b;

public class SplashAdView extends BaseAdView {
    private boolean loaded = false;
    private SplashAdListener listener;
    private ViewGroup container;

    public void startLoad() {
        if (!loaded && container != null) {
            new b(container.getContext(), listener, this).ࡂ(container);
            // Set after the call, so if the call throws, a later startLoad tries again.
            this.loaded = true;
        }
    }

    public void setup(SplashAdListener listener, ViewGroup container) {
        this.listener = listener;
        this.container = container;
    }
}
