/*
 * Shows a prompt screen for signed-out users inside MainActivity. onCreateView inflates the
 * layout, keeps the host activity and wires the action text; tapping it hides the keyboard and
 * opens LoginActivity. Each resume asks the host to show the fill_recip message.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.IconTextBinding2;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.keyboard.KeyboardUtils;

import mx.com.fahorro2.R;

public class UserNotLoginFragment extends BaseFragment {
    private MainActivity mActivity;
    private IconTextBinding2 binding;

    private void initView() {

        // Hides the keyboard first so it does not stay open over the login screen.
        binding.actionText.setOnClickListener(view1 -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            ((BaseActivity) getActivity()).navigateToActivity(getActivity(), LoginActivity.class, null);
        });


    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_not_login, container, false);
        mActivity = (MainActivity) getActivity();

        initView();
        return binding.getRoot();
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // mActivity is set in onCreateView, so this relies on the view having been created before
        // the resume callback.
        mActivity.showMessage(getString(R.string.fill_recip));
    }
}
