package app.observer;

import android.content.Context;

/**
 * Process-wide holder of the application context for helpers that are reached without one (JS
 * script calls, SDK extras). {@link #attach} is called once by the application.
 */
public final class ObserverHub {

    private static final ObserverHub INSTANCE = new ObserverHub();

    private volatile Context context;

    private ObserverHub() {
    }

    public static ObserverHub getInstance() {
        return INSTANCE;
    }

    public ObserverHub attach(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        return this;
    }

    /**
     * The application context, or null before {@link #attach}.
     */
    public Context getContext() {
        return context;
    }
}
