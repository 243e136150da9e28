/*
 * Turns RFC 5545 recurrence rule strings into schedule data for display, and tests whether a rule
 * has an occurrence on a given day. parseRecurrence fills a CartSummary from a rule, using the
 * seven-item list from getDefaultWeekdays, and its WEEKLY index mapping depends on that list's
 * Sunday-first order. getShortWeekdays builds the same order with short labels. occursOnDate walks
 * the rule from a start day and compares calendar dates.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;

import com.app.farmaciasdelahorro.model.CartSummary;
import com.app.farmaciasdelahorro.model.CheckableItem;

import app.dialog.ToastUtils;
import app.date.DateHelper;
import app.logging.Logger;

import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mx.com.fahorro2.R;

public final class ScheduleUtils {

    /**
     * WEEKLY marks weekdays and sets the summary visible, and DAILY sets a label. Any other
     * frequency shows a toast and returns the CartSummary with its defaults. A thrown InvalidRecurrenceRuleException is
     * logged, and the defaults are returned the same way.
     */
    public static CartSummary parseRecurrence(String recurrence, Context context) {
        CartSummary schedule = new CartSummary();
        // Index 0 is Sunday and index 6 is Saturday, matching the case labels below, so reordering
        // getDefaultWeekdays would mark the wrong days.
        List<CheckableItem> weekdays = getDefaultWeekdays(context);
        try {
            RecurrenceRule rule = new RecurrenceRule(recurrence);
            switch (rule.getFreq()) {
                case WEEKLY:
                    // Each BYDAY entry checks its own day, so BYDAY=MO,WE checks indexes 1 and 3.
                    for (RecurrenceRule.WeekdayNum day : rule.getByDayPart()) {
                        switch (day.weekday) {
                            case MO:
                                weekdays.get(1).setChecked(true);
                                break;
                            case TU:
                                weekdays.get(2).setChecked(true);
                                break;
                            case WE:
                                weekdays.get(3).setChecked(true);
                                break;
                            case TH:
                                weekdays.get(4).setChecked(true);
                                break;
                            case FR:
                                weekdays.get(5).setChecked(true);
                                break;
                            case SA:
                                weekdays.get(6).setChecked(true);
                                break;
                            case SU:
                                weekdays.get(0).setChecked(true);
                                break;
                            default:
                                ToastUtils.showToast(context, context.getString(R.string.no_data_found));
                                break;
                        }
                    }
                    // Only the WEEKLY branch sets visibility and attaches the weekday items. DAILY
                    // and other frequencies leave both at CartSummary's defaults.
                    schedule.setVisible(true);
                    schedule.setItems(weekdays);
                    break;
                case DAILY:
                    // When rule.getInterval() is 1, only the "every day" label is set. Otherwise getInterval() is
                    // stored as the quantity and the label shows it, so getInterval() = 3 gives "every
                    // 3 days".
                    if (rule.getInterval() == 1) {
                        // Interval 1 sets the enabled flag and any other interval sets the
                        // required flag, so each call sets only one of the two.
                        schedule.setEnabled(true);
                        schedule.setLabel(context.getString(R.string.every_day));
                    } else {
                        schedule.setRequired(true);
                        schedule.setQuantity(rule.getInterval());
                        int days = rule.getInterval();
                        schedule.setLabel(context.getString(R.string.every)
                                + " " + days + " " + context.getString(R.string.days));
                    }
                    break;
                default:
                    ToastUtils.showToast(context, context.getString(R.string.no_data_found));
                    break;
            }
        } catch (InvalidRecurrenceRuleException e) {
            Logger.logError(RecurrenceLogTag.class.getName() + " " + e.getMessage());
        }
        return schedule;
    }

    public static List<CheckableItem> getDefaultWeekdays(Context context) {
        // The list is Sunday first, which is the index order parseRecurrence relies on. Labels
        // come from string resources, so they follow the app's locale.
        List<CheckableItem> weekdays = new ArrayList<>(7);
        weekdays.add(new CheckableItem(context.getString(R.string.sun)));
        weekdays.add(new CheckableItem(context.getString(R.string.mon)));
        weekdays.add(new CheckableItem(context.getString(R.string.tue)));
        weekdays.add(new CheckableItem(context.getString(R.string.wed)));
        weekdays.add(new CheckableItem(context.getString(R.string.thu)));
        weekdays.add(new CheckableItem(context.getString(R.string.fri)));
        weekdays.add(new CheckableItem(context.getString(R.string.sat)));
        return weekdays;
    }

    public static List<CheckableItem> getShortWeekdays(Context context) {
        // Uses the same Sunday-first order as getDefaultWeekdays, with short labels.
        List<CheckableItem> weekdays = new ArrayList<>(7);
        weekdays.add(new CheckableItem(context.getString(R.string.su)));
        weekdays.add(new CheckableItem(context.getString(R.string.mo)));
        weekdays.add(new CheckableItem(context.getString(R.string.tu)));
        weekdays.add(new CheckableItem(context.getString(R.string.we)));
        weekdays.add(new CheckableItem(context.getString(R.string.th)));
        weekdays.add(new CheckableItem(context.getString(R.string.fr)));
        weekdays.add(new CheckableItem(context.getString(R.string.sa)));
        return weekdays;
    }

    /**
     * Compares only year, month and day. A null start or end fails on unboxing. That
     * NullPointerException and InvalidRecurrenceRuleException are both caught, and the result is false.
     */
    public static boolean occursOnDate(Date date, String recurrence, Long start, Long end) {
        boolean occurs = false;
        try {
            RecurrenceRule rule = new RecurrenceRule(recurrence);
            // Holds the day being tested. It starts as the current moment, and only WEEKLY and
            // DAILY rules replace it with the given date, so any other frequency is checked
            // against today.
            Calendar today = Calendar.getInstance();
            switch (rule.getFreq()) {
                case WEEKLY:
                    today.setTime(DateHelper.toLocalDate(date.getTime()));
                    break;
                case DAILY:
                    today.setTime(date);
                    break;
            }
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(start);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(end);
            // Only the year, month and day of start and end are used; the time of day is dropped.
            org.dmfs.rfc5545.DateTime startDate = new org.dmfs.rfc5545.DateTime(startCalendar.get(Calendar.YEAR),
                    startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH));
            org.dmfs.rfc5545.DateTime endDate = new org.dmfs.rfc5545.DateTime(endCalendar.get(Calendar.YEAR),
                    endCalendar.get(Calendar.MONTH),
                    endCalendar.get(Calendar.DAY_OF_MONTH));
            // Iteration begins at the start day, so dates before the start never match.
            RecurrenceRuleIterator recurrenceList = rule.iterator(startDate);
            // Walks occurrences from startDate. The first one for which dateReturned.after(endDate) is
            // true is still compared, and then the loop stops. An earlier match also ends the
            // loop.
            while (recurrenceList.hasNext()) {
                org.dmfs.rfc5545.DateTime dateReturned = recurrenceList.nextDateTime();
                // Example: a DAILY rule running from the 1st to the 3rd of a month, tested against
                // the 2nd. The 1st does not match, and the 2nd matches and ends the loop with
                // true.
                if (!dateReturned.after(endDate)) {
                    if (today.get(Calendar.DAY_OF_MONTH) == dateReturned.getDayOfMonth()
                            && today.get(Calendar.MONTH) == dateReturned.getMonth()
                            && today.get(Calendar.YEAR) == dateReturned.getYear()) {
                        occurs = true;
                        break;
                    }
                } else {
                    if (today.get(Calendar.DAY_OF_MONTH) == dateReturned.getDayOfMonth()
                            && today.get(Calendar.MONTH) == dateReturned.getMonth()
                            && today.get(Calendar.YEAR) == dateReturned.getYear()) {
                        occurs = true;
                    }
                    break;
                }
            }
        } catch (InvalidRecurrenceRuleException | NullPointerException e) {
            Logger.logError(RecurrenceLogTag.class.getName() + " " + e.getMessage());
        }
        return occurs;
    }

}
