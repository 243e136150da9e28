/*
 * Shows the user's orders. On each resume it requests them through OrderRepository behind a
 * progress dialog. The repository reports back through the two callbacks, and the success path
 * reads the result from the shared OrderCache taken in initUI, showing either the list or an empty
 * layout. A stored user language is applied to the context on attach and again in initUI, which
 * also refreshes the toolbar titles. The IS_FROM_ACCOUNT argument is passed to each adapter.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.MyOrdersAdapter;
import com.app.farmaciasdelahorro.binding.ListScreenBinding;
import com.app.farmaciasdelahorro.callbacks.OrderCallback;
import com.app.farmaciasdelahorro.callbacks.model.OrderCache;
import com.app.farmaciasdelahorro.presenter.OrderRepository;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import mx.com.fahorro2.R;
import app.storage.Preferences;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;

/**
 * Fragment is used to display all the list of ordered items.
 */
public class MyOrdersFragment extends BaseFragment implements OrderCallback {

    private OrderRepository presenter;
    private MainActivity mActivity;
    /**
     * Read in onSuccessOrderResponse rather than taken from callback arguments.
     */
    private OrderCache mModel;
    private boolean isFromAccountFlow = false; // flag used to check if this fragment is opened from the account flow
    private ListScreenBinding binding;

    @Override
    public void initUI() {
        super.initUI();
        // With no stored language the locale is left as it is.
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "USER_SPECIFIED_LANGUAGE", ""))) {
            DeviceUtil.setLocale(mActivity, Preferences.getString(mActivity, "USER_SPECIFIED_LANGUAGE", ""));
            mActivity.updateToolbarTitles();
        }

        // Needs the presenter, which onCreateView creates before calling initUI.
        mModel = presenter.getOrderCache();
        if (getArguments() != null && getArguments().containsKey("IS_FROM_ACCOUNT")) {
            isFromAccountFlow = getArguments().getBoolean("IS_FROM_ACCOUNT");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Applies the stored language to the context before any views are inflated.
        if (!TextUtils.isEmpty(Preferences.getString(context, "USER_SPECIFIED_LANGUAGE", ""))) {
            DeviceUtil.setLocale(context, Preferences.getString(context, "USER_SPECIFIED_LANGUAGE", ""));
        }
    }

    /**
     * Binding is used to inflate layout of this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ListScreenBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_my_orders, container, false);

        // The presenter and mActivity must both be set before initUI, which uses them.
        presenter = new OrderRepository(getContext(), this);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsManager().logScreenView("my_orders",
                MyOrdersFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    /**
     * Retrieves order items list based on the search order count
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refetches. Both callbacks hide the
        // dialog.
        mActivity.showProgressDialog(getString(R.string.loading));
        presenter.submitOrder("1000", "0");
    }

    @Override
    public void onSuccessOrderResponse() {
        mActivity.hideProgressDialog();
        // A null response, null orders or an empty list all show rootLayout, which serves as the
        // empty state.
        if (mModel.getOrderResponse() == null || mModel.getOrderResponse().getOrders() == null || mModel.getOrderResponse().getOrders().isEmpty()) {
            binding.itemsList.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter is given the account-flow flag from the arguments, false when absent.
            MyOrdersAdapter profileAdapter = new MyOrdersAdapter(getContext(), mModel.getOrderResponse().getOrders(),
                    isFromAccountFlow);
            binding.itemsList.setAdapter(profileAdapter);
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * * Failure response from API will be displayed as error toast.
     * * @param errorMessage - message from API will be displayed to user.
     */
    @Override
    public void onFailureOrderResponse(String errorMessage) {
        mActivity.hideProgressDialog();
        // The list keeps whatever it showed before the failure.
        ToastUtils.showErrorToast(getContext(), errorMessage);
    }
}
