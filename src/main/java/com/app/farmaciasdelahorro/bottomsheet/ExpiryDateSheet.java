/*
 * Lets the user pick a card expiry month and year with two NumberPickers and reports them as
 * two-digit strings. hourPicker holds the month, 1 to 12 and shown as "01" to "12"; minutePicker
 * holds the year, from the current year up to 2099. Both pickers' value listeners lead into
 * clampMonth, which moves the month forward to the current month whenever the current year is
 * selected. On confirm, isValidExpiry checks the pair again and shows a toast if it is in the
 * past. Otherwise the month and two-digit year go to the listener and the sheet dismisses.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.NumberPickerDialogBinding;
import com.app.farmaciasdelahorro.listener.picker.ExpiryDateListener;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.dialog.ToastUtils;

import java.util.Calendar;

import mx.com.fahorro2.R;

public class ExpiryDateSheet extends SafeBottomSheetDialog {

    private ExpiryDateListener listener;
    private NumberPickerDialogBinding binding;

    /**
     * Calendar.MONTH is zero-based, so the current month is currentMonth + 1. A pick is rejected
     * only when the month is earlier and the year is also the current one. Example: with
     * Calendar.MONTH at 3, month 3 in the current year fails and month 4 passes.
     */
    private boolean isValidExpiry(int month, String year) {
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        if (month < currentMonth + 1 && Integer.parseInt(year) == calendar.get(Calendar.YEAR)) {
            ToastUtils.showToast(getContext(), getString(R.string.please_enter_valid_card_expiry_date));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only a change to the current year needs clamping; later years allow every month.
     */
    private void onYearChanged(int currentYear, Calendar calendar, NumberPicker spinner, int oldVal, int newVal) {
        if (newVal == currentYear) {
            int currentMonth = binding.hourPicker.getValue();
            clampMonth(calendar, currentYear, currentMonth);
        }
    }

    private void onMonthChanged(Calendar calendar, int currentYear, NumberPicker spinner, int oldVal, int newVal) {
        clampMonth(calendar, currentYear, newVal);
    }

    // Keeps the month from going before the current month in the current year
    private void clampMonth(Calendar calendar, int currentYear, int currentMonth) {
        // Compares the real current year with the year picker's live value, so the month is
        // clamped only while the current year is shown.
        if (currentYear == binding.minutePicker.getValue()) {
            if (currentMonth < calendar.get(Calendar.MONTH) + 1)
                binding.hourPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        }
    }

    private void configurePickers() {
        Calendar calendar = Calendar.getInstance();
        binding.hourPicker.setMinValue(1);
        binding.hourPicker.setMaxValue(12);
        binding.hourPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        binding.hourPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        int currentYear = calendar.get(Calendar.YEAR);
        binding.minutePicker.setMinValue(currentYear);
        binding.minutePicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.minutePicker.setMaxValue(2099);
        binding.minutePicker.setValue(currentYear);
        binding.minutePicker.setOnValueChangedListener((spinner, oldVal, newVal) -> onYearChanged(currentYear, calendar, spinner, oldVal, newVal));
        // Applies the clamp once at setup; the month was just set to the current month, so this
        // leaves it as it is.
        clampMonth(calendar, currentYear, calendar.get(Calendar.MONTH) + 1);
        binding.hourPicker.setOnValueChangedListener((spinner, oldVal, newVal) -> onMonthChanged(calendar, currentYear, spinner, oldVal, newVal));
    }

    private void setView() {
        configurePickers();
        binding.titleText.setOnClickListener(v -> dismissSafely());
        binding.valueText.setOnClickListener(v -> {
            int tempMonth = binding.hourPicker.getValue();
            int tempYear = binding.minutePicker.getValue();
            String month = String.format("%02d", tempMonth);
            String year = String.valueOf(tempYear);
            // With no listener set, tapping confirm does nothing and the sheet stays open.
            if (isValidExpiry(tempMonth, year) && listener != null) {
                // The year picker only holds four-digit years, so dropping the first two
                // characters leaves the two-digit year.
                String yearLastTwo = year.substring(2);
                listener.onExpirySelect(month, yearLastTwo);
                dismissSafely();
            }
        });
    }

    public void setListener(ExpiryDateListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (NumberPickerDialogBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_expiry_date, container, false);
        setView();
        return binding.getRoot();
    }
}
