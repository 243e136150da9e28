package com.app.farmaciasdelahorro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.address.adapter.CountryCodeAdapter;
import com.app.farmaciasdelahorro.binding.SearchListBinding;
import com.app.farmaciasdelahorro.model.CountryInfo;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.CountryCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * The dialling-code picker: lists CountryCodes, narrowed to the entries whose name or code holds
 * what is typed in the search field. A tap returns the code (SELECT_COUNTRY_CODE_KEY) and the
 * country name (SELECT_COUNTRY_CODE_NAME) with RESULT_FIRST_USER, the result the callers accept.
 * The back arrow leaves without a result. An optional SELECT_COUNTRY_CODE_KEY extra highlights the
 * current code.
 */
public class SelectCountryActivity extends BaseActivity implements CountryCodeAdapter.OnPositionSelectedListener {

    private SearchListBinding binding;
    private final List<CountryInfo> shown = new ArrayList<>();
    private String selectedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_country);
        selectedCode = getIntent().getStringExtra("SELECT_COUNTRY_CODE_KEY");
        binding.searchIcon.setOnClickListener(view -> finish());
        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatching(s.toString());
            }
        });
        showMatching("");
    }

    /** Shows the countries whose name (any case) or code contains the query; all when it is blank. */
    private void showMatching(String query) {
        String wanted = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (CountryInfo country : CountryCodes.getCountryCodes()) {
            if (wanted.isEmpty() || country.getName().toLowerCase(Locale.ROOT).contains(wanted)
                    || country.getCountryCode().contains(wanted)) {
                shown.add(country);
            }
        }
        binding.resultsList.setAdapter(new CountryCodeAdapter(shown, this, this, selectedCode));
    }

    @Override
    public void position(int position) {
        CountryInfo country = shown.get(position);
        Intent data = new Intent();
        data.putExtra("SELECT_COUNTRY_CODE_KEY", country.getCountryCode());
        data.putExtra("SELECT_COUNTRY_CODE_NAME", country.getName());
        setResult(RESULT_FIRST_USER, data);
        finish();
    }
}
