/*
 * Drives the main activity's shared toolbar: each screen passes a title to setTitle, which hides
 * every toolbar widget and then turns on only the widgets that title calls for. Titles are matched
 * in a long ordered chain, from applyScreenTitle to applyMainScreenState to applyHeaderForTitle,
 * against localized strings and fragment class names, and the first match wins. The same class
 * wires the search field: setupSearchBar installs a text watcher and an IME search handler that
 * feed the activity's search data source. The field's focusable flag acts as a mode switch that
 * the watcher and the click listeners all read. setupSearchBar must be called once before typed
 * text reaches the search source.
 */
package com.app.farmaciasdelahorro.ui.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.farmaciasdelahorro.binding.MainNavBinding;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.EditEmailAndMobileFragment;
import com.app.farmaciasdelahorro.ui.fragment.PickUpStoreMapFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductImageFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductListFragment;
import com.app.farmaciasdelahorro.ui.fragment.SubCategoryFragment;
import com.app.farmaciasdelahorro.ui.fragment.labs.LabProductListFragment;
import com.app.farmaciasdelahorro.listener.search.AddressSelectionListener;

import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.storage.Preferences;

import mx.com.fahorro2.R;

public class ToolbarManager {
    /**
     * View binding for the toolbar layout. Every widget touched here hangs off its cartBadge
     * include, except the badge text read in setTitle.
     */
    private final MainNavBinding binding;
    private final MainActivity activity;
    /**
     * Last title passed to setTitle, kept even when the no-connection title skips the layout work.
     */
    private String title;

    /**
     * Only stores references and touches no views, so no listener exists on the search field until
     * setupSearchBar runs.
     */
    public ToolbarManager(MainActivity activity, MainNavBinding binding) {
        this.activity = activity;
        this.binding = binding;

    }

    /**
     * Values -1 and 1 both give the home title. Any other unlisted value hits the empty default,
     * so setTitle is not called and the toolbar keeps whatever it showed before.
     */
    public void updateTabTitle() {
        // Title for the selected navigation tab
        switch (activity.getNavSelection()) {
            case -1, 1 -> setTitle(activity.getString(R.string.title_home));
            case 2 -> setTitle(activity.getString(R.string.promotion_categories));
            case 3 -> setTitle(activity.getString(R.string.title_subscriptions));
            // The nearby-branch title is caught early in applyScreenTitle, so this tab gets the
            // appointment-style header with a back button, not the minimal header listed later in
            // applyMainScreenState.
            case 4 -> setTitle(activity.getString(R.string.nearby_branch));
            case 5 -> setTitle(activity.getString(R.string.title_account));
            default -> {
            }


        }

    }

    /**
     * Resets the toolbar to blank so each title branch only has to switch on what it needs. It
     * does not touch mapContainer, searchProductView or the badge text, so those keep their
     * previous state unless a branch sets them.
     */
    public void hideAllViews() {
        binding.cartBadge.backButton.setVisibility(View.GONE);
        binding.cartBadge.productDetailsView.setVisibility(View.GONE);
        binding.cartBadge.headerContainer.setVisibility(View.GONE);
        binding.cartBadge.homeView.setVisibility(View.GONE);
        // The loader is switched back on only by showHomeLayout, so on every other screen it stays
        // hidden after this reset.
        activity.setLoaderVisible(false);
        // INVISIBLE rather than GONE keeps the title's space in the layout while it is hidden.
        binding.cartBadge.titleText.setVisibility(View.INVISIBLE);
        binding.cartBadge.appointmentDetails.setVisibility(View.GONE);
        binding.cartBadge.appointmentContainer.setVisibility(View.GONE);
        binding.cartBadge.searchMedicineView.setVisibility(View.GONE);
        binding.cartBadge.footerView.setVisibility(View.GONE);
        binding.cartBadge.noteView.setVisibility(View.GONE);
        binding.cartBadge.menuIcon.setVisibility(View.GONE);
        binding.cartBadge.storeIcon.setVisibility(View.GONE);
        binding.cartBadge.storeInfoView.setVisibility(View.GONE);
        binding.cartBadge.postalView.setVisibility(View.GONE);
        binding.cartBadge.statusView.setVisibility(View.GONE);
        binding.cartBadge.searchHintView.setVisibility(View.GONE);
        binding.cartBadge.searchDivider.setVisibility(View.GONE);
        binding.cartBadge.storeView.setVisibility(View.GONE);
        binding.cartBadge.cartIcon.setVisibility(View.GONE);
        binding.cartBadge.profileIcon.setVisibility(View.GONE);
        binding.cartBadge.searchEditText.setVisibility(View.GONE);
        binding.cartBadge.searchProductButton.setVisibility(View.GONE);
        binding.cartBadge.editProfileView.setVisibility(View.GONE);
        binding.cartBadge.subtitleText.setVisibility(View.GONE);
        binding.cartBadge.searchIcon.setVisibility(View.GONE);
        binding.cartBadge.storeSearchIcon.setVisibility(View.GONE);
        binding.cartBadge.storeSearchView.setVisibility(View.GONE);
        binding.cartBadge.clearSearchButton.setVisibility(View.GONE);
        binding.cartBadge.subscriptionDetails.setVisibility(View.GONE);
        binding.cartBadge.notificationsView.setVisibility(View.GONE);
        binding.cartBadge.orderDetailsView.setVisibility(View.GONE);

    }

    /**
     * A non-null listener turns the search field into a button that opens a separate search
     * screen. Null turns it back into an editable field.
     */
    public void setSearchBarClickListener(AddressSelectionListener onSearchClick) {
        if (onSearchClick != null) {
            // While the field is not focusable, the text watcher in setupSearchBar ignores
            // changes. That is why clearing the text on the next line triggers no search and
            // leaves the hint views as they are.
            binding.cartBadge.searchEditText.setFocusable(false);
            binding.cartBadge.searchEditText.setOnClickListener(v -> onSearchClick.onSearchBarClicked());
            binding.cartBadge.searchEditText.setText("");
        } else {
            // Both flags are restored because setFocusable(false) on an Android view also drops
            // focus in touch mode, and the field needs touch-mode focus to take typing again.
            binding.cartBadge.searchEditText.setFocusable(true);
            binding.cartBadge.searchEditText.setFocusableInTouchMode(true);
            binding.cartBadge.searchEditText.setOnClickListener(null);
        }
    }

    /**
     * Call once per toolbar. addTextChangedListener adds a watcher rather than replacing one, so a
     * second call would send every keystroke to the search source twice.
     */
    public void setupSearchBar() {
        updateSearchHint();
        // Clearing the text fires the watcher with an empty string, which brings back the hint and
        // divider and hides this button, but only while the field is focusable.
        binding.cartBadge.clearSearchButton.setOnClickListener(v -> binding.cartBadge.searchEditText.getText().clear());

        binding.cartBadge.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focusable check lets programmatic text changes made while the field acts as
                // a button pass without searching.
                if (binding.cartBadge.searchEditText.isFocusable()) {
                    // The length check uses the untrimmed text, so input of only spaces still
                    // passes and sends an empty trimmed query. With a null data source, non-empty
                    // text falls to the else branch and the hint shows as if the field were empty.
                    if (s.toString().length() > 0 && activity.getSearchDataSource() != null) {
                        activity.getSearchDataSource().searchData(s.toString().trim());
                        binding.cartBadge.searchHintView.setVisibility(View.GONE);
                        binding.cartBadge.searchDivider.setVisibility(View.GONE);
                        binding.cartBadge.clearSearchButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.cartBadge.searchHintView.setVisibility(View.VISIBLE);
                        binding.cartBadge.searchDivider.setVisibility(View.VISIBLE);
                        binding.cartBadge.clearSearchButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Listens for the keyboard's search key. Other editor actions return false so the default
        // handling runs.
        binding.cartBadge.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // For "  ab " the trimmed length is 2, so the query goes through. Text that is
                // only spaces trims to 0 and shows the toast instead.
                if (binding.cartBadge.searchEditText.getText().toString().trim().length() >= 1) {
                    if (activity.getSearchDataSource() != null) {
                        activity.getSearchDataSource().imeOptionClick(AppUtils.getEditableText(binding.cartBadge.searchEditText.getText()));
                    }
                    // The action is consumed even when no data source is set, so the keyboard's
                    // default search behavior never runs for non-empty text.
                    return true;
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.please_enter_search_data));
                }
            }
            // An empty query falls through to false after the toast, leaving the key press to the
            // default handler.
            return false;
        });
    }

    /**
     * The title must be non-null, since equals is called on it directly. Besides setting the text,
     * the title selects the whole toolbar layout, so screens pass a fixed resource string or a
     * class name, not free text.
     */
    public void setTitle(String title) {
        this.title = title;
        // The no-connection title hides the whole toolbar container and returns without updating
        // the text or the widget layout.
        if (title.equals(activity.getString(R.string.no_internet_connection))) {
            binding.cartBadge.mapContainer.setVisibility(View.GONE);
        } else {
            binding.cartBadge.mapContainer.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            applyScreenTitle(title);
        }
        // The cart count shows with the cart icon that this screen shows or hides.
        activity.setCartBadge(binding.textBadge.getText().toString());
    }

    /** The same as the activity's setToolbarTitle, for screens that hold the toolbar helper. */
    public void setToolbarTitle(String title) {
        activity.setToolbarTitle(title);
    }

    /**
     * The keyboard is hidden first so a field that is about to become GONE does not keep the soft
     * keyboard open on the new screen.
     */
    private void applyScreenTitle(String title) {
        KeyboardUtils.hideKeyboardFromFocus(activity);
        // After the reset, mapContainer is made visible again as the outer container for the
        // widgets each branch enables.
        hideAllViews();
        binding.cartBadge.mapContainer.setVisibility(View.VISIBLE);

        // Handle specific screen titles
        if (title.equals(activity.getString(R.string.categories))) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.select_date_and_time)) || title.equals(activity.getString(R.string.select_pickup_store))) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.wellness_consultation)) || title.equals(activity.getString(R.string.choose_your_lab))) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.appointmentContainer.setVisibility(View.VISIBLE);
            binding.cartBadge.appointmentDetails.setVisibility(View.VISIBLE);
            binding.cartBadge.bookAppointmentText.setText(title);
        } else if (title.equals(activity.getString(R.string.nearby_branch))) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.appointmentContainer.setVisibility(View.VISIBLE);
            binding.cartBadge.appointmentDetails.setVisibility(View.VISIBLE);
            binding.cartBadge.bookAppointmentText.setText(activity.getString(R.string.nearby_branch));
        } else if (title.equals(activity.getString(R.string.title_store_search))) {
            binding.cartBadge.storeIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.searchEditText.setVisibility(View.VISIBLE);
            binding.cartBadge.storeSearchIcon.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.set_delivery_address_by_search))
                || title.equals(activity.getString(R.string.enter_delivery_address))
                || title.equals(activity.getString(R.string.title_search_near_places))) {
            // All three address-search titles get the same hint, so the field reads "enter
            // delivery address" even on the nearby-places screen.
            binding.cartBadge.searchEditText.setVisibility(View.VISIBLE);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.searchIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.searchEditText.setHint(activity.getString(R.string.enter_delivery_address));
        } else if (title.equals(activity.getString(R.string.title_home))) {
            // Home is the only title that shows the home, store and edit-profile views and
            // switches the loader back on.
            showHomeLayout();
        } else if (title.equals(activity.getString(R.string.notifications))) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.notificationsView.setVisibility(View.VISIBLE);
        } else if (isSpecialProductTitle(title)) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.cartIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
        } else {
            // Titles not matched so far pass on to the next, longer chain, so a title placed in an
            // earlier branch is never seen by the later ones.
            applyMainScreenState(title);
        }
    }

    /**
     * Exact matches against seven localized list titles. A title from another language or with
     * extra text does not match.
     */
    private boolean isSpecialProductTitle(String title) {
        return title.equals(activity.getString(R.string.most_sold))
                || title.equals(activity.getString(R.string.last_product_purchased))
                || title.equals(activity.getString(R.string.recently_viewed_label))
                || title.equals(activity.getString(R.string.buy_again))
                || title.equals(activity.getString(R.string.new_releases))
                || title.equals(activity.getString(R.string.saving_pharmacies_express_offer_label))
                || title.equals(activity.getString(R.string.recommendation_of_week));
    }

    /**
     * Second stage of the title chain. Because it runs before applyHeaderForTitle, titles such as
     * support, about, legales and the terms pages get the back button and title from the first
     * branch here, even though they also appear in a later list.
     */
    private void applyMainScreenState(String title) {
        if (title.equals(activity.getString(R.string.app_name))
                || title.equals(activity.getString(R.string.loyalty_card))
                || title.equals(activity.getString(R.string.savings_wallet_details))
                || title.equals(activity.getString(R.string.help))
                || title.equals(activity.getString(R.string.privacy_policy))
                || title.equals(activity.getString(R.string.change_password))
                || title.equals(activity.getString(R.string.legales))
                || title.equals(activity.getString(R.string.teleconsulatation))
                || title.equals(activity.getString(R.string.notice_of_privacy))
                || title.equals(activity.getString(R.string.terms_conditions_of_purchase))
                || title.equals(activity.getString(R.string.terms_conditions_of_savings_wallet))
                || title.equals(activity.getString(R.string.faqs))
                || title.equals(activity.getString(R.string.about))
                || title.equals(activity.getString(R.string.support))
                || title.equals(activity.getString(R.string.setting))
                || title.equals(activity.getString(R.string.edit_reminder))
                || title.equals(activity.getString(R.string.intake_details))
                || title.equals(activity.getString(R.string.add_reminder))
                || title.equals(activity.getString(R.string.scheduled_order))
                || title.equals(activity.getString(R.string.beauty_skin))
                || title.equals(activity.getString(R.string.nutrition))
                || title.equals(activity.getString(R.string.pediatrics))
                || title.equals(activity.getString(R.string.modify_subscription))
                || title.equals(activity.getString(R.string.million_kilos))
                || title.equals(activity.getString(R.string.balance_transfer))
                || title.equals(activity.getString(R.string.farmacias_derma_scan))
                || title.equals(activity.getString(R.string.register_antigen_title))
                || title.equals(activity.getString(R.string.covid_influenza_duo_antigen_test))
                || title.equals(activity.getString(R.string.pay_using_paypal))
                || title.equals(activity.getString(R.string.patient_details_title))
                || title.equals(activity.getString(R.string.select_stay_address))
                || title.equals(activity.getString(R.string.select_home_address))
                || title.equals(activity.getString(R.string.booking_summary_title))
                || title.equals(activity.getString(R.string.medicine_reminder))
                || title.equals(activity.getString(R.string.schedule_appointment))) {

            // The shared header for these static screens is just the back button plus the title.
            showDefaultHeader();
        }
        else if (title.equals(activity.getString(R.string.search_product_title))) {

            // Product search is the only branch that makes the field editable, so the watcher's
            // searches are live only on this screen.
            binding.cartBadge.searchProductButton.setVisibility(View.VISIBLE);
            binding.cartBadge.searchIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.searchEditText.setVisibility(View.VISIBLE);
            // The hint set here is overwritten right away by updateSearchHint whenever its
            // preference or module-type case applies.
            binding.cartBadge.searchEditText.setHint(activity.getString(R.string.search_product_title));
            binding.cartBadge.searchEditText.setFocusable(true);
            binding.cartBadge.searchEditText.setFocusableInTouchMode(true);

            updateSearchHint();

            // searchProductView is not reset by hideAllViews, so once shown here it stays visible
            // until other code hides it.
            binding.cartBadge.searchProductView.setVisibility(View.VISIBLE);
            binding.cartBadge.searchHintView.setVisibility(View.VISIBLE);
            binding.cartBadge.searchDivider.setVisibility(View.VISIBLE);
            // The button beside the field only navigates back. It does not submit the query.
            binding.cartBadge.searchProductButton.setOnClickListener(v->onBackButtonClicked(v));

        }
        else if (title.equals(activity.getString(R.string.profile))) {
            showProfileHeader();
        } else if (title.equals(activity.getString(R.string.edit_profile))) {
            showEditProfileHeader();
        } else if (title.equals(activity.getString(R.string.promotion_categories))
                || title.equals(activity.getString(R.string.title_subscriptions))
                || title.equals(activity.getString(R.string.nearby_branch))
                || title.equals(activity.getString(R.string.title_account))) {
            // Nearby branch is listed here, but it is already caught in applyScreenTitle, so only
            // the other three tab titles reach this minimal header.
            showMinimalHeader();
        } else if (title.equals(activity.getString(R.string.promotions))
                || title.equals(activity.getString(R.string.items))
                || title.equals(activity.getString(R.string.medical_laboratories))
                || title.contains(LabProductListFragment.class.getName())
        ) {
            // Lab product lists are matched with contains on the fragment's full class name, so
            // any title that embeds that name lands here instead of reaching the search-style
            // branch in applyHeaderForTitle.
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.book_appointment))) {
            // The booking header shows its own appointment text and has no back button.
            binding.cartBadge.appointmentContainer.setVisibility(View.VISIBLE);
            binding.cartBadge.appointmentDetails.setVisibility(View.VISIBLE);
            binding.cartBadge.bookAppointmentText.setText(activity.getResources().getString(R.string.book_appointment));
        }
        else {
            // Whatever is still unmatched goes to the final stage, whose last branch falls back to
            // the default header.
            applyHeaderForTitle(title);
        }
    }
    /**
     * Method-reference form of the back action, used by the product-search button.
     */
    private void onBackButtonClicked(View view) {
        activity.onBackPressed();
    }

    /**
     * Last stage of the chain, mixing localized titles with fragment class names. A name passed
     * through getSimpleName, getName or the literal string must match exactly, except where
     * contains is used.
     */
    private void applyHeaderForTitle(String title) {
        // Handle specific titles
        if (title.equals(activity.getString(R.string.recent_purchases)) ||
                title.equals(activity.getString(R.string.we_recommend_you))
                || title.equals(activity.getString(R.string.banners)) || title.equals(activity.getString(R.string.similar_product))) {
            // These carousel-style lists show a plain header with the title and no back button.
            binding.cartBadge.headerContainer.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
        } else if (title.equals("SubCategoryProductListFragment")) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.subtitleText.setVisibility(View.VISIBLE);
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.cartIcon.setVisibility(View.VISIBLE);
        } else if (title.equals(PickUpStoreMapFragment.class.getSimpleName())) {
            // The pickup map screen hides the whole toolbar container, just as the no-connection
            // title does.
            binding.cartBadge.mapContainer.setVisibility(View.GONE);

        } else if (title.contains(ProductListFragment.class.getName()) || title.contains(LabProductListFragment.class.getName())) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            // On product lists the search field becomes a tap target that goes back, presumably to
            // the search screen. Because it is not focusable, the watcher ignores its text.
            binding.cartBadge.searchEditText.setFocusable(false);
            binding.cartBadge.searchEditText.setFocusableInTouchMode(false);
            binding.cartBadge.searchEditText.setOnClickListener(this::onSearchBarBackClicked);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.searchEditText.setVisibility(View.VISIBLE);
            binding.cartBadge.searchIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.searchHintView.setVisibility(View.VISIBLE);
            binding.cartBadge.searchDivider.setVisibility(View.VISIBLE);
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.clearSearchButton.setVisibility(View.GONE);
        } else if (title.contains(SubCategoryFragment.class.getName())) {
            // Subcategory screens, matched by the fragment's full class name, hide the toolbar
            // entirely.
            binding.cartBadge.mapContainer.setVisibility(View.GONE);
        } else if (title.equals(activity.getString(R.string.cart))) {
            showCartTitle(title);
        } else if (title.equals(activity.getString(R.string.order_details)) || title.equals(activity.getString(R.string.order))) {
            // Order details is listed again in the address and payment list below, but this
            // earlier branch wins, so that screen shows the subscription and order views with no
            // back button.
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            binding.cartBadge.backButton.setVisibility(View.GONE);
            binding.cartBadge.subscriptionDetails.setVisibility(View.VISIBLE);
            binding.cartBadge.orderDetailsView.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.subscription_details))) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            binding.cartBadge.backButton.setVisibility(View.GONE);
            binding.cartBadge.subscriptionDetails.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.payment_method))) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.subtitleText.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getResources().getString(R.string.select_your_delivery_address)) ||
                title.equals(activity.getResources().getString(R.string.non_mx_user_select_delivery_address)) ||
                title.equals(activity.getResources().getString(R.string.select_billing_address)) ||
                title.equals(activity.getResources().getString(R.string.manage_address)) ||
                title.equals(activity.getResources().getString(R.string.my_delivery_address)) ||
                title.equals(activity.getResources().getString(R.string.non_mx_user_delivery_addresses)) ||
                title.equals(activity.getString(R.string.payment_methods)) ||
                title.equals(activity.getString(R.string.recurring_payment_methods)) ||
                title.equals(activity.getResources().getString(R.string.add_new_card)) ||
                title.equals(activity.getString(R.string.my_orders)) ||
                title.equals(activity.getString(R.string.order_details))) {
            // Address, payment and order-list screens share a title-plus-back header. Only here
            // and in a few other branches is the title text set explicitly; elsewhere it keeps the
            // text setTitle wrote.
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setText(title);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.add_address))) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.details_title)) ||
                title.equals(ProductImageFragment.class.getSimpleName())) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.delivery_address))) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.recipe2))) {
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.product_details_title))) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.cartIcon.setVisibility(View.VISIBLE);
            binding.cartBadge.productDetailsView.setVisibility(View.VISIBLE);
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.faq_s)) || title.equals(activity.getString(R.string.support)) ||
                title.equals(activity.getString(R.string.about)) ||
                title.equals(activity.getString(R.string.legales)) || title.equals(activity.getString(R.string.notice_of_privacy)) ||
                title.equals(activity.getString(R.string.terms_conditions_of_purchase)) || title.equals(activity.getString(R.string.terms_conditions_of_savings_wallet))) {
            // Of this list only faq_s still reaches here, since the others were matched earlier in
            // applyMainScreenState. It shows the title without a back button.
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.search_medicine))) {
            binding.cartBadge.searchMedicineView.setVisibility(View.VISIBLE);
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            // The medicine-search hint is set directly. updateSearchHint is not called, so the
            // preference-driven hint does not replace it.
            binding.cartBadge.searchEditText.setHint(activity.getString(R.string.search_medicine));
            binding.cartBadge.searchEditText.setVisibility(View.VISIBLE);
            binding.cartBadge.searchIcon.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.my_prescription)) ||
                title.equals(activity.getString(R.string.favourites))) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
        } else if (title.equals(activity.getString(R.string.scan_prescription)) ||
                title.equals(EditEmailAndMobileFragment.class.getName()) || title.equals(activity.getString(R.string.days)) ||
                title.equals(activity.getString(R.string.update_email)) || title.equals(activity.getString(R.string.update_mobile_number))) {
            binding.cartBadge.backButton.setVisibility(View.VISIBLE);
            binding.cartBadge.titleText.setVisibility(View.VISIBLE);
        } else {
            // Any title not listed anywhere ends here and gets the back button and title.
            showDefaultHeader();
        }
    }

    private void showProfileHeader() {
        // The profile icon appears only when the ApiSession preference holds a non-empty string,
        // while the title is shown in either case.
        if (!Preferences.getString(activity, "ApiSession", "").isEmpty()) {
            binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
        }
        binding.cartBadge.titleText.setVisibility(View.VISIBLE);
    }

    private void showEditProfileHeader() {
        binding.cartBadge.titleText.setVisibility(View.VISIBLE);
        binding.cartBadge.backButton.setVisibility(View.VISIBLE);
    }

    private void showMinimalHeader() {
        binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
        binding.cartBadge.titleText.setVisibility(View.VISIBLE);
    }

    /**
     * Fallback header used both for the static-page list and for unknown titles.
     */
    private void showDefaultHeader() {
        binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        binding.cartBadge.titleText.setVisibility(View.VISIBLE);
    }

    private void showCartTitle(String title) {
        binding.cartBadge.backButton.setVisibility(View.VISIBLE);
        binding.cartBadge.titleText.setText(title);
        binding.cartBadge.titleText.setVisibility(View.VISIBLE);
    }

    /**
     * Loader visibility is owned by this layout: it turns it on, and hideAllViews turns it off for
     * every other screen.
     */
    private void showHomeLayout() {
        binding.cartBadge.homeView.setVisibility(View.VISIBLE);
        binding.cartBadge.editProfileView.setVisibility(View.VISIBLE);
        activity.setLoaderVisible(true);
        binding.cartBadge.storeView.setVisibility(View.VISIBLE);
        binding.cartBadge.profileIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters here. Focusability is restored before going back, so the field is editable
     * for whichever screen comes next, and the click listener is removed afterward so a later tap
     * does not navigate back again.
     */
    private void onSearchBarBackClicked(View view) {
        binding.cartBadge.searchEditText.setFocusable(true);
        binding.cartBadge.searchEditText.setFocusableInTouchMode(true);
        activity.onBackPressed();
        binding.cartBadge.searchEditText.setOnClickListener(null);
    }

    /**
     * Picks the search hint. A downloaded label is used only when the English label exists and no
     * module type is selected. A selected module type switches to the packages-and-studies hint.
     * Otherwise the product-search string is used.
     */
    private void updateSearchHint() {
        if (!TextUtils.isEmpty(Preferences.getString(activity, "KEY_LABEL_SEARCH_TEXT_ENGLISH", ""))
                && TextUtils.isEmpty(PreferenceHelper.getSelectedModuleType(activity))) {
            // The English label is used only for locale code "en-US", compared ignoring case. For
            // "es-MX" the Spanish label is used, and it is not checked for emptiness the way the
            // English one is.
            binding.cartBadge.searchEditText.setHint(DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")
                    ? Preferences.getString(activity, "KEY_LABEL_SEARCH_TEXT_ENGLISH", "")
                    : Preferences.getString(activity, "KEY_LABEL_SEARCH_TEXT_SPANISH", ""));
        } else if (!TextUtils.isEmpty(PreferenceHelper.getSelectedModuleType(activity))) {
            // This branch runs whenever a module type is selected, so the downloaded labels are
            // ignored in that mode.
            binding.cartBadge.searchEditText.setHint(activity.getString(R.string.search_packages_studies_title));
        } else {
            binding.cartBadge.searchEditText.setHint(activity.getString(R.string.search_product_title));
        }
    }
}
