package com.app.farmaciasdelahorro.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CardItemBinding2;
import com.app.farmaciasdelahorro.listener.address.AddressAddedListener;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.SignUpActivity;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.ActivityNavigator;
import com.pelraro.uiutils.DefaultActivityNavigator;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

/**
 * Prompt dialog whose content depends on promptType. It shows either a login/sign-up prompt or an
 * enter-address prompt.
 */
public class ReminderDialog extends SafeDialogFragment implements ActivityNavigator {
    private String promptType;
    private ActivityNavigator navigator;
    private MainActivity activity;
    private CardItemBinding2 binding;

    /**
     * The system makes the dialog again with this one (the screen turned, the app restored); the
     * prompt type comes back from the arguments.
     */
    public ReminderDialog() {
    }

    /**
     * promptType must be "login_signup_prompt" or "enter_address_prompt". Any other value leaves
     * both layouts hidden and without click handlers. It is kept in the arguments, which outlive
     * the dialog's instance.
     */
    public ReminderDialog(String promptType) {
        Bundle bundle = new Bundle();
        bundle.putString("PROMPT_TYPE", promptType);
        setArguments(bundle);
    }


    /**
     * Configure dialog based on passed promptType
     */
    private void setupPrompt() {
        // The host must be MainActivity. The cast throws otherwise, and later steps use its timer
        // and controllers.
        activity = (MainActivity) getActivity();
        promptType = getArguments().getString("PROMPT_TYPE");
        if (promptType.equals("login_signup_prompt")) {
            binding.badgeLayout.setVisibility(View.VISIBLE);
            binding.iconRight.setOnClickListener(view -> onLoginClicked(view));
            binding.topLayout.setOnClickListener(view -> onSignUpClicked(view));
        } else if (promptType.equals("enter_address_prompt")) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.imageOne.setOnClickListener(view -> onAddAddressClicked(view));
            binding.bottomLayout.setOnClickListener(view -> onSkipClicked(view));
        }
    }

    /**
     * Show login activity
     *
     * @param view clicked view
     */
    private void onLoginClicked(View view) {
        goToActivity(activity, LoginActivity.class, null);
    }

    /**
     * Show signup activity
     *
     * @param view clicked view
     */
    private void onSignUpClicked(View view) {
        goToActivity(activity, SignUpActivity.class, null);
    }

    /**
     * Add a new customer address using the passed latitude and longitude
     * <p>
     * Once the address is added, the prompt timer is cancelled and the prompt flag is reset
     *
     * @param location selected location
     */
    private void addAddress(LatLng location) {
        // A null location adds no address and leaves the timer running.
        if (null != location) {
            activity.getSearchController().showPinDeliveryAddress(location.latitude, location.longitude, new AddressAddedListener() {
                /**
                 * Listener method for when new address is added
                 *
                 */
                @Override
                public void onAddressAdded() {
                    // Once an address exists, the login prompt timer is stopped and the prompt is
                    // marked as not shown.
                    activity.loginPromptTimer.cancel();
                    activity.loginPromptShown = false;
                }
            });
        }
    }

    /**
     * Callback invoked with the selected location
     *
     * @param place selected place
     */
    public void onLocationSelected(LatLng place) {
        addAddress(place);
    }

    /**
     * Start picking a location for a new address and dismiss the dialog
     *
     * @param view clicked view
     */
    private void onAddAddressClicked(View view) {
        LocationUtils.closeSafely(null);
        new LocationHelper(activity, new PlaceSelectionListener(this));
        dismiss();
    }

    /**
     * Dismiss the dialog
     *
     * @param view clicked view
     */
    private void onSkipClicked(View view) {
        dismiss();

        // Tells the activity that the address prompt was closed without adding an address.
        activity.onAddressPromptClosed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Inflate root layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_login_or_address_update_reminder, container, false);

        //Setup to show the prompt based on type
        setupPrompt();

        navigator = new DefaultActivityNavigator(ReminderDialog.this.getActivity());

        // Color 0 is fully transparent, so only the layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen's width, as the app's other dialogs.
        getDialogSafely().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal restarts the prompt timer, whichever button closed the dialog.
        activity.loginPromptTimer.start();
        if (promptType.equals("enter_address_prompt"))
            activity.onAddressPromptClosed();
    }

    @Override
    public void goToActivity(Activity parentContext, Class<? extends Activity> activityClass, Bundle extras) {
        // Creates the navigator on demand if navigation is requested before onCreateView has set
        // it.
        if (null == navigator)
            navigator = new DefaultActivityNavigator(parentContext);

        navigator.goToActivity(parentContext, activityClass, extras);
    }

    @Override
    public void switchToActivity(Activity prevActivity, Class<? extends Activity> curActivity, Bundle extras) {

    }

    @Override
    public void hideKeyboard(View editView) {

    }

    @Override
    public boolean isNetworkAvailable(Activity activity) {
        // Always reports no network. switchToActivity and hideKeyboard do nothing here.
        return false;
    }
}
