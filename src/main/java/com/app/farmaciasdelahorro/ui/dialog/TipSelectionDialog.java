/*
 * Lets the user pick a delivery tip for the current cart before checkout continues. A horizontal
 * chip list built from the cart's tip options stores the chosen amount in the "CART_TIP"
 * preference and on the cart, and "Other" opens a bottom sheet for a custom value. setTips then
 * maps the stored amount back to a chip position. The two buttons call the proceed listener with
 * the cart's tip text, the selected index and a flag, then close the dialog. setProceedListener
 * must be called before either button is tapped.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.bottomsheet.TipBottomSheet;
import com.app.farmaciasdelahorro.binding.HomeSectionBinding;
import com.app.farmaciasdelahorro.listener.checkout.ProceedToNextListener;
import com.app.farmaciasdelahorro.cart.adapters.TipChipAdapter;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.presenter.StoreHolder;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.uiutils.SafeDialogFragment;

import app.storage.Preferences;

import mx.com.fahorro2.R;

public class TipSelectionDialog extends SafeDialogFragment {
    private ProceedToNextListener proceedListener;
    private MainActivity activity;
    private CartStore cart;
    private int selectedTipIndex;
    private HomeSectionBinding binding;
    private TipChipAdapter adapter;


    /**
     * Stores a zero tip, "$0", in the preference and on the cart, refreshes the chip selection
     * through setTips, and then reports with the flag true.
     */
    private void proceedWithTip() {
        Preferences.putString(activity, "CART_TIP", "$" + 0);
        cart.setTipText("$" + 0);
        setTips();
        proceedListener.callProceedToNext(
                cart.getTipText(),
                selectedTipIndex,
                true
        );
        dismissSafely();
    }


    private void onSkipClick(View v) {
        proceedWithoutTip();
    }

    private void onSaveClick(View v) {
        proceedWithTip();
    }

    /**
     * Keeps whatever tip is already on the cart and reports with the flag false.
     */
    private void proceedWithoutTip() {
        proceedListener.callProceedToNext(
                cart.getTipText(),
                selectedTipIndex,
                false
        );
        dismissSafely();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses dismiss the dialog directly, even though onResume turns cancelling off, and
        // they call neither proceed path.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    private void bindClickListeners() {
        binding.subtitleText.setOnClickListener(this::onSkipClick);
        binding.priceText.setOnClickListener(this::onSaveClick);
    }

    private void setTipUi() {
        // With no stored tip, the default is the currency symbol followed by the default tip as a
        // double; for example, a default of 10.0 gives the symbol and then "10.0".
        cart.setTipText(Preferences.getString(activity, "CART_TIP", activity.getString(R.string.dollar_symbol) + Preferences.getDouble(activity, "KEY_DEFAULT_TIP1_VALUE", 0.0)));
        // Outside the default country, the heading also names the local currency message.
        if (!AppUtils.isDefaultCountry(activity)) {
            String currencyMessage = AppUtils.getCurrencyMessage(activity);
            binding.actionText.setText(
                    activity.getString(R.string.tip_for_delivery_man)
                            .concat(" ")
                            .concat(activity.getString(R.string.in))
                            .concat(" ")
                            .concat(currencyMessage)
            );
        }
        // The first tip option is removed from the cart's list before the adapter receives it.
        cart.getTipOptions().remove(0);
        adapter = new TipChipAdapter(activity, cart.getTipOptions(), new MedicineSearchListener() {
            @Override
            public void searchData(String value) {
                // Each tap first calls setSelectedPosition(0, false) and refocuses the list.
                // "Other" opens the custom sheet, and any other value is stored as the tip.
                adapter.setSelectedPosition(0, false);
                binding.productRecycler.requestFocus();
                if (value.equals("Other")) {
                    showOtherTipDialog();
                } else {
                    binding.subtitleText.setEnabled(true);
                    Preferences.putString(activity, "CART_TIP", value);
                    cart.setTipText(value);
                    setTips();
                }
            }

            private void showOtherTipDialog() {
                TipBottomSheet d = new TipBottomSheet();
                d.setTipCallback(value -> applyTip(value));
                d.show(activity.getSupportFragmentManager(), TipBottomSheet.class.getSimpleName());
            }

            private void applyTip(String value) {
                // An empty custom value clears the stored tip, reverts the chip selection and
                // disables the skip button; any other value is stored and the selection is
                // recomputed.
                if (value.equals("")) {
                    Preferences.putString(activity, "CART_TIP", value);
                    cart.setTipText(value);
                    adapter.revertSelection();
                    binding.subtitleText.setEnabled(false);
                } else {
                    binding.subtitleText.setEnabled(true);
                    Preferences.putString(activity, "CART_TIP", value);
                    cart.setTipText(value);
                    setTips();
                }
            }

            @Override
            public void imeOptionClick(String value) {

            }
        });
        binding.productRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.productRecycler.setAdapter(adapter);
        // Without a stored "ApiSession" value, the header container is hidden.
        if (Preferences.getString(activity, "ApiSession", "").isEmpty()) {
            binding.headerContainer.setVisibility(View.GONE);
        }
    }

    private void setTips() {
        // The stored tip has its currency symbol stripped before parsing, so the symbol followed
        // by "15" becomes 15.0.
        String strTipCart = Preferences.getString(activity,"CART_TIP",activity.getString(R.string.dollar_symbol)+Preferences.getDouble(activity, "KEY_DEFAULT_TIP1_VALUE",0.0)).replace(getResources().getString(R.string.dollar_symbol),"");
        double cartTip = Double.parseDouble(strTipCart);
        cart.setTipText(Preferences.getString(activity, "CART_TIP", activity.getString(R.string.dollar_symbol)+Preferences.getDouble(activity, "KEY_DEFAULT_TIP1_VALUE", 0.0)));
        // Map the stored tip amount to its chip position; -1 means no tip
        if (cartTip == 0)
            selectedTipIndex = -1;
        else if (cartTip == 10)
            selectedTipIndex = 0;
        else if (cartTip == 15)
            selectedTipIndex = 1;
        else if (cartTip == 30)
            selectedTipIndex = 2;
        else
            selectedTipIndex = 3;

        // For example, 15.0 gives index 1 and 22.0 gives 3. A cart with tips disabled forces index
        // 0 and resets the stored default tip to 0.0.
        if(cart.isTipDisabled())
        {
            selectedTipIndex = 0;
            Preferences.putDouble(activity,"KEY_DEFAULT_TIP1_VALUE",0.0);
        }
        // Index -1 (no tip) is shown at position 3, the same chip as any amount other than 10, 15
        // or 30.
        adapter.setSelectedPosition(selectedTipIndex == -1 ? 3 : selectedTipIndex, true);
    }

    public void setProceedListener(ProceedToNextListener proceedListener) {
        this.proceedListener = proceedListener;
    }

    /**
     * Must run after the binding is inflated, since setTipUi writes to its views; onCreateView
     * keeps that order.
     */
    public void initUI() {
        activity = (MainActivity) getActivity();
        cart = new StoreHolder().getStore();
        setTipUi();
        bindClickListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_active_tip_pop_up_fragment, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The screen's width, as the app's other dialogs.
        getDialogSafely().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialogSafely().setCanceledOnTouchOutside(false);
        // Outside touches and back cancelling are off here, but the back handling overridden in
        // onCreateDialog still dismisses the dialog.
        getDialogSafely().setCancelable(false);
    }
}
