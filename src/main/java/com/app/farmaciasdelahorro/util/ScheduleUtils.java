package com.app.farmaciasdelahorro.util;

import android.content.Context;

import com.app.farmaciasdelahorro.model.CartSummary;
import com.app.farmaciasdelahorro.model.CheckableItem;

import app.dialog.ToastUtils;
import app.date.DateHelper;
import app.logging.Logger;

import f.b.a.a.a.h0;
import f.b.a.a.a.k0;
import f.b.a.a.a.l0;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Turns recurrence strings into CartSummary display data and tests whether a date falls on an
 * occurrence.
 */
public final class ScheduleUtils {

    /**
     * WEEKLY marks weekdays and sets the summary visible, and DAILY sets a label. Any other
     * frequency shows a toast and returns the CartSummary with its defaults. A thrown h0 is
     * logged, and the defaults are returned the same way.
     */
    public static CartSummary parseRecurrence(String recurrence, Context context) {
        CartSummary schedule = new CartSummary();
        List<CheckableItem> weekdays = getDefaultWeekdays(context);
        try {
            k0 rule = new k0(recurrence);
            switch (rule.f()) {
                case WEEKLY:
                    // The weekdays list is Sunday-first, so MO maps to 1 and SU to 0. A day not
                    // listed in the switch shows a toast, and the loop goes on.
                    for (k0.o_2 day : rule.c()) {
                        switch (day.b) {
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
                                ToastUtils.show(context, context.getString(R.string.no_data_found));
                                break;
                        }
                    }
                    schedule.setVisible(true);
                    schedule.setItems(weekdays);
                    break;
                case DAILY:
                    // When rule.g() is 1, only the "every day" label is set. Otherwise g() is
                    // stored as the quantity and the label shows one less, so g() = 3 gives "every
                    // 2 days".
                    if (rule.g() == 1) {
                        schedule.setEnabled(true);
                        schedule.setLabel(context.getString(R.string.every_day));
                    } else {
                        schedule.setRequired(true);
                        schedule.setQuantity(rule.g());
                        int days = rule.g() - 1;
                        schedule.setLabel(context.getString(R.string.every)
                                + " " + days + " " + context.getString(R.string.days));
                    }
                    break;
                default:
                    ToastUtils.show(context, context.getString(R.string.no_data_found));
                    break;
            }
        } catch (h0 e) {
            Logger.logError(RecurrenceLogTag.class.getName() + " " + e.getMessage());
        }
        return schedule;
    }

    /**
     * The order is relied on: index 0 is Sunday through index 6 for Saturday, matching the indexes
     * parseRecurrence sets.
     */
    public static List<CheckableItem> getDefaultWeekdays(Context context) {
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

    /**
     * Uses the same Sunday-first order as getDefaultWeekdays.
     */
    public static List<CheckableItem> getShortWeekdays(Context context) {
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
     * NullPointerException and h0 are both caught, and the result is false.
     */
    public static boolean occursOnDate(Date date, String recurrence, Long start, Long end) {
        boolean occurs = false;
        try {
            k0 rule = new k0(recurrence);
            Calendar today = Calendar.getInstance();
            // WEEKLY rules compare against the date after DateHelper.toLocalDate, and DAILY rules
            // against the date as given. Any other frequency keeps the current moment.
            switch (rule.f()) {
                case WEEKLY:
                    today.setTime(DateHelper.toLocalDate(date.getTime()));
                    break;
                case DAILY:
                    today.setTime(date);
                    break;
            }
            // Only the calendar day of start and end is kept; the time of day is dropped.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(start);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(end);
            p.b.a.a startDate = new p.b.a.a(startCalendar.get(Calendar.YEAR),
                    startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH));
            p.b.a.a endDate = new p.b.a.a(endCalendar.get(Calendar.YEAR),
                    endCalendar.get(Calendar.MONTH),
                    endCalendar.get(Calendar.DAY_OF_MONTH));
            l0 recurrenceList = rule.l(startDate);
            // Walks occurrences from startDate. The first one for which dateReturned.a(endDate) is
            // true is still compared, and then the loop stops. An earlier match also ends the
            // loop.
            while (recurrenceList.b()) {
                p.b.a.a dateReturned = recurrenceList.c();
                if (!dateReturned.a(endDate)) {
                    if (today.get(Calendar.DAY_OF_MONTH) == dateReturned.c()
                            && today.get(Calendar.MONTH) == dateReturned.e()
                            && today.get(Calendar.YEAR) == dateReturned.h()) {
                        occurs = true;
                        break;
                    }
                } else {
                    if (today.get(Calendar.DAY_OF_MONTH) == dateReturned.c()
                            && today.get(Calendar.MONTH) == dateReturned.e()
                            && today.get(Calendar.YEAR) == dateReturned.h()) {
                        occurs = true;
                    }
                    break;
                }
            }
        } catch (h0 | NullPointerException e) {
            Logger.logError(RecurrenceLogTag.class.getName() + " " + e.getMessage());
        }
        return occurs;
    }

}
