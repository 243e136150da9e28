/*
 * Drives the subscription screen for creating a subscription from the cart or viewing an existing
 * one. It shows the items, repeat frequency, start date, delivery address, loyalty rewards and
 * totals of a Subscription, and sends preview, create, update and cancel requests through
 * SubscriptionPresenter, which answers through the listener callbacks implemented here. The caller
 * sets the edit flag and the subscription before the view is created, because initUI reads the
 * flag and setData draws nothing while the subscription is null. In create mode with a stored
 * session, cart initialization leads to loading stored Adyen and OpenPay cards, and each load then
 * sets the main button label from the address and cards held in the presenter's SelectionState.
 * The chosen frequency and start date are kept in shared preferences so they carry across
 * previews, and the start date is cleared when the payment screen skips back here.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.SubscriptionAdapter;
import com.app.farmaciasdelahorro.binding.ScrollFormBinding;
import com.app.farmaciasdelahorro.callbacks.SubscriptionListener;
import com.app.farmaciasdelahorro.callbacks.model.SelectionState;
import com.app.farmaciasdelahorro.ui.listener.AddressSelectionListener;
import com.app.farmaciasdelahorro.ui.listener.SkipListener;
import com.app.farmaciasdelahorro.ui.listener.SubscriptionCancelListener;
import com.app.farmaciasdelahorro.listener.product.SubscriptionCartListener;
import com.app.farmaciasdelahorro.presenter.SubscriptionPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.bottomsheet.DatePickerHelper;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import adyen.address.model.UserAddress;
import app.subscription.model.OpenpaySubscriptionUpdate;
import app.subscription.model.RepeatOption;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionRequest;
import checkout.payments.model.RiskData;
import checkout.payments.model.SplitPaymentRequest;
import app.storage.Preferences;
import app.crypto.CryptoUtil;
import app.date.DateHelper;
import app.dialog.ToastUtils;
import app.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * @Description: this class handles all the UI tasks of the subscription screen.
 */
public class SubscriptionFragment extends BaseFragment implements SubscriptionListener, View.OnClickListener, SubscriptionCartListener, SkipListener {

    private ScrollFormBinding binding;
    /**
     * Subscription being drawn; replaced on each successful preview and read by the drawing and
     * click paths, so it must be set before the view is built.
     */
    private Subscription subscriptionDetails;
    private MainActivity mActivity;
    /**
     * Chooses between the two modes: true shows an existing subscription with the frequency
     * spinner and start date locked and payment details shown, false builds a new one from the
     * cart; initUI uses it to pick which of two layouts is visible.
     */
    private boolean inEditMode;
    private SubscriptionPresenter presenter;
    /**
     * Selection store obtained from the presenter, holding the account, the primary delivery
     * address and the selected payment cards; setDeliveryAddress writes the address into it and
     * handlePayButtonText reads it back.
     */
    private SelectionState model;
    /**
     * Optional listener notified after a cancel succeeds, just before the screen pops back.
     */
    private SubscriptionCancelListener subscriptionCancelCallback;

    /**
     * init on create view
     *
     * @return View of subscription fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        // initUI runs before the root is returned and relies on binding already being assigned.
        initUI();
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // A new presenter is created on each view creation with this fragment as its listener, so
        // results arrive in the callbacks below.
        presenter = new SubscriptionPresenter(getContext(), this);
        model = presenter.getStore();
        // The host must be a MainActivity; the cast throws ClassCastException otherwise.
        mActivity = (MainActivity) getActivity();
        // Edit mode shows the twelfth layout and hides the ninth, the reverse of create mode
        // below.
        if (inEditMode) {
            binding.ninthLayout.setVisibility(View.GONE);
            binding.twelfthLayout.setVisibility(View.VISIBLE);
            binding.secondImage.setVisibility(View.INVISIBLE);

            binding.fifthImage.setVisibility(View.INVISIBLE);

        } else {
            // Cart initialization only starts when the ApiSession preference is non-empty, which
            // the code uses as the logged-in marker; its result arrives in
            // onSuccessInitializeResponse, which continues with card loading.
            if (!Preferences.getString(mActivity, "ApiSession", "").isEmpty())
                presenter.initializeCart();
            binding.twelfthLayout.setVisibility(View.GONE);
            binding.ninthLayout.setVisibility(View.VISIBLE);
        }

        // Does nothing until subscriptionDetails is set, for example before the first preview
        // result in create mode.
        setData();
        // All of these views route to onClick, which dispatches on the view id.
        binding.firstLayout.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.thirdLayout.setOnClickListener(this);
        binding.captionText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.fifthLayout.setOnClickListener(this);


        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes straight into the repeat options because
                // getFrequenciesList builds exactly one label per option in the same order; the
                // chosen unit and frequency are persisted so later previews can restore them.
                Preferences.putString(mActivity, "SELECTED_FREQUENCY_UNIT", subscriptionDetails.getRepeatOptions().get(i).getUnit());
                Preferences.putInt(mActivity, "SELECTED_FREQUENCY", subscriptionDetails.getRepeatOptions().get(i).getFrequency());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onSubscriptionPreviewSuccess(Subscription subscriptionDetails) {
        // The progress dialog is hidden first so it closes even when the preview returns no
        // subscription.
        mActivity.hideProgressDialog();

        if (subscriptionDetails != null) {
            // The preview replaces the whole subscription, so the user's frequency (default 1 and
            // WEEK), the model's primary address and the stored start date are copied back onto it
            // before redrawing.
            this.subscriptionDetails = subscriptionDetails;
            this.subscriptionDetails.setRepeatFrequency(Preferences.getInt(mActivity, "SELECTED_FREQUENCY", 1));
            this.subscriptionDetails.setRepeatUnit(Preferences.getString(mActivity, "SELECTED_FREQUENCY_UNIT", "WEEK"));
            this.subscriptionDetails.setAddress(model.getPrimaryItem());

            // The fallback start date is now plus 86400000 ms, that is 24 hours later.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MILLISECOND, 86400000);
            this.subscriptionDetails.setStartDate(Preferences.getString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", DateHelper.formatMillis(calendar.getTimeInMillis(), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()))));

            // Redraws every section from the new preview.
            setData();
        }
    }

    @Override
    public void onSubscriptionPreviewError(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onSuccessInitializeResponse() {
        // Cards are loaded only when an account exists and its merchant account, shopper reference
        // and API key are all non-empty; otherwise no card request is made and the button label is
        // not recalculated here.
        if (model.getAccount() != null && !TextUtils.isEmpty(model.getAccount().getAdyenMerchantAccount()) && !TextUtils.isEmpty(model.getAccount().getAdyenShopperReference()) && !TextUtils.isEmpty(model.getAccount().getAdyenApiKey())) {
            SplitPaymentRequest paymentRequest = new SplitPaymentRequest();
            // The account values are stored encrypted and are decrypted just before being placed
            // in the request; the profile id goes into the risk data.
            paymentRequest.setMerchantAccount(CryptoUtil.decrypt(model.getAccount().getAdyenMerchantAccount()));
            paymentRequest.setShopperReference(CryptoUtil.decrypt(model.getAccount().getAdyenShopperReference()));
            paymentRequest.setAdditionalData(new RiskData(CryptoUtil.decrypt(model.getAccount().getProfileId())));
            // Both card sources are requested together; each success calls handlePayButtonText, so
            // the label is recomputed after each one finishes.
            presenter.loadAdyenStoredCards(paymentRequest, CryptoUtil.decrypt(model.getAccount().getAdyenApiKey()));
            presenter.loadOpenPayCards();

        }
    }

    // Set Data on UI Components
    private void setData() {
        if (subscriptionDetails != null) {
            // A fresh layout manager and adapter are installed on each call, so a redraw replaces
            // the list; the adapter gets the edit flag and this fragment as its cart listener, so
            // quantity changes come back through onAddSubscriptionItemToCart and
            // onRemoveSubscriptionItemFromCart.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            SubscriptionAdapter adapter = new SubscriptionAdapter(subscriptionDetails.getSubscriptionItems(), inEditMode, this);
            binding.recyclerView.setAdapter(adapter);
            // setLayoutUIForEditMode runs last so the spinner it disables already has its adapter
            // and selection from setFrequencyList.
            setInitialStartDate();
            setFrequencyList();
            setLoyaltyRewardsView();
            setDeliveryAddress();
            calculateTotalToPay();
            setLayoutUIForEditMode();
        }
    }

    private void setLayoutUIForEditMode() {
        // Create mode leaves these views as initUI set them.
        if (inEditMode) {
            binding.fifthLayout.setVisibility(View.VISIBLE);
            binding.spinner.setEnabled(false);
            binding.firstLayout.setClickable(false);
            setPaymentDetails();
            // A status of PM_UPDATE_NEEDED, matched case-insensitively, draws a red border around
            // the payment block and shows a message; with no OpenPay subscription id the message
            // asks to add a payment method, otherwise to update it.
            if (!TextUtils.isEmpty(subscriptionDetails.getStatus()) && subscriptionDetails.getStatus().equalsIgnoreCase("PM_UPDATE_NEEDED")) {
                binding.fifthLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_border_rectangle_secondary_red));
                if (TextUtils.isEmpty(subscriptionDetails.getOpenpaySubscriptionId())) {
                    binding.label12.setText(mActivity.getString(R.string.add_payment_method_for_subscription));
                } else {
                    binding.label12.setText(mActivity.getString(R.string.update_payment_method));
                }
                binding.label12.setVisibility(View.VISIBLE);
            }
        }
    }

    // Get Loyalty Rewards for the subscription and update its text on UI
    private void setLoyaltyRewardsView() {
        // The points string is parsed with Float.parseFloat and shown with two decimals in the
        // English locale, so "12.5" becomes "12.50"; a non-numeric value throws
        // NumberFormatException.
        if (subscriptionDetails != null && !TextUtils.isEmpty(subscriptionDetails.getLoyaltyRewardPoints())) {
            Spannable wordToSpan = new SpannableString(mActivity.getString(R.string.cart_span_text_part_one) + " e" + mActivity.getString(R.string.dollar_symbol) + String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(subscriptionDetails.getLoyaltyRewardPoints()))
                    + " " + mActivity.getString(R.string.cart_span_text_part_two));
            // The colored span starts right after part one and covers a fixed 3 characters plus
            // the formatted amount; with part one of 20 characters, a one-character currency
            // symbol and "12.50", start is 20 and end 28, covering " e", the symbol and "12.50".
            int spannableTextStartPosition = mActivity.getString(R.string.cart_span_text_part_one).length();
            int spannableTextEndPosition = (mActivity.getString(R.string.cart_span_text_part_one).length() + 3) + String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(subscriptionDetails.getLoyaltyRewardPoints())).length();
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denotativePositiveGreen)), spannableTextStartPosition, spannableTextEndPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.label11.setText(wordToSpan);
            binding.eighthLayout.setVisibility(View.VISIBLE);
        } else {
            // Without points the rewards row is hidden entirely.
            binding.eighthLayout.setVisibility(View.GONE);
        }
    }

    // Get card details of user in case of edit mode to view in see details of subscription listing
    private void setPaymentDetails() {
        // With no payment info the card labels and image keep whatever they showed before.
        if (subscriptionDetails.getPaymentInfo() != null) {
            binding.label1.setText(!TextUtils.isEmpty(subscriptionDetails.getPaymentInfo().getCardBrand()) ? subscriptionDetails.getPaymentInfo().getCardBrand() : "");
            // Only the last four digits are shown, after a fixed masked prefix; an empty value
            // leaves the label blank.
            binding.label5.setText(!TextUtils.isEmpty(subscriptionDetails.getPaymentInfo().getCardNumberLastFour()) ? "XXXX - XXXXXXXX - ".concat(subscriptionDetails.getPaymentInfo().getCardNumberLastFour()) : "");

            // The brand is compared case-insensitively against five names; a non-empty brand
            // matching none of them leaves the image unchanged, while an empty brand shows the
            // placeholder.
            if (!TextUtils.isEmpty(subscriptionDetails.getPaymentInfo().getCardBrand())) {
                if (subscriptionDetails.getPaymentInfo().getCardBrand().equalsIgnoreCase("Visa")) {
                    binding.fourthImage.setImageResource(R.drawable.visa);
                } else if (subscriptionDetails.getPaymentInfo().getCardBrand().equalsIgnoreCase("MasterCard")) {
                    binding.fourthImage.setImageResource(R.drawable.master_card);
                } else if (subscriptionDetails.getPaymentInfo().getCardBrand().equalsIgnoreCase("american_express")) {
                    binding.fourthImage.setImageResource(R.drawable.tbd_amex);
                } else if (subscriptionDetails.getPaymentInfo().getCardBrand().equalsIgnoreCase("Carnet")) {
                    binding.fourthImage.setImageResource(R.drawable.carnet);
                } else if (subscriptionDetails.getPaymentInfo().getCardBrand().equalsIgnoreCase("hsbc")) {
                    binding.fourthImage.setImageResource(R.drawable.hsbc_card);
                }
            } else
                binding.fourthImage.setImageResource(R.drawable.card_placeholder);
        }
    }

    // Update view for show delivery address details or add address buton
    private void setDeliveryAddress() {
        //if user is logged in
        if (!Preferences.getString(mActivity, "ApiSession", "").equals("")) {
            // The address block is shown to logged-in users, then hidden again below if no address
            // is usable.
            binding.thirdLayout.setVisibility(View.VISIBLE);
            // An address counts only if it has a non-empty user address id; it then becomes the
            // model's primary item, which handlePayButtonText checks later.
            if (subscriptionDetails.getAddress() != null && !TextUtils.isEmpty(subscriptionDetails.getAddress().getUserAddressId())) {
                model.setPrimaryItem(subscriptionDetails.getAddress());
                if (subscriptionDetails.getAddress().getAlias() != null) {
                    // Known alias codes map to localized labels, any other alias is shown as
                    // written, and a null alias shows the "other" label.
                    switch (subscriptionDetails.getAddress().getAlias()) {
                        case "HOME":
                            binding.label4.setText(mActivity.getString(R.string.home));
                            break;
                        case "WORK":
                            binding.label4.setText(mActivity.getString(R.string.office));
                            break;
                        case "OTHER":
                            binding.label4.setText(mActivity.getString(R.string.other));
                            break;
                        default:
                            binding.label4.setText(subscriptionDetails.getAddress().getAlias());
                            break;
                    }
                } else {
                    binding.label4.setText(mActivity.getString(R.string.other));
                }
                binding.label3.setText(AppUtils.formatPrimaryAddress(subscriptionDetails.getAddress(), mActivity));
            } else {
                // With no usable address the main button text becomes the delivery address string,
                // which onClick treats as the signal to open address management instead of
                // creating the subscription.
                binding.thirdLayout.setVisibility(View.GONE);
                binding.subtitleText.setText(mActivity.getString(R.string.delivery_address));
                setPayButtonState(true);
            }
        } else {
            //if user is guest
            binding.subtitleText.setText(mActivity.getString(R.string.delivery_address));
            // Guests always get the delivery address text, so pressing the main button opens
            // address management.
            setPayButtonState(true);
        }
        // Flushes pending binding updates at once, which matters when this runs from the address
        // selection callback rather than inside setData.
        binding.executePendingBindings();
    }

    //Method for set the frequencies on spinner
    private void setFrequencyList() {
        // Labels are built one per repeat option, in order, so spinner positions and option
        // indexes match.
        List<String> frequencyList = getFrequenciesList();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mActivity, R.layout.item_country_spinner, R.id.txt_country_code, frequencyList);
        binding.spinner.setAdapter(dataAdapter);
        // Selection must be applied after the adapter is set, since setSelection works on the
        // adapter's items.
        handleSetSelectionOfSpFrquency();
    }

    /**
     * Method is used to build list of repeat frequencies for subscription
     *
     * @return List of frequencies string
     */
    private List<String> getFrequenciesList() {
        List<String> frequencyList = new ArrayList<>();

        // Each label reads "every N unit"; for frequency 2 with unit WEEK it is the every string,
        // " 2 ", then the plural weeks string. An unknown unit leaves just "every N ".
        for (RepeatOption option : subscriptionDetails.getRepeatOptions()) {
            StringBuilder frequencyText = new StringBuilder();
            frequencyText.append(mActivity.getString(R.string.every)).append(" ");
            frequencyText.append(option.getFrequency()).append(" ");
            switch (option.getUnit()) {
                case "WEEK":
                    handleForOptionWeek(option, frequencyText);
                    break;
                case "MONTH":
                    handleForOptionMonth(option, frequencyText);
                    break;
                case "YEAR":
                    handleForOptionYear(option, frequencyText);
                    break;
                default:
                    break;
            }
            frequencyList.add(frequencyText.toString());
        }
        return frequencyList;
    }

    /**
     * Method is used to append the month string for selection of frequency span
     *
     * @param option        current RepeatOption Object
     * @param frequencyText String Builder Object
     */
    private void handleForOptionMonth(RepeatOption option, StringBuilder frequencyText) {
        // Plural for frequencies above 1, singular for exactly 1; zero or negative values get no
        // unit word.
        if (option.getFrequency() > 1) {
            frequencyText.append(mActivity.getString(R.string.months));
        } else if (option.getFrequency() == 1) {
            frequencyText.append(mActivity.getString(R.string.month));
        }
    }

    /**
     * Method is used to append the week string for selection of frequency span
     *
     * @param option        current RepeatOption Object
     * @param frequencyText String Builder Object
     */
    private void handleForOptionWeek(RepeatOption option, StringBuilder frequencyText) {
        // Same plural and singular rule as handleForOptionMonth, using the week strings.
        if (option.getFrequency() > 1) {
            frequencyText.append(mActivity.getString(R.string.weeks));
        } else if (option.getFrequency() == 1) {
            frequencyText.append(mActivity.getString(R.string.week));
        }
    }

    /**
     * Method is used to append the year string for selection of frequency span
     *
     * @param option        current RepeatOption Object
     * @param frequencyText String Builder Object
     */
    private void handleForOptionYear(RepeatOption option, StringBuilder frequencyText) {
        // Same plural and singular rule as handleForOptionMonth, using the year strings.
        if (option.getFrequency() > 1) {
            frequencyText.append(mActivity.getString(R.string.years));
        } else if (option.getFrequency() == 1) {
            frequencyText.append(mActivity.getString(R.string.year));
        }
    }

    // Set user chosen date if exists as default previously else show date after 1 day as default to choose
    private void setInitialStartDate() {
        // Default is 24 hours from now, used whenever no start date is available.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MILLISECOND, 86400000);
        // Edit mode always takes the subscription's own date, or tomorrow when it has none, and
        // overwrites any stored selection; create mode keeps a previously stored date.
        if (inEditMode) {
            if (TextUtils.isEmpty(subscriptionDetails.getStartDate())) {
                // Dates are stored as yyyy-MM-dd and displayed as dd-MM-yyyy; the submit path in
                // onClick parses the displayed form back.
                Preferences.putString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", DateHelper.formatMillis(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
                binding.dateText.setText(DateHelper.formatMillis(calendar.getTimeInMillis(), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())));
            } else {
                Preferences.putString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", subscriptionDetails.getStartDate());
                // The subscription's start date is parsed as yyyy-MM-dd before being shown in the
                // display pattern.
                Date date = DateHelper.parseDate(subscriptionDetails.getStartDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                binding.dateText.setText(DateHelper.formatMillis(date.getTime(), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())));
            }
        } else {
            // Create mode reuses the stored date, which the date picker and earlier calls write in
            // yyyy-MM-dd.
            if (!TextUtils.isEmpty(Preferences.getString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", ""))) {
                Date date = DateHelper.parseDate(Preferences.getString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", ""), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                binding.dateText.setText(DateHelper.formatMillis(date.getTime(), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())));
            } else {
                Preferences.putString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", DateHelper.formatMillis(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
                binding.dateText.setText(DateHelper.formatMillis(calendar.getTimeInMillis(), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())));
            }
        }
    }

    // Set user chosen or default frequency values on components
    private void handleSetSelectionOfSpFrquency() {
        // A saved choice counts only when its unit is non-empty and its frequency is above 0; the
        // spinner then moves to the first option whose unit matches the subscription's repeat unit
        // case-insensitively and whose frequency matches exactly, and with no match the spinner
        // keeps its default position.
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "SELECTED_FREQUENCY_UNIT", "")) && Preferences.getInt(mActivity, "SELECTED_FREQUENCY", 0) > 0) {
            for (int i = 0; i < subscriptionDetails.getRepeatOptions().size(); i++) {
                if (subscriptionDetails.getRepeatOptions().get(i).getUnit().equalsIgnoreCase(subscriptionDetails.getRepeatUnit())) {
                    if (subscriptionDetails.getRepeatOptions().get(i).getFrequency() == subscriptionDetails.getRepeatFrequency()) {
                        binding.spinner.setSelection(i);
                        break;
                    }

                }
            }
        } else {
            // With nothing saved, the first option is selected and persisted; this needs at least
            // one repeat option, since get(0) on an empty list throws IndexOutOfBoundsException.
            binding.spinner.setSelection(0);
            Preferences.putString(mActivity, "SELECTED_FREQUENCY_UNIT", subscriptionDetails.getRepeatOptions().get(0).getUnit());
            Preferences.putInt(mActivity, "SELECTED_FREQUENCY", subscriptionDetails.getRepeatOptions().get(0).getFrequency());
        }
    }

    /**
     * Performs the onclick when clicking any UI element
     *
     * @param v is the View on which click is performed
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_date:
                // The start date cannot be changed for an existing subscription.
                if (inEditMode)
                    return;
                // The picker offers dates from tomorrow; its callback stores the date as
                // yyyy-MM-dd in the English locale and shows it as dd-MM-yyyy.
                DatePickerHelper.showFromTomorrow(getContext());
                DatePickerHelper.setCallback(date -> {
                    Preferences.putString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", DateHelper.formatMillis(date.getTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
                    binding.dateText.setText(DateHelper.formatWithPattern(date.getTime(), "dd-MM-yyyy"));
                });

                break;
            // Both the address block and the add-address text open the same address screen.
            case R.id.cl_address_details:
            case R.id.txt_add_address:
                goToManageAddress();

                break;

            case R.id.cl_card_holder:
                // Passing true means no back-navigation callback is registered on the payment
                // screen.
                navigateToPaymentMethod(subscriptionDetails, true);
                break;

            case R.id.btn_proceed:
                // The main button doubles as an add-address button: when its text equals the
                // delivery address string, set when no usable address exists, it opens address
                // management instead of creating.
                if (binding.subtitleText.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.delivery_address))) {
                    goToManageAddress();
                } else {

                    mActivity.showProgressDialog(mActivity.getString(R.string.loading));
                    // The request takes frequency and unit from the spinner position rather than
                    // preferences, and the start date by reparsing the shown dd-MM-yyyy text into
                    // yyyy-MM-dd; it needs both an address and payment info on the subscription.
                    SubscriptionRequest subscriptionRequest = new SubscriptionRequest();
                    subscriptionRequest.setAddressId(subscriptionDetails.getAddress().getUserAddressId());
                    subscriptionRequest.setAmount(String.valueOf(subscriptionDetails.getPaymentInfo().getTotalAmount()));
                    subscriptionRequest.setPrescriptionId(subscriptionDetails.getPrescriptionId());
                    subscriptionRequest.setSubscriptionItems(subscriptionDetails.getSubscriptionItems());
                    subscriptionRequest.setRepeatFrequency(subscriptionDetails.getRepeatOptions().get(binding.spinner.getSelectedItemPosition()).getFrequency());
                    subscriptionRequest.setRepeatUnit(subscriptionDetails.getRepeatOptions().get(binding.spinner.getSelectedItemPosition()).getUnit());
                    subscriptionRequest.setStartDate(DateHelper.formatDate(DateHelper.parseDate(binding.dateText.getText().toString().trim(), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())), "yyyy-MM-dd"));
                    presenter.createSubscription(subscriptionRequest);
                }
                break;

            // Saving an existing subscription sends only the address id, keyed by the subscription
            // id.
            case R.id.btn_save:
                mActivity.showProgressDialog(mActivity.getString(R.string.loading));
                OpenpaySubscriptionUpdate subscriptionUpdate = new OpenpaySubscriptionUpdate();
                subscriptionUpdate.setAddressId(subscriptionDetails.getAddress().getUserAddressId());
                presenter.updateSubscription(subscriptionUpdate, subscriptionDetails.getSubscriptionId());
                break;
            case R.id.btn_cancel:
                // Cancelling asks for confirmation first: Yes logs an event, shows progress and
                // cancels, while No only logs an event.
                DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
                deleteBottomSheet.setDeleteListener(() -> {
                    ((BaseActivity) requireActivity()).getEventLogger().logEvent("Yes");
                    mActivity.showProgressDialog(mActivity.getString(R.string.loading));
                    presenter.cancelSubscription(subscriptionDetails.getSubscriptionId());
                });
                deleteBottomSheet.setDismissListener2(() -> {
                    ((BaseActivity) requireActivity()).getEventLogger().logEvent("No");
                });
                activityFragmentCallback.showBottomSheet(deleteBottomSheet, mActivity.getString(R.string.cancel_subscription), "");
                break;
        }
    }

    @Override
    public void onAddSubscriptionItemToCart(String productId, int quantity) {
        // Adding and removing both send the item's new quantity through the same preview call; the
        // result comes back in onSubscriptionPreviewSuccess or onSubscriptionPreviewError.
        mActivity.showProgressDialog(mActivity.getString(R.string.loading));
        presenter.previewSubscription(productId, String.valueOf(quantity));
    }

    @Override
    public void onRemoveSubscriptionItemFromCart(String productId, int quantity) {
        mActivity.showProgressDialog(mActivity.getString(R.string.loading));
        presenter.previewSubscription(productId, String.valueOf(quantity));
    }

    public void calculateTotalToPay() {

        // Skips drawing when the fragment is not attached or the subscription has no payment info.
        if (isAdded() && subscriptionDetails.getPaymentInfo() != null) {
            // Each amount is shown as the currency symbol followed by StringUtils.formatDecimal
            // applied to its string form.
            binding.label2.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + subscriptionDetails.getPaymentInfo().getSubtotal())));
            binding.label15.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + subscriptionDetails.getPaymentInfo().getShipping())));

            binding.label10.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + subscriptionDetails.getPaymentInfo().getTax())));
            binding.label18.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + subscriptionDetails.getPaymentInfo().getDiscount())));
            // The discount rows are shown only for a positive discount and nothing here hides them
            // again, so they remain visible on later redraws.
            if (subscriptionDetails.getPaymentInfo().getDiscount() > 0.0) {
                binding.label19.setVisibility(View.VISIBLE);
                binding.label18.setVisibility(View.VISIBLE);
            }

            // The total is written to two labels, one in the summary and one beside the main
            // button.
            binding.label22.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(subscriptionDetails.getPaymentInfo().getTotalAmount()))));
            binding.label6.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(subscriptionDetails.getPaymentInfo().getTotalAmount()))));


            String currency;
            currency = subscriptionDetails.getPaymentInfo().getCurrency();
            // An empty currency from the payment info falls back to the app's default currency
            // text.
            if (TextUtils.isEmpty(currency)) {
                currency = AppUtils.getCurrencyMessage(mActivity);
            }
            binding.label9.setText(currency);
            binding.label24.setText(" (" + currency + ")");
        }

    }


    @Override
    public void onSuccessCreateSubscriptionResponse(Subscription subscriptionDetails) {
        // A new subscription opens the payment screen with fromEdit false, so this fragment
        // becomes its back-navigation callback and onSkipCurrentFragment runs if the user backs
        // out.
        navigateToPaymentMethod(subscriptionDetails, false);
    }

    @Override
    public void onFailureCreateSubscriptionResponse(String responseMessage) {
        ToastUtils.showToast(mActivity, responseMessage);
    }

    @Override
    public void onSuccessCancelSubscriptionResponse(String message) {
        // Steps run in order: hide progress, show the message, notify the optional listener, then
        // pop this screen.
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, message);
        if (subscriptionCancelCallback != null) {
            subscriptionCancelCallback.onSubscriptionCancelled();
        }
        mActivity.onBackPressed();
    }

    @Override
    public void onFailureCancelSubscriptionResponse(String message) {
        ToastUtils.showToast(mActivity, message);

    }

    @Override
    public void onSuccessUpdateSubscriptionResponse(Subscription subscriptionUpdate) {
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, mActivity.getString(R.string.subscription_updated_successfully));
        SubscriptionDetailsFragment subscriptionDetailsFragment = new SubscriptionDetailsFragment();
        Bundle bundle = new Bundle();
        // Opens the details screen for the id returned by the update, not the one held in
        // subscriptionDetails.
        bundle.putString("SUBSCRIPTION_ID", subscriptionUpdate.getSubscriptionId());
        subscriptionDetailsFragment.setFromAccount(false);
        subscriptionDetailsFragment.setArguments(bundle);
        activityFragmentCallback.addFragment(subscriptionDetailsFragment, mActivity.getString(R.string.subscription_details), true);
    }

    @Override
    public void onFailureUpdateSubscriptionResponse(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onSkipCurrentFragment() {
        // The stored start date is cleared before popping back so the next subscription flow
        // starts from the default date.
        Preferences.putString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", "");
        mActivity.onBackPressed();
    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {
        // Runs after the stored Adyen cards load.
        handlePayButtonText();
    }

    @Override
    public void onFetchOpenPayCardSuccess() {
        // Runs after the OpenPay cards load.
        handlePayButtonText();
    }

    private void handlePayButtonText() {
        // Three states are possible: no usable primary address shows the delivery address text, an
        // address with no selected card shows add payment method, and otherwise proceed to pay;
        // the button is enabled in each case.
        if (model.getPrimaryItem() == null || TextUtils.isEmpty(model.getPrimaryItem().getUserAddressId())) {
            binding.thirdLayout.setVisibility(View.GONE);
            binding.subtitleText.setText(mActivity.getString(R.string.delivery_address));
            setPayButtonState(true);
        } else if (model.getSelectedItems() == null || model.getSelectedItems().isEmpty()) {
            setPayButtonState(true);
            binding.subtitleText.setText(mActivity.getString(R.string.add_payment_method));
        } else {
            setPayButtonState(true);
            binding.subtitleText.setText(mActivity.getString(R.string.proceed_to_pay));
        }
    }

    public void setPayButtonState(boolean state) {
        // Only toggles whether the main button accepts clicks; its text is set by the callers.
        binding.subtitleText.setEnabled(state);
    }

    /**
     * Must be called before the view is created, because initUI reads this flag once.
     */
    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    /**
     * Must be called before the view is created in edit mode, since nothing else loads the
     * subscription then.
     */
    public void setSubscriptionDetails(Subscription subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    private void navigateToPaymentMethod(Subscription subDetails, boolean fromEdit) {
        ProcessForPaymentFragment processForPaymentFragment = new ProcessForPaymentFragment();
        processForPaymentFragment.setFromSubscription(true);
        // Edit subscription mode is set to true for both callers; only the back-navigation
        // callback depends on fromEdit.
        processForPaymentFragment.setInEditSubscriptionMode(true);
        if (!fromEdit) {
            processForPaymentFragment.setBackNavigationCallback(this);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", false);
        // The subscription passed in is serialized into the arguments, while the currency and
        // total come from the subscriptionDetails field rather than from subDetails.
        bundle.putSerializable("SUBSCRIPTION_MODEL", subDetails);
        bundle.putString("CURRENCY_LABEL_FOR_SUBSCRIPTION", subscriptionDetails.getPaymentInfo().getCurrency());
        processForPaymentFragment.setArguments(bundle);
        activityFragmentCallback.addFragment(processForPaymentFragment, getString(R.string.payment_method), true);
        String currency;
        currency = subscriptionDetails.getPaymentInfo().getCurrency();
        if (TextUtils.isEmpty(currency)) {
            currency = AppUtils.getCurrencyMessage(mActivity);
        }
        String total = StringUtils.formatDecimal(String.valueOf(subscriptionDetails.getPaymentInfo().getTotalAmount()));
        // The subtitle reads "<total>: <symbol><formatted total> (<currency>)", using the same
        // currency fallback as calculateTotalToPay.
        String paymentOption = mActivity.getString(R.string.total).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(total).concat(" (" + currency + ")");
        activityFragmentCallback.setSubtitle(paymentOption);
    }

    public void setSubscriptionCancelCallback(SubscriptionCancelListener subscriptionCancelCallback) {
        this.subscriptionCancelCallback = subscriptionCancelCallback;
    }

    private void goToManageAddress() {
        // Opens the address list in subscription mode; when an address is chosen, the callback
        // updates the subscription, redraws the address section, shows the returned delivery date
        // and saves the selection.
        ManageAddressFragment manageAddressFragment = new ManageAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_ADDRESS", false);
        manageAddressFragment.setFromSubscription(true);
        manageAddressFragment.setArguments(bundle);
        manageAddressFragment.setAddressChangeCallback(new AddressSelectionListener() {
            @Override
            public void onSubscriptionAddressSelected(UserAddress address, String deliveryDate) {
                subscriptionDetails.setAddress(address);
                // setDeliveryAddress also stores the new address as the model's primary item,
                // which handlePayButtonText relies on.
                setDeliveryAddress();
                // The delivery date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy, matching the
                // form the submit path parses.
                Date date = DateHelper.parseDate(deliveryDate, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                binding.dateText.setText(DateHelper.formatDate(date, "dd-MM-yyyy"));
                PreferenceHelper.saveSelectedAddress(mActivity, address, address.getAlias());

            }

            @Override
            public void onNewAddressSelected(UserAddress address) {
                //no implements
            }
        });
        // The screen title depends on whether the current country is the app's default one.
        String title = getString(AppUtils.isDefaultCountry(getContext()) ? R.string.select_your_delivery_address : R.string.non_mx_user_select_delivery_address);
        activityFragmentCallback.addFragment(manageAddressFragment, title, true);
    }

}
