/*
 * Keeps one process-wide holder of the application context and formats second counts as two-digit
 * minutes and seconds.
 */
package app.util;

import android.content.Context;

public class AppContext {

    private static AppContext instance;

    private Context appContext;

    private AppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static AppContext getInstance(Context context) {
        // Only the first caller's context is used, and its application context is kept so no
        // activity is held; later arguments are ignored.
        if (instance == null) {
            instance = new AppContext(context);
        }
        return instance;
    }

    /**
     * 将int型的秒转换为格式是00:00的
     * 超过一小时时只显示该小时内的分和秒
     *
     * @param time 秒数
     * @return 格式为00:00的字符串
     */
    public String formatTime(int time) {
        int m = 0;
        int s = 0;
        // Trace: 3725 gives t=125, then m=2 and s=5, so "02:05"; 3600 takes the first branch and
        // gives "60:00".
        int t = time % 3600;
        if (time <= 3600) {
            m = time / 60;
            s = time % 60;
        } else {
            s = t;
            if (t >= 60) {
                m = t / 60;
                // 设置秒钟
                s = t % 60;
            }
        }
        return (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
    }

}
