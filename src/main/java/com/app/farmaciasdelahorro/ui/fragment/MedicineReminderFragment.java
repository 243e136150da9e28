/*
 * Lists medicine reminders for one selected day. A calendar picks the day, and pull-to-refresh
 * triggers a reminder sync. selectedDate holds the day as a normalized start of day and is written
 * to preferences under "date" on creation and on each calendar pick. setAdapter rebuilds the list
 * for that day whenever the day changes, an edit screen reports an update, or a sync finishes. The
 * sync result arrives as a local broadcast that is registered only between onResume and onPause.
 * The toolbar cart badge is refreshed through the activity on resume.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.farmaciasdelahorro.reminder.ReminderGroupAdapter;
import com.app.farmaciasdelahorro.binding.CalendarBinding;
import com.app.farmaciasdelahorro.callbacks.model.RecurringOrderManager;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.UpdateListener;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import mx.com.fahorro2.R;
import app.storage.Preferences;
import app.date.DateHelper;
import app.network.NetworkMonitor;

public class MedicineReminderFragment extends BaseFragment implements UpdateListener, SwipeRefreshLayout.OnRefreshListener, CartCountListener {

    private MainActivity mActivity;

    /**
     * Normalized with DateHelper.toUtcDayStart. displayToday compares it by exact milliseconds
     * with today normalized the same way.
     */
    private Date selectedDate = DateHelper.toUtcDayStart(new Date());
    private CalendarBinding binding;
    /**
     * Time of the last accepted cart tap, used for the two-second debounce.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CalendarBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_medicine_reminder, container, false);

        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsManager().logScreenView("reminders",
                MedicineReminderFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));

        // The calendar listener rewrites this key whenever a new day is picked.
        Preferences.putLong(getActivity(), "date", selectedDate.getTime());

        setView();
        setAdapter();
        // The first label uses formatLongDate; later changes use the "EEEE, dd MMM yyyy" pattern.
        binding.monthLabel.setText(DateHelper.formatLongDate(DateHelper.toLocalDate(selectedDate.getTime()).getTime()));

        return binding.getRoot();
    }

    /**
     * yearLabel is shown only when the selected day is today.
     */
    private void displayToday() {
        long today = DateHelper.toUtcDayStart(new Date()).getTime();
        if (today == selectedDate.getTime()) {
            binding.yearLabel.setVisibility(View.VISIBLE);
        } else {
            binding.yearLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a new RecurringOrderManager on each call. It loads the schedules active on the selected
     * day and builds the list items from them. With no items, the refresh layout is hidden and the
     * no-data state is shown.
     */
    private void setAdapter() {
        RecurringOrderManager recurringOrderManager = new RecurringOrderManager(getContext());

        List<Reminder> activeSchedules = recurringOrderManager
                .loadActiveSchedules(selectedDate.getTime());
        List orderItems = recurringOrderManager.buildOrderItems(selectedDate.getTime(), activeSchedules);
        // A raw List is sorted, so its elements must be mutually Comparable or this throws.
        Collections.sort(orderItems);
        if (!orderItems.isEmpty()) {
            binding.eventsList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.eventsList.setAdapter(new ReminderGroupAdapter(
                    orderItems,
                    activeSchedules,
                    getContext(),
                    this,
                    activityFragmentCallback
            ));
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.shimmerView.hideAll();
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.shimmerView.showNoData();
        }

    }


    private void setView() {
        binding.refreshLayout.setOnRefreshListener(this);
        // Tapping the content area opens the calendar.
        binding.contentLayout.setOnClickListener((v) -> calendarVisible());

        binding.nextButton.setOnClickListener((v) -> {
                    Bundle bundle = new Bundle();
                    // ADD_FRAGMENT_KEY true opens the edit screen for a new reminder. Passing this
                    // fragment as the update callback routes the result to onUpdate.
                    bundle.putBoolean("ADD_FRAGMENT_KEY", true);
                    EditIntakeDetailsFragment fragment = new EditIntakeDetailsFragment();
                    fragment.setArguments(bundle);
                    fragment.setUpdateCallback(this);
                    activityFragmentCallback.addFragment(fragment, getString(R.string.add_reminder), true);
                }
        );

        // CalendarView months are zero-based. For example, picking 5 March arrives as month 2, and
        // the time fields are then cleared to local midnight before normalizing.
        binding.calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            // Calendar.getInstance starts at the current time, so the time fields must be cleared
            // to keep only the date.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            selectedDate = DateHelper.toUtcDayStart(calendar.getTime());
            binding.monthLabel.setText(DateHelper.formatWithPattern(DateHelper
                    .toLocalDate(selectedDate.getTime()).getTime(), "EEEE, dd MMM yyyy"));
            calendarGone();
            Preferences.putLong(getActivity(), "date", selectedDate.getTime());
            // calendarGone has just made yearLabel visible; displayToday hides it again when the
            // picked day is not today.
            displayToday();
            setAdapter();
        });
        // The calendar starts hidden.
        binding.calendarView.setVisibility(View.GONE);
        // The back button toggles the calendar.
        binding.backButton.setOnClickListener((v) -> {
            if (binding.calendarView.getVisibility() == View.VISIBLE) {
                calendarGone();
            } else {
                calendarVisible();
            }
        });

        binding.toolbar.cartLayout.setOnClickListener(v -> {
            // Example: a tap at 10,000 ms is accepted, a tap at 11,500 ms is ignored, and a tap at
            // 12,100 ms opens the cart. Ignored taps do not move mLastClickTime.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            mActivity.openCart();
        });
    }

    private void calendarVisible() {
        binding.calendarView.setVisibility(View.VISIBLE);
        binding.yearLabel.setVisibility(View.GONE);
        binding.monthLabel.setVisibility(View.GONE);
        // Switches the arrow icon; calendarGone restores the down arrow.
        binding.dropdownArrow.setImageResource(R.drawable.background_dash_white);

    }

    private void calendarGone() {
        binding.yearLabel.setVisibility(View.VISIBLE);
        binding.monthLabel.setVisibility(View.VISIBLE);
        binding.calendarView.setVisibility(View.GONE);
        binding.dropdownArrow.setImageResource(R.drawable.down);
    }

    /**
     * The label uses the given time, but selectedDate is not changed, so the list is still rebuilt
     * for the current selected day.
     */
    @Override
    public void onUpdate(Long time) {
        binding.monthLabel.setText(DateHelper.formatWithPattern(time, "EEEE, dd MMM yyyy"));
        displayToday();
        setAdapter();
    }

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the fragment is
     * paused are missed.
     */
    private final BroadcastReceiver reminderSyncServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing RESULT_CODE defaults to 0, which differs from Activity.RESULT_OK (-1), so
            // such a broadcast stops the spinner.
            int resultCode = intent.getIntExtra("RESULT_CODE", 0);
            int reminderSyncProgress = intent.getIntExtra("REMINDER_SYNC_PROGRESS", 0);
            // A successful result with progress 101 ends the refresh and rebuilds the list. A
            // non-OK result stops the spinner. Other broadcasts leave it running.
            if (resultCode == Activity.RESULT_OK && reminderSyncProgress == 101) {
                binding.refreshLayout.setRefreshing(false);
                // The next reminder notification is scheduled from the synced data before the list
                // is rebuilt.
                NotificationHelper.scheduleNextReminder(getContext());
                setAdapter();
            } else if (resultCode != Activity.RESULT_OK) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    public void cartCount(int itemCount, String count) {
        if (itemCount > 0) {
            // A null or empty count shows blank text, while the badge stays visible because
            // itemCount is positive.
            binding.toolbar.cartCountText.setText(TextUtils.isEmpty(count) ? "" : count);
            binding.toolbar.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.cartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("com.app.farmaciasdelahorro.services.ReminderSyncService");
        LocalBroadcastManager.getInstance(mActivity)
                .registerReceiver(reminderSyncServiceReceiver, intentFilter);
        // The activity reports the count back through cartCount on this fragment.
        mActivity.updateCartCount(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(reminderSyncServiceReceiver);
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Also refreshes the cart count when the base fragment signals a resume.
        mActivity.updateCartCount(this);
    }

    @Override
    public void onRefresh() {
        // When offline the spinner stops at once. When online it keeps running until the receiver
        // gets a final or error broadcast.
        if (NetworkMonitor.isConnected(getActivity())) {
            binding.refreshLayout.setRefreshing(true);
            SyncScheduler.syncReminders(getActivity());
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
