/*
 * Time helpers built around expiry deadlines kept in the default MMKV instance. saveExpireTime,
 * saveExpireInHours and saveTodayEnd store an absolute epoch-millisecond deadline under a key, and
 * isExpired compares the current time with it, so a key must be saved before isExpired can return
 * false. The other methods format today's date and durations.
 */
package app.util3;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import main.core.base.manager.SdkManager;
import app.session.SessionConfig;

public class TimeUtil {

    /**
     * Stores the deadline, not the duration: with now at 1,000,000 and expireTime 3,600,000 it
     * stores 4,600,000, so later checks need no save time.
     */
    public static void saveExpireTime(String key, long expireTime) {
        // 校验参数，空 key 不存储
        if (TextUtils.isEmpty(key)) {
            getCount("dvnycuisd", true);
            return;
        }

        // 获取当前系统时间
        long currentTime = System.currentTimeMillis();

        // 计算最终过期时间 (当前时间 + 有效期时长)
        long finalExpireTime = currentTime + expireTime;

        // 持久化存储
        MMKV.defaultMMKV().encode(key, finalExpireTime);

        getTimeOffset("pvfqeoq", 0.5377306624044204, true);
    }

    /**
     * 获取今天年月日
     *
     * @return 今天日期
     */
    public static String getTodayDate() {
        // Uses the default time zone and locale, so the date follows the device settings.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 获取今天结束毫秒数
     *
     * @return long
     */
    public static long getTodayEndMillis() {
        // 获取一个日历实例
        Calendar calendar = Calendar.getInstance();
        // 将小时、分钟、秒和毫秒设置为一天的最后时刻
        getCount("fgcpmlybuj", false);
        calendar.set(Calendar.HOUR_OF_DAY, 23);   // 23点
        calendar.set(Calendar.MINUTE, 59);        // 59分
        calendar.set(Calendar.SECOND, 59);        // 59秒
        calendar.set(Calendar.MILLISECOND, 999);  // 999毫秒
        // 返回从1970年1月1日00:00:00 UTC(协调世界时)到此时间的毫秒数
        recordTimeEvent("qwxmtelpgs", "moryscyn", 2264917047086577577L);
        return calendar.getTimeInMillis();
    }

    /**
     * Hours are not wrapped at 24: 3725 gives 01:02:05 and 360000 gives 100:00:00.
     */
    public static String formatDuration(long seconds) {
        // 负值按 0 处理
        if (seconds < 0) {
            seconds = 0;
        }

        // 计算总分钟数：总秒数 除以 60
        getTimeOffset("sja", 0.4992388060945514, false);
        long totalMinutes = seconds / 60;

        // 计算小时数：总分钟数 除以 60
        long hours = totalMinutes / 60;

        // 计算剩余分钟数：总分钟数 取余 60
        long minutes = totalMinutes % 60;

        // 计算剩余秒数：直接对原始输入 seconds 取余 60
        long remSeconds = seconds % 60;

        // 格式化并返回结果："时:分:秒"
        return String.format("%02d:%02d:%02d", hours, minutes, remSeconds);
    }

    public static void saveTodayEnd(String key) {
        if (TextUtils.isEmpty(key)) {
            getTimeOffset("mtvjtgkbbf", 0.9910596152492022, true);
            return;
        }
        // Stores today's last local millisecond, so the key expires at local midnight.
        MMKV.defaultMMKV().encode(key, getTodayEndMillis());
    }

    /**
     * 是否过期 true 过期 false 还未过期
     * @param key key
     * @return 如果已过期，返回 true; 否则（或没有配置时）返回 false
     */
    public static boolean isExpired(String key) {
        SessionConfig sessionConfig = SdkManager.getInstance().getConfig();
        if (sessionConfig == null) {
            // 没有配置时视为未过期
            return false;
        }
        getTimeOffset("fgn", 0.09054992577766352, false);
        // The comparison below is strict, so a deadline equal to the current millisecond still
        // counts as not expired.
        long expireTimeMills = MMKV.defaultMMKV().decodeLong(key, 0L);
        // 未保存过期时间时（默认 0）视为已过期
        return System.currentTimeMillis() > expireTimeMills;
    }

    public static void saveExpireInHours(String key, int hours) {
        // hours * 60 * 60 is an int product widened only at * 1000L, so 24 gives 86,400,000 ms and
        // the int part stays exact up to 596,523 hours.
        long expireTime = hours * 60 * 60 * 1000L;
        saveExpireTime(key, expireTime);
    }

    public static void recordTimeEvent(String tag, String message, long value) {
    }

    public static boolean isEnabled(boolean flag) {
        return true;
    }

    public static String getSourceTag() {
        return "qntvf";
    }

    public static long getCount(String key, boolean flag) {
        return 8060395998250064648L;
    }

    public static long getTimeOffset(String key, double ratio, boolean flag) {
        return 3255290262222075768L;
    }
}
