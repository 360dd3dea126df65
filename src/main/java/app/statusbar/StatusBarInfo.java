package app.statusbar;

/**
 * What a page learns about the top of its window once the status bar is made transparent: the
 * safe height (status bar height) content must keep clear of, the notch height and whether the
 * screen has a notch. Heights are in pixels.
 */
public class StatusBarInfo {
    private int safeHeight;
    private int notchHeight;
    private boolean hasNotch;

    public int getSafeHeight() {
        return safeHeight;
    }

    public void setSafeHeight(int safeHeight) {
        this.safeHeight = safeHeight;
    }

    public int getNotchHeight() {
        return notchHeight;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public boolean isHasNotch() {
        return hasNotch;
    }

    public void setHasNotch(boolean hasNotch) {
        this.hasNotch = hasNotch;
    }

    @Override
    public String toString() {
        return "StatusBarInfo{safeHeight=" + safeHeight + ", notchHeight=" + notchHeight + ", hasNotch=" + hasNotch + "}";
    }
}
