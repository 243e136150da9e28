/*
 * Static helpers that parse and format java.util.Date values and epoch milliseconds with
 * SimpleDateFormat and Calendar, and build relative "time ago" text and English ordinal days. No
 * state is shared: each method builds its own formatter and calendar, except the methods that
 * format with a SimpleDateFormat the caller passes in. formatWithPattern first offers the pattern
 * to formatSpecialPattern, which handles only the five ordinal patterns accepted by
 * isOrdinalPattern. Those patterns are assembled from formatDayWithSuffix, which calls back into
 * formatWithPattern with plain patterns such as "d'st'", so the call chain ends after one step.
 * toUtcDayStart and addDaysUtcMillis share a trick: they print local wall-clock text and re-read
 * it as UTC.
 */
package app.date;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.device.DeviceUtil;
import app.logging.Logger;
import app.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import mx.com.fahorro2.R;

import static java.util.Calendar.AM_PM;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.DST_OFFSET;
import static java.util.Calendar.HOUR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.ZONE_OFFSET;

public class DateHelper {

    protected DateHelper() {

    }

    /**
     * Logs and returns null on a ParseException, so callers must check for null; convertDateString
     * relies on this.
     */
    public static Date parseDate(String pDate, SimpleDateFormat pSimpleDateFormat) {
        try {
            return pSimpleDateFormat.parse(pDate);
        } catch (ParseException e) {
            Logger.logError("Parsing Failed : " + e);
        }
        return null;
    }

    /**
     * Prints pFromDate as default-zone wall-clock text (the 'Z' is a quoted literal, not a zone)
     * and re-reads that text as UTC, then truncates to midnight UTC. For a local time of 22:30 in
     * UTC-6 (04:30 UTC the next day), the text still reads 22:30 and is taken as 22:30 UTC. The
     * result is midnight UTC of the local calendar day, not of the UTC day. If parsing fails, the
     * calendar still holds the moment it was created, untruncated.
     */
    public static Date toUtcDayStart(Date pFromDate) {
        GregorianCalendar lStartCalObj = new GregorianCalendar();
        String lDateStringObj = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'").format(pFromDate);
        TimeZone lTimeZoneObj = TimeZone.getTimeZone("UTC");
        // Set the dateformat using the given dateformat string
        SimpleDateFormat lDateFormatObj = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'");
        lDateFormatObj.setTimeZone(lTimeZoneObj);
        lStartCalObj.setTimeZone(lTimeZoneObj);
        try {
            Date lUtcDateObj = lDateFormatObj.parse(lDateStringObj);
            // set the date
            lStartCalObj.setTime(lUtcDateObj);
            // set calendar day's beginning
            lStartCalObj.set(HOUR_OF_DAY, 0);
            lStartCalObj.set(MINUTE, 0);
            lStartCalObj.set(SECOND, 0);
            lStartCalObj.set(MILLISECOND, 0);
        } catch (ParseException e) {
            Logger.logVerbose(e.getMessage());
        }

        return lStartCalObj.getTime();
    }

    /**
     * The calendar only turns the millis into a Date, which is an absolute instant, so its zone
     * has no effect; the zone of pDateFormat alone decides the output.
     */
    public static String formatMillis(long pMilliSecond, SimpleDateFormat pDateFormat) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(pMilliSecond);
        Date date = calendar.getTime();

        return pDateFormat.format(date);

    }

    public static String formatDate(Date pDate, String pFormat) {
        return formatInZone(pDate, pFormat, TimeZone.getDefault());
    }

    /**
     * Reads a 24-hour "H:mm" string and rewrites it in 12-hour US form, e.g. "13:05" becomes
     * "01:05 PM"; any failure, including null input, yields "".
     */
    public static String formatTime12h(String pTime24h) {
        try {
            Date date = new SimpleDateFormat("H:mm").parse(pTime24h);
            return new SimpleDateFormat("hh:mm a", Locale.US).format(date);
        } catch (Exception e) {
            Logger.logVerbose(e.getMessage());
        }
        return "";
    }

    /**
     * pLongDate is unboxed, so a null argument throws NullPointerException; day and month names
     * follow the device locale.
     */
    public static String formatLongDate(Long pLongDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault());
        return formatter.format(new Date(pLongDate));
    }

    /**
     * Millis since the epoch do not depend on the zone, so this equals the current system time.
     */
    public static long getCurrentMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        return calendar.getTimeInMillis();
    }

    /**
     * Both the printing and the re-reading use the default zone, so the round trip normally gives
     * back the same instant as new Date(), milliseconds included. If parsing fails, cal keeps its
     * creation time.
     */
    public static Date getCurrentDate() {
        Date date = new Date();
        GregorianCalendar cal = new GregorianCalendar();
        String lDateStringObj = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'").format(date);
        TimeZone lTimeZoneObj = TimeZone.getDefault();

        SimpleDateFormat lDateFormatObj = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'");
        lDateFormatObj.setTimeZone(TimeZone.getDefault());
        cal.setTimeZone(lTimeZoneObj);
        try {
            Date lUtcDateObj = lDateFormatObj.parse(lDateStringObj);
            // set the date
            cal.setTime(lUtcDateObj);
        } catch (ParseException e) {
            Logger.logVerbose(e.getMessage());
        }

        return cal.getTime();
    }

    /**
     * Expects date as "dd-MM-yyyy" and time as 24-hour "HH:mm:ss". The "h:mm" output pattern drops
     * AM/PM, so the suffix is appended from the raw hour. For example, "18:45:00" gives hour 18,
     * printed as "6:45", followed by "PM"; 12 gives PM, and 0 and 24 give AM. English month names
     * are used for the en-US locale; any other locale gets Spanish names with each word
     * capitalised. Any exception returns "".
     */
    public static String formatDateTime(String date, String time) {
        StringBuilder formattedTime = new StringBuilder();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");

        try {
            String[] timeParts = time.split(":");
            int hour = Integer.parseInt(timeParts[0]);

            Date lUtcDateObj = sdf.parse(date.concat(" ").concat(time));

            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
                formattedTime.append(DateHelper.formatMillis(lUtcDateObj.getTime(), new SimpleDateFormat("MMM dd, h:mm", Locale.ENGLISH)));
            } else {
                formattedTime.append(StringUtils.capitalizeWords(DateHelper.formatMillis(lUtcDateObj.getTime(), new SimpleDateFormat("MMM dd, h:mm", new Locale("es", "ES")))));
            }

            formattedTime.append(" ");
            if (hour == 24) {
                formattedTime.append("AM");
            } else if (hour == 12) {
                formattedTime.append("PM");
            } else if (hour > 12) {
                formattedTime.append("PM");

            } else {
                formattedTime.append("AM");

            }
            return formattedTime.toString();
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Subtracts only the raw zone offset, with no DST, after widening it to long. In UTC-6 the raw
     * offset is -21,600,000 ms, so 21,600,000 ms is added to pUTCTime.
     */
    public static Date toLocalDate(long pUTCTime) {
        long calendarTimeZone = Long.parseLong(String.valueOf(TimeZone.getDefault().getRawOffset()));

        long offSetTime = pUTCTime - calendarTimeZone;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(offSetTime);
        return cal.getTime();
    }

    /**
     * Splits the gap into whole days, remaining hours and remaining minutes; a 90,000,000 ms gap
     * is 25 h, giving 1 day and 1 hour and therefore the single "day ago" text. Over 30 days falls
     * back to the default short date of startDate. A gap of exactly one minute, or a negative gap,
     * ends in the "now" branch.
     */
    public static String getTimeAgo(long startDate, long endDate, Context pContext) {
        long elapsedDays = 0, elapsedHours = 0, elapsedMinutes = 0;


        try {
            long different = endDate - startDate;

            // 86,400,000 ms per day still fits in an int, so the int constant does not overflow.
            elapsedDays = different / (1000 * 60 * 60 * 24);
            elapsedHours = different / (1000 * 60 * 60) % 24;
            elapsedMinutes = different / (1000 * 60) % 60;

        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }

        String result = " ";
        if (elapsedDays > 30) {
            result = new SimpleDateFormat().format(new Date(startDate));
        } else if (elapsedDays > 1 && elapsedDays <= 30) {
            result = elapsedDays + " " + pContext.getString(R.string.days_ago);
        } else if (elapsedDays == 1) {
            result = elapsedDays + " " + pContext.getString(R.string.day_ago);
        } else if (elapsedHours > 1) {
            result = elapsedHours + " " + pContext.getString(R.string.hours_ago);
        } else if (elapsedHours == 1) {
            result = elapsedHours + " " + pContext.getString(R.string.hour_ago);
        } else if (elapsedMinutes > 1) {
            result = elapsedMinutes + " " + pContext.getString(R.string.minutes_ago);
        } else {
            result = " " + pContext.getString(R.string.now);
        }

        return result;
    }

    /**
     * Returns null for any pattern that is not one of the five ordinal patterns, which tells
     * formatWithPattern to use SimpleDateFormat directly.
     */
    private static String formatSpecialPattern(String pPattern, long pMilli) {
        String formattedDate;
        if (isOrdinalPattern(pPattern)) {
            switch (pPattern) {
                case "dd'th' MMM yy":
                    // For day 22 this yields "22nd", then the abbreviated month, then the
                    // two-digit year, separated by spaces.
                    formattedDate = formatDayWithSuffix(pMilli) + " " + formatWithPattern(pMilli, "MMM") + " " + formatWithPattern(pMilli, "yy");
                    break;
                case "dd'th' MMM yyyy":
                    formattedDate = formatDayWithSuffix(pMilli) + " " + formatWithPattern(pMilli, "MMM") + " " + formatWithPattern(pMilli, "yyyy");
                    break;
                case "dd'th' MMMM yy":
                    formattedDate = formatDayWithSuffix(pMilli) + " " + formatWithPattern(pMilli, "MMMM") + " " + formatWithPattern(pMilli, "yy");
                    break;
                case "dd'th' MMMM yyyy":
                    formattedDate = formatDayWithSuffix(pMilli) + " " + formatWithPattern(pMilli, "MMMM") + " " + formatWithPattern(pMilli, "yyyy");
                    break;
                case "MMM dd'th'":
                    formattedDate = formatWithPattern(pMilli, "MMM") + " " + formatDayWithSuffix(pMilli);
                    break;
                default:
                    formattedDate = null;
                    break;

            }
        } else {
            formattedDate = null;
        }
        return formattedDate;

    }

    /**
     *  Parse the HH:mm time format.
     * @param timeString 10:00 raw format String
     * @return  Produced millisecond time
     */
    public static Long parseTimeToMillis(String timeString) {
        // Keeps today's date in the default zone and replaces only hour and minute, so "9:30"
        // becomes today at 09:30:00.000. A missing colon or a non-numeric part throws, and the
        // exception is not caught here.
        String [] timeParts = timeString.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateHelper.getCurrentDate());
        calendar.set(HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
        calendar.set(MINUTE, Integer.parseInt(timeParts[1]));
        calendar.set(SECOND, 0);
        calendar.set(MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Format duration millis to a string of duration [MM:ss].
     * @param totalMillis Millis to be formatted
     * @return  Formatted string
     */
    public static String formatDuration(long totalMillis) {
        // Truncates to whole seconds, and minutes are not wrapped into hours: 125,500 ms gives
        // "02:05" and 3,600,000 ms gives "60:00".
        long totalSeconds = totalMillis / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        return String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }

    /**
     *  Offset of UTC from the local time.
     * @return Negated sum of zone and DST offsets in minutes
     */
    public static int getTimeZoneOffsetMinutes() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Both offsets are in milliseconds, so the negated sum is divided by 60,000. In UTC-6 with
        // no DST, -21,600,000 becomes 360.
        int totalMinutes = calendar.get(DST_OFFSET) + calendar.get(ZONE_OFFSET);
        return -(totalMinutes) / 60000;

    }

    private static boolean isOrdinalPattern(String pPattern) {
        return !TextUtils.isEmpty(pPattern) && (pPattern.equals("dd'th' MMM yy") ||
                pPattern.equals("dd'th' MMM yyyy") ||
                pPattern.equals("dd'th' MMMM yy") ||
                pPattern.equals("dd'th' MMMM yyyy") ||
                pPattern.equals("MMM dd'th'"));
    }

    /**
     * The limit is inclusive at 120,000 ms. A negative difference, where the end comes before the
     * start, also returns true.
     */
    public static boolean isWithinTwoMinutes(long pStartMillis, long pEndMillis) {
        long lMillsPerMinutes = 60000;
        long lDiff = pEndMillis - pStartMillis;
        return lDiff <= (2 * lMillsPerMinutes);
    }

    public static boolean isToday(long pDate) {
        // DateUtils.isToday compares against today's date in the device's default zone.
        return DateUtils.isToday(pDate);
    }

    /**
     *  Parse the given time to Date  with AM or PM suffix.
     * @param timeFormat HH:mm format of the time to be passed
     * @param pDate date Milliseconds
     * @return  Date format forming the AM  and PM suffix
     */
    public static Date parseTimeOnDate(String timeFormat, long pDate, String amPmIndicator) {
        // Treats timeFormat as 12-hour text. "12" is turned into 0 because Calendar.HOUR runs
        // 0–11, so "12:15" with "PM" becomes 12:15 and with "AM" becomes 00:15. Only "AM" or "a."
        // (any case) select AM; any other indicator means PM.
        String [] timeParts = timeFormat.split(":");
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeZone(TimeZone.getDefault());
        startCal.setTimeInMillis(pDate);
        if (timeParts[0].equalsIgnoreCase("12")) {
            timeParts[0] = "0";
        }
        if (amPmIndicator.equalsIgnoreCase("AM") || amPmIndicator.equalsIgnoreCase("a.")) {
            startCal.set(AM_PM, Calendar.AM);
        } else {
            startCal.set(AM_PM, Calendar.PM);
        }
        startCal.set(HOUR, Integer.parseInt(timeParts[0]));
        startCal.set(MINUTE, Integer.parseInt(timeParts[1]));
        startCal.set(SECOND, 0);
        startCal.set(MILLISECOND, 0);
        return startCal.getTime();
    }

    /**
     *  Add the specified amount of days to a given date and return the start of that day in UTC.
     * @param pBaseDate millisecond base date
     * @param pDays days to be added
     * @return  Updated date milliseconds
     */
    public static long addDaysUtcMillis(long pBaseDate, int pDays) {
        // Adds the days in the default zone, then uses the same local-text-read-as-UTC step as
        // toUtcDayStart. The result is midnight UTC of the resulting local calendar date. On a
        // parse failure it returns the creation time of lCalendarObj instead.
        Calendar lUtcCal = Calendar.getInstance();
        lUtcCal.setTimeInMillis(pBaseDate);
        lUtcCal.add(DAY_OF_YEAR, pDays);
        String lDateStringObj = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'").format(lUtcCal.getTime());
        TimeZone lTimeZoneObj = TimeZone.getTimeZone("UTC");
        SimpleDateFormat lDateFormatObj = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'");
        lDateFormatObj.setTimeZone(lTimeZoneObj);
        GregorianCalendar lCalendarObj = new GregorianCalendar(lTimeZoneObj);
        try {
            Date lDateObj = lDateFormatObj.parse(lDateStringObj);
            lCalendarObj.setTime(lDateObj);
            lCalendarObj.set(HOUR_OF_DAY, 0);
            lCalendarObj.set(MINUTE, 0);
            lCalendarObj.set(SECOND, 0);
            lCalendarObj.set(MILLISECOND, 0);
        } catch (ParseException pe) {
            Logger.logError(DateHelper.class.getName() + " " + pe.getMessage());
        }
        return lCalendarObj.getTimeInMillis();
    }

    public static String formatDayWithSuffix(long pMilli) {

        // The day of month is taken in the default zone. Days 11, 12 and 13 are excluded so they
        // get "th", while 21 gives "21st", 22 gives "22nd" and 23 gives "23rd".
        String dateStr = new SimpleDateFormat("d").format(new Date(pMilli));
        String formattedDate;
        if (dateStr.endsWith("1") && !dateStr.endsWith("11")) {
            formattedDate = formatWithPattern(pMilli, "d'st'");
        } else if (dateStr.endsWith("2") && !dateStr.endsWith("12")) {
            formattedDate = formatWithPattern(pMilli, "d'nd'");
        } else if (dateStr.endsWith("3") && !dateStr.endsWith("13")) {
            formattedDate = formatWithPattern(pMilli, "d'rd'");
        } else {
            formattedDate = formatWithPattern(pMilli, "d'th'");
        }

        return formattedDate;
    }

    public static String formatWithPattern(long pMilli, String pPattern) {
        String formattedDate;
        String lSpecialPattern = formatSpecialPattern(pPattern, pMilli);
        // TextUtils.isEmpty treats the null returned for ordinary patterns as empty, which selects
        // the plain SimpleDateFormat branch.
        if (!TextUtils.isEmpty(lSpecialPattern)) {
            formattedDate = lSpecialPattern;

        } else {

            SimpleDateFormat sdf = new SimpleDateFormat(pPattern);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(pMilli);
            formattedDate = sdf.format(calendar.getTime());
        }

        return formattedDate;
    }

    public static String convertDateString(String pDate, SimpleDateFormat pSimpleDateFormat) {
        // pDate must be dd/MM/yyyy. Otherwise parseDate returns null and "" is returned.
        Date date = parseDate(pDate, new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()));
        return date == null ? "" : formatWith(date, pSimpleDateFormat);
    }

    /**
     * formatDate calls this with the default zone; pass another zone to print the same instant as
     * seen elsewhere.
     */
    public static String formatInZone(Date pDate, String pFormat, TimeZone pTimeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pFormat);
        simpleDateFormat.setTimeZone(pTimeZone);
        return simpleDateFormat.format(pDate);
    }

    public static String formatWith(Date pDate, SimpleDateFormat pSimpleDateFormat) {
        return pSimpleDateFormat.format(pDate);
    }
}
