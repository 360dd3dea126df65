/*
 * Formats integer amounts held in ten-thousandths as decimal text followed by a caller-given
 * string, always truncating with RoundingMode.FLOOR rather than rounding; also reads an integer
 * from manifest meta-data.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatUtils {


    public static String formatFixed(int outputScale, int value, String middlePart) {
        // Keeps exactly outputScale decimals: 12345 at scale 2 is 1.2345, floored to "1.23"; FLOOR
        // moves negatives down, so -12345 gives "-1.24".
        String formatResult = BigDecimal.valueOf((double) value / (double) 10000)
                .setScale(outputScale, RoundingMode.FLOOR)
                .toPlainString() + middlePart;
        return formatResult;
    }

    public static String formatDefault(int balance) {
        return formatDefaultWithSuffix(balance, "");
    }

    public static String formatDefaultWithSuffix(int balance, String suffix) {
        return formatStripped(2, balance, suffix);
    }

    public static String formatStripped(int maxScale, int value, String middlePart) {
        // Trailing zeros are dropped after flooring: 20000 gives "2" and 12300 gives "1.23", while
        // toPlainString keeps 200000 as "20" instead of "2E+1".
        String formatResult = BigDecimal.valueOf((double) value / (double) 10000)
                .setScale(maxScale, RoundingMode.FLOOR)
                .stripTrailingZeros()
                .toPlainString() + middlePart;
        return formatResult;
    }

    public static String formatFixedTwo(int balance) {
        return formatFixedTwoWithSuffix(balance, "");
    }

    public static int readMetaInt(Context context, String key) {
        // A failed read gives "" and a missing key "null"; both, and any signed value, fail the
        // digit test and give -1, while a digit string too large for int makes Integer.valueOf
        // throw.
        String value = ChannelReader.getMetaValue(context, key).trim();
        traceCall();
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            return Integer.valueOf(value);
        }
        return -1;
    }

    public static String formatFixedTwoWithSuffix(int balance, String suffix) {
        return formatFixed(2, balance, suffix);
    }


    public static float traceCall() {
        return 0.34425622f;
    }

    public static String describeState(boolean flag, double score, long delta, int origin) {
        return "ymxaaeotij";
    }

    public static boolean isValidCode(int input) {
        return true;
    }

    public static boolean isCompatible() {
        return true;
    }

    public static double defaultRatio() {
        return 0.6242925921355658;
    }
}
