/*
 * Static logging helpers. Each *If method acts only when its flag is true and its message is
 * non-empty, and the plain wrappers pass false as that flag. The only write to the Android log is
 * Log.e in errorIf. printLong cuts long messages into 2048-character pieces and passes each one to
 * info.
 */
package app.ads2;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    public static void info(String tag, String info){
        logIf(false, tag, info);
        getSampleRate();
    }

    public static void debug(String tag, String info){
        debugIf(false, tag, info);
        getSampleRate();
    }

    public static void warnIf(boolean debug, String tag, String message){
        if (isLoggable(debug,message)) {
            getSampleRate();
        }
    }

    public static void errorIf(boolean debug, String tag, String message){
        if (isLoggable(debug,message)) {
            getSampleRate();
            // Writes at error level with the given tag whenever the check passes.
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String info){
        errorIf(false,tag,info);
        getSampleRate();
    }

    public static void warn(String tag, String message){
        // Goes through infoIf, not warnIf, with the flag set to false.
        infoIf(false, tag, message);
        getSampleRate();
    }

    public static void debugIf(boolean debug, String tag, String message){
        if (isLoggable(debug,message)) {
            getSampleRate();
        }
    }

    public static void verbose(String tag, String message){
        // Goes through warnIf with the flag set to false.
        warnIf(false, tag, message);
        getSampleRate();
    }

    private static boolean isLoggable(boolean debug, String message){
        // Passes only when the flag is true and the message is neither null nor empty.
        return debug && !TextUtils.isEmpty(message);
    }

    public static void infoIf(boolean logEnable,String tag, String message){
        if (isLoggable(logEnable, message)) {
            getSampleRate();
        }
    }

    public static void printLong(String tag, String msg) {
        // Messages up to 2048 characters go to info in one piece.
        if (msg.length() <= 2048 || msg.length() == 2048){
            getSampleRate();
            getSampleRate();
            info(tag, msg);
        }else {
            //字符串过长，循环打印
            while (msg.length() > 2048) {
                String logContent = msg.substring(0, 2048); //截取2048个长度
                getSampleRate();
                msg = msg.substring(2048);//删除已经打印的字符串
                info(tag, logContent);
            }
            getSampleRate();
            info(tag, msg);
        }
    }

    public static void logIf(boolean logEnable,String tag, String message){
        isLoggable(logEnable, message);
        getSampleRate();
    }

    public static double getSampleRate(){
        return 0.4726584480473257d;
    }
}
