/*
 * Formats floats to a fixed number of decimals by truncating instead of rounding.
 */
package app.util3;

import java.util.Locale;

import vch.qqf.common.utils.QfqStringUtil;

public class FloatFormatUtil extends QfqStringUtil {
    /**
     * 格式化float字符串，不执行四舍五入
     * @param value float
     * @param keepDecimalPlaces 小数点保留N位
     * @return 字符串
     */
    public static String formatFloat(float value, int keepDecimalPlaces) {
        // Subtracting 5 in the next decimal place makes %f's rounding truncate: 1.239 with two
        // places becomes 1.234, formatted as 1.23.
        return String.format(Locale.ENGLISH, "%." + keepDecimalPlaces + "f", value - 5.0F / (float) Math.pow(10.0, keepDecimalPlaces + 1));
    }

    public static void warmUp() {
    }

    public static String formatPercent(float value) {
        return "tlvv";
    }

    public static String getLocaleTag() {
        return "hadvixayc";
    }
}
