package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Parcel;
import android.provider.CalendarContract;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.calendar.CalendarHelper;
import app.core.AppStorage;
import app.crash.CrashUploadUtils;
import app.jsbridge2.AdJsBridge;
import app.model.CalendarEvent;
import app.oaid.OaidManager;
import app.oaid.OaidRepository;
import app.oaid.supplier.IdSupplierFactory;
import app.secure.Preferences;
import app.webview.browser.WebViewActivity;
import backend.BackendServer;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.valdanor.parcel.SessionInfo;
import router.RouteNavigator;
import vch.qqf.common.utils.QfqPreferencesUtil;

/** Device services: the vendor OAID readers, the notch height the pages get, the calendar reminder, crash-upload throttles, the geocoded address. */
@RunWith(RobolectricTestRunner.class)
public class BgDeviceTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
    }

    /** A vendor id service answering transaction 1 with an id, after checking the interface token. */
    private static Binder idService(String token, String id, List<String> args) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(token);
                while (data.dataAvail() > 0) args.add(data.readString());
                reply.writeNoException();
                reply.writeString(code == 1 ? id : null);
                return true;
            }
        };
    }

    @Test
    public void theApplicationsOaidReaderKeepsTheIdOfSamsungsAndOpposIdServices() throws Exception {
        // The manager picks the maker's supplier when it is made, at the first start of the process.
        Field supplier = OaidManager.class.getDeclaredField("supplier");
        supplier.setAccessible(true);
        Object before = supplier.get(OaidManager.getInstance());
        try {
            String[][] vendors = {
                    {"samsung", "com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService",
                            "com.samsung.android.deviceidservice.IDeviceIdService", "oaid-samsung"},
                    {"OPPO", "com.heytap.openid", "com.heytap.openid.IdentifyService", "com.heytap.openid.IOpenID", "oaid-oppo"}};
            for (String[] v : vendors) {
                ShadowBuild.setManufacturer(v[0]);
                supplier.set(OaidManager.getInstance(), IdSupplierFactory.getSupplier());
                List<String> args = new ArrayList<>();
                ComponentName service = new ComponentName(v[1], v[2]);
                shadowOf(driver.app).setComponentNameAndServiceForBindServiceForIntent(
                        "samsung".equals(v[0]) ? new Intent().setComponent(service)
                                : new Intent("action.com.heytap.openid.OPEN_ID_SERVICE").setComponent(service),
                        service, idService(v[3], v[4], args));
                OaidRepository.getInstance().init(driver.app);
                assertTrue(v[0], driver.runUntil(() -> v[4].equals(Preferences.getInstance().getString("identifier_oaid", "")), 3000));
                if (!"samsung".equals(v[0])) {
                    assertEquals("OPPO is asked with the package, its certificate hash and OUID",
                            List.of(driver.app.getPackageName(), "OUID"), List.of(args.get(0), args.get(2)));
                }
            }
            ShadowBuild.setManufacturer("Xiaomi");
            assertEquals("other makers have no reader", null, IdSupplierFactory.getSupplier());
        } finally {
            supplier.set(OaidManager.getInstance(), before);
        }
    }

    @Test
    public void aPageAsksForTheStatusBarHeightAndGetsItWithoutANotch() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, new Intent(host, WebViewActivity.class)
                .putExtra("ext_webView_from_url", "http://127.0.0.1/a")
                .putExtra("ext_webView_pageconfig", new web.config.PageConfig().toString())).setup().get();
        WebView page = (WebView) browser.webViewInstance().getView();
        AdJsBridge qfq = (AdJsBridge) shadowOf(page).getJavascriptInterface("QFQ");
        // Under Robolectric (API 35, no vendor ROM) the notch comes from the DisplayCutout API: none here.
        assertFalse(app.notch.NotchManager.getInstance().hasNotch(browser.getWindow()));
        assertEquals(0, app.notch.NotchManager.getInstance().getNotchHeight(browser.getWindow()));
        assertEquals(app.systembar.StatusBarUtils.getStatusBarHeight(browser), qfq.getStatusBarHeight());
    }

    @Test
    public void theCheckInReminderGoesIntoTheCalendarWithAFiveMinuteAlert() {
        CalendarEvent event = new CalendarEvent("打卡提醒", 1_700_000_000_000L, 1_700_000_600_000L);
        assertTrue(CalendarHelper.addCalendarReminder(driver.app, event));
        assertEquals("打卡提醒已添加", ShadowToast.getTextOfLatestToast());
        List<ContentValues> inserts = new ArrayList<>();
        shadowOf(driver.app.getContentResolver()).getInsertStatements().forEach(s -> inserts.add(s.getContentValues()));
        ContentValues added = inserts.get(inserts.size() - 2);
        ContentValues alert = inserts.get(inserts.size() - 1);
        assertEquals("打卡提醒", added.getAsString(CalendarContract.Events.TITLE));
        assertEquals(Long.valueOf(1_700_000_000_000L), added.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(Integer.valueOf(5), alert.getAsInteger(CalendarContract.Reminders.MINUTES));
        assertEquals(Integer.valueOf(CalendarContract.Reminders.METHOD_ALERT), alert.getAsInteger(CalendarContract.Reminders.METHOD));
        assertTrue(alert.getAsInteger(CalendarContract.Reminders.EVENT_ID) >= 0);

        // A calendar that refuses the write (permission taken away) reports failure.
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(android.net.Uri u) { return null; }
            @Override public android.net.Uri insert(android.net.Uri u, ContentValues v) { throw new SecurityException("no calendar permission"); }
            @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
            @Override public int update(android.net.Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        assertFalse(CalendarHelper.addCalendarReminder(driver.app, event));
        assertEquals("日历提醒添加失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crashUploadsAreCappedPerTypeEachDayAndSpacedPerTag() {
        SharedPreferences prefs = AppStorage.getInstance().getPreferences();
        prefs.edit().clear().commit();
        // Crash (type 1) has a daily max of 3: the check counts each allowed upload and refuses once
        // the count reaches the max.
        for (int i = 0; i < 3; i++) {
            assertTrue("upload " + (i + 1), CrashUploadUtils.canUploadToday(1));
        }
        assertFalse(CrashUploadUtils.canUploadToday(1));
        assertTrue("an ANR has its own count", CrashUploadUtils.canUploadToday(2));

        long t = 1_700_000_000_000L;
        assertTrue(CrashUploadUtils.canUploadFrequent("MainActivity", 1, t));
        CrashUploadUtils.recordLastUpload("MainActivity", 1, t);
        assertFalse("within 10 min of the last upload", CrashUploadUtils.canUploadFrequent("MainActivity", 1, t + 9 * 60_000L));
        assertTrue(CrashUploadUtils.canUploadFrequent("MainActivity", 1, t + 10 * 60_000L));
        assertTrue("another tag is not held back", CrashUploadUtils.canUploadFrequent("WebActivity", 1, t + 1));

        // The crash session the reporter builds carries today's crash count and the last upload time.
        SessionInfo session = SessionInfo.create(driver.app.getPackageName(), "1.0", "android");
        Parcel parcel = Parcel.obtain();
        session.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SessionInfo read = SessionInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, read.getType());
        assertEquals(t, read.getTimestamp());
        assertEquals("android", read.platform);
        assertEquals("1.0", read.version);
    }

    /** The device's geocoder: one address for any fix. */
    @Implements(Geocoder.class)
    public static class BgGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = BgGeocoder.class)
    public void theRedPacketGroupPageGetsTheGeocodedAddressOfTheFirstFix() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        QfqPreferencesUtil.putString(driver.app, "first_location_address", "");
        Address shenzhen = new Address(Locale.CHINA);
        shenzhen.setCountryName("中国");
        shenzhen.setAdminArea("广东省");
        shenzhen.setLocality("深圳市");
        BgGeocoder.addresses = List.of(shenzhen);
        LocationManager lm = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(driver.app).grantPermissions(location);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.getInstance().build("/red_packet_group_module/rp/web")
                .withString("ext_webView_from_url", "http://127.0.0.1/rpg")
                .withString("ext_webView_pageconfig", new web.config.PageConfig().setTitleVisible(false).toString())
                .navigation(host);
        RedPacketGroupWebViewActivity group = (RedPacketGroupWebViewActivity) driver.openNext(host).get();
        WebView view = group.getWebView();

        group.onRequestPermissionsResult(10012, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("位置信息获取中", ShadowToast.getTextOfLatestToast());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54321);
        fix.setLongitude(114.05789);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        String expected = "中国,广东省,深圳市|22.543,114.058";
        assertTrue(driver.runUntil(() -> ("javascript:getLocationAddress(\"" + expected + "\");").equals(shadowOf(view).getLastLoadedUrl()), 3000));
        assertEquals(expected, QfqPreferencesUtil.getString(driver.app, "first_location_address"));
    }
}
