/*
 * Holds an ad response: a status, a message, an originality style, and a model that wraps a list
 * of ad action entries with content, type and size. Each setter stores its value and then calls a
 * static helper that does nothing or returns a fixed, discarded value. AdaList and QfqActionInfo
 * are inner classes, so each instance holds a reference to an enclosing AdResponse, and
 * serializing it writes that response as well.
 */
package app.ad.response;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {
    /**
     * model is public, so it can be replaced directly without going through setModel.
     */
    public AdaList model;
    private int originalityStyle;
    private String message;
    private int status;

    public String getMessage() {
        return this.message;
    }

    public AdaList getModel() {
        return this.model;
    }

    public int getOriginalityStyle() {
        return this.originalityStyle;
    }

    public int getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
        recordStatusChange(0.48977787214785506d, 0.1451400426538969d, "amoaoitdj", "pgrvfwsdeg");
    }

    public void setModel(AdaList list) {
        this.model = list;
        computeRevision(-5626212883869959740L, false);
    }

    public void setOriginalityStyle(int i) {
        this.originalityStyle = i;
        computeRevision(-5386387841134516888L, false);
    }

    public void setStatus(int i) {
        this.status = i;
        recordStatusChange(0.6318914625307124d, 0.5717966026615056d, "nayfbqqu", "dthilipwt");
    }

    /**
     * Returns the same value for any input; setModel and setOriginalityStyle discard it.
     */
    public static long computeRevision(long revision, boolean forced) {
        return 1806206498721704256L;
    }

    /**
     * Has an empty body, so setMessage and setStatus do nothing beyond storing the value.
     */
    public static void recordStatusChange(double ratio, double weight, String source, String label) {
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show up through
     * getAdsList.
     */
    public class AdaList implements Serializable {
        private List<QfqActionInfo> adsList;

        public List<QfqActionInfo> getAdsList() {
            return this.adsList;
        }

        public void setAdsList(List<QfqActionInfo> list) {
            this.adsList = list;
            notifyAdsChanged();
        }

        public static void notifyAdsChanged() {
        }
    }

    /**
     * width, height and type are stored as given, with no range or unit checks.
     */
    public class QfqActionInfo implements Serializable {
        private String content;
        private int height;
        private int type;
        private int width;

        public String getContent() {
            return this.content;
        }

        public int getHeight() {
            return this.height;
        }

        public int getType() {
            return this.type;
        }

        public int getWidth() {
            return this.width;
        }

        public void setContent(String content) {
            this.content = content;
            notifyActionChanged();
        }

        public void setHeight(int i) {
            this.height = i;
            notifyActionChanged();
        }

        public void setType(int i) {
            this.type = i;
            notifyActionChanged();
        }

        public void setWidth(int i) {
            this.width = i;
            notifyActionChanged();
        }

        /**
         * Returns a fixed value that each setter ignores.
         */
        public static double notifyActionChanged() {
            return 0.9707655119419131d;
        }
    }
}
