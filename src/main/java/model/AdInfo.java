package model;

import com.google.gson.Gson;

/**
 * An ad a page script asks for at a place on the page: its kind ("banner" or "feed"), ad code,
 * position and size in pixels, and whether it is to be taken away instead of shown. The host
 * sends it back with the real size through {@code loadAdvertViewInPosOnBack(json)}.
 */
public class AdInfo {
    private static final Gson GSON = new Gson();

    public String id;
    public String adType;
    public String adCode;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean disabled;

    public static AdInfo fromJson(String json) {
        return GSON.fromJson(json, AdInfo.class);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
