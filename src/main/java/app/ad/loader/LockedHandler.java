package app.ad.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wrapper around {@link android.os.Handler} that posts runnables through {@link WeakReference}s,
 * so a pending post does not keep its runnable alive.
 * {@link #removeCallback(Runnable)} can be used to free client Activities.
 * Messages are passed to a {@link Handler.Callback} that the inner handler holds weakly.
 * <em>Note there is no built in {@link Message} support with {@link WeakReference}s</em>.
 * Manually manage {@link Message} payloads.
 */
@SuppressWarnings("unused")
public class LockedHandler {

    @VisibleForTesting
    public final TaskNode taskList;
    // Keeps the callback reachable; the inner handler only holds it weakly.
    private final Handler.Callback callback;
    private final CallbackHandler handler;
    /**
     * One lock guards the whole list. removeTask holds it while unlinkAndGetRunner takes it again,
     * so it has to stay reentrant.
     */
    private Lock lock = new ReentrantLock();

    private WeakTaskRunner wrapTask(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable, "Runnable can't be null");
        // The node holds the runnable strongly and stays linked from taskList until it runs or is
        // removed. A pending post therefore keeps the runnable alive only while this handler is
        // reachable.
        TaskNode taskNode = new TaskNode(lock, runnable);
        taskList.pushNode(taskNode);
        // The runner, not the caller's runnable, is what enters the message queue. That is why
        // removal has to look it up through taskList.
        return taskNode.runner;
    }

    /**
     * Like Handler's constructor without a Looper, this binds to the calling thread's Looper and
     * fails on a thread that has none.
     */
    public LockedHandler() {
        // The head node carries no task and only anchors the list.
        this.taskList = new TaskNode(lock, null);
        this.callback = null;
        this.handler = new CallbackHandler();
    }

    public LockedHandler(@Nullable Handler.Callback callback) {
        this.taskList = new TaskNode(lock, null);
        this.callback = callback;
        this.handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public LockedHandler(@NonNull Looper looper) {
        this.taskList = new TaskNode(lock, null);
        this.callback = null;
        this.handler = new CallbackHandler(looper);
    }

    /**
     * Constructor associates this handler with the given {@link Looper}
     * and takes a callback interface in which you can handle messages.
     *
     * @param looper Looper
     */
    public LockedHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.taskList = new TaskNode(lock, null);
        this.callback = callback;
        this.handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    /**
     * <p class="caution">
     * This callback is executed on {@link WeakReference}s that may return null.</p>
     *
     * @see android.os.Handler#post(Runnable)
     */
    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapTask(r));
    }

    /**
     * <p class="caution">
     * This callback is executed on {@link WeakReference}s that may return null.</p>
     *
     * @see android.os.Handler#postAtTime(Runnable, long)
     */
    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapTask(r), uptimeMillis);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrapTask(runnable), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable runnable) {
        return handler.postAtFrontOfQueue(wrapTask(runnable));
    }

    public final boolean hasMessagesWithToken(int what, Object token) {
        return handler.hasMessages(what, token);
    }

    public final boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapTask(r), token, uptimeMillis);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Check if there are any pending posts of messages with code 'what' in
     * the message queue.
     */
    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * Remove any pending posts of the given runnable.
     */
    public final void removeCallback(Runnable runnable) {
        // Returns null when the runnable already ran, was removed, or was never posted here. In
        // that case the handler is left untouched.
        WeakTaskRunner runner = taskList.removeTask(runnable);
        if (runner != null) {
            handler.removeCallbacks(runner);
        }
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Remove any pending posts of messages with code 'what' that are in the
     * message queue.
     */
    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * Remove any pending posts of the given runnable whose
     * <var>obj</var> is <var>token</var>.
     */
    public final void removeCallbackWithToken(Runnable runnable, Object token) {
        // The list entry is dropped even if the pending post carries a different token. The
        // handler, however, removes only posts with this token.
        WeakTaskRunner runner = taskList.removeTask(runnable);
        if (runner != null) {
            handler.removeCallbacks(runner, token);
        }
    }

    /**
     * Remove any pending posts of messages with code 'what' and whose obj is
     * 'object' that are in the message queue.
     */
    public final void removeMessagesWithToken(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public static class WeakTaskRunner implements Runnable {
        private final WeakReference<Runnable> taskRef;
        private final WeakReference<TaskNode> nodeRef;

        public WeakTaskRunner(WeakReference<Runnable> taskRef, WeakReference<TaskNode> nodeRef) {
            this.taskRef = taskRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable task = taskRef.get();
            TaskNode node = nodeRef.get();
            // Unlinking first keeps a task that has run out of the list, so a later removeCallback
            // finds nothing. A collected task is skipped, but its node is still dropped.
            if (node != null) {
                node.unlinkAndGetRunner();
            }
            if (task != null) {
                task.run();
            }
        }
    }

    /**
     * One entry of a doubly linked list whose head is taskList. previous and next change only
     * under the shared lock.
     */
    public static class TaskNode {
        @NonNull
        public final Runnable task;
        @NonNull
        public final WeakTaskRunner runner;
        @NonNull
        public Lock lock;
        @Nullable
        public TaskNode next;
        @Nullable
        public TaskNode previous;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable task) {
            this.task = task;
            this.lock = lock;
            this.runner = new WeakTaskRunner(new WeakReference<>(task), new WeakReference<>(this));
        }

        /**
         * On a node that is already unlinked this changes nothing, so both running and removal may
         * reach the same node.
         */
        public WeakTaskRunner unlinkAndGetRunner() {
            this.lock.lock();
            try {
                if (previous != null) {
                    this.previous.next = this.next;
                }
                if (next != null) {
                    this.next.previous = this.previous;
                }
                this.previous = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }
            return this.runner;
        }

        /**
         * Inserts directly after this node, so when called on the head the newest task comes
         * first. The unlock runs on both the normal and the exception path.
         */
        public void pushNode(@NonNull TaskNode taskNode) {
            this.lock.lock();
            try {
                if (this.next != null) {
                    this.next.previous = taskNode;
                }

                taskNode.next = this.next;

                this.next = taskNode;

                taskNode.previous = this;
            } catch (Throwable th) {
                this.lock.unlock();
                throw th;
            }
            this.lock.unlock();
        }

        @Nullable
        public WeakTaskRunner removeTask(Runnable runnable) {
            this.lock.lock();
            try {
                TaskNode taskNode = this.next;

                while (taskNode != null) {

                    // Matches by identity, starting after the head, so the head's null task is
                    // never compared. pushNode inserts at the front, so each call finds only the
                    // most recent post of a runnable.
                    if (taskNode.task == runnable) {
                        return taskNode.unlinkAndGetRunner();
                    }
                    taskNode = taskNode.next;
                }
            } finally {
                this.lock.unlock();
            }
            return null;
        }
    }


    public static class CallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A handler built without a callback drops every message, as does one whose callback
            // has been collected.
            if (callbackRef == null) {
                return;
            }
            Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }

        public CallbackHandler() {
            this.callbackRef = null;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        public CallbackHandler(WeakReference<Callback> weakReference) {
            this.callbackRef = weakReference;
        }

        public CallbackHandler(Looper looper, WeakReference<Callback> weakReference) {
            super(looper);
            this.callbackRef = weakReference;
        }
    }
}
