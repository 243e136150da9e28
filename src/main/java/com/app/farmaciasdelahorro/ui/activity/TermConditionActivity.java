package com.app.farmaciasdelahorro.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.WebContentBinding;
import com.pelraro.uiutils.BaseActivity;

import app.storage.Preferences;

import mx.com.fahorro2.R;

/**
 * Shows the terms and conditions ("terminos-y-condiciones/") or the privacy notice
 * ("aviso-de-privacidad/"), as the LINK_TYPE extra asks, in a web view. The addresses are the ones
 * the metadata sync stored (KEY_TERMS_AND_CONDITIONS_URL, KEY_PRIVACY_POLICY_URL); the back
 * arrow closes the screen.
 */
public class TermConditionActivity extends BaseActivity {

    private WebContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_term_condition);
        boolean privacy = "aviso-de-privacidad/".equals(getIntent().getStringExtra("LINK_TYPE"));
        binding.includeToolbar.titleView.setText(getString(privacy ? R.string.notice_of_privacy
                : R.string.terms_conditions_of_purchase));
        binding.includeToolbar.titleView.setVisibility(View.VISIBLE);
        binding.includeToolbar.backButton.setVisibility(View.VISIBLE);
        binding.includeToolbar.backButton.setOnClickListener(view -> finish());
        String url = Preferences.getString(this, privacy ? "KEY_PRIVACY_POLICY_URL" : "KEY_TERMS_AND_CONDITIONS_URL", "");
        binding.webView.setWebViewClient(new WebViewClient());
        if (!url.isEmpty()) {
            binding.webView.loadUrl(url);
        }
    }
}
