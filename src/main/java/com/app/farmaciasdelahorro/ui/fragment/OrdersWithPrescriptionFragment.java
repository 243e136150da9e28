/*
 * Loads the user's orders that have prescriptions through PrescriptionOrderPresenter and shows
 * them in a list, or shows a no-data state when there are none or the fetch fails. The presenter
 * fills its store, which this fragment reads when the success callback arrives. The add-all text
 * adds the prescription of the adapter's selected order to the cart.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.ReordersAdapter;
import com.app.farmaciasdelahorro.callbacks.PrescriptionOrderListener;
import com.app.farmaciasdelahorro.callbacks.model.OrdersWithPrescriptionModel;
import com.app.farmaciasdelahorro.binding.ShimmerRecyclerBinding;
import com.app.farmaciasdelahorro.presenter.PrescriptionOrderPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseFragment;

import mx.com.fahorro2.R;

public class OrdersWithPrescriptionFragment extends BaseFragment implements PrescriptionOrderListener, View.OnClickListener {

    private PrescriptionOrderPresenter presenter;
    private OrdersWithPrescriptionModel model;
    private ShimmerRecyclerBinding binding;
    private ReordersAdapter myOrdersAdapter;
    private MainActivity mActivity;

    public OrdersWithPrescriptionFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter and store are created before initUI, which starts the fetch right away.
        binding = (ShimmerRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_reorders, container, false);
        presenter = new PrescriptionOrderPresenter(getContext(), this);
        model = presenter.getStore();
        mActivity = ((MainActivity) getActivity());
        initUI();
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        presenter.fetchOrderWithPrescription();
        binding.textView.setOnClickListener(this);
    }

    @Override
    public void onFetchOrderWithPrescriptionSuccess() {
        // No orders hides the add-all text as well as showing the no-data state.
        if (model.getOrdersResponse().getOrders() == null || model.getOrdersResponse().getOrders().isEmpty()) {
            binding.shimmerView.showNoData();
            binding.textView.setVisibility(View.GONE);
        } else {
            binding.shimmerView.hideAll();
            setAdapter();
        }
    }

    @Override
    public void onFetchOrderWithPrescriptionFail(String message) {
        // A failure looks the same as an empty result, and the message is not shown.
        binding.shimmerView.showNoData();
        binding.textView.setVisibility(View.GONE);
    }


    public void setAdapter() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on the store's orders list, which onClick also reads.
        myOrdersAdapter = new ReordersAdapter(getContext(), model.getOrdersResponse().getOrders());
        binding.recyclerView.setAdapter(myOrdersAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_add_all_to_cart) {
            // The adapter exists only after a successful non-empty fetch, so a tap before that
            // does nothing.
            if (myOrdersAdapter != null) {
                // Reads the order at the adapter's selected position and passes its prescription
                // id, with null as the second argument.
                mActivity.addPrescriptionToCart(model.getOrdersResponse().getOrders().get(myOrdersAdapter.getSelectedPosition()).getPrescriptionId(), null);
            }
        }
    }
}
