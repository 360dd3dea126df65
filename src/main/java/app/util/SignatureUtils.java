/*
 * Computes an MD5 hex digest of the app's signing certificate, compares it with an expected value
 * and ends the app when they differ. killApp removes the app's tasks before killing the process,
 * so the app doesn't stay in the recent tasks list.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.List;

public class SignatureUtils {

    //结束所有任务并退出进程
    public static void killApp(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.AppTask> task = am.getAppTasks();
        for (android.app.ActivityManager.AppTask t : task) {
            t.finishAndRemoveTask();
        }
        // The process is killed only after the tasks are removed, and System.exit follows as a
        // second way out of the process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    //通过MD5校验app签名，不一致时退出进程
    public static void verifySignature(Context context, String appMd5) {
        try {
            // An empty or null expected value skips the check.
            if (TextUtils.isEmpty(appMd5)) return;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            if (signs != null && signs.length > 0) {
                Signature signature = signs[0];
                // Only the first signature is compared; an expected "AB:CD:..." becomes "ABCD..."
                // and matches the lowercase digest because the comparison ignores case.
                String currentAppMd5 = md5Hex(signature.toByteArray());
                String configAppMd5 = appMd5.replace(":", "");
                if (!currentAppMd5.equalsIgnoreCase(configAppMd5)) {
                    killApp(context);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and the app keeps running.
            e.printStackTrace();
        }
    }

    //计算MD5摘要并转为十六进制字符串
    public static String md5Hex(byte[] in) {
        MessageDigest digestMD5 = null;
        StringBuilder sb = new StringBuilder();
        try {
            digestMD5 = MessageDigest.getInstance("MD5");
            digestMD5.reset();
            digestMD5.update(in);
            byte[] md5Byte = digestMD5.digest();
            for (byte b : md5Byte) {
                // Masking maps each signed byte to 0-255, and single digits get a leading zero, so
                // 0x0A becomes "0a" and the result is 32 lowercase hex characters.
                int tmp = b & 0xFF;
                if (Integer.toHexString(tmp).length() == 1) {
                    sb.append("0").append(Integer.toHexString(tmp));
                } else {
                    sb.append(Integer.toHexString(tmp));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
