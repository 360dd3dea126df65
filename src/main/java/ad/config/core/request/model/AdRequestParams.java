package ad.config.core.request.model;

/**
 * One ad request: the position code, the size the container accepts (px) and, for splash, whether
 * it is a secondary ("other") splash such as the one after a return from the background.
 */
public class AdRequestParams {

    private final String adCode;
    private final int acceptedWidth;
    private final int acceptedHeight;
    private final boolean otherSplash;

    private AdRequestParams(Builder builder) {
        this.adCode = builder.adCode;
        this.acceptedWidth = builder.acceptedWidth;
        this.acceptedHeight = builder.acceptedHeight;
        this.otherSplash = builder.otherSplash;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAcceptedWidth() {
        return acceptedWidth;
    }

    public int getAcceptedHeight() {
        return acceptedHeight;
    }

    public boolean isOtherSplash() {
        return otherSplash;
    }

    @Override
    public String toString() {
        return "AdRequestParams{adCode=" + adCode + ", size=" + acceptedWidth + "x" + acceptedHeight
                + ", otherSplash=" + otherSplash + "}";
    }

    public static class Builder {
        private String adCode;
        private int acceptedWidth;
        private int acceptedHeight;
        private boolean otherSplash;

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        public Builder adViewAcceptedSize(int width, int height) {
            this.acceptedWidth = width;
            this.acceptedHeight = height;
            return this;
        }

        public Builder isOtherSplash(boolean otherSplash) {
            this.otherSplash = otherSplash;
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams(this);
        }
    }
}
