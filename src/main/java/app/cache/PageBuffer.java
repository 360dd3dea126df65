/*
 * Queues layout items in two lists, pending and pages, guarded by one ReentrantLock, and hands
 * them to a RenderListener together with a row of render tiles. drainBatch takes from the pending
 * list first and falls back to pages only when pending is empty. A listener must be set before
 * drainBatch runs, since it calls the listener for each item.
 */
package app.cache;

import android.content.Context;

import app.layout.LayoutItem;
import app.text.RenderListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import app.util2.ScreenUtils2;
import app.tile.RenderTile;

public class PageBuffer {


    /**
     * Filled by addPending and always drained ahead of pages.
     */
    private volatile ArrayList<LayoutItem> pendingPages;

    private Context context;

    private volatile ArrayList<LayoutItem>  pages;

    private ReentrantLock lock;

    private RenderTile[] sections;

    private static final int MAX_BATCH=30;

    private static final int CELL_SIZE=40;

    private RenderListener listener;


    public PageBuffer(Context context){
        pendingPages=new ArrayList<>();
        lock=new ReentrantLock();
        pages = new ArrayList<>();
        // Holding the application context keeps the buffer from retaining the caller's own
        // context.
        this.context=context.getApplicationContext();
    }

    public void addPending(List<LayoutItem> list){
        lock.lock();
        try {
            pendingPages.addAll(list);
        } finally {
            lock.unlock();
        }

    }

    public void clear(){
        pendingPages.clear();
        pages.clear();
        context=null;
    }

    public void initSections(int pageIndex, int pageHeight){
        int size= ScreenUtils2.dpToPx(context,CELL_SIZE);
        // Integer division drops any remainder, so if 40dp becomes 120 px on a 1000 px page, count
        // is 8, offsets run 0 to 840, and the last 40 px get no tile.
        int count=pageHeight/size;
        sections=new RenderTile[count];
        for(int i=0;i<count;i++){
            RenderTile tile=new RenderTile();
            tile.pageIndex=pageIndex;
            tile.size=size;
            tile.offset=i*size;
            sections[i]=tile;
        }
    }

    // Empties the pending list if it has items, otherwise the page list,
    // passing every item to the listener before returning them.
    public synchronized ArrayList<LayoutItem> drainBatch(){
        lock.lock();
        try {
        // Returns null, not an empty list, when both lists are empty.
        if(isEmpty())return null;
        ArrayList<LayoutItem> list;
        if(pendingPages.size()>0){
            list=pendingPages;
        }else{
            list=pages;
        }
        ArrayList<LayoutItem> batch=new ArrayList<>();

        // The condition is true whenever the list is non-empty, so the loop removes items from the
        // head until the chosen list is empty.
        while(Math.min(list.size(),MAX_BATCH)>0){
            LayoutItem item=list.get(0);
            listener.render(item,sections);
            batch.add(item);
            list.remove(0);
        }
        if(batch.size()>0)return batch;
        else return null;
        } finally {
            lock.unlock();
        }
    }

    public boolean isEmpty(){
        return pendingPages.size()==0&&pages.size()==0;
    }

    public void addPage(int index,LayoutItem item){
        lock.lock();
        try {
            // A negative index appends; otherwise the item is inserted and later pages shift, and
            // an index past the list size makes ArrayList throw.
            if(index>-1)
                pages.add(index,item);
            else
                pages.add(item);
        } finally {
            lock.unlock();
        }
    }

    public void setListener(RenderListener listener) {
        this.listener = listener;
    }
}
