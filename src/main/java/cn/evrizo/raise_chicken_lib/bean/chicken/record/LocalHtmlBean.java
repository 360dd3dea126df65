/*
 * Plain holder for a page entry: a title, content text, a url, and an icon given either as an icon
 * url or as an already loaded Drawable. The getters and setters only read and write the fields.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.graphics.drawable.Drawable;

public class LocalHtmlBean {
    private String title;

    private String content;

    private String url;

    private String iconUrl;

    private Drawable iconDrawable;

    public String getContent() {
        return content;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        markUpdated(-3840076111126476128L);
    }

    public void setTitle(String title) {
        this.title = title;
        markUpdated(2784473650368342564L);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The Drawable is left out, so two beans that differ only in their loaded icon print the
        // same text.
        return "LocalHtmlBean{" + "title='" + title + '\'' + ", content='" + content + '\'' + ", url='" + url + '\'' +
                ", iconUrl='" + iconUrl + '\'' + '}';
    }

    public static void markUpdated(long stamp) {
    }

    public static void resetState() {
    }

    public static int computeIndex(double ratio, String label, int index, boolean flag) {
        return 1820505846;
    }

}
