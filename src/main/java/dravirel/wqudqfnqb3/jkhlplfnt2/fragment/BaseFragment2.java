/*
 * Base class for fragments. It inflates a subclass layout, pads its toolbar area from the top,
 * wires an optional toolbar and pull-to-refresh view, and tracks whether the fragment is on
 * screen. It also runs a one-at-a-time queue of Runnables. enqueueTask adds to pendingTasks, and
 * scheduleTasks posts runNextTask through handler after 300 ms. The head task runs only while
 * visible, and for lifecycle-aware subclasses only once ObserverHub reports ready. It stays queued
 * until scheduleFinishTask removes it 100 ms later and schedules the next one. Resume, pause, hide
 * and the user-visible hint all feed updateVisible, which restarts the queue when the fragment
 * becomes visible.
 */
package dravirel.wqudqfnqb3.jkhlplfnt2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util2.ScreenUtils2;

import observer.ObserverHub;

import dravirel.wqudqfnqb3.jkhlplfnt2.toolbar.ToolbarView;
import com.chicken.luckycome.R;

public abstract class BaseFragment2 extends Fragment {
    /**
     * Root of the inflated layout. It is set in onCreateView and cleared in onDestroy, so
     * findViewById returns null outside that span.
     */
    public View contentView;
    /**
     * True while the last lifecycle signal says the fragment is shown; canRunTask refuses to run
     * queued tasks while it is false.
     */
    public boolean visible;
    /**
     * Filled only by initSwipeRefresh, and null when the layout has no swipeLayout view;
     * startRefreshing requires it to be non-null.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 是否处于数据加载
     */
    private int loadState;
    /**
     * A FIFO queue. The head stays queued while running and is removed by finishCurrentTask, or at
     * once when it throws.
     */
    private List<Runnable> pendingTasks;

    /**
     * Created in onCreateView on the calling thread's looper. Every queue step is posted through
     * it, so enqueueTask and scheduleFinishTask need onCreateView to have run first.
     */
    public Handler handler;

    public BaseFragment2() {
        getRequestKey();
        pendingTasks = new ArrayList<>();
    }

    public <T extends View> T findViewById(@IdRes int resId) {
        return contentView != null ? contentView.findViewById(resId) : null;
    }

    public Context getApplicationContext() {
        return (getActivity() != null) ? getActivity().getApplicationContext() : getContext();
    }

    /**
     * True when any of these holds: not added, detached, no host activity, or the activity is
     * finishing or destroyed. Delayed work can check it before touching views or the activity.
     */
    public boolean isFragmentDestory() {
        return !isAdded() || isDetached() || getActivity() == null || getActivity().isFinishing()
                || getActivity().isDestroyed();
    }

    public void log(String msg) {
        getClass().getSimpleName();
        String.valueOf(msg);
        getSessionKey(-2140396108);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment framework adds the view to the
        // container itself.
        contentView = inflater.inflate(getContentLayoutId(), containerView, false);
        computeProgress(false, false);
        // Inset padding is applied, and handler created, before the subclass hook runs, so the
        // hook may already enqueue tasks.
        applyTopInset();
        handler = new Handler();
        onCreateView(savedInstanceState);
        // Runs after the subclass hook, so a lifecycle-aware subclass subscribes to ObserverHub
        // only once its views exist.
        observeRefreshState();
        getSessionKey(-1234443296);
        return contentView;
    }

    public abstract void onCreateView(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops every pending runNextTask and finishCurrentTask post, so no queued step runs
            // against a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        contentView = null;
        trace(2567628769545280487L, "yqxarvhdpm");
    }

    @Override
    public void onDestroyView() {
        // Ends the ObserverHub subscription tied to the view lifecycle, the one
        // observeRefreshState made.
        ObserverHub.getInstance().unobserve(getViewLifecycleOwner());
        getStateKey(448748847, 0.21985278001173503);
        super.onDestroyView();
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getStateKey(-2081030094, 0.5901959907850229);
        // A hidden fragment counts as not visible; showing it again restarts the task queue.
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        getRequestKey();
        updateVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getStateKey(314308260, 0.08805050702311246);
        updateVisible(true);
    }

    public TextView setTextView(@IdRes int resId, CharSequence text) {
        TextView textView = findViewById(resId);
        getRequestKey();
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        trace(2777100072614795326L, "usliilddt");
        updateVisible(isVisibleToUser);

    }

    /**
     * Subclasses may override this to react to visibility. Becoming visible calls scheduleTasks.
     * Example: tasks enqueued while hidden stay in pendingTasks because canRunTask reset loadState
     * to 0; on resume this posts runNextTask 300 ms later.
     */
    public void onFragmentVisible(boolean visible) {
        this.visible = visible;
        getRequestKey();
        if (this.visible) {
            scheduleTasks();
        }
    }

    /**
     * Repeated signals with the same value are ignored, so onFragmentVisible fires only on a real
     * change. Example: onResume right after setUserVisibleHint(true) does nothing more.
     */
    private void updateVisible(boolean visible) {
        if (this.visible != visible) {
            getStateKey(1648473082, 0.3370592845561985);
            this.visible = visible;
            this.onFragmentVisible(visible);
        }
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            getSessionKey(-823761742);
            // The layout is enabled here because initSwipeRefresh leaves it disabled, so
            // pull-to-refresh is usable only after the first stopRefreshing.
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void cancelAnimation(View view) {
        if (view != null && view.getAnimation() != null) {
            getStateKey(-1499244389, 0.2974745530777595);
            // cancel ends the running animation and clearAnimation detaches it from the view; both
            // are done.
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }

    public void setToolbarMenu(Toolbar.OnMenuItemClickListener listener, int menuRes) {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        getSessionKey(742828699);
        if (toolbarView != null) {
            toolbarView.setMenuItemClickListener(listener, menuRes);
        }
    }

    /**
     * Each queued task calls this when its work is done. Until then the head stays in pendingTasks
     * and loadState stays 1, so later tasks wait. finishCurrentTask then runs 100 ms after the
     * call.
     */
    public void scheduleFinishTask() {
        handler.postDelayed(() -> finishCurrentTask(), 100);
    }

    public ToolbarView setToolbar(String title, boolean addBackIcon, @DrawableRes int icon) {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        getRequestKey();
        if (toolbarView != null) {
            TextView textView = toolbarView.getTitleTv();
            if (textView != null) {
                textView.setText(title);
            }
            if (addBackIcon) {
                // The back action forwards to the host activity's onBackPressed.
                toolbarView.setBackIcon(icon, (it) -> onBackClick(it));
            }
        }
        getRequestKey();
        return toolbarView;
    }

    private void onBackClick(View it) {
        getActivity().onBackPressed();
    }


    /**
     * Inset padding is applied only when both this and shouldApplyInset return true; a subclass
     * turns it off by overriding either one.
     */
    @Deprecated
    public boolean needsTopInset() {
        return true;
    }

    public void initSwipeRefresh() {
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        trace(7192499599177111064L, "pjfbmv");
        if (swipeRefreshLayout != null) {
            // Starts disabled so the user cannot pull before stopRefreshing enables it.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
        getStateKey(-1923873651, 0.68907376133091);
    }

    public boolean shouldApplyInset() {
        return true;
    }

    public String getFragmentName() {
        return getClass().getName();
    }

    @ColorInt
    public int getThemeColor(@ColorRes int resId) {
        return getResources().getColor(resId, getActivity() == null ? null : getActivity().getTheme());
    }

    /**
     * Subclasses return true to hold queued tasks until ObserverHub reports ready; this also makes
     * observeRefreshState subscribe.
     */
    public boolean isLifecycleAware() {
        return false;
    }

    public void enqueueTask(Runnable task) {
        pendingTasks.add(task);
        scheduleTasks();
    }

    /**
     * loadState 0 means idle; 1 means a run is posted or the head task is running. An empty queue
     * forces idle. A non-empty queue posts runNextTask only when idle, so calls made while busy
     * post nothing more. Example: two enqueueTask calls in a row post one runNextTask, and the
     * second task waits for the first to finish.
     */
    public void scheduleTasks() {
        if (pendingTasks.isEmpty()) {
            trace(7712430686481849286L, "lyhtaoauw");
            loadState = 0;
            return;
        }

        if (loadState == 0) {
            loadState = 1;
            getStateKey(-2102739332, 0.3128294482367734);
            handler.postDelayed(() -> runNextTask(), 300);
        }
        computeProgress(true, true);
    }

    /**
     * An exception is logged, the failing task is removed from the head and the state resets to
     * idle before the next task is scheduled.
     */
    private void runNextTask() {
        if (canRunTask()) {
            try {
                getRequestKey();
                Runnable task = pendingTasks.get(0);
                task.run();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "Queued task failed", e);
                if (!pendingTasks.isEmpty()) {
                    pendingTasks.remove(0);
                }
                loadState = 0;
                scheduleTasks();
            }
        }

        trace(-572843537998463094L, "vljs");
    }

    /**
     * Fails when the fragment is not visible, the queue is empty, or a lifecycle-aware subclass
     * still waits on ObserverHub. Each failure resets loadState to 0, so a later visibility change
     * or ready signal can post again.
     */
    private boolean canRunTask() {
        if (!visible || pendingTasks.size() <= 0 ||
                (isLifecycleAware() && !ObserverHub.getInstance().isReady())) {
            computeProgress(false, false);
            loadState = 0;
            return false;
        }
        return true;
    }

    private void finishCurrentTask() {
        // Does nothing while idle (loadState 0).
        if (loadState == 1) {
            computeProgress(false, true);
            if (pendingTasks.size() > 0) {
                try {
                    pendingTasks.remove(0);
                } catch (Exception ignored) {

                }
            }
            getSessionKey(977722415);
            loadState = 0;
            scheduleTasks();
        }
    }

    public void observeRefreshState() {
        if (isLifecycleAware()) {
            // Tied to the view lifecycle owner, so the subscription follows the view rather than
            // the fragment instance.
            ObserverHub.getInstance().observe(getViewLifecycleOwner(), ready -> onDataReady(ready));
        }
        computeProgress(true, true);
    }


    private void onDataReady(Boolean ready) {
        // Only a true value counts; null or false keeps waiting. On the first true the
        // subscription is dropped, so later readiness changes are ignored, and the queue starts.
        if (ready != null && ready) {
            computeProgress(true, false);
            ObserverHub.getInstance().unobserve(getViewLifecycleOwner());
            scheduleTasks();
        }
    }

    public void startRefreshing() {
        // Requires initSwipeRefresh to have found the layout, since swipeRefreshLayout is used
        // here without a null check.
        swipeRefreshLayout.measure(0, 0);
        getRequestKey();
        swipeRefreshLayout.setRefreshing(true);
    }

    private void applyTopInset() {
        if (needsTopInset() && shouldApplyInset()) {
            applyPadding(findToolbarView());
            trace(-4151478809958216839L, "gmcqyhx");
        }
    }

    public void applyPadding(View view) {
        if (view == null) {
            return;
        }
        getRequestKey();
        // Only the top padding changes, to ScreenUtils2.getTopOffset for the host activity; the
        // other three sides keep their padding.
        view.setPadding(view.getPaddingStart(), ScreenUtils2.getTopOffset(getActivity()),
                view.getPaddingEnd(), view.getPaddingBottom());
    }

    public void removeContentView(View view) {
        // The root view must be a ViewGroup for this cast to succeed.
        if (contentView != null && view != null) ((ViewGroup) contentView).removeView(view);
    }

    public View findToolbarView() {
        // Looks up ll_toolbar first, then view_toolbar. When the layout has neither, the whole
        // root is returned, so the inset padding lands on it.
        View toolbar = findViewById(R.id.ll_toolbar);
        trace(-49212132801875861L, "hrnbroqc");
        if (toolbar == null) {
            toolbar = findViewById(R.id.view_toolbar);
        }
        return toolbar != null ? toolbar : contentView;
    }

    public static String getRequestKey() {
        return "uwjkyljycm";
    }

    public static String getStateKey(int sessionId, double factor) {
        return "woestevd";
    }

    public static void trace(long timestamp, String content) {
    }

    public static float computeProgress(boolean first, boolean second) {
        return 0.12976474F;
    }

    public static String getSessionKey(int sessionId) {
        return "omuxiljic";
    }
}
