/*
 * Inserts one event with an on-time alert into the device calendar through the CalendarContract
 * provider. addCalendarEvent first resolves a calendar id with getOrCreateCalendarId, which takes
 * the first calendar row the provider returns and, when there is none, creates a local calendar
 * with insertCalendar and queries again. It then calls eventExists with a selection over all of
 * the event's fields, so a repeat call with the same values returns true without inserting.
 * Provider access needs the calendar permissions that hasCalendarPermission checks;
 * addCalendarEvent itself does not call it.
 */
package app.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 添加日历工具类
 */
public class FileStore {

    /**
     * insertCalendar writes these as the new calendar's name, account name, account type, display
     * name and owner account; the account name and type also go into its sync-adapter Uri.
     */
    private static final String ACCOUNT_NAME = "your";
    private static final String ACCOUNT_EMAIL = "your@your.com";
    private static final String ACCOUNT_TYPE = "com.android.your";
    private static final String DISPLAY_NAME = "YourName";

    /**
     * 将指定内容添加插入系统日历当中
     */
    public static boolean addCalendarEvent(Context context, String title, String description,
                                           long timeStart, long timeEnd, String location) {
        // A null context or an empty title or description returns false before the provider is
        // touched.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }
        int calendarId = getOrCreateCalendarId(context);
        // A negative id means no calendar row was found and none could be created.
        if (calendarId < 0) {
            return false;//没有自建账户，无法操作
        }
        TimeZone tz = TimeZone.getDefault();
        // Zero is the "not given" value for both times: a zero start becomes now, and a zero end
        // becomes start plus 3,540,000 ms, so a 10:00:00 start gets a 10:59:00 end.
        if (timeStart == 0) {
            timeStart = Calendar.getInstance().getTimeInMillis(); //默认为当前时间
        }
        if (timeEnd == 0) {
            timeEnd = timeStart + 60 * 60 * 1000 - 60000;
        }
        //判断当前条目是否已经插入过一次，如果是则不再插入
        String se = "(" + CalendarContract.Events.DTSTART + " = ?) AND ("
                + CalendarContract.Events.DTEND + " = ?) AND ("
                + CalendarContract.Events.TITLE + " = ?) AND ("
                + CalendarContract.Events.DESCRIPTION + " = ?) AND ("
                + "COALESCE(" + CalendarContract.Events.EVENT_LOCATION + ", '') = ?) AND ("
                + CalendarContract.Events.EVENT_TIMEZONE + " = ?)";
        // A null location becomes "" to match the COALESCE in the selection, so an event stored
        // with no location still matches a later call with a null location; the times are passed
        // as decimal strings because selection arguments are strings.
        String[] selectionsArgs = new String[]{String.valueOf(timeStart), String.valueOf(timeEnd),
                title, description, location == null ? "" : location, tz.getID()};
        // An event matching on every field is reported as success, with no second insert and no
        // extra reminder.
        if (eventExists(context, se, selectionsArgs)) {
            return true;
        }
        try {

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, timeStart);
            event.put(CalendarContract.Events.DTEND, timeEnd);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            // 事件写入上面获取到的日历
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            // The location is stored as given, possibly null; the duplicate check above treats
            // null and "" alike.
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());

            Uri newEvent = context.getContentResolver()
                    .insert(CalendarContract.Events.CONTENT_URI, event);

            if (newEvent == null) {
                return false;
            }
            // A null Uri or an id of 0 both count as a failed insert.
            long id = ContentUris.parseId(newEvent);
            if (id == 0) {
                return false;
            }
            // The reminder is tied to the new event's id, and 0 minutes makes the alert fire at
            // the event's start time.
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            values.put(CalendarContract.Reminders.MINUTES, 0);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            Uri uri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            // When the reminder insert fails, false is returned while the event inserted above
            // stays in place; a later call with the same values then matches it and returns true.
            if (uri == null || ContentUris.parseId(uri) == 0) {
                return false;
            }
        } catch (Exception e) {
            // Any exception from either insert, such as a SecurityException when calendar
            // permission is not granted, ends in false.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 检查是否有读写日历权限
     */
    public static boolean hasCalendarPermission(Context context) {
        if (context == null) {
            return false;
        }
        // Both the write and the read permission must be granted; one alone gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取日历id
     */
    private static int getOrCreateCalendarId(Context context) {
        // Lookup comes first, so a calendar is created only when the provider returns no calendar
        // rows at all.
        int calendarId = queryCalendarId(context);
        if (calendarId < 0) {
            //没有帐户则新建帐户
            long result = insertCalendar(context);
            // After a successful insert the id is read by querying again rather than taken from
            // the insert result, so it is whichever calendar the provider lists first.
            if (result >= 0) {
                //新建成功后重新查询id并返回
                return queryCalendarId(context);
            }
        } else {
            //有，则返回id
            return calendarId;
        }
        return -1;//结果异常
    }

    /**
     * 查询当前日历帐户是否存在
     */
    private static int queryCalendarId(Context context) {

        // No projection or selection is given, so every calendar on the device can match, not only
        // the one insertCalendar creates.
        Cursor userCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        try {
            if (userCursor == null) {//查询返回空值
                return -1;
            }

            int count = userCursor.getCount();
            if (count > 0) {//存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1; //没有已经存在的账户
            }
        } catch (Exception e) {
            // 查询出错时按无账户处理
        } finally {
            // The finally closes the cursor on every path, including the returns made inside the
            // try.
            if (userCursor != null) {
                userCursor.close();
            }
        }
        // Reached only when the try threw; a query error is handled the same as having no
        // calendar.
        return -1;

    }

    /**
     * 检测是否存在一项对应的日历事件在系统当中
     */
    public static boolean eventExists(Context context, String selection, String[] selectionArgs) {

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor =
                resolver.query(CalendarContract.Events.CONTENT_URI, null, selection, selectionArgs, null);
        // A null cursor counts as no match; the cursor is closed on both branches before
        // returning.
        if (cursor != null) {
            int count = cursor.getCount();
            if (count != 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * 插入自己的账户到系统日历中
     */
    private static long insertCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);//日历名称
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL);//账户名称
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);//帐号类型
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_EMAIL);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        // Creating a calendar row through the provider requires acting as a sync adapter: the
        // caller-is-sync-adapter flag plus the account name and type as query parameters, matching
        // the values put in the row above.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // -1 for a null result, otherwise the id parsed from the Uri's last segment;
        // getOrCreateCalendarId only checks that it is not negative.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }
}
