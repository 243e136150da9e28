/*
 * Shows a confirmation bottom sheet whose title, message and two buttons depend on the string
 * stored under the "deleteBottomFragment" argument, which is compared against string resources.
 * onCreateView inflates the layout and calls setView. setView handles eleven modes itself, hands
 * every other value to bindContent, and then wires the buttons in every case. titleText acts as
 * the confirm button and priceText as the secondary button. The click handlers choose between
 * three listeners according to the same mode string. Callers set the listeners and the
 * change-address flag through the setters; the flag must be set before the view is created, and
 * the listeners before a click.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.PriceTextBinding;
import com.app.farmaciasdelahorro.listener.dialog.CartAdjustListener;
import com.app.farmaciasdelahorro.listener.dialog.DeleteListener;
import com.app.farmaciasdelahorro.listener.dialog.DismissListener;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class DeleteBottomSheet extends SafeBottomSheetDialog {
    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before
     * inflation.
     */
    private PriceTextBinding binding;
    private DeleteListener deleteListener;
    private CartAdjustListener adjustListener;
    private DismissListener dismissListener2;
    /**
     * Chooses the secondary label in the update_address mode: true gives "change address", false
     * gives "add new address". It is read only while the view is built.
     */
    private boolean useChangeAddress = true;

    /*
     *METHODS
     */
    private void setClickListeners(final Bundle bundle) {
        // Both lambdas capture the same Bundle that chose the texts, so the click branches always
        // see the same mode as the labels.
        binding.titleText.setOnClickListener(v -> onConfirmClicked(bundle, v));
        binding.priceText.setOnClickListener(v -> onSecondaryClicked(bundle, v));
    }

    /**
     * The adjust_for_cart and adjust_for_second_chance modes confirm through adjustListener. Every
     * other mode confirms through deleteListener, so the listener matching the mode must be set
     * before the click. The sheet is dismissed afterwards in both cases.
     */
    private void onConfirmClicked(final Bundle arguments, View view) {
        if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.adjust_for_cart)) ||
                arguments.get("deleteBottomFragment")
                        .equals(getString(R.string.adjust_for_second_chance))) {
            adjustListener.delete();
        } else {
            deleteListener.delete();
        }
        dismissSafely();
    }

    /**
     * dismissListener2 is used only in the monedero, custom donation and update address modes, and
     * only when it is non-null; otherwise those modes just dismiss. adjust_for_cart calls
     * adjustListener.adjust. adjust_for_second_chance and all other modes only dismiss.
     */
    private void onSecondaryClicked(final Bundle arguments, View view) {
        if (dismissListener2 != null
                && (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.monedero_del_ahorro))
                || arguments.get("deleteBottomFragment")
                .equals(getString(R.string.custom_donation_sku))
                || arguments.get("deleteBottomFragment")
                .equals(getString(R.string.update_address)))) {
            dismissListener2.dismiss();
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.adjust_for_cart))) {
            adjustListener.adjust();
        }
        dismissSafely();
    }

    private void resizeButtons() {
        // Resize the title and price text buttons to increase height
        ViewGroup.LayoutParams param = binding.priceText.getLayoutParams();
        // Converts 48 dp to pixels with the screen density and truncates the result; at a density
        // of 2.0 this gives 96 px.
        param.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F,
                getResources().getDisplayMetrics());
        binding.priceText.setLayoutParams(param);

        param = binding.titleText.getLayoutParams();
        param.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F,
                getResources().getDisplayMetrics());
        binding.titleText.setLayoutParams(param);
    }

    /**
     * Fills in the modes that setView leaves unmatched. If no branch matches, the layout's default
     * texts stay on screen. Each check calls equals on the raw Bundle value, so the argument must
     * be exactly the resource string.
     */
    private void bindContent(final Bundle arguments) {
        if (arguments.get("deleteBottomFragment").equals(getString(R.string.proceed_to_pay))) {
            binding.subtitleText.setText(getString(R.string.proceed_to_pay));
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            binding.titleText.setText(getString(R.string.confirm));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.clear_cart))) {
            binding.subtitleText.setText(getString(R.string.clear_cart));
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            binding.titleText.setText(getString(R.string.yes));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.cancel_subscription))) {
            binding.subtitleText.setText(getString(R.string.cancel_subscription));
            binding.oldPriceText.setText(getString(R.string.cancel_subscription_message));
            binding.titleText.setText(getString(R.string.yes));
            // Overrides the secondary button label. Modes that skip this line keep the layout's
            // default text for priceText.
            binding.priceText.setText(getString(R.string.no));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.remove_loyalty_card))) {
            binding.subtitleText.setText(getString(R.string.remove_loyalty_card));
            binding.oldPriceText.setText(getString(R.string.remove_loyalty_card_message));
            binding.titleText.setText(getString(R.string.yes));
            binding.priceText.setText(getString(R.string.no));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.monedero_del_ahorro))) {
            // Uses the mode string itself as the heading. It equals the monedero_del_ahorro
            // resource because of the check above.
            binding.subtitleText.setText(arguments.getString("deleteBottomFragment"));
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            binding.titleText.setText(getString(R.string.yes_add_wallet));
            binding.priceText.setText(getString(R.string.do_not_add_wallet));
            // setTextSize(float) takes scaled pixels, so both buttons shrink to 14 sp to fit the
            // longer wallet labels.
            binding.titleText.setTextSize(14.0F);
            binding.priceText.setTextSize(14.0F);
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.warning))) {
            binding.subtitleText.setText(getString(R.string.warning));
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            // Reads the message again and calls equalsIgnoreCase on it, so the warning mode needs
            // a non-null message. The postal-code mismatch text gets accept and cancel buttons;
            // any other warning gets yes and no.
            if (arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE")
                    .equalsIgnoreCase(getString(R.string.address_postal_code_mismatch_warning_message))) {
                binding.titleText.setText(getString(R.string.accept));
                binding.priceText.setText(getString(R.string.cancel));
            } else {
                binding.titleText.setText(getString(R.string.yes));
                binding.priceText.setText(getString(R.string.no));
            }
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.custom_donation_sku))) {
            binding.subtitleText.setText(getString(R.string.confirm));
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            // In this mode the secondary "go to pay" button reports through dismissListener2 (see
            // onSecondaryClicked), and confirm goes to deleteListener.
            binding.titleText.setText(getString(R.string.edit_cart));
            binding.priceText.setText(getString(R.string.go_to_pay));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.update_address))) {
            binding.subtitleText.setText(getString(R.string.update_address));
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            binding.titleText.setText(getString(R.string.confirm_address));
            binding.titleText.setTextSize(15f);
            binding.priceText.setText(getString(useChangeAddress ?
                    R.string.change_address : R.string.add_new_address));
            binding.priceText.setTextSize(15f);
            // setPadding takes raw pixels, not dp.
            binding.priceText.setPadding(5, 5, 5, 5);

            // Only this mode grows both buttons to 48 dp tall, to hold the 15 sp labels.
            resizeButtons();
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.adjust_for_cart))) {
            // Both adjust modes hide the divider and the heading, so only the message and the two
            // buttons remain.
            binding.divider.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            binding.titleText.setText(getString(R.string.empty_cart));
            binding.priceText.setText(getString(R.string.adjust_cart));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.adjust_for_second_chance))) {
            binding.divider.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            binding.titleText.setText(getString(R.string.exit_cart));
            binding.priceText.setText(getString(R.string.stay_in_cart));
        }
    }

    /**
     * Reads getArguments() without a null check, so the sheet must be created with arguments that
     * contain "deleteBottomFragment".
     */
    private void setView() {
        final Bundle arguments = getArguments();
        if (arguments.get("deleteBottomFragment")
                .equals(getActivity().getString(R.string.notifications))) {
            binding.subtitleText.setText(getString(R.string.delete_notification));
            binding.oldPriceText.setText(getString(R.string.delete_notification_message));
            binding.titleText.setText(getString(R.string.delete));
            binding.priceText.setText(getString(R.string.cancel));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getActivity().getString(R.string.remove_all_notifications))) {
            binding.subtitleText.setText(getString(R.string.remove_all_notifications));
            binding.oldPriceText.setText(getString(R.string.are_you_sure_you_want_to_remove_all_notifications));
            binding.titleText.setText(getString(R.string.remove));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getActivity().getString(R.string.payments))) {
            // The payments, reminder, address and cart modes change only the heading and message;
            // both buttons keep their layout text.
            binding.subtitleText.setText(getString(R.string.delete_card));
            binding.oldPriceText.setText(getString(R.string.delete_card_message));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getActivity().getString(R.string.delete_reminder))) {
            binding.subtitleText.setText(getString(R.string.delete_reminder));
            binding.oldPriceText.setText(getString(R.string.sure_delete_reminder));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getActivity().getString(R.string.manage_address))) {
            binding.subtitleText.setText(getString(R.string.delete_address));
            binding.oldPriceText.setText(getString(R.string.delete_address_message));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.cart))) {
            binding.subtitleText.setText(getString(R.string.delete_cart_item));
            binding.oldPriceText.setText(getString(R.string.delete_cart_item_message));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.favourites))) {
            binding.subtitleText.setText(getString(R.string.delete_favourite_item));
            binding.oldPriceText.setText(getString(R.string.delete_favourite_item_message));
            binding.titleText.setText(getString(R.string.remove));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.missing_address_details))) {
            binding.subtitleText.setText(getString(R.string.missing_address_details));
            binding.oldPriceText.setText(arguments.getString("DELETE_BOTTOM_FRAGMENT_MESSAGE"));
            binding.titleText.setText(getString(R.string.edit));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.unlink_from_google))) {
            binding.subtitleText.setText(getString(R.string.unlink_from_google));
            binding.oldPriceText.setText(getString(R.string.unlink_message_google));
            binding.titleText.setText(getString(R.string.unlink));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.unlink_from_facebook))) {
            binding.subtitleText.setText(getString(R.string.unlink_from_facebook));
            binding.oldPriceText.setText(getString(R.string.unlink_message_facebook));
            binding.titleText.setText(getString(R.string.unlink));
        } else if (arguments.get("deleteBottomFragment")
                .equals(getString(R.string.contact_support))) {
            binding.subtitleText.setText(getString(R.string.contact_support));
            binding.oldPriceText.setText(getString(R.string.contact_support_message));
            binding.titleText.setText(getString(R.string.proceed));
        } else {
            // Any value not matched above goes to bindContent, which may also leave the layout
            // untouched.
            bindContent(arguments);
        }
        // Runs for every mode, including unmatched ones, so the buttons always dismiss the sheet.
        setClickListeners(arguments);
    }

    /*
     *API
     */
    public void setAdjustListener(final CartAdjustListener adjustListener) {
        // Required by the adjust_for_cart and adjust_for_second_chance modes. It is read at click
        // time.
        this.adjustListener = adjustListener;
    }

    public void setDeleteListener(final DeleteListener deleteListener) {
        // Required by every confirm click outside the two adjust modes.
        this.deleteListener = deleteListener;
    }

    public void setDismissListener2(final DismissListener listener) {
        // Optional; when it is null, the secondary button in its three modes only dismisses.
        this.dismissListener2 = listener;
    }

    public void setChangeAddressEnabled(boolean isEnabled) {
        // Has an effect only when called before onCreateView, because bindContent reads the flag
        // once.
        useChangeAddress = isEnabled;
    }

    /*
     *OVERRIDE METHODS
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned root itself. The binding must
        // exist before setView runs.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.bottom_sheet_delete, container, false);

        setView();
        return binding.getRoot();
    }
}
