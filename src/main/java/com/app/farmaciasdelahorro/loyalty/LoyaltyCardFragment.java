/*
 * Shows the user's loyalty card: barcode and number, holder name, balance, progress toward the
 * next reward, benefits and offers. It also offers actions to copy the number, transfer a balance,
 * view savings, remove the card and log out. initUI takes the shared TransactionStore from
 * WalletPresenter and, when a session exists, asks the presenter to refresh the wallet. The
 * presenter answers through the listener methods, and onEmptyResult redraws everything from the
 * store through refreshCard. BalanceTransferFragment reports back through onCardUpdated, which
 * writes the new card into the same store and redraws.
 */
package com.app.farmaciasdelahorro.loyalty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.benefit.BenefitInfoAdapter;
import com.app.farmaciasdelahorro.binding.DetailScreenBinding4;
import com.app.farmaciasdelahorro.callbacks.ViewActionListener;
import com.app.farmaciasdelahorro.callbacks.model.TransactionStore;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.listener.ProgressListener;
import com.app.farmaciasdelahorro.ui.listener.RemoveCardListener;
import com.app.farmaciasdelahorro.model.PromoItem;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.presenter.WalletPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.BarcodeGenerator;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.LogoutHelper;

import app.loyalty.model.LoyaltyBenefit;
import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyUserData;
import app.storage.Preferences;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.display.DisplayUtils;

import java.util.ArrayList;
import java.util.Locale;

import mx.com.fahorro2.R;

public class LoyaltyCardFragment extends BaseFragment implements ViewActionListener, ProgressListener {

    /**
     * Inflated in onCreateView before initUI, which wires every listener on it.
     */
    private DetailScreenBinding4 binding;
    private MainActivity activity;
    /**
     * Store obtained from the presenter and read by every view-filling helper. The card inside it
     * may be null until the wallet has loaded.
     */
    private TransactionStore loyaltyCard;
    /**
     * Null when the system recreated the screen through the no-argument constructor.
     */
    private RemoveCardListener listener;
    private WalletPresenter presenter;
    /**
     * Shared by onTransferClick and onDetailsClick, so a tap on either button blocks both for two
     * seconds.
     */
    private long lastClickTime = 0;

    /**
     * The system makes the screen again with this one (the screen turned, the app restored): it
     * has no listener, and the home reads the card again when it is shown.
     */
    public LoyaltyCardFragment() {
    }

    public LoyaltyCardFragment(RemoveCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEmptyResult() {
        activity.hideLoader();
        refreshCard();
    }

    private void copyCardNumber() {
        // Copies whatever the number view shows right now, using it as both the clip label and the
        // content. showCardInfo is what puts the card number there.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(binding.textThree.getText(), binding.textThree.getText());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToast(activity, activity.getString(R.string.card_number_copied));
    }

    private void showCardInfo() {
        // The barcode, number and copy icon are set only for a non-empty card number while the
        // fragment is attached; otherwise they keep what they showed before. The holder name is
        // set separately, so it appears even when the number is missing.
        if (loyaltyCard.getLoyaltyCard() != null && loyaltyCard.getLoyaltyCard().getCardDetails() != null && !TextUtils.isEmpty(loyaltyCard.getLoyaltyCard().getCardDetails().getCardNumber()) && getActivity() != null) {
            Bitmap bitmap = BarcodeGenerator.getBarcodeBitmap(activity, loyaltyCard.getLoyaltyCard().getCardDetails().getCardNumber(), true);
            binding.headerImage.setImageBitmap(bitmap);
            binding.textThree.setText(loyaltyCard.getLoyaltyCard().getCardDetails().getCardNumber());
            binding.iconOne.setVisibility(View.VISIBLE);
        }
        if (loyaltyCard.getLoyaltyCard() != null && loyaltyCard.getLoyaltyCard().getCardDetails() != null) {
            binding.textEight.setText(!TextUtils.isEmpty(loyaltyCard.getLoyaltyCard().getCardDetails().getCardHolderName()) ? loyaltyCard.getLoyaltyCard().getCardDetails().getCardHolderName() : "");
        }
    }

    private void showHistory() {
        // Turns each benefit into a PromoItem with its code, title and description. A new layout
        // manager and BenefitInfoAdapter are set on every redraw.
        ArrayList<PromoItem> promoItems = new ArrayList<>();
        for (LoyaltyBenefit offer : loyaltyCard.getLoyaltyCard().getBenefits()) {
            PromoItem item = new PromoItem();
            item.setCode(offer.getCode());
            item.setTitle(offer.getTitle());
            item.setDescription(offer.getDescription());
            promoItems.add(item);
        }

        binding.listOne.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listOne.setAdapter(new BenefitInfoAdapter(promoItems, getContext()));
    }

    private void onRemoveConfirmed() {
        activity.showLoader(activity.getString(R.string.loading));
        presenter.removeLoyaltyCard();
        // The listener fires right after the removal request is sent, not after the presenter
        // reports its outcome. A screen the system made again has none.
        if (listener != null) {
            listener.onRemoveCardCallBack();
        }
    }

    private void onRemoveClick(View view) {
        // The sheet calls onRemoveConfirmed only after the user agrees. When the base callback is
        // null, the sheet is never shown and nothing is removed.
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        bottomSheet.setDeleteListener(() -> {
            onRemoveConfirmed();
        });
        if (activityFragmentCallback != null) {
            activityFragmentCallback.showBottomSheet(bottomSheet, activity.getString(R.string.remove_loyalty_card), activity.getString(R.string.remove_loyalty_card_message));
        }
    }

    private void onTransferClick(View view) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        // The time is stored before any check, so even a tap that does nothing because no card is
        // loaded starts the two-second block.
        lastClickTime = SystemClock.elapsedRealtime();
        if (loyaltyCard.getLoyaltyCard() != null) {
            // Only a card whose status is "ACTIVE", compared ignoring case, can start a transfer.
            // Any other status, or none, shows the card's message instead.
            if (!TextUtils.isEmpty(loyaltyCard.getLoyaltyCard().getStatus()) && loyaltyCard.getLoyaltyCard().getStatus().equalsIgnoreCase("ACTIVE")) {
                BalanceTransferFragment fragment = new BalanceTransferFragment();
                // This fragment is the ProgressListener, so a completed transfer comes back to
                // onCardUpdated.
                fragment.setCallback(LoyaltyCardFragment.this);
                fragment.setCard(loyaltyCard.getLoyaltyCard());
                activity.openFragment(fragment, activity.getString(R.string.balance_transfer),true);
            } else {
                showCardError();
            }
        }
    }

    private void onDetailsClick(View view) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (loyaltyCard.getLoyaltyCard() != null) {
            // Same status rule as the transfer button, but opens the savings details instead.
            if (!TextUtils.isEmpty(loyaltyCard.getLoyaltyCard().getStatus()) && loyaltyCard.getLoyaltyCard().getStatus().equalsIgnoreCase("ACTIVE")) {
                openSavingsWallet();
            } else {
                showCardError();
            }
        }
    }

    private void onCopyClick(View view) {
        copyCardNumber();
    }

    private void onCopyButtonClick(View view) {
        copyCardNumber();
    }

    private void setupRemoveListener() {
        binding.textEleven.setOnClickListener(this::onRemoveClick);
    }

    private void setupTransferListener() {
        binding.textThirteen.setOnClickListener(this::onTransferClick);
    }

    private void setupDetailsListener() {
        binding.textFourteen.setOnClickListener(this::onDetailsClick);
    }

    private void updateCardBackground() {
        // Employee cards get their own background and a 10 dp top margin on the balance text;
        // other cards use 14 dp. Reads the card without a null check and relies on refreshCard for
        // it.
        if (!loyaltyCard.getLoyaltyCard().isEmployee()) {
            binding.sectionOneLayout.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.loyalty_card_new));
            setTopMargin(14);
        } else {
            binding.sectionOneLayout.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.loyalty_card_employee));
            setTopMargin(10);
        }
    }

    private void updatePointsProgress() {
        if (loyaltyCard.getLoyaltyCard() != null && loyaltyCard.getLoyaltyCard().getCardDetails() != null) {
            // Locale.ENGLISH keeps a point as the decimal separator whatever the device language,
            // so a balance of 12.5 shows as "12.50". A missing card or missing details shows
            // "0.00".
            binding.textSix.setText(String.format(Locale.ENGLISH, "%.2f", loyaltyCard.getLoyaltyCard().getCardDetails().getBalance()));
        } else {
            binding.textSix.setText(String.format(Locale.ENGLISH, "%.2f", 0.0));
        }
        int progress = 0;
        if (loyaltyCard.getLoyaltyCard().getProgress() != null) {
            // The accumulated amount is shown as a percentage of accumulated plus remaining. Both
            // the sum and the final percentage are cut to whole numbers.
            int total = (int) (loyaltyCard.getLoyaltyCard().getProgress().getAccumulatedAmount() + loyaltyCard.getLoyaltyCard().getProgress().getRemainingAmount());
            progress = (int) ((loyaltyCard.getLoyaltyCard().getProgress().getAccumulatedAmount() / total) * 100);

            binding.loadingProgress.setProgress(progress);

            binding.textNine.setText(progress + "%");
            // The line is the "e" prefix and currency symbol, then the remaining amount with two
            // decimals, then the delete_loyalty string, drawn in grey.
            binding.textTen.setText("e".concat(activity.getString(R.string.dollar_symbol)).concat(String.format(Locale.ENGLISH, "%.2f", loyaltyCard.getLoyaltyCard().getProgress().getRemainingAmount()).concat(" ").concat(activity.getString(R.string.delete_loyalty))));
            binding.textTen.setTextColor(ContextCompat.getColor(activity, R.color.steelGrey));
        } else {
            // Without progress data, the bar and label stay at 0%. The card's message, if any, is
            // shown in red in place of the remaining amount.
            binding.loadingProgress.setProgress(progress);

            binding.textNine.setText(progress + "%");
            if (loyaltyCard.getLoyaltyCard() != null) {
                binding.textTen.setText(!TextUtils.isEmpty(loyaltyCard.getLoyaltyCard().getMessage()) ? loyaltyCard.getLoyaltyCard().getMessage() : "");
                binding.textTen.setTextColor(ContextCompat.getColor(activity, R.color.secondaryRed));
            }
        }
    }

    /**
     * Redraws every card section in a fixed order. Nothing is drawn while the store has no card,
     * and the helpers called here read the card without their own null check.
     */
    private void refreshCard() {
        if (loyaltyCard.getLoyaltyCard() != null) {
            updateCardBackground();
            showHistory();
            showCardInfo();
            updatePointsProgress();
            updateOffers();
        }
    }

    private void updateOffers() {
        // The offers title and list are shown only for a non-empty offer list, with each offer
        // becoming a row of LoyaltyPlanAdapter.
        if (loyaltyCard.getLoyaltyCard().getOffers() != null && !loyaltyCard.getLoyaltyCard().getOffers().isEmpty()) {
            binding.textFive.setVisibility(View.VISIBLE);
            binding.listTwo.setVisibility(View.VISIBLE);
            binding.listTwo.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.listTwo.setAdapter(new LoyaltyPlanAdapter(getContext(), loyaltyCard.getLoyaltyCard().getOffers()));
        } else {
            binding.textFive.setVisibility(View.GONE);
            binding.listTwo.setVisibility(View.GONE);
        }
    }

    private void setupCopyListeners() {
        binding.textThree.setOnClickListener(this::onCopyClick);
        binding.iconOne.setOnClickListener(this::onCopyButtonClick);
    }

    private void showCardError() {
        // Prefers the message sent with the card and falls back to a generic error text when it is
        // empty.
        if(!TextUtils.isEmpty(loyaltyCard.getLoyaltyCard().getMessage())){
            ToastUtils.showToast(activity, loyaltyCard.getLoyaltyCard().getMessage());
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.something_went_wrong));
        }
    }

    private void setTopMargin(int margin) {
        // Changes the existing layout params of the balance text in place, converting dp to
        // pixels. It then asks the card section to lay out again so the new margin takes effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.textSix.getLayoutParams();
        layoutParams.topMargin = (int) DisplayUtils.dpToPx(activity, margin);
        binding.sectionOneLayout.requestLayout();
    }

    private void openSavingsWallet() {
        // The balance argument is added only when card details exist; the savings screen opens
        // either way.
        TransactionsFragment savingsWalletFragment = new TransactionsFragment();
        if (loyaltyCard != null && loyaltyCard.getLoyaltyCard() != null && loyaltyCard.getLoyaltyCard().getCardDetails() != null) {
            Bundle bundle = new Bundle();
            bundle.putDouble("BALANCE", loyaltyCard.getLoyaltyCard().getCardDetails().getBalance());
            savingsWalletFragment.setArguments(bundle);
        }
        activity.openFragment(savingsWalletFragment, activity.getString(R.string.savings_wallet_details),true);
    }

    @Override
    public void onItemLoaded(LoyaltyUserData transactionData) {

    }

    @Override
    public void initUI() {
        presenter = new WalletPresenter(this, getActivity());
        // The store is fetched right after the presenter is made, before any helper reads
        // loyaltyCard.
        loyaltyCard = presenter.getStore();

        activity = (MainActivity) getActivity();

        // An empty stored session value means there is no session. The card content is swapped for
        // the other section, textFive gets "0.00", and no wallet request or loader is started.
        if (Preferences.getString(getActivity(), "ApiSession", "").isEmpty()) {
            binding.scrollContainer.setVisibility(View.GONE);
            binding.sectionTwoLayout.setVisibility(View.VISIBLE);
            binding.textFive.setText(String.format(Locale.ENGLISH, "%.2f", 0.0));
        } else {
            activity.showLoader(activity.getString(R.string.loading));
            presenter.updateWallet("Android", AppUtils.getAppVersionName(activity), DeviceUtil.getAndroidId(activity));
        }

        // Logs out through the helper, then closes the whole activity rather than only this
        // screen.
        binding.textTwelve.setOnClickListener(v -> {
            LogoutHelper.logout(getContext());
            activity.finish();
        });

        setupDetailsListener();
        setupTransferListener();
        setupRemoveListener();
        setupCopyListeners();
    }

    @Override
    public void onCardUpdated(LoyaltyCardInfo card) {
        if (card != null) {
            loyaltyCard.setLoyaltyCard(card);
            refreshCard();
        }
    }

    @Override
    public void onFailureDelete(String error) {
        activity.hideLoader();
        ToastUtils.showToast(activity, error);
    }

    @Override
    public void onFailureChange(String error) {
        activity.hideLoader();
        String userId = Preferences.getString(activity, "userId", "");
        // Looks up the profile by the user id saved in preferences and writes it back with the
        // flag cleared.
        UserProfile data = new UserDao(getActivity()).findByUserId(userId);
        data.setProfileUpdated(false);
        new UserDao(getContext()).update(data);
        ToastUtils.showToast(activity, error);
        SharedPreferences preferences = activity.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LOYALTY_CARD_ID", "");
        // commit writes synchronously, so the cleared id is stored before the screen is popped.
        editor.commit();
        activity.onBackPressed();
    }

    @Override
    public void onFailureFetch(String error) {

    }

    @Override
    public void onFailureUpdate(String error) {
        ToastUtils.showToast(getContext(), error);
        activity.hideLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is created first, because initUI reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_card, container, false);
        initUI();
        return binding.getRoot();
    }
}
