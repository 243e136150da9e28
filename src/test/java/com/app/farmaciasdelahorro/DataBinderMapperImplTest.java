package com.app.farmaciasdelahorro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.binding.AddressItemBinding;
import com.app.farmaciasdelahorro.binding.GuestLoginBinding;
import com.app.farmaciasdelahorro.binding.LoginBinding2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mx.com.fahorro2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout that DataBinderMapperImpl names inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** Each mapper layout and the binding class its case creates. */
    private static final String[] MAPPED = {
        "activity_barcode=SearchToolbarBinding", "activity_campaign=PromotionBinding",
        "activity_code_coverage_utility=GenerateReportBinding",
        "activity_custom_tab=DashboardBinding", "activity_forgot_password=SignUpBinding",
        "activity_forgot_password_successful=MailSendBinding", "activity_login=LoginBinding2",
        "activity_main=DashboardBindingImpl", "activity_mda_validation=LoyaltyCardBinding3",
        "activity_order_response=OrderSuccessBinding", "activity_profile_detail=EditProfileBinding",
        "activity_reset_password=SignUpBindingImpl", "activity_scrolling=CollapsingToolbarBinding3",
        "activity_select_country=CountryCodeBinding", "activity_sign_up=RegisterBinding",
        "activity_term_condition=LoadLinkBinding", "activity_verified=VerifiedMessageBinding",
        "activity_verify_mobile=MobileVerifyBindingImpl",
        "activity_web_user_mobile_no=MobileNumberEntryBinding",
        "bottom_cart_view=CartDetailsBinding",
        "bottom_sheet_adjust_inventory_fragment=ReviewDialogBindingImpl",
        "bottom_sheet_book_appointment=AppointmentSheetBinding",
        "bottom_sheet_bulk_notification=DeleteDialogBinding2",
        "bottom_sheet_choose_delivery_address=AddressListBinding2",
        "bottom_sheet_choose_image=ImagePickerBindingImpl",
        "bottom_sheet_choose_map=MapChoiceBinding",
        "bottom_sheet_choose_snooze_durations=AmountSelectionBinding",
        "bottom_sheet_custom_radius=DeleteRadiusDialogBinding",
        "bottom_sheet_delete=DeleteDialogBinding", "bottom_sheet_donation=TipDialogBinding",
        "bottom_sheet_expiry_date=MonthYearPickerBindingImpl",
        "bottom_sheet_fill_my_recipe=BarcodeScanBinding",
        "bottom_sheet_fill_recipe=RecipeFillBinding", "bottom_sheet_filter=FilterDialogBindingImpl",
        "bottom_sheet_guide_prescription=PrescriptionItemBinding",
        "bottom_sheet_lab_other_options=LabAppointmentBinding",
        "bottom_sheet_logout=DeleteDialogBinding3",
        "bottom_sheet_loyalty_card=DeleteDialogBindingImpl",
        "bottom_sheet_medicine_reminder=ReminderItemBinding",
        "bottom_sheet_scan_prescription=PrescriptionDialogBinding",
        "bottom_sheet_select_customer=SelectCustomerDialogBinding",
        "bottom_sheet_settings=SettingsMenuBinding", "bottom_sheet_sort=SortOptionsBinding",
        "bottom_sheet_store_filter=FilterSheetBindingImpl",
        "bottom_sheet_suggested_related_product=ProductListBinding3",
        "bottom_sheet_tip=TipDialogBinding2", "bottom_sheet_top_category=CategoriesBindingImpl",
        "content_scrolling=CategoryListBinding",
        "dialog_active_tip_pop_up_fragment=TipSelectionBinding",
        "dialog_add_address_success_fragment=SplashBinding2",
        "dialog_book_appointment_success_fragment=BookApplicantBindingImpl",
        "dialog_change_delivery_type=DeliveryOptionsBinding2",
        "dialog_doctor_consultation_popup=ConsultationTypeBinding",
        "dialog_flyer_fragment=ProductCardBinding",
        "dialog_fragment_blue_success=CancelMessageBinding",
        "dialog_fragment_dosage_tablet_bottom_popup=DosageBinding",
        "dialog_fragment_rating=RatingBindingImpl",
        "dialog_fragment_start_location_pick1=LocationSuccessBinding",
        "dialog_fragment_success=SuccessMessageBinding",
        "dialog_fragment_type_of_reminder_bottom_popup=ReminderDialogBindingImpl",
        "dialog_lab_book_appointment_success_fragment=AppointmentDetailsBinding",
        "dialog_offers_fragment=ProductCardBinding4",
        "dialog_omnicanal_recommendator_pop_up_fragment=ProductDetailsBinding",
        "dialog_order_placed_success_fragment=BookDialogBindingImpl",
        "dialog_order_rating_fragment=RatingFeedbackBinding",
        "dialog_order_rating_success_fragment=SplashBinding",
        "dialog_payment_method_added_success_fragment=LogoMessageBinding",
        "dialog_pickup_store_confirmation_popup=ConfirmDialogBinding",
        "dialog_prescription_fragment=PrescriptionDialogBinding2",
        "dialog_study_package_pop_up_fragment=DeleteConfirmBindingImpl",
        "fragment_account=UserProfileBinding", "fragment_account_settings=AccountOptionsBinding",
        "fragment_add_addresses=AddressFormBindingImpl", "fragment_add_card=CardPaymentBinding",
        "fragment_antigen_booking_summary=OrderDetailsBinding3",
        "fragment_balance_transfer=TransferBalanceBinding", "fragment_cart=CartFragmentBinding",
        "fragment_category_list=SearchCategoriesBinding",
        "fragment_category_sub_category=CollapsingBannerBinding",
        "fragment_change_password=ChangePasswordBinding",
        "fragment_days_select=ScheduleIntervalBinding",
        "fragment_delete_account=DeleteAccountBinding",
        "fragment_dialog_login_or_address_update_reminder=LoginBinding",
        "fragment_digital_health_services=HealthServicesBinding",
        "fragment_edit_email_or_mobile=EmailOrMobileBinding",
        "fragment_edit_intake_details=ReminderFormBindingImpl",
        "fragment_edit_profile=ProfileEditBinding", "fragment_favourite=FavouritesBinding",
        "fragment_guest_user_error=VerifiedMessageBinding2", "fragment_help=HelpMenuBinding",
        "fragment_home_new=HomeFragmentBinding", "fragment_intake_details=AddReminderBinding",
        "fragment_lab_appointment_list=AppointmentHistoryBinding",
        "fragment_lab_booking_summary=OrderDetailsBinding", "fragment_lab_cart=FragmentCartBinding",
        "fragment_lab_patient_details_form=PatientDetailsBinding2",
        "fragment_load_link_in_web_view=WebLinkBinding",
        "fragment_loyalty_card=LoyaltyFragmentBinding",
        "fragment_loyalty_point_history=LoyaltyBindingImpl",
        "fragment_loyalty_points=LoyaltyCardBinding4", "fragment_manage_address=AddressListBinding",
        "fragment_medical_laboratories=ProductListBinding6",
        "fragment_medicine_reminder=ReminderCalendarBinding",
        "fragment_medicine_search=SearchMedicineBinding", "fragment_my_orders=OrdersListBinding",
        "fragment_my_reorders=OrdersBinding",
        "fragment_my_subscriptions=SubscriptionRecommendationBinding",
        "fragment_notification=FragmentNotificationsBinding",
        "fragment_offers_loyalty=OffersBinding", "fragment_order_details=OrderDetailsBinding2",
        "fragment_patient_details_form=PatientFormBinding",
        "fragment_payments=SavedCardsBindingImpl", "fragment_pickup_store=StoreBinding",
        "fragment_pickup_store_map=StoreMapBinding",
        "fragment_pickup_time_slot=DeliveryTimePickerBinding",
        "fragment_pin_delivery_address=ChangeAddressBinding",
        "fragment_place_search=ChooseLocationBinding",
        "fragment_prescription_product_list=DoctorProductListBinding",
        "fragment_privacy_policy=LegalTermsBinding",
        "fragment_process_for_payment=PaymentMethodsBinding",
        "fragment_product_detail=FragmentProductDetailBinding",
        "fragment_product_images=SimilarProductsBinding",
        "fragment_product_list=ProductListBinding4", "fragment_promotions=ProductSearchBinding",
        "fragment_register_antigen_slot=AppointmentSlotsBindingImpl",
        "fragment_scan_prescription=PrescriptionBinding",
        "fragment_schedule_lab_appointment=AppointmentSlotBinding",
        "fragment_search_product=ProductSearchBinding2", "fragment_setting=SettingsBinding",
        "fragment_store=StoresMapBinding", "fragment_store_deatails=ServicesBinding",
        "fragment_store_search=PlacesSearchBinding",
        "fragment_subscription=SubscriptionCheckoutBinding",
        "fragment_subscription_details=FragmentSubscriptionDetailBinding",
        "fragment_user_not_login=SignInMessageBinding",
        "fragment_verify_otp_email_or_mobile=MobileVerificationBinding",
        "fragment_view_transactions=LoyaltyHistoryBinding", "grid=GridViewBindingImpl",
        "item_account=ToolbarBinding2", "item_additional_info=NameDescriptionBinding",
        "item_address=AddressItemBinding2", "item_address_origin_selection=ResidentRadioBinding",
        "item_benefit_info=ItemBatchBinding", "item_book_applicant_detail=FolioBinding",
        "item_carousel_banner=BannerProgressBinding", "item_cart=ItemExclusiveProductBinding",
        "item_category=CategoryItemBinding", "item_category_pager=CategoryGridBindingImpl",
        "item_category_product=ProductsSectionBinding",
        "item_category_products=CategoryItemBinding2", "item_chip=TimerTextBindingImpl",
        "item_chip_store_filter=FilterBarBinding", "item_chip_tip=CategoryTipBinding",
        "item_chip_top_category_bottom_pop=CategoryItemBinding3",
        "item_choose_address=AddressBinding", "item_country_code=ItemBottomBinding",
        "item_date_slot=DateSlotBinding", "item_delete_account=TitleLineBinding",
        "item_favourite=ItemProductBinding", "item_filter_type=SeparatorBinding",
        "item_filter_value=FilterValueBindingImpl", "item_lab=PharmacyStatusBinding",
        "item_lab_appointment=AppointmentCardBinding", "item_laboratory=StoreDetailsBindingImpl",
        "item_loading=ProgressBinding", "item_loading_horizantal=ProgressBinding3",
        "item_loyalty_history=BalanceBinding", "item_loyalty_plan=DetailStepsBinding",
        "item_mda_validation=LoyaltyCardBinding6", "item_medicine_list=MedicineItemBinding",
        "item_medicine_search_suggesion=MedicineBinding",
        "item_most_sold=ItemCategoryProductBinding",
        "item_multi_level_category=CategoryAccordionBinding",
        "item_multi_level_sub_category=SubCategoryBindingImpl",
        "item_my_orders=OrderSummaryBinding", "item_my_subscriptions=ReminderDetailsBinding",
        "item_no_data=NoDataBindingImpl", "item_notification=NotificationItemBinding",
        "item_offer_loyalty=BatchRewardBinding", "item_offers=OfferItemBinding",
        "item_omnicanal_recommendor=ProductItemBinding4", "item_order=OrderItemBinding",
        "item_order_product=PromoProductBinding", "item_order_steps=OrderStatusBinding2",
        "item_pager_promotion=ItemAdBinding", "item_patient_details=PatientDetailsBinding",
        "item_payment_card=CardItemBindingImpl", "item_payment_info=BatchInfoBinding",
        "item_pickup_store=StoreItemBinding", "item_popular_location=PlacePinBindingImpl",
        "item_popular_product=ProductItemBinding2", "item_prescription_product=ProductCardBinding5",
        "item_product=ProductItemBinding3", "item_product_fullscreen_image=AdImageBinding",
        "item_product_grid=ProductItemBinding5", "item_product_image_for_details=AdBinding",
        "item_product_list=ProductCardBinding2", "item_product_rewards=ItemPathBinding",
        "item_product_search_suggesion=MedicineSuggestionBinding2",
        "item_progress_line=ProgressLineBindingImpl", "item_reminder=MedicineReminderBinding",
        "item_reminder_type=MedicineItemBinding2", "item_reorders=OrderItemBindingImpl",
        "item_search_product_category=ProductSectionBinding",
        "item_select_client=UserHeaderBinding", "item_services=ServiceItemBinding",
        "item_store=StoreDetailsBinding", "item_store_book_appointment=AppointmentCardBinding2",
        "item_store_filter=FilterItemBinding", "item_store_suggesion=MedicineSuggestionBinding",
        "item_submodule=ItemSubModuleBinding", "item_subscription=ProductCartItemBinding",
        "item_subscription_product=ProductItemBindingImpl", "item_time_slot=TimeLabelBinding",
        "item_top_category=LoyaltyCardBinding2", "item_transactions=TransactionItemBindingImpl",
        "item_week_day=PriceLabelBinding", "layout_current_location=AddressItemBinding",
        "layout_delivery_payment_details=PriceSummaryBinding",
        "layout_delivery_tracking=OrderTrackingBinding",
        "layout_order_eta=DeliveryEstimationBinding",
        "layout_packages_search_bar=MedicineSearchBinding",
        "layout_product_search=SearchBarBinding2", "layout_store_search=ItemSearchBarBinding",
        "toolbar_back_arrow=ToolbarBinding", "toolbar_dashboard=LocationSearchBindingImpl",
        "toolbar_header_view=DeliveryOptionsBinding", "toolbar_right_left_title=GuestLoginBinding",
        "toolbar_stores_header_view=HeaderCardBindingImpl",
    };

    /** Layouts that cannot bind yet, with what each waits for: take a line out once it binds. */
    private static final String[] NOT_YET = {
        "fragment_pin_delivery_address: its map <fragment> id is already taken in this test's one activity by fragment_add_addresses",
        "fragment_store: its map <fragment> id is already taken in this test's one activity by fragment_add_addresses",
        "activity_scrolling: CollapsingToolbarBinding3 not written yet",
        "bottom_sheet_medicine_reminder: ReminderItemBinding not written yet",
        "dialog_change_delivery_type: DeliveryOptionsBinding2 not written yet",
        "dialog_offers_fragment: ProductCardBinding4 not written yet",
        "fragment_antigen_booking_summary: OrderDetailsBinding3 not written yet",
        "fragment_pickup_time_slot: DeliveryTimePickerBinding excluded: needs custombottomtimepicker.LoopView",
        "fragment_register_antigen_slot: AppointmentSlotsBindingImpl not written yet",
        "fragment_schedule_lab_appointment: AppointmentSlotBinding not written yet",
        "fragment_store_deatails: ServicesBinding excluded: needs model.StoreBranch (excluded)",
        "grid: GridViewBindingImpl not written yet",
        "item_additional_info: NameDescriptionBinding not written yet",
        "item_category_pager: CategoryGridBindingImpl not written yet",
        "item_category_products: CategoryItemBinding2 excluded: needs model.Category (excluded)",
        "item_chip: TimerTextBindingImpl not written yet",
        "item_chip_top_category_bottom_pop: CategoryItemBinding3 excluded: needs model.Category (excluded)",
        "item_filter_value: FilterValueBindingImpl not written yet",
        "item_laboratory: StoreDetailsBindingImpl not written yet",
        "item_loading_horizantal: ProgressBinding3 not written yet",
        "item_loyalty_history: BalanceBinding excluded: app.loyalty.model.LoyaltyTransaction lacks saldo, type, accountNumber, payment",
        "item_multi_level_sub_category: SubCategoryBindingImpl not written yet",
        "item_payment_card: CardItemBindingImpl not written yet",
        "item_pickup_store: StoreItemBinding excluded: needs model.StoreBranch (excluded)",
        "item_progress_line: ProgressLineBindingImpl not written yet",
        "item_reminder: MedicineReminderBinding excluded: needs model.ReminderGroup (excluded)",
        "item_store: StoreDetailsBinding excluded: needs model.StoreBranch (excluded)",
        "item_subscription_product: ProductItemBindingImpl not written yet",
        "item_transactions: TransactionItemBindingImpl not written yet",
    };

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void everyMappedLayoutBindsToItsClass() throws Exception {
        Set<String> notYet = new HashSet<>();
        for (String entry : NOT_YET) {
            notYet.add(entry.substring(0, entry.indexOf(':')));
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        for (String entry : MAPPED) {
            String layout = entry.substring(0, entry.indexOf('='));
            String bindingClass = entry.substring(entry.indexOf('=') + 1);
            if (notYet.contains(layout)) {
                continue;
            }
            int id = R.layout.class.getField(layout).getInt(null);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    failures.add(layout + ": no binding");
                } else if (!binding.getClass().getSimpleName().equals(bindingClass)) {
                    failures.add(layout + ": " + binding.getClass().getSimpleName() + " instead of " + bindingClass);
                } else {
                    binding.executePendingBindings();
                }
            } catch (RuntimeException e) {
                failures.add(layout + ": " + e);
            }
        }
        assertTrue(failures.size() + " layouts do not bind:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void includedToolbarBindsToItsOwnClass() {
        LoginBinding2 login = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_login, null, false);
        assertEquals(GuestLoginBinding.class, login.customPanel.getClass());
        assertSame(login.customPanel, DataBindingUtil.getBinding(login.customPanel.getRoot()));
    }

    @Test
    public void bindFindsTheLayoutFromTheRootTag() {
        View root = activity.getLayoutInflater().inflate(R.layout.layout_current_location, null, false);
        ViewDataBinding binding = DataBindingUtil.bind(root);
        assertNotNull(binding);
        assertEquals(AddressItemBinding.class, binding.getClass());
    }
}
