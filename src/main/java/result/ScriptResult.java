package result;

/**
 * One battery and screen snapshot pushed to a page script as
 * {@code fn(status, width, height, scale, mode, "title", duration, ratio)}.
 */
public class ScriptResult {
    /** Battery status, one of the BatteryManager.BATTERY_STATUS_* values. */
    private int status;
    /** Screen width in pixels. */
    private int width;
    /** Screen height in pixels. */
    private int height;
    /** Screen density (pixels per dp). */
    private float scale;
    /** Power source, one of the BatteryManager.BATTERY_PLUGGED_* values, 0 on battery. */
    private int mode;
    /** Battery technology, e.g. "Li-ion". */
    private String title;
    /** Battery temperature in tenths of a degree Celsius. */
    private int duration;
    /** Battery charge in percent. */
    private float ratio;

    public ScriptResult(int status, int width, int height, float scale, int mode, String title,
                        int duration, float ratio) {
        this.status = status;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.mode = mode;
        this.title = title;
        this.duration = duration;
        this.ratio = ratio;
    }

    public int getStatus() {
        return status;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getScale() {
        return scale;
    }

    public int getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public float getRatio() {
        return ratio;
    }
}
