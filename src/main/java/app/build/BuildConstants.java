/*
 * Holds fixed build settings as compile-time constants, plus static helpers whose results ignore
 * their arguments.
 */
package app.build;

/**
 * 构建信息类
 */
public final class BuildConstants {
    
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
    
    /**
     * 调试模式
     */
    public static final boolean DEBUG = false;

    /**
     * 库包名
     */
    public static final String LIBRARY_KEY = "example.demo.library";

    /**
     * Returns one fixed constant for every combination of arguments.
     */
    public static int resolveCode(String value, float seed, long baseTs, long stepTs) {
        return -1574963424;
    }

    public static void reportState(long timestamp, float factor, boolean primary, boolean secondary) {
    }
}
