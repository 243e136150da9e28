package com.app.farmaciasdelahorro.home;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.ui.listener.CarouselClickListener;
import com.app.farmaciasdelahorro.model.Banner;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProductDetailFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductListFragment;
import com.app.farmaciasdelahorro.bottomsheet.BookAppointmentBottomSheet;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.FragmentNavigator;

import app.storage.Preferences;
import app.dialog.ToastUtils;
import app.image.ImageLoader;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * PagerAdapter with one page per Banner. Each page object is the inflated item view itself, which
 * is why isViewFromObject compares by identity and destroyItem removes the object directly.
 */
public class BannerCarouselAdapter extends PagerAdapter {
    private final Context context;
    private final List<Banner> banners;
    private final LayoutInflater inflater;
    private final CarouselClickListener callback;
    /**
     * Time of the last accepted click on the elapsedRealtime clock. It is shared by every page, so
     * the 2 s gap applies across all banners, not per banner. Starting at 0 lets the first click
     * through once the device has been up for more than 2 s.
     */
    private long lastClickTime = 0;

    /**
     * Creates a new instance of BannerCarouselAdapter.
     *
     * @param context The context in which the adapter operates.
     * @param banners The list of banners to display in the carousel.
     * @param callback A callback interface for handling click events on carousel items
     */
    public BannerCarouselAdapter(Context context, List<Banner> banners, CarouselClickListener callback) {
        // context must be a BaseActivity. The guest login redirect and the DERMASCAN event cast
        // it, and any other Context throws ClassCastException on those clicks.
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.banners = banners;
        this.callback = callback;
    }

    /**
     * Opens the book appointment bottom sheet, or sends a guest user to the login screen.
     *
     * <p>If the stored API session is empty, it sets the GUEST_CALL_MODIFY_CART flag, navigates
     * to the login activity and displays a toast asking the user to log in. Otherwise it opens
     * the {@link BookAppointmentBottomSheet}.</p>
     */
    private void openCartOrLogin() {
        // A missing ApiSession key falls back to "", so a user who never logged in is treated the
        // same as an empty session.
        String apiSession = Preferences.getString(ApplicationController.getAppContext(), "ApiSession", "");
        if (apiSession.isEmpty()) {
            // The flag is written before navigating, so it is already in Preferences when
            // LoginActivity starts.
            Preferences.putBoolean(ApplicationController.getAppContext(), "GUEST_CALL_MODIFY_CART", true);
            ((BaseActivity)context).goToActivity(((BaseActivity)context), LoginActivity.class, null);
            ToastUtils.showToast(ApplicationController.getAppContext(), context.getResources().getString(R.string.please_login_to_proceed));
        } else {
            //opening Book appointment bottom sheet
            BookAppointmentBottomSheet bookAppointmentBottomSheet = new BookAppointmentBottomSheet();
            FragmentNavigator.getActivityFragmentCallback().showBottomSheet(bookAppointmentBottomSheet);
        }
    }

    /**
     * Opens the flyer target of a banner. If the banner only contains one SKU, it opens the
     * detail view of that product. If several SKUs exist, it opens a list of products for the flyer.
     *
     * @param banner The banner holding the comma-separated SKUs and the flyer ID.
     */
    private void openFlyerTarget(Banner banner) {
        // Examples: "123" gives one element and opens the detail of 123. "123,456" opens the flyer
        // list. String.split drops trailing empty parts, so "123," also counts as one SKU.
        String[] skus = banner.getSkus().split(",");
        if (skus.length == 1) {
            ProductDetailFragment productDetailFragment = new ProductDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ANALYTICT_EVENT_KEY", "view_item_from_flyer");
            bundle.putString("PRODUCT_SKU_KEY", skus[0]);
            productDetailFragment.setArguments(bundle);
            FragmentNavigator.getActivityFragmentCallback().openFragment(productDetailFragment, ApplicationController.getAppContext().getResources().getString(R.string.product_details_title), false);
        } else {
            ProductListFragment productList = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FLYER_ID", banner.getBannerId());
            // The list screen gets the whole comma-separated SKU string under CATEGORY_ID, next to
            // the flyer's banner ID.
            bundle.putString("CATEGORY_ID", banner.getSkus());
            bundle.putInt("DEFAULT_VIEW_TYPE", 2);
            bundle.putString("CATEGORY_NAME", ApplicationController.getAppContext().getResources().getString(R.string.banners));
            productList.setArguments(bundle);
            FragmentNavigator.getActivityFragmentCallback().openFragment(productList, ApplicationController.getAppContext().getResources().getString(R.string.items), true);
        }
    }

    /**
     * Handles the action to be taken when a banner is clicked, based on the banner's type.
     *
     * @param banner the banner item that was clicked
     */
    private void handleBannerAction(Banner banner) {
        // Type names are compared case-insensitively. A URL banner with an empty url does nothing
        // on click.
        if (banner.getType().equalsIgnoreCase("URL")) {
            if (!TextUtils.isEmpty(banner.getUrl())) {
                FragmentNavigator.getActivityFragmentCallback().openLink("CAROUSEL_BANNER", context.getString(R.string.app_name), banner.getUrl());
            }
        } else if (banner.getType().equalsIgnoreCase("CATEGORY")) {
            String categoryId = "";
            String subCategoryId = "";
            String subCategoryName = "";
            // Example: "12,34" gives category "12" and subcategory "34". "12" leaves the
            // subcategory as "". Parts after the second are ignored.
            String[] reference = banner.getTypeReference().split(",");
            categoryId = reference[0];
            if (reference.length > 1) {
                subCategoryId = reference[1];
            }
            // A null or empty subcategory name is passed as "", so the callback never receives
            // null for it.
            if (banner.getSubcategoryName() != null && !banner.getSubcategoryName().isEmpty()) {
                subCategoryName = banner.getSubcategoryName();
            }
            callback.onCarouselCategoryClickCallback(categoryId, subCategoryId, subCategoryName);
        } else if (banner.getType().equalsIgnoreCase("INAPPMODULE")) {
            if (banner.getModule() != null) {
                // Unlike the type, the module name is matched case-sensitively. Unknown modules
                // and a null module are ignored.
                if (banner.getModule().equals("ANTIGEN")) {
                    openCartOrLogin();
                } else if (banner.getModule().equals("DERMASCAN")) {
                    ((BaseActivity)context).getAnalytics().logSimpleEvent("view_derma_scan");
                    FragmentNavigator.getActivityFragmentCallback().openScreen("REVIEVE", context.getString(R.string.farmacias_derma_scan));
                }
            }
        }
    }

    /**
     * Handles the click event for a banner.
     * Prevents rapid consecutive clicks and delegates action based on banner type.
     *
     * @param banner    The banner object containing data.
     * @param v         The view that was clicked.
     */
    private void onBannerClicked(Banner banner, View v) {
        // Calculate the time since the last click.
        long elapsedTime = SystemClock.elapsedRealtime() - lastClickTime;

        // If the time since the last click is less than 2000 milliseconds (2 seconds), do nothing.
        if (elapsedTime < 2000) {
            // Throttled clicks are dropped, not queued. lastClickTime is not touched here, so the
            // window always counts from the last accepted click.
            return;
        }

        // Update the last click time.
        lastClickTime = SystemClock.elapsedRealtime();

        // Handle the specific action for different banner types.
        if (banner.getType().equalsIgnoreCase("PRODUCT")) {
            // PRODUCT and PROMOTION banners share the same flyer handling.
            openFlyerTarget(banner);
        } else if (banner.getType().equalsIgnoreCase("PROMOTION")) {
            openFlyerTarget(banner);
        } else if (banner.getType().equalsIgnoreCase("ADVERTISE")) {
            // ADVERTISE banners are display-only. They still restart the 2 s window, because
            // lastClickTime was already updated.
            return;
        } else {
            // Every other type goes here, and handleBannerAction silently ignores types it does
            // not recognize.
            handleBannerAction(banner);
        }
    }

    /**
     * Binds a click listener to a banner view.
     * Attaches an OnClickListener to the provided view to handle interactions with the banner items.
     *
     * @param v       The banner view to which the click listener will be attached.
     * @param banner  The banner object associated with the view.
     */
    private void bindClickListener(View v, Banner banner) {
        v.setOnClickListener(view -> onBannerClicked(banner, view));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches the root of item_carousel_banner, which therefore has to stay a
        // ConstraintLayout.
        container.removeView((ConstraintLayout)object);
    }

    @Override
    public int getCount() {
        return banners != null ? banners.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_carousel_banner, container,
                false);
        Banner bannerItem = banners.get(position);
        // With no file URL nothing is loaded, and the image view shows whatever the layout
        // defines.
        if (bannerItem.getFileUrl() != null && !bannerItem.getFileUrl().isEmpty()) {
            AppCompatImageView imgBanner = itemView.findViewById(R.id.iv_banner);
            LottieAnimationView imgProgressBar = itemView.findViewById(R.id.img_progress_bar);
            ImageLoader.loadRounded(context, bannerItem.getFileUrl(), imgBanner, R.drawable.place_holder_product_details,imgProgressBar, 25);
        }
        bindClickListener(itemView, bannerItem);
        // The page is added to the container before it is returned, as PagerAdapter expects.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
