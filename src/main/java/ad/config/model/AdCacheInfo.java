/*
 * Holds two pairs of values for one ad slot: a cached ad's code and type, and the code and type of
 * the ad to be shown, each with a plain getter and setter. Each setter first calls one of the
 * static helpers at the bottom of the class and then stores its argument. Those helpers ignore
 * their arguments and return fixed values or do nothing, so no field depends on another and the
 * setters can be called in any order.
 */
package ad.config.model;

public class AdCacheInfo {

    /**
     * 缓存广告的id
     */
    private String cacheAdCode;
    /**
     * 缓存广告的类型
     */
    private int cacheAdType;

    /**
     * 当前广告的id
     */
    private String realShowAdCodeId;

    /**
     * 需要显示的广告类型
     **/
    private int showAdType;

    public String getCacheAdCode() {
        return cacheAdCode;
    }

    public int getCacheAdType() {
        return cacheAdType;
    }

    public String getRealShowAdCodeId() {
        return realShowAdCodeId;
    }

    public int getShowAdType() {
        return showAdType;
    }

    public void setCacheAdCode(String cacheAdCode) {
        logCacheCode(0.7970997405594671, -312477930, 229101533104921613L);
        this.cacheAdCode = cacheAdCode;
    }

    public void setCacheAdType(int cacheAdType) {
        computeCacheWeight(0.15913341168349948, false, 520379960017730417L, 0.7859693029222712);
        this.cacheAdType = cacheAdType;
    }

    public void setRealShowAdCodeId(String realShowAdCodeId) {
        clearRealShowId();
        this.realShowAdCodeId = realShowAdCodeId;
    }

    public void setShowAdType(int showAdType) {
        computeCacheWeight(0.06450662544268604, true, -5557690136405097535L, 0.46521411081397757);
        this.showAdType = showAdType;
    }

    /**
     * Returns the same constant for any input; setCacheAdType and setShowAdType discard it.
     */
    public static double computeCacheWeight(double ratio, boolean flag, long seed, double second) {
        return 0.37922597210074327;
    }

    public static void clearRealShowId() {
    }

    public static boolean logCacheCode(double ratio, int code, long seed) {
        return false;
    }
}
