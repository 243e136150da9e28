/*
 * Shows a list of store filter options in a full-height bottom sheet and returns them to a
 * SearchResultListener when applied. setFilterOptions needs to be called before the sheet is
 * shown, to supply the listener and the options. onCreateView wires the buttons and sets the apply
 * state, then creates a StoreFilterAdapter over the items list with this sheet as its
 * ClearSearchListener; onClearSearch refreshes the apply button. onStart stretches the root to
 * full height and, once it is laid out, sets the sheet's peek height to the measured height.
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

import com.app.farmaciasdelahorro.adapter2.StoreFilterAdapter;
import com.app.farmaciasdelahorro.binding.RecyclerListBinding;
import com.app.farmaciasdelahorro.listener.response.ClearSearchListener;
import com.app.farmaciasdelahorro.listener.response.SearchResultListener;
import com.app.farmaciasdelahorro.model.ResultCode;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class StoreFilterBottomSheet extends SafeBottomSheetDialog implements ClearSearchListener {

    private RecyclerListBinding binding;
    private MainActivity activity;
    private StoreFilterAdapter adapter;
    private SearchResultListener filterListener;
    /**
     * Filled by setFilterOptions through addAll, so a second call appends and options can repeat;
     * apply hands back this same list.
     */
    private final List<ResultCode> items = new ArrayList<>();

    /**
     * The argument is the fragment's root view. Its parent must carry CoordinatorLayout params
     * with a BottomSheetBehavior, or the casts fail. Setting the peek height to the measured
     * height makes the sheet open showing all of its content.
     */
    private void adjustSheetHeight(View window) {
        CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) ((View) window.getParent()).getLayoutParams();
        BottomSheetBehavior<View> behavior2 = (BottomSheetBehavior<View>) params2.getBehavior();
        behavior2.setPeekHeight(window.getMeasuredHeight());

        // make the sheet's container transparent
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }


    private void setAdapter() {
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StoreFilterAdapter(getContext(), items, this);
        binding.itemsList.setAdapter(adapter);
    }

    private void setView() {

        // cancel button
        binding.footerText.setOnClickListener(v -> dismissSafely());

        // apply button
        binding.titleText.setOnClickListener(v -> {
            filterListener.onSearchResults(items);
            dismissSafely();
        });

        // clear button
        binding.emptyText.setOnClickListener(v -> {
            // Turns off every option and refreshes every row, then hides the clear button.
            binding.emptyText.setVisibility(View.GONE);
            for (ResultCode opt : items)
                opt.setEnabled(false);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        });

        // update apply button status
        updateApplyButton();
    }

    /**
     * Stops at the first enabled option. For example, with [off, on, off] it stops at the second:
     * apply is enabled with the selector background and clear is shown. With no enabled option, or
     * an empty list, apply is disabled with the pink background and clear is hidden.
     */
    public void updateApplyButton() {
        boolean anySelected = false;
        for (ResultCode opt : items) {
            if (opt.isEnabled()) {
                anySelected = true;
                break;
            }
        }
        if (anySelected) {
            binding.titleText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.button_click_selector));
            binding.titleText.setEnabled(true);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.background_solid_rounded_rectange_rosy_pink));
            binding.titleText.setEnabled(false);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    public void setFilterOptions(SearchResultListener filterListener, List<ResultCode> options) {
        this.filterListener = filterListener;
        this.items.addAll(options);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecyclerListBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_store_filter, container, false);
        activity = (MainActivity) getActivity();
        setView();
        setAdapter();
        return binding.getRoot();
    }

    @Override
    public void onClearSearch() {
        updateApplyButton();
    }

    @Override
    public void onStart() {
        super.onStart();

        // allows to expand the bottom sheet in full screen
        if (getDialog() != null)
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // the view needs to rendered before adjusting its height, so lets do it on the next frame
        final View window = getView();
        if (window != null)
            window.post(() -> adjustSheetHeight(window));

    }

}
