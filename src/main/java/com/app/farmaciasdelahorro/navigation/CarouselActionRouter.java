/*
 * Routes taps on banners and carousel items to screens, web views, bottom sheets or listener
 * callbacks. Each public entry point reads its model's type and passes that model in its own slot
 * of dispatchBannerAction, with null in the other model slots. The dispatcher switches on the type
 * and checks the slots in turn. In-app module types go through navigateToScreen, which first lets
 * tryAddToCart request a cart through the ModuleCallback and otherwise opens the module's screen.
 * Category-style clicks end in notifyCategoryClick, which splits a comma-separated id and calls
 * the CarouselClickListener, or the MainView when no listener is given.
 */
package com.app.farmaciasdelahorro.navigation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.bottomsheet.BookAppointmentBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.FillRecipeOptionsBottomSheet;
import com.app.farmaciasdelahorro.model.Banner;
import com.app.farmaciasdelahorro.model.Campaign;
import com.app.farmaciasdelahorro.model.HealthServiceNode;
import com.app.farmaciasdelahorro.model.ServiceItem;
import com.app.farmaciasdelahorro.model.ServiceMenuItem;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.ui.listener.CarouselClickListener;
import com.app.farmaciasdelahorro.ui.listener.MainView;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.fragment.GuestUserErrorFragment;
import com.app.farmaciasdelahorro.ui.fragment.MedicineReminderFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductDetailFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductListFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreFragment;
import com.app.farmaciasdelahorro.ui.fragment.UserNotLoginFragment;
import com.app.farmaciasdelahorro.ui.fragment.labs.MedicalLaboratoriesFragment;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.ActivityFragmentCallbackProvider;

import app.storage.Preferences;
import app.dialog.ToastUtils;

import mx.com.fahorro2.R;

/**
 * Holds no state and every method is static; login state is read from the "ApiSession" preference,
 * and several branches cast the Context to BaseActivity, so callers must pass an activity of that
 * type.
 */
public class CarouselActionRouter {

    // Requests a cart for a logged-in user opening a module that has no cart yet.
    // Returns true if a cart was requested, false if navigation should proceed normally.
    private static boolean tryAddToCart(Context context, String type, ModuleCallback moduleCallback) {
        // Any of these four conditions makes the click navigate instead of requesting a cart.
        // Example: type "REMINDERS", a non-empty session and no stored cart id for "REMINDERS"
        // reach onCreateCartCallback("REMINDERS") and return true.
        if (TextUtils.isEmpty(Preferences.getString(context, "ApiSession", ""))
                || moduleCallback == null
                || TextUtils.isEmpty(type)
                || !TextUtils.isEmpty(PreferenceHelper.getCartId(context, type))) {
            return false;
        }
        // Both laboratory module names share the "LABORATORY_TEST" cart key, so "LABORATORIES"
        // with no cart of its own but an existing laboratory-test cart returns false and opens the
        // laboratories screen.
        if (type.equals("LABORATORIES") || type.equals("LABORATORY_TEST")) {
            if (!TextUtils.isEmpty(PreferenceHelper.getCartId(context, "LABORATORY_TEST"))) {
                return false;
            }
            moduleCallback.onCreateCartCallback("LABORATORY_TEST");
            return true;
        }
        moduleCallback.onCreateCartCallback(type);
        return true;
    }

    /**
     * The promotion's type reference is used as the id string, and MainView is null here, so only
     * the listener can receive this notification.
     */
    private static void notifyPromotionClick(ServiceMenuItem promotion, CarouselClickListener carouselClickListener) {
        if (promotion != null) {
            CarouselActionRouter.notifyCategoryClick(carouselClickListener, null, false,
                    promotion.getTypeReference(),
                    promotion.getSubcategoryName(),
                    promotion.getType());
        }
    }

    // Navigates to the appropriate screen for the given module type.
    private static void navigateToScreen(Context context,
                                         String type,
                                         String urlTitle,
                                         CarouselClickListener carouselClickListener,
                                         ModuleCallback moduleCallback) {
        // A cart request takes precedence; when one is sent, this click opens no screen.
        if (tryAddToCart(context, type, moduleCallback)) {
            return;
        }
        // Guards the switch, since switching on a null String throws NullPointerException; a null
        // type already made tryAddToCart return false.
        if (type == null) {
            return;
        }
        // Module names that match no case do nothing.
        switch (type) {
            case "DERMASCAN":
                ((BaseActivity) context).getAnalytics().logSimpleEvent("view_derma_scan");
                // The module key "REVIEVE" is passed as it stands, with the derma scan string as
                // the title.
                ActivityFragmentCallbackProvider.getActivityFragmentCallback().openModule("REVIEVE",
                        context.getString(R.string.farmacias_derma_scan));
                break;
            case "LABORATORIES":
            case "LABORATORY_TEST":
                // Both laboratory names open the same fragment, and MODULE_TYPE is always
                // "LABORATORY_TEST". The title comes from the LABORATORY_SCREEN_TITLE_KEY
                // preference, falling back to the laboratories string resource.
                MedicalLaboratoriesFragment laboratoryFragment = new MedicalLaboratoriesFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MODULE_TYPE", "LABORATORY_TEST");
                laboratoryFragment.setArguments(bundle);
                ((BaseActivity) context).addFragment(laboratoryFragment,
                        Preferences.getString(ApplicationController.getAppContext(),
                                "LABORATORY_SCREEN_TITLE_KEY",
                                ApplicationController.getAppContext().getString(R.string.medical_laboratories)), true);
                break;
            case "PRESCRIPTION":
                // Logged-in users get the prescription options sheet; guests get the not-logged-in
                // screen under the scan-prescription title.
                if (!Preferences.getString(context, "ApiSession", "").equals("")) {
                    FillRecipeOptionsBottomSheet fillRecipeOptionsBottomSheet = new FillRecipeOptionsBottomSheet();
                    ((BaseActivity) context).showBottomSheet(fillRecipeOptionsBottomSheet);
                } else {
                    ((BaseActivity) context).addFragment(new UserNotLoginFragment(), context.getString(R.string.scan_prescription), true);
                }
                break;
            case "REMINDERS":
                // The default here is null rather than empty, but TextUtils.isEmpty treats both
                // alike. Reminder sync is scheduled before the check, so it runs for guests as
                // well.
                String sessionId = Preferences.getString(context, "ApiSession", null);
                SyncScheduler.syncReminders(context);
                if (TextUtils.isEmpty(sessionId)) {
                    GuestUserErrorFragment noReminderYet = new GuestUserErrorFragment();
                    Bundle bundles = new Bundle();
                    // The NO_REMINDER_YET argument tells the guest error screen which message case
                    // applies.
                    bundles.putString("NO_REMINDER_YET", "NO_REMINDER_YET");
                    noReminderYet.setArguments(bundles);
                    ((BaseActivity) context).addFragment(noReminderYet, context.getString(R.string.medicine_reminder), true);
                } else {
                    ((BaseActivity) context).addFragment(new MedicineReminderFragment(), context.getString(R.string.medicine_reminder), true);
                }
                break;
            case "COVIDINFLU":
            case "ANTIGEN":
                if (Preferences.getString(ApplicationController.getAppContext(), "ApiSession", "").isEmpty()) {
                    // The GUEST_CALL_MODIFY_CART flag is stored before the login activity starts,
                    // and the toast then asks the user to log in.
                    Preferences.putBoolean(ApplicationController.getAppContext(), "GUEST_CALL_MODIFY_CART", true);
                    ((BaseActivity) context).goToActivity((BaseActivity) context, LoginActivity.class, null);
                    ToastUtils.showToast(ApplicationController.getAppContext(),
                            context.getResources().getString(R.string.please_login_to_proceed));
                } else {
                    BookAppointmentBottomSheet bookAppointmentBottomSheet = new BookAppointmentBottomSheet();
                    Bundle bundles = new Bundle();
                    // The tapped type is forwarded under BUNDLE_NO_CART_MODULE_TYPE, so one
                    // booking sheet serves both COVIDINFLU and ANTIGEN.
                    bundles.putString("BUNDLE_NO_CART_MODULE_TYPE", type);
                    bookAppointmentBottomSheet.setArguments(bundles);
                    ActivityFragmentCallbackProvider.getActivityFragmentCallback().showBottomSheet(bookAppointmentBottomSheet);
                }
                break;
            case "WELLNESS":
                // Wellness and health services screens are opened by the listener; health services
                // also receives the caller's label as urlTitle.
                carouselClickListener.onCarouselWellnessConsultationClickCallback();
                break;
            case "HEALTH_SERVICES":
                carouselClickListener.onHealthServicesClickCallback(urlTitle);
                break;
            case "BRANCHES": // nearby store fragment
                // Opens the store screen on its BRANCHES tab with the tab bar shown.
                StoreFragment fragment = new StoreFragment();
                Bundle bundles = new Bundle();
                bundles.putBoolean("FROM_NEARBY_STORES", true);
                bundles.putString("STORES_SELECTED_TAB", "BRANCHES");
                bundles.putBoolean("IS_STORES_TABS_VISIBLE", true);
                fragment.setArguments(bundles);
                ((BaseActivity) context).addFragment(fragment, context.getString(R.string.nearby_branch), true);
                break;

        }
    }

    // =========================================================================
    // Public entry points
    // =========================================================================

    public static void onProductBannerClick(Context context,
                                            Campaign product,
                                            CarouselClickListener carouselClickListener,
                                            ModuleCallback moduleCallback,
                                            MainView mMainView) {
        // Campaign banners pass mMainView through so category notifications can reach it when no
        // listener is given.
        CarouselActionRouter.dispatchBannerAction(context, product.getType(), null, null, product, null, null,
                carouselClickListener, moduleCallback, mMainView);
    }

    public static void onCategoryBannerClick(Context context,
                                             Banner category,
                                             CarouselClickListener carouselClickListener,
                                             ModuleCallback moduleCallback,
                                             MainView mMainView) {
        // Banner models reach dispatchBannerAction only in the category slot, which is handled
        // under PROMOTION and PRODUCT.
        CarouselActionRouter.dispatchBannerAction(context, category.getType(), null, null, null, category, null,
                carouselClickListener, moduleCallback, mMainView);
    }

    public static void onPromotionBannerClick(Context context,
                                              ServiceMenuItem promotion,
                                              CarouselClickListener carouselClickListener,
                                              ModuleCallback moduleCallback) {
        // Promotions pass a null MainView, so their category notifications reach only the
        // listener.
        CarouselActionRouter.dispatchBannerAction(context, promotion.getType(), promotion, null, null, null, null,
                carouselClickListener, moduleCallback, null);
    }

    public static void onFlyerBannerClick(Context context,
                                          ServiceItem flyer,
                                          CarouselClickListener carouselClickListener,
                                          ModuleCallback moduleCallback,
                                          MainView mMainView) {
        // Flyers fill the last model slot and keep the MainView for category callbacks.
        CarouselActionRouter.dispatchBannerAction(context, flyer.getType(), null, null, null, null, flyer,
                carouselClickListener, moduleCallback, mMainView);
    }

    /**
     * Handles a click on a carousel banner item (INAPPMODULE, URL, PRODUCT, etc.).
     */
    public static void onCarouselItemClick(Context context,
                                           HealthServiceNode carouselBanner,
                                           CarouselClickListener carouselClickListener,
                                           ModuleCallback moduleCallback) {
        // A carousel node is only read by the URL and INAPPMODULE branches; with any other type
        // this call does nothing.
        CarouselActionRouter.dispatchBannerAction(context, carouselBanner.getType(), null, carouselBanner, null, null, null,
                carouselClickListener, moduleCallback, null);
    }

    /**
     * Takes the model's type plus one filled model slot and picks the action; models that a branch
     * does not check are ignored there.
     */
    private static void dispatchBannerAction(Context context,
                                            String type,
                                            ServiceMenuItem promotion,
                                            HealthServiceNode carouselBanner,
                                            Campaign product,
                                            Banner category,
                                            ServiceItem flyer,
                                            CarouselClickListener carouselClickListener,
                                            ModuleCallback moduleCallback,
                                            MainView mMainView) {
        // A null type would throw here; types with no case do nothing.
        switch (type) {
            case "PROMOTION":
            case "PRODUCT":
                if (promotion != null) {
                    // A promotion of type PROMOTION or PRODUCT always opens products from its SKU
                    // list.
                    CarouselActionRouter.openPromotionProduct(promotion);
                } else if (flyer != null) {
                    // A flyer with a category id whose type is not PRODUCT, in practice PROMOTION,
                    // notifies a category click instead. Example: categoryId "12,5" yields
                    // category "12" and subcategory "5". Otherwise the flyer's SKUs open.
                    if (flyer.getCategoryId() != null && !flyer.getCategoryId().isEmpty()
                            && !flyer.getType().equals("PRODUCT")) {
                        CarouselActionRouter.notifyItemClick(null, flyer, null, mMainView, carouselClickListener);
                    } else {
                        CarouselActionRouter.openFlyerProducts(flyer);
                    }
                } else if (product != null) {
                    // A campaign with a non-zero promotion id notifies a category click; a zero id
                    // opens its SKUs.
                    if (product.getPromotionId() != 0L) {
                        CarouselActionRouter.notifyItemClick(product, null, null, mMainView, carouselClickListener);
                    } else {
                        CarouselActionRouter.openProduct(product);
                    }
                } else if (category != null) {
                    // Banners of these types always notify a category click.
                    CarouselActionRouter.notifyItemClick(null, null, category, mMainView, carouselClickListener);
                }
                break;
            case "URL":
                // The first model slot with a non-empty URL opens a web view tagged
                // CAROUSEL_BANNER, titled with the app name. Only the flyer branch also checks
                // that the activity callback is present.
                if (promotion != null && !TextUtils.isEmpty(promotion.getUrl())) {
                    ActivityFragmentCallbackProvider.getActivityFragmentCallback().openWebView("CAROUSEL_BANNER",
                            context.getString(R.string.app_name), promotion.getUrl());
                } else if (carouselBanner != null && !TextUtils.isEmpty(carouselBanner.getUrl())) {
                    ActivityFragmentCallbackProvider.getActivityFragmentCallback().openWebView("CAROUSEL_BANNER",
                            context.getString(R.string.app_name), carouselBanner.getUrl());
                } else if (product != null && !TextUtils.isEmpty(product.getUrl())) {
                    ActivityFragmentCallbackProvider.getActivityFragmentCallback().openWebView("CAROUSEL_BANNER",
                            context.getString(R.string.app_name), product.getUrl());
                } else if (flyer != null && !TextUtils.isEmpty(flyer.getUrl())
                        && ActivityFragmentCallbackProvider.getActivityFragmentCallback() != null) {
                    ActivityFragmentCallbackProvider.getActivityFragmentCallback().openWebView("CAROUSEL_BANNER",
                            context.getString(R.string.app_name), flyer.getUrl());
                }
                break;
            case "INAPPMODULE":
                if (promotion != null) {
                    // The label passed as urlTitle differs by model; campaigns use their English
                    // first label.
                    CarouselActionRouter.navigateToScreen(context, promotion.getModule(), promotion.getLabel(),
                            carouselClickListener, moduleCallback);
                } else if (carouselBanner != null) {
                    CarouselActionRouter.navigateToScreen(context, carouselBanner.getModule(), carouselBanner.getLabel(),
                            carouselClickListener, moduleCallback);
                } else if (product != null) {
                    CarouselActionRouter.navigateToScreen(context, product.getModule(), product.getLabel1MsgEng(),
                            carouselClickListener, moduleCallback);
                } else if (flyer != null) {
                    CarouselActionRouter.navigateToScreen(context, flyer.getModule(), flyer.getLabel(),
                            carouselClickListener, moduleCallback);
                }
                break;
            // Advertise banners are deliberately given no action.
            case "ADVERTISE":
                break;
            case "CATEGORY":
                // Category clicks from a promotion need no MainView, while campaign and flyer
                // clicks require one. A Banner model with this type matches no slot here and does
                // nothing.
                if (promotion != null) {
                    CarouselActionRouter.notifyPromotionClick(promotion, carouselClickListener);
                } else if (product != null && mMainView != null) {
                    CarouselActionRouter.notifyItemClick(product, null, null, mMainView, carouselClickListener);
                } else if (flyer != null && mMainView != null) {
                    CarouselActionRouter.notifyItemClick(null, flyer, null, mMainView, carouselClickListener);
                }
                break;
        }
    }

    private static void notifyItemClick(Campaign product, ServiceItem flyer, Banner category, MainView mMainView,
                                        CarouselClickListener carouselClickListener) {
        // The checks run in the order flyer, campaign, banner, and the first non-null model wins.
        if (flyer != null) {
            CarouselActionRouter.notifyCategoryClick(carouselClickListener, mMainView, false,
                    flyer.getCategoryId(),
                    flyer.getSubcategoryName(),
                    flyer.getType());
        } else if (product != null) {
            // Promotion campaigns send their numeric promotion id as text. Example: 42 becomes
            // "42" with an empty subcategory. Other campaigns send the id of their nested
            // category.
            if (product.getType().equals("PROMOTION")) {
                CarouselActionRouter.notifyCategoryClick(carouselClickListener, mMainView, false,
                        String.valueOf(product.getPromotionId()),
                        product.getSubcategoryName(),
                        product.getType());
            } else {
                CarouselActionRouter.notifyCategoryClick(carouselClickListener, mMainView, false,
                        product.getCategory().getCategoryId(),
                        product.getSubcategoryName(),
                        product.getType());
            }

        } else if (category != null) {
            CarouselActionRouter.notifyCategoryClick(carouselClickListener, mMainView, false,
                    category.getBannerId(),
                    category.getSubcategoryName(),
                    category.getType());
        }
    }

    private static void openProduct(Campaign product) {
        // The skip flag is whether the model is missing, and the SKU list is the model's
        // comma-separated string.
        CarouselActionRouter.openProductScreen(product == null, product.getSkus());
    }

    private static void openPromotionProduct(ServiceMenuItem promotion) {
        CarouselActionRouter.openProductScreen(promotion == null, promotion.getSkus());
    }

    private static void openFlyerProducts(ServiceItem flyer) {
        CarouselActionRouter.openProductScreen(flyer == null, flyer.getSkus());
    }

    // A single SKU opens the product detail, several open a product list.
    private static void openProductScreen(boolean skip, String skus) {
        if (skip) {
            return;
        }
        // Example: "123" opens the detail screen for SKU 123, while "123,456" opens a list screen.
        // An empty string also splits into one part, so it takes the detail path.
        String[] parts = skus.split(",");
        if (parts.length == 1) {
            ProductDetailFragment fragment = new ProductDetailFragment();
            Bundle bundle = new Bundle();
            // The analytics key is the same for every single-SKU open, whether the source was a
            // flyer, a promotion or a campaign.
            bundle.putString("ANALYTICT_EVENT_KEY", "view_item_from_flyer");
            bundle.putString("PRODUCT_SKU_KEY", parts[0]);
            fragment.setArguments(bundle);
            ActivityFragmentCallbackProvider.getActivityFragmentCallback().addFragment(fragment,
                    ApplicationController.getAppContext().getResources().getString(R.string.product_details_title), true);
        } else {
            ProductListFragment productListFragment = new ProductListFragment();
            Bundle bundles = new Bundle();
            // The whole SKU string, not a category id, is handed to the list screen under
            // CATEGORY_ID, with list view type 2 and the banners title.
            bundles.putString("CATEGORY_ID", skus);
            bundles.putString("CATEGORY_NAME", ApplicationController.getAppContext().getResources().getString(R.string.banners));
            bundles.putInt("DEFAULT_VIEW_TYPE", 2);
            productListFragment.setArguments(bundles);
            ActivityFragmentCallbackProvider.getActivityFragmentCallback().addFragment(productListFragment,
                    ApplicationController.getAppContext().getResources().getString(R.string.items), true);
        }
    }

    /**
     * Every caller in this class passes false for skip.
     */
    private static void notifyCategoryClick(CarouselClickListener carouselClickListener,
                                            MainView mMainView,
                                            boolean skip, String ids,
                                            String subcategoryName,
                                            String type) {
        if (skip) {
            return;
        }
        // The first comma part is the category and the second, if present, is the subcategory; any
        // further parts are dropped. Example: "12" gives category "12" and subcategory "".
        String[] parts = ids.split(",");
        String itemCategory = parts[0];
        String mSubCategoryId;
        if (parts.length > 1) {
            mSubCategoryId = parts[1];
        } else {
            mSubCategoryId = "";
        }
        // A null or empty subcategory name is sent as an empty string.
        String subCategoryName = (subcategoryName == null || subcategoryName.isEmpty()) ? "" : subcategoryName;
        // The listener is preferred, and MainView is used only when no listener was given. The
        // listener gets the type argument only for PROMOTION and PRODUCT.
        if (carouselClickListener != null) {
            if (type.equals("PROMOTION") || type.equals("PRODUCT")) {
                carouselClickListener.onCarouselCategoryClickCallback(itemCategory, mSubCategoryId, subCategoryName, type);
            } else {
                carouselClickListener.onCarouselCategoryClickCallback(itemCategory, mSubCategoryId, subCategoryName);
            }
        } else if (mMainView != null) {
            // MainView gets the shorter call only for CATEGORY, and the type argument for every
            // other type, the reverse of the listener's rule.
            if (type.equals("CATEGORY")) {
                mMainView.onCarouselCategoryClickCallback(itemCategory, mSubCategoryId, subCategoryName);
            } else {
                mMainView.onCarouselCategoryClickCallback(itemCategory, mSubCategoryId, subCategoryName, type);
            }
        }
    }
}
