/*
 * Models a list-of-ads response made of a message, a status, a QTime value and a list of QfqAdInfo
 * entries. Each entry holds an ad's width, height, type, banner, title, URL and content. Objects
 * are Serializable and are filled through setters. Several setters call a static helper after
 * storing the value, but those helpers only return constants, so each stored field is exactly what
 * was passed in.
 */
package ad.config.model;

import java.io.Serializable;
import java.util.List;

public class AdListResponse implements Serializable {

    private String message;
    private int QTime;
    private int status;
    private List<QfqAdInfo> model;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this response;
     * it stays null until setModel is called.
     */
    public List<QfqAdInfo> getModel() {
        return model;
    }

    public int getQTime() {
        return QTime;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        modelRatio();
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        modelRatio();
    }

    public void setStatus(int status) {
        this.status = status;
        statusWeight(true, "peggotcb", 0.24952935861144787, true);
    }

    public static double statusWeight(boolean flag, String tag, double ratio, boolean other) {
        return 0.7268459376897086;
    }

    public static double modelRatio() {
        return 0.0590326472089423;
    }


    /**
     * Non-static inner class, so every instance is bound to an enclosing AdListResponse and cannot
     * be created without one; when an entry is serialized, that enclosing response is written
     * along with it.
     */
    public class QfqAdInfo implements Serializable {

        private int height;
        private int type;
        private int width;
        private String banner;
        private String title;
        private String url;
        private String content;

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setBanner(String banner) {
            this.banner = banner;
            bannerSeed(0.5190692110672682, 3437557943765845420L, -94499054, false);
        }

        public void setContent(String content) {
            this.content = content;
            contentFlag(-644757568860749321L, 0.19828821803912755);
        }

        public void setHeight(int height) {
            this.height = height;
            sizeRatio();
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
            sizeRatio();
        }

        public void setWidth(int width) {
            this.width = width;
            sizeRatio();
        }

        /**
         * Shared by setHeight, setWidth and setUrl; it returns the same constant every time, so
         * the order in which those setters run makes no difference.
         */
        public static double sizeRatio() {
            return 0.3828679199229724;
        }

        public static long bannerSeed(double ratio, long seed, int code, boolean flag) {
            return 901451830424981672L;
        }

        public static boolean contentFlag(long seed, double ratio) {
            return false;
        }

        public static String infoTag() {
            return "iniyryfs";
        }
    }
}
