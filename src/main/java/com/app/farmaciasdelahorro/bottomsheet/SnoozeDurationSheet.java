/*
 * Lets the user pick a snooze duration of 5, 10 or 15 minutes and reports it to a
 * CardTypeListener. The current value is read from the "snooze-time-in-minutes" preference
 * (default 5) when the view is created. Each tap on a duration icon updates durationMinutes,
 * redraws the selection and writes the preference at once; the confirm view writes it again and
 * calls the listener.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.IconTextRowBinding;
import com.app.farmaciasdelahorro.listener.picker.CardTypeListener;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.storage.Preferences;

import mx.com.fahorro2.R;

public class SnoozeDurationSheet extends SafeBottomSheetDialog implements View.OnClickListener {

    private IconTextRowBinding binding;
    private CardTypeListener callback;
    private int durationMinutes;

    // Marks the chosen duration and stores it
    private void updateDurationSelection(int durationMinutes) {
        // iconThree stands for 5 minutes, iconOne for 10 and iconTwo for 15; a stored value
        // outside these three matches no case, so no icon is marked and nothing is written.
        switch (durationMinutes) {
            case 5:
                binding.iconThree.setImageResource(R.drawable.rb_red_selected);
                binding.iconOne.setImageResource(R.drawable.rb_without_selection);
                binding.iconTwo.setImageResource(R.drawable.rb_without_selection);
                Preferences.putInt(getContext(), "snooze-time-in-minutes", 5);
                break;
            case 10:
                binding.iconThree.setImageResource(R.drawable.rb_without_selection);
                binding.iconOne.setImageResource(R.drawable.rb_red_selected);
                binding.iconTwo.setImageResource(R.drawable.rb_without_selection);
                Preferences.putInt(getContext(), "snooze-time-in-minutes", 10);
                break;
            case 15:
                binding.iconThree.setImageResource(R.drawable.rb_without_selection);
                binding.iconOne.setImageResource(R.drawable.rb_without_selection);
                binding.iconTwo.setImageResource(R.drawable.rb_red_selected);
                Preferences.putInt(getContext(), "snooze-time-in-minutes", 15);
                break;
        }
    }

    private void setView() {
        updateDurationSelection(durationMinutes);
        // textFour only closes the sheet; a duration tapped before that has already been saved by
        // updateDurationSelection.
        binding.textFour.setOnClickListener(v -> dismiss());
        binding.textThree.setOnClickListener(v -> {
            Preferences.putInt(getContext(), "snooze-time-in-minutes", durationMinutes);
            // setSnoozeCallback must be called before the user confirms.
            callback.onCardTypeSelected(durationMinutes);
            dismiss();
        });
    }

    public void setSnoozeCallback(CardTypeListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_choose_snooze_durations, container, false);
        binding.iconThree.setOnClickListener(this);
        binding.iconOne.setOnClickListener(this);
        binding.iconTwo.setOnClickListener(this);
        durationMinutes = Preferences.getInt(getContext(), "snooze-time-in-minutes", 5);
        setView();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Icons are matched by the view ids img_5, img_10 and img_15; any other view keeps the
        // current duration and just redraws it.
        if (v.getId() == R.id.img_5) {
            durationMinutes = 5;
        } else if (v.getId() == R.id.img_10) {
            durationMinutes = 10;
        } else if (v.getId() == R.id.img_15) {
            durationMinutes = 15;
        }
        updateDurationSelection(durationMinutes);
    }
}
