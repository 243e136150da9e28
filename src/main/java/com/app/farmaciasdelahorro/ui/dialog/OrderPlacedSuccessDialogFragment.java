package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.EmptyStateBinding2;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.SafeDialogFragment;

import app.storage.Preferences;

import mx.com.fahorro2.R;

/**
 * A SafeDialogFragment that displays a success message after an order is placed.
 * It also triggers a rating dialog if the order was placed successfully and the rating popup
 * has not been shown yet.
 */
public class OrderPlacedSuccessDialogFragment extends SafeDialogFragment {

    /**
     * onCreateView reads this once, so it has to be set before the view is created.
     */
    private String orderMessage = "";

    private static final String STATE_ORDER_MESSAGE = "order_message";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            orderMessage = savedInstanceState.getString(STATE_ORDER_MESSAGE, orderMessage);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_ORDER_MESSAGE, orderMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EmptyStateBinding2 binding = (EmptyStateBinding2) DataBindingUtil.inflate(inflater, R.layout.dialog_order_placed_success_fragment, container, false);
        binding.messageText.setText(orderMessage);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set the background of the dialog to transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The screen's width, as the app's other dialogs.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Disable the canceled on touch outside event
        getDialog().setCanceledOnTouchOutside(false);
        // Disable the cancelable event
        getDialog().setCancelable(false);
        // Every resume posts another call 3000 ms later, and the posted call is not removed when
        // the dialog pauses.
        new Handler(Looper.getMainLooper()).postDelayed(this::showRatingIfPlaced, 3000);
    }

    /**
     * Dismisses the dialog and shows the rating dialog if the order was placed successfully
     * and the rating popup has not been shown yet.
     */
    private void showRatingIfPlaced() {
        // Dismisses only while the dialog is shown and resumed. The rating check below still runs
        // whenever an activity is attached.
        if (isAdded() && isVisible() && isResumed()) {
            dismissSafely();
        }
        // The rating dialog appears at most once. The message must equal the success string
        // ignoring case, and the preference defaults to true and is set to false right after
        // showing.
        if (getActivity() != null && orderMessage.equalsIgnoreCase(getActivity().getString(R.string.order_placed_successfully))) {
            if (Preferences.getBoolean(getActivity(), "KEY_SHOW_RATING_POPUP", true)) {
                ((MainActivity) getActivity()).showRateDialog();
                Preferences.putBoolean(getActivity(), "KEY_SHOW_RATING_POPUP", false);
            }
        }
    }

    /**
     * Sets the order message to be displayed.
     *
     * @param orderMessage The message to display.
     */
    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }
}
