/*
 * Scans a barcode with the camera and returns its text to the calling screen as an activity
 * result. onCreate reads the expected format and a mode code from the intent. setupViews then
 * fills the cart badge and hint texts and starts the camera, or first asks for the camera
 * permission. handleResult accepts a scan only when its ZXing format name matches the expected
 * type, and it closes the screen after any non-empty scan. The cameraStartedInCreate flag stops
 * onResume from starting the camera a second time right after onCreate.
 */
package com.app.farmaciasdelahorro.ui.barcodreader;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.FrameCardBinding;
import com.pelraro.uiutils.BaseActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mx.com.fahorro2.R;

import app.dialog.ToastUtils;
import app.logging.Logger;
import app.permission.DialogActionListener;
import app.permission.DialogConfig;
import app.permission.PermissionHelper;

public class BarcodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler, DialogActionListener {
    private FrameCardBinding binding;
    private ZXingScannerView mScannerView;
    /**
     * Expected ZXing format name, compared case-insensitively; when the extra is absent this is
     * null and every scan is rejected as invalid.
     */
    private String barCodeType;
    /**
     * Mode code from the caller that chooses the hint text; it is 0 when the extra is absent,
     * which keeps the layout's own texts.
     */
    private int barCodeResultCodeKey;
    /**
     * Set only when the camera starts during onCreate; onResume reads it and clears it.
     */
    private boolean cameraStartedInCreate;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /*
     * Setup the view
     * */
    private void setupViews() {
        // A missing cart count hides the whole cart button, an empty one hides only the badge, and
        // any other value is shown as it is.
        if (null == getIntent().getStringExtra("CART_COUNT_KEY")) {
            binding.cartLayout.setVisibility(View.GONE);
            binding.tvCartCount.setVisibility(View.GONE);
        } else if(getIntent().getStringExtra("CART_COUNT_KEY").equals("")){
            binding.tvCartCount.setVisibility(View.GONE);
        } else {
            binding.tvCartCount.setText(getIntent().getStringExtra("CART_COUNT_KEY"));
        }
        binding.imgBack.setOnClickListener(this::onBackClick);
        // The scanner view must exist before startCameraScanner, which either attaches it or stops
        // it.
        mScannerView = new ZXingScannerView(BarcodeActivity.this);
        binding.cartLayout.setOnClickListener(this::returnToCartFragment);
        startCameraScanner();

        // 1002 is the loyalty-card mode, 1003 the prescription mode, which also shows the upload
        // layout, and 1001 the product mode.
        if (barCodeResultCodeKey == 1002){
            binding.tvScanHint.setText(getString(R.string.scan_the_bar_code_on_the_loyalty_card));
        } else if (barCodeResultCodeKey == 1003) {
            binding.tvTitle.setText(getString(R.string.my_prescription));
            binding.tvScanHint.setText(getString(R.string.upload_my_prescription));
            binding.layoutUploadPrescription.setVisibility(View.VISIBLE);
        } else if (barCodeResultCodeKey == 1001) {
            binding.tvScanHint.setText(getString(R.string.scan_the_bar_code_on_the_product));
        }

    }

    /*
     * Starts the scanner when the camera permission is granted, otherwise requests it
     * */
    private void startCameraScanner() {

        try {
            if (PermissionHelper.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                binding.scannerContainer.addView(mScannerView);
                mScannerView.setResultHandler(this);
                mScannerView.startCamera();
                cameraStartedInCreate = true;
            } else {
                mScannerView.stopCamera();
                // When the permission is granted, the camera starts in onRequestPermissionsResult
                // under request code 1011.
                PermissionHelper.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1011);
            }
        } catch (Exception e) {
            // Failures are only logged, so the screen stays open with no preview.
            Logger.logVerbose(e.getMessage());
        }
    }

    /*
     * Returning to cart fragment
     * */
    private void returnToCartFragment(View view) {
        Intent intent = new Intent();
        // The caller reads this flag from the RESULT_OK intent to decide whether to open the cart.
        intent.putExtra("OPEN_CART_FRAGMENT_KEY", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult != null) {
            if (rawResult.getText() != null) {
                if (!rawResult.getText().isEmpty()) {
                    // The preview resumes before the scan is judged, so the scanner keeps
                    // delivering frames until the screen closes.
                    mScannerView.resumeCameraPreview(this);
                    if (rawResult.getBarcodeFormat().toString().equalsIgnoreCase(barCodeType)) {
                        shakeIt(null);
                        Intent intent = new Intent();
                        intent.putExtra("BAR_CODE", rawResult.getText());
                        setResult(RESULT_OK, intent);
                    } else {
                        ToastUtils.showToast(getActivity(), getString(R.string.invalid_barcode));
                    }

                    // Runs for matching and mismatched scans alike, so a mismatched scan closes
                    // the screen without a BAR_CODE extra.
                    onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_barcode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        barCodeType = getIntent().getStringExtra("BAR_CODE_TYPE");
        barCodeResultCodeKey = getIntent().getIntExtra("BAR_CODE_RESULT_CODE_KEY", 0);
        setupViews();
    }

    @Override
    public void onNegative() {
        // Both buttons of the permission settings dialog close the scanner, because it cannot work
        // without the camera.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground, and onResume starts it
        // again.
        if (mScannerView != null)
            mScannerView.stopCamera();
    }

    @Override
    public void onPositive() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {
            // Each granted camera entry attaches and starts the scanner; any denied entry opens
            // the settings dialog, whose buttons both finish the activity.
            for (int i = 0, len = permissions.length; i < len; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && permissions[i].equals(Manifest.permission.CAMERA)) {
                    binding.scannerContainer.addView(mScannerView);
                    mScannerView.setResultHandler(this);
                    mScannerView.startCamera();
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    PermissionHelper.showSettingsDialog(getActivity(), buildPermissionDialog());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onCreate has already started the camera, the first onResume only clears the flag;
        // later resumes restart the camera that onPause stopped.
        if (cameraStartedInCreate) {
            cameraStartedInCreate = false;
        } else {
            mScannerView.startCamera();
        }
    }

    public void shakeIt(View v) {

        // API 26 and up uses a VibrationEffect of 200 ms at amplitude 10 on the 1 to 255 scale;
        // older devices vibrate for 200 ms at the default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(200, 10));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
        }
    }

    private DialogConfig buildPermissionDialog() {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setCancelable(false);
        dialogConfig.setListener(this);
        // The message joins the permission text and the camera name with a space.
        dialogConfig.setMessage(getActivity().getString(R.string.access_permissions) + " " + getActivity().getString(R.string.camera));
        dialogConfig.setButtonColor(ContextCompat.getColor(getActivity(), R.color.black));
        return dialogConfig;
    }
}
