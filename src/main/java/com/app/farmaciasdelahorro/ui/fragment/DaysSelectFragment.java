/*
 * Lets the user pick how often a reminder repeats (daily, every N days or on chosen weekdays) and
 * returns a display title with an RFC 5545 recurrence rule. The three modes are flags on the
 * shared FilterState store: enabled means daily, loaded means interval and reviewed means weekly.
 * Each row's click handler turns on its radio, calls goneOthers to clear the previous mode and
 * only then raises its own flag, so at most one flag is set. Done runs valid and then submit,
 * which reports through the callback and closes the screen. Arguments carrying a CartSummary
 * preselect a mode by simulating a click.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.binding.ProductListBinding;
import com.app.farmaciasdelahorro.callbacks.model.FilterState;
import com.app.farmaciasdelahorro.model.CartSummary;
import com.app.farmaciasdelahorro.model.CheckableItem;
import com.app.farmaciasdelahorro.presenter.AppDataLoader;
import com.app.farmaciasdelahorro.reminder.WeekDayAdapter;
import com.app.farmaciasdelahorro.listener.detail.ItemDetailsCallback;
import com.pelraro.uiutils.BaseFragment;

import app.date.DateHelper;
import app.dialog.ToastUtils;

import mx.com.fahorro2.R;

public class DaysSelectFragment extends BaseFragment {
    private ProductListBinding binding;
    /**
     * Receives the chosen rule. The host sets it through setSelectDaysCallback, and onDetach
     * clears it.
     */
    private ItemDetailsCallback selectDaysCallback;
    /**
     * Store returned by AppDataLoader. It holds the mode flags, the day labels and the weekday
     * check items that the adapter and the string builders share.
     */
    private FilterState model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_days_select, container, false);
        setView();
        return binding.getRoot();
    }

    /**
     * Returns true at the first checked weekday item. An empty weekday list gives false.
     */
    private boolean daySelectFromWeek() {
        for (CheckableItem checkableItem : model.getWeekDays()) {
            if (checkableItem.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the reminder title from the label of each checked day, pairing weekDays and dayNames
     * by index, so both lists must have the same length and order. Every label is followed by a
     * comma, the last one included, so two checked days give "X,Y,".
     */
    private String getSelectedDays() {
        StringBuilder selectedResult = new StringBuilder();
        for (int i = 0; i < model.getWeekDays().size(); i++) {
            if (model.getWeekDays().get(i).isChecked()) {
                selectedResult.append(model.getDayNames().get(i).getLabel()).append(",");
            }
        }
        return selectedResult.toString();
    }

    /**
     * Builds the BYDAY list from the RFC 5545 code of each checked weekday, joined by commas. The
     * list is Sunday-first, so index 1 gives "MO"; the localized names can't make the codes. At
     * least one item must be checked. With none, the string is empty and the substring below
     * throws, which valid() prevents in weekly mode.
     */
    private String getRRuleSelectedDays() {
        String[] codes = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
        StringBuilder selectedResult = new StringBuilder();
        for (int i = 0; i < model.getWeekDays().size(); i++) {
            if (model.getWeekDays().get(i).isChecked()) {
                selectedResult.append(codes[i]).append(",");
            }
        }
        String result = selectedResult.toString();
        // Drops the trailing comma, so "MO,WE," becomes "MO,WE".
        return result.substring(0, result.length() - 1);
    }

    /**
     * Clears whichever mode is on, hiding its widgets and greying its radio. It tests weekly, then
     * interval, then daily and stops at the first flag that is set, which works because the click
     * handlers keep at most one set. Callers must run it before raising their own flag, or it
     * would clear the mode just chosen.
     */
    private void goneOthers() {
        if (model.isReviewed()) {
            model.setReviewed(false);
            binding.rvWeekDays.setVisibility(View.GONE);
            binding.ivWeeklyRadio.setImageResource(R.drawable.rb_without_selection);
        } else if (model.isLoaded()) {
            model.setLoaded(false);
            binding.ivIncrease.setVisibility(View.GONE);
            binding.ivDecrease.setVisibility(View.GONE);
            binding.tvEveryLabel.setVisibility(View.GONE);
            binding.tvDaysLabel.setVisibility(View.GONE);
            binding.tvIntervalCount.setVisibility(View.GONE);
            binding.ivIntervalRadio.setImageResource(R.drawable.rb_without_selection);
        } else if (model.isEnabled()) {
            model.setEnabled(false);
            binding.ivDailyRadio.setImageResource(R.drawable.rb_without_selection);
        }
    }

    private void setSelectedDayOfWeek() {
        binding.layoutWeekly.setOnClickListener(v -> {
            // Clicking the row that is already active does nothing, so its widgets are not shown
            // again and goneOthers does not run.
            if (!model.isReviewed()) {
                binding.ivWeeklyRadio.setImageResource(R.drawable.radio_blue_selected);
                binding.rvWeekDays.setVisibility(View.VISIBLE);
                goneOthers();
                model.setReviewed(true);
            }
        });
        binding.layoutInterval.setOnClickListener(v -> {
            if (!model.isLoaded()) {
                binding.ivIntervalRadio.setImageResource(R.drawable.radio_blue_selected);
                binding.ivIncrease.setVisibility(View.VISIBLE);
                binding.ivDecrease.setVisibility(View.VISIBLE);
                binding.tvIntervalCount.setVisibility(View.VISIBLE);
                binding.tvEveryLabel.setVisibility(View.VISIBLE);
                binding.tvDaysLabel.setVisibility(View.VISIBLE);
                goneOthers();
                model.setLoaded(true);
            }
        });
    }

    private void setView() {
        AppDataLoader presenter = new AppDataLoader(getContext());
        model = presenter.getStore();
        // The interval count stays between 2 and 10. Increase adds one only below 10, so 9 becomes
        // 10 and 10 stays 10. Any increase also gives the minus icon its active look again.
        binding.ivIncrease.setOnClickListener(v -> {
            binding.ivDecrease.setImageResource(R.drawable.minus_sign_blue);
            if (Integer.parseInt(binding.tvIntervalCount.getText().toString()) < 10) {
                binding.tvIntervalCount.setText("" + (Integer.parseInt(binding.tvIntervalCount.getText().toString()) + 1));
            }
        });
        binding.ivDecrease.setOnClickListener(v -> {
            // Decrease subtracts only above 2, then greys the minus icon when the count reaches 2.
            // So 3 becomes 2 and greys it, and 2 stays 2.
            if (Integer.parseInt(binding.tvIntervalCount.getText().toString()) > 2) {
                binding.tvIntervalCount.setText("" + (Integer.parseInt(binding.tvIntervalCount.getText().toString()) - 1));
            }
            if (binding.tvIntervalCount.getText().toString().equals("2")) {
                binding.ivDecrease.setImageResource(R.drawable.minus_sign_circular_button);
            } else {
                binding.ivDecrease.setImageResource(R.drawable.minus_sign_blue);
            }
        });

        // initAppData runs before the adapter takes the store's dayNames and weekDays lists. The
        // check helpers read that same weekDays list back.
        presenter.initAppData();
        binding.rvWeekDays.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        WeekDayAdapter weekAdapter = new WeekDayAdapter(model.getDayNames(), model.getWeekDays(), getContext());
        binding.rvWeekDays.setAdapter(weekAdapter);
        setViewDaily();
        setSelectedDayOfWeek();
        binding.btnDone.setOnClickListener(v -> {
            if (valid()) {
                submit();
            }
        });
        // Runs last because updateEditView drives the click handlers registered above through
        // performClick.
        if (getArguments() != null && getArguments().getSerializable("R_RULE_EXTRACT_KEY") != null) {
            updateEditView(weekAdapter, (CartSummary) getArguments().getSerializable("R_RULE_EXTRACT_KEY"));
        }
    }

    private void updateEditView(WeekDayAdapter weekAdapter, CartSummary cartSummary) {
        // A summary flagged enabled selects nothing here. Visible restores weekly with its saved
        // days, and required restores interval. performClick runs the row's listener, so the same
        // visibility and flag changes happen as for a real tap.
        if (!cartSummary.isEnabled()) {
            if (cartSummary.isVisible()) {
                binding.layoutWeekly.performClick();
                weekAdapter.setDays(cartSummary.getItems());
            } else if (cartSummary.isRequired()) {
                binding.layoutInterval.performClick();
                // The shown count is the rule's interval
                binding.tvIntervalCount.setText("" + cartSummary.getQuantity());
            }
        }
    }

    private void setViewDaily() {
        binding.layoutDaily.setOnClickListener(v -> {
            if (!model.isEnabled()) {
                binding.ivDailyRadio.setImageResource(R.drawable.radio_blue_selected);
                goneOthers();
                model.setEnabled(true);
            }
        });
    }

    /**
     * Only weekly mode can fail here. It needs at least one checked day; otherwise a toast asks
     * for days and nothing is submitted.
     */
    private boolean valid() {
        if (model.isReviewed() && !daySelectFromWeek()) {
            ToastUtils.showToast(getContext(), getString(R.string.please_select_days));
            return false;
        }
        return true;
    }

    private void submit() {
        String reminderTitle;
        String rRule;
        // Daily is checked first, then interval, and any other state takes the weekly branch.
        if (model.isEnabled()) {
            reminderTitle = getString(R.string.every_day);
            rRule = "FREQ=DAILY;INTERVAL=1";
        } else if (model.isLoaded()) {
            reminderTitle = getString(R.string.every) + " " + binding.tvIntervalCount.getText().toString() + " " + getString(R.string.days);
            // The rule interval is the shown count. Showing 3 gives INTERVAL=3, and updateEditView
            // shows it again when the screen reopens.
            rRule = "FREQ=DAILY;INTERVAL=" + binding.tvIntervalCount.getText().toString();
        } else {
            reminderTitle = getSelectedDays();
            rRule = "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=" + getRRuleSelectedDays();
        }
        // The callback must have been set and not yet cleared by onDetach. The first value is the
        // time the store was created.
        selectDaysCallback.onDaysSelected(model.getLastUpdated().getTime(), reminderTitle, rRule);
        // Leaves through the activity's back handling once the result has been delivered.
        getActivity().onBackPressed();
    }

    public void setSelectDaysCallback(ItemDetailsCallback selectDaysCallback) {
        this.selectDaysCallback = selectDaysCallback;
    }

    @Override
    public void onDetach() {
        // Dropping the callback here keeps the fragment from holding a reference to the host after
        // it leaves.
        this.selectDaysCallback = null;
        super.onDetach();
    }
}
