/*
 * Shows a list of appointment users in a bottom sheet and returns the one the user picks. setData
 * supplies the list and callback, and onCreateView builds the RecyclerView with this sheet as the
 * adapter's SlotIndexListener. Each onSlotSelected call overwrites selectedIndex. Confirming wraps
 * the user at selectedIndex in a one-element list for the callback. onStart stretches the root
 * and, after layout, sets the peek height so the sheet opens at its full content height.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.SelectClientAdapter;
import com.app.farmaciasdelahorro.binding.ListSectionBinding;
import com.app.farmaciasdelahorro.listener.appointment.ProductListCallback;
import com.app.farmaciasdelahorro.listener.appointment.SlotIndexListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.appointment.model.AppointmentUser;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class CustomerSelectionSheet extends SafeBottomSheetDialog implements SlotIndexListener {
    /**
     * Starts at 0, so confirming without any selection returns the first user.
     */
    private int selectedIndex;
    private List<AppointmentUser> products = new ArrayList<>();
    private SelectClientAdapter adapter;
    private ProductListCallback callback;
    private ListSectionBinding binding;
    private MainActivity activity;

    /**
     * Runs from a Runnable posted in onStart, after the content has been measured; before
     * measurement getMeasuredHeight returns 0 and the peek height would collapse the sheet.
     */
    private void adjustSheetHeight(View contentView) {
        View bottomSheet = (View) contentView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
        behavior.setPeekHeight(contentView.getMeasuredHeight());
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    private void setAdapter() {
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes this sheet as the listener, so row selections reach onSlotSelected.
        adapter = new SelectClientAdapter(getContext(), products, this);
        binding.itemList.setAdapter(adapter);
    }

    private void setView() {
        binding.titleText.setOnClickListener(v -> dismissSafely());
        // Confirm reads products at selectedIndex, so setData must have supplied a non-empty list
        // and a callback; the index is sent along so the caller knows which row was picked.
        binding.subtitleText.setOnClickListener(v -> {
            List<AppointmentUser> newList = new ArrayList<>();
            AppointmentUser product = products.get(selectedIndex);
            newList.add(product);
            callback.onProductsLoaded(newList, selectedIndex);
            dismissSafely();
        });
    }

    /**
     * Call this before the sheet is shown, since onCreateView hands the list held at that moment
     * to the adapter.
     */
    public void setData(ProductListCallback callback, List<AppointmentUser> products) {
        this.callback = callback;
        this.products = products;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ListSectionBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_select_customer, container, false);
        activity = (MainActivity) getActivity();
        setView();
        setAdapter();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The root is made to fill the parent height before the posted step below reads its
            // measured height.
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        View contentView = getView();
        if (contentView != null) {
            contentView.post(() -> adjustSheetHeight(contentView));
        }
    }

    @Override
    public void onSlotSelected(int slotIndex) {
        selectedIndex = slotIndex;
    }
}
