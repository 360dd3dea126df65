package callback;

import app.session.SessionListener;
import cn.evrizo.z_common.application.CommonApplication;

/**
 * Application's SDK listener: once the SDK session is up, the remote config is loaded.
 */
public class AppCallback implements SessionListener {

    private final CommonApplication application;

    public AppCallback(CommonApplication application) {
        this.application = application;
    }

    @Override
    public void onResult(String result) {
    }

    @Override
    public void onStateChanged(boolean isConnected) {
        if (isConnected && application != null) {
            application.initConfig(true);
        }
    }
}
