/*
 * Records each ad display and click as a row in a local SQLite table and, after each insert, runs
 * risk checks against thresholds from the ad configuration. Callers use the record methods, which
 * validate input and queue the write on a single background thread. That thread inserts the row
 * and then runs checkRisk. checkRisk runs counting queries and, when a limit is reached, reports a
 * reason through AdConfigManager or shows a RiskActivity screen. init must be called first,
 * because every query and insert uses the db field it sets.
 */
package adrecord;

import static adrecord.AdRecordDbHelper.ACTION_CLICK;
import static adrecord.AdRecordDbHelper.ACTION_DISPLAY;
import static adrecord.AdRecordDbHelper.AD_TYPE_3;
import static adrecord.AdRecordDbHelper.TABLE_RECORD;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import ad.config.model.AdConfigResponse;
import ad.config.model.ConfigBean;
import app.ads.sdk.core.risk.RiskActivity;
import ads.AdManager;
import adloader.AdConfigManager;
import app.api.ApiClient;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class AdRecordDao {
    /**
     * Counts distinct request ids, so a request with several display rows counts once.
     */
    private static final String SQL_COUNT_TYPE3_DISPLAYS = "SELECT count(1) FROM (SELECT DISTINCT ad_request_id FROM record WHERE action_type = 0 AND ad_type = 3 AND created_at > ? AND created_at < ?)";
    /**
     * Counts rows rather than distinct requests, leaves out ad types 3 and 5, and only matches
     * rows whose ecpm column is not NULL.
     */
    private static final String SQL_HIGH_ECPM_COUNT = "SELECT COUNT(ad_request_id) FROM record WHERE ad_type != 3 AND ad_type != 5 AND ecpm >= ? AND created_at > ?";
    private static final String SQL_COUNT_DISTINCT_REQUESTS = "SELECT count(1) FROM (SELECT DISTINCT ad_request_id FROM record WHERE ad_type != 3 AND action_type = ? AND created_at > ? AND created_at < ?)";
    /**
     * The count column is each request's number of click rows, returned largest first and cut to
     * the bound limit.
     */
    private static final String SQL_TOP_CLICKED_ADS = "SELECT COUNT(ad_request_id) as count FROM record record WHERE action_type=1 GROUP BY ad_request_id ORDER BY count DESC limit ?";
    private static final String SQL_COUNT_CLICKS_FOR_REQUEST = "SELECT COUNT(1) FROM record WHERE action_type=1 AND ad_request_id=?";
    private static final String SQL_COUNT_TYPE5_DISPLAYS = "SELECT count(1) FROM (SELECT DISTINCT ad_request_id FROM record WHERE action_type = 0 AND ad_type = 5 AND created_at > ? AND created_at < ?)";
    /**
     * Created eagerly, but the constructor is public, so other instances with their own executor
     * and an unset db can exist.
     */
    private final static AdRecordDao INSTANCE = new AdRecordDao();
    /**
     * Stays null until init runs; queries made before that throw inside their try blocks, so they
     * return 0 or go to trackInsertFailure.
     */
    private SQLiteDatabase db;
    /**
     * One worker thread, so inserts and their risk checks run one at a time, in submission order
     * and off the caller's thread.
     */
    private final ExecutorService executor;
    /**
     * These reason texts are passed unchanged to AdConfigManager.report.
     */
    public static final String REASON_HIGH_ECPM = "高频出现高ecpm值";
    public static final String REASON_CTR_TOO_HIGH = "点击率过高";
    public static final String REASON_CLICKS_TOO_MANY = "广告点击次数过多";
    public static final String REASON_DISPLAYS_TOO_MANY = "广告展示次数过多";

    public AdRecordDao() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static AdRecordDao getInstance() {
        return INSTANCE;
    }


    /**
     * 获取当天开始时间和结束时间
     */
    private String[] getTodayRange() {
        // Both bounds use the device's default time zone, so "today" moves with it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Kept as strings because rawQuery binds only String arguments; the queries compare with
        // strict > and <, so a row stamped exactly at either bound is not counted.
        String dayStart = String.valueOf(calendar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        String dayEnd = String.valueOf(calendar.getTimeInMillis());
        return new String[]{dayStart, dayEnd};
    }


    /**
     * 统计时间段内展示过的不同广告请求数（不含 ad_type 3）
     */
    private long countDisplays(SQLiteDatabase db, String startTime, String endTime) {
        int displayCount = 0;
        // "0" selects ACTION_DISPLAY rows; any query error leaves the count at 0.
        try (Cursor cursor = db.rawQuery(SQL_COUNT_DISTINCT_REQUESTS, new String[]{"0", startTime, endTime})) {
            if (cursor.moveToNext()) {
                displayCount = cursor.getInt(0);
            }
        } catch (Exception e) {
        }
        return displayCount;
    }

    /**
     * 查询广告类型3的展示次数
     */
    public long countType3Displays(String startTime, String endTime) {
        int count = 0;
        // Uses the db field rather than a parameter, so it depends on init having run.
        try (Cursor cursor = db.rawQuery(SQL_COUNT_TYPE3_DISPLAYS, new String[]{startTime, endTime})) {
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 计算时间段内点击过的不同广告请求数（不含 ad_type 3）
     */
    private int countClicksForRequest(SQLiteDatabase db, String startTime, String endTime) {
        int count = 0;
        // "1" selects ACTION_CLICK rows, so this is the number of distinct non-type-3 requests
        // clicked today, not clicks for one request.
        try (Cursor cursor = db.rawQuery(SQL_COUNT_DISTINCT_REQUESTS, new String[]{"1", startTime, endTime})) {
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
        }
        return count;
    }

    public long countType5Displays(String startTime, String endTime) {
        int count = 0;
        try (Cursor cursor = db.rawQuery(SQL_COUNT_TYPE5_DISPLAYS, new String[]{startTime, endTime})) {
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 在点击次数最多的 count 个广告请求中，统计点击次数不少于 clickCount 的个数
     */
    private long countMultiClickAds(SQLiteDatabase db, long count, long clickCount) {
        int multiClickAdCount = 0;
        // Example: count 3 and clickCount 5 with top click counts 9, 6 and 4 give 2.
        try (Cursor cursor = db.rawQuery(SQL_TOP_CLICKED_ADS, new String[]{String.valueOf(count)})) {
            while (cursor.moveToNext()) {
                if (cursor.getInt(0) >= clickCount) {
                    multiClickAdCount++;
                }
            }
        } catch (Exception e) {
        }
        return multiClickAdCount;
    }

    private long countHighEcpmAds(SQLiteDatabase database, long highFrequency, int highEcpm) {
        // The duration is in minutes; 30 gives a window starting 1,800,000 ms before now.
        long limitStart = System.currentTimeMillis() - highFrequency * 60 * 1000;
        int highEcpmCount = 0;
        try (Cursor cursor = database.rawQuery(SQL_HIGH_ECPM_COUNT, new String[]{String.valueOf(highEcpm), String.valueOf(limitStart)})) {
            if (cursor.moveToNext()) {
                highEcpmCount = cursor.getInt(0);
            }
        } catch (Exception e) {
        }
        return highEcpmCount;
    }

    /**
     * The daily display cap is checked first for both action types and ends the check when hit;
     * after that, displays run only the eCPM test and clicks run the multi-click, CTR and
     * same-request tests in order.
     */
    private void checkRisk(SQLiteDatabase db, int actionType, String adRequestId) {
        ConfigBean.RiskIndicator indicator = loadRiskIndicator();
        if (indicator == null) {
            return;
        }
        String[] todayRange = getTodayRange();
        final String startTime = todayRange[0];
        final String endTime = todayRange[1];
        boolean showExitNow = indicator.isShowExitNow();
        long displayCount = countDisplays(db, startTime, endTime);
        int target = indicator.getDisplayCount();
        //广告展示判断
        if (target > 0 && displayCount >= target) {
            // Read only for the report text; it is incremented locally and never written back
            // here.
            int riskTimes = MMKV.defaultMMKV().decodeInt("AD_RISK_TIMES") + 1;
            reportRisk(showExitNow, REASON_DISPLAYS_TOO_MANY, String.format(Locale.getDefault(), "displayCount:%d target:%d riskTimes:%d limit:%d", displayCount, target, riskTimes, indicator.getLimit()));
            return;
        }
        if (actionType == ACTION_DISPLAY) {
            int highFrequency = indicator.getEcpmDuration();
            int highEcpm = indicator.getEcpm();
            int highEcpmCount = indicator.getEcpmCount();
            // All three settings must be positive, or the eCPM test is skipped.
            if (highFrequency > 0 && highEcpm > 0 && highEcpmCount > 0) {
                long count = countHighEcpmAds(db, highFrequency, highEcpm);
                if (count >= highEcpmCount) {
                    reportRisk(showExitNow, REASON_HIGH_ECPM, String.format(Locale.getDefault(), "highEcpmCount:%d target:%d", count, highEcpmCount));
                }
            }
        } else if (actionType == ACTION_CLICK) {
            int target2 = indicator.getMultiAdCount();
            int clickCount = indicator.getMultiClickCount();
            if (target2 > 0 && clickCount > 0) {
                // target2 is both the row limit and the threshold, so this fires only when every
                // one of the top target2 requests has at least clickCount clicks.
                long multiClickAdCount = countMultiClickAds(db, target2, clickCount);
                if (multiClickAdCount >= target2) {
                    reportRisk(showExitNow, REASON_CLICKS_TOO_MANY, String.format(Locale.getDefault(), "multiAdCount:%d multiClickCount:%d target:%d", multiClickAdCount, clickCount, target2));
                    return;
                }
            }
            int displayCount2 = indicator.getCtrDisplayCount();
            int ctr = indicator.getCtr();
            if (displayCount2 > 0 && ctr > 0) {
                // Because displayCount2 is positive, passing this test means displayCount is at
                // least 1, so the division below is never by zero.
                if (displayCount >= displayCount2) {
                    int clickCount2 = countClicksForRequest(db, startTime, endTime);
                    // Example: 12 clicked requests over 40 displayed ones give 0.3 × 100 = 30,
                    // truncated to an int percentage.
                    int total = (int) (1.0F * clickCount2 / displayCount * 100);
                    if (total >= ctr) {
                        reportRisk(showExitNow, REASON_CTR_TOO_HIGH, String.format(Locale.getDefault(), "clickCount:%d displayCount:%d ctr:%d target:%d", clickCount2, displayCount, total, ctr));
                        return;
                    }
                }
            }
            int everyTimes = indicator.getClickManyTimesInterval();
            if (everyTimes > 0) {
                // Counts all click rows for this request, including the row just inserted if the
                // insert succeeded.
                int times = countClicksForRequestId(db, adRequestId);
                // Example: an interval of 3 shows the screen on the 3rd, 6th and 9th click of the
                // same request.
                if (times % everyTimes == 0) {
                    // Shows the screen without calling reportRisk.
                    RiskActivity.showSameAdClickLimit(AdManager.getInstance().getContext());
                }
            }
        }
    }

    private int countClicksForRequestId(SQLiteDatabase db, String adRequestId) {
        int count = 0;
        try (Cursor cursor = db.rawQuery(SQL_COUNT_CLICKS_FOR_REQUEST, new String[]{adRequestId})) {
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
        }
        return count;
    }


    private void reportRisk(boolean showExitNow, String reason, String info) {
        AdConfigManager.getInstance().report(showExitNow, reason, info);
    }

    public void init(Context context) {
        AdRecordDbHelper dbHelper = new AdRecordDbHelper(context);
        // getWritableDatabase creates or upgrades the file through AdRecordDbHelper, and it runs
        // on the calling thread.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * 插入一条 ACTION_CLICK 记录，不记录 ecpm
     */
    public void recordDisplay(String adRequestId, int adType, String channel) {
        insertRecord(ACTION_CLICK, adRequestId, adType, null, channel);
    }

    /**
     * 插入一条 ACTION_DISPLAY 记录，并记录 ecpm
     */
    public void recordClick(String adRequestId, int adType, String ecpm, String channel) {
        insertRecord(ACTION_DISPLAY, adRequestId, adType, ecpm, channel);
    }

    /**
     * 插入一条 ACTION_DISPLAY 记录，并记录 ecpm（广告展示）
     */
    public void recordShow(String adRequestId, int adType, String ecpm, String channel) {
        insertRecord(ACTION_DISPLAY, adRequestId, adType, ecpm, channel);
    }

    /**
     * 插入一条 ACTION_DISPLAY 记录，并记录 ecpm（广告展示）
     */
    public void recordDisplay(String adRequestId, int adType, String ecpm, String channel) {
        insertRecord(ACTION_DISPLAY, adRequestId, adType, ecpm, channel);
    }

    /**
     * 插入一条 ACTION_CLICK 记录，不记录 ecpm（点击广告）
     */
    public void recordClick(String adRequestId, int adType, String channel) {
        insertRecord(ACTION_CLICK, adRequestId, adType, null, channel);
    }

    private void insertRecord(int actionType, String adRequestId, int adType, String ecpm, String channel) {
        // Empty or null ids are reported and never stored.
        if (TextUtils.isEmpty(adRequestId)) {
            trackInsertFailure(actionType, adRequestId, adType, ecpm, "requestId is null");
            return;
        }
        // Read on the caller's thread; when the flag is set, the local risk screen is shown
        // instead of storing the event, so nothing is recorded.
        boolean isRisk = MMKV.defaultMMKV().decodeBool("is_risk_device", false);
        if (isRisk) {
            //本地风控
            RiskActivity.showLocalRisk(AdManager.getInstance().getContext());
            return;
        }
        // The parameters are captured by the lambda, so the insert and risk check happen later on
        // the executor thread.
        executor.execute(() -> {
            try {
                ContentValues values = new ContentValues();
                values.put("ad_request_id", adRequestId);
                values.put("ad_type", adType);
                // A missing ecpm leaves the column NULL, so such rows never match the high-eCPM
                // query.
                if (!TextUtils.isEmpty(ecpm)) {
                    values.put("ecpm", ecpm);
                }
                values.put("action_type", actionType);
                values.put("created_at", System.currentTimeMillis());
                values.put("ad_channel", channel);
                db.insert(TABLE_RECORD, null, values);
                // Type 3 rows are stored but never start a risk check.
                if (adType != AD_TYPE_3) {
                    //检查风控
                    checkRisk(db, actionType, adRequestId);
                }
            } catch (Exception e) {
                // Catches failures from both the insert and checkRisk, so a check error is also
                // reported as an insert failure.
                trackInsertFailure(actionType, adRequestId, adType, ecpm, "插入数据失败:" + e.getMessage());
            }
        });
    }

    /**
     * 插入异常埋点
     */
    public void trackInsertFailure(int actionType, String adId, int adType, String ecpm, String message) {
        JSONObject logJson = new JSONObject();
        try {
            logJson.put("message", message);
            logJson.put("requestId", adId);
            logJson.put("actionType", actionType);
            logJson.put("adType", adType);
            // A null ecpm leaves the key out, since JSONObject.put with a null value removes the
            // name.
            logJson.put("ecpm", ecpm);
        } catch (Exception ignored) {
        }
        // Runs on whichever thread called this method, which is the executor thread when called
        // from insertRecord.
        ApiClient.getInstance().send("InsertTrackDB", logJson, null, null);
    }

    private ConfigBean.RiskIndicator loadRiskIndicator() {
        // A missing config or template returns null, which makes checkRisk skip every test.
        AdConfigResponse.AdConfigModel adConfig = AdManager.getInstance().getAdConfig();
        if (adConfig != null) {
            ConfigBean template = adConfig.getTemplate();
            if (template != null) {
                return template.getRiskIndicator();
            }
        }
        return null;
    }

}
