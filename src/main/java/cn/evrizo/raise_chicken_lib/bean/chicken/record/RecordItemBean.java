/*
 * Carries one farm entry for display, with fields that mirror a ChickenFactoryRecord's columns
 * (id, name, hide, survival count, create time). It also holds a list of ChickenBreedRecord items
 * and a tab position. Getters and setters only store and return values, with no checks, so
 * recordList stays null until set.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.List;

public class RecordItemBean {

    private long factoryId;

    private String name;

    /**
     * A plain boolean, unlike the record's nullable Short hide column, so a caller copying from a
     * record has to turn a null hide into true or false.
     */
    private boolean isHide;

    private long createTime;

    private long survivalCount;

    /**
     * Held by reference exactly as passed to setRecordList, so later changes to the caller's list
     * show up here.
     */
    private List<ChickenBreedRecord> recordList;

    private int tabPosition;

    public long getCreateTime() {
        return createTime;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public String getName() {
        return name;
    }

    public List<ChickenBreedRecord> getRecordList() {
        return recordList;
    }

    public long getSurvivalCount() {
        return survivalCount;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        tagCode("fcdgxruqm", 0.9806016819488127, "swpxe");
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
        tagCode("tshnxbuay", 0.5697391019512735, "alypvgiwfe");
    }

    public void setHide(boolean hide) {
        isHide = hide;
        flushMarker(0.5162102F, false, true);
    }

    public void setName(String name) {
        this.name = name;
        tagCode("fkcmsob", 0.41082424579685195, "coagqfm");
    }

    public void setRecordList(List<ChickenBreedRecord> recordList) {
        this.recordList = recordList;
    }

    public void setSurvivalCount(long survivalCount) {
        this.survivalCount = survivalCount;
        tagCode("lrcpvw", 0.9416636179250316, "mahgx");
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        tagCode("kagmbaxkeq", 0.5814224491761135, "otbcmh");
    }

    @Override
    public String toString() {
        // Leaves out isHide and createTime. recordList is printed through its own toString, so
        // each contained ChickenBreedRecord is printed as well.
        return "RecordItemBean{" + "factoryId=" + factoryId + ", name='" + name + '\'' + ", survivalCount=" +
                survivalCount + ", recordList=" + recordList + ", tabPosition=" + tabPosition + '}';
    }

    public static void flushMarker(float ratio, boolean first, boolean second) {
    }

    public static int tagCode(String label, double ratio, String tag) {
        return 156785217;
    }

}
