/*
 * Presents one promotional flyer, handed in through setFlyer before the view is created. It loads
 * the flyer image, logs views of promotion flyers, and offers add-to-cart, share, details and
 * close actions whose visibility depends on the flyer's SKU list and type. Add-to-cart either goes
 * straight to the cart manager or, for flyers marked as custom donations, first asks for an amount
 * in a bottom sheet. The dialog passes itself to the cart manager as its callback, and onPerform
 * closes it when that callback fires. Share and details close the dialog after handing off to the
 * main activity.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.AnimatedCardBinding;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.model.Flyer;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProductDetailFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductListFragment;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackG;
import com.pelraro.uiutils.FragmentCallbackProvider;
import com.pelraro.uiutils.SafeDialogFragment;

import app.dialog.ToastUtils;
import app.device.DeviceUtil;
import app.image.ImageLoader;

import java.util.Objects;

import mx.com.fahorro2.R;

public class FlyerDialog extends SafeDialogFragment  implements VoidCallbackG {
    /**
     * Set in initUI from the host activity; the cast fails unless the host is a MainActivity, and
     * every action goes through this reference.
     */
    private MainActivity mainActivity;
    private AnimatedCardBinding binding;
    /**
     * Null until setFlyer is called. initUI and every click handler check it before use, and the
     * text binders run only from inside initUI's null check.
     */
    private Flyer flyer;

    /**
     * Called by the donation bottom sheet with the amount the user chose, and adds one unit of the
     * flyer's SKUs with that amount; the plain path passes an empty amount instead.
     */
    private void addFlyerToCart(String amount) {
        mainActivity.showLoading(mainActivity.getResources().getString(R.string.loading));
        mainActivity.getCartManager().addToCart(
                flyer.getSkus(),
                1,
                this,
                amount
        );
    }

    private void onAddToCartClick(View view) {
        Flyer flyer = this.flyer;
        // A missing flyer or an empty SKU string shows a generic error toast, and nothing is
        // logged or added.
        if (flyer == null || TextUtils.isEmpty(flyer.getSkus())) {
            ToastUtils.showToast(getContext(), mainActivity.getString(R.string.something_went_wrong));
            return;
        }
        mainActivity.getAnalytics().logProductEvent(
                flyer.getSkus(),
                1L,
                flyer.getType(),
                "Flyer",
                "add_to_cart_from_flyer"
        );

        // The donation path needs the extra attribute to equal exactly the string "TRUE"; any
        // other value, including "true", takes the plain add-to-cart path below.
        if (flyer.getExtraAttributes() != null && flyer.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                && flyer.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null
                && Objects.equals(flyer.getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
            DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
            String minimumPrice = (String) flyer.getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String maximumPrice = (String) flyer.getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
            if (minimumPrice != null && maximumPrice != null
                    && TextUtils.isDigitsOnly(minimumPrice) && TextUtils.isDigitsOnly(maximumPrice)) {
                // Both bounds must be integer strings, so "50" and "500" give the range 50..500.
                // If either bound is missing or not a whole number, no sheet is shown.
                donationBottomSheet.setAmountRange(Integer.parseInt(minimumPrice), Integer.parseInt(maximumPrice));
                donationBottomSheet.setListener(this::addFlyerToCart);
                FragmentCallbackProvider.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
            }
        } else {
            mainActivity.showLoading(mainActivity.getResources().getString(R.string.loading));
            mainActivity.getCartManager().addToCart(
                    flyer.getSkus(),
                    1,
                    this,
                    ""
            );
        }
    }




    private void onShareClick(View v) {
        if (flyer != null && !TextUtils.isEmpty(flyer.getUrl())) {
            mainActivity.shareContent("FLYER", mainActivity.getString(R.string.app_name), flyer.getUrl());
            dismissSafely();
        }
    }

    private void onDetailsClick(View v) {
        Flyer flyer = this.flyer;
        if (flyer != null) {
            // SKUs are comma-separated. "A1" opens the product detail for A1, while "A1,B2" opens
            // a product list whose category id is the whole "A1,B2" string.
            String[] skus = flyer.getSkus().split(",");
            if (skus.length == 1) {
                ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ANALYTICT_EVENT_KEY", "view_item_from_flyer");
                bundle.putString("PRODUCT_SKU_KEY", skus[0]);
                productDetailFragment.setArguments(bundle);
                mainActivity.showFragment(productDetailFragment, mainActivity.getString(R.string.product_details_title), false);
            } else {
                ProductListFragment productListFragment = new ProductListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("CATEGORY_ID", flyer.getSkus());
                bundle.putString("CATEGORY_NAME", mainActivity.getString(R.string.banners));
                bundle.putInt("DEFAULT_VIEW_TYPE", 2);
                productListFragment.setFromScreen(true);
                productListFragment.setArguments(bundle);
                mainActivity.showFragment(productListFragment, mainActivity.getString(R.string.items), true);
            }
            // On both branches the dialog closes after the new screen is requested.
            dismissSafely();
        }
    }

    private void bindAddToCartListener() {
        binding.titleText.setOnClickListener(this::onAddToCartClick);

    }

    private void bindShareListener() {
        binding.priceText.setOnClickListener(this::onShareClick);

    }

    private void bindDetailsListener() {
        binding.detailText.setOnClickListener(this::onDetailsClick);
    }

    private void initUI() {
        mainActivity = (MainActivity) getActivity();
        if (flyer != null) {
            if (flyer.getFileUrl() != null && !flyer.getFileUrl().isEmpty()) {
                Context context = getContext();
                ImageLoader.loadWithLoader(context, flyer.getFileUrl(), binding.badgeImage, R.drawable.place_holder_product_details, binding.animationView);
            }
            // The type match ignores case, so "promotion" also logs a promotion view with the
            // flyer's SKUs and id.
            if (flyer.getType().equalsIgnoreCase("PROMOTION")) {
                mainActivity.getAnalytics().logFlyerPromotionView(
                        flyer.getSkus(),
                        flyer.getFlyerId());
            }
            // An empty SKU string hides the whole content area. With two or more SKUs only
            // titleText, the add-to-cart control, is hidden, so adding to cart is offered only for
            // a single-SKU flyer, while details opens a list.
            if (TextUtils.isEmpty(flyer.getSkus())) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                if (flyer.getSkus().split(",").length > 1) {
                    binding.titleText.setVisibility(View.GONE);
                } else {
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            }
            // Runs after the SKU-based visibility, so for URL flyers it overrides that visibility
            // and hides the content area in every case.
            bindUrlContent();
        }
        // Listeners are bound even when no flyer was set; the handlers then do nothing, or show
        // the error toast for add-to-cart.
        binding.iconImage.setOnClickListener(v -> dismissSafely());
        bindDetailsListener();
        bindAddToCartListener();
        bindShareListener();
        binding.subtitleText.setOnClickListener(v -> dismissSafely());
    }

    private void bindUrlContent() {
        // URL flyers show two text labels and the footer instead of the close icon and the content
        // area. The labels come from the Spanish fields for "es-US" and from the English fields
        // otherwise, with blank text when a field is empty.
        if (flyer.getType().equalsIgnoreCase("URL")) {
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                bindSpanishTexts();
            } else {
                bindDefaultTexts();
            }
            binding.actionText.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.iconImage.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    private void bindDefaultTexts() {
        binding.actionText.setText(!TextUtils.isEmpty(flyer.getLabel1MsgEng()) ? flyer.getLabel1MsgEng() : "");
        binding.statusText.setText(!TextUtils.isEmpty(flyer.getLabel2MsgEng()) ? flyer.getLabel2MsgEng() : "");
    }

    private void bindSpanishTexts() {
        binding.actionText.setText(!TextUtils.isEmpty(flyer.getLabel1MsgSpn()) ? flyer.getLabel1MsgSpn() : "");
        binding.statusText.setText(!TextUtils.isEmpty(flyer.getLabel2MsgSpn()) ? flyer.getLabel2MsgSpn() : "");
    }

    /**
     * Must be called before the dialog view is created, since initUI reads the flyer only once,
     * during onCreateView.
     */
    public void setFlyer(Flyer flyer) {
        this.flyer = flyer;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_flyer_fragment, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialogSafely().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialogSafely().getWindow().setAttributes(params);
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the auto-closing dialogs, this one can be closed by an outside touch or by back.
        getDialogSafely().setCanceledOnTouchOutside(true);
        getDialogSafely().setCancelable(true);
    }

    @Override
    public void onPerform() {
        dismissSafely();
    }
}
