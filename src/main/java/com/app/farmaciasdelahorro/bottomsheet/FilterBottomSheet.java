/*
 * Shows a filter sheet with two lists: the option groups from the "FILTER_MODEL_LIST" argument,
 * and below them the options of the chosen group. onCreateView saves every option's selected flag
 * into initialStates, builds both adapters for group 0, then runs loadSubFilters(0) and
 * updateApplyButton. The adapters call back through onFilterSelected to swap the lower list and
 * through onFilterOptionsLoaded to save edits and refresh. Options are changed in place inside the
 * shared categories list, so Cancel or Close must restore the saved flags, while Apply passes the
 * edited list to the FilterChangeListener.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.binding.HomeBinding;
import com.app.farmaciasdelahorro.listener.response.FilterChangeListener;
import com.app.farmaciasdelahorro.listener.response.SortListener;
import com.app.farmaciasdelahorro.model.OptionChoice;
import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.search.adapter.FilterTypeAdapter;
import com.app.farmaciasdelahorro.search.adapter.FilterValueAdapter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Filter bottom sheet dialog
 */
public class FilterBottomSheet extends SafeBottomSheetDialog implements View.OnClickListener, SortListener {
    private FilterValueAdapter subFilterAdapter;
    private FilterTypeAdapter categoryAdapter;
    private FilterChangeListener listener;
    private MainActivity activity;
    private ArrayList<OptionGroup> categories;
    /**
     * Holds the selected options of the group last passed to loadSubFilters, not of every group;
     * updateApplyButton reads it.
     */
    private ArrayList<OptionChoice> selectedOptions;
    /**
     * Holds one flag per option, group by group in list order, recorded once in onCreateView;
     * restoreInitialStates reads the flags back in that same order.
     */
    private final ArrayList<Boolean> initialStates = new ArrayList<>();
    private HomeBinding binding;

    /**
     * Checks whether any option is selected in any of the groups
     *
     * @param categories items
     * @return true if any option selected
     */
    private boolean hasSelectedOption(ArrayList<OptionGroup> categories) {
        // Returns at the first selected option found; an empty list, or groups with no options,
        // gives false.
        for (int i = 0; i < categories.size(); i++) {
            for (OptionChoice option : categories.get(i).getOptions())
                if (option.isSelected())
                    return true;
        }
        return false;
    }

    /**
     * Apply the sheet's measured height to its bottom sheet behavior
     *
     * @param bottomSheet bottom sheet view
     */
    private void expandSheet(View bottomSheet) {
        // The cast assumes the sheet's parent uses CoordinatorLayout params; any other params type
        // throws ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) bottomSheet.getParent()).getLayoutParams();
        BottomSheetBehavior behavior =
                (BottomSheetBehavior) layoutParams.getBehavior();
        if (behavior != null) {
            // Setting the peek height to the full measured height shows the whole sheet in its
            // collapsed state; the measured height is only known after layout, which is why
            // onStart posts this call.
            behavior.setPeekHeight(bottomSheet.getMeasuredHeight());
            // Make the sheet's container background transparent
            ((View) binding.getRoot().getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * Restore options to their initial states
     */
    private void restoreInitialStates() {
        // i walks the flat initialStates list, k the group and j the option. Inside a group i
        // moves forward except at the group's last option, and the outer i++ then steps to the
        // next group. For groups of 2 and 3 options, group 0 reads indexes 0 and 1, and group 1
        // reads 2, 3 and 4.
        for (int i = 0, j = 0, k = 0; i < initialStates.size(); i++) {
            for (j = 0; j < categories.get(k).getOptions().size(); j++) {
                categories.get(k).getOptions().get(j).setSelected(initialStates.get(i));
                if (j + 1 < categories.get(k).getOptions().size() && i + 1 < initialStates.size())
                    i++;
            }
            k++;
        }
    }

    /**
     * Disable/enable Apply button
     */
    private void updateApplyButton() {
        // Apply is enabled while any option in any group is selected, and the text colour changes
        // with the state: light when disabled, dark when enabled.
        if (selectedOptions.isEmpty() && !hasSelectedOption(categories)) {
            binding.priceText.setEnabled(false);
            binding.priceText.setTextColor(ContextCompat.getColor(activity, R.color.denimBlueLight));
        } else {
            binding.priceText.setEnabled(true);
            binding.priceText.setTextColor(ContextCompat.getColor(activity, R.color.denimBlueDark));
        }
    }

    /**
     * Setup UI
     */
    private void initUI() {
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        // Apply starts disabled and stays that way when the argument list is missing or empty,
        // because updateApplyButton then never runs.
        binding.priceText.setEnabled(false);
        binding.priceText.setTextColor(ContextCompat.getColor(activity, R.color.denimBlueLight));
    }

    /**
     * Set the listener for filter change callback
     *
     * @param listener filter callback
     */
    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Setup options for a category
     *
     * @param categories main categories
     */
    private void setupCategories(ArrayList<OptionGroup> categories) {
        // The sheet passes itself so the adapter can call back into it.
        categoryAdapter = new FilterTypeAdapter(activity, categories, this);
        binding.topRecycler.setAdapter(categoryAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.topRecycler.setLayoutManager(layoutManager);
        // Opens on the first group; the caller only reaches this when categories is non-empty.
        setupSubFilters(categories.get(0).getOptions(), 0);
    }

    /**
     * Setup options
     *
     * @param options options model list
     */
    private void setupSubFilters(List<OptionChoice> options, int position) {
        // A new adapter is built for each group switch, and position tells onFilterOptionsLoaded
        // which group to update.
        subFilterAdapter = new FilterValueAdapter(activity, options, position, this);
        binding.bottomRecycler.setAdapter(subFilterAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.bottomRecycler.setLayoutManager(layoutManager);
    }

    @Override
    public void onFilterOptionsLoaded(List<OptionChoice> options, int position) {
        // Replaces the group's options with the adapter's list before selectedOptions is rebuilt
        // from it.
        categories.get(position).setOptions(options);
        loadSubFilters(position);
        updateApplyButton();
    }

    /**
     * Load the list of sub-filter
     *
     * @param position position of the filter group
     */
    private void loadSubFilters(int position) {
        // Rebuilt on each call, so it holds only this group's selections.
        selectedOptions = new ArrayList<>();
        for (OptionChoice option : categories.get(position).getOptions())
            if (option.isSelected())
                selectedOptions.add(option);

        subFilterAdapter.notifyItemRangeChanged(0, categories.get(position).getOptions().size());
        categoryAdapter.notifyItemRangeChanged(0, categories.size());
    }

    /**
     * Invoked on Clear all/Cancel/Close/Apply click
     *
     * @param view clicked view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_clear_all) {
            // Clear all deselects options in every group, not only the one on screen.
            selectedOptions = new ArrayList<>();

            for (OptionGroup categoryModel : categories)
                for (OptionChoice option : categoryModel.getOptions())
                    option.setSelected(false);

            subFilterAdapter.notifyItemRangeChanged(0, subFilterAdapter.getItemCount());
            categoryAdapter.notifyItemRangeChanged(0, categories.size());

            updateApplyButton();
        } else if (id == R.id.txt_cancel||id==R.id.img_close) {
            // Options were edited in place, so the saved flags are written back before closing.
            restoreInitialStates();
            dismiss();
        } else if (id == R.id.txt_apply) {
            // Hands over the same list the sheet edited in place.
            listener.onChangeFilter(categories);
            dismiss();
        }
    }

    /**
     * Initiate filter
     *
     * @param inflater           Object inflater
     * @param viewGroup          Root layout
     * @param savedInstanceState Saved state bundle
     * @return the root view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_filter, viewGroup,
                false);
        Bundle bundle = getArguments();
        activity = (MainActivity) getActivity();
        selectedOptions = new ArrayList<>();
        if (bundle != null) {
            // When this is null or empty, no adapters are built and the later steps that need them
            // are skipped.
            categories = bundle.getParcelableArrayList("FILTER_MODEL_LIST");
            if (null != categories && !categories.isEmpty()) {
                for (int i = 0; i < categories.size(); i++) {
                    for (OptionChoice option : categories.get(i).getOptions())
                        initialStates.add(option.isSelected());
                }
                setupCategories(categories);
            }
        }
        initUI();
        if (null != categories && !categories.isEmpty()) {
            loadSubFilters(0);
            updateApplyButton();
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // set maximised height to fill the screen
        super.onStart();
        // Makes the sheet's root fill the screen's height.
        if (getDialog() != null)
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        View view = getView();
        if (view != null) {
            // Posting waits until after layout so expandSheet sees a non-zero measured height.
            view.post(() -> expandSheet(view));
        }
    }

    /**
     * Show the options of the selected filter group
     *
     * @param group    selected filter group
     * @param position position of the group
     */
    @Override
    public void onFilterSelected(OptionGroup group, int position) {
        // Replaces the lower list with the chosen group's options.
        setupSubFilters(group.getOptions(), position);
    }
}
