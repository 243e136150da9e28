/*
 * Presents three ways to fill a prescription, plus a close control, in a bottom sheet. Every
 * registered view routes to onClick, which dispatches on the view id: scan opens
 * FillRecipeBarCodeBottomSheet, refill adds an OrdersWithPrescriptionFragment in reorder mode, and
 * the third option opens the fill-recipe screen empty. Each option dismisses the sheet afterwards.
 * The host must be a MainActivity that is also a BaseActivity.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ImageTextRowBinding;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.OrdersWithPrescriptionFragment;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class FillRecipeOptionsBottomSheet extends SafeBottomSheetDialog implements View.OnClickListener {
    private ImageTextRowBinding binding;
    private MainActivity activity;

    /*
     * METHODS
     */
    private void initUI() {
        activity = (MainActivity) getActivity();

        // Four views share this class as their click listener; onClick tells them apart by id.
        binding.iconOne.setOnClickListener(this);
        binding.dividerOne.setOnClickListener(this);
        binding.dividerTwo.setOnClickListener(this);
        binding.dividerThree.setOnClickListener(this);
    }

    /**
     * OVERRIDE METHODS
     */
    @Override
    public void onClick(View view) {
        final int v = view.getId();

        if(v == R.id.view_fill_recipe1) {
            ((BaseActivity)requireActivity()).getEventLogger().logSimpleEvent("scan");
            // The barcode sheet starts without arguments, so its field is empty and its clear icon
            // uses the default scanner.
            SafeBottomSheetDialog.navigator.showBottomSheet(new FillRecipeBarCodeBottomSheet());
            dismissSafely();
        } else if(v == R.id.view_fill_recipe2) {
            ((BaseActivity)requireActivity()).getEventLogger().logSimpleEvent("refill");
            OrdersWithPrescriptionFragment fragment = new OrdersWithPrescriptionFragment();
            Bundle bundle = new Bundle();
            // Sets "REORDER_LIST_KEY" to true, which asks the orders fragment for its reorder
            // list; the true flag passed to addFragment is a separate argument.
            bundle.putBoolean("REORDER_LIST_KEY", true);
            fragment.setArguments(bundle);
            activity.addFragment(fragment, activity.getResources().getString(R.string.recipe2), true);
            dismissSafely();
        } else if(v == R.id.view_fill_recipe3) {
            // Opens the fill-recipe screen with no barcode and no product id.
            activity.openFillRecipe(null, null);
            dismissSafely();
        } else if(v == R.id.img_close) {
            // Any id not listed above is ignored and leaves the sheet open.
            dismissSafely();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.bottom_sheet_fill_recipe,
                container,
                false);

        initUI();
        return binding.getRoot();
    }
}
