/*
 * Shows one subscription's details for the signed-in user. initUI builds a presenter, takes its
 * store as model, and, when the arguments carry a subscription id, shows progress and asks the
 * presenter to fetch it. The presenter answers through the callback methods. On success,
 * setSubscriptionDetails reads model and fills the frequency, items, address, rewards, pricing and
 * status sections in turn. The modify button opens an edit screen, and the cancel button opens a
 * confirmation sheet whose confirmation asks the presenter to cancel, after which
 * onSubscriptionCancelled leaves the screen.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.SubscriptionProductAdapter;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.callbacks.model.ValueHolder;
import com.app.farmaciasdelahorro.callbacks.SubscriptionDetailsCallback;
import com.app.farmaciasdelahorro.binding.DetailScreenBinding2;
import com.app.farmaciasdelahorro.presenter.SubscriptionDetailsPresenter;
import com.app.farmaciasdelahorro.ui.dialog.OrderPlacedSuccessDialogFragment;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.ui.listener.SubscriptionCancelListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import adyen.address.model.UserAddress;
import app.subscription.model.PaymentInfo;
import app.subscription.model.Subscription;
import app.date.DateHelper;
import app.dialog.ToastUtils;
import app.phone.PhoneNumberFormatter;
import app.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mx.com.fahorro2.R;

public class SubscriptionDetailsFragment extends BaseFragment
        implements SubscriptionDetailsCallback, View.OnClickListener, ToolbarClickListener, SubscriptionCancelListener {

    /**
     * Host activity, cast in onCreateView before initUI runs; every helper reads strings and shows
     * progress through it, so it must be set first.
     */
    private MainActivity mActivity;
    /**
     * Presenter's store; each render method reads the subscription from getValue() here rather
     * than from callback arguments.
     */
    private ValueHolder model;
    private SubscriptionDetailsPresenter presenter;
    private DetailScreenBinding2 binding;

    /**
     * Decides where the close icon leads; it stays false unless setFromAccount is called before
     * the user taps close.
     */
    private boolean isFromAccount = false;

    /**
     * Runs the section renderers only when the store holds a subscription; the helpers below call
     * getValue() without their own null checks, so they rely on this guard.
     */
    private void setSubscriptionDetails() {
        if (model.getValue() != null) {
            setSubscriptionFrequencyAndStartDate();
            setUiForSubscriptionItems();
            setAddressDetails(model.getValue().getAddress());
            setLoyaltyRewardsView();
            setPricingDetails(model.getValue().getPaymentInfo());
            setStatus();
        }
    }

    /**
     * Status is matched ignoring case; an empty status leaves the subtitle and the payment view as
     * the layout set them. Only PM_UPDATE_NEEDED shows the payment-method prompt, worded as "add"
     * when getOpenpaySubscriptionId is empty and "update" otherwise; any other status hides it.
     */
    private void setStatus() {
        if (!TextUtils.isEmpty(model.getValue().getStatus())) {//CANCELED
            if (model.getValue().getStatus().equalsIgnoreCase("CANCELED")) {
                binding.subtitleText.setText(mActivity.getString(R.string.cancelled));
                binding.subtitleText.setEnabled(false);
            }
            if (model.getValue().getStatus().equalsIgnoreCase("PM_UPDATE_NEEDED")) {
                if (TextUtils.isEmpty(model.getValue().getOpenpaySubscriptionId())) {
                    binding.paymentMethodView.setText(mActivity.getString(R.string.add_payment_method_for_subscription));
                } else {
                    binding.paymentMethodView.setText(mActivity.getString(R.string.update_payment_method));
                }
                binding.paymentMethodView.setVisibility(View.VISIBLE);
            } else {
                binding.paymentMethodView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each amount becomes the currency symbol string plus StringUtils.formatDecimal of its
     * String.valueOf form; the tax, tip, total and card helpers below only run when paymentInfo is
     * present.
     */
    private void setPricingDetails(PaymentInfo paymentInfo) {
        if (paymentInfo != null) {

            binding.text3.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(paymentInfo.getSubtotal()))));
            binding.text15.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(paymentInfo.getShipping()))));
            binding.text18.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(paymentInfo.getTax()))));
            binding.text6.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(paymentInfo.getDiscount()))));
            setUiForTax(paymentInfo);
            setUiForTip(paymentInfo);
            setUiForAmount();
            setUiForCardType(paymentInfo);
        }

    }

    /**
     * Any card type other than "Debit" (ignoring case) is labelled credit, so an unrecognised type
     * still reads as a credit card; an empty type hides the line.
     */
    private void setUiForCardType(PaymentInfo paymentInfo) {
        if (!TextUtils.isEmpty(paymentInfo.getCardType())) {
            StringBuilder cardTypeBuilder = new StringBuilder();
            if (paymentInfo.getCardType().equalsIgnoreCase("Debit")) {
                cardTypeBuilder.append(mActivity.getString(R.string.debit));
            } else {
                cardTypeBuilder.append(mActivity.getString(R.string.credit));
            }
            if (!TextUtils.isEmpty(cardTypeBuilder.toString())) {
                binding.text13.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                        .concat(cardTypeBuilder.toString()).concat(" ").concat(mActivity.getString(R.string.card)));
            }
        } else {
            binding.text13.setVisibility(View.GONE);
        }
    }

    /**
     * Total comes from the subscription amount, while the currency label comes from paymentInfo,
     * which setPricingDetails has already checked for null. A currency "USD" gives the label "
     * (USD)"; an empty currency or a missing amount falls back to AppUtils.getCurrencySuffix.
     */
    private void setUiForAmount() {
        if (model.getValue().getAmount() != null) {
            binding.text24.setText(mActivity.getString(R.string.dollar_symbol)
                    .concat(StringUtils.formatDecimal(String.valueOf(model.getValue().getAmount()))));
            String currency = model.getValue().getPaymentInfo().getCurrency();
            if (TextUtils.isEmpty(currency)) {
                binding.text4.setText(AppUtils.getCurrencySuffix(mActivity));
            } else {
                binding.text4.setText(" (" + currency + ")");
            }

        } else {
            binding.text4.setText(AppUtils.getCurrencySuffix(mActivity));
        }
    }

    /**
     * Tax rows are only ever made visible here, never hidden, so a zero or negative tax keeps
     * whatever visibility the layout gives them.
     */
    private void setUiForTax(PaymentInfo paymentInfo) {
        if (paymentInfo.getTax() > 0) {
            binding.text19.setVisibility(View.VISIBLE);
            binding.text18.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tip rows show with the formatted amount for a tip above zero and are hidden otherwise.
     */
    private void setUiForTip(PaymentInfo paymentInfo) {
        if (paymentInfo.getTip() > 0) {
            binding.text20.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(paymentInfo.getTip()))));
            binding.text20.setVisibility(View.VISIBLE);
            binding.text21.setVisibility(View.VISIBLE);
        } else {
            binding.text20.setVisibility(View.GONE);
            binding.text21.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the rewards line as part one, " e", the currency symbol, the points with two decimals
     * in English format, a space and part two, then colours the middle green. The points string
     * must parse as a float, or Float.parseFloat throws.
     */
    private void setLoyaltyRewardsView() {
        if (model.getValue() != null && !TextUtils.isEmpty(model.getValue().getLoyaltyRewardPoints())) {
            Spannable spannable = new SpannableString(
                    mActivity.getString(R.string.cart_span_text_part_one)
                            + " e" + mActivity.getString(R.string.dollar_symbol)
                            + String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(model.getValue().getLoyaltyRewardPoints()))
                            + " " + mActivity.getString(R.string.cart_span_text_part_two));

            // Span starts right after part one, at the space before "e".
            int spanStart = mActivity.getString(R.string.cart_span_text_part_one).length();

            // End counts 3 characters past part one before the formatted points, which matches "
            // e" followed by a one-character symbol string; with part one of 20 characters and
            // points "12.5" formatted as "12.50", the span ends at index 28.
            int spanEnd = mActivity.getString(R.string.cart_span_text_part_one).length()
                    + 3 + String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(model.getValue().getLoyaltyRewardPoints())).length();

            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                    R.color.denotativePositiveGreen)), spanStart, spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.text7.setText(spannable);
            binding.panel4.setVisibility(View.VISIBLE);
        } else {
            binding.panel4.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the delivery panel from the address, or hides the panel when there is none.
     */
    private void setAddressDetails(UserAddress orderAddress) {

        if (orderAddress != null) {

            if (!TextUtils.isEmpty(orderAddress.getAlias())) {
                // Aliases HOME, WORK and OTHER are matched case-sensitively to localized labels;
                // any other alias is shown as typed.
                switch (orderAddress.getAlias()) {
                    case "HOME":
                        binding.text2.setText(mActivity.getResources().getString(R.string.home));
                        break;
                    case "WORK":
                        binding.text2.setText(mActivity.getResources().getString(R.string.office));
                        break;
                    case "OTHER":
                        binding.text2.setText(mActivity.getResources().getString(R.string.other));
                        break;
                    default:
                        binding.text2.setText(orderAddress.getAlias());
                        break;
                }
            } else
                binding.text2.setVisibility(View.GONE);

            // String.format prints "null" for a missing first or last name.
            binding.text12.setText(String.format("%s %s", orderAddress.getFirstName(), orderAddress.getLastName()));
            binding.text1.setText(AppUtils.formatPrimaryAddress(orderAddress, mActivity));

            // Phone line is the tel label, the country code when present, and the number formatted
            // by PhoneNumberFormatter; without a code the label is followed by two spaces.
            if (orderAddress.getCountryCode() != null) {
                binding.text14.setText(mActivity.getResources().getString(R.string.tel).concat(" ")
                        .concat(orderAddress.getCountryCode()).concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(orderAddress.getTelephone())));
            } else
                binding.text14.setText(mActivity.getResources().getString(R.string.tel).concat(" ")
                        .concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(orderAddress.getTelephone())));
            binding.text5.setVisibility(View.VISIBLE);
            binding.panel3.setVisibility(View.VISIBLE);
        } else
            binding.panel3.setVisibility(View.GONE);
    }

    /**
     * Items list gets a vertical LinearLayoutManager and an adapter over the subscription items; a
     * null or empty list hides the list view.
     */
    private void setUiForSubscriptionItems() {
        if (model.getValue().getSubscriptionItems() != null && !model.getValue().getSubscriptionItems().isEmpty()) {
            binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.itemList.setAdapter(new SubscriptionProductAdapter(getContext(), model.getValue().getSubscriptionItems()));
        } else {
            binding.itemList.setVisibility(View.GONE);
        }
    }

    /**
     * Frequency reads as "every", the repeat count and a unit word: a count of 2 with unit MONTH
     * gives the every string, " 2 " and the plural months string. A unit other than WEEK, MONTH or
     * YEAR, or a count below 1, leaves just "every N ".
     */
    private void setSubscriptionFrequencyAndStartDate() {

        if (!TextUtils.isEmpty(model.getValue().getRepeatUnit())) {
            StringBuilder builder = new StringBuilder();
            builder.append(mActivity.getString(R.string.every)).append(" ").append(model.getValue().getRepeatFrequency()).append(" ");
            switch (model.getValue().getRepeatUnit()) {
                case "WEEK":
                    appendForOptionWeek(builder);
                    break;
                case "MONTH":
                    appendForOptionMonth(builder);
                    break;
                case "YEAR":
                    appendForOptionYear(builder);
                    break;
            }

            binding.text10.setText(builder.toString());

        } else
            binding.text10.setText("");

        if (!TextUtils.isEmpty(model.getValue().getStartDate())) {
            // Start date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy.
            Date startDate = DateHelper.parseDate(model.getValue().getStartDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            binding.text17.setText(DateHelper.formatDate(startDate, "dd-MM-yyyy"));
        } else {
            binding.text17.setText("");
        }
    }

    /**
     * Plural word for counts above 1, singular for exactly 1, nothing for 0 or less; the week and
     * year helpers below follow the same rule.
     */
    private void appendForOptionMonth(StringBuilder builder) {
        if (model.getValue().getRepeatFrequency() > 1) {
            builder.append(mActivity.getString(R.string.months));
        } else if (model.getValue().getRepeatFrequency() == 1) {
            builder.append(mActivity.getString(R.string.month));
        }
    }

    private void appendForOptionWeek(StringBuilder builder) {
        if (model.getValue().getRepeatFrequency() > 1) {
            builder.append(mActivity.getString(R.string.weeks));
        } else if (model.getValue().getRepeatFrequency() == 1) {
            builder.append(mActivity.getString(R.string.week));
        }
    }

    private void appendForOptionYear(StringBuilder builder) {
        if (model.getValue().getRepeatFrequency() > 1) {
            builder.append(mActivity.getString(R.string.years));
        } else if (model.getValue().getRepeatFrequency() == 1) {
            builder.append(mActivity.getString(R.string.year));
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        // Presenter must exist before model is taken from its store; initUI runs from onCreateView
        // each time the view is created.
        presenter = new SubscriptionDetailsPresenter(mActivity, this);
        model = presenter.getStore();
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        Bundle data = getArguments();
        if (data != null) {
            if (data.containsKey("SHOW_ORDER_SUCCESS_DIALOG") && data.getBoolean("SHOW_ORDER_SUCCESS_DIALOG", false)) {
                OrderPlacedSuccessDialogFragment dialog = new OrderPlacedSuccessDialogFragment();
                dialog.setOrderMessage(mActivity.getString(R.string.subscription_placed_successfully));
                dialog.showSafely(mActivity.getSupportFragmentManager(), OrderPlacedSuccessDialogFragment.class.getSimpleName());
                // Writing the flag back as false in the arguments keeps a recreated view from
                // showing the success dialog again.
                data.putBoolean("SHOW_ORDER_SUCCESS_DIALOG", false);
            }

            // Progress shown here is hidden in onSuccessSubscriptionDetailsResponse; without a
            // non-empty id no fetch happens and the sections stay unfilled.
            if (data.containsKey("SUBSCRIPTION_ID") && !TextUtils.isEmpty(data.getString("SUBSCRIPTION_ID"))) {
                mActivity.showProgress(mActivity.getString(R.string.loading));
                presenter.fetchSubscriptionDetails(data.getString("SUBSCRIPTION_ID"));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and mActivity are set before initUI because it uses both.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_details, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsManager().logScreenView("recurring_orders_detail", SubscriptionDetailsFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    /**
     * Shows the presenter's failure message as a toast.
     */
    @Override
    public void onFailureSubscriptionDetailsResponse(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onSuccessSubscriptionDetailsResponse(Subscription data) {
        // Hides the progress begun in initUI or by the cancel confirmation, then redraws every
        // section from model.
        mActivity.hideProgress();
        setSubscriptionDetails();
    }

    @Override
    public void onClick(View view) {
        // btn_modify opens SubscriptionFragment in edit mode with the current subscription and
        // this fragment as its cancel listener, so a cancel there reaches onSubscriptionCancelled
        // here.
        if (view.getId() == R.id.btn_modify) {
            SubscriptionFragment fragment = new SubscriptionFragment();
            fragment.setSubscriptionCancelCallback(this);
            fragment.setInEditMode(true);
            fragment.setSubscriptionDetails(model.getValue());
            mActivity.addFragment(fragment, mActivity.getString(R.string.modify_subscription), true);
        } else if (view.getId() == R.id.btn_cancel) {
            // Asks as the modify screen's "Cancelar" does; confirmed, it cancels and the detail reloads it cancelled.
            DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
            // Runs only when the user confirms in the sheet.
            deleteBottomSheet.setDeleteListener(() -> {
                mActivity.showProgress(mActivity.getString(R.string.loading));
                presenter.cancelSubscription(model.getValue().getSubscriptionId());
            });
            activityFragmentCallback.showBottomSheet(deleteBottomSheet, mActivity.getString(R.string.cancel_subscription), "");
        }
    }

    @Override
    public void onSubscriptionCancelled() {
        // Leaves this screen with a back press once a cancellation is reported.
        mActivity.onBackPressed();
    }

    @Override
    public void onToolbarClick(int clickType, View view) {
        // Only the close icon is handled: when opened from the account section it goes back,
        // otherwise it goes to the home screen.
        if (clickType == R.id.img_close) {
            if (isFromAccount) {
                mActivity.onBackPressed();
            } else {
                mActivity.navigateToHome();
            }
        }
    }

    public void setFromAccount(boolean fromAccount) {
        isFromAccount = fromAccount;
    }
}
