/*
 * Lets the user move a balance from another loyalty card onto the current one. When the view is
 * created, initUI shows a loader and asks SessionPresenter for the user's details, which come back
 * through onItemFetched and are shown beside the current card number. The card number field is
 * checked on each edit and after a barcode scan, and the submit view is enabled only while
 * validateCardNumber passes. A tap on it builds a BalanceTransferRequest for the presenter.
 * setCard must be called before input is validated, and on success the result goes to the
 * ProgressListener callback and the screen closes.
 */
package com.app.farmaciasdelahorro.loyalty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CheckoutFormBinding2;
import com.app.farmaciasdelahorro.callbacks.OrderTrackingListener;
import com.app.farmaciasdelahorro.ui.listener.ProgressListener;
import com.app.farmaciasdelahorro.presenter.SessionPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.uiutils.BaseFragment;

import app.loyalty.model.BalanceTransferRequest;
import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyUserInfo;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.phone.PhoneNumberFormatter;

import mx.com.fahorro2.R;

public class BalanceTransferFragment extends BaseFragment implements OrderTrackingListener {

    /**
     * Inflated in onCreateView before initUI runs; every view access goes through it.
     */
    private CheckoutFormBinding2 binding;
    /**
     * Taken from getActivity() in initUI. The listener methods use it for the loader and toasts,
     * so they rely on initUI having run.
     */
    private MainActivity activity;
    /**
     * Optional; when it is null, a successful transfer only shows the toast and closes the screen.
     */
    private ProgressListener callback;
    /**
     * The card that receives the balance. Its number is shown in the header and is the one number
     * the input may not repeat.
     */
    private LoyaltyCardInfo card;
    private SessionPresenter presenter;

    /**
     * Each failure method hides the loader shown before the matching presenter call, then shows
     * the message as a toast.
     */
    @Override
    public void onFailureFetch(String error) {
        activity.hideLoader();
        ToastUtils.showToast(activity, error);
    }

    @Override
    public void onFailureUpdate(String error) {
        activity.hideLoader();
        ToastUtils.showToast(activity, error);
    }

    /**
     * Returns whether the trimmed input can be sent, and enables the submit view to match. The
     * checks run in order. Empty input fails with no message. Fewer than 13 characters fails and
     * shows a message only when setError is true. A match with the current card's number, ignoring
     * case, fails and always shows its message. Anything else clears the error styling. For
     * example, "123456789012" (12 characters) fails the length check, while the current card's own
     * 13-digit number fails the third check.
     */
    private boolean validateCardNumber(boolean setError) {
        boolean isCorrect = true;

        if (binding.searchInput.getText().toString().trim().isEmpty()) {
            isCorrect = false;
        } else if (binding.searchInput.getText().toString().trim().length() < 13) {
            isCorrect = false;
            if (setError) {
                binding.inputLayout.setError(getString(R.string.please_enter_a_valid_card_number));
                binding.searchInput.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_rounded_border_red_error));
                binding.priceText.setTextColor(ContextCompat.getColor(activity,  R.color.secondaryRed));
            }
        } else if (binding.searchInput.getText().toString().trim().equalsIgnoreCase(!TextUtils.isEmpty(card.getCardDetails().getCardNumber()) ? card.getCardDetails().getCardNumber() : "")) {
            isCorrect = false;
            binding.inputLayout.setError(getString(R.string.please_enter_a_different_card_number));
            binding.searchInput.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_rounded_border_red_error));
            binding.priceText.setTextColor(ContextCompat.getColor(activity, R.color.secondaryRed));
        } else {
            binding.inputLayout.setError(null);
            binding.searchInput.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_rounded_border_grey_blue));
            binding.priceText.setTextColor(ContextCompat.getColor(activity, R.color.slateGrey));
        }

        // Set after every branch, so the submit view is also off while the field is empty or too
        // short, even when no message is shown.
        binding.titleText.setEnabled(isCorrect);

        return isCorrect;
    }

    public BalanceTransferFragment() {
    }

    public void setCallback(ProgressListener callback) {
        this.callback = callback;
    }

    public void setCard(LoyaltyCardInfo card) {
        this.card = card;
    }

    /**
     * Fills the email and phone lines from the fetched user info, using empty text for missing
     * fields and formatting the phone number. It then shows the current card number when the card
     * and its details are set.
     */
    private void showAccountDetails(LoyaltyUserInfo userInfo) {
        if (userInfo != null) {
            binding.detailText.setText(activity.getString(R.string.email_with_colon).concat(" ").concat(!TextUtils.isEmpty(userInfo.getEmail()) ? userInfo.getEmail() : ""));
            binding.totalText.setText(activity.getString(R.string.phone_with_colon).concat(" ").concat(!TextUtils.isEmpty(userInfo.getPhoneCode()) ? userInfo.getPhoneCode() : "").concat(" ").concat(!TextUtils.isEmpty(userInfo.getPhoneNumber()) ? PhoneNumberFormatter.applyPhoneFormat(userInfo.getPhoneNumber()) :""));
        }
        if (card != null && card.getCardDetails() != null) {
            binding.infoText.setText(!TextUtils.isEmpty(card.getCardDetails().getCardNumber()) ? card.getCardDetails().getCardNumber() : "");
        }
    }

    @Override
    public void onItemFetched(LoyaltyUserInfo userInfo) {
        activity.hideLoader();
        showAccountDetails(userInfo);
    }

    @Override
    public void onItemUpdated(LoyaltyCardInfo result) {
        activity.hideLoader();
        if (callback != null) {
            callback.onCardUpdated(result);
        }
        ToastUtils.showToast(activity, activity.getString(R.string.balance_transfer_success_message));
        activity.onBackPressed();
    }

    @Override
    public void initUI() {
        presenter = new SessionPresenter(this, getContext());
        // activity is assigned before the loader is shown and the load starts, because every
        // listener method uses it.
        activity = (MainActivity) getActivity();
        activity.showLoader(activity.getString(R.string.loading));
        presenter.loadUserInfo();

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit first clears any shown error styling, then validates without messages,
                // so a short-number error goes away while typing. The same-card message still
                // comes back, because that branch ignores setError.
                binding.inputLayout.setError(null);
                binding.searchInput.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_rounded_border_grey_blue));
                binding.priceText.setTextColor(ContextCompat.getColor(activity, R.color.slateGrey));
                validateCardNumber(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.leftIcon.setOnClickListener(v -> {
            // The scan listener is registered on the activity before the scanner opens. The
            // scanned text replaces the input, which also fires the text watcher, and is then
            // validated again.
            activity.setScanResultListener(phoneNumber -> {
                binding.searchInput.setText(phoneNumber);
                validateCardNumber(false);
            });

            // Requests an EAN_13 scan with request code 1002 through the base fragment's callback.
            activityFragmentCallback.openScanner("EAN_13", 1002);
        });

        binding.titleText.setOnClickListener(v -> {
            // Validates again with messages, so a tap shows why a number is rejected.
            if (validateCardNumber(true)) {
                BalanceTransferRequest request = new BalanceTransferRequest();
                request.setCardFromNumber(binding.searchInput.getText().toString().trim());
                request.setDeviceType("Android");
                request.setVersionNo(AppUtils.getAppVersionName(getActivity()));
                request.setDeviceUid(DeviceUtil.getAndroidId(getActivity()));

                // The loader stays up until one of the listener methods hides it.
                activity.showLoader(activity.getString(R.string.loading));
                presenter.fetchProfile(request);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding has to exist before initUI, which wires its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_transfer, container, false);

        initUI();

        return binding.getRoot();
    }
}
