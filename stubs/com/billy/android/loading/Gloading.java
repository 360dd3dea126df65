// Stand-in for the Gloading library (com.billy.android:gloading 1.1.0, not on Maven Central): the
// global loading-status views. An Adapter builds the status view for a Holder; a Holder wraps one
// content view and shows a status over it (loading, success, failed, empty).
package com.billy.android.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static volatile Gloading defaultInstance;
    private final Adapter adapter;

    /** Builds (or reuses, when convertView is its own) the view for a status. */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    public static void initDefault(Adapter adapter) {
        defaultInstance = new Gloading(adapter);
    }

    public static Gloading getDefault() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Gloading.initDefault(adapter) was not called");
        }
        return defaultInstance;
    }

    /** Wraps the activity's content view. */
    public Holder wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout wrapper = new FrameLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            wrapper.addView(child);
        }
        content.addView(wrapper, new ViewGroup.LayoutParams(-1, -1));
        return new Holder(adapter, activity, wrapper);
    }

    /** Wraps a view: it is moved into a new frame that takes its place in the parent. */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wrapper, index, lp != null ? lp : new ViewGroup.LayoutParams(-1, -1));
        }
        wrapper.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private Runnable retryTask;
        private View statusView;
        private int curStatus;

        public Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            this.retryTask = task;
            return this;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        /** Asks the adapter for the status view and puts it on top of the wrapped content. */
        public void showLoadingStatus(int status) {
            if (curStatus == status || adapter == null) {
                return;
            }
            curStatus = status;
            View view = adapter.getView(this, statusView, status);
            if (view == null) {
                return;
            }
            if (view != statusView) {
                if (statusView != null) {
                    wrapper.removeView(statusView);
                }
                statusView = view;
            }
            if (view.getParent() == null) {
                wrapper.addView(view, new ViewGroup.LayoutParams(-1, -1));
            }
            view.bringToFront();
        }

        public Context getContext() {
            return context;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }
    }
}
