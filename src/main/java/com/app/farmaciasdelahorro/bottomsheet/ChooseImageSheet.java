/*
 * Offers camera, gallery and file-picker options for choosing an image, and checks the matching
 * runtime permission before opening the camera or gallery. When a permission is missing, it is
 * requested with request code 787 and a result listener is registered on the hosting BaseActivity,
 * which passes the answer to onCameraPermissionResult or onGalleryPermissionResult. Each open
 * action is handed to appComponent and then dismisses the sheet.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.RatingBinding;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.permission.PermissionHelper;

import mx.com.fahorro2.R;

public class ChooseImageSheet extends SafeBottomSheetDialog {

    private RatingBinding binding;

    private void checkGalleryPermission() {
        // Android 13 and later use the media images permission
        if (PermissionHelper.isPermissionGranted(getActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE")) {
            openGallery();
        } else {
            String[] permission = new String[]{Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES"};
            // The listener is set after the request is made; the cast assumes the sheet is hosted
            // in a BaseActivity.
            PermissionHelper.requestPermissions(getActivity(), permission, 787);
            ((BaseActivity) getContext()).setPermissionResultListener(this::onGalleryPermissionResult);
        }
    }

    private void openFilePicker() {
        // The file picker is opened without any permission check here.
        appComponent.openFilePicker();
        dismiss();
    }

    private void onGalleryPermissionResult(boolean isGranted) {
        // If permission is denied nothing happens and the sheet stays open, so the user can still
        // pick another option.
        if (isGranted)
            openGallery();
    }

    private void onCameraPermissionResult(boolean isGranted) {
        if (isGranted)
            openCamera();
    }

    public static ChooseImageSheet newInstance() {
        return new ChooseImageSheet();
    }

    private void openCamera() {
        appComponent.openCamera();
        dismiss();
    }

    private void openGallery() {
        appComponent.openGallery();
        dismiss();
    }

    private void checkCameraPermission() {
        if (PermissionHelper.isPermissionGranted(getActivity(), android.Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            String[] permission = new String[]{android.Manifest.permission.CAMERA};
            PermissionHelper.requestPermissions(getActivity(), permission, 787);
            ((BaseActivity) getContext()).setPermissionResultListener(this::onCameraPermissionResult);
        }
    }

    private void setView() {
        // The title is replaced only when a "TITLE_KEY" string is supplied; otherwise the layout's
        // own text stays.
        if (getArguments() != null && getArguments().getString("TITLE_KEY") != null)
            binding.detailText.setText(getArguments().getString("TITLE_KEY"));
        // dividerTop opens the camera, dividerMiddle the gallery and iconSecond the file picker.
        binding.dividerTop.setOnClickListener(v -> checkCameraPermission());
        binding.dividerMiddle.setOnClickListener(v -> checkGalleryPermission());
        binding.iconSecond.setOnClickListener(v -> openFilePicker());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_choose_image, container, false);
        setView();
        return binding.getRoot();
    }
}
