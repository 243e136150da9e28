/*
 * Shows a list of health services taken from the fragment arguments in a multi-level adapter, and
 * acts as that adapter's cart helper. When the adapter asks for a cart through
 * onCreateCartCallback, the fragment shows progress and has CartPresenter load the cart details.
 * On success it stores the cart id in preferences and tells the adapter to restore the expansion
 * it was waiting on. On failure it hides progress and shows the error.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.multilevel.MultiLevelCategoryAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerRecyclerBinding2;
import com.app.farmaciasdelahorro.callbacks.listener.CartDetailListener;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.checkout.CartPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.pelraro.uiutils.BaseFragment;

import java.util.List;

import app.dialog.ToastUtils;
import mx.com.fahorro2.R;

public class DigitalHealthServicesFragment extends BaseFragment implements CartDetailListener, ModuleCallback {

    /**
     * Created only when the arguments hold a non-empty list; onRequestCartDetailSuccess calls back
     * into it once the cart has loaded.
     */
    private MultiLevelCategoryAdapter multiLevelHealthServicesAdapter;
    private ShimmerRecyclerBinding2 binding;
    private MainActivity mActivity;
    private CartPresenter presenter;

    @Override
    public void initUI() {
        // The presenter reports back through this fragment's CartDetailListener methods, so it
        // must exist before any cart request arrives.
        presenter = new CartPresenter(getContext(), this);
        mActivity = (MainActivity) getActivity();
        if (getArguments() != null && getArguments().containsKey("ALL_HEALTH_SERVICES")) {
            List allLabTypes = (List) getArguments().getSerializable("ALL_HEALTH_SERVICES");
            if (allLabTypes != null && !allLabTypes.isEmpty()) {
                // The fragment passes itself as the ModuleCallback, which is how a tap in the list
                // reaches onCreateCartCallback.
                multiLevelHealthServicesAdapter = new MultiLevelCategoryAdapter(getContext(), allLabTypes, 3, this);
                binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.itemList.setAdapter(multiLevelHealthServicesAdapter);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ShimmerRecyclerBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_digital_health_services, container, false);
        // initUI writes into binding.itemList, so it must run after the inflate above.
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onCreateCartCallback(String loginController) {
        mActivity.showProgressDialog(getString(R.string.loading));
        presenter.loadCartDetails(loginController);
    }

    @Override
    public void onFailureResponseHandle(String errorMessage) {
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, errorMessage);
    }

    @Override
    public void onRequestCartDetailSuccess() {
        mActivity.hideProgressDialog();
        if (presenter.getModel().getResponse() != null) {
            // The cart id is saved under the model's name, and only when a response is present.
            PreferenceHelper.saveCartId(mActivity, presenter.getModel().getName(), presenter.getModel().getResponse().getCartId());
        }
        multiLevelHealthServicesAdapter.restorePendingExpansion();
    }
}
