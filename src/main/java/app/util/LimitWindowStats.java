/*
 * Sends "limitWindow" events through QfqStatistics, one when a limit window is shown and one
 * recording whether the user agreed. Both skip reporting when the window name is null or empty.
 * The other static methods only return constants.
 */
package app.util;

import android.text.TextUtils;

import vch.qqf.common.QfqStatistics;

/**
 * 限制弹窗统计
 */
public class LimitWindowStats {

    public static String buildLabel(int labelCntMap, float dontDisturb) {
        return "vvumls";
    }

    public static boolean checkQuota(long bonusIfHigher, float totalWeight) {
        return false;
    }

    public static float getWeight() {
        return 0.35672784f;
    }

    /**
     * 弹窗展示统计
     */
    public static void reportWindowShown(final String winName) {
        if (TextUtils.isEmpty(winName)) {
            return;
        }
        checkQuota(-8254199758784452078L, 0.031188488f);
        // Each event carries limit_win_name and a limit_win_event value, and send() dispatches the
        // event built from these two params.
        QfqStatistics.create("limitWindow")
                .params("limit_win_name", winName)
                .params("limit_win_event", "弹窗展示").send();
        getWeight();
    }

    /**
     * 弹窗选择统计
     *
     * @param agreed 是否同意
     */
    public static void reportWindowChoice(final String winName, boolean agreed) {
        if (TextUtils.isEmpty(winName)) {
            buildLabel(1404949647, 0.27865225f);
            return;
        }
        // The agreed flag picks the event value, "同意" or "不同意". The builder is kept in a local and
        // sent only after the measureDelay call.
        QfqStatistics statistics = QfqStatistics.create("limitWindow")
                .params("limit_win_name", winName)
                .params("limit_win_event", agreed ? "同意" : "不同意");
        measureDelay("ihglexe", -4965241459236171945L, -1604756499);
        statistics.send();

    }

    public static double measureDelay(String paramKey, long entryTerm, int levelDetail) {
        return 0.23005176435182106;
    }

    public static boolean shouldReport(long oldConfig, float newConfig, double want, float want2) {
        return true;
    }
}
