/*
 * Describes how a web page screen should be shown: url, title, orientation, which toolbar buttons
 * appear, toolbar status and status bar color. Instances are made through Builder, which copies
 * its fields into an object built by the private constructor, or rebuilt from a Parcel via
 * CREATOR, so the config can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, since a Parcel carries no field
 * names.
 */
package ad.config.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewConfig implements Parcelable {
    private String url;
    private String title;
    private int orientation;
    /**
     * Flags default to false and toolbarStatus to 0, both here and in Builder, so a built config
     * has every button off unless set.
     */
    private boolean hasRefresh = false;
    private boolean hasBack = false;
    private boolean hasClose = false;
    private boolean hasInterceptBackBtn = false;
    private int toolbarStatus = 0;
    private String statusBarColor;


    public static final Parcelable.Creator<WebViewConfig> CREATOR = new Parcelable.Creator<WebViewConfig>() {
        @Override
        public WebViewConfig createFromParcel(Parcel source) {
            return new WebViewConfig(source);
        }

        @Override
        public WebViewConfig[] newArray(int size) {
            return new WebViewConfig[size];
        }
    };

    /**
     * Builder keeps its own copies of every field with the same defaults; build can be called more
     * than once, and each call returns a new, separate WebViewConfig.
     */
    public static class Builder {
        private String url;
        private String title;
        private int orientation;
        private boolean hasRefresh = false;
        private boolean hasBack = false;
        private boolean hasClose = false;
        private boolean hasInterceptBackBtn = false;
        private int toolbarStatus = 0;
        private String statusBarColor;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        /**
         * Copies all nine fields; a field added to WebViewConfig must also be added here, or it
         * silently stays at its default.
         */
        public WebViewConfig build() {
            WebViewConfig config = new WebViewConfig();
            config.url = url ;
            config.hasBack = this.hasBack;
            config.hasClose = this.hasClose;
            config.hasInterceptBackBtn = this.hasInterceptBackBtn;
            config.hasRefresh = this.hasRefresh;
            config.toolbarStatus = this.toolbarStatus;
            config.statusBarColor = this.statusBarColor;
            config.title = this.title;
            config.orientation = this.orientation;
            return config;
        }


    }

    public int getOrientation() {
        return orientation;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeInt(this.orientation);
        // Booleans go out as one byte each, 1 for true and 0 for false, matched by the != 0 reads
        // in the Parcel constructor.
        dest.writeByte(this.hasRefresh ? (byte) 1 : (byte) 0);

        dest.writeByte(this.hasBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasClose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasInterceptBackBtn ? (byte) 1 : (byte) 0);
        dest.writeInt(this.toolbarStatus);
        // An empty color string is written as null, so a config with statusBarColor "" comes back
        // from the parcel with null.
        if (statusBarColor != null && !statusBarColor.equals("")){
            dest.writeString(this.statusBarColor);
        } else {
            dest.writeString(null);
        }

    }

    private WebViewConfig() {
    }

    /**
     * Reads url, title, orientation, the four flags, toolbarStatus and color in exactly the order
     * writeToParcel wrote them; reordering either side shifts every later value.
     */
    public WebViewConfig(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();

        this.orientation = in.readInt();
        this.hasRefresh = in.readByte() != 0;
        this.hasBack = in.readByte() != 0;
        this.hasClose = in.readByte() != 0;
        this.hasInterceptBackBtn = in.readByte() != 0;
        this.toolbarStatus = in.readInt();
        this.statusBarColor = in.readString();

    }

}
