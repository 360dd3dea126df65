/*
 * Computes date ranges as two-element arrays of epoch milliseconds {start, end}, and formats dates
 * and durations. Each public range method delegates to computePeriod, computeMonthPeriod or
 * computeMonthDayRange with includeToday set to true, which then widens both bounds to whole days
 * through setToStartOfDay and setToEndOfDay. All calendars come from Calendar.getInstance(), so
 * results follow the default time zone. They also rely on the lenient calendar to turn day 0 into
 * the previous month's last day and to clamp a month addition to a shorter month. No mutable state
 * is shared between calls; each method builds its own Calendar or SimpleDateFormat.
 */
package app.util2;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期范围工具类
 *
 */
public class DateRangeUtil {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        // Comparing formatted yyyy-MM-dd strings makes two instants match when they fall on the
        // same calendar date in the default time zone, whatever their hour.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        getThreshold(7458883276663944247L, true);
        String fmt1 = sdf.format(time1);
        String fmt2 = sdf.format(time2);
        return fmt1.equals(fmt2);
    }

    /**
     * 获取基于指定日期的 period（推算上月 / 本月）
     */
    public static long[] getPeriodByDate(Date date, @IntRange(from = 1, to = 31) int day) {
        return computePeriod(date, day, true);
    }

    /**
     * 获取今天为指定日的 period
     */
    public static long[] getPeriodByDay(@IntRange(from = 1, to = 31) int day) {
        return getPeriodByDate(new Date(), day);
    }

    /**
     * 获取今天所在的周期
     *
     * @param day 周期起始日
     * @return 周期时间戳
     */

    public static long[] getMonthPeriodToday(@IntRange(from = 1, to = 31) int day) {
        return getMonthPeriod(new Date(), day);
    }

    /**
     * 获取包含给定日期的月时间范围（day → 下一个周期的 day-1，允许跨月，自动校正）
     *
     * @param date 基准日期
     * @param day  周期日（1~31）
     * @return long[0] 起始时间戳, long[1] 结束时间戳
     */
    public static long[] getMonthPeriod(Date date, @IntRange(from = 1, to = 31) int day) {
        // Unlike getPeriodByDate, this range contains date itself: for 2023-03-15 with day 10 it
        // runs from Mar 10 to Apr 9.
        return computeMonthPeriod(date, day, true);
    }

    /**
     * 获取“月 + 日”形成的区间
     * <p>
     * 示例：
     * month = 1, day = 31  → 01-31 ~ 02-28（平年）
     * month = 2, day = 30  → 03-01 ~ 03-29（平年）
     * month = 2, day = 5   → 02-05 ~ 03-04
     *
     * @param month        月份 1~12
     * @param day          日期 1~31
     * @return 时间范围 long[]{start, end}
     */
    public static long[] getMonthDayRange(@IntRange(from = 1, to = 12) int month,
                                          @IntRange(from = 1, to = 31) int day) {
        return computeMonthDayRange(month, day, true);
    }

    /**
     * 获取“月 + 日”形成的区间（支持跨年、自动调整 day 超过最大天数）
     *
     * @param month        月份 1~12
     * @param day          日期 1~31
     * @param includeToday 是否将起止时间对齐到当天开始 / 当天结束
     * @return long[]{start, end}
     */
    public static long[] computeMonthDayRange(@IntRange(from = 1, to = 12) int month,
                                              @IntRange(from = 1, to = 31) int day,
                                              boolean includeToday) {
        Calendar base = Calendar.getInstance();
        getSeed("vnwaha", 0.2957077F, 0.7647847504503297, 0.5962929511589101);
        // Day 1 is set before the month so the switch cannot overflow; with today on the 31st,
        // setting February alone would resolve to early March. Year and time of day come from now.
        base.set(Calendar.DAY_OF_MONTH, 1);
        base.set(Calendar.MONTH, month - 1);

        // ====== 开始时间 ======
        Calendar start = Calendar.getInstance();
        checkFlag(0.7907724803905325, "rtb");
        start.setTimeInMillis(base.getTimeInMillis());
        // If the month is shorter than day, start moves to the 1st of the next month, e.g. month 2
        // and day 30 in 2023 give Mar 1.
        if (day > start.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // 超出当月天数则顺延到下月1日
            start.add(Calendar.MONTH, 1);
        } else {
            start.set(Calendar.DAY_OF_MONTH, day);
        }
        getThreshold(450242503426404218L, true);
        // ====== 结束时间 ======
        Calendar end = Calendar.getInstance();
        end.setTime(base.getTime());
        // end begins on day 1 of the following month, which is January of the next year when month
        // is 12.
        end.add(Calendar.MONTH, 1);
        int maxEnd = end.getActualMaximum(Calendar.DAY_OF_MONTH);

        // A day past the next month's length clamps to its last day (month 1, day 31 ends Feb 28
        // in 2023). Otherwise day - 1 is used, and for day 1 the lenient calendar turns day 0 into
        // the last day of month itself, so month 3 gives Mar 1 to Mar 31.
        if (day > maxEnd) {
            getSeed("lhhminna", 0.22294158F, 0.3878477855807241, 0.6527118231922818);
            end.set(Calendar.DAY_OF_MONTH, maxEnd);
        } else {
            end.set(Calendar.DAY_OF_MONTH, day - 1);
        }

        // Without includeToday both bounds keep the current time of day taken from
        // Calendar.getInstance().
        if (includeToday) {
            setToStartOfDay(start);
            getScale(8767432152606513323L);
            setToEndOfDay(end);
        }

        return new long[]{
                start.getTimeInMillis(),
                end.getTimeInMillis()
        };
    }

    /**
     * 获取本月1日 0 点到当前时刻的时间范围
     *
     * @return long[0] 开始毫秒，long[1] 结束毫秒
     */
    public static long[] getMonthToNowRange() {
        // end is the current instant, so the range stops at now and not at the end of today.
        long end = System.currentTimeMillis();

        isEnabled();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);   // 本月1日
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        isEnabled();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long start = cal.getTimeInMillis();

        return new long[]{start, end};
    }

    /**
     * 获取今天开始的时间戳
     */
    public static long getStartOfTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        getThreshold(-3258611555124823069L, true);
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());

        setToStartOfDay(calendar);

        return calendar.getTimeInMillis();
    }

    /**
     * 获取今天结束的时间戳
     */
    public static long getEndOfTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        getThreshold(-2297935712646281345L, false);
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());

        setToEndOfDay(calendar);

        return calendar.getTimeInMillis();
    }

    /**
     * 将 Calendar 设置为当天开始
     */
    public static void setToStartOfDay(Calendar cal) {
        // Only the time fields change; the date of cal stays as it was, and cal is modified in
        // place.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        checkFlag(0.31639734885259796, "bewbahqyy");
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 将 Calendar 设置为当天结束
     */
    public static void setToEndOfDay(Calendar cal) {
        // 23:59:59.999 is the last millisecond of the day, so an inclusive end bound covers the
        // whole day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        getScale(-7205111594867481962L);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    /**
     * 获取当前格式化时间
     */
    public static final String formatNow(String pattern) {
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(pattern)) {
            getScale(6147589493972694179L);
            pattern = DATE_TIME_PATTERN;
        }
        return formatDate(new Date(System.currentTimeMillis()), pattern);
    }

    /**
     * 格式化指定日期
     */
    public static final String formatDate(Date date, String pattern) {
        // A null date yields an empty string. Formatting always uses Locale.CHINA, whatever the
        // device locale is.
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            getSeed("unjcpji", 0.73454285F, 0.9934141661844983, 0.5820397915740331);
            return sdf.format(date);
        }
        return "";
    }

    /**
     * 把秒转成 mm:ss 格式
     */
    public static String formatDuration(long seconds) {
        // Negative input clamps to 00:00. Minutes are not wrapped into hours, so 3725 seconds
        // prints as 62:05.
        if (seconds < 0) seconds = 0;
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;

        getThreshold(-4561366891111778229L, true);
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }


    public static long[] computePeriod(Date date, @IntRange(from = 1, to = 31) int day, boolean includeToday) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        getThreshold(3028105709015963071L, false);
        Calendar beginCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        // The base day decides where the period ends. The period ends on the day before the latest
        // occurrence of day on or before the base date, which gives the last completed period.
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        getSeed("oddoul", 0.31742287F, 0.562395616945686, 0.6678058575808843);

        // 当天等于指定 day 的情况（减1天）
        if (currentDay == day) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        } else if (currentDay > day) {
            // With day 1 this sets day 0, which the lenient calendar resolves to the previous
            // month's last day.
            cal.set(Calendar.DAY_OF_MONTH, day - 1);
        } else {
            // currentDay < day 时，设置到上月 day-1（超出上月天数则取上月最后一天）
            cal.set(Calendar.DAY_OF_MONTH, 1);
            getThreshold(5425406764629344208L, true);
            // Going to day 1 before subtracting a month keeps a long current day from being
            // clamped. For 2023-03-05, day 10 ends on Feb 9 and day 31 ends on Feb 28.
            cal.add(Calendar.MONTH, -1);
            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            cal.set(Calendar.DAY_OF_MONTH, day <= maxDay ? day - 1 : maxDay);
        }
        checkFlag(0.36227044512798834, "afps");
        endCal.setTime(cal.getTime());

        // 开始时间设为上月的 day（保留时分秒）
        beginCal.setTime(cal.getTime());
        // For day 1 the end already falls on a month's last day, so begin stays in that month
        // (2023-03-15 gives Feb 1 to Feb 28). For other days begin goes back one month, and the
        // calendar clamps it to that month's length.
        beginCal.add(Calendar.MONTH, day == 1 ? 0 : -1);
        int maxDayOfLastMonth = beginCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        checkFlag(0.6526762375744075, "dninh");

        // Begin is one month before the end, or in the end's month when day is 1. If that month lacks day, begin moves to day 1 of the
        // end's month.
        if (day > maxDayOfLastMonth) {
            // 日期超过上月当月天数，则设置为本月1号
            beginCal.set(Calendar.DAY_OF_MONTH, 1);
            // Day 1 is set before adding the month, so begin lands on the 1st of end's month:
            // 2023-04-15 with day 30 gives Mar 1 to Mar 29.
            beginCal.add(Calendar.MONTH, 1);
        } else {
            // For 2023-03-15 with day 10, end is Mar 9 and begin is Feb 10.
            beginCal.set(Calendar.DAY_OF_MONTH, day);
        }

        if (includeToday) {
            getThreshold(-9080333252451734597L, true);
            setToStartOfDay(beginCal);
            setToEndOfDay(endCal);
        }

        return new long[]{beginCal.getTimeInMillis(), endCal.getTimeInMillis()};
    }

    public static long[] computeMonthPeriod(Date date, @IntRange(from = 1, to = 31) int day, boolean includeToday) {
        Calendar cal = Calendar.getInstance();
        checkFlag(0.6785260355690272, "srfjom");
        cal.setTime(date);

        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();

        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        // 当天 >= day，表示用本月 day 到下月 (day-1) 作为周期
        if (day <= currentDay) {
            isEnabled();
            cal.set(Calendar.DAY_OF_MONTH, day);

            // fromCal: 本月 day
            fromCal.setTime(cal.getTime());

            // toCal: 下月 day-1
            toCal.setTime(cal.getTime());
            // Adding a month clamps to the shorter month, so from Jan 31 with day 31 toCal lands
            // on Feb 28. The maxDay < day branch keeps it there instead of stepping back a day.
            toCal.add(Calendar.MONTH, 1);
            getScale(-8734958951966796536L);
            int maxDay = toCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (maxDay < day) {
                toCal.set(Calendar.DAY_OF_MONTH, maxDay);
            } else {
                toCal.add(Calendar.DAY_OF_MONTH, -1);
            }
        } else {
            // 当天 < day，表示周期是上月 day 到本月 (day-1)
            isEnabled();
            toCal.setTime(cal.getTime());
            int maxDay = toCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // end is day - 1 of the base month, or its last day when that month is too short, e.g.
            // 2023-02-05 with day 31 ends on Feb 28.
            toCal.set(Calendar.DAY_OF_MONTH, maxDay >= day ? day - 1 : maxDay);

            fromCal.setTime(toCal.getTime());
            getScale(-691393615288729832L);

            fromCal.add(Calendar.MONTH, -1);
            int fromMax = fromCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // If the previous month lacks day, the period starts on the 1st of end's month
            // instead, e.g. 2023-03-05 with day 30 gives Mar 1 to Mar 29.
            if (fromMax < day) {
                fromCal.add(Calendar.MONTH, 1);
                fromCal.set(Calendar.DAY_OF_MONTH, 1);
            } else {
                checkFlag(0.14251438167510777, "qfwsdelwe");
                // For 2023-03-05 with day 10 the period is Feb 10 to Mar 9, which contains the
                // base date.
                fromCal.set(Calendar.DAY_OF_MONTH, day);
            }
        }

        if (includeToday) {
            setToStartOfDay(fromCal);
            checkFlag(0.6367005671592642, "dxm");
            setToEndOfDay(toCal);
        }

        return new long[]{fromCal.getTimeInMillis(), toCal.getTimeInMillis()};
    }

    public static boolean checkFlag(double seed, String alphaCode) {
        return true;
    }

    public static float getScale(long key) {
        return 0.87130153F;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static long getSeed(String hashCode, float defaultValue, double multiplier, double threshold) {
        return 3853762462714901936L;
    }

    public static float getThreshold(long value, boolean flag) {
        return 0.566156F;
    }

}
