package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import net.app.BaseApp;

import java.util.TimeZone;

/** Reminders in the device's calendar: an event at the given time with an alarm, found again by its title. */
public final class CalendarReminder {

    static final long DURATION_MS = 10 * 60 * 1000L;

    private CalendarReminder() {
    }

    public static void checkPermission(Callback callback) {
        callback.onResult(ContextCompat.checkSelfPermission(BaseApp.get(), Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED);
    }

    public static void schedule(Context context, String title, long timeMillis) {
        ContentResolver resolver = context.getContentResolver();
        long calendarId;
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            calendarId = cursor.getLong(0);
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, timeMillis);
        event.put(CalendarContract.Events.DTEND, timeMillis + DURATION_MS);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    public static void cancel(String title) {
        try {
            BaseApp.get().getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{title});
        } catch (SecurityException e) {
            // no calendar permission: nothing of ours can be there
        }
    }

    public interface Callback {
        void onResult(boolean granted);
    }
}
