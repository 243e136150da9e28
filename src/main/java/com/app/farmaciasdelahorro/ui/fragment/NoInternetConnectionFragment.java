/*
 * Shows a no-internet screen by filling the title, subtitle, icon and button of a shared error
 * layout with no-internet resources. Tapping the try-again text reloads the current screen through
 * MainActivity, but only when NetworkMonitor reports a connection; otherwise the tap does nothing.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CouponBinding;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseFragment;

import app.network.NetworkMonitor;

import mx.com.fahorro2.R;

public class NoInternetConnectionFragment extends BaseFragment {

    private CouponBinding binding;
    private MainActivity mActivity;

    public NoInternetConnectionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_guest_user_error layout; initView replaces all of its texts and its
        // image.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_user_error, container, false);
        mActivity = (MainActivity) getActivity();
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.iconView.setImageDrawable(mActivity.getDrawable(R.drawable.no_internet_placeholder));
        binding.titleText.setText(mActivity.getString(R.string.no_internet_lable));
        binding.subtitleText.setText(mActivity.getString(R.string.no_internet_description));
        binding.valueText.setText(mActivity.getString(R.string.try_again));

        binding.valueText.setOnClickListener(view -> {
            // Passes true to reloadCurrentScreen only after the connectivity check succeeds.
            if (NetworkMonitor.isConnected(mActivity)) mActivity.reloadCurrentScreen(true);
        });
    }

}
