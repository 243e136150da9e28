/*
 * Lists loyalty records passed in the intent under MDA_VALIDATION_LIST and returns the one
 * selected in the adapter. Tapping the title text puts that record under MDA_MODEL, sets result
 * code 5462 and closes. The back button closes without setting a result.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.MdaValidationAdapter;
import com.app.farmaciasdelahorro.binding.ToolbarListBinding;
import com.pelraro.uiutils.BaseActivity;

import app.loyalty.model.LoyaltyRecord;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class MdaValidationActivity extends BaseActivity {
    private MdaValidationAdapter adapter;
    private ToolbarListBinding binding;
    private List<LoyaltyRecord> validations = new ArrayList<>();

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Needs an adapter and a selected position that is a valid index into validations; no adapter
     * is built when the list is missing or empty.
     */
    private void onConfirmClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("MDA_MODEL", validations.get(adapter.getSelectedPosition()));
        setResult(5462, intent);
        finish();
    }

    private void loadValidations() {
        if (getIntent() != null) {
            // The extra is cast to a list without a type check. A missing entry leaves validations
            // null, replacing the empty initial list.
            validations = (List<LoyaltyRecord>) getIntent().getExtras().getSerializable(("MDA_VALIDATION_LIST"));
            if (validations != null && !validations.isEmpty()) {
                binding.itemsList.setLayoutManager(new LinearLayoutManager(this));
                adapter = new MdaValidationAdapter(this, validations);
                binding.itemsList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setupContent() {
        super.setupContent();
        loadValidations();
        binding.toolbarInclude.toolbarTitle.setText(getString(R.string.loyalty_card));
        binding.toolbarInclude.backButton.setOnClickListener(this::onBackClicked);
        binding.titleText.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ToolbarListBinding) DataBindingUtil.setContentView(this, R.layout.activity_mda_validation);
        setupContent();
    }
}
