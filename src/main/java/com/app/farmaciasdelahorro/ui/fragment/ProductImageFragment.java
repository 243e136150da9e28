/*
 * Shows a product's images full screen in a ViewPager, with a tab indicator, starting at the image
 * position passed in the arguments. It also logs a screen view named after the product SKU. When
 * the screen resumes, it sets the toolbar title from the arguments and hides the bottom
 * navigation.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.adapter.product.FullscreenImageAdapter;
import com.app.farmaciasdelahorro.binding.TabPagerBinding;
import com.app.farmaciasdelahorro.model.ProductImage;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.text.StringUtils;

import java.util.ArrayList;

import mx.com.fahorro2.R;

public class ProductImageFragment extends BaseFragment {

    private TabPagerBinding binding;
    private MainActivity mActivity;

    ArrayList<ProductImage> productFiles;
    private int imagePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_images, container,
                false);
        mActivity = (MainActivity) getActivity();

        if (getArguments() != null) {
            // The image list, the start position and the optional SKU and title all come from the
            // arguments; with no arguments the pager gets no adapter and nothing is logged.
            productFiles = getArguments().getParcelableArrayList("PRODUCT_IMAGES");
            // getInt returns 0 when the key is missing, so the pager then starts at the first
            // image.
            imagePosition = getArguments().getInt("SELECTED_CARD_POSITION_KEY");
            getProductImages();
            // Report which product's image screen is shown
            String productSKU = productFiles.get(0).getProductId();
            // The first image's product id is the default, and PRODUCT_SKU_KEY replaces it when
            // present.
            if (getArguments().getString("PRODUCT_SKU_KEY") != null) {
                productSKU = getArguments().getString("PRODUCT_SKU_KEY");
            }
            // The SKU goes through StringUtils.truncateAsSlug with 27, and the result is logged
            // with the prefix "img_".
            productSKU = StringUtils.truncateAsSlug(productSKU, 27);
            ((BaseActivity) requireActivity()).getAnalyticsTracker().logScreenView("img_" + productSKU
                    , ProductImageFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        }
        return binding.getRoot();
    }

    private void getProductImages() {
        FullscreenImageAdapter adapter = new FullscreenImageAdapter(mActivity, productFiles);
        binding.viewPagerImages.setAdapter(adapter);
        // The start item is set before the indicator is attached, so the indicator opens on the
        // same page.
        binding.viewPagerImages.setCurrentItem(imagePosition);
        binding.tabLayoutIndicator.setupWithViewPager(binding.viewPagerImages, true);
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        if (getArguments() != null) {
            // The title and the hidden bottom navigation are applied on each resume, and only when
            // arguments exist.
            mActivity.setToolbarTitle(getArguments().getString("TITLE_KEY"));
            mActivity.setBottomNavVisibility(View.GONE);
        }
    }
}
