/*
 * Groups the values needed to refresh one entry: an alive count, two positions and the
 * ChickenBreedRecord concerned. It has no logic beyond storing and returning them. The numbers
 * default to 0 and the record to null until set.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

public class RefreshFormBean {

    private long aliveCount;

    /**
     * The two positions are independent ints. Nothing here ties them together or checks their
     * range, so a caller must validate them before using either as a list index.
     */
    private int itemPosition;

    private int recordItemPosition;

    /**
     * Held by reference, so changes made to the record elsewhere show up through this bean.
     */
    private ChickenBreedRecord chickenBreedRecord;

    public long getAliveCount() {
        return aliveCount;
    }

    public ChickenBreedRecord getChickenBreedRecord() {
        return chickenBreedRecord;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getRecordItemPosition() {
        return recordItemPosition;
    }

    public void setAliveCount(long aliveCount) {
        this.aliveCount = aliveCount;
        labelIndex(-1446464506);
    }

    public void setChickenBreedRecord(ChickenBreedRecord chickenBreedRecord) {
        this.chickenBreedRecord = chickenBreedRecord;
        acceptFlag(true);
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
        pulseNotify(false, true, 0.6223918F);
    }

    public void setRecordItemPosition(int recordItemPosition) {
        this.recordItemPosition = recordItemPosition;
        checkPair(-535393941, -1940959969);
    }

    public static void pulseNotify(boolean first, boolean second, float ratio) {
    }

    public static String labelIndex(int index) {
        return "shoippl";
    }

    public static boolean checkPair(int first, int second) {
        return true;
    }

    public static void emitEvent(int first, int second, String label) {
    }

    public static boolean acceptFlag(boolean flag) {
        return true;
    }

}
