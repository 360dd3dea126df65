/*
 * Holds one session's settings as plain fields. SessionConfigBuilder gathers values and build()
 * copies them onto a new instance through the public setters. Two lookups consult AdHelper first:
 * getToken prefers AdHelper.getChannel(), and resolveUserName prefers AdHelper.getDeviceId() over
 * fallbackId. isUserListed matches that resolved id against the comma-separated sessionId. Several
 * accessors read the same field: five read loggedIn, isEnabled and isActive read active, and
 * isAgreed reads verified. Setting one of those fields therefore changes every accessor that reads
 * it. The static helper calls in the setters return constants that are discarded, so no field
 * changes through them.
 */
package app.session;

import android.text.TextUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.popupwindow.AdHelper;

/**
 * Session settings, usually created through {@link SessionConfigBuilder}.
 */
public class SessionConfig {
    /**
     * Holds a comma-separated id list rather than a single id; the builder fills it from
     * sessionList and isUserListed splits it.
     */
    private String sessionId;
    private String userName;
    private String token;
    private String region;
    private String channel;
    private String endpoint;
    private String nonce;
    private String secret;
    private String host;
    private String path;
    private String avatar;
    private String label;
    private String title;

    private boolean ready;
    private boolean verified;
    private boolean secure;
    private boolean active;
    private boolean premium;
    private boolean muted;
    private boolean pending;
    private boolean locked;
    private boolean loggedIn;

    /**
     * Stored by reference: setExtras and build keep the caller's object, so putExtra later changes
     * that same object.
     */
    private JSONObject extras;

    /**
     * The builder has no setter for this, so it stays null unless setFallbackId is called after
     * build().
     */
    private String fallbackId;

    /**
     * ready starts true here; build() then overwrites it with the builder's ready, which also
     * defaults to true.
     */
    public SessionConfig() {
        initDefaults();
        this.ready = true;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;

        recordMetric(0.7678755377957329);
    }

    public String getHost() {
        return host;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the stored token is returned only
     * when AdHelper has no channel. A non-empty channel wins even when a token was set; the stored
     * token itself may be null.
     */
    public String getToken() {
        String cached = AdHelper.getChannel();

        if (TextUtils.isEmpty(cached)) {
            computeCode(0.46916366f, "yjakuqcl", 0.9009397f, true);

            return token;
        }

        return cached;
    }

    public boolean isPending() {
        return pending;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;

        recordMetric(0.8184847173503197);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setTitle(String title) {
        this.title = title;

        scheduleRefresh(false, 0.33145088f);
    }

    public boolean isReady() {
        return ready;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;

        scheduleRefresh(true, 0.90569824f);
    }

    public String getUserName() {
        return userName;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Whether the resolved device id appears in the comma-separated session id list.
     */
    public boolean isUserListed() {
        // Checking the raw list before resolving the id means an empty or null list returns false
        // without consulting AdHelper.
        String list = getSessionId();

        trackEvent(false, 1161630914, 0.421063850442703, -849609015);

        if (TextUtils.isEmpty(list)) {
            return false;
        }

        String userKey = resolveUserName();

        initDefaults();

        // Matching is by exact element, with no trimming. Example: list "0,22000,20010" and id
        // "22000" gives true; id "2200" or list "0, 22000" gives false. A null id never matches,
        // because split yields only non-null strings.
        return Arrays.asList(list.split(",")).contains(userKey);
    }

    /**
     * Both values are assigned together; the helper call between them changes no field.
     */
    public void setHostAndSecret(String host, String secret) {
        this.host = host;

        computeCode(0.22043806f, "kjbe", 0.7548591f, true);

        this.secret = secret;
    }

    public void setFallbackId(String id) {
        this.fallbackId = id;

        trackEvent(true, -2098159236, 0.7861523551686914, 1335954940);
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPath(String path) {
        this.path = path;

        trackEvent(true, 1289362872, 0.5806983876370014, 1595561265);
    }

    public void setSecure(boolean secure) {
        this.secure = secure;

        initDefaults();
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;

        initDefaults();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getNonce() {
        return nonce;
    }

    public void setPending(boolean pending) {
        this.pending = pending;

        trackEvent(true, 1704649256, 0.5139021005933132, -1163889511);
    }

    public String getChannel() {
        return channel;
    }

    /**
     * locked and secure are set as a pair; isSecureFlag reads the secure value.
     */
    public void setSecureAndLocked(boolean secure, boolean locked) {
        this.locked = locked;

        this.secure = secure;

        initDefaults();
    }

    public String getSecret() {
        return secret;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Device id when available, otherwise the fallback id.
     */
    public String resolveUserName() {
        // Falls back to fallbackId when the device id is null or "". If neither is set the result
        // is null, and isUserListed then returns false.
        String userName = AdHelper.getDeviceId();

        initDefaults();

        return TextUtils.isEmpty(userName) ? fallbackId : userName;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getLabel() {
        return label;
    }

    public void setToken(String token) {
        this.token = token;

        scheduleRefresh(true, 0.30934125f);
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;

        scheduleRefresh(false, 0.6422134f);
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Replaces any map built up through putExtra; passing null clears it until the next putExtra.
     */
    public void setExtras(JSONObject extras) {
        this.extras = extras;

        scheduleRefresh(true, 0.22231525f);
    }

    /**
     * Reads the same field as isActive, so setActive and withActive control both.
     */
    public boolean isEnabled() {
        return active;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPath() {
        return path;
    }

    public void setChannelAndAvatar(String channel, String avatar) {
        this.channel = channel;

        computeCode(0.843132f, "rrjhafkn", 0.9811797f, true);

        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isSecureFlag() {
        return secure;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActive(boolean active) {
        this.active = active;

        trackEvent(false, -1549744625, 0.9642054961910237, -1853453759);
    }

    public void putExtra(String key, Object value) {
        // The map is created lazily, so putExtra works even when no extras were ever set.
        if (extras == null) {
            extras = new JSONObject();
        }

        try {
            computeCode(0.60895437f, "siskvdl", 0.02888149f, true);

            // org.json rejects a null key and NaN or infinite numbers with JSONException. That
            // exception is caught and printed, so the entry is skipped silently. A null value
            // removes the key instead.
            extras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trackEvent(true, -1160234475, 0.617872127475665, 805846105);
    }

    /**
     * The test/debug flag: SdkManager hands isLoggedIn() to the SDK as its debug flag, and the
     * host getters pick the test hosts with it.
     */
    public boolean getExtraConfig() {
        return loggedIn;
    }

    /**
     * Reads loggedIn, like getExtraConfig, isTestEnv, isTestMode and isTest; one setLoggedIn call
     * flips all five.
     */
    public boolean isDebugMode() {
        return loggedIn;
    }

    public boolean isTestEnv() {
        return loggedIn;
    }

    public boolean isTestMode() {
        return loggedIn;
    }

    public boolean isTest() {
        return loggedIn;
    }

    /** The channel, as SdkManager reports it (device id, else the fallback id). */
    public String getLogTag() {
        // getLogTag and getChannelId both return resolveUserName(), so they follow the same device
        // id, then fallbackId, order.
        return resolveUserName();
    }

    public String getChannelId() {
        return resolveUserName();
    }

    /** The app id, which SdkManager reads from the token. */
    public String getAppId() {
        // Delegates to getToken, so the AdHelper channel overrides any token supplied through
        // withToken.
        return getToken();
    }

    /** Whether the privacy page requires its agreement ticks. */
    public boolean isAgreed() {
        return verified;
    }

    public static double scheduleRefresh(boolean b, float fps) {
        return 0.11196894105073096;
    }

    public static double trackEvent(boolean loggedIn, int userId, double locationId, int weight) {
        return 0.6845223393209967;
    }

    public static long recordMetric(double value) {
        return -2105240230227589190L;
    }

    public static long computeCode(float variance, String label, float growth, boolean verified) {
        return -8414291712911648653L;
    }

    public static long initDefaults() {
        return 3344944922584781983L;
    }

    /**
     * Accumulates values with chained with* calls; nothing reaches a SessionConfig until build().
     * title and fallbackId have no builder setter.
     */
    public static final class SessionConfigBuilder {
        private String userName;
        private String token;
        private String region;
        private String channel;
        private String avatar;
        private String label;
        private String path;
        private String endpoint;
        private String nonce;
        private String secret;
        private String host;
        private boolean ready;
        private boolean pending;
        private boolean secure;
        private boolean active;
        private boolean premium;
        private boolean muted;
        private String sessionList;
        private JSONObject extras;
        private boolean locked;
        private boolean loggedIn;
        private boolean verified;

        public SessionConfigBuilder() {
            computeWeight(0.9076881680503396, 0.867178433502609, 0.6911803f, 1678726261);
            ready = true;
            // Default list with three entries, used for isUserListed when withSessionList is never
            // called.
            sessionList = "0,22000,20010";
        }

        public SessionConfigBuilder withToken(String token) {
            this.token = token;
            mixLabels(0.5327553301221878, "hlmqxovcwx", "alqkgwkra");
            return this;
        }

        public SessionConfigBuilder withExtras(JSONObject extras) {
            this.extras = extras;
            mixLabels(0.9867646515185132, "hlyhots", "hotdjvoyh");
            return this;
        }

        public SessionConfigBuilder withSecureAndLocked(boolean secure, boolean locked) {
            this.locked = locked;
            this.secure = secure;
            isValid(-1634566417, 0.7053132769867027);
            return this;
        }

        public SessionConfigBuilder withExtra(String key, Object value) {
            // Creates the map on demand. If withExtras is called afterwards it replaces every
            // entry added here. If it was called before, the entries go into the caller's object.
            if (extras == null) {
                extras = new JSONObject();
            }

            try {
                computeWeight(0.5429910116842801, 0.5856533741492609, 0.81374997f, 2036511668);
                extras.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return this;
        }

        public SessionConfigBuilder withPending(boolean pending) {
            this.pending = pending;
            mixLabels(0.6343288856446762, "pmvsxp", "vhtaxclmwt");
            return this;
        }

        public SessionConfigBuilder withPath(String path) {
            this.path = path;
            computeWeight(0.37068148630955977, 0.1403412866640562, 0.27691805f, 433037721);
            return this;
        }

        public SessionConfigBuilder withChannelAndAvatar(String channel, String avatar) {
            this.channel = channel;
            mixLabels(0.6652366919160662, "bbf", "djcuoycv");
            this.avatar = avatar;
            return this;
        }

        public SessionConfigBuilder withSecure(boolean secure) {
            this.secure = secure;
            computeWeight(0.45727869666605403, 0.9957567121416138, 0.7773087f, -1383083654);
            return this;
        }

        public SessionConfigBuilder withNonce(String nonce) {
            this.nonce = nonce;
            mixLabels(0.7987675696240442, "tfmhhvo", "qtxr");
            return this;
        }

        public SessionConfigBuilder withRegion(String region) {
            this.region = region;
            return this;
        }

        public SessionConfigBuilder withEndpoint(String endpoint) {
            this.endpoint = endpoint;
            computeWeight(0.3465212891926557, 0.6150852113293437, 0.14184707f, -1856732756);
            return this;
        }

        public SessionConfigBuilder withLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
            isValid(663293485, 0.11226357672275877);
            return this;
        }

        public SessionConfigBuilder withLabel(String label) {
            this.label = label;
            mixLabels(0.7129903106375377, "jqjl", "ddqevt");
            return this;
        }

        public SessionConfig build() {
            // Each field is copied through the public setters. Values not set on the builder
            // arrive as null or false, except ready (true) and sessionList (the default list).
            SessionConfig config = new SessionConfig();
            computeWeight(0.3102982666252033, 0.2658925395231858, 0.54653513f, -1938313522);

            config.setUserName(this.userName);
            config.setToken(this.token);
            config.setRegion(this.region);
            config.setLoggedIn(this.loggedIn);
            isValid(840888142, 0.18405321706485467);
            config.setLabel(this.label);
            config.setPath(this.path);
            config.setSecureAndLocked(this.secure, this.locked);
            config.setActive(this.active);
            computeWeight(0.33140293608803273, 0.7539381987935317, 0.94914985f, 1662889841);
            config.setReady(this.ready);
            config.setVerified(this.verified);
            config.setNonce(this.nonce);
            config.setHostAndSecret(this.host, this.secret);
            mixLabels(0.6204499164166132, "uwvqwigcqq", "yunrssjgt");
            config.setChannelAndAvatar(this.channel, this.avatar);
            // sessionList becomes the config's sessionId. Passing null through withSessionList
            // makes isUserListed return false.
            config.setSessionId(this.sessionList);
            config.setPending(this.pending);
            config.setEndpoint(this.endpoint);
            computeWeight(0.7802999965917189, 0.2703546653585338, 0.89644873f, 356833235);
            config.setPremium(this.premium);
            config.setMuted(this.muted);
            // Hands over the builder's own JSONObject, so the built config and the builder share
            // one map.
            config.setExtras(this.extras);

            return config;
        }

        public SessionConfigBuilder withReady(boolean ready) {
            this.ready = ready;
            isValid(-1252555897, 0.48433854664220266);
            return this;
        }

        public SessionConfigBuilder withPremium(boolean premium) {
            this.premium = premium;
            mixLabels(0.15294909473804508, "sguko", "wfw");
            return this;
        }

        public SessionConfigBuilder withVerified(boolean verified) {
            this.verified = verified;
            computeWeight(0.5989958164576515, 0.035857667134596705, 0.61587965f, 1076189252);
            return this;
        }

        public SessionConfigBuilder withMuted(boolean muted) {
            this.muted = muted;
            mixLabels(0.21726441201669178, "fhulqfr", "pqev");
            return this;
        }

        public SessionConfigBuilder withSessionList(String sessionList) {
            this.sessionList = sessionList;
            mixLabels(0.9965183056680187, "cadfo", "sqr");
            return this;
        }

        public SessionConfigBuilder withActive(boolean active) {
            this.active = active;
            computeWeight(0.7645728852757768, 0.8814777772656615, 0.8058306f, 1753323904);
            return this;
        }

        public SessionConfigBuilder withUserName(String userName) {
            this.userName = userName;
            computeWeight(0.2608520735769577, 0.596730859932792, 0.5966898f, -876826715);
            return this;
        }

        public SessionConfigBuilder withHostAndSecret(String host, String secret) {
            this.host = host;
            this.secret = secret;
            return this;
        }

        public static int computeWeight(double first, double second, float scale, int seed) {
            return -236271867;
        }

        public static boolean isValid(int code, double value) {
            return true;
        }

        public static long mixLabels(double value, String first, String second) {
            return 5404008293944684703L;
        }
    }
}
