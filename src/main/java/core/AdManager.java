package core;

import app.popupwindow.AdHelper;

/**
 * The signed-in user as the crash reports name it.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The user's member id, "" before sign-in. */
    public String getUserId() {
        String id = AdHelper.getMemberId();
        return id == null ? "" : id;
    }
}
