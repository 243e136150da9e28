/*
 * Lists a checkout's stored payment cards in a RecyclerView, reading them from one of two sources
 * picked by paymentConfig.getGatewayType(): Card items for "OPENPAY" or recurring details for
 * "ADYEN". Each bind fills the brand image, masked number and label, and when selection is enabled
 * draws the row at selectedPosition as selected with a pay button whose amount text depends on
 * flags set through the setters. Taps go to the CardActionListener from setPaymentListener, which
 * must be set before any tap because it is called without a null check. Selecting a row stores its
 * position in Preferences and rebinds the old and new rows. Pay taps are throttled, may encrypt a
 * typed CVV onto paymentConfig's card info, then report whether installments were chosen and for
 * how many months.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.SearchFormBinding2;
import com.app.farmaciasdelahorro.callbacks.model.CheckoutState;
import com.app.farmaciasdelahorro.ui.listener.CardActionListener;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.AppUtils;

import app.storage.Preferences;
import checkout.payments.model.RecurringDetailWrapper;
import checkout.payments.model.PaymentMethod;
import app.cart.model.PaymentOption;
import app.cart.model.PaymentSubOption;
import app.payments.model.Card;
import app.crypto.CryptoUtil;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Row state such as the installment checkbox (closeIcon's selected flag), spinner choice and CVV
 * text lives in the row views, so the bind methods below reset or rebuild it each time a recycled
 * view is bound.
 */
public class PaymentCardAdapter extends RecyclerView.Adapter<PaymentCardAdapter.CardViewHolder> {
    /**
     * Read once from getItems() in the constructor and indexed by adapter position for "OPENPAY";
     * getItemCount treats null as zero rows.
     */
    private final List<Card> openPayCards;
    /**
     * Stays null unless the cards list and its details both exist, in which case "ADYEN" shows
     * zero rows and the CVV watcher does nothing.
     */
    private List<RecurringDetailWrapper> adyenCards;
    private final Context context;
    /**
     * Source of the installment spinner labels; only options reporting isEnabled() become labels.
     */
    private final List<PaymentSubOption> cardOptions;
    private final boolean isSelectable;
    private final boolean showInstallments;
    private final CheckoutState paymentConfig;
    /**
     * Adapter position of the selected card, or -1 for none; onBindViewHolder and selectCard both
     * treat -1 as nothing selected.
     */
    private int selectedPosition;
    /**
     * Used as the currency label only when the country is not the default, the amount is not
     * hidden and paymentConfig has no cart.
     */
    private String fallbackPayLabel;
    private CardActionListener listener;
    /**
     * hideAmount, showPayInstallments and showTotalPay pick the amount branch in bindPayAmount,
     * checked after showTotalPay and isSelectable in that order; changing them triggers no rebind.
     */
    private boolean hideAmount;
    private boolean showPayInstallments;
    private boolean showTotalPay;
    /**
     * When true, rows get selection, pay and installment handling and the delete icon is hidden;
     * when false, the selection icon is hidden instead.
     */
    private final boolean showCardSelection;

    /**
     * position is the initially selected row, or -1 for none; the gateway lists are taken from
     * paymentConfig here and not re-read later.
     */
    public PaymentCardAdapter(CheckoutState paymentConfig, Context context, boolean showCardSelection, boolean showInstallments, List<PaymentSubOption> cardOptions, boolean isSelectable, int position) {
        this.context = context;
        this.paymentConfig = paymentConfig;
        openPayCards = paymentConfig.getItems();
        if (paymentConfig.getCardsList() != null && paymentConfig.getCardsList().getDetails() != null) {
            adyenCards = paymentConfig.getCardsList().getDetails();
        }
        this.showCardSelection = showCardSelection;
        this.selectedPosition = position;
        this.isSelectable = isSelectable;
        this.showInstallments = showInstallments;
        this.cardOptions = cardOptions;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // Selected and unselected rows are redrawn on every bind because a recycled view may still
        // show another row's selected state.
        if (showCardSelection) {
            if (selectedPosition != -1 && position == selectedPosition) {
                bindSelectedCard(holder);
            } else {
                resetCardItem(holder);
            }
            // Runs after bindSelectedCard, so for a restricted card it hides the installment views
            // that bindPayAmount may have just shown.
            bindInstallmentSpinner(holder, isCardRestricted(position));
            bindCardListeners(holder, position);
        }else if (paymentConfig.getGatewayType().equalsIgnoreCase("ADYEN")){
            holder.binding.getRoot().setOnClickListener(view -> selectCardForAdyen(position, view));
        }
        bindDeleteListener(holder, position);
        bindCardInfo(holder, position);
        hideLastDivider(holder, position);
        // Attached on every bind, for selectable and non-selectable rows alike.
        bindCardNumberWatcher(holder,position);
    }

    /**
     * elapsedRealtime of the last accepted pay tap; it is one adapter field, so the throttle
     * covers all rows together.
     */
    private long lastClickTime = 0;

    /**
     * Puts a row in the selected state: shows the pay button, decides whether the CVV field
     * (emailLayout) is visible, writes the amount text and switches the radio image to selected.
     */
    private void bindSelectedCard(CardViewHolder holder) {
        holder.binding.titleText.setVisibility(View.VISIBLE);

        // On the Adyen gateway, CVV visibility comes from the order's ADYEN features unless
        // installment payment is shown. Failing that, it is shown when the amount is hidden and
        // Adyen is enabled. Otherwise the field is hidden and paying is allowed.
        if ("ADYEN".equalsIgnoreCase(paymentConfig.getGatewayType()) && paymentConfig.getCart() != null
                && paymentConfig.getCart().getPaymentOptions() != null && !showPayInstallments) {
            bindAdyenFeatures(holder, paymentConfig.getCart().getPaymentOptions());
        } else if (hideAmount && paymentConfig.isAdyenEnabled()) {
            holder.binding.emailLayout.setVisibility(View.VISIBLE); // cvv
        } else {
            holder.binding.emailLayout.setVisibility(View.GONE);
            holder.binding.titleText.setEnabled(true);
        }

        // Runs after CVV visibility is settled because bindPayAmount shrinks the text when the CVV
        // field is visible.
        bindPayAmount(holder);
        holder.binding.eyeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rb_red_selected));
    }

    // --- LÓGICA DE BINDING DE CVV ---

    private void selectCardForAdyen(int position, View view){
        listener.selectedCard(adyenCards.get(position), position);
    }

    /**
     * Sets the CVV length limit from the card variant: 4 characters when it is "amex" (any case),
     * 3 otherwise; the filter applies to input typed after this change. While the CVV field is
     * visible the pay button is enabled only once the CVV is complete, for example "12" on a
     * 3-digit card disables it and "123" enables it.
     */
    private void bindCardNumberWatcher(CardViewHolder holder, int position) {
        holder.binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (adyenCards != null) {
                    RecurringDetailWrapper wrapper = adyenCards.get(position);
                    String brand = wrapper.getRecurringDetail().getVariant();
                    if (brand.equalsIgnoreCase("amex")) {
                        int maxLength = 4;
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(maxLength);
                        holder.binding.inputField.setFilters(filterArray);
                    } else {
                        int maxLength = 3;
                        InputFilter[] filterArray = new InputFilter[1];
                        filterArray[0] = new InputFilter.LengthFilter(maxLength);
                        holder.binding.inputField.setFilters(filterArray);
                    }

                    // A hidden CVV field never blocks paying, so the button is re-enabled.
                    if (holder.binding.emailLayout.getVisibility() == View.VISIBLE) {
                        holder.binding.titleText.setEnabled(isCvvComplete(holder, wrapper.getRecurringDetail().getVariant()));
                    } else {
                        holder.binding.titleText.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Compares the trimmed length with the exact length for the brand, so "1234" on a non-"amex"
     * variant counts as incomplete just like "12".
     */
    private boolean isCvvComplete(CardViewHolder holder, String brand) {
        int length = holder.binding.inputField.getText().toString().trim().length();
        return (brand.equalsIgnoreCase("amex") && length == 4) ||
                (length == 3 && !brand.equalsIgnoreCase("amex"));
    }

// --- LÓGICA DE CLICK EN EL MONTO ---

    private void bindPayClickListener(CardViewHolder holder, int position) {
        // The pay button is titleText; its click goes through the throttle and CVV check below.
        holder.binding.titleText.setOnClickListener(v -> onPayAmountClicked(holder, position, v));
    }

    /**
     * Ignores a tap that comes less than 5000 ms after the last accepted one; for example, a tap
     * at 10,000 ms followed by one at 13,000 ms gives 3000 < 5000, so the second tap returns at
     * once.
     */
    private void onPayAmountClicked(CardViewHolder holder, int position, View v) {
        long SPAM_PREVENTION_DELAY_MS = 5000L;
        if (SystemClock.elapsedRealtime() - lastClickTime < SPAM_PREVENTION_DELAY_MS) {
            return; // Lógica anti-spam
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Lógica de validación de CVV para Adyen
        if ((paymentConfig.getCart() != null && paymentConfig.getCart().getPaymentOptions() != null) || hideAmount) {
            boolean isAdyenCvv = holder.binding.emailLayout.getVisibility() == View.VISIBLE;
            if (isAdyenCvv) {
                // Reads the card from adyenCards by position, so this path expects the "ADYEN"
                // list to be loaded.
                RecurringDetailWrapper wrapper = adyenCards.get(position);
                String brand = wrapper.getRecurringDetail().getVariant();
                boolean isCvvComplete = isCvvComplete(holder, brand);

                if (isCvvComplete) {
                    sendCardTokenRequest(holder);
                } else {
                    // Clears the throttle so the user can tap again right after completing the CVV
                    // instead of waiting 5 seconds, and the listener is not told.
                    lastClickTime = 0;
                    return;
                }
            }
        }

        // The listener is told about the tap whether or not a CVV was needed; a shown CVV must be
        // complete and tokenized above first.
        notifyPayClicked(holder);
    }

    // Cifra el CVV capturado y lo guarda en la información de pago
    private void sendCardTokenRequest(CardViewHolder holder) {
        // Only the trimmed CVV goes into the card data; no number or expiry is set.
        lib.card.sdk.encryption.CardData cardData = new lib.card.sdk.encryption.CardData.CardDataBuilder()
                .cvv(holder.binding.inputField.getText().toString().trim())
                .build();
        // The encrypted result is produced by the SDK's CardEncryptor from the CVV and the key
        // string passed here.
        lib.card.sdk.encryption.EncryptedCard encryptedCard = lib.card.sdk.encryption.CardEncryptor.INSTANCE.encrypt(cardData, "YOUR_ADYEN_PUBLIC_KEY");
        PaymentMethod paymentMethod = new PaymentMethod();
        // Only the encrypted security code is copied from the result.
        paymentMethod.setEncryptedSecurityCode(encryptedCard.getEncryptedSecurityCode());
        // The code set on the PaymentMethod is passed through CryptoUtil.encrypt before it is
        // stored on the chosen stored card, and this adapter never reads it back.
        paymentConfig.getCardInfoData().getRecurringDetail().setCvv(CryptoUtil.encrypt(paymentMethod.getEncryptedSecurityCode()));
    }

    /**
     * Wires the row tap, pay button, installment checkbox and spinner for selectable rows.
     */
    private void bindCardListeners(CardViewHolder holder, int position) {
        bindCardSelection(holder, position);
        bindPayClickListener(holder, position);
        bindPayCheckbox(holder);
        bindInstallmentListener(holder);
    }


    private void bindCardSelection(CardViewHolder holder, int position) {
        // Clears the CVV input each time a selectable row is bound, so it starts empty after every
        // selection change or rebind.
        holder.binding.inputField.setText("");
        holder.binding.getRoot().setOnClickListener(v -> selectCard(position, holder, v));
    }

    // --- LÓGICA DE BINDING DE MONTOS Y OPCIONES ---

    private void bindPayAmount(CardViewHolder holder) {
        holder.binding.titleText.setVisibility(View.VISIBLE);
        String currencyLabel = "";
        if (!AppUtils.isDefaultCountry(context)) {
            String payLabel;
            if (!hideAmount) {
                if (paymentConfig.getCart() != null) {
                    payLabel = paymentConfig.getCart().getPricing().getLabelCurrency();
                } else {
                    payLabel = fallbackPayLabel;
                }
            } else {
                payLabel = "";
            }

            if (!TextUtils.isEmpty(payLabel)) {
                currencyLabel = " (".concat(payLabel).concat(")");
            } else {
                currencyLabel = AppUtils.getPriceSuffixIfNotMexico(context);
            }
        }

        // Ajuste visual para Adyen con CVV
        if (holder.binding.emailLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(currencyLabel)) {
            // setTextSize(13) is in sp and applies only when the CVV field is visible and a
            // currency label exists; it is not reset here otherwise.
            holder.binding.titleText.setTextSize(13);
        }

        // --- Lógica de formato de texto (Pagar $...)
        if (showTotalPay) {
            if (paymentConfig.getSubscriptionModel() != null && !TextUtils.isEmpty(paymentConfig.getSubscriptionModel().getAmount())) {
                // The subscription amount is a string, so a non-numeric value throws
                // NumberFormatException here; "150" becomes 150.0 and then String.valueOf gives
                // "150.0" before formatting.
                double totalAmount = Double.parseDouble(paymentConfig.getSubscriptionModel().getAmount());
                String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount));
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(totalString).concat(currencyLabel));
            } else {
                holder.binding.titleText.setText(context.getResources().getText(R.string.pay));
            }
        } else  if (isSelectable) {
            if (paymentConfig.getSession() != null) {
                // In selectable mode the amount shown is the session's score value.
                double totalAmount = paymentConfig.getSession().getScore();
                String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount));
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(totalString).concat(currencyLabel));
            } else {
                holder.binding.titleText.setText(context.getResources().getText(R.string.pay));
            }
        } else if (hideAmount) {
            // Replaces any label computed above with the suffix alone, so the parenthesized cart
            // label never appears on an appointment amount.
            currencyLabel = AppUtils.getPriceSuffixIfNotMexico(context);
            if (paymentConfig.getAppointmentRequest() != null) {
                double totalAmount = paymentConfig.getAppointmentRequest().getOriginalAmount();
                String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount));
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(totalString).concat(currencyLabel));
            } else {
                holder.binding.titleText.setText(context.getResources().getText(R.string.pay));
            }
        } else if (showPayInstallments) {
            if (paymentConfig.getCart() != null && paymentConfig.getCart().getPricing() != null) {
                // When showInstallments is set, getTip() is added to the final amount; a final
                // amount of 100 and a tip of 10 show 110.
                double totalAmount = paymentConfig.getCart().getPricing().getFinalPayAmount();
                // Si hay meses sin intereses, se suma el descuento
                if (showInstallments) {
                    double discountAmount = paymentConfig.getCart().getPricing().getTip();
                    String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount + discountAmount));
                    holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                            .concat(totalString).concat(currencyLabel));
                } else {
                    String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount));
                    holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                            .concat(totalString).concat(currencyLabel));
                }
            } else {
                holder.binding.titleText.setText(context.getResources().getText(R.string.pay));
            }
        }
        else {
            // This fallback branch expects getCart() and its pricing to be non-null, since neither
            // is checked.
            if (showInstallments) {
                // Lógica de cálculo de meses sin intereses
                if (holder.binding.closeIcon.isSelected()) {
                    // Per-month amount is (final + tip) / months, where months is the spinner
                    // label minus " " plus the months text; final 1000, tip 200 and a label for 6
                    // months give 1200 / 6 = 200.
                    double totalAmount = paymentConfig.getCart().getPricing().getFinalPayAmount() + paymentConfig.getCart().getPricing().getTip();
                    String monthsStr = holder.binding.countrySpinner.getSelectedItem().toString().replace(" ".concat(context.getResources().getString(R.string.months)), "");
                    int months = Integer.parseInt(monthsStr);
                    String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount / months));
                    holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                            .concat(totalString).concat(currencyLabel));
                    // Keeps the checkbox selected and shows the installment views that
                    // togglePaySelection would show.
                    holder.binding.closeIcon.setSelected(true);
                    holder.binding.phoneLayout.setVisibility(View.VISIBLE);
                    holder.binding.clearIcon.setVisibility(View.VISIBLE);

                } else {
                    if (holder.binding.closeIcon.isSelected()) {
                        double total = paymentConfig.getCart().getPricing().getFinalPayAmount();
                        String monthsStr = holder.binding.countrySpinner.getSelectedItem().toString().replace(" ".concat(context.getResources().getString(R.string.months)), "");
                        int months = Integer.parseInt(monthsStr);
                        String totalString = StringUtils.formatDecimal(String.valueOf(total / months));
                        holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                                .concat(totalString).concat(currencyLabel));
                    } else {
                        // With the checkbox not selected the full amount, final plus tip, is
                        // shown.
                        double totalAmount = paymentConfig.getCart().getPricing().getFinalPayAmount() + paymentConfig.getCart().getPricing().getTip();
                        String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount));
                        holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                                .concat(totalString).concat(currencyLabel));
                    }
                 }
            } else {
                // Without showInstallments no tip is added and no division by months happens.
                double totalAmount = paymentConfig.getCart().getPricing().getFinalPayAmount();
                String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount));
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(totalString).concat(currencyLabel));
            }

            // Only shows the checkbox and its label; hiding them for MSI-disabled or restricted
            // cards is done by bindInstallmentSpinner and resetCardItem.
            if (paymentConfig.isMsiEnabled()) {
                holder.binding.closeIcon.setVisibility(View.VISIBLE);
                holder.binding.labelThree.setVisibility(View.VISIBLE);
            }
        }
        holder.binding.eyeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rb_red_selected));
    }

    /**
     * Fills the months spinner when MSI is enabled and the card is not restricted; otherwise hides
     * every installment view for the row.
     */
    private void bindInstallmentSpinner(CardViewHolder holder, boolean isRestricted) {
        if (paymentConfig.isMsiEnabled() && !isRestricted) {
            if (cardOptions != null && !cardOptions.isEmpty()) {
                List<String> installments = buildInstallmentLabels();

                if (!cardOptions.isEmpty()) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                            R.layout.item_country_spinner,
                            R.id.txt_country_code,
                            installments);
                    holder.binding.countrySpinner.setAdapter(adapter);
                    // Preselects the first label, so getSelectedItem returns a label whenever at
                    // least one option is enabled.
                    holder.binding.countrySpinner.setSelection(0);
                }
            }
        } else {
            holder.binding.phoneLayout.setVisibility(View.GONE);
            holder.binding.closeIcon.setVisibility(View.GONE);
            holder.binding.labelThree.setVisibility(View.GONE);
            holder.binding.clearIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Each enabled option becomes its option string, a space and the months text, such as "3"
     * giving "3 " plus that text; later code strips " " plus the months text and parses what
     * remains, so option strings must be plain integers.
     */
    private List<String> buildInstallmentLabels() {
        List<String> installments = new ArrayList<>();
        for (PaymentSubOption openPayCardOption : cardOptions) {
            if (openPayCardOption.isEnabled()) {
                String months = openPayCardOption.getOption()
                        .concat(" ")
                        .concat(context.getResources().getString(R.string.months));
                installments.add(months);
            }
        }
        return installments;
    }

    /**
     * Recomputes the per-month amount when a new month count is picked, but only while the
     * installment checkbox is selected. The currency suffix here is the AppUtils one alone, not
     * the parenthesized cart label from bindPayAmount.
     */
    private void bindInstallmentListener(CardViewHolder holder) {
        holder.binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (!holder.binding.closeIcon.isSelected()) {
                    return;
                }
                String currencyLabel = AppUtils.getPriceSuffixIfNotMexico(context);

                if (showInstallments) {
                    // Same formula as bindPayAmount: (final + tip) / months when showInstallments
                    // is set, final / months otherwise.
                    double totalAmount = paymentConfig.getCart().getPricing().getFinalPayAmount() + paymentConfig.getCart().getPricing().getTip();
                    String monthsStr = holder.binding.countrySpinner.getSelectedItem().toString().replace(" ".concat(context.getResources().getString(R.string.months)), "");
                    int months = Integer.parseInt(monthsStr);
                    String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount / months));
                    holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                            .concat(totalString).concat(currencyLabel));
                } else {
                    double totalAmount = paymentConfig.getCart().getPricing().getFinalPayAmount();
                    String monthsStr = holder.binding.countrySpinner.getSelectedItem().toString().replace(" ".concat(context.getResources().getString(R.string.months)), "");
                    int months = Integer.parseInt(monthsStr);
                    String totalString = StringUtils.formatDecimal(String.valueOf(totalAmount / months));
                    holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                            .concat(totalString).concat(currencyLabel));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * closeIcon acts as the installment checkbox; its selected flag is the only record of whether
     * installments are chosen.
     */
    private void bindPayCheckbox(CardViewHolder holder) {
        holder.binding.closeIcon.setOnClickListener(v -> togglePaySelection(holder, v));
    }

    /**
     * Flips the checkbox. Turning it off shows the full amount and hides the installment views;
     * turning it on divides by the spinner's months, for example final 600 with no tip and 3
     * months gives 200.
     */
    private void togglePaySelection(CardViewHolder holder, View v) {
        String currencyLabel = AppUtils.getPriceSuffixIfNotMexico(context);
        if (holder.binding.closeIcon.isSelected()) {
            // Lógica para desmarcar (pagar el total)
            if (showInstallments) {
                double total = paymentConfig.getCart().getPricing().getFinalPayAmount() + paymentConfig.getCart().getPricing().getTip();
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(StringUtils.formatDecimal(String.valueOf(total))).concat(currencyLabel));
            } else {
                double total = paymentConfig.getCart().getPricing().getFinalPayAmount();
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(StringUtils.formatDecimal(String.valueOf(total))).concat(currencyLabel));
            }
            // The selected flag is updated after the text, and notifyPayClicked reads it to decide
            // what to report.
            holder.binding.closeIcon.setSelected(false);
            holder.binding.phoneLayout.setVisibility(View.GONE);
            holder.binding.clearIcon.setVisibility(View.GONE);
        } else {
            // Lógica para marcar (pagar cuotas)
            if (showInstallments) {
                double total = paymentConfig.getCart().getPricing().getFinalPayAmount() + paymentConfig.getCart().getPricing().getTip();
                String monthsStr = holder.binding.countrySpinner.getSelectedItem().toString().replace(" ".concat(context.getResources().getString(R.string.months)), "");
                int months = Integer.parseInt(monthsStr);
                String totalString = StringUtils.formatDecimal(String.valueOf(total / months));
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(totalString).concat(currencyLabel));
            } else {
                double total = paymentConfig.getCart().getPricing().getFinalPayAmount();
                String monthsStr = holder.binding.countrySpinner.getSelectedItem().toString().replace(" ".concat(context.getResources().getString(R.string.months)), "");
                int months = Integer.parseInt(monthsStr);
                String totalString = StringUtils.formatDecimal(String.valueOf(total / months));
                holder.binding.titleText.setText(context.getResources().getString(R.string.pay).concat(": ").concat(context.getString(R.string.dollar_symbol))
                        .concat(totalString).concat(currencyLabel));
            }
            holder.binding.closeIcon.setSelected(true);
            holder.binding.phoneLayout.setVisibility(View.VISIBLE);
            holder.binding.clearIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports installments only when the checkbox is selected, parsing the month count from the
     * spinner label, for example "12" plus the months text gives 12; otherwise it reports false
     * with 0 months.
     */
    private void notifyPayClicked(CardViewHolder holder) {
        if (holder.binding.closeIcon.isSelected()) {
            String selectedItem = (String) holder.binding.countrySpinner.getSelectedItem();
            String monthsStr = selectedItem.replace(" ".concat(context.getResources().getString(R.string.months)), "");
            int installments = Integer.parseInt(monthsStr);
            listener.onPayButtonClicked(true, installments);
        } else {
            listener.onPayButtonClicked(false, 0);
        }
    }

    // --- LÓGICA DE RESETEO Y VERIFICACIÓN DE TARJETA ---

    private void resetCardItem(CardViewHolder holder) {
        holder.binding.clearIcon.setVisibility(View.GONE);
        holder.binding.closeIcon.setSelected(false);
        holder.binding.closeIcon.setVisibility(View.GONE);
        holder.binding.labelThree.setVisibility(View.GONE);
        holder.binding.phoneLayout.setVisibility(View.GONE);
        holder.binding.titleText.setVisibility(View.GONE);
        holder.binding.emailLayout.setVisibility(View.GONE); // Oculta CVV por defecto
        holder.binding.eyeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rb_without_selection));
    }

    /**
     * A card is restricted from installments when the "OPENPAY" card type is "Debit" in any case,
     * or when AppState.sessionNames is non-empty and none of its entries equals the "ADYEN" card's
     * payment method variant exactly. A null or empty sessionNames list and any other gateway type
     * give false.
     */
    private boolean isCardRestricted(int position) {
        switch (paymentConfig.getGatewayType()) {
            case "OPENPAY":
                return openPayCards.get(position).getType().equalsIgnoreCase("Debit");
            case "ADYEN":
                if (AppState.sessionNames != null && !AppState.sessionNames.isEmpty()) {
                    boolean hasName = false;
                    for (String s : AppState.sessionNames) {
                        if (s.equals(adyenCards.get(position).getRecurringDetail().getPaymentMethodVariant())) {
                            hasName = true;
                            break;
                        }
                    }
                    return !hasName;
                }
                break;
        }
        return false;
    }

    /**
     * Ignores taps on the row that is already selected. It draws the tapped row as selected,
     * reports the card for the gateway, stores the position, then rebinds the old and new rows so
     * only one appears selected.
     */
    private void selectCard(int position, CardViewHolder holder, View v) {
        if (selectedPosition == position) {
            return;
        }
        bindSelectedCard(holder);
        switch (paymentConfig.getGatewayType()) {
            case "OPENPAY":
                listener.selectedCard(openPayCards.get(position), position);
                break;
            case "ADYEN":
                listener.selectedCard(adyenCards.get(position), position);
                break;
        }

        // The position is stored even for a gateway type that matched neither case above.
        Preferences.putInt(context, "SELECTED_CARD_POSITION_KEY", position);

        int previousPosition = selectedPosition;
        selectedPosition = position;

        // Desmarca la tarjeta seleccionada anteriormente
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }

        notifyItemChanged(selectedPosition);
    }

    /**
     * "OPENPAY" rows show the stored card number and bank name as given; "ADYEN" rows put a fixed
     * mask in front of the stored number and show the formatted brand name.
     */
    private void bindCardInfo(CardViewHolder holder, int position) {
        switch (paymentConfig.getGatewayType()) {
            case "OPENPAY":
                String openPayBrand = openPayCards.get(position).getBrand();
                bindCardBrandImage(holder, openPayBrand);
                String maskedNumber = openPayCards.get(position).getCardNumber();
                holder.binding.labelTwo.setText(maskedNumber);
                holder.binding.labelOne.setText(openPayCards.get(position).getBankName());
                break;
            case "ADYEN":
                String adyenBrand = adyenCards.get(position).getRecurringDetail().getVariant();
                bindCardBrandImage(holder, adyenBrand);
                String maskedNumberAdyen = "XXXX-XXXXXX-".concat(adyenCards.get(position).getRecurringDetail().getCard().getNumber());
                holder.binding.labelTwo.setText(maskedNumberAdyen);
                holder.binding.labelOne.setText(formatBrandName(adyenCards.get(position).getRecurringDetail().getVariant()));
                break;
        }
    }

    /**
     * Brand matching is case-sensitive with two accepted spellings per brand; anything else, empty
     * or null, gets the placeholder image, and the icon is made visible in every case.
     */
    private void bindCardBrandImage(CardViewHolder holder, String brand) {
        if (!TextUtils.isEmpty(brand)) {
            switch (brand) {
                case "visa":
                case "Visa":
                    holder.binding.calendarIcon.setImageResource(R.drawable.visa);
                    break;
                case "mc":
                case "MasterCard":
                    holder.binding.calendarIcon.setImageResource(R.drawable.master_card);
                    break;
                case "amex":
                case "american_express":
                    holder.binding.calendarIcon.setImageResource(R.drawable.tbd_amex);
                    break;
                case "Carnet":
                case "carnet":
                    holder.binding.calendarIcon.setImageResource(R.drawable.carnet);
                    break;
                case "hsbc":
                    holder.binding.calendarIcon.setImageResource(R.drawable.hsbc_card);
                    break;
                default:
                    holder.binding.calendarIcon.setImageResource(R.drawable.card_placeholder);
                    break;
            }
        } else {
            holder.binding.calendarIcon.setImageResource(R.drawable.card_placeholder);
        }
        holder.binding.calendarIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Maps known brand strings to display names, returns unknown brands unchanged and an empty or
     * null brand as "".
     */
    private String formatBrandName(String brand) {
        if (!TextUtils.isEmpty(brand)) {
            switch (brand) {
                case "visa":
                case "Visa":
                    return "VISA";
                case "mc":
                case "MasterCard":
                    return "MasterCard";
                case "amex":
                case "american_express":
                    return "American Express";
                case "Carnet":
                case "carnet":
                    return "CarNet";
                case "hsbc":
                    return "Hsbc";
                default:
                    return brand;
            }
        }

        return "";
    }

    /**
     * Every option whose getOption() is "ADYEN" in any case sets the CVV field visibility, so the
     * last match wins; with no match the field keeps whatever visibility it already had.
     */
    private void bindAdyenFeatures(CardViewHolder holder, List<PaymentOption> features) {
        for (PaymentOption feature : features) {
            if (feature.getOption().equalsIgnoreCase("ADYEN")) {
                if (feature.isAskCvv()) {
                    holder.binding.emailLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.emailLayout.setVisibility(View.GONE);
                    // Without a CVV the pay button must be enabled here, since the watcher may
                    // have disabled it earlier.
                    holder.binding.titleText.setEnabled(true); // Habilita el botón si no se necesita CVV
                }
            }
        }
    }

    /**
     * The divider is shown first and hidden on the last row of the gateway's list; INVISIBLE keeps
     * its space, unlike GONE.
     */
    private void hideLastDivider(CardViewHolder holder, int position) {
        holder.binding.divider.setVisibility(View.VISIBLE);
        switch (paymentConfig.getGatewayType()) {
            case "OPENPAY":
                if (position == openPayCards.size() - 1) {
                    holder.binding.divider.setVisibility(View.INVISIBLE);
                }
                break;
            case "ADYEN":
                if (position == adyenCards.size() - 1) {
                    holder.binding.divider.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void bindDeleteListener(CardViewHolder holder, int position) {
        // The delete icon is hidden in selection mode by onCreateViewHolder, so this listener only
        // fires in list mode.
        holder.binding.dropIcon.setOnClickListener(v -> onDeleteCardClicked(position, v));
    }

    /**
     * Sends the card at the position to the listener for deletion; a gateway type other than the
     * two cases does nothing, and the list itself is not changed here.
     */
    private void onDeleteCardClicked(int position, View v) {
        switch (paymentConfig.getGatewayType()) {
            case "OPENPAY":
                listener.deleteCard(openPayCards.get(position), position);
                break;
            case "ADYEN":
                listener.deleteCard(adyenCards.get(position), position);
                break;
        }
    }

    // --- MÉTODOS PÚBLICOS Y BOILERPLATE ---

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from item_payment_card with its data binding, not attached to the
        // parent.
        SearchFormBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payment_card, parent, false);

        if (showCardSelection) {
            binding.dropIcon.setVisibility(View.GONE);
        } else {
            binding.eyeIcon.setVisibility(View.GONE);
        }

        return new CardViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // "ADYEN" counts adyenCards; every other gateway type, including "OPENPAY", counts
        // openPayCards, and a null list gives 0.
        int size = 0;
        switch (paymentConfig.getGatewayType()) {
            case "ADYEN":
                if (adyenCards != null) {
                    size = adyenCards.size();
                } else {
                    size = 0;
                }
                break;
            case "OPENPAY":
            default:
                if (openPayCards != null) {
                    size = openPayCards.size();

                } else {
                    size = 0;
                }
                break;
        }
        return size;
    }

    public void setPaymentListener(CardActionListener listener) {
        this.listener = listener;
    }

    public void setFallbackLabel( String label) {
        this.fallbackPayLabel = label;
    }

    /**
     * Rebinds the previous and new positions, but unlike selectCard it neither stores the position
     * in Preferences nor tells the listener.
     */
    public void setSelectedPosition(int position) {
        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;

        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Like the other flag setters, this only stores the value; rows show it on their next bind.
     */
    public void setHideAmount(boolean hideAmount) {
        this.hideAmount = hideAmount;
    }

    public void setShowPayInstallments(boolean showPayInstallments) {
        this.showPayInstallments = showPayInstallments;
    }

    public void setShowTotalPay(boolean showTotalPay) {
        this.showTotalPay = showTotalPay;
    }

    /**
     * Holds the row's data binding so the bind methods can reach its views directly.
     */
    protected static class CardViewHolder extends RecyclerView.ViewHolder {
        private final SearchFormBinding2 binding;

        public CardViewHolder(SearchFormBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
