package vch.qqf.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

/**
 * Start-up state of the SDK: the user's privacy consent and the SDK information after login.
 * Modules that wait for either register a {@link Listener}.
 */
public final class QfqBaseInitializer {

    /**
     * Receives the start-up events. A listener added after an event has happened is told at once.
     */
    public interface Listener {
        void onPrivacyConfirm();

        void onSdkInitSuccess(QfqSdkInfo sdkInfo);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean privacyConfirmed;

    private QfqBaseInitializer() {
    }

    public static void addListener(Listener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (privacyConfirmed) {
            listener.onPrivacyConfirm();
        }
        QfqSdkInfo info = QfqService.getInstance().getSdkInfo();
        if (info != null) {
            listener.onSdkInitSuccess(info);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static boolean isPrivacyConfirmed() {
        return privacyConfirmed;
    }

    /**
     * The user agreed to the privacy policy.
     */
    public static void notifyPrivacyConfirm() {
        privacyConfirmed = true;
        for (Listener listener : listeners) {
            listener.onPrivacyConfirm();
        }
    }

    /**
     * SDK login succeeded: the new information becomes the current one and listeners are told.
     */
    public static void notifySdkInitSuccess(QfqSdkInfo sdkInfo) {
        QfqService.getInstance().setSdkInfo(sdkInfo);
        for (Listener listener : listeners) {
            listener.onSdkInitSuccess(sdkInfo);
        }
    }
}
