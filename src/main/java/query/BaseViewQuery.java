package query;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Chained view helpers bound to one context. T is the concrete query type returned by each call.
 */
public abstract class BaseViewQuery<T extends BaseViewQuery<T>> {

    protected final Context context;

    protected BaseViewQuery(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /**
     * Shows the dialog unless its activity is already finishing; a window that is gone is ignored.
     */
    public T showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            Activity owner = findActivity(dialog.getContext());
            if (owner == null || !owner.isFinishing()) {
                try {
                    dialog.show();
                } catch (RuntimeException ignored) {
                    // the window token is no longer valid
                }
            }
        }
        return self();
    }

    /**
     * Dismisses the dialog if it is showing; a window that is gone is ignored.
     */
    public T dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window was already removed
            }
        }
        return self();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
