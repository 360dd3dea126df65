/*
 * Keeps a list of on-screen danMu items, hands items to a DanMuManager that draws them on each
 * onDraw, and routes taps either to the tapped item's click callback or to a parent touch
 * callback. Each draw first drops items that are no longer opaque and then tells the exist
 * listener whether any remain. awaitFrame lets another thread request a redraw and block on the
 * shared lock until onDraw calls notifyFrame. release drops the listeners, clears the list,
 * releases the manager and then every item that was ever added.
 */
package cn.evrizo.raise_chicken_lib.view.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import config.DanMuConfig;

import render.DanMuManager;

import app.layout.LayoutItem;

import danmu.DanMuControl;
import danmu.ParentTouchCallback;
import app.render.Renderable;

/**
 * View that draws danMu items and handles touches on them.
 */
public class DanMuView extends View implements DanMuControl {

    // volatile variables are read or write thread safe
    private volatile ArrayList<Renderable> danMuList;
    /**
     * Set to true by notifyFrame at the end of onDraw and reset by awaitFrame; it is only touched
     * while holding lock.
     */
    private boolean frameReady;
    private boolean addDanMu;

    /**
     * Every item accepted by addItem while a manager exists; nothing here removes entries, so
     * release can release each of them.
     */
    public List<LayoutItem> danMuItems;

    private DanMuManager danMuManager;

    private ParentTouchCallback parentTouchCallback;
    public OnDanMuExistListener existListener;

    /**
     * Monitor shared by awaitFrame, which waits on it, and notifyFrame, which wakes it.
     */
    private Object lock;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameReady = false;
        addDanMu = false;
        danMuItems = new ArrayList<>();
        lock = new Object();
        init(context);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        frameReady = false;
        addDanMu = false;
        danMuItems = new ArrayList<>();
        lock = new Object();
        init(context);
    }

    /**
     * Called at the end of each onDraw to wake every thread blocked in awaitFrame.
     */
    private void notifyFrame() {
        synchronized (lock) {
            frameReady = true;
            lock.notifyAll();
        }
    }

    /**
     * Null items and calls made after release, when the manager is null, are ignored. An item
     * enters danMuList, the list used for hit testing and the exist check, only when isRecycled()
     * is true, while every accepted item is tracked in danMuItems and queued on the manager at
     * position -1.
     */
    private void addItem(LayoutItem item) {
        if (item == null) {
            return;
        }
        if (danMuManager != null) {
            if (item.isRecycled()) {
                danMuList.add(item);        // add danMu items
            }
            danMuItems.add(item);
            danMuManager.put(-1, item);
        }
    }

    private void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);  //make View transparent
        danMuList = new ArrayList<>();

        if (danMuManager == null) {
            danMuManager = new DanMuManager(this);
        }
    }

    @Override
    public void clear() {
        // Empties only the hit-test list; the manager's items and danMuItems are left as they are.
        danMuList.clear();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // remove danMu Items
        removeExpired();
        if (danMuManager != null) {
            danMuManager.draw(canvas);
            danMuManager.drawFrame(canvas);
        }
        // Notifying after both draw calls means awaitFrame returns only once this frame has been
        // drawn.
        notifyFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While items are listed, parent views are told not to intercept, so the gesture stays
        // with this view for hit testing.
        if (hasDanMus()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN is what makes the rest of the gesture, including
                // ACTION_UP, come to this view.
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
                // Items are tested in list order and the first hit that has a callback wins; with
                // two overlapping items under the tap, the earlier one in danMuList gets onClick.
                // Each Renderable is cast to LayoutItem, so the list must hold only LayoutItems.
                int size = danMuList.size();
                for (int i = 0; i < size; i++) {
                    Renderable item = danMuList.get(i);
                    boolean b = item.hitTest(event.getX(), event.getY());
                    LayoutItem item1 = (LayoutItem) item;
                    if (item1.getCallback() != null && b) {
                        item1.getCallback().onClick(item1);
                        return true;
                    }
                }
                // A tap that reached no clickable item goes to the parent callback: onEmptyTouch
                // when the list is empty, onDanMuTouch otherwise.
                if (!hasDanMus()) {
                    if (parentTouchCallback != null) {
                        parentTouchCallback.onEmptyTouch();
                    }
                } else {
                    if (parentTouchCallback != null) {
                        parentTouchCallback.onDanMuTouch();
                    }
                }
                return true;
        }
        return true;
    }

    /**
     * After this the manager is null, so addItem and setConfig do nothing; danMuItems itself is
     * not emptied.
     */
    @Override
    public void release() {
        existListener = null;
        parentTouchCallback = null;
        clear();
        if (danMuManager != null) {
            danMuManager.release();
        }
        danMuManager = null;
        for (LayoutItem item : danMuItems) {
            item.release();
        }
    }

    public void setAddDanMu(boolean addDanMu) {
        this.addDanMu = addDanMu;
    }

    public void setOnDanMuExistListener(OnDanMuExistListener existListener) {
        this.existListener = existListener;
    }

    public void setOnDanMuParentViewTouchCallBackListener(ParentTouchCallback callback) {
        this.parentTouchCallback = callback;
    }

    @Override
    public void pause() {
        danMuManager.pause();
    }

    /**
     * The only place in this class that sets addDanMu to true; it is read through isAddDanMu.
     */
    @Override
    public void insert(LayoutItem item) {
        item.setClickable(true);
        addItem(item);
        setAddDanMu(true);
    }

    @Override
    public void setPause(boolean pause) {
        danMuManager.setPaused(pause);
    }

    @Override
    public void addDanMus(List<LayoutItem> danMuList) {
        // Adds straight to the hit-test list without passing the items to the manager or to
        // danMuItems.
        this.danMuList.addAll(danMuList);
    }

    @Override
    public void remove(LayoutItem item) {
        // Removes only from the hit-test list; the manager keeps the item.
        danMuList.remove(item);
    }

    @Override
    public void insertAt(int position, LayoutItem item) {
        // Queues on the manager at the given position, skipping danMuList and danMuItems, unlike
        // addItem, which always uses -1.
        danMuManager.put(position, item);
    }

    //Reset danMu config
    public void resetConfig() {
        setConfig(null);
    }

    //Set danMu config
    public void setConfig(DanMuConfig config) {
        // Applies the config and then resets the manager; resetConfig passes null here.
        if (danMuManager != null) {
            danMuManager.applyConfig(config);
            danMuManager.reset();
        }
    }

    /**
     * Remove danMu items that are no longer displayed and notify the exist listener.
     */
    public void removeExpired() {
        // After a removal i is stepped back so the element shifted into slot i is checked next;
        // with [A, B] and A not opaque, A goes, i returns to 0 and B is checked.
        for (int i = 0; i < danMuList.size(); i++) {
            // danMu is no more display
            if (!((LayoutItem) danMuList.get(i)).isOpaque()) {
                danMuList.remove(i);
                --i;
            }
        }
        /**
         * judge if are there any danMu Objects.
         */
        if (danMuList.size() == 0) {
            // The listener is called on every pass, once per frame, not only when the answer
            // changes.
            if (existListener != null) {
                existListener.onExistChanged(false);
            }
        } else {
            if (existListener != null) {
                existListener.onExistChanged(true);
            }
        }
    }

    @Override
    public void setShowing(final boolean show) {
        danMuManager.setShowing(show);
    }

    @Override
    public void setItems(final List<LayoutItem> itemList) {
        danMuManager.replaceAll(itemList);
    }

    @Override
    public boolean hasDanMus() {
        return danMuList.size() > 0;
    }

    /**
     * Render one frame, and wait for this complete.
     */
    @Override
    public void awaitFrame() {
        // Returns at once, without waiting, when the manager is not ready.
        if (!danMuManager.isReady()) {
            return;
        }
        synchronized (lock) {
            frameReady = false;
            // postInvalidateOnAnimation exists from API 16; older versions fall back to
            // postInvalidate. Both may be called from a thread other than the UI thread.
            if (Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            } else {
                postInvalidate();
            }
            if (!frameReady) {
                try {
                    // wait releases lock so that onDraw can enter notifyFrame; an interrupt ends
                    // the wait early and the flag is restored, so the caller may return before the
                    // frame is drawn.
                    lock.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
            // Cleared on the way out so the next call starts from false.
            frameReady = false;
        }
    }

    @Override
    public void stop() {
        danMuManager.halt();
    }

    public boolean isAddDanMu() {
        return addDanMu;
    }

    public interface OnDanMuExistListener {
        void onExistChanged(boolean exist);
    }
}
