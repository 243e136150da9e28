/*
 * Lets the user pick a pickup hour and minute for today or tomorrow, within the start and end
 * hours held by the CartStore model, and sends the slot to the cart as a COLLECT update. setModel
 * must be called before the view is created, because initUI reads the model through
 * resetTimePicker. The cancelText button selects today and re-derives the hour range; confirmText
 * selects tomorrow's range; titleText submits. On submit, the selection becomes a dd-MM-yyyy date
 * and an H:mm:ss time for CartService, and a successful response pops the fragment.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.TimePickerBinding;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.listener.MarkerListener;
import com.pelraro.uiutils.BaseFragment;

import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.api.ResultCallback;
import app.cart.CartService;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

public class PickupTimeSlotFragment extends BaseFragment {

    private TimePickerBinding binding;
    private MainActivity mActivity;
    private final ArrayList<String> hourList = new ArrayList<>(), minList = new ArrayList<>();
    /**
     * startHour is the first hour offered, inclusive; endHour is the exclusive upper bound of the
     * hour loop.
     */
    private int startHour = 1, minPos = 0, hourPos = 1;
    private double endHour = 24;
    private boolean isTodayPickup, isForcedTomorrowPickup;

    private CartStore model;

    private MarkerListener pickupTimeSlotSelectionCallback;

    /**
     * Pads single digits, so 7 becomes "07" and 12 stays "12".
     */
    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + String.valueOf(num) : String.valueOf(num);
    }

    /**
     * With startHour 9 and endHour 21 the hours are "09" to "20", and the minutes are always "00"
     * to "59". The hour wheel always resets to its first entry, and the minute wheel resets to
     * minPos.
     */
    private void initPickerViews() {
        hourList.clear();
        for (int hour = startHour; hour < endHour; hour++) {
            hourList.add(format2LenStr(hour));
        }

        minList.clear();
        for (int min = 0; min <= 59; min++) {
            minList.add(format2LenStr(min));
        }

        binding.hourPicker.setArrayList(hourList);
        binding.hourPicker.setInitPosition(0);
        binding.hourPicker.refresh();

        binding.minutePicker.setArrayList(minList);
        binding.minutePicker.setInitPosition(minPos);
        binding.minutePicker.refresh();
    }

    /**
     * Accepts only a time strictly later than the current clock. For example, at 14:30 a choice of
     * 14:30 fails, while 14:31 and 15:00 pass. Only hour and minute are compared, so it is meant
     * for today's slots.
     */
    private boolean isValidate(int hr, int min) {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMin = Calendar.getInstance().get(Calendar.MINUTE);
        if (hr > currentHour) {
            return true;
        } else if (hr == currentHour && min > currentMin)
            return true;
        return false;
    }

    /**
     * At or past today's end hour, tomorrow's range is forced and switching back to today is refused.
     * Before today's start, the whole of today's range is offered. Otherwise the hours start at
     * the current hour.
     */
    private void resetTimePicker() {
        // For example, with today's range 9 to 21: at 22 tomorrow's range is forced; at 7 the
        // hours are 9 to 20; at 14 they are 14 to 20. In the last case, minutes already past in
        // hour 14 are rejected later by isValidate. The forced flag is never cleared here.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (currentHour >= model.getTodayEndHour()) {
            setTodayPickup(false);
            setForcedTomorrowPickup(true);
            setStartHour(model.getTomorrowStartHour());
            setEndHour(model.getTomorrowEndHour());
        } else if (currentHour < model.getTodayStartHour()) {
            setTodayPickup(true);
            setStartHour(model.getTodayStartHour());
            setEndHour(model.getTodayEndHour());
        } else {
            setTodayPickup(true);
            setStartHour(currentHour);
            setEndHour(model.getTodayEndHour());
        }
        initPickerViews();
    }

    /**
     * Styles the two day buttons to match isTodayPickup.
     */
    private void setDeliveryDay() {
        if (isTodayPickup) {
            setTodayPickupView();
        } else {
            setTomorrowPickupView();
        }
    }

    private void setTodayPickupView() {
        binding.cancelText.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
        binding.cancelText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        binding.confirmText.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
        binding.confirmText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
        isTodayPickup = true;
    }

    private void setTomorrowPickupView() {
        binding.cancelText.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
        binding.cancelText.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
        binding.confirmText.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
        binding.confirmText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        isTodayPickup = false;
    }

    /**
     * Sends nothing, and shows nothing, unless the checkout response has an address with a
     * non-empty user address id. The session token and cart id come from preferences, and the
     * final code comes from the checkout response.
     */
    public void cartModifyApiCall(String delivery_schedule_date, String delivery_schedule_time) {
        if (model != null && model.getCheckoutResponse() != null && model.getCheckoutResponse().getAddress() != null && !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getUserAddressId())) {
            CheckoutDetails checkoutDetails = new CheckoutDetails();
            checkoutDetails.setUserAddressId(model.getCheckoutResponse().getAddress().getUserAddressId());
            checkoutDetails.setDelivery("COLLECT");
            checkoutDetails.setScheduleDate(delivery_schedule_date);
            checkoutDetails.setScheduleTime(delivery_schedule_time);
            checkoutDetails.setFinalCode(model.getCheckoutResponse().getFinalCode());

            CartService.getInstance().updateCartAsync(mActivity, HeaderFactory.withToken(Preferences.getString(mActivity, "ApiSession", "")), Preferences.getString(mActivity, "CART_ID", ""), checkoutDetails,
                    new ResultCallback<CheckoutResponse>() {
                        @Override
                        public void onError(final List<ApiError> errors) {
                            // Progress is hidden only when the error list is non-empty.
                            if (errors != null && !errors.isEmpty())
                                mActivity.hideProgress();
                        }

                        @Override
                        public void onSuccess(final CheckoutResponse checkoutResponse) {
                            if (checkoutResponse != null) {
                                mActivity.hideProgress();
                                mActivity.onBackPressed();
                            }
                        }
                    });
            // Progress is shown after the request is issued; the callbacks hide it.
            mActivity.showProgress(mActivity.getString(R.string.loading));
        }
    }

    @Override
    public void initUI() {
        // mActivity must be set first, because resetTimePicker and setDeliveryDay use it for
        // resources and drawables.
        mActivity = ((MainActivity) getActivity());

        binding.hourPicker.setTextSize(25);
        binding.minutePicker.setTextSize(25);

        resetTimePicker();
        setDeliveryDay();

        // hourPos stores the wheel index plus one, and minPos stores the raw index. Submission
        // reads getSelectedItem instead.
        binding.hourPicker.setListener(pos -> hourPos = pos + 1);

        binding.minutePicker.setListener(pos -> minPos = pos);

        // today pickup selected
        binding.cancelText.setOnClickListener(v -> {
            // When the day is past today's end hour, switching back to today is refused with a
            // toast.
            if (isForcedTomorrowPickup) {
                ToastUtils.showErrorToast(getContext(), mActivity.getString(R.string.no_slots_available));
            } else {
                setTodayPickupView();
                resetTimePicker();
            }
        });

        // tomorrow pickup selected
        binding.confirmText.setOnClickListener(v -> {
            // Tomorrow is always allowed. Its range comes straight from the model, and the wheels
            // are rebuilt.
            setTomorrowPickupView();
            setTodayPickup(false);
            setStartHour(model.getTomorrowStartHour());
            setEndHour(model.getTomorrowEndHour());
            initPickerViews();
        });

        // submit the selected slot
        binding.titleText.setOnClickListener(v -> getSelectedSlot());
    }

    /**
     * For example, if the wheels show "09" and "05", then hr is 9 and min is 5, and the time sent
     * is "9:05:00" with the hour unpadded. The date is today, or today plus one day, in the
     * default locale. A today slot that is not later than now shows an error and sends nothing.
     */
    private void getSelectedSlot() {
        int hr = 0, min = 0;
        StringBuilder delivery_schedule_date = new StringBuilder();
        StringBuilder delivery_schedule_time = new StringBuilder();
        hr = Integer.parseInt(hourList.get(binding.hourPicker.getSelectedItem()));
        min = Integer.parseInt(minList.get(binding.minutePicker.getSelectedItem()));

        if (isTodayPickup) {
            if (isValidate(hr, min)) {
                SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                delivery_schedule_date.append(date.format(new Date()));
            } else {
                ToastUtils.showErrorToast(mActivity, mActivity.getString(R.string.invalid_pickup_time));
                return;
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            delivery_schedule_date.append(dateFormat.format(new Date(calendar.getTimeInMillis())));
        }
        delivery_schedule_time.append(hr).append(":").append(format2LenStr(min)).append(":").append(format2LenStr(0));
        cartModifyApiCall(delivery_schedule_date.toString(), delivery_schedule_time.toString());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The binding is created before initUI, which configures the wheels and buttons through
        // it.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_time_slot, container, false);
        initUI();
        return binding.getRoot();
    }

    public void setEndHour(double endHour) {
        this.endHour = endHour;
    }

    public void setForcedTomorrowPickup(boolean forcedTomorrowPickup) {
        isForcedTomorrowPickup = forcedTomorrowPickup;
    }

    public void setModel(CartStore model) {
        this.model = model;
    }

    public void setPickupTimeSlotSelectionCallback(MarkerListener pickupTimeSlotSelectionCallback) {
        this.pickupTimeSlotSelectionCallback = pickupTimeSlotSelectionCallback;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setTodayPickup(boolean todayPickup) {
        isTodayPickup = todayPickup;
    }
}
