package app.adconfig;

/**
 * Result of {@link AdConfigManager#init} / {@link AdConfigManager#startInit}.
 */
public interface InitListener {

    void onInitSuccess();

    void onInitFailed(String errorMsg);
}
