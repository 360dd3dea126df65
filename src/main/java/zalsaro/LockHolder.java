package zalsaro;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;

/**
 * Holds the chick page's last index data (weight, award weight, feed, mission rows) so the
 * presenter and the page read the same values; feed gained from a mission is added to it.
 */
public final class LockHolder {

    private static final LockHolder INSTANCE = new LockHolder();

    private volatile IndexData indexData;

    private LockHolder() {
    }

    public static LockHolder getInstance() {
        return INSTANCE;
    }

    public IndexData getIndexData() {
        return indexData;
    }

    public void setIndexData(IndexData indexData) {
        this.indexData = indexData;
    }

    /** Adds feed gained to the held data (nothing while no data is held). */
    public synchronized void addFeed(int feed) {
        IndexData data = indexData;
        if (data != null) {
            data.setFeed(data.getFeed() + feed);
        }
    }
}
