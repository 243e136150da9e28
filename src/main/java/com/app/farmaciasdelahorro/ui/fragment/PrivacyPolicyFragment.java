/*
 * Shows a menu of four legal documents, and each row click opens the matching document in a web
 * view through activityFragmentCallback, passing a screen key and a translated title. The
 * toolbar's settings icon opens the settings bottom sheet.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.OrderStatusBinding;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.pelraro.uiutils.BaseFragment;

import mx.com.fahorro2.R;

public class PrivacyPolicyFragment extends BaseFragment implements View.OnClickListener {

    private OrderStatusBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // The base setup runs first; then each of the four rows gets this fragment as its click
        // listener.
        super.initUI();
        binding.clLegal.setOnClickListener(this);
        binding.clNoticeOfPrivacy.setOnClickListener(this);
        binding.clTermsConditionsOfPurchase.setOnClickListener(this);
        binding.clTermsConditionsOfSavingsWallet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps each row id to a document key and a title; clicks on any other view do nothing.
        int viewId = v.getId();
        if (viewId == R.id.cl_legal) {
            loadWebViewFromLink("LEGAL", getString(R.string.legales));
        } else if (viewId == R.id.cl_notice_of_privacy) {
            loadWebViewFromLink("NOTICE_OF_PRIVACY", getString(R.string.notice_of_privacy));
        } else if (viewId == R.id.cl_terms_conditions_of_purchase) {
            loadWebViewFromLink("TERM_AND_CONDITION_OF_PURCHASE", getString(R.string.terms_conditions_of_purchase));
        } else if (viewId == R.id.cl_terms_conditions_of_savings_wallet) {
            loadWebViewFromLink("TERM_AND_CONDITION_OF_SAVING_WALLETS", getString(R.string.terms_conditions_of_savings_wallet));
        }
    }

    /**
     * The key chooses the document that the activity opens, and the title is shown for that
     * screen.
     */
    private void loadWebViewFromLink(String screenName, String screenTitle) {
        activityFragmentCallback.openWebView(screenName, screenTitle);
    }

    @Override
    public void onToolbarClick(int itemId, View view) {
        // Other toolbar items are ignored here.
        if (itemId == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(settingsBottomSheet);
        }
    }
}
