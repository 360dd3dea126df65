/*
 * Posted with a delay by ExpressInteractionListener; when it runs, it moves the show onto the
 * activity's UI thread through ShowRunnable, because the show changes views.
 */
package ad.cache.trigger;

import android.view.View;

public class RenderDelayTask implements Runnable {

    public final ExpressInteractionListener listener;
    public final View view;

    public RenderDelayTask(ExpressInteractionListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.loadListener.provider.getActivity().runOnUiThread(new ShowRunnable(this));
    }

}
