/*
 * Searches medicines as the user types in the host activity's search box and offers the results as
 * suggestions. Text arrives through activityFragmentCallback, is echoed into textView2, and 2 s
 * after the last change, if it has at least two characters and the network is up, SearchPresenter
 * is asked for 30 results from offset 0. The presenter answers through
 * fetchAndSearchListOfProductsApiResponse or medicineSearchFail. Tapping a suggestion goes through
 * the adapter, and textView1 sends the typed text, both via the MedicineSearchCallback, which
 * setSearchMedicineCallback must have set first.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.search.adapter.MedicineSuggestionAdapter;
import com.app.farmaciasdelahorro.binding.LoadingListBinding;
import com.app.farmaciasdelahorro.callbacks.MedicineSearchListener;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchCallback;
import com.app.farmaciasdelahorro.presenter.SearchPresenter;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.search.model.SearchSuggestion;
import app.remote.user.model.FileUploadResponse;

import java.util.Objects;

import mx.com.fahorro2.R;

public class ReminderMedicineSearchFragment extends BaseFragment implements MedicineSearchListener {

    /**
     * A Handler and Runnable pair used to delay the search; they are replaced on each keystroke so
     * that only the last input can run.
     */
    private Handler handler;
    private Runnable runnable;
    private LoadingListBinding binding;

    private SearchPresenter reminderPresenter;
    private MedicineSearchCallback searchMedicineCallback;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_medicine_search, container, false);
        reminderPresenter = new SearchPresenter(this, getActivity());
        // textView3 starts hidden; handleSearchData shows it once there is text.
        binding.textView3.setVisibility(View.GONE);
        setView();
        return binding.getRoot();
    }

    private void setView() {
        // Clears the shared search text before the activity's listener starts sending new text.
        activityFragmentCallback.setSearchText("");
        ((BaseActivity) Objects.requireNonNull(getActivity())).setSearchTextListener(data -> {
            // Text from the activity is forwarded only while the fragment is attached to a
            // context.
            if (getContext() != null) {
                activityFragmentCallback.setSearchText(data);
            }
        });


        activityFragmentCallback.registerSearchListener(new com.app.farmaciasdelahorro.listener.response.MedicineSearchListener() {
            @Override
            public void searchData(String data) {
                handleSearchData(data);
            }

            @Override
            public void imeOptionClick(String data) {
            }
        });

        binding.textView1.setOnClickListener(view -> {
            if (!binding.textView2.getText().toString().isEmpty()) {
                // The typed text is sent as both arguments. Empty text does nothing, and the
                // screen is closed only if the fragment is still added.
                searchMedicineCallback.medicineSearch(binding.textView2.getText().toString(), binding.textView2.
                        getText().toString());
                if (isAdded()) {
                    getActivity().onBackPressed();
                }
            }
        });

    }


    private void handleSearchData(String searchText) {
        binding.textView2.setText(searchText);
        if (!binding.textView2.getText().toString().isEmpty()) {
            binding.textView3.setVisibility(View.VISIBLE);
            binding.textView2.setVisibility(View.VISIBLE);
        } else {
            binding.textView3.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.GONE);
        }

        // Removing any previously scheduled calls.
        if (handler != null && runnable != null) {
            // Cancels the search pending from the last keystroke. Example: "as" then "asp" within
            // 2 s leaves only the search for "asp".
            handler.removeCallbacks(runnable);
        }

        // Only search when the fragment is added, the text has at least 2 characters and the network is available.
        if (isAdded() && searchText.length() >= 2 && isNetworkAvailable(getActivity())) {
            runnable = () -> {
                binding.progressBar1.setVisibility(View.VISIBLE);
                fetchAndSearchListOfProductsApi(searchText, "30", "0");
            };
        } else {
            // Short text, a detached fragment or no network schedule nothing, though the pending
            // search was still cancelled above.
            runnable = null;
        }

        // Creating new handler.
        handler = new Handler(Looper.getMainLooper());

        // Scheduling the call after 2 second have passed from last input.
        if (runnable != null) {
            handler.postDelayed(runnable, 2000);
        }

    }


    /**
     * Invokes `API` to search and fetch list of products
     *
     * @param searchText search string query.
     * @param limit      limit.
     * @param offset     offset value.
     */
    public void fetchAndSearchListOfProductsApi(String searchText, String limit, String offset) {
        reminderPresenter.searchMedicine(searchText, limit, offset);
    }


    /**
     * Get the response for list of products and display into list.
     */
    @Override
    public void fetchAndSearchListOfProductsApiResponse() {
        if (isAdded()) {
            binding.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
            // Takes the suggestions from the first record of the response, cast to
            // SearchSuggestion; an empty record list would throw here.
            MedicineSuggestionAdapter adapter = new MedicineSuggestionAdapter(
                    ((SearchSuggestion) reminderPresenter.getMedicineStore().getSearchResponse().getRecords().get(0)).getRecords(),
                    getActivity(), searchMedicineCallback);
            binding.recyclerView1.setAdapter(adapter);
            binding.progressBar1.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress bar if the search fails.
     */
    @Override
    public void medicineSearchFail() {
        // The isAdded check keeps a late failure from touching the view after the fragment is
        // gone.
        if (isAdded()) {
            binding.progressBar1.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUploadImageResponse(FileUploadResponse fileUploadResponse) {

    }

    @Override
    public void onReminderDetailsError(String error) {

    }

    /**
     * set Search medicine callback
     */
    public void setSearchMedicineCallback(MedicineSearchCallback medicineSearchCallback) {
        searchMedicineCallback = medicineSearchCallback;
    }

}
