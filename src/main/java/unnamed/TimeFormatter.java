package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {
    private static TimeFormatter instance;
    private Calendar targetCalendar;
    private Calendar nowCalendar;
    private Calendar todayCalendar;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat shortDateTimeFormat;
    private SimpleDateFormat dateTimeFormat;

    private TimeFormatter() {
        targetCalendar = Calendar.getInstance();
        nowCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();
        
        Date now = new Date(System.currentTimeMillis());
        targetCalendar.setTime(now);
        nowCalendar.setTime(now);
        todayCalendar.setTime(now);
        
        timeFormat = new SimpleDateFormat("HH:mm");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    public static TimeFormatter getInstance() {
        if (instance == null) {
            instance = new TimeFormatter();
        }

        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance.clearFields();
            instance = null;
        }
    }

    private void clearFields() {
        todayCalendar = null;
        nowCalendar = null;
        targetCalendar = null;
        shortDateTimeFormat = null;
        timeFormat = null;
        dateFormat = null;
    }

    public String formatTime(long targetMillis) {
        long nowMillis = System.currentTimeMillis();
        targetCalendar.setTime(new Date(targetMillis));
        nowCalendar.setTime(new Date(nowMillis));
        todayCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH),
                nowCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        todayCalendar.getTime().getTime();

        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            if (targetCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                return timeFormat.format(targetCalendar.getTime());
            } else {
                return shortDateTimeFormat.format(targetCalendar.getTime());
            }
        } else {
            return dateFormat.format(targetCalendar.getTime());
        }
    }

    public long parseDateTime(String dateTimeStr) {
        Date date = null;
        try {
            date = dateTimeFormat.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0;
    }
}
