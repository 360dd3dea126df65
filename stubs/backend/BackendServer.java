/*
 * Stand-in for the app's own server (the placeholder *.example hosts named in ServerUrls and
 * EnvConfig). A small com.sun.net.httpserver server on 127.0.0.1 with a port chosen at start.
 * start() sets the Java system property "backend.url" (http://127.0.0.1:<port>/), the one setting
 * every base URL of the app reads, so all requests of the app come here.
 *
 * Every endpoint answers GET and POST alike (app.util2.HttpRequest sends either verb). Parameters
 * come from the query string and from the body (JSON object or form encoded). Answers use the
 * app's envelope {status, msg, model, ext}; status 0 is success, ext carries the wallet
 * (UserSession: uid, token, coin, cash, today, ltype, sc, systime, ts). State lives in memory:
 * the accounts (found by device id or WeChat openId, registered on first login), the signed-in
 * one's coins, cash, newcomer reward, check-in days and doubling codes, the member flags, and the
 * config switches turn / adTurn (setTurn / setAdTurn).
 *
 * Endpoints (path relative to backend.url, case-insensitive):
 *   v1/init, v1/adconfig   the app / ad config (AdConfigModel): {turn, adTurn, register_time, day,
 *                          adPopConfirm, platform, platform_str, position (one per ad code the app names),
 *                          csj_unEnable: {xxxEnable, splashBottomCode}, top_unEnable (banner off), template: {bottomNavigationList,
 *                          verifyBottomNavigationList, channelNavigationList, weChatAppID}}
 *   v1/login, v1/register  deviceId / optional openId: finds the account or registers one; model = user
 *                          (no deviceId and no openId -> status 1)
 *   v1/getuser, blank      model = user (blank: the wallet refresh on resume reads only ext)
 *   v1/bindsharecode       shareCode -> stored once on the user; model = user
 *   v1/OtherTabs           flags "usercenter" -> {tabs:{usercenter:[{id,title,desc,icon,action,actionSetting}]}}
 *   home/Recommend2Summary0602  statisticid, eventName -> recorded
 *   config/remote          remote / A-B config: {parameters, userLabelAnchor, wechartLoginWin,
 *                          isNativefeed, tabClickInterval, abtest:{key:int}}; param "key" adds "value"
 *   config/navigation      navigation / bottom-tab config (NavigationConfig)
 *   channel/screen-status  {isScreen}: false once setScreenAllowed(false) (the page is then kept from captures)
 *   Home/SetMemberFlag     type, value ("token|extra") -> stored; model {type, value, count}
 *   Home/GetCheckinSetting check-in / newcomer setting (RewardConfig keys)
 *   Home/DoFirst           grants the newcomer reward once; model {coin}; second call -> status 1
 *   Home/Checkin           once a day (7-day cycle of CHECKIN_COINS): {coin, mutiple:{mutiple, key}}
 *   Charge/MultipleDo      code (a mutiple key / welcome code) -> adds the doubling once; model {coin}
 *   charge/home            {welcome}: 1 while the recharge welcome is offered (setChargeWelcome) and not taken
 *   charge/welcome         the welcome once: {orderId, title, amount, info:{type, code, button:{text}}}
 *   GetThreeDayNoInstallList  {list:[{Name, Package, File_Address}] set by setNoInstallApps, awakenSeconds}
 *   SensorsData/Track      telemetry upload (kept, see getTrackUploads)
 *   SensorsData/Report     ad action and log reports (kept, see getSensorsReports)
 *   SaveSensorsProperties  device properties per Sensors distinct id (see getSensorsProperties)
 *   reward, deduct         state, coin, title -> the coins credited / taken off (not below 0); model {coin}
 *   RewardPreview          count -> the next count check-in days' rewards {list:[{id, coin}]}, kept by id
 *   RewardDo               id -> claims a previewed reward once; model {coin}
 *   RewardDoubleDo         id, coin -> doubles that reward once (adds coin); model {coin}
 *   binduser               optional id (else the signed-in user) -> {id, time, isNewMember}
 *   save-pot/detail        {savingPot, isCanAward, countDownTime}
 *   save-pot/award         claims the pot once a day when it holds 1 yuan: model {result, ext:{coin}}
 *   home/share-stat-data   {registerCount, activateCount} of the user's invitations
 *   AlipayPrivateKeyGet / Share/AlipayRsaSign / Share/BindAlipay  Alipay auth and bind
 *   appupdate              {version, apk, content, must, ignore} when setLatestVersion offered one, else {}
 *   Ads/List               codeId -> the slot's own ads (setOwnAd): {adsList:[{content: Base64 page}]}, else []
 *   game/chick/index/index                {chick:{weight, feed, addtiondraw:{remain (extra draws), minidraw}, answer}, drawlist}
 *   game/chick/feed-chick/feed-chick      all the feed held -> weight: {weight, addweight}; no feed -> status 1
 *   game/chick/ad-award/ad-award          type 2 quiz award; type 1 uses an extra draw: the extra red packet's
 *                                         award, or once more the award before it (the double sends no amount)
 *   game/chick/chick-mission/chick-mission  {checkin:{day, list:[{feed, ischeckin}]}, daymissionlist:[types 3-6]}
 *   game/chick/chick-hong-bao-mission/…    {daymissionlist:[types 1, 2]}
 *   game/chick/today-mission-award/…       type -> claims a mission: {feed, result, status, freezeseconds}
 *   game/chick/chick-checkin/chick-checkin once a day, the 7-day cycle's feed: {feed, day}
 *   application/reset-coin                 {coin}
 * Anything else -> HTTP 404 with {status:404, msg}.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Coins per yuan, as the app shows "coins≈yuan". */
    static final int COINS_PER_YUAN = 10000;
    static final int NEWCOMER_REWARD = 3000;
    static final int[] CHECKIN_COINS = {100, 200, 300, 400, 500, 600, 1000};
    /** Doubling factor offered after a check-in or the recharge welcome (watch a video). */
    static final int MULTIPLE = 2;
    static final int WELCOME_COINS = 2000;
    /** The welcome's button text, which the app also loads its doubling video at (a reward position of the ad config). */
    static final String WELCOME_BUTTON = "看视频翻倍";

    private static HttpServer server;
    private static String baseUrl;

    /** One account: found by device id or WeChat openId, or registered on first login. */
    static final class User {
        String userId;
        String token;
        String deviceId;
        String openId;
        String nickname;
        long registerTime;
        String shareCode;
        boolean returning;
        int coin;
        double cash;
        /** Coins earned on {@link #todayKey} (epoch day). */
        int today;
        long todayKey;
        boolean newcomerDone;
        boolean welcomeDone;
        int checkinDays;
        long lastCheckinDay = -1;
        /** 1 once an Alipay account is bound (seven-day withdraw needs it). */
        int alipay;
        /** Epoch days on which the seven-day withdraw was taken. */
        final java.util.Set<Long> dayWithdrawn = new java.util.HashSet<>();
        /** Epoch day the savings pot was last claimed (save-pot/award). */
        long potAwardedDay = -1;
        /** Doubling codes handed out and not yet used: code -> coins to add. */
        final Map<String, Integer> multiples = new HashMap<>();
        /** Rewards RewardPreview offered and RewardDo has not claimed: id -> coins. */
        final Map<String, Integer> previews = new HashMap<>();
        /** Reward ids RewardDoubleDo has doubled (each once). */
        final java.util.Set<String> doubled = new java.util.HashSet<>();
    }

    // ---- in-memory state ----
    private static final List<User> users = new ArrayList<>();
    /** The account the last login signed in; the other endpoints act on it. */
    private static User current;
    private static int turn = 1;
    private static int adTurn = 1;
    /** isForceWaterfall of the ad config (setForceWaterfall): 1 lets GroMore's splash load without the Pangle bottom slot. */
    private static int forceWaterfall = 0;
    private static String latestVersion;
    private static String latestApk;
    private static final List<String> memberFlags = new ArrayList<>();
    /** channel/screen-status isScreen; the recharge welcome campaign; the apps recommended for install. */
    private static boolean screenAllowed = true;
    private static boolean chargeWelcome;
    private static JSONArray noInstallApps = new JSONArray();
    private static int awakenSeconds = 180;
    /** Remote config keys set by tests/operators over the defaults (e.g. isHaveFirstPage, isFirstPageHaveAd). */
    private static final JSONObject remoteOptions = new JSONObject();
    /** Check-in setting keys set by tests/operators over the defaults (e.g. npWithdraw, checkinCountdown). */
    private static final JSONObject checkinOptions = new JSONObject();
    /** Bottom tabs a test adds after the normal list's own (name, title, url). */
    private static final List<String[]> extraTabs = new ArrayList<>();
    /** Seven-day withdraw amounts in yuan, day 1 to 7. */
    static final float[] DAY_WITHDRAW = {0.3f, 0.5f, 0.5f, 0.8f, 1f, 1f, 1f};
    private static final List<String> statistics = new ArrayList<>();
    /**
     * template.riskIndicator of the ad config: the thresholds of the ad-record risk rules
     * (adrecord.AdRecordDao). Defaults stay far above what normal play reaches; tests set their own.
     */
    private static JSONObject riskIndicator = defaultRiskIndicator();

    private static JSONObject defaultRiskIndicator() {
        try {
            return new JSONObject().put("displayCount", 500).put("showExitNow", true)
                    .put("ecpm", 5000).put("ecpmCount", 20).put("ecpmDuration", 30)
                    .put("multiAdCount", 3).put("multiClickCount", 10)
                    .put("ctr", 80).put("ctrDisplayCount", 50)
                    .put("clickManyTimesInterval", 5);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets template.riskIndicator of the ad config (null puts back the defaults). */
    public static synchronized void setRiskIndicator(JSONObject indicator) {
        riskIndicator = indicator != null ? indicator : defaultRiskIndicator();
    }

    private BackendServer() {
    }

    /** Starts the server once and returns its base URL (also set as system property backend.url). */
    public static synchronized String start() {
        if (server != null) {
            // Another Robolectric sandbox (its own copy of this class) may have pointed the shared property at its server.
            System.setProperty("backend.url", baseUrl);
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("backend.url", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
            System.clearProperty("backend.url");
        }
    }

    /** Forgets every account and setting (a fresh server). */
    public static synchronized void reset() {
        users.clear();
        current = null;
        turn = 1;
        adTurn = 1;
        forceWaterfall = 0;
        adChannel = "top_un";
        latestVersion = null;
        latestApk = null;
        ownAds.clear();
        memberFlags.clear();
        screenAllowed = true;
        chargeWelcome = false;
        noInstallApps = new JSONArray();
        awakenSeconds = 180;
        statistics.clear();
        chicks.clear();
        chickTasks.clear();
        extraTabs.clear();
        for (java.util.Iterator<String> it = checkinOptions.keys(); it.hasNext(); ) {
            it.next();
            it.remove();
        }
        for (java.util.Iterator<String> it = remoteOptions.keys(); it.hasNext(); ) {
            it.next();
            it.remove();
        }
    }

    /** Sets one key of the remote config (config/remote) over its default; null removes it. */
    public static synchronized void setRemoteOption(String key, Object value) {
        try {
            if (value == null) remoteOptions.remove(key); else remoteOptions.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Serves one more bottom tab (module name, title, page url) at the end of the normal navigation list. */
    public static synchronized void addTab(String name, String title, String url) {
        extraTabs.add(new String[]{name, title, url});
    }

    /** Sets one key of the check-in setting (Home/GetCheckinSetting) over its default; null removes it. */
    public static synchronized void setCheckinOption(String key, Object value) {
        try {
            if (value == null) checkinOptions.remove(key); else checkinOptions.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Binds (1) or unbinds (0) an Alipay account for the signed-in user. */
    public static synchronized void setAlipayBound(boolean bound) {
        if (current != null) current.alipay = bound ? 1 : 0;
    }

    /** Moves the signed-in user's history (registration, check-ins, seven-day withdrawals) the given days into the past. */
    public static synchronized void ageAccount(int days) {
        if (current == null) return;
        current.registerTime -= days * 86_400L;
        if (current.lastCheckinDay >= 0) current.lastCheckinDay -= days;
        java.util.Set<Long> moved = new java.util.HashSet<>();
        for (long d : current.dayWithdrawn) moved.add(d - days);
        current.dayWithdrawn.clear();
        current.dayWithdrawn.addAll(moved);
    }

    /** Seven-day withdrawals the signed-in user has taken. */
    public static synchronized int getDayWithdrawCount() {
        return current == null ? 0 : current.dayWithdrawn.size();
    }

    /** The config's turn switch: 1 full app (normal tabs), 0 review mode (verify tabs). */
    public static synchronized void setTurn(int value) {
        turn = value;
    }

    /** The config's ad switch: 1 ads on, 0 off. */
    public static synchronized void setAdTurn(int value) {
        adTurn = value;
    }

    /** Offers an app update (version name and APK url); null withdraws it. */
    public static synchronized void setLatestVersion(String version, String apkUrl) {
        latestVersion = version;
        latestApk = apkUrl;
    }

    /** Whether channel/screen-status lets the app's pages be captured (isScreen). */
    public static synchronized void setScreenAllowed(boolean allowed) {
        screenAllowed = allowed;
    }

    /** Runs (true) or ends the recharge welcome campaign of charge/home. */
    public static synchronized void setChargeWelcome(boolean offered) {
        chargeWelcome = offered;
    }

    /** Apps the install reminder (GetThreeDayNoInstallList) recommends, and its interval in seconds. */
    public static synchronized void setNoInstallApps(JSONArray apps, int seconds) {
        noInstallApps = apps == null ? new JSONArray() : apps;
        awakenSeconds = seconds;
    }

    public static synchronized int getCoin() {
        return current == null ? 0 : current.coin;
    }

    public static synchronized double getCash() {
        return current == null ? 0 : current.cash;
    }

    public static synchronized String getUserId() {
        return current == null ? null : current.userId;
    }

    public static synchronized int getCheckinDays() {
        return current == null ? 0 : current.checkinDays;
    }

    public static synchronized List<String> getMemberFlags() {
        return new ArrayList<>(memberFlags);
    }

    /** Statistic events the app reported (home/Recommend2Summary0602), as "statisticid:eventName". */
    public static synchronized List<String> getStatistics() {
        return new ArrayList<>(statistics);
    }

    // ---- HTTP plumbing ----

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").toLowerCase();
            JSONObject params = readParams(exchange);
            answer = route(path, params);
            if (answer == null) {
                code = 404;
                answer = envelope(404, "no such endpoint: " + path, null);
            }
        } catch (Exception e) {
            code = 500;
            answer = new JSONObject();
            try {
                answer.put("status", 500).put("msg", String.valueOf(e));
            } catch (JSONException ignored) {
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static JSONObject readParams(HttpExchange exchange) throws IOException, JSONException {
        JSONObject params = new JSONObject();
        putForm(params, exchange.getRequestURI().getRawQuery());
        String body = readAll(exchange.getRequestBody()).trim();
        if (body.startsWith("{")) {
            JSONObject json = new JSONObject(body);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                params.put(k, json.get(k));
            }
        } else if (!body.isEmpty()) {
            putForm(params, body);
        }
        return params;
    }

    private static void putForm(JSONObject params, String form) throws JSONException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    // ---- endpoints ----

    private static synchronized JSONObject route(String path, JSONObject p) throws JSONException {
        switch (path) {
            case "v1/init":
            case "v1/adconfig":
                return ok(appConfig(p));
            case "v1/login":
            case "v1/register":
                return login(p);
            case "v1/bindsharecode":
                return bindShareCode(p);
            case "v1/getuser":
            case "blank":
                if (current == null) {
                    return envelope(401, "用户未登录", null);
                }
                return ok(user(current));
            case "v1/othertabs":
                return ok(otherTabs(p));
            case "home/recommend2summary0602":
                statistics.add(p.optString("statisticid", "") + ":" + p.optString("eventName", ""));
                return ok(new JSONObject());
            case "config/remote":
                return ok(remoteConfig(p));
            case "config/navigation":
                return ok(navigation());
            case "channel/screen-status":
                return ok(new JSONObject().put("isScreen", screenAllowed));
            case "home/setmemberflag":
                return setMemberFlag(p);
            case "home/getcheckinsetting":
                return ok(checkinSetting());
            case "home/checkin":
                return checkin(p);
            case "home/dofirst":
                return doFirst();
            case "charge/home":
                return ok(new JSONObject().put("welcome", current != null && chargeWelcome && !current.welcomeDone ? 1 : 0));
            case "charge/welcome":
                return welcome();
            case "charge/multipledo":
                return multipleDo(p);
            case "application/alipay-every-day-withdraw-list":
                return dayWithdrawList();
            case "withdraw/withdraw":
                return dayWithdraw(p);
            // ---- chicken game rewards (withdraw, ad award, quiz, newcomer) ----
            case "game/chick/index/index":
                return chickIndex();
            // ---- chicken game: feeding, check-in, feed missions (game) ----
            case "game/chick/feed-chick/feed-chick":
                return feedChick();
            case "game/chick/chick-mission/chick-mission":
                return chickMission();
            case "game/chick/chick-hong-bao-mission/chick-hong-bao-mission":
                return chickRedPacketMission();
            case "game/chick/today-mission-award/today-mission-award":
                return chickMissionAward(p);
            case "game/chick/chick-checkin/chick-checkin":
                return chickCheckin();
            case "application/reset-coin":
                return ok(new JSONObject().put("coin", current == null ? 0 : current.coin));
            case "v2/withdraw/withdrawlist2":
            case "withdraw/withdrawlist2":
                return chickWithdrawList();
            case "v2/withdraw/withdraw":
                return chickWithdraw(p);
            case "application/per-with-draw-add":
                return perWithdrawAdd();
            case "game/chick/ad-award/ad-award":
                return chickAdAward(p);
            case "game/chick/chick-answer/chick-answer":
                return chickAnswer();
            case "game/chick/np-setting/np-setting":
                return npSetting();
            case "game/chick/np-do-first/np-do-first":
                return npDoFirst(p);
            case "getthreedaynoinstalllist":
                return ok(new JSONObject().put("list", new JSONArray(noInstallApps.toString())).put("awakenSeconds", awakenSeconds));
            case "appupdate":
                return ok(update());
            case "ads/list":
                return adsList(p);
            case "sensorsdata/track":
                return trackUpload(p);
            case "save-pot/detail":
                return savePotDetail();
            case "save-pot/award":
                return savePotAward();
            case "home/share-stat-data":
                return ok(new JSONObject().put("registerCount", 0).put("activateCount", 0));
            case "alipayprivatekeyget":
                return ok(new JSONObject().put("aliPayId", "2021000000000001").put("pid", "2088000000000001"));
            case "share/alipayrsasign":
                return alipaySign(p);
            case "share/bindalipay":
                return bindAlipay(p);
            case "sensorsdata/report":
                return sensorsReport(p);
            case "savesensorsproperties":
                return saveSensorsProperties(p);
            case "reward":
                return coinChange(p, 1);
            case "deduct":
                return coinChange(p, -1);
            case "rewardpreview":
                return rewardPreview(p);
            case "rewarddo":
                return rewardDo(p);
            case "rewarddoubledo":
                return rewardDoubleDo(p);
            case "binduser":
                return bindUser(p);
            default:
                return null;
        }
    }

    /** Telemetry uploads received (SensorsData/Track bodies, signed and encrypted by the app). */
    private static final List<String> trackUploads = new ArrayList<>();

    public static synchronized List<String> getTrackUploads() {
        return new ArrayList<>(trackUploads);
    }

    private static JSONObject trackUpload(JSONObject p) throws JSONException {
        trackUploads.add(p.toString());
        return ok(new JSONObject());
    }

    /** Ad action and log reports received (SensorsData/Report): the request's fields, oldest first. */
    private static final List<JSONObject> sensorsReports = new ArrayList<>();
    /** Device properties saved per Sensors distinct id (SaveSensorsProperties). */
    private static final Map<String, JSONObject> sensorsProperties = new HashMap<>();

    public static synchronized List<JSONObject> getSensorsReports() {
        return new ArrayList<>(sensorsReports);
    }

    public static synchronized JSONObject getSensorsProperties(String distinctId) {
        return sensorsProperties.get(distinctId);
    }

    private static JSONObject sensorsReport(JSONObject p) throws JSONException {
        sensorsReports.add(new JSONObject(p.toString()));
        return ok(new JSONObject());
    }

    /** Saves the device's properties under its Sensors distinct id; without an id there is nothing to save them under. */
    private static JSONObject saveSensorsProperties(JSONObject p) throws JSONException {
        String distinctId = p.optString("distinctId");
        if (distinctId.isEmpty()) {
            return envelope(1, "缺少distinctId", null);
        }
        // The app's signer moves mac and androidId into _pData (Base64 JSON).
        JSONObject device = p.has("_pData")
                ? new JSONObject(new String(java.util.Base64.getMimeDecoder().decode(p.getString("_pData")), StandardCharsets.UTF_8))
                : p;
        JSONObject saved = new JSONObject();
        for (String key : new String[]{"mac", "androidId", "osVersion", "oaid"}) {
            saved.put(key, device.has(key) ? device.opt(key) : p.opt(key));
        }
        sensorsProperties.put(distinctId, saved);
        return ok(new JSONObject().put("distinctId", distinctId));
    }

    /** Savings pot of the red-packet group: the user's cash so far, claimable once it reaches 1 yuan. */
    private static JSONObject savePotDetail() throws JSONException {
        if (current == null) {
            return envelope(401, "用户未登录", null);
        }
        double yuan = current.cash;
        boolean can = yuan >= 1 && current.potAwardedDay != epochDay();
        return ok(new JSONObject().put("savingPot", String.format(java.util.Locale.US, "%.2f", yuan))
                .put("isCanAward", can).put("countDownTime", can ? 0 : 600));
    }

    /** Claims the savings pot (once a day, from 1 yuan): its cash as coins, the pot left empty. */
    private static JSONObject savePotAward() throws JSONException {
        if (current == null) {
            return envelope(401, "用户未登录", null);
        }
        if (current.cash < 1 || current.potAwardedDay == epochDay()) {
            return ok(new JSONObject().put("result", false));
        }
        int coin = (int) Math.round(current.cash * COINS_PER_YUAN);
        current.coin += coin;
        current.cash = 0;
        current.potAwardedDay = epochDay();
        return ok(new JSONObject().put("result", true).put("ext", new JSONObject().put("coin", coin)));
    }

    /** Puts cash (yuan) on the signed-in user, as videos watched in the red-packet group would. */
    public static synchronized void setCash(double yuan) {
        if (current != null) current.cash = yuan;
    }

    /** Signs the app's Alipay auth request (a digest stands in for the merchant's RSA2 signature). */
    private static JSONObject alipaySign(JSONObject p) throws JSONException {
        String content = p.optString("content");
        if (content.isEmpty()) {
            return envelope(1, "缺少签名内容", null);
        }
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            return ok(new JSONObject().put("sign", java.util.Base64.getEncoder().encodeToString(d)));
        } catch (java.security.NoSuchAlgorithmException e) {
            return envelope(500, e.getMessage(), null);
        }
    }

    /** Binds the Alipay account the auth code stands for to the signed-in user. */
    private static JSONObject bindAlipay(JSONObject p) throws JSONException {
        if (current == null) {
            return envelope(401, "用户未登录", null);
        }
        if (p.optString("code").isEmpty()) {
            return envelope(1, "授权码为空", null);
        }
        current.alipay = 1;
        return ok(new JSONObject().put("alipay", 1));
    }

    /**
     * The app's server configuration (AdConfigModel): the turn/ad switches, the user's
     * registration, and the template with the bottom navigation lists and WeChat app id.
     */
    /**
     * The ad positions of v1/adconfig: code and ad type (0 feed, 1 splash, 2 banner, 3 interstitial,
     * 4 reward video, 5 full-screen video, 7 full-screen interstitial). Each position has a slot id
     * on every network; the network it loads through is the one set by setAdChannel ("top_un"
     * TopOn by default, "csj_un" GroMore, "csj" Pangle, "ks" Kuaishou): united channels through
     * their enable switch, single networks by priority2020. There is a position for every code the
     * app's code names; new ones go at the end, since a position's slot ids follow its place here.
     */
    private static final String[][] AD_POSITIONS = {
            {"splash", "1"}, {"splash2", "1"}, {"splash2_backup", "1"},
            {"chicken_getfoddernow_reward", "4"}, {"chicken_npgetfoddernow_reward", "4"},
            {"chicken_ext_reward", "4"}, {"chicken_ans_reward", "4"}, {"chicken_npguide_reward", "4"},
            {"chicken_extdouble_reward", "4"}, {"chicken_wdrightnow_reward", "4"},
            {"chicken_extclose_fullscreen", "5"}, {"chicken_ansclose_fullscreen", "5"}, {"chicken_wdpopup_fullscreen", "5"},
            {"checkin_multiple_reward", "4"}, {"np_reward", "4"}, {"reward_video", "4"},
            {"chicken_npgetfoddernow_fullscreen", "5"}, {"checkin_close_fullscreen", "5"},
            {"checkin_multiple_fullscreen", "5"}, {"np_fullscreen", "5"}, {"splash_fullscreen", "5"},
            {"splash2_fullscreen", "5"}, {"full_video", "5"},
            {"checkin_multiple_feed", "0"}, {"np_award_feed", "0"}, {"checkin_result_feed", "0"},
            {"chicken_feeding_feed", "0"}, {"np_feed", "0"}, {"checkin_feed", "0"},
            {"usercenter_feed", "0"}, {"savemoney_feed", "0"}, {"risk_feed", "0"},
            {"splash_interaction", "3"}, {"splash2_interaction", "3"}, {"usercenter_interaction", "3"},
            {"interstitial_full", "7"}, {"banner", "2"},
            {"chicken_getfodderafter_reward", "4"}, {"chicken_getfoddertime_reward", "4"},
            {"daywithdraw_reward", "4"}, {"daywithdraw_full", "5"},
            {"checkin_RP_reward", "4"}, {"checkin_RP_fullscreen", "5"},
            {"chicken_npfeeding_feed", "0"}, {"chicken_ansafter_nativefeed", "0"}, {"chicken_extafter_nativefeed", "0"},
            {"chicken_extdoubleafter_nativefeed", "0"}, {"chicken_taskredpacket_nativefeed", "0"},
            {"np_nativefeed", "0"}, {"checkin_nativiefeed", "0"}, {"checkin_newfeed", "0"}, {"np_newfeed", "0"},
            {"checkin_close_newinteraction", "7"}, {"np_close_newinteraction", "7"},
            {"united_preload", "4"}, {"united_full_preload", "5"}, {"csj_preload", "4"}, {"reward", "4"},
            {WELCOME_BUTTON, "4"}};
    private static String adChannel = "top_un";

    public static synchronized void setForceWaterfall(int value) {
        forceWaterfall = value;
    }

    /** The network every position loads through: "top_un", "csj_un", "csj" or "ks". */
    public static synchronized void setAdChannel(String channel) {
        adChannel = channel;
    }

    private static JSONArray adPositions() throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < AD_POSITIONS.length; i++) {
            String code = AD_POSITIONS[i][0];
            int type = Integer.parseInt(AD_POSITIONS[i][1]);
            String n = String.format("%03d", i + 1);
            JSONObject priority = new JSONObject().put("type", type)
                    .put("csj", "csj".equals(adChannel) ? 1 : 2)
                    .put("ks", "ks".equals(adChannel) ? 1 : 3);
            list.put(new JSONObject().put("code", code).put("type", type).put("desc", code)
                    .put("top_un", "b5f" + type + n).put("top_unEnable", "top_un".equals(adChannel) ? 1 : 0)
                    .put("csj_un", "10" + type + n).put("csj_unEnable", "csj_un".equals(adChannel) ? 1 : 0)
                    .put("csj", "9" + type + n).put("csjRenderType", 1)
                    // Kuaishou has no banner format (nor does the app load one): no ks slot on a banner position.
                    .put("ks", type == 2 ? "" : "7" + type + n).put("ksRenderType", 1)
                    .put("cache", 50)
                    .put("priority2020", priority));
        }
        return list;
    }

    /** The platform-wide backup slots per format (the "csj_backup" source). */
    private static JSONArray adPlatforms() throws JSONException {
        return new JSONArray().put(new JSONObject().put("id", "1").put("channel", "csj").put("appKey", "5000001")
                .put("splash", "9190001").put("reward", "9490001").put("fullscreen", "9590001")
                .put("feed", "9090001").put("interaction", "9390001").put("interactionfull", "9790001")
                .put("banner", "9290001").put("splashRenderType", 1).put("rewardRenderType", 1)
                .put("fullscreenRenderType", 1).put("feedRenderType", 1));
    }

    /** The WeChat app id served: the system property backend.wechat.appid, else a made-up one. */
    private static String weChatAppId() {
        return System.getProperty("backend.wechat.appid", "wx0000000000000001");
    }

    /**
     * GroMore's per-format switches (all on) and splashBottomCode, the Pangle slot its splash falls
     * back to when the waterfall is not forced.
     */
    private static JSONObject unitedEnable() throws JSONException {
        return new JSONObject().put("splashEnable", 1).put("bannerEnable", 1).put("interactionEnable", 1)
                .put("rewardEnable", 1).put("interactionfullEnable", 1).put("fullscreenEnable", 1)
                .put("feedEnable", 1).put("splashBottomCode", "9190002");
    }

    private static JSONObject appConfig(JSONObject p) throws JSONException {
        User user = find(p.optString("deviceId", ""), "");
        long registered = user == null ? 0 : user.registerTime;
        return new JSONObject()
                .put("turn", turn)
                .put("adTurn", adTurn)
                .put("off", adTurn != 0 ? 1 : 0)
                .put("appId", 0)
                .put("channel", p.optString("channel", ""))
                .put("register_time", registered)
                .put("day", registered == 0 ? 0 : daysSince(registered))
                .put("adPopConfirm", 0)
                .put("isForceWaterfall", forceWaterfall)
                // The app loads no TopOn banner (AdLoaderFactory.loadIconAd: csj, csj_un): TopOn's banner format is off.
                .put("top_unEnable", new JSONObject().put("splashEnable", 1).put("bannerEnable", 0).put("interactionEnable", 1)
                        .put("rewardEnable", 1).put("interactionfullEnable", 1).put("fullscreenEnable", 1).put("feedEnable", 1))
                .put("csj_unEnable", unitedEnable())
                .put("platform", adPlatforms())
                // The platform list again as text, which the pages' QFQ2019.getPlatform hands on.
                .put("platform_str", adPlatforms().toString())
                .put("position", adPositions())
                .put("template", navigation())
                // Same switches under the names the SDK start-up reads.
                .put("appOpen", turn != 0)
                .put("normalMode", turn != 0)
                .put("weChatAppID", weChatAppId())
                .put("registered", user != null);
    }

    // ---- RewardService (ad.cache.trigger): reward, deduct, preview, claim, double, bind ----

    /** reward (sign 1) / deduct (sign -1): the request's coins credited to or taken off the signed-in user; model {coin}. */
    private static JSONObject coinChange(JSONObject p, int sign) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        int coin = p.optInt("coin", 0);
        if (coin <= 0) return envelope(1, "金币数有误", null);
        if (sign < 0 && current.coin < coin) return envelope(1, "金币不足", null);
        earn(current, sign * coin);
        return ok(new JSONObject().put("coin", coin));
    }

    /**
     * The rewards of the next count check-in days (the 7-day cycle from the user's streak), each under an id
     * that RewardDo claims once; model {list:[{id, coin}]}.
     */
    private static JSONObject rewardPreview(JSONObject p) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        int count = p.optInt("count", 0);
        if (count <= 0) return envelope(1, "count有误", null);
        JSONArray list = new JSONArray();
        for (int i = 0; i < count; i++) {
            int coin = CHECKIN_COINS[(current.checkinDays + i) % CHECKIN_COINS.length];
            String id = UUID.randomUUID().toString().replace("-", "");
            current.previews.put(id, coin);
            list.put(new JSONObject().put("id", id).put("coin", coin));
        }
        return ok(new JSONObject().put("list", list));
    }

    /** Claims a previewed reward once: its coins; model {coin}. */
    private static JSONObject rewardDo(JSONObject p) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Integer coin = current.previews.remove(p.optString("id"));
        if (coin == null) return envelope(1, "奖励不存在或已领取", null);
        earn(current, coin);
        return ok(new JSONObject().put("coin", coin));
    }

    /** Doubles the reward of the request (id, coin) once: adds coin * (MULTIPLE - 1); model {coin} = the coins added. */
    private static JSONObject rewardDoubleDo(JSONObject p) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        String id = p.optString("id");
        int coin = p.optInt("coin", 0);
        if (id.isEmpty() || coin <= 0) return envelope(1, "参数有误", null);
        if (!current.doubled.add(id)) return envelope(1, "已翻倍", null);
        int added = coin * (MULTIPLE - 1);
        earn(current, added);
        return ok(new JSONObject().put("coin", added));
    }

    /** The user by id (queryUser, bindUserWithId), else the signed-in one: model {id, time, isNewMember}. */
    private static JSONObject bindUser(JSONObject p) throws JSONException {
        String id = p.optString("id");
        User u = id.isEmpty() ? current : findById(id);
        if (u == null) return envelope(id.isEmpty() ? 401 : 1, id.isEmpty() ? "用户未登录" : "用户不存在", null);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        return ok(new JSONObject().put("id", u.userId).put("time", format.format(new java.util.Date(u.registerTime * 1000L)))
                .put("isNewMember", !u.returning));
    }

    /**
     * Finds the device's account (by openId when given, else by deviceId) or registers one. No
     * device id and no openId is a failed login.
     */
    private static JSONObject login(JSONObject p) throws JSONException {
        String deviceId = p.optString("deviceId", "");
        String requestOpenId = p.optString("openId", p.optString("openid", ""));
        if ("null".equals(requestOpenId)) {
            requestOpenId = "";
        }
        if (deviceId.isEmpty() && requestOpenId.isEmpty()) {
            return envelope(1, "缺少设备号", null);
        }
        User user = find(deviceId, requestOpenId);
        if (user == null) {
            user = new User();
            do {
                user.userId = String.valueOf(100000 + (int) (Math.random() * 900000));
            } while (findById(user.userId) != null);
            user.registerTime = System.currentTimeMillis() / 1000;
            user.nickname = "用户" + user.userId;
            user.deviceId = deviceId;
            users.add(user);
        } else {
            user.returning = true;
        }
        if (!requestOpenId.isEmpty()) {
            user.openId = requestOpenId;
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        current = user;
        return ok(user(user));
    }

    private static User find(String deviceId, String requestOpenId) {
        for (User u : users) {
            if (!requestOpenId.isEmpty() && requestOpenId.equals(u.openId)) {
                return u;
            }
        }
        if (!requestOpenId.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (!deviceId.isEmpty() && deviceId.equals(u.deviceId)) {
                return u;
            }
        }
        return null;
    }

    private static User findById(String id) {
        for (User u : users) {
            if (u.userId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static JSONObject bindShareCode(JSONObject p) throws JSONException {
        if (current == null) {
            return envelope(401, "用户未登录", null);
        }
        String code = p.optString("shareCode", "");
        if (code.isEmpty()) {
            return envelope(1, "分享码不能为空", null);
        }
        if (current.shareCode != null) {
            return envelope(1, "已绑定分享码", null);
        }
        current.shareCode = code;
        return ok(user(current));
    }

    private static JSONObject user(User u) throws JSONException {
        return new JSONObject()
                .put("userId", u.userId).put("uid", u.userId)
                .put("token", u.token)
                .put("nickname", u.nickname).put("name", u.nickname)
                .put("avatar", "")
                .put("level", 1)
                .put("revenue", u.cash)
                .put("bindState", u.openId == null ? 0 : 1)
                .put("openId", u.openId == null ? "" : u.openId)
                .put("coin", u.coin)
                .put("cash", u.cash)
                .put("isNewMember", !u.returning)
                .put("shareCode", u.shareCode == null ? "" : u.shareCode)
                .put("shareCodeEnabled", u.shareCode == null)
                .put("name", u.nickname).put("avatarUrl", "")
                .put("registerTime", u.registerTime)
                .put("createdAt", u.registerTime)
                .put("alipay", u.alipay);
    }

    private static JSONObject remoteConfig(JSONObject p) throws JSONException {
        JSONObject abtest = new JSONObject().put("ABTEST_4_OPEN_GETUI", 0);
        JSONObject config = new JSONObject()
                .put("userLabelAnchor", "npVideo")
                .put("wechartLoginWin", false)
                .put("isNativefeed", true)
                .put("tabClickInterval", 5)
                .put("afterSplashad", false)
                .put("afterSplashadType", "fullscreen")
                .put("afterSplash2ad", false)
                .put("abtest", abtest);
        for (java.util.Iterator<String> it = remoteOptions.keys(); it.hasNext(); ) {
            String k = it.next();
            config.put(k, remoteOptions.get(k));
        }
        // "parameters" is the same config as text, which ConfigService.fetchConfig hands on.
        config.put("parameters", config.toString());
        String key = p.optString("key", "");
        if (!key.isEmpty()) {
            config.put("key", key).put("value", abtest.optInt(key, 0));
        }
        return config;
    }

    private static JSONObject navigation() throws JSONException {
        JSONArray tabs = new JSONArray()
                .put(tab("QFQ_WEB", "首页", baseUrl + "game/lucky"))
                .put(tab("QFQ_RAISE_CHICKEN", "养鸡", ""))
                .put(tab("QFQ_MINE", "我的", ""));
        for (String[] extra : extraTabs) tabs.put(tab(extra[0], extra[1], extra[2]));
        JSONObject list = new JSONObject().put("defaultIndex", 0).put("defaultIndexV2", 0)
                .put("channel", new JSONArray()).put("list", tabs);
        // Review mode (turn 0): the farm records and the local articles, then the mine tab.
        JSONArray verifyTabs = new JSONArray().put(tab("QFQ_CHICKEN_RECORDS", "记录", ""))
                .put(tab("QFQ_CHICKEN_ARTICLES", "文章", "")).put(tab("QFQ_MINE", "我的", ""));
        JSONObject verifyList = new JSONObject().put("defaultIndex", 0).put("defaultIndexV2", 0)
                .put("channel", new JSONArray()).put("list", verifyTabs);
        return new JSONObject()
                .put("weChatAppID", weChatAppId())
                .put("bottomNavigationList", list)
                .put("verifyBottomNavigationList", verifyList)
                .put("channelNavigationList", new JSONArray())
                .put("riskIndicator", riskIndicator);
    }

    private static JSONObject tab(String name, String title, String url) throws JSONException {
        return new JSONObject().put("name", name).put("title", title).put("url", url)
                .put("normalImg", "").put("selectedImg", "")
                .put("normalColor", "#999999").put("selectedColor", "#ff6a00")
                .put("useIconTint", false).put("protruding", false).put("action", 0)
                .put("supportPreloading", 0).put("ext", new JSONObject());
    }

    /** User-center task tiles (flags "usercenter"): each opens a page of the backend. */
    private static JSONObject otherTabs(JSONObject p) throws JSONException {
        JSONObject tabs = new JSONObject();
        if (p.optString("flags", "usercenter").contains("usercenter")) {
            JSONArray usercenter = new JSONArray()
                    .put(new JSONObject().put("id", 1).put("title", "幸运转盘").put("desc", "每天免费抽奖")
                            .put("icon", "").put("action", 7)
                            .put("actionSetting", new JSONObject().put("url", baseUrl + "page/game/turntable")
                                    .put("name", "幸运转盘")))
                    .put(new JSONObject().put("id", 2).put("title", "刮刮卡").put("desc", "刮开赢金币")
                            .put("icon", "").put("action", 7)
                            .put("actionSetting", new JSONObject().put("url", baseUrl + "page/game/scratchcard")
                                    .put("name", "刮刮卡")));
            tabs.put("usercenter", usercenter);
        }
        return new JSONObject().put("tabs", tabs);
    }

    private static JSONObject setMemberFlag(JSONObject p) throws JSONException {
        String value = p.optString("value", "");
        if (value.isEmpty()) {
            return envelope(1, "缺少参数value", null);
        }
        memberFlags.add(p.optString("type", "1") + ":" + value);
        return ok(new JSONObject().put("type", p.optString("type", "1")).put("value", value)
                .put("count", memberFlags.size()));
    }

    private static JSONObject checkinSetting() throws JSONException {
        JSONArray coins = new JSONArray();
        for (int c : CHECKIN_COINS) coins.put(c);
        User u = current;
        boolean checkedToday = u != null && u.lastCheckinDay == epochDay();
        int days = u == null ? 0 : u.checkinDays;
        // A streak that was broken, or a full week, starts again at day 1.
        if (u != null && !checkedToday && (u.lastCheckinDay != epochDay() - 1 || days >= CHECKIN_COINS.length)) {
            days = 0;
        }
        JSONObject setting = new JSONObject()
                .put("firstStatus", u != null && u.newcomerDone ? 0 : 1)
                .put("firstReward", NEWCOMER_REWARD)
                .put("firstTitle", "新人奖励")
                .put("firstCountdown", 3)
                .put("npCountdown", 3)
                .put("npVideoType", 1)
                .put("checkinIsOpen", true)
                // The day tile of today: the next day before today's check-in, the day done after it.
                .put("checkinKeepDays", checkedToday ? days : days + 1)
                .put("checkinTimes", days)
                .put("checkinRemain", checkedToday ? 0 : 1)
                .put("checkinCountdown", 0)
                .put("countdown", 0)
                .put("checkinCoinList", coins)
                .put("checkinList", coins)
                // A setting, not today's state: the normal check-in button is offered (hidden when false).
                .put("ischeckin", true)
                .put("isautocheckin", false)
                .put("isAutoEjectWindow", false)
                .put("isAutoGetVideo", false)
                .put("npWithdraw", 0)
                .put("dwVideoType", 1)
                .put("checkVideoType", 1)
                .put("isDoubleCheckin", false)
                .put("unShowAfterNp", false)
                .put("isNpCloseBtn", true)
                .put("checkinCloseAD", false)
                .put("checkinCloseAble", 1)
                .put("isDisplayRPBtn", true)
                .put("checkinFromGeneral", CHECKIN_COINS[Math.min(days, CHECKIN_COINS.length - 1)]);
        for (java.util.Iterator<String> it = checkinOptions.keys(); it.hasNext(); ) {
            String k = it.next();
            setting.put(k, checkinOptions.get(k));
        }
        return setting;
    }

    /**
     * The seven-day withdraw list: day 1 is the registration day. Status 1 taken, 2 missed,
     * 3 can be taken today, 0 still to come; today is 1-based (0 after the seventh day).
     */
    private static JSONObject dayWithdrawList() throws JSONException {
        User u = current;
        if (u == null) {
            return envelope(401, "用户未登录", null);
        }
        long firstDay = Math.floorDiv(u.registerTime * 1000L + TimeZone.getDefault().getOffset(u.registerTime * 1000L), 86_400_000L);
        int today = (int) (epochDay() - firstDay) + 1;
        JSONArray days = new JSONArray();
        boolean allDone = true;
        for (int i = 1; i <= DAY_WITHDRAW.length; i++) {
            boolean taken = u.dayWithdrawn.contains(firstDay + i - 1);
            int status = i < today ? (taken ? 1 : 2) : i == today ? (taken ? 1 : 3) : 0;
            if (i < today && !taken) allDone = false;
            days.put(new JSONObject().put("status", status).put("amount", DAY_WITHDRAW[i - 1])
                    .put("additional", i).put("day", i));
        }
        return ok(new JSONObject().put("days", days).put("today", today > DAY_WITHDRAW.length ? 0 : today)
                .put("allDone", allDone));
    }

    /** Takes today's seven-day withdraw to the bound Alipay account (drawtype 2). */
    private static JSONObject dayWithdraw(JSONObject p) throws JSONException {
        User u = current;
        if (u == null) {
            return envelope(401, "用户未登录", null);
        }
        if (u.alipay != 1) {
            return envelope(1, "请先绑定支付宝", null);
        }
        int day = p.optInt("additional", 0);
        long firstDay = Math.floorDiv(u.registerTime * 1000L + TimeZone.getDefault().getOffset(u.registerTime * 1000L), 86_400_000L);
        int today = (int) (epochDay() - firstDay) + 1;
        if (day != today || day < 1 || day > DAY_WITHDRAW.length) {
            return envelope(1, "今日不可提现", null);
        }
        if (!u.dayWithdrawn.add(epochDay())) {
            return envelope(1, "今日已提现", null);
        }
        int coin = p.optInt("coin", Math.round(DAY_WITHDRAW[day - 1] * 10000));
        return ok(new JSONObject().put("coin", coin).put("drawtype", p.optInt("drawtype", 2)));
    }

    /**
     * One check-in a day: the coins of the day in the 7-day cycle, plus a doubling code the app
     * sends to Charge/MultipleDo after a video.
     */
    private static JSONObject checkin(JSONObject p) throws JSONException {
        User u = current;
        if (u == null) {
            return envelope(401, "用户未登录", null);
        }
        long today = epochDay();
        if (u.lastCheckinDay == today) {
            return envelope(1, "今天已签到", null);
        }
        if (u.lastCheckinDay != today - 1 || u.checkinDays >= CHECKIN_COINS.length) {
            u.checkinDays = 0;
        }
        int reward = CHECKIN_COINS[u.checkinDays];
        u.checkinDays++;
        u.lastCheckinDay = today;
        earn(u, reward);
        String code = UUID.randomUUID().toString().replace("-", "");
        u.multiples.put(code, reward * (MULTIPLE - 1));
        return ok(new JSONObject().put("coin", reward).put("total", u.coin)
                .put("checkinType", p.optInt("checkinType", 0))
                .put("days", u.checkinDays)
                // The app reads mutiple as the multiples added (its label shows mutiple + 1).
                .put("mutiple", new JSONObject().put("mutiple", MULTIPLE - 1).put("key", code)));
    }

    /** Redeems a doubling code once: model.coin = the coins added. */
    private static JSONObject multipleDo(JSONObject p) throws JSONException {
        User u = current;
        if (u == null) {
            return envelope(401, "用户未登录", null);
        }
        Integer extra = u.multiples.remove(p.optString("code", ""));
        if (extra == null) {
            return envelope(1, "奖励已领取或不存在", null);
        }
        earn(u, extra);
        return ok(new JSONObject().put("coin", extra).put("total", u.coin));
    }

    /** The recharge welcome, once per user: its coins now and a doubling code. */
    private static JSONObject welcome() throws JSONException {
        User u = current;
        if (u == null) {
            return envelope(401, "用户未登录", null);
        }
        if (u.welcomeDone) {
            return envelope(1, "已领取", null);
        }
        u.welcomeDone = true;
        earn(u, WELCOME_COINS);
        String code = UUID.randomUUID().toString().replace("-", "");
        u.multiples.put(code, WELCOME_COINS * (MULTIPLE - 1));
        return ok(new JSONObject()
                .put("orderId", "W" + u.userId)
                .put("title", "新人福利")
                .put("amount", WELCOME_COINS)
                .put("info", new JSONObject().put("type", 1).put("code", code)
                        .put("button", new JSONObject().put("text", WELCOME_BUTTON))));
    }

    private static JSONObject doFirst() throws JSONException {
        User u = current;
        if (u == null) {
            return envelope(401, "用户未登录", null);
        }
        if (u.newcomerDone) {
            return envelope(1, "新人奖励已领取", null);
        }
        u.newcomerDone = true;
        earn(u, NEWCOMER_REWARD);
        return ok(new JSONObject().put("coin", NEWCOMER_REWARD).put("total", u.coin));
    }

    private static JSONObject update() throws JSONException {
        if (latestVersion == null || latestApk == null) {
            return new JSONObject();
        }
        return new JSONObject().put("version", latestVersion).put("apk", latestApk)
                .put("content", "新版本" + latestVersion).put("must", 0).put("ignore", 0);
    }

    /** The own ads ("official" channel): slot id (codeId) -> seconds its video plays. */
    private static final Map<String, Integer> ownAds = new HashMap<>();

    /** Puts an own ad on the slot, for Ads/List to serve. */
    public static synchronized void setOwnAd(String codeId, int seconds) {
        ownAds.put(codeId, seconds);
    }

    /**
     * The own ads of the slot asked for (codeId): {adsList:[{content}]}, content the ad's page
     * (Base64 HTML) that plays for the slot's seconds and tells RewardVideoActivity through its
     * "QFQAd" bridge; an empty list for a slot without one.
     */
    private static JSONObject adsList(JSONObject p) throws JSONException {
        JSONArray list = new JSONArray();
        String codeId = p.optString("codeId", "");
        Integer seconds = ownAds.get(codeId);
        if (seconds != null) {
            String page = "<html><body><div id=\"ad\" onclick=\"QFQAd.onAdClicked()\">自有广告 " + codeId + "</div>"
                    + "<script>function onTimeout(){}QFQAd.onAdShow();QFQAd.onAdVideoInfo('{\"time\":" + seconds + "}');</script>"
                    + "</body></html>";
            list.put(new JSONObject().put("content",
                    java.util.Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8))));
        }
        return ok(new JSONObject().put("adsList", list));
    }

    // ---- chicken game rewards ----

    /** Per-user chicken state the reward endpoints read and change. */
    static final class Chick {
        /** The epoch day the daily counts below belong to. */
        long day = -1;
        /** Weight; weight / 10 is the cash it is worth (yuan). */
        double weight;
        int awardweight = 100;
        /** A new chick has the 5 feed the novice guide shows (GetFeedGuideActivity) and feeds. */
        int feed = 5;
        /** Quiz rewards left today (5 each day, set by chick()). */
        int answerRemain;
        /** The one-off per-withdraw (type 1) left. */
        int perWithdrawRemain = 1;
        /** Extra draws left today (2 each day, set by chick(); addtiondraw.remain): each type-1 ad award, a double too, uses one. */
        int extraDrawRemain;
        /** The last extra red packet a type-1 ad award doubles (weight, coins); 0 once doubled or after a quiz award. */
        double undoubledWeight;
        int undoubledCoins;
        /** Coin withdraws (type 2) left today (1 each day, set by chick()). */
        int withdrawRemain;
        boolean npDone;
        int answerIndex;
        double withdrawnCash;
    }

    static final double NP_MONEY = 0.3;
    static final int PER_WITHDRAW_COIN = 3000;
    static final int MINI_WITHDRAW_COIN = 3000;
    /** The server's message when the day's withdraws are used up (the app's withdraw_fail_tip). */
    static final String WITHDRAW_FAIL_TIP = "今日提现人数过多，请明天再来";
    private static final String[][] QUIZ = {
            {"鸡蛋是哪种动物下的？", "母鸡", "公鸡", "鸭子"},
            {"小鸡刚出壳时身上是什么？", "绒毛", "羽毛", "鳞片"},
            {"鸡每天大约需要喝多少次水？", "很多次", "一次", "不喝水"},
    };
    private static final Map<User, Chick> chicks = new HashMap<>();

    /** The user's chicken, its daily counts started again on a new day. */
    private static Chick chick(User u) {
        Chick c = chicks.computeIfAbsent(u, k -> new Chick());
        long today = epochDay();
        if (c.day != today) {
            c.day = today;
            c.answerRemain = 5;
            c.extraDrawRemain = 2;
            c.withdrawRemain = 1;
        }
        return c;
    }

    /** The state the tests read: the current user's chicken (null before login). */
    public static synchronized Chick getChick() {
        return current == null ? null : chick(current);
    }

    private static JSONObject drawType() throws JSONException {
        return new JSONObject().put("weixin", true).put("zhifubao", false);
    }

    private static JSONObject chickIndex() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        JSONObject minidraw = new JSONObject().put("coin", MINI_WITHDRAW_COIN).put("remain", c.withdrawRemain)
                .put("locked", 0).put("text", "0.3元").put("additional", new JSONObject().put("flag", 1))
                .put("drawtypesupport", drawType());
        JSONObject chick = new JSONObject().put("weight", c.weight).put("isaward", c.weight >= c.awardweight)
                .put("awardweight", c.awardweight).put("feed", c.feed)
                .put("addtiondraw", new JSONObject().put("remain", c.extraDrawRemain).put("minidraw", minidraw))
                .put("answer", new JSONObject().put("remain", c.answerRemain).put("freezeseconds", 0));
        JSONArray drawlist = new JSONArray()
                .put(new JSONObject().put("pic", "").put("money", 10).put("text", "成功提现10元").put("nickname", "养鸡达人"));
        return ok(new JSONObject().put("chick", chick).put("drawlist", drawlist));
    }

    private static JSONObject chickWithdrawList() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        JSONObject perwithdraw = new JSONObject().put("coin", PER_WITHDRAW_COIN).put("remain", c.perWithdrawRemain)
                .put("locked", 0).put("text", "0.3元")
                .put("additional", new JSONObject().put("flag", "per").put("endseconds", 600))
                .put("drawtypesupport", drawType());
        JSONObject additional = new JSONObject().put("perwithdraw", perwithdraw)
                .put("answer", new JSONObject().put("seconds", 0)).put("isnewmember", !c.npDone)
                .put("coin", current.coin).put("feed", c.feed).put("weight", c.weight)
                .put("isaward", c.weight >= c.awardweight).put("awardweight", c.awardweight);
        JSONArray list = new JSONArray().put(new JSONObject().put("text", "0.3元").put("coin", MINI_WITHDRAW_COIN)
                .put("remain", c.withdrawRemain).put("locked", 0)
                .put("additional", new JSONObject().put("flag", "mini")).put("drawtypesupport", drawType()));
        JSONObject model = new JSONObject().put("additional", additional).put("list", list)
                .put("bind", new JSONObject().put("alipay", current.alipay).put("wechat", current.openId != null ? 1 : 0))
                .put("memberinfomation", new JSONObject().put("img", "").put("nickname", current.nickname == null ? "" : current.nickname))
                .put("first", c.withdrawnCash > 0 ? 0 : 1);
        return ok(model);
    }

    /** Coin withdraw (type 2/3): needs WeChat bound, a withdraw left today and the coins. */
    private static JSONObject chickWithdraw(JSONObject p) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        int coin = p.optInt("coin", 0);
        if (current.openId == null) return envelope(1, "请先绑定微信", null);
        if (coin <= 0) return envelope(1, "提现金额有误", null);
        if (c.withdrawRemain <= 0) return envelope(1, WITHDRAW_FAIL_TIP, null);
        if (current.coin < coin) return envelope(1, "金币不足", null);
        c.withdrawRemain--;
        earn(current, -coin);
        c.withdrawnCash += coin / (double) COINS_PER_YUAN;
        return ok(new JSONObject().put("coin", coin).put("remain", c.withdrawRemain)
                .put("flag", p.optString("additional", "")));
    }

    /** The one-off per-withdraw (type 1): a fixed amount, once. */
    private static JSONObject perWithdrawAdd() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        if (c.perWithdrawRemain <= 0) return envelope(1, WITHDRAW_FAIL_TIP, null);
        c.perWithdrawRemain--;
        c.withdrawnCash += PER_WITHDRAW_COIN / (double) COINS_PER_YUAN;
        return ok(new JSONObject().put("coin", PER_WITHDRAW_COIN).put("remain", c.perWithdrawRemain));
    }

    /** Reward after a watched video: type 1 extra red packet or the double of the packet before, type 2 quiz. */
    private static JSONObject chickAdAward(JSONObject p) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        int type = p.optInt("type", 1);
        double add;
        int coins;
        if (type == 2) {
            if (c.answerRemain <= 0) return envelope(1, "今日答题次数已用完", null);
            c.answerRemain--;
            add = 0.5;
            coins = 200;
        } else {
            if (c.extraDrawRemain <= 0) return envelope(1, "额外红包已领完", null);
            c.extraDrawRemain--;
            add = c.undoubledWeight > 0 ? c.undoubledWeight : 0.3;
            coins = c.undoubledWeight > 0 ? c.undoubledCoins : 100;
        }
        c.undoubledWeight = type == 2 || c.undoubledWeight > 0 ? 0 : add;
        c.undoubledCoins = coins;
        c.weight = Math.round((c.weight + add) * 100) / 100.0;
        earn(current, coins);
        return ok(new JSONObject().put("coin", coins)
                .put("feed", new JSONObject().put("addweight", add).put("weight", c.weight)));
    }

    private static JSONObject chickAnswer() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        String[] q = QUIZ[c.answerIndex % QUIZ.length];
        c.answerIndex++;
        JSONArray options = new JSONArray();
        for (int i = 1; i < q.length; i++) options.put(q[i]);
        JSONObject item = new JSONObject().put("question", q[0]).put("answerlist", options).put("answercode", 0);
        return ok(new JSONObject().put("answerList", new JSONObject().put("list", new JSONArray().put(item))));
    }

    private static JSONObject npSetting() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        JSONObject config = checkinSetting().put("firstStatus", c.npDone ? 0 : 1);
        return ok(new JSONObject().put("npMoney", NP_MONEY).put("npGold", NP_MONEY * COINS_PER_YUAN)
                .put("config", config));
    }

    /** The newcomer reward, once: closing gives the amount, a watched video (ad fields sent) doubles it. */
    private static JSONObject npDoFirst(JSONObject p) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        if (c.npDone) return envelope(1, "新人奖励已领取", null);
        boolean watched = !p.optString("adCode", "").isEmpty() && !"null".equals(p.optString("adCode"));
        double money = watched ? NP_MONEY * 2 : NP_MONEY;
        c.npDone = true;
        c.withdrawnCash += money;
        return ok(new JSONObject().put("npMoney", money).put("npGold", money * COINS_PER_YUAN));
    }

    // ---- chicken game: feeding, check-in, feed missions (game) ----

    /** Feed per day of the 7-day check-in cycle. */
    static final int[] CHICK_CHECKIN_FEED = {2, 2, 3, 3, 4, 4, 5};
    /** Weight a feeding adds while far from the award weight (it shrinks near it). */
    static final double FEED_WEIGHT = 10.0;

    /** Per-user feeding state of the day: check-in streak, feed missions and their freezes. */
    static final class ChickTasks {
        long day = -1;
        int checkinDays;
        long lastCheckinDay = -1;
        /** Feedings today (mission type 5 counts them). */
        int fedToday;
        /** Claims today by mission type (1..6). */
        final int[] claims = new int[7];
        /** Epoch second from which each mission type can be claimed again. */
        final long[] freezeUntil = new long[7];
    }

    private static final Map<User, ChickTasks> chickTasks = new HashMap<>();

    /** The user's tasks, reset at the start of a new day (the check-in streak stays). */
    private static ChickTasks tasks(User u) {
        ChickTasks t = chickTasks.computeIfAbsent(u, k -> new ChickTasks());
        long today = epochDay();
        if (t.day != today) {
            t.day = today;
            t.fedToday = 0;
            java.util.Arrays.fill(t.claims, 0);
            java.util.Arrays.fill(t.freezeUntil, 0);
        }
        return t;
    }

    /** The current user's feeding state (tests), null before login. */
    public static synchronized ChickTasks getChickTasks() {
        return current == null ? null : tasks(current);
    }

    // type: {title, button, daily claims, feed per claim, freeze seconds after a claim}
    private static final Object[][] FEED_MISSIONS = {
            {3, "看视频领饲料", "看视频领取", 10, 1, 0},
            {4, "免费领饲料", "免费领取", 5, 1, 600},
            {5, "再喂5份领3份", "领3份", 1, 3, 0},
            {6, "每30分钟可领2份", "领2份", 6, 2, 1800},
    };
    private static final Object[][] RED_PACKET_MISSIONS = {
            {1, "每日领1次红包", "领红包", 1, 2, 0},
            {2, "每日领3次红包", "领红包", 3, 1, 0},
    };
    /** Feedings today that make mission type 5 claimable. */
    static final int FEED_MISSION_TOTAL = 5;

    private static Object[] missionDef(int type) {
        for (Object[] d : FEED_MISSIONS) if ((int) d[0] == type) return d;
        for (Object[] d : RED_PACKET_MISSIONS) if ((int) d[0] == type) return d;
        return null;
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** Status 1 = not yet (type 5 needs more feedings), 2 = can claim, 3 = done for today. */
    private static int missionStatus(ChickTasks t, Object[] d) {
        int type = (int) d[0];
        if (t.claims[type] >= (int) d[3]) return 3;
        if (type == 5 && t.fedToday < FEED_MISSION_TOTAL) return 1;
        return 2;
    }

    private static JSONObject mission(ChickTasks t, Object[] d) throws JSONException {
        int type = (int) d[0];
        int status = missionStatus(t, d);
        long freeze = status == 3 ? 0 : Math.max(0, t.freezeUntil[type] - nowSeconds());
        JSONObject data = new JSONObject()
                .put("totalcount", type == 5 ? FEED_MISSION_TOTAL : (int) d[3])
                .put("compeletcount", type == 5 ? Math.min(t.fedToday, FEED_MISSION_TOTAL) : t.claims[type])
                .put("awardcount", (int) d[4])
                .put("receivedcount", t.claims[type]);
        return new JSONObject().put("type", type).put("title", d[1])
                .put("button", status == 3 ? "今日已领完" : d[2]).put("status", status)
                .put("tips", "每日" + d[3] + "次").put("freezeseconds", freeze).put("data", data);
    }

    /** Get-feed page: the 7-day check-in row and the day's feed missions (types 3 to 6). */
    private static JSONObject chickMission() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        ChickTasks t = tasks(current);
        long today = epochDay();
        boolean checkedToday = t.lastCheckinDay == today;
        boolean streak = checkedToday || t.lastCheckinDay == today - 1;
        int done = streak ? t.checkinDays : 0;
        if (!checkedToday && done >= CHICK_CHECKIN_FEED.length) done = 0;
        JSONArray days = new JSONArray();
        for (int i = 0; i < CHICK_CHECKIN_FEED.length; i++) {
            days.put(new JSONObject().put("feed", CHICK_CHECKIN_FEED[i]).put("ischeckin", i < done));
        }
        // day: today's cell (1-based) in the cycle
        int day = checkedToday ? done : done + 1;
        JSONArray list = new JSONArray();
        for (Object[] d : FEED_MISSIONS) list.put(mission(t, d));
        return ok(new JSONObject().put("checkin", new JSONObject().put("day", day).put("list", days))
                .put("daymissionlist", list));
    }

    /** Red-packet feed missions (types 1 and 2). */
    private static JSONObject chickRedPacketMission() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        ChickTasks t = tasks(current);
        JSONArray list = new JSONArray();
        for (Object[] d : RED_PACKET_MISSIONS) list.put(mission(t, d));
        return ok(new JSONObject().put("daymissionlist", list));
    }

    /** Today's check-in: once a day, the cycle day's feed. */
    private static JSONObject chickCheckin() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        ChickTasks t = tasks(current);
        long today = epochDay();
        if (t.lastCheckinDay == today) return envelope(1, "今天已签到", null);
        if (t.lastCheckinDay != today - 1 || t.checkinDays >= CHICK_CHECKIN_FEED.length) t.checkinDays = 0;
        int feed = CHICK_CHECKIN_FEED[t.checkinDays];
        t.checkinDays++;
        t.lastCheckinDay = today;
        chick(current).feed += feed;
        return ok(new JSONObject().put("feed", feed).put("day", t.checkinDays));
    }

    /** Claims a feed mission (types 1 to 6): not frozen, not done today, type 5 after its feedings. */
    private static JSONObject chickMissionAward(JSONObject p) throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        ChickTasks t = tasks(current);
        int type = p.optInt("type", 0);
        Object[] d = missionDef(type);
        if (d == null) return envelope(1, "任务不存在", null);
        int status = missionStatus(t, d);
        if (status == 3) return envelope(1, "今日已领完", null);
        if (status == 1) return envelope(1, "再喂" + (FEED_MISSION_TOTAL - t.fedToday) + "份即可领取哦", null);
        long left = t.freezeUntil[type] - nowSeconds();
        if (left > 0) return envelope(1, left + "秒后可领", null);
        int feed = (int) d[4];
        t.claims[type]++;
        t.freezeUntil[type] = nowSeconds() + (int) d[5];
        chick(current).feed += feed;
        int newStatus = missionStatus(t, d);
        return ok(new JSONObject().put("feed", feed).put("result", true).put("status", newStatus)
                .put("freezeseconds", newStatus == 3 ? 0 : (int) d[5]));
    }

    /** Feeds the chicken all the feed held: each feed adds weight (less near the award weight). */
    private static JSONObject feedChick() throws JSONException {
        if (current == null) return envelope(401, "用户未登录", null);
        Chick c = chick(current);
        if (c.feed <= 0) return envelope(1, "饲料不足，快去领饲料吧", null);
        double start = c.weight;
        for (; c.feed > 0; c.feed--) {
            tasks(current).fedToday++;
            double left = Math.max(0, c.awardweight - c.weight);
            double add = Math.round(Math.max(0.01, Math.min(FEED_WEIGHT, left * 0.1)) * 100) / 100.0;
            c.weight = Math.round((c.weight + add) * 100) / 100.0;
        }
        return ok(new JSONObject().put("weight", c.weight).put("addweight", Math.round((c.weight - start) * 100) / 100.0));
    }

    private static void earn(User u, int coins) {
        long day = epochDay();
        if (u.todayKey != day) {
            u.todayKey = day;
            u.today = 0;
        }
        u.coin += coins;
        u.today += coins;
        // Coins are worth cash at COINS_PER_YUAN coins a yuan.
        u.cash = Math.round(u.coin * 100.0 / COINS_PER_YUAN) / 100.0;
    }

    private static long epochDay() {
        return Math.floorDiv(System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis()),
                86_400_000L);
    }

    private static int daysSince(long registeredSeconds) {
        return (int) Math.max(0, (System.currentTimeMillis() / 1000 - registeredSeconds) / 86_400L);
    }

    // ---- envelope ----

    private static JSONObject ok(JSONObject model) throws JSONException {
        return envelope(0, "ok", model);
    }

    /** {status, msg, model, ext}: ext is the signed-in user's session and wallet (UserSession). */
    private static JSONObject envelope(int status, String msg, Object model) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status).put("msg", msg).put("model", model == null ? JSONObject.NULL : model);
            User u = current;
            if (u != null) {
                if (u.todayKey != epochDay()) {
                    u.todayKey = epochDay();
                    u.today = 0;
                }
                long now = System.currentTimeMillis();
                json.put("ext", new JSONObject()
                        .put("uid", u.userId).put("token", u.token)
                        .put("coin", u.coin).put("cash", u.cash).put("today", u.today)
                        .put("ltype", u.openId == null ? 0 : 1)
                        .put("sc", u.shareCode == null ? "" : u.shareCode)
                        .put("systime", String.valueOf(now / 1000))
                        .put("ts", String.valueOf(now)));
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
