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
 *                          adPopConfirm, platform, position, template: {bottomNavigationList,
 *                          verifyBottomNavigationList, channelNavigationList, weChatAppID}}
 *   v1/login, v1/register  deviceId / optional openId: finds the account or registers one; model = user
 *                          (no deviceId and no openId -> status 1)
 *   v1/getuser             model = user
 *   v1/bindsharecode       shareCode -> stored once on the user; model = user
 *   v1/OtherTabs           flags "usercenter" -> {tabs:{usercenter:[{id,title,desc,icon,action,actionSetting}]}}
 *   home/Recommend2Summary0602  statisticid, eventName -> recorded
 *   config/remote          remote / A-B config: {parameters, userLabelAnchor, wechartLoginWin,
 *                          isNativefeed, tabClickInterval, abtest:{key:int}}; param "key" adds "value"
 *   config/navigation      navigation / bottom-tab config (NavigationConfig)
 *   channel/screen-status  {isScreen}
 *   Home/SetMemberFlag     type, value ("token|extra") -> stored; model {type, value, count}
 *   Home/GetCheckinSetting check-in / newcomer setting (RewardConfig keys)
 *   Home/DoFirst           grants the newcomer reward once; model {coin}; second call -> status 1
 *   Home/Checkin           once a day (7-day cycle of CHECKIN_COINS): {coin, mutiple:{mutiple, key}}
 *   Charge/MultipleDo      code (a mutiple key / welcome code) -> adds the doubling once; model {coin}
 *   charge/home            {welcome}: 1 while the recharge welcome has not been taken
 *   charge/welcome         the welcome once: {orderId, title, amount, info:{type, code, button:{text}}}
 *   GetThreeDayNoInstallList  {list:[], awakenSeconds}
 *   appupdate              {version, apk, content, must, ignore} when setLatestVersion offered one, else {}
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
        /** Doubling codes handed out and not yet used: code -> coins to add. */
        final Map<String, Integer> multiples = new HashMap<>();
    }

    // ---- in-memory state ----
    private static final List<User> users = new ArrayList<>();
    /** The account the last login signed in; the other endpoints act on it. */
    private static User current;
    private static int turn = 1;
    private static int adTurn = 1;
    private static String latestVersion;
    private static String latestApk;
    private static final List<String> memberFlags = new ArrayList<>();
    private static final List<String> statistics = new ArrayList<>();

    private BackendServer() {
    }

    /** Starts the server once and returns its base URL (also set as system property backend.url). */
    public static synchronized String start() {
        if (server != null) {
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
        latestVersion = null;
        latestApk = null;
        memberFlags.clear();
        statistics.clear();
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
                return ok(new JSONObject().put("isScreen", true));
            case "home/setmemberflag":
                return setMemberFlag(p);
            case "home/getcheckinsetting":
                return ok(checkinSetting());
            case "home/checkin":
                return checkin(p);
            case "home/dofirst":
                return doFirst();
            case "charge/home":
                return ok(new JSONObject().put("welcome", current != null && !current.welcomeDone ? 1 : 0));
            case "charge/welcome":
                return welcome();
            case "charge/multipledo":
                return multipleDo(p);
            case "getthreedaynoinstalllist":
                return ok(new JSONObject().put("list", new JSONArray()).put("awakenSeconds", 180));
            case "appupdate":
                return ok(update());
            default:
                return null;
        }
    }

    /**
     * The app's server configuration (AdConfigModel): the turn/ad switches, the user's
     * registration, and the template with the bottom navigation lists and WeChat app id.
     */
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
                .put("isForceWaterfall", 0)
                .put("platform", new JSONArray())
                .put("position", new JSONArray())
                .put("template", navigation())
                // Same switches under the names the SDK start-up reads.
                .put("appOpen", turn != 0)
                .put("normalMode", turn != 0)
                .put("weChatAppID", "")
                .put("registered", user != null);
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
                .put("nickname", u.nickname)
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
                .put("createdAt", u.registerTime);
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
                .put(tab("QFQ_MINE", "我的", ""));
        JSONObject list = new JSONObject().put("defaultIndex", 0).put("defaultIndexV2", 0)
                .put("channel", new JSONArray()).put("list", tabs);
        JSONArray verifyTabs = new JSONArray().put(tab("QFQ_MINE", "我的", ""));
        JSONObject verifyList = new JSONObject().put("defaultIndex", 0).put("defaultIndexV2", 0)
                .put("channel", new JSONArray()).put("list", verifyTabs);
        return new JSONObject()
                .put("weChatAppID", "")
                .put("bottomNavigationList", list)
                .put("verifyBottomNavigationList", verifyList)
                .put("channelNavigationList", new JSONArray());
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
        return new JSONObject()
                .put("firstStatus", u != null && u.newcomerDone ? 0 : 1)
                .put("firstReward", NEWCOMER_REWARD)
                .put("firstTitle", "新人奖励")
                .put("firstCountdown", 3)
                .put("npCountdown", 3)
                .put("npVideoType", 1)
                .put("checkinIsOpen", true)
                .put("checkinKeepDays", days)
                .put("checkinTimes", days)
                .put("checkinRemain", checkedToday ? 0 : 1)
                .put("checkinCountdown", 0)
                .put("countdown", 0)
                .put("checkinCoinList", coins)
                .put("checkinList", coins)
                .put("ischeckin", checkedToday)
                .put("isautocheckin", false)
                .put("isAutoEjectWindow", false)
                .put("isAutoGetVideo", false);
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
                .put("mutiple", new JSONObject().put("mutiple", MULTIPLE).put("key", code)));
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
                        .put("button", new JSONObject().put("text", "看视频翻倍"))));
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
