/*
 * Feeds layout items into a TileRenderer through an Android Handler. start() creates a
 * DispatchHandler whose constructor posts a what-1 message, and each what-1 tick drains a batch
 * from the PageBuffer into the renderer and reposts itself 100 ms later. sendItem posts what-2
 * messages that pass one item and key to PageBuffer.addPage on the handler's thread, while
 * dispatchItems calls addPending directly. release() stops the tick and detaches the handler from
 * its owner.
 */
package app.cache;

import android.os.Handler;
import android.os.Message;

import app.layout.LayoutItem;

import java.util.ArrayList;
import java.util.List;

public class RenderDispatcher{

    private DispatchHandler renderThread;
    private PageBuffer listener;
    private TileRenderer renderer;

    public RenderDispatcher(PageBuffer listener, TileRenderer renderer) {
        this.renderer = renderer;
        this.listener = listener;
    }

    /**
     * 执行渲染之前先填充信息
     */
    public void sendItem(int start, LayoutItem data) {
        // Does nothing until start() has created the handler, so items sent before that are
        // dropped.
        if (renderThread != null) {
            RenderMessage msg = new RenderMessage();
            msg.item = data;
            msg.painterKey = start;
            Message obj = renderThread.obtainMessage();
            obj.obj = msg;
            // What 2 routes the message to the addPage branch of handleMessage.
            obj.what = 2;
            renderThread.sendMessage(obj);
        }
    }

    public void dispatchItems(List<LayoutItem> items) {
        // Unlike sendItem, this runs on the caller's thread and does not need start().
        listener.addPending(items);
    }

    public void start() {
        // The handler binds to the Looper of the calling thread.
        renderThread = new DispatchHandler(this);
    }

    public void release() {
        renderer = null;

        if (renderThread != null) {
            // Removing pending what-1 messages stops the drain loop. Because renderer is already
            // null, a tick that is running returns before it reposts.
            renderThread.removeMessages(1);
            renderThread.release();
        }
    }

    public static class RenderMessage {
        public LayoutItem item;
        public int painterKey;
    }

    public static  class DispatchHandler extends Handler {
        private final int frameDelay = 100;

        private RenderDispatcher owner;

        public DispatchHandler(RenderDispatcher owner) {
            this.owner = owner;
            obtainMessage(1).sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2: {
                    if (owner == null || !(msg.obj instanceof RenderMessage)) {
                        return;
                    }

                    RenderMessage rmsg = (RenderMessage)msg.obj;
                    owner.listener.addPage(rmsg.painterKey, rmsg.item);
                }
                break;
                case 1: {
                    // Returning here without reposting is what ends the 100 ms loop once release()
                    // has run.
                    if (owner == null || owner.renderer == null) {
                        return;
                    }

                    if (owner.listener != null) {
                        ArrayList<LayoutItem> list = owner.listener.drainBatch();
                        if (list != null) {
                            owner.renderer.addItems(list);
                        }
                    }

                    msg = obtainMessage();
                    msg.what = 1;
                    sendMessageDelayed(msg, frameDelay);
                }
                break;
            }
        }

        public void release() {
            if (owner != null) {
                if (owner.listener != null) {
                    owner.listener.clear();
                }
                owner = null;
            }
        }
    }
}
