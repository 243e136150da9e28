/*
 * Shows Android date picker dialogs with different allowed ranges and reports the chosen day
 * through a shared static DateSelectionListener. setCallback must be called before a date is
 * picked, because every dialog's listener calls it directly. Each pick becomes a Date for the
 * chosen day with hour and minute set to zero, while seconds and milliseconds keep their values
 * from the moment of picking. Only dialogs built through createDatePicker are stored in the static
 * field that dismissDialog closes.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.app.DatePickerDialog;
import android.content.Context;

import com.app.farmaciasdelahorro.listener.picker.DateSelectionListener;

import java.util.Calendar;
import java.util.Date;

import mx.com.fahorro2.R;

public class DatePickerHelper {

    private static DatePickerDialog dialog;
    private static DateSelectionListener callback;

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void setCallback(DateSelectionListener callback) {
        DatePickerHelper.callback = callback;
    }


    public static void showFromToday(Context context) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(context,
                R.style.calendar_theme,
                (view, year1, monthOfYear, dayOfMonth)
                        -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year1, monthOfYear, dayOfMonth, 0, 0);
                    callback.onDateSelected(cal.getTime());
                }, year, month, day);
        // Subtracting one second keeps today itself selectable as the earliest day.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    public static void showDatePicker(Context context, Date preselectedDate, int diff) {
        final Calendar c = Calendar.getInstance();
        // The opening date and the latest allowed date are both today's month and day moved back
        // diff years; for example, diff 18 moves them 18 years back.
        int year = c.get(Calendar.YEAR) - diff;
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        createDatePicker(context, preselectedDate, year, month, day, c, 0L);
    }

    private static void createDatePicker(Context context, Date preselectedDate, int year, int month, int day, Calendar c, long setMaxDate) {
        final Calendar pastCal = Calendar.getInstance();
        pastCal.set(year, month, day, 0, 0);
        // A preselected date only changes where the dialog opens; the maximum still comes from
        // year, month and day, or from setMaxDate.
        if (preselectedDate != null) {
            c.setTime(preselectedDate);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        dialog = new DatePickerDialog(context,
                R.style.calendar_theme,
                (view, year1, monthOfYear, dayOfMonth)
                        -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year1, monthOfYear, dayOfMonth, 0, 0);
                    callback.onDateSelected(cal.getTime());
                }, year, month, day);
        dialog.getDatePicker().setMaxDate(pastCal.getTimeInMillis());
        // An explicit limit overrides the one built from year, month and day
        if (setMaxDate != 0L)
            dialog.getDatePicker().setMaxDate(setMaxDate);
        else
            dialog.getDatePicker().setMaxDate(pastCal.getTimeInMillis());
        dialog.show();
    }


    public static void showBirthDatePicker(Context context, Date preselectedDate, int diff) {
        final Calendar pastCal = Calendar.getInstance();
        // pastCal is today minus diff years, and its time in millis becomes the maximum; year
        // 2000, month 0 (January), day 1 only sets the opening date when none is preselected.
        pastCal.set(pastCal.get(Calendar.YEAR) - diff, pastCal.get(Calendar.MONTH),
                pastCal.get(Calendar.DAY_OF_MONTH));

        createDatePicker(context, preselectedDate, 2000, 0, 1, pastCal, pastCal.getTimeInMillis());
    }

    public static void showFromTomorrow(Context context) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(context,
                R.style.calendar_theme,
                (view, year1, monthOfYear, dayOfMonth)
                        -> {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year1, monthOfYear, dayOfMonth, 0, 0);
                    callback.onDateSelected(cal.getTime());
                }, year, month, day);
        // 86400000 ms is one day, so the earliest selectable day is tomorrow.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() + 86400000L);
        dialog.show();
    }
}
