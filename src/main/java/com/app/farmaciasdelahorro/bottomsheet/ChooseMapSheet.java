/*
 * Starts navigation to the destination given in the arguments, using Google Maps or Waze. setView
 * builds a view intent for each app from DESTINATION_LATITUDE_KEY and DESTINATION_LONGITUDE_KEY,
 * then checks which intents resolve on the device. With none it shows a toast, with exactly one it
 * starts that app, and with both it waits for a choice in the radio group.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ResidentRadioGroupBinding;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.dialog.ToastUtils;

import mx.com.fahorro2.R;

public class ChooseMapSheet extends SafeBottomSheetDialog {

    private ResidentRadioGroupBinding binding;


    /**
     * Any checked id other than the two map buttons only closes the sheet.
     */
    private void onMapSelected(Intent googleMapIntent, Intent wazeIntent, RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_google_map) {
            startActivity(googleMapIntent);
        } else if (checkedId == R.id.rb_waze_map) {
            startActivity(wazeIntent);
        }
        dismiss();
    }

    public static ChooseMapSheet newInstance() {
        return new ChooseMapSheet();
    }

    private void setView() {
        // getArguments is read without a null check, so the sheet must be created with both
        // coordinate arguments; for example, 19.43 and -99.13 give the query "daddr=19.43,-99.13".
        Intent intentGmap = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + getArguments().getDouble("DESTINATION_LATITUDE_KEY") + "," +
                        getArguments().getDouble("DESTINATION_LONGITUDE_KEY")));
        Intent intentWaze = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://waze.com/ul?q=66%20Acacia%20Avenue" +
                        "&ll=" + getArguments().getDouble("DESTINATION_LATITUDE_KEY") + "," +
                        getArguments().getDouble("DESTINATION_LONGITUDE_KEY") + "&navigate=yes"));

        // When only one map app is installed it is opened directly
        if (intentGmap.resolveActivity(getActivity().getPackageManager()) == null && intentWaze.resolveActivity(getActivity().getPackageManager()) == null) {
            ToastUtils.showToast(getContext(),getString(R.string.please_install_map_application));
            dismiss();
        } else if (intentGmap.resolveActivity(getActivity().getPackageManager()) != null && intentWaze.resolveActivity(getActivity().getPackageManager()) == null) {
            startActivity(intentGmap);
            dismiss();
        } else if (intentGmap.resolveActivity(getActivity().getPackageManager()) == null && intentWaze.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intentWaze);
            dismiss();
        }
        // These listeners are attached after the checks, so they matter only when both apps
        // resolve and the sheet stays open.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onMapSelected(intentGmap, intentWaze, group, checkedId));
        binding.residentText.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_choose_map, container, false);
        setView();
        return binding.getRoot();
    }
}
