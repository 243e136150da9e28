/*
 * Shows a sign-in prompt to a guest user. The icon, title and subtitle are chosen by which
 * argument key is present, and a button opens the login screen and closes MainActivity.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CouponBinding;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.LogoutHelper;

import app.keyboard.KeyboardUtils;

import mx.com.fahorro2.R;

public class GuestUserErrorFragment extends BaseFragment {
    private CouponBinding binding;
    private MainActivity mActivity;

    private void initView() {
        // Keys are checked in a fixed order and only their presence matters. If several are set,
        // the first match wins: loyalty card, then profile, then reminder. With no arguments, or
        // none of these keys, the layout's own texts stay.
        if(getArguments() != null) {
            if(getArguments().getString("NO_LOYALTY_CARD") != null) {
                binding.iconView.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.loyalty_guest_placeholder));
                binding.titleText.setText(mActivity.getString(R.string.no_loyalty_card));
                binding.subtitleText.setText(mActivity.getString(R.string.loyalty_guest_message));
            } else if(getArguments().getString("NO_PROFILE_YET") != null) {
                binding.iconView.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.profile_not_yet_placeholder));
                binding.titleText.setText(mActivity.getString(R.string.no_profile_yet));
                binding.subtitleText.setText(mActivity.getString(R.string.profile_guest_message));
            } else if(getArguments().getString("NO_REMINDER_YET") != null) {
                binding.iconView.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.no_reminder));
                binding.titleText.setText(mActivity.getString(R.string.no_reminder_yet));
                binding.subtitleText.setText(mActivity.getString(R.string.please_sign_in_to_set_reminder));
            }
        }
        // The keyboard is hidden before leaving. The activity is finished after login starts, so
        // back does not return to this guest screen.
        binding.valueText.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            LogoutHelper.openLoginActivity(mActivity);
            mActivity.finish();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guest_user_error, container, false);
        // mActivity is set before initView because the drawables, strings and click handler all
        // use it.
        mActivity = (MainActivity) getActivity();
        initView();
        return binding.getRoot();
    }

}
