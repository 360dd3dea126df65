package download;

/**
 * An app the backend asks to have installed: its name, its package and where its APK is.
 */
public class AdManager {
    public String appName;
    public String packageName;
    public String filePath;
}
