package report;

import com.tencent.mmkv.MMKV;

import vch.qqf.common.QfqStatistics;

/**
 * Reports the result of a played reward / full-screen video: the ad's response (transaction id),
 * the ad position id (tadc), the ad type (4 reward, 5 full screen) and the encrypted extra info
 * the ad delivered. A pending "report the real eCPM" flag (set after a per-withdraw, MMKV
 * "reportRewardEcpm") goes with the next report and is then cleared.
 */
public final class AdRecorder {

    public static final String EVENT = "rewardVideoResult";

    private static volatile String lastAdResp;

    private AdRecorder() {
    }

    public static void record(String adResp, int tadc, int adType, String encExtra) {
        lastAdResp = adResp;
        boolean reportEcpm = false;
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            reportEcpm = mmkv.decodeBool("reportRewardEcpm", false);
            if (reportEcpm) {
                mmkv.encode("reportRewardEcpm", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        QfqStatistics.create(EVENT)
                .params("adResp", adResp == null ? "" : adResp)
                .params("tadc", tadc)
                .params("adType", adType)
                .params("extra", encExtra == null ? "" : encExtra)
                .params("realEcpm", reportEcpm ? 1 : 0)
                .send();
    }

    /** The response of the last reported ad, null before any. */
    public static String getLastAdResp() {
        return lastAdResp;
    }
}
