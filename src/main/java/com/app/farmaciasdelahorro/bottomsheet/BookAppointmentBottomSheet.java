/*
 * Shows a consent sheet for booking an appointment. Tapping the linked phrases in the consent text
 * opens a PDF chosen by the module type, and the booking action opens the nearby-store screen only
 * once the checkbox is ticked. onCreateView inflates the binding, then initUI caches the hosting
 * MainActivity, starts an antigen-store sync, reads the module type from the arguments and saves
 * it through PreferenceHelper, unticks the checkbox, builds the spans and wires the listeners. The
 * module type read there is used later by openPdfLink and passed on to StoreFragment, so the
 * arguments need to be set before the view is created.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ItemOrderProductBinding;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.StoreFragment;
import com.facebook.FacebookSdk;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.storage.Preferences;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;

import mx.com.fahorro2.R;

public class BookAppointmentBottomSheet extends SafeBottomSheetDialog implements View.OnClickListener {

    /**
     * Assigned in onCreateView before initUI runs; every other method reads it, so none of them
     * work before the view exists.
     */
    private ItemOrderProductBinding binding;
    private String moduleType;
    private MainActivity activity;
    /**
     * Posts dismissSafely to the main looper to run 1000 ms later; onClick calls this and then
     * also dismisses right away.
     */
    private void scheduleDismiss() {
        int delayMillisecond = 1000;
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissSafely, delayMillisecond);
    }

    private void refreshServiceState() {
        // An antigen-store sync is started every time the sheet's UI is built.
        SyncScheduler.syncAntigenStores(activity);
    }

    /**
     * initUI unticks the box before this listener is attached, so this runs only on user toggles;
     * the text's starting enabled state comes from the layout.
     */
    private void onAgreeChecked(CompoundButton buttonView, boolean checked) {
        // Toggles secondary text state based on checkbox state
        binding.textSecondary.setEnabled(checked);
    }

    /**
     * Picks the link for the module type, comparing case-insensitively: "ANTIGEN" reads
     * KEY_APPOINTMENT_PDF_LINK and "COVIDINFLU" reads KEY_COVID_INFLUENZA_PDF_LINK. Any other
     * type, or an empty stored value, leaves the link empty, and then nothing opens.
     */
    private void openPdfLink() {
        String link = "";

        if (moduleType.equalsIgnoreCase("ANTIGEN")) {
            if (!Preferences.getString(getActivity(), "KEY_APPOINTMENT_PDF_LINK", "")
                    .equals("")) {
                link = Preferences.getString(getActivity(), "KEY_APPOINTMENT_PDF_LINK", "");
            }

        } else if (moduleType.equalsIgnoreCase("COVIDINFLU")) {
            if (!Preferences.getString(getActivity(), "KEY_COVID_INFLUENZA_PDF_LINK", "")
                    .equals("")) {
                link = Preferences.getString(getActivity(), "KEY_COVID_INFLUENZA_PDF_LINK", "");
            }
        }

        if (!TextUtils.isEmpty(link)) {
            // ACTION_VIEW with the parsed URI lets the system choose which app opens the PDF link.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(browserIntent);
        }

    }

    private void initUI() {
        // The cast has to come first because refreshServiceState and setSpannableComponents both
        // use this field.
        activity = ((MainActivity) getActivity());
        refreshServiceState();

        if (getArguments() != null && getArguments().containsKey("BUNDLE_NO_CART_MODULE_TYPE")) {
            moduleType = getArguments().getString("BUNDLE_NO_CART_MODULE_TYPE");
            // When the arguments lack the key, moduleType keeps its previous value, which is null
            // on a newly created sheet.
            PreferenceHelper.setNoCartModuleType(activity, moduleType);
        }

        binding.checkBox.setChecked(false);
        setSpannableComponents();
        setListeners();

    }

    private void setListeners() {
        binding.textSecondary.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.checkBox.setOnCheckedChangeListener(this::onAgreeChecked);
    }

    private void setSpannableComponents() {
        // Both clickable spans call openPdfLink, so tapping either linked phrase opens the same
        // module PDF.
        SpannableString spannableString = new SpannableString(activity.getString(R.string.accept_policy_or_consent));

        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPdfLink();
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPdfLink();
            }
        };


        // The spans use fixed character ranges into the localized string: 13–29 and 30–38 for
        // en-US, 10–31 and 32–46 otherwise. The ranges have to match the resource text in each
        // language, and an end beyond the string length makes setSpan throw
        // IndexOutOfBoundsException.
        if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) // if US language

        {
            spannableString.setSpan(termsClickableSpan, 13, 29, 0);
            spannableString.setSpan(privacyClickableSpan, 30, 38, 0);


            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.denimBlue)), 13, 29, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.denimBlue)), 30, 38, 0);
            spannableString.setSpan(new UnderlineSpan(), 13, 29, 0);
            spannableString.setSpan(new UnderlineSpan(), 30, 38, 0);

        } else {
            spannableString.setSpan(termsClickableSpan, 10, 31, 0);
            spannableString.setSpan(privacyClickableSpan, 32, 46, 0);

            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.denimBlue)), 10, 31, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.denimBlue)), 32, 46, 0);
            spannableString.setSpan(new UnderlineSpan(), 10, 31, 0);
            spannableString.setSpan(new UnderlineSpan(), 32, 46, 0);


        }

        // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
        binding.textPrimary.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textPrimary.setText(spannableString, TextView.BufferType.SPANNABLE);
        binding.textPrimary.setSelected(true);
    }



    @Override
    public void onClick(View view) {

        // With the box ticked, StoreFragment opens in book-appointment mode with the store tabs
        // hidden and the module type passed on, titled with the nearby-branch string. Without it,
        // a toast asks for consent and the sheet stays open.
        if (view.getId() == R.id.txt_book_appointment) {
            if (binding.checkBox.isChecked()) {

                StoreFragment fragment = new StoreFragment();
                Bundle args = new Bundle();

                args.putBoolean("FROM_BOOK_APPOINTMENT", true);
                args.putBoolean("IS_STORES_TABS_VISIBLE", false);
                args.putString("MODULE_TYPE", moduleType);
                fragment.setArguments(args);

                appComponent.openFragment(fragment,
                        getString(R.string.nearby_branch), true);
                scheduleDismiss();
                dismissSafely();
            } else {

                ToastUtils.showToast(getContext(), "You need to agree Privacy Policy consent first");
            }
        } else if (view.getId() == R.id.img_close) {
            dismissSafely();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding has to exist before initUI, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_book_appointment, container, false);
        initUI();
        return binding.getRoot();
    }

}
