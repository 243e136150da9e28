/*
 * Lets the user search lab appointments by file number and lists the results. Pressing the editor
 * action in the header field sends the typed text to LabAppointmentPresenter, which answers
 * through the two LabAppointmentListener callbacks. On success the shimmer placeholder gives way
 * to a RecyclerView with a fresh adapter; on failure the placeholder returns and the error is
 * shown. The header's voice-search icon and the activity's category search handler are also wired
 * here.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.LabAppointmentAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding2;
import com.app.farmaciasdelahorro.callbacks.LabAppointmentListener;
import com.app.farmaciasdelahorro.presenter.LabAppointmentPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseFragment;

import app.model.appointments.AppointmentRecord;
import app.dialog.ToastUtils;

import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

public class LabAppointmentListFragment extends BaseFragment implements LabAppointmentListener {

    private LabAppointmentPresenter presenter;
    private ShimmerListBinding2 binding;
    private MainActivity mActivity;

    @Override
    public void initUI() {
        mActivity = (MainActivity) getActivity();
        binding.headerBinding.inputField.setHint(R.string.search_your_appointments_by_file_number);
        binding.headerBinding.inputField.setOnClickListener(mActivity);
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.shimmerView.showContent();
        binding.shimmerView.showNoData();
        // The field outlives the view, so a presenter made for an earlier view is reused rather
        // than replaced.
        if (presenter == null) {
            presenter = new LabAppointmentPresenter(getContext(), this);
        }
        binding.headerBinding.inputField.setOnEditorActionListener((v, actionId, event) -> {
            // An empty field sends nothing; requireNonNull throws if the field returns null text.
            if (!TextUtils.isEmpty(Objects.requireNonNull(binding.headerBinding.inputField.getText()).toString())) {
                mActivity.showProgressDialog(mActivity.getString(R.string.loading));
                // The query text goes with fixed "10" and 0L arguments, and the reply arrives in
                // one of the callbacks below.
                presenter.loadLabAppointment("10", 0L, binding.headerBinding.inputField.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the field's default handling of the
            // editor action still runs.
            return false;
        });
        binding.headerBinding.searchIcon.setOnClickListener(view -> mActivity.startVoiceSearch());
        // Text from the activity's category search goes to the product search, not to the
        // appointment search above.
        mActivity.searchCategory(searchText -> {
            mActivity.getSearchController().showSearchProduct(searchText, "", "", "");
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ShimmerListBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_lab_appointment_list, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onFailureLabAppointmentResponse(String errorMessage) {
        // The placeholder is shown again and the list hidden, so results from an earlier search
        // disappear on failure.
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.GONE);
        ToastUtils.showToast(mActivity, errorMessage);
    }

    @Override
    public void onSuccessLabAppointmentResponse(List<AppointmentRecord> appointmentList) {
        // A null list leaves the views as they were; each non-null list replaces the layout
        // manager and adapter outright.
        if (appointmentList != null) {
            LabAppointmentAdapter appointmentAdapter = new LabAppointmentAdapter(mActivity, appointmentList);
            binding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.itemList.setAdapter(appointmentAdapter);
            binding.shimmerView.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
        }
    }
}
