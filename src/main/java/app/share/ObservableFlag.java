package app.share;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Result of the WeChat account binding: true once the account is bound. Pages that start a bind
 * observe it; an observer hears only results set after it subscribed, not an earlier one.
 */
public final class ObservableFlag extends MutableLiveData<Boolean> {

    private static final ObservableFlag INSTANCE = new ObservableFlag();

    /** Counts setReady calls, so an observer can tell a new result from the one already held. */
    private volatile int version;

    private ObservableFlag() {
    }

    public static ObservableFlag getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        Boolean value = getValue();
        return value != null && value;
    }

    public void setReady(boolean ready) {
        version++;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(ready);
        } else {
            postValue(ready);
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Boolean> observer) {
        final int seen = version;
        super.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (version != seen) {
                    observer.onChanged(value);
                }
            }
        });
    }

    /**
     * Drops every observer that the given page added.
     */
    public void removeObserver(@NonNull LifecycleOwner owner) {
        removeObservers(owner);
    }
}
