/*
 * Checks and requests the calendar read and write permissions for an Activity or a Fragment, and
 * writes a timed event with one alert reminder into the system calendar provider.
 * addCalendarReminder picks a target calendar through findWritableCalendarId, inserts the event,
 * reads the new row id from the returned URI, and inserts a reminder linked to that id. If the
 * provider throws SecurityException because the grant is missing, the exception is caught and
 * reported as a failure toast rather than propagated.
 */
package app.calendar;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.TimeZone;

import app.model.CalendarEvent;
import app.util.ToastUtils2;

public class CalendarHelper {
    
    /**
     * 请求行事历权限
     */
    public static void requestCalendarPermission(Activity activity, int requestCode) {
        // Both permissions are requested together, so one dialog flow covers them, and the outcome
        // arrives in the activity's onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{
            android.Manifest.permission.WRITE_CALENDAR,
            android.Manifest.permission.READ_CALENDAR
        }, requestCode);
        noop();
    }
    
    /**
     * 检查是否有行事历权限
     */
    public static boolean hasCalendarPermission(Context context) {
        // A null context counts as not granted instead of throwing.
        if (context == null) {
            noop();
            return false;
        }
        // Both permissions must be granted; holding only one of them returns false.
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
               ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * 为Fragment请求行事历权限
     */
    public static void requestFragmentCalendarPermission(Fragment fragment, int requestCode) {
        // Requesting through the fragment delivers the result to the fragment's own
        // onRequestPermissionsResult rather than the host activity's.
        fragment.requestPermissions(new String[]{
            android.Manifest.permission.WRITE_CALENDAR,
            android.Manifest.permission.READ_CALENDAR
        }, requestCode);
        noop();
    }
    
    /**
     * 添加日历提醒到系统事件
     */
    public static boolean addCalendarReminder(Context context, CalendarEvent calendarEvent) {
        noop();
        // A null event returns false before any toast is shown.
        if (calendarEvent == null) return false;
        
        boolean success = false;
        try {
            ContentValues eventValues = new ContentValues();
            noop();
            // The calendar id comes from a provider query, with a fallback when no visible
            // writable calendar exists.
            eventValues.put(Events.CALENDAR_ID, findWritableCalendarId(context.getContentResolver()));
            eventValues.put(Events.TITLE, calendarEvent.title);
            // The calendar provider reads DTSTART and DTEND as UTC epoch milliseconds.
            eventValues.put(Events.DTSTART, calendarEvent.start);
            eventValues.put(Events.DTEND, calendarEvent.end);
            noop();
            // HAS_ALARM marks the event as carrying reminders, matching the reminder row inserted
            // below.
            eventValues.put(Events.HAS_ALARM, 1);
            // The provider requires a time zone for non-all-day events; the device's default zone
            // ID is used.
            eventValues.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            noop();
            
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                Uri eventUri = cr.insert(Events.CONTENT_URI, eventValues);
                noop();
                
                if (eventUri != null) {
                    ContentValues reminderValues = new ContentValues();
                    // The event URI ends in the new row id, so ".../events/42" yields 42; a
                    // non-numeric segment throws NumberFormatException, the general catch handles
                    // it, and success stays false.
                    reminderValues.put(Reminders.EVENT_ID, Integer.parseInt(eventUri.getLastPathSegment()));
                    noop();
                    reminderValues.put(Reminders.METHOD, Reminders.METHOD_ALERT);
                    reminderValues.put(Reminders.MINUTES, 5); // 提前5分钟提醒
                    
                    cr.insert(Reminders.CONTENT_URI, reminderValues);
                    // success depends only on the event row being created and the reminder insert
                    // not throwing; the reminder insert's returned URI is not checked.
                    success = true;
                }
                noop();
            }
        } catch (SecurityException e) {
            // 权限被拒绝
        } catch (Exception e) {
            // 其他异常
        }
        
        noop();
        // 显示结果提示
        String message = success ? "打卡提醒已添加" : "日历提醒添加失败";
        // Every path past the null-event check shows a toast, failures included.
        ToastUtils2.showShort(context, message);
        
        return success;
    }

    /**
     * Returns the id of the first visible calendar the user can write events to, or 1 when the
     * provider lists none.
     */
    private static long findWritableCalendarId(ContentResolver cr) {
        // Keeps calendars whose access level is at least contributor (500) and that are visible:
        // an owner calendar (700) passes, a read-only one (200) does not.
        String selection = Calendars.CALENDAR_ACCESS_LEVEL + ">=? AND " + Calendars.VISIBLE + "=?";
        String[] args = {String.valueOf(Calendars.CAL_ACCESS_CONTRIBUTOR), "1"};
        // With no sort order, "first" means the provider's default row order.
        Cursor cursor = cr.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, selection, args, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            // The finally block closes the cursor even when the method returns from inside the
            // try.
            if (cursor != null) cursor.close();
        }
        return 1;
    }

    public static boolean noop() {
        return false;
    }
}
