package widget;

import android.view.ViewGroup;

/**
 * A toast drawn inside a page (over its content view) rather than by the system.
 */
public interface ToastView {
    /** The view group the toast is shown in, normally the activity's android.R.id.content. */
    void attach(ViewGroup parent);

    /** Shows the toast of the given type (TYPE_SUCCESS or TYPE_FAIL) for a short while. */
    void show(int type);
}
