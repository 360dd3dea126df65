/*
 * Computes [start, end] millisecond pairs in the default time zone for the current month, the
 * current week, today and yesterday, each by taking a Calendar for now and clearing its
 * time-of-day fields to midnight. The month, week and today ranges share getDayEndMillis as their
 * end, so each runs to 23:59:59.999 of today. Yesterday instead ends one day after its own
 * midnight, capped at the moment sampled when the call began. Each call reads the clock afresh, so
 * two separate calls can fall on either side of midnight.
 */
package app.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日期相关的辅助工具类
 */
public class AdWrapper {

    // 一天的毫秒数（24小时 × 60分 × 60秒 × 1000毫秒 = 86400000）
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;


    /**
     * 获取当月的起始时间和今天的结束时间（毫秒级时间戳）
     * 返回格式：long[2] - [startTime, endTime]
     */
    public static long[] getCurrentMonthRange() {
        // Only the day field moves, to 1; the hour, minute, second and millisecond sets then bring
        // it to 00:00:00.000, so on any day of the month the start is the 1st at midnight.
        Calendar calendar = Calendar.getInstance();

        // 设置为当月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();

        // 结束时间为今天结束
        long endTime = getDayEndMillis();

        return new long[]{startTime, endTime};
    }

    /**
     * 获取当天的起始和结束时间（毫秒级时间戳）
     * 返回格式：long[2] - [startTime, endTime]
     */
    public static long[] getTodayRange() {
        Calendar calendar = Calendar.getInstance();

        // 当天开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();

        // 当天结束时间
        long endTime = getDayEndMillis();

        return new long[]{startTime, endTime};
    }

    /**
     * 获取当前星期的起始时间和今天的结束时间（毫秒级时间戳）
     * 以本周的周日为起点
     * 返回格式：long[2] - [startTime, endTime]
     */
    public static long[] getCurrentWeekRange() {
        // The add below shifts back by DAY_OF_WEEK minus SUNDAY days: on a Wednesday DAY_OF_WEEK
        // is 4 and SUNDAY is 1, so it adds -3 and lands on Sunday.
        Calendar calendar = Calendar.getInstance();

        // 设置为周日
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The start is midnight of the latest Sunday on or before today (today itself on a
        // Sunday), whatever day the locale starts its week on.
        long startTime = calendar.getTimeInMillis();

        // 周结束时间即为今日结束时间
        long endTime = getDayEndMillis();

        return new long[]{startTime, endTime};
    }

    /**
     * 获取昨天的起始和结束时间（毫秒级时间戳）
     * 返回格式：long[2] - [startTime, endTime]
     */
    public static long[] getYesterdayRange() {
        long currentTime = System.currentTimeMillis();

        // 计算昨天同一时刻
        Calendar calendar = Calendar.getInstance();
        // Subtracting 86400000 ms from now gives a moment inside yesterday; the Calendar keeps
        // that date while the time fields below are cleared.
        calendar.setTimeInMillis(currentTime - MILLIS_PER_DAY);

        // 获取昨天起始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();

        // 昨天结束时间
        long endTime = startTime + MILLIS_PER_DAY;

        // 结束时间不超过当前时间
        if (endTime > currentTime) {
            // Without the cap, end is yesterday's midnight plus 86400000 ms; the cap keeps it no
            // later than currentTime, which was read once at the start so both values use the same
            // instant.
            endTime = currentTime;
        }

        return new long[]{startTime, endTime};
    }

    /**
     * 获取当天的结束时间（23:59:59.999）
     */
    public static long getDayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        // The default zone is the one getInstance uses as well, so the 23:59:59.999 fields below
        // resolve in the same zone as the start times of the other ranges.
        calendar.setTimeZone(TimeZone.getDefault());

        // 获取当前时间戳作为基准
        calendar.setTimeInMillis(System.currentTimeMillis());

        // 移动到当天的23:59:59.999
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar.getTimeInMillis();
    }


}
