/*
 * Serializable holder for the index page's state: a double weight, an award flag with its award
 * weight, a feed count and the list of mission rows. Each setter assigns its field and then calls
 * a static helper that returns a fixed value and changes no field. Reading a getter back therefore
 * gives the last value set, and setters can be called in any order.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;
import java.util.List;

public class IndexData implements Serializable {
    private double weight;
    private boolean isaward;
    private int awardweight;
    private int feed;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * the getter; it is null until set.
     */
    private List<IndexMissionData> indexMissionDataList;

    public double getWeight() {
        return weight;
    }

    public static String describeWeight(double value) {
        return "qhra";
    }

    public void setWeight(double weight) {
        this.weight = weight;
        describeWeightChange(0.27321425582528003);
    }

    public boolean isIsaward() {
        return isaward;
    }

    public static String describeWeightChange(double value) {
        return "rfcarrkrkf";
    }

    public void setIsaward(boolean isaward) {
        this.isaward = isaward;
        describeWeightChange(0.36707686096199);
    }

    public int getAwardweight() {
        return awardweight;
    }

    public void setAwardweight(int awardweight) {
        this.awardweight = awardweight;
    }

    public int getFeed() {
        return feed;
    }

    public static float notifyChanged() {
        return 0.33624458F;
    }

    public void setFeed(int feed) {
        this.feed = feed;
        notifyChanged();
    }

    public List<IndexMissionData> getIndexMissionDataList() {
        return indexMissionDataList;
    }

    public void setIndexMissionDataList(List<IndexMissionData> indexMissionDataList) {
        this.indexMissionDataList = indexMissionDataList;
        notifyChanged();
    }

    /**
     * A null list prints as "null"; otherwise the list's own toString prints each mission row
     * through IndexMissionData.toString.
     */
    @Override
    public String toString() {
        return "IndexData{" +
                "weight=" + weight +
                ", isaward=" + isaward +
                ", awardweight=" + awardweight +
                ", feed=" + feed +
                ", indexMissionDataList=" + indexMissionDataList +
                '}';
    }
}
