/*
 * Turns an inflated layout root into its typed ViewDataBinding, chosen by layout id and checked
 * against the root view's tag. getDataBinder converts the layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 229. It then passes that index along
 * three chained switch methods until a case matches, and constructs that layout's binding class.
 * getLayoutId goes the other way, from a tag string to a layout id, and convertBrIdToString turns
 * a variable id into its name; both use nested holder classes built on first use. All tables are
 * static and filled once in static initializers.
 */
package com.app.farmaciasdelahorro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.app.farmaciasdelahorro.binding.SearchToolbarBinding;
import com.app.farmaciasdelahorro.binding.PromotionBinding;
import com.app.farmaciasdelahorro.binding.GenerateReportBinding;
import com.app.farmaciasdelahorro.binding.ProductCardBinding2;
import com.app.farmaciasdelahorro.binding.MedicineBinding;
import com.app.farmaciasdelahorro.binding.MedicineSuggestionBinding2;
import com.app.farmaciasdelahorro.binding.ProgressLineBindingImpl;
import com.app.farmaciasdelahorro.binding.SearchCategoriesBinding;
import com.app.farmaciasdelahorro.binding.HomeFragmentBinding;
import com.app.farmaciasdelahorro.binding.FragmentProductDetailBinding;
import com.app.farmaciasdelahorro.binding.SimilarProductsBinding;
import com.app.farmaciasdelahorro.binding.DashboardBinding;
import com.app.farmaciasdelahorro.binding.SignUpBinding;
import com.app.farmaciasdelahorro.binding.MailSendBinding;
import com.app.farmaciasdelahorro.binding.LoginBinding2;
import com.app.farmaciasdelahorro.binding.DashboardBindingImpl;
import com.app.farmaciasdelahorro.binding.LoyaltyCardBinding3;
import com.app.farmaciasdelahorro.binding.OrderSuccessBinding;
import com.app.farmaciasdelahorro.binding.EditProfileBinding;
import com.app.farmaciasdelahorro.binding.SignUpBindingImpl;
import com.app.farmaciasdelahorro.binding.CollapsingToolbarBinding3;
import com.app.farmaciasdelahorro.binding.CountryCodeBinding;
import com.app.farmaciasdelahorro.binding.RegisterBinding;
import com.app.farmaciasdelahorro.binding.LoadLinkBinding;
import com.app.farmaciasdelahorro.binding.VerifiedMessageBinding;
import com.app.farmaciasdelahorro.binding.MobileVerifyBindingImpl;
import com.app.farmaciasdelahorro.binding.MobileNumberEntryBinding;
import com.app.farmaciasdelahorro.binding.CartDetailsBinding;
import com.app.farmaciasdelahorro.binding.ReviewDialogBindingImpl;
import com.app.farmaciasdelahorro.binding.AppointmentSheetBinding;
import com.app.farmaciasdelahorro.binding.DeleteDialogBinding2;
import com.app.farmaciasdelahorro.binding.ImagePickerBindingImpl;
import com.app.farmaciasdelahorro.binding.AmountSelectionBinding;
import com.app.farmaciasdelahorro.binding.DeleteRadiusDialogBinding;
import com.app.farmaciasdelahorro.binding.DeleteDialogBinding;
import com.app.farmaciasdelahorro.binding.TipDialogBinding;
import com.app.farmaciasdelahorro.binding.MonthYearPickerBindingImpl;
import com.app.farmaciasdelahorro.binding.BarcodeScanBinding;
import com.app.farmaciasdelahorro.binding.RecipeFillBinding;
import com.app.farmaciasdelahorro.binding.FilterDialogBindingImpl;
import com.app.farmaciasdelahorro.binding.PrescriptionItemBinding;
import com.app.farmaciasdelahorro.binding.LabAppointmentBinding;
import com.app.farmaciasdelahorro.binding.DeleteDialogBinding3;
import com.app.farmaciasdelahorro.binding.DeleteDialogBindingImpl;
import com.app.farmaciasdelahorro.binding.ReminderItemBinding;
import com.app.farmaciasdelahorro.binding.PrescriptionDialogBinding;
import com.app.farmaciasdelahorro.binding.SelectCustomerDialogBinding;
import com.app.farmaciasdelahorro.binding.SettingsMenuBinding;
import com.app.farmaciasdelahorro.binding.SortOptionsBinding;
import com.app.farmaciasdelahorro.binding.FilterSheetBindingImpl;
import com.app.farmaciasdelahorro.binding.ProductListBinding3;
import com.app.farmaciasdelahorro.binding.TipDialogBinding2;
import com.app.farmaciasdelahorro.binding.CategoriesBindingImpl;
import com.app.farmaciasdelahorro.binding.CategoryListBinding;
import com.app.farmaciasdelahorro.binding.TipSelectionBinding;
import com.app.farmaciasdelahorro.binding.SplashBinding2;
import com.app.farmaciasdelahorro.binding.BookApplicantBindingImpl;
import com.app.farmaciasdelahorro.binding.DeliveryOptionsBinding2;
import com.app.farmaciasdelahorro.binding.ConsultationTypeBinding;
import com.app.farmaciasdelahorro.binding.ProductCardBinding;
import com.app.farmaciasdelahorro.binding.CancelMessageBinding;
import com.app.farmaciasdelahorro.binding.DosageBinding;
import com.app.farmaciasdelahorro.binding.RatingBindingImpl;
import com.app.farmaciasdelahorro.binding.LocationSuccessBinding;
import com.app.farmaciasdelahorro.binding.SuccessMessageBinding;
import com.app.farmaciasdelahorro.binding.ReminderDialogBindingImpl;
import com.app.farmaciasdelahorro.binding.AppointmentDetailsBinding;
import com.app.farmaciasdelahorro.binding.ProductCardBinding4;
import com.app.farmaciasdelahorro.binding.ProductDetailsBinding;
import com.app.farmaciasdelahorro.binding.BookDialogBindingImpl;
import com.app.farmaciasdelahorro.binding.SplashBinding;
import com.app.farmaciasdelahorro.binding.LogoMessageBinding;
import com.app.farmaciasdelahorro.binding.ConfirmDialogBinding;
import com.app.farmaciasdelahorro.binding.PrescriptionDialogBinding2;
import com.app.farmaciasdelahorro.binding.DeleteConfirmBindingImpl;
import com.app.farmaciasdelahorro.binding.UserProfileBinding;
import com.app.farmaciasdelahorro.binding.AccountOptionsBinding;
import com.app.farmaciasdelahorro.binding.AddressFormBindingImpl;
import com.app.farmaciasdelahorro.binding.CardPaymentBinding;
import com.app.farmaciasdelahorro.binding.OrderDetailsBinding3;
import com.app.farmaciasdelahorro.binding.TransferBalanceBinding;
import com.app.farmaciasdelahorro.binding.CartFragmentBinding;
import com.app.farmaciasdelahorro.binding.CollapsingBannerBinding;
import com.app.farmaciasdelahorro.binding.ChangePasswordBinding;
import com.app.farmaciasdelahorro.binding.ScheduleIntervalBinding;
import com.app.farmaciasdelahorro.binding.DeleteAccountBinding;
import com.app.farmaciasdelahorro.binding.LoginBinding;
import com.app.farmaciasdelahorro.binding.HealthServicesBinding;
import com.app.farmaciasdelahorro.binding.EmailOrMobileBinding;
import com.app.farmaciasdelahorro.binding.ReminderFormBindingImpl;
import com.app.farmaciasdelahorro.binding.ProfileEditBinding;
import com.app.farmaciasdelahorro.binding.VerifiedMessageBinding2;
import com.app.farmaciasdelahorro.binding.HelpMenuBinding;
import com.app.farmaciasdelahorro.binding.AddReminderBinding;
import com.app.farmaciasdelahorro.binding.AppointmentHistoryBinding;
import com.app.farmaciasdelahorro.binding.OrderDetailsBinding;
import com.app.farmaciasdelahorro.binding.FragmentCartBinding;
import com.app.farmaciasdelahorro.binding.PatientDetailsBinding2;
import com.app.farmaciasdelahorro.binding.WebLinkBinding;
import com.app.farmaciasdelahorro.binding.LoyaltyFragmentBinding;
import com.app.farmaciasdelahorro.binding.LoyaltyBindingImpl;
import com.app.farmaciasdelahorro.binding.LoyaltyCardBinding4;
import com.app.farmaciasdelahorro.binding.ProductListBinding6;
import com.app.farmaciasdelahorro.binding.MedicineReminderBinding;
import com.app.farmaciasdelahorro.binding.SearchMedicineBinding;
import com.app.farmaciasdelahorro.binding.OrdersListBinding;
import com.app.farmaciasdelahorro.binding.OrdersBinding;
import com.app.farmaciasdelahorro.binding.SubscriptionRecommendationBinding;
import com.app.farmaciasdelahorro.binding.FragmentNotificationsBinding;
import com.app.farmaciasdelahorro.binding.OffersBinding;
import com.app.farmaciasdelahorro.binding.OrderDetailsBinding2;
import com.app.farmaciasdelahorro.binding.PatientFormBinding;
import com.app.farmaciasdelahorro.binding.SavedCardsBindingImpl;
import com.app.farmaciasdelahorro.binding.StoreBinding;
import com.app.farmaciasdelahorro.binding.ChangeAddressBinding;
import com.app.farmaciasdelahorro.binding.ChooseLocationBinding;
import com.app.farmaciasdelahorro.binding.DoctorProductListBinding;
import com.app.farmaciasdelahorro.binding.LegalTermsBinding;
import com.app.farmaciasdelahorro.binding.PaymentMethodsBinding;
import com.app.farmaciasdelahorro.binding.ProductListBinding4;
import com.app.farmaciasdelahorro.binding.ProductSearchBinding;
import com.app.farmaciasdelahorro.binding.AppointmentSlotsBindingImpl;
import com.app.farmaciasdelahorro.binding.PrescriptionBinding;
import com.app.farmaciasdelahorro.binding.AppointmentSlotBinding;
import com.app.farmaciasdelahorro.binding.ProductSearchBinding2;
import com.app.farmaciasdelahorro.binding.SettingsBinding;
import com.app.farmaciasdelahorro.binding.StoresMapBinding;
import com.app.farmaciasdelahorro.binding.ServicesBinding;
import com.app.farmaciasdelahorro.binding.PlacesSearchBinding;
import com.app.farmaciasdelahorro.binding.SubscriptionCheckoutBinding;
import com.app.farmaciasdelahorro.binding.FragmentSubscriptionDetailBinding;
import com.app.farmaciasdelahorro.binding.SignInMessageBinding;
import com.app.farmaciasdelahorro.binding.MobileVerificationBinding;
import com.app.farmaciasdelahorro.binding.LoyaltyHistoryBinding;
import com.app.farmaciasdelahorro.binding.GridViewBindingImpl;
import com.app.farmaciasdelahorro.binding.ToolbarBinding2;
import com.app.farmaciasdelahorro.binding.NameDescriptionBinding;
import com.app.farmaciasdelahorro.binding.AddressItemBinding;
import com.app.farmaciasdelahorro.binding.ResidentRadioBinding;
import com.app.farmaciasdelahorro.binding.RatingBinding;
import com.app.farmaciasdelahorro.binding.FolioBinding;
import com.app.farmaciasdelahorro.binding.BannerProgressBinding;
import com.app.farmaciasdelahorro.binding.ItemExclusiveProductBinding;
import com.app.farmaciasdelahorro.binding.CategoryItemBinding;
import com.app.farmaciasdelahorro.binding.CategoryGridBindingImpl;
import com.app.farmaciasdelahorro.binding.ProductsSectionBinding;
import com.app.farmaciasdelahorro.binding.CategoryItemBinding2;
import com.app.farmaciasdelahorro.binding.TimerTextBindingImpl;
import com.app.farmaciasdelahorro.binding.FilterBarBinding;
import com.app.farmaciasdelahorro.binding.CategoryItemBinding3;
import com.app.farmaciasdelahorro.binding.AddressBinding;
import com.app.farmaciasdelahorro.binding.ItemBottomBinding;
import com.app.farmaciasdelahorro.binding.DateSlotBinding;
import com.app.farmaciasdelahorro.binding.TitleLineBinding;
import com.app.farmaciasdelahorro.binding.ItemProductBinding;
import com.app.farmaciasdelahorro.binding.SeparatorBinding;
import com.app.farmaciasdelahorro.binding.FilterValueBindingImpl;
import com.app.farmaciasdelahorro.binding.PharmacyStatusBinding;
import com.app.farmaciasdelahorro.binding.AppointmentCardBinding;
import com.app.farmaciasdelahorro.binding.StoreDetailsBindingImpl;
import com.app.farmaciasdelahorro.binding.ProgressBinding;
import com.app.farmaciasdelahorro.binding.ProgressBinding3;
import com.app.farmaciasdelahorro.binding.BalanceBinding;
import com.app.farmaciasdelahorro.binding.DetailStepsBinding;
import com.app.farmaciasdelahorro.binding.LoyaltyCardBinding6;
import com.app.farmaciasdelahorro.binding.MedicineItemBinding;
import com.app.farmaciasdelahorro.binding.ItemCategoryProductBinding;
import com.app.farmaciasdelahorro.binding.CategoryAccordionBinding;
import com.app.farmaciasdelahorro.binding.SubCategoryBindingImpl;
import com.app.farmaciasdelahorro.binding.OrderSummaryBinding;
import com.app.farmaciasdelahorro.binding.ReminderDetailsBinding;
import com.app.farmaciasdelahorro.binding.NoDataBindingImpl;
import com.app.farmaciasdelahorro.binding.NotificationItemBinding;
import com.app.farmaciasdelahorro.binding.BatchRewardBinding;
import com.app.farmaciasdelahorro.binding.OfferItemBinding;
import com.app.farmaciasdelahorro.binding.ProductItemBinding4;
import com.app.farmaciasdelahorro.binding.OrderItemBinding;
import com.app.farmaciasdelahorro.binding.PromoProductBinding;
import com.app.farmaciasdelahorro.binding.OrderStatusBinding2;
import com.app.farmaciasdelahorro.binding.ItemAdBinding;
import com.app.farmaciasdelahorro.binding.PatientDetailsBinding;
import com.app.farmaciasdelahorro.binding.CardItemBindingImpl;
import com.app.farmaciasdelahorro.binding.BatchInfoBinding;
import com.app.farmaciasdelahorro.binding.StoreItemBinding;
import com.app.farmaciasdelahorro.binding.ProductItemBinding2;
import com.app.farmaciasdelahorro.binding.ProductCardBinding5;
import com.app.farmaciasdelahorro.binding.ProductItemBinding3;
import com.app.farmaciasdelahorro.binding.FavouritesBinding;
import com.app.farmaciasdelahorro.binding.AdImageBinding;
import com.app.farmaciasdelahorro.binding.ProductItemBinding5;
import com.app.farmaciasdelahorro.binding.AdBinding;
import com.app.farmaciasdelahorro.binding.ItemPathBinding;
import com.app.farmaciasdelahorro.binding.MedicineItemBinding2;
import com.app.farmaciasdelahorro.binding.ProductSectionBinding;
import com.app.farmaciasdelahorro.binding.UserHeaderBinding;
import com.app.farmaciasdelahorro.binding.ServiceItemBinding;
import com.app.farmaciasdelahorro.binding.StoreDetailsBinding;
import com.app.farmaciasdelahorro.binding.AppointmentCardBinding2;
import com.app.farmaciasdelahorro.binding.FilterItemBinding;
import com.app.farmaciasdelahorro.binding.MedicineSuggestionBinding;
import com.app.farmaciasdelahorro.binding.ItemSubModuleBinding;
import com.app.farmaciasdelahorro.binding.ProductCartItemBinding;
import com.app.farmaciasdelahorro.binding.ProductItemBindingImpl;
import com.app.farmaciasdelahorro.binding.TimeLabelBinding;
import com.app.farmaciasdelahorro.binding.LoyaltyCardBinding2;
import com.app.farmaciasdelahorro.binding.TransactionItemBindingImpl;
import com.app.farmaciasdelahorro.binding.PriceLabelBinding;
import com.app.farmaciasdelahorro.binding.PriceSummaryBinding;
import com.app.farmaciasdelahorro.binding.OrderTrackingBinding;
import com.app.farmaciasdelahorro.binding.DeliveryEstimationBinding;
import com.app.farmaciasdelahorro.binding.MedicineSearchBinding;
import com.app.farmaciasdelahorro.binding.SearchBarBinding2;
import com.app.farmaciasdelahorro.binding.ItemSearchBarBinding;
import com.app.farmaciasdelahorro.binding.ToolbarBinding;
import com.app.farmaciasdelahorro.binding.LocationSearchBindingImpl;
import com.app.farmaciasdelahorro.binding.LoyaltyCardBinding;
import com.app.farmaciasdelahorro.binding.DeliveryOptionsBinding;
import com.app.farmaciasdelahorro.binding.GuestLoginBinding;
import com.app.farmaciasdelahorro.binding.ItemBatchBinding;
import com.app.farmaciasdelahorro.binding.AddressItemBinding2;
import com.app.farmaciasdelahorro.binding.AddressListBinding;
import com.app.farmaciasdelahorro.binding.AddressListBinding2;
import com.app.farmaciasdelahorro.binding.HeaderCardBindingImpl;
import com.app.farmaciasdelahorro.binding.PlacePinBindingImpl;
import com.app.farmaciasdelahorro.binding.StoreMapBinding;
import com.app.farmaciasdelahorro.binding.DeliveryTimePickerBinding;
import com.app.farmaciasdelahorro.binding.MapChoiceBinding;
import com.app.farmaciasdelahorro.binding.ReminderCalendarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides five DataBinderMapper methods: the two getDataBinder forms, getLayoutId,
 * convertBrIdToString and collectDependencies. The class has no instance fields, so any number of
 * instances behave the same. Each table it reads is a static final field shared across them, and
 * none is written after its static initializer finishes, so lookups only ever read fixed data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices must start at 1. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a layout of this mapper", so no layout may use index 0. The
   * indices run from 1 to 229 without gaps, in the alphabetical order of the layout file names.
   * Each one is paired with its layout id in the static block below and with a case in one of the
   * three switch methods.
   */
  private static final int LAYOUT_ACTIVITYBARCODE = 1;

  /**
   * Index 2 sits in the range 1 to 50 that getDataBinder's own switch handles, so a view tagged
   * "layout/activity_campaign_0" is turned into a PromotionBinding without any helper method being
   * called.
   */
  private static final int LAYOUT_ACTIVITYCAMPAIGN = 2;

  /**
   * Index 3 is handled by the first switch; the tag it expects is
   * "layout/activity_code_coverage_utility_0", and a match returns a GenerateReportBinding built
   * from the view.
   */
  private static final int LAYOUT_ACTIVITYCODECOVERAGEUTILITY = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMTAB = 4;

  /**
   * Index 5 and index 6 share the prefix activity_forgot_password, but their tags differ in full
   * ("..._0" against "..._successful_0"). Because String.equals compares whole strings, neither
   * tag can ever satisfy the other layout's case.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDSUCCESSFUL = 6;

  /**
   * Index 7. A root tagged "layout/activity_login_0" passes lookup, the null check and the case
   * test in getDataBinder, and comes back as a LoginBinding2.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  /**
   * Index 8 is the last of the first block of activity_ layouts that returns an Impl binding class
   * in getDataBinder's switch; its case yields DashboardBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMDAVALIDATION = 9;

  private static final int LAYOUT_ACTIVITYORDERRESPONSE = 10;

  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 11;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 12;

  /**
   * Index 13, activity_scrolling, is handled in the first switch and yields
   * CollapsingToolbarBinding3. The related content_scrolling layout at index 48 is a separate
   * layout with its own case and tag.
   */
  private static final int LAYOUT_ACTIVITYSCROLLING = 13;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 14;

  private static final int LAYOUT_ACTIVITYSIGNUP = 15;

  private static final int LAYOUT_ACTIVITYTERMCONDITION = 16;

  private static final int LAYOUT_ACTIVITYVERIFIED = 17;

  private static final int LAYOUT_ACTIVITYVERIFYMOBILE = 18;

  /**
   * Index 19 is the last activity_ layout; indices 1 to 19 cover all activity_ names in
   * alphabetical order. Inserting a new activity_ layout here would shift every later index unless
   * the new one is given an unused number instead.
   */
  private static final int LAYOUT_ACTIVITYWEBUSERMOBILENO = 19;

  /**
   * Index 20 starts the bottom_ names. The first of them, bottom_cart_view, is not a bottom sheet
   * and is matched like any other layout, by its exact tag "layout/bottom_cart_view_0".
   */
  private static final int LAYOUT_BOTTOMCARTVIEW = 20;

  /**
   * Indices 21 to 47 are the bottom_sheet_ layouts, all still inside getDataBinder's own switch
   * because they are at most 50.
   */
  private static final int LAYOUT_BOTTOMSHEETADJUSTINVENTORYFRAGMENT = 21;

  private static final int LAYOUT_BOTTOMSHEETBOOKAPPOINTMENT = 22;

  private static final int LAYOUT_BOTTOMSHEETBULKNOTIFICATION = 23;

  private static final int LAYOUT_BOTTOMSHEETCHOOSEDELIVERYADDRESS = 24;

  private static final int LAYOUT_BOTTOMSHEETCHOOSEIMAGE = 25;

  /**
   * Index 26, bottom_sheet_choose_map, maps to MapChoiceBinding; the neighbouring choose_image
   * (25) and choose_snooze_durations (27) each have their own case and tag.
   */
  private static final int LAYOUT_BOTTOMSHEETCHOOSEMAP = 26;

  private static final int LAYOUT_BOTTOMSHEETCHOOSESNOOZEDURATIONS = 27;

  private static final int LAYOUT_BOTTOMSHEETCUSTOMRADIUS = 28;

  /**
   * Index 29. Its case returns DeleteDialogBinding, one of four DeleteDialog classes spread over
   * indices 23, 29, 37 and 38, so the class name alone does not identify the layout.
   */
  private static final int LAYOUT_BOTTOMSHEETDELETE = 29;

  private static final int LAYOUT_BOTTOMSHEETDONATION = 30;

  private static final int LAYOUT_BOTTOMSHEETEXPIRYDATE = 31;

  private static final int LAYOUT_BOTTOMSHEETFILLMYRECIPE = 32;

  private static final int LAYOUT_BOTTOMSHEETFILLRECIPE = 33;

  /**
   * Index 34, bottom_sheet_filter, yields FilterDialogBindingImpl, while bottom_sheet_store_filter
   * at index 44 yields FilterSheetBindingImpl; each tag selects only its own case.
   */
  private static final int LAYOUT_BOTTOMSHEETFILTER = 34;

  private static final int LAYOUT_BOTTOMSHEETGUIDEPRESCRIPTION = 35;

  private static final int LAYOUT_BOTTOMSHEETLABOTHEROPTIONS = 36;

  private static final int LAYOUT_BOTTOMSHEETLOGOUT = 37;

  private static final int LAYOUT_BOTTOMSHEETLOYALTYCARD = 38;

  private static final int LAYOUT_BOTTOMSHEETMEDICINEREMINDER = 39;

  private static final int LAYOUT_BOTTOMSHEETSCANPRESCRIPTION = 40;

  private static final int LAYOUT_BOTTOMSHEETSELECTCUSTOMER = 41;

  private static final int LAYOUT_BOTTOMSHEETSETTINGS = 42;

  private static final int LAYOUT_BOTTOMSHEETSORT = 43;

  private static final int LAYOUT_BOTTOMSHEETSTOREFILTER = 44;

  private static final int LAYOUT_BOTTOMSHEETSUGGESTEDRELATEDPRODUCT = 45;

  private static final int LAYOUT_BOTTOMSHEETTIP = 46;

  private static final int LAYOUT_BOTTOMSHEETTOPCATEGORY = 47;

  /**
   * Index 48 is the single content_ layout; it sits between the bottom_sheet_ and dialog_ groups
   * only because of alphabetical order.
   */
  private static final int LAYOUT_CONTENTSCROLLING = 48;

  /**
   * Index 49 begins the dialog_ group, which runs to index 70 and is split across two methods: 49
   * and 50 are handled in getDataBinder, 51 onward in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGACTIVETIPPOPUPFRAGMENT = 49;

  /**
   * Index 50 is the highest index getDataBinder's own switch handles. A constant moved above 50
   * needs its case moved too only for readability: the chain still reaches it, because each switch
   * passes unmatched indices on to the next method.
   */
  private static final int LAYOUT_DIALOGADDADDRESSSUCCESSFRAGMENT = 50;

  /**
   * Index 51 is the first one handled by internalGetViewDataBinding1. For it the flow is lookup,
   * null-tag check, no match in the first switch, then the helper call with the same tag.
   */
  private static final int LAYOUT_DIALOGBOOKAPPOINTMENTSUCCESSFRAGMENT = 51;

  /**
   * Index 52 yields DeliveryOptionsBinding2; the unsuffixed DeliveryOptionsBinding belongs to
   * toolbar_header_view at index 227, handled in the last helper.
   */
  private static final int LAYOUT_DIALOGCHANGEDELIVERYTYPE = 52;

  private static final int LAYOUT_DIALOGDOCTORCONSULTATIONPOPUP = 53;

  private static final int LAYOUT_DIALOGFLYERFRAGMENT = 54;

  private static final int LAYOUT_DIALOGFRAGMENTBLUESUCCESS = 55;

  private static final int LAYOUT_DIALOGFRAGMENTDOSAGETABLETBOTTOMPOPUP = 56;

  private static final int LAYOUT_DIALOGFRAGMENTRATING = 57;

  private static final int LAYOUT_DIALOGFRAGMENTSTARTLOCATIONPICK1 = 58;

  /**
   * Index 59, dialog_fragment_success, is distinct from dialog_fragment_blue_success at index 55;
   * their tags differ in the middle, so each matches only its own case.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSUCCESS = 59;

  private static final int LAYOUT_DIALOGFRAGMENTTYPEOFREMINDERBOTTOMPOPUP = 60;

  /**
   * Index 61 is the lab variant of the appointment-success dialog at index 51; both have their own
   * tags and return different binding classes, AppointmentDetailsBinding here and
   * BookApplicantBindingImpl there.
   */
  private static final int LAYOUT_DIALOGLABBOOKAPPOINTMENTSUCCESSFRAGMENT = 61;

  private static final int LAYOUT_DIALOGOFFERSFRAGMENT = 62;

  private static final int LAYOUT_DIALOGOMNICANALRECOMMENDATORPOPUPFRAGMENT = 63;

  private static final int LAYOUT_DIALOGORDERPLACEDSUCCESSFRAGMENT = 64;

  private static final int LAYOUT_DIALOGORDERRATINGFRAGMENT = 65;

  private static final int LAYOUT_DIALOGORDERRATINGSUCCESSFRAGMENT = 66;

  private static final int LAYOUT_DIALOGPAYMENTMETHODADDEDSUCCESSFRAGMENT = 67;

  /**
   * Index 68 is handled in internalGetViewDataBinding1, as are all dialog_ indices above 50, and
   * returns ConfirmDialogBinding for tag "layout/dialog_pickup_store_confirmation_popup_0".
   */
  private static final int LAYOUT_DIALOGPICKUPSTORECONFIRMATIONPOPUP = 68;

  private static final int LAYOUT_DIALOGPRESCRIPTIONFRAGMENT = 69;

  private static final int LAYOUT_DIALOGSTUDYPACKAGEPOPUPFRAGMENT = 70;

  /**
   * Index 71 begins the fragment_ group, which runs to 137. All of these indices lie inside 51 to
   * 200, so all fragment_ layouts are resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 71;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 72;

  private static final int LAYOUT_FRAGMENTADDADDRESSES = 73;

  private static final int LAYOUT_FRAGMENTADDCARD = 74;

  private static final int LAYOUT_FRAGMENTANTIGENBOOKINGSUMMARY = 75;

  private static final int LAYOUT_FRAGMENTBALANCETRANSFER = 76;

  /**
   * Index 77, fragment_cart, and index 95, fragment_lab_cart, are separate layouts with separate
   * binding types, CartFragmentBinding and FragmentCartBinding.
   */
  private static final int LAYOUT_FRAGMENTCART = 77;

  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 78;

  private static final int LAYOUT_FRAGMENTCATEGORYSUBCATEGORY = 79;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 80;

  /**
   * Index 81, fragment_days_select, maps to ScheduleIntervalBinding; the layout and class names
   * share no word, so only the switch shows the pairing.
   */
  private static final int LAYOUT_FRAGMENTDAYSSELECT = 81;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 82;

  private static final int LAYOUT_FRAGMENTDIALOGLOGINORADDRESSUPDATEREMINDER = 83;

  private static final int LAYOUT_FRAGMENTDIGITALHEALTHSERVICES = 84;

  /**
   * Index 85 expects the tag "layout/fragment_edit_email_or_mobile_0"; the similar
   * fragment_verify_otp_email_or_mobile at index 136 has its own case.
   */
  private static final int LAYOUT_FRAGMENTEDITEMAILORMOBILE = 85;

  private static final int LAYOUT_FRAGMENTEDITINTAKEDETAILS = 86;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 87;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 88;

  private static final int LAYOUT_FRAGMENTGUESTUSERERROR = 89;

  private static final int LAYOUT_FRAGMENTHELP = 90;

  /**
   * Index 91 is named fragment_home_new, so its tag must end in "home_new_0"; a root tagged
   * "layout/fragment_home_0" would not match this case and has no case of its own.
   */
  private static final int LAYOUT_FRAGMENTHOMENEW = 91;

  private static final int LAYOUT_FRAGMENTINTAKEDETAILS = 92;

  private static final int LAYOUT_FRAGMENTLABAPPOINTMENTLIST = 93;

  private static final int LAYOUT_FRAGMENTLABBOOKINGSUMMARY = 94;

  private static final int LAYOUT_FRAGMENTLABCART = 95;

  private static final int LAYOUT_FRAGMENTLABPATIENTDETAILSFORM = 96;

  private static final int LAYOUT_FRAGMENTLOADLINKINWEBVIEW = 97;

  /**
   * Indices 98, 99 and 100 are three loyalty fragments returning LoyaltyFragmentBinding,
   * LoyaltyBindingImpl and LoyaltyCardBinding4 respectively, so a cast must follow the exact
   * layout used.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYCARD = 98;

  private static final int LAYOUT_FRAGMENTLOYALTYPOINTHISTORY = 99;

  private static final int LAYOUT_FRAGMENTLOYALTYPOINTS = 100;

  private static final int LAYOUT_FRAGMENTMANAGEADDRESS = 101;

  private static final int LAYOUT_FRAGMENTMEDICALLABORATORIES = 102;

  /**
   * Index 103, fragment_medicine_reminder, yields ReminderCalendarBinding, whose import appears
   * last in the import list though its case sits in the middle of the second switch; import order
   * has no effect on lookup.
   */
  private static final int LAYOUT_FRAGMENTMEDICINEREMINDER = 103;

  private static final int LAYOUT_FRAGMENTMEDICINESEARCH = 104;

  private static final int LAYOUT_FRAGMENTMYORDERS = 105;

  private static final int LAYOUT_FRAGMENTMYREORDERS = 106;

  private static final int LAYOUT_FRAGMENTMYSUBSCRIPTIONS = 107;

  /**
   * Index 108 resolves to FragmentNotificationsBinding; the per-row layout item_notification at
   * index 178 uses NotificationItemBinding.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 108;

  private static final int LAYOUT_FRAGMENTOFFERSLOYALTY = 109;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 110;

  private static final int LAYOUT_FRAGMENTPATIENTDETAILSFORM = 111;

  private static final int LAYOUT_FRAGMENTPAYMENTS = 112;

  private static final int LAYOUT_FRAGMENTPICKUPSTORE = 113;

  private static final int LAYOUT_FRAGMENTPICKUPSTOREMAP = 114;

  private static final int LAYOUT_FRAGMENTPICKUPTIMESLOT = 115;

  private static final int LAYOUT_FRAGMENTPINDELIVERYADDRESS = 116;

  private static final int LAYOUT_FRAGMENTPLACESEARCH = 117;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONPRODUCTLIST = 118;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 119;

  /**
   * Index 120, fragment_process_for_payment, yields PaymentMethodsBinding, while fragment_payments
   * at index 112 yields SavedCardsBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTPROCESSFORPAYMENT = 120;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 121;

  private static final int LAYOUT_FRAGMENTPRODUCTIMAGES = 122;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 123;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 124;

  private static final int LAYOUT_FRAGMENTREGISTERANTIGENSLOT = 125;

  private static final int LAYOUT_FRAGMENTSCANPRESCRIPTION = 126;

  private static final int LAYOUT_FRAGMENTSCHEDULELABAPPOINTMENT = 127;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 128;

  private static final int LAYOUT_FRAGMENTSETTING = 129;

  private static final int LAYOUT_FRAGMENTSTORE = 130;

  /**
   * Index 131 keeps the spelling "deatails" from its layout name, and its tag literal uses the
   * same spelling; both must change together or the case throws IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTSTOREDEATAILS = 131;

  private static final int LAYOUT_FRAGMENTSTORESEARCH = 132;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 133;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS = 134;

  private static final int LAYOUT_FRAGMENTUSERNOTLOGIN = 135;

  private static final int LAYOUT_FRAGMENTVERIFYOTPEMAILORMOBILE = 136;

  private static final int LAYOUT_FRAGMENTVIEWTRANSACTIONS = 137;

  /**
   * Index 138, grid, is the only layout name without an underscore, so its tag is just
   * "layout/grid_0".
   */
  private static final int LAYOUT_GRID = 138;

  /**
   * Index 139 begins the item_ group, which runs to index 217 and crosses the boundary between the
   * two helper methods after index 200.
   */
  private static final int LAYOUT_ITEMACCOUNT = 139;

  private static final int LAYOUT_ITEMADDITIONALINFO = 140;

  private static final int LAYOUT_ITEMADDRESS = 141;

  private static final int LAYOUT_ITEMADDRESSORIGINSELECTION = 142;

  private static final int LAYOUT_ITEMBENEFITINFO = 143;

  private static final int LAYOUT_ITEMBOOKAPPLICANTDETAIL = 144;

  private static final int LAYOUT_ITEMCAROUSELBANNER = 145;

  private static final int LAYOUT_ITEMCART = 146;

  private static final int LAYOUT_ITEMCATEGORY = 147;

  /**
   * Index 148, item_category_pager, yields CategoryGridBindingImpl, a different type from the
   * CategoryItemBinding returned for item_category at index 147.
   */
  private static final int LAYOUT_ITEMCATEGORYPAGER = 148;

  private static final int LAYOUT_ITEMCATEGORYPRODUCT = 149;

  private static final int LAYOUT_ITEMCATEGORYPRODUCTS = 150;

  private static final int LAYOUT_ITEMCHIP = 151;

  private static final int LAYOUT_ITEMCHIPSTOREFILTER = 152;

  private static final int LAYOUT_ITEMCHIPTIP = 153;

  private static final int LAYOUT_ITEMCHIPTOPCATEGORYBOTTOMPOP = 154;

  private static final int LAYOUT_ITEMCHOOSEADDRESS = 155;

  private static final int LAYOUT_ITEMCOUNTRYCODE = 156;

  /**
   * Index 157, item_date_slot, and index 214, item_time_slot, lie on opposite sides of the 200
   * boundary, so the first is matched in internalGetViewDataBinding1 and the second in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMDATESLOT = 157;

  private static final int LAYOUT_ITEMDELETEACCOUNT = 158;

  private static final int LAYOUT_ITEMFAVOURITE = 159;

  private static final int LAYOUT_ITEMFILTERTYPE = 160;

  /**
   * Index 161, item_filter_value, yields FilterValueBindingImpl, while the neighbouring
   * item_filter_type at index 160 yields SeparatorBinding.
   */
  private static final int LAYOUT_ITEMFILTERVALUE = 161;

  private static final int LAYOUT_ITEMLAB = 162;

  private static final int LAYOUT_ITEMLABAPPOINTMENT = 163;

  private static final int LAYOUT_ITEMLABORATORY = 164;

  private static final int LAYOUT_ITEMLOADING = 165;

  /**
   * Index 166 keeps the spelling "horizantal", both in the layout name and in the tag literal its
   * case compares against.
   */
  private static final int LAYOUT_ITEMLOADINGHORIZANTAL = 166;

  private static final int LAYOUT_ITEMLOYALTYHISTORY = 167;

  private static final int LAYOUT_ITEMLOYALTYPLAN = 168;

  private static final int LAYOUT_ITEMMDAVALIDATION = 169;

  /**
   * Index 170 yields MedicineItemBinding, and item_reminder_type at index 202 yields
   * MedicineItemBinding2; these two layouts are handled in different helper methods.
   */
  private static final int LAYOUT_ITEMMEDICINELIST = 170;

  private static final int LAYOUT_ITEMMEDICINESEARCHSUGGESION = 171;

  private static final int LAYOUT_ITEMMOSTSOLD = 172;

  private static final int LAYOUT_ITEMMULTILEVELCATEGORY = 173;

  private static final int LAYOUT_ITEMMULTILEVELSUBCATEGORY = 174;

  private static final int LAYOUT_ITEMMYORDERS = 175;

  private static final int LAYOUT_ITEMMYSUBSCRIPTIONS = 176;

  /**
   * Index 177, item_no_data, yields NoDataBindingImpl in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMNODATA = 177;

  private static final int LAYOUT_ITEMNOTIFICATION = 178;

  private static final int LAYOUT_ITEMOFFERLOYALTY = 179;

  private static final int LAYOUT_ITEMOFFERS = 180;

  private static final int LAYOUT_ITEMOMNICANALRECOMMENDOR = 181;

  private static final int LAYOUT_ITEMORDER = 182;

  private static final int LAYOUT_ITEMORDERPRODUCT = 183;

  /**
   * Index 184, item_order_steps, yields OrderStatusBinding2. Index 182, item_order, and index 183,
   * item_order_product, each have their own tag, so prefix overlap never confuses the cases.
   */
  private static final int LAYOUT_ITEMORDERSTEPS = 184;

  private static final int LAYOUT_ITEMPAGERPROMOTION = 185;

  private static final int LAYOUT_ITEMPATIENTDETAILS = 186;

  private static final int LAYOUT_ITEMPAYMENTCARD = 187;

  private static final int LAYOUT_ITEMPAYMENTINFO = 188;

  private static final int LAYOUT_ITEMPICKUPSTORE = 189;

  private static final int LAYOUT_ITEMPOPULARLOCATION = 190;

  private static final int LAYOUT_ITEMPOPULARPRODUCT = 191;

  private static final int LAYOUT_ITEMPRESCRIPTIONPRODUCT = 192;

  private static final int LAYOUT_ITEMPRODUCT = 193;

  private static final int LAYOUT_ITEMPRODUCTFULLSCREENIMAGE = 194;

  /**
   * Index 195, item_product_grid, returns ProductItemBinding5. ProductItemBinding2, 3, 4 and
   * ProductItemBindingImpl go to other item_ layouts, so the number suffix does not track the
   * index.
   */
  private static final int LAYOUT_ITEMPRODUCTGRID = 195;

  private static final int LAYOUT_ITEMPRODUCTIMAGEFORDETAILS = 196;

  private static final int LAYOUT_ITEMPRODUCTLIST = 197;

  private static final int LAYOUT_ITEMPRODUCTREWARDS = 198;

  private static final int LAYOUT_ITEMPRODUCTSEARCHSUGGESION = 199;

  /**
   * Index 200 is the highest handled by internalGetViewDataBinding1; anything above it continues
   * to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMPROGRESSLINE = 200;

  /**
   * Index 201 is the first handled by internalGetViewDataBinding2. Reaching it passes through both
   * earlier switches without a match.
   */
  private static final int LAYOUT_ITEMREMINDER = 201;

  private static final int LAYOUT_ITEMREMINDERTYPE = 202;

  private static final int LAYOUT_ITEMREORDERS = 203;

  private static final int LAYOUT_ITEMSEARCHPRODUCTCATEGORY = 204;

  private static final int LAYOUT_ITEMSELECTCLIENT = 205;

  private static final int LAYOUT_ITEMSERVICES = 206;

  private static final int LAYOUT_ITEMSTORE = 207;

  private static final int LAYOUT_ITEMSTOREBOOKAPPOINTMENT = 208;

  /**
   * Index 209, item_store_filter, yields FilterItemBinding, whereas item_chip_store_filter at
   * index 152 yields FilterBarBinding.
   */
  private static final int LAYOUT_ITEMSTOREFILTER = 209;

  private static final int LAYOUT_ITEMSTORESUGGESION = 210;

  private static final int LAYOUT_ITEMSUBMODULE = 211;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 212;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPRODUCT = 213;

  private static final int LAYOUT_ITEMTIMESLOT = 214;

  private static final int LAYOUT_ITEMTOPCATEGORY = 215;

  private static final int LAYOUT_ITEMTRANSACTIONS = 216;

  /**
   * Index 217 is the last item_ layout; the layout_ group follows from 218 to 224.
   */
  private static final int LAYOUT_ITEMWEEKDAY = 217;

  /**
   * Index 218, layout_current_location, returns AddressItemBinding, while item_address at index
   * 141 returns AddressItemBinding2.
   */
  private static final int LAYOUT_LAYOUTCURRENTLOCATION = 218;

  private static final int LAYOUT_LAYOUTDELIVERYPAYMENTDETAILS = 219;

  private static final int LAYOUT_LAYOUTDELIVERYTRACKING = 220;

  private static final int LAYOUT_LAYOUTORDERETA = 221;

  /**
   * Index 222, layout_packages_search_bar, returns MedicineSearchBinding; the three search layouts
   * at 222 to 224 each return a different class.
   */
  private static final int LAYOUT_LAYOUTPACKAGESSEARCHBAR = 222;

  private static final int LAYOUT_LAYOUTPRODUCTSEARCH = 223;

  private static final int LAYOUT_LAYOUTSTORESEARCH = 224;

  /**
   * Indices 225 to 229 are the toolbar_ layouts, all resolved in the last helper method.
   */
  private static final int LAYOUT_TOOLBARBACKARROW = 225;

  private static final int LAYOUT_TOOLBARDASHBOARD = 226;

  private static final int LAYOUT_TOOLBARHEADERVIEW = 227;

  private static final int LAYOUT_TOOLBARRIGHTLEFTTITLE = 228;

  /**
   * Index 229 is the highest. It equals the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys, one slot per layout.
   */
  private static final int LAYOUT_TOOLBARSTORESHEADERVIEW = 229;

  // Maps layout resource ids to the local layout indices above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

  static {
    // Each put pairs a layout id with its local index. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these calls does not change lookup results,
    // only how much shifting happens while the table is built. A key put twice keeps only the
    // later index, which would leave the earlier index unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_barcode, LAYOUT_ACTIVITYBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_campaign, LAYOUT_ACTIVITYCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_code_coverage_utility, LAYOUT_ACTIVITYCODECOVERAGEUTILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_custom_tab, LAYOUT_ACTIVITYCUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_forgot_password_successful, LAYOUT_ACTIVITYFORGOTPASSWORDSUCCESSFUL);
    // For example, getDataBinder(component, view, activity_login id) reads 7 here and, with the
    // tag "layout/activity_login_0", returns a LoginBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main maps to 8; its case in getDataBinder returns DashboardBindingImpl only if the
    // root's tag is exactly "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_mda_validation, LAYOUT_ACTIVITYMDAVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_order_response, LAYOUT_ACTIVITYORDERRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_scrolling, LAYOUT_ACTIVITYSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_term_condition, LAYOUT_ACTIVITYTERMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_verified, LAYOUT_ACTIVITYVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_verify_mobile, LAYOUT_ACTIVITYVERIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.activity_web_user_mobile_no, LAYOUT_ACTIVITYWEBUSERMOBILENO);
    // bottom_cart_view maps to 20, inside the first switch's range; its case returns
    // CartDetailsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_cart_view, LAYOUT_BOTTOMCARTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_adjust_inventory_fragment, LAYOUT_BOTTOMSHEETADJUSTINVENTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_book_appointment, LAYOUT_BOTTOMSHEETBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_bulk_notification, LAYOUT_BOTTOMSHEETBULKNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_choose_delivery_address, LAYOUT_BOTTOMSHEETCHOOSEDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_choose_image, LAYOUT_BOTTOMSHEETCHOOSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_choose_map, LAYOUT_BOTTOMSHEETCHOOSEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_choose_snooze_durations, LAYOUT_BOTTOMSHEETCHOOSESNOOZEDURATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_custom_radius, LAYOUT_BOTTOMSHEETCUSTOMRADIUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_delete, LAYOUT_BOTTOMSHEETDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_donation, LAYOUT_BOTTOMSHEETDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_expiry_date, LAYOUT_BOTTOMSHEETEXPIRYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_fill_my_recipe, LAYOUT_BOTTOMSHEETFILLMYRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_fill_recipe, LAYOUT_BOTTOMSHEETFILLRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_guide_prescription, LAYOUT_BOTTOMSHEETGUIDEPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_lab_other_options, LAYOUT_BOTTOMSHEETLABOTHEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_logout, LAYOUT_BOTTOMSHEETLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_loyalty_card, LAYOUT_BOTTOMSHEETLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_medicine_reminder, LAYOUT_BOTTOMSHEETMEDICINEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_scan_prescription, LAYOUT_BOTTOMSHEETSCANPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_select_customer, LAYOUT_BOTTOMSHEETSELECTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_settings, LAYOUT_BOTTOMSHEETSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_sort, LAYOUT_BOTTOMSHEETSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_store_filter, LAYOUT_BOTTOMSHEETSTOREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_suggested_related_product, LAYOUT_BOTTOMSHEETSUGGESTEDRELATEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_tip, LAYOUT_BOTTOMSHEETTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.bottom_sheet_top_category, LAYOUT_BOTTOMSHEETTOPCATEGORY);
    // content_scrolling maps to 48, still inside getDataBinder's own switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_active_tip_pop_up_fragment, LAYOUT_DIALOGACTIVETIPPOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_add_address_success_fragment, LAYOUT_DIALOGADDADDRESSSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_book_appointment_success_fragment, LAYOUT_DIALOGBOOKAPPOINTMENTSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_change_delivery_type, LAYOUT_DIALOGCHANGEDELIVERYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_doctor_consultation_popup, LAYOUT_DIALOGDOCTORCONSULTATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_flyer_fragment, LAYOUT_DIALOGFLYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_fragment_blue_success, LAYOUT_DIALOGFRAGMENTBLUESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_fragment_dosage_tablet_bottom_popup, LAYOUT_DIALOGFRAGMENTDOSAGETABLETBOTTOMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_fragment_rating, LAYOUT_DIALOGFRAGMENTRATING);
    // The layout name ends in "pick1", so its tag is
    // "layout/dialog_fragment_start_location_pick1_0", with the digit before the "_0" suffix; the
    // case returns LocationSuccessBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_fragment_start_location_pick1, LAYOUT_DIALOGFRAGMENTSTARTLOCATIONPICK1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_fragment_success, LAYOUT_DIALOGFRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_fragment_type_of_reminder_bottom_popup, LAYOUT_DIALOGFRAGMENTTYPEOFREMINDERBOTTOMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_lab_book_appointment_success_fragment, LAYOUT_DIALOGLABBOOKAPPOINTMENTSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_offers_fragment, LAYOUT_DIALOGOFFERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_omnicanal_recommendator_pop_up_fragment, LAYOUT_DIALOGOMNICANALRECOMMENDATORPOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_order_placed_success_fragment, LAYOUT_DIALOGORDERPLACEDSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_order_rating_fragment, LAYOUT_DIALOGORDERRATINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_order_rating_success_fragment, LAYOUT_DIALOGORDERRATINGSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_payment_method_added_success_fragment, LAYOUT_DIALOGPAYMENTMETHODADDEDSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_pickup_store_confirmation_popup, LAYOUT_DIALOGPICKUPSTORECONFIRMATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_prescription_fragment, LAYOUT_DIALOGPRESCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.dialog_study_package_pop_up_fragment, LAYOUT_DIALOGSTUDYPACKAGEPOPUPFRAGMENT);
    // fragment_account maps to 71. Because 71 is above 50, getDataBinder's switch does not match
    // it and hands it to internalGetViewDataBinding1, which returns UserProfileBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_add_addresses, LAYOUT_FRAGMENTADDADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_antigen_booking_summary, LAYOUT_FRAGMENTANTIGENBOOKINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_balance_transfer, LAYOUT_FRAGMENTBALANCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_category_sub_category, LAYOUT_FRAGMENTCATEGORYSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_days_select, LAYOUT_FRAGMENTDAYSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_dialog_login_or_address_update_reminder, LAYOUT_FRAGMENTDIALOGLOGINORADDRESSUPDATEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_digital_health_services, LAYOUT_FRAGMENTDIGITALHEALTHSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_edit_email_or_mobile, LAYOUT_FRAGMENTEDITEMAILORMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_edit_intake_details, LAYOUT_FRAGMENTEDITINTAKEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_guest_user_error, LAYOUT_FRAGMENTGUESTUSERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_intake_details, LAYOUT_FRAGMENTINTAKEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_lab_appointment_list, LAYOUT_FRAGMENTLABAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_lab_booking_summary, LAYOUT_FRAGMENTLABBOOKINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_lab_cart, LAYOUT_FRAGMENTLABCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_lab_patient_details_form, LAYOUT_FRAGMENTLABPATIENTDETAILSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_load_link_in_web_view, LAYOUT_FRAGMENTLOADLINKINWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_loyalty_card, LAYOUT_FRAGMENTLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_loyalty_point_history, LAYOUT_FRAGMENTLOYALTYPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_loyalty_points, LAYOUT_FRAGMENTLOYALTYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_manage_address, LAYOUT_FRAGMENTMANAGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_medical_laboratories, LAYOUT_FRAGMENTMEDICALLABORATORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_medicine_reminder, LAYOUT_FRAGMENTMEDICINEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_medicine_search, LAYOUT_FRAGMENTMEDICINESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_my_orders, LAYOUT_FRAGMENTMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_my_reorders, LAYOUT_FRAGMENTMYREORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_my_subscriptions, LAYOUT_FRAGMENTMYSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_offers_loyalty, LAYOUT_FRAGMENTOFFERSLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_patient_details_form, LAYOUT_FRAGMENTPATIENTDETAILSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_payments, LAYOUT_FRAGMENTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_pickup_store, LAYOUT_FRAGMENTPICKUPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_pickup_store_map, LAYOUT_FRAGMENTPICKUPSTOREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_pickup_time_slot, LAYOUT_FRAGMENTPICKUPTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_pin_delivery_address, LAYOUT_FRAGMENTPINDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_place_search, LAYOUT_FRAGMENTPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_prescription_product_list, LAYOUT_FRAGMENTPRESCRIPTIONPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_process_for_payment, LAYOUT_FRAGMENTPROCESSFORPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_product_images, LAYOUT_FRAGMENTPRODUCTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_register_antigen_slot, LAYOUT_FRAGMENTREGISTERANTIGENSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_scan_prescription, LAYOUT_FRAGMENTSCANPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_schedule_lab_appointment, LAYOUT_FRAGMENTSCHEDULELABAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    // The key uses the layout's own "deatails" spelling; a differently spelled key would not
    // compile, since the value is a field reference.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_store_deatails, LAYOUT_FRAGMENTSTOREDEATAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_store_search, LAYOUT_FRAGMENTSTORESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_subscription_details, LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_user_not_login, LAYOUT_FRAGMENTUSERNOTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_verify_otp_email_or_mobile, LAYOUT_FRAGMENTVERIFYOTPEMAILORMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.fragment_view_transactions, LAYOUT_FRAGMENTVIEWTRANSACTIONS);
    // grid maps to 138; lookups of its id land in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.grid, LAYOUT_GRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_additional_info, LAYOUT_ITEMADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_address_origin_selection, LAYOUT_ITEMADDRESSORIGINSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_benefit_info, LAYOUT_ITEMBENEFITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_book_applicant_detail, LAYOUT_ITEMBOOKAPPLICANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_carousel_banner, LAYOUT_ITEMCAROUSELBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_category_pager, LAYOUT_ITEMCATEGORYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_category_product, LAYOUT_ITEMCATEGORYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_category_products, LAYOUT_ITEMCATEGORYPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_chip, LAYOUT_ITEMCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_chip_store_filter, LAYOUT_ITEMCHIPSTOREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_chip_tip, LAYOUT_ITEMCHIPTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_chip_top_category_bottom_pop, LAYOUT_ITEMCHIPTOPCATEGORYBOTTOMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_choose_address, LAYOUT_ITEMCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_country_code, LAYOUT_ITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_date_slot, LAYOUT_ITEMDATESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_delete_account, LAYOUT_ITEMDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_favourite, LAYOUT_ITEMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_filter_type, LAYOUT_ITEMFILTERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_filter_value, LAYOUT_ITEMFILTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_lab, LAYOUT_ITEMLAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_lab_appointment, LAYOUT_ITEMLABAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_laboratory, LAYOUT_ITEMLABORATORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_loading, LAYOUT_ITEMLOADING);
    // item_loading_horizantal maps to 166, whose case returns ProgressBinding3, next to
    // item_loading at 165 returning ProgressBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_loading_horizantal, LAYOUT_ITEMLOADINGHORIZANTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_loyalty_history, LAYOUT_ITEMLOYALTYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_loyalty_plan, LAYOUT_ITEMLOYALTYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_mda_validation, LAYOUT_ITEMMDAVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_medicine_list, LAYOUT_ITEMMEDICINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_medicine_search_suggesion, LAYOUT_ITEMMEDICINESEARCHSUGGESION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_most_sold, LAYOUT_ITEMMOSTSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_multi_level_category, LAYOUT_ITEMMULTILEVELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_multi_level_sub_category, LAYOUT_ITEMMULTILEVELSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_my_orders, LAYOUT_ITEMMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_my_subscriptions, LAYOUT_ITEMMYSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_no_data, LAYOUT_ITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_offer_loyalty, LAYOUT_ITEMOFFERLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_offers, LAYOUT_ITEMOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_omnicanal_recommendor, LAYOUT_ITEMOMNICANALRECOMMENDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_order_steps, LAYOUT_ITEMORDERSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_pager_promotion, LAYOUT_ITEMPAGERPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_patient_details, LAYOUT_ITEMPATIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_payment_card, LAYOUT_ITEMPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_payment_info, LAYOUT_ITEMPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_pickup_store, LAYOUT_ITEMPICKUPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_popular_location, LAYOUT_ITEMPOPULARLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_popular_product, LAYOUT_ITEMPOPULARPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_prescription_product, LAYOUT_ITEMPRESCRIPTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_product_fullscreen_image, LAYOUT_ITEMPRODUCTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_product_grid, LAYOUT_ITEMPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_product_image_for_details, LAYOUT_ITEMPRODUCTIMAGEFORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_product_rewards, LAYOUT_ITEMPRODUCTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_product_search_suggesion, LAYOUT_ITEMPRODUCTSEARCHSUGGESION);
    // item_progress_line maps to 200, the last index that internalGetViewDataBinding1 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_progress_line, LAYOUT_ITEMPROGRESSLINE);
    // item_reminder maps to 201, the first index that only internalGetViewDataBinding2 handles;
    // its lookup falls through two switches before matching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_reminder, LAYOUT_ITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_reminder_type, LAYOUT_ITEMREMINDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_reorders, LAYOUT_ITEMREORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_search_product_category, LAYOUT_ITEMSEARCHPRODUCTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_select_client, LAYOUT_ITEMSELECTCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_services, LAYOUT_ITEMSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_store_book_appointment, LAYOUT_ITEMSTOREBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_store_filter, LAYOUT_ITEMSTOREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_store_suggesion, LAYOUT_ITEMSTORESUGGESION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_submodule, LAYOUT_ITEMSUBMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_subscription_product, LAYOUT_ITEMSUBSCRIPTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_time_slot, LAYOUT_ITEMTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_top_category, LAYOUT_ITEMTOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_transactions, LAYOUT_ITEMTRANSACTIONS);
    // item_week_day maps to 217, whose case returns PriceLabelBinding in the last helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.item_week_day, LAYOUT_ITEMWEEKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.layout_current_location, LAYOUT_LAYOUTCURRENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.layout_delivery_payment_details, LAYOUT_LAYOUTDELIVERYPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.layout_delivery_tracking, LAYOUT_LAYOUTDELIVERYTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.layout_order_eta, LAYOUT_LAYOUTORDERETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.layout_packages_search_bar, LAYOUT_LAYOUTPACKAGESSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.layout_product_search, LAYOUT_LAYOUTPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.layout_store_search, LAYOUT_LAYOUTSTORESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.toolbar_back_arrow, LAYOUT_TOOLBARBACKARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.toolbar_dashboard, LAYOUT_TOOLBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.toolbar_header_view, LAYOUT_TOOLBARHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.toolbar_right_left_title, LAYOUT_TOOLBARRIGHTLEFTTITLE);
    // This is the last of the puts. The table now holds 229 keys, within the initial capacity, so
    // the backing arrays did not need to grow while being filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mx.com.fahorro2.R.layout.toolbar_stores_header_view, LAYOUT_TOOLBARSTORESHEADERVIEW);
  }

  /**
   * Returns the mappers this one relies on: a single instance of the DataBinderMapperImpl from
   * androidx.databinding.library.baseAdapters. A fresh list and a fresh mapper are built on each
   * call, so callers may keep or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows, so the backing array holds exactly one slot
    // and is not copied.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This class shares the simple name DataBinderMapperImpl with the enclosing class but lives in
    // another package, which is why it is named by its full path here; writing only the simple
    // name would refer to this file's class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolution runs from layout id to local index, then a null-tag check, then the tag comparison
   * inside the case for that index. It returns null for a layout id not in the table and throws
   * RuntimeException for a known layout whose root has no tag. A tag naming some other layout
   * throws IllegalArgumentException. Otherwise a new binding is built from bindingComponent and
   * view; nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, for example for a plain layout
    // inflated without data binding. That 0 doubles as the unknown marker, which is why no local
    // index equals 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices go on. Since the table holds only the values 1 to 229, this test
    // amounts to asking whether the layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down to both helper methods, so all three switches compare
      // the same object against their expected strings.
      final Object tag = view.getTag();
      // The check comes before the switch, so a missing tag fails with one generic message for
      // every layout, separate from the per-layout IllegalArgumentException that a wrong tag
      // produces.
      if(tag == null) {
        // This is a plain RuntimeException, not an IllegalArgumentException, so code that catches
        // IllegalArgumentException for the wrong-tag cases below does not catch a missing tag;
        // both are unchecked.
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers local indices 1 to 50 only, from activity_barcode to
      // dialog_add_address_success_fragment. Each case either returns or throws, so control leaves
      // the switch only for indices 51 and up, which continue at internalGetViewDataBinding1.
      switch(localizedLayoutId) {
        // Case 1 shows the shape every case below repeats. The tag must equal "layout/", then the
        // layout name, then "_0", and the test uses String.equals, so a tag of another type, such
        // as an Integer, fails the test instead of throwing ClassCastException.
        case  LAYOUT_ACTIVITYBARCODE: {
          // Because the string literal is the receiver of equals, this comparison could not throw
          // NullPointerException even for a null tag, though the check above already excludes
          // that.
          if ("layout/activity_barcode_0".equals(tag)) {
            // activity_barcode is bound by SearchToolbarBinding. Binding class names in this
            // switch do not derive from layout names, so the pairing between a layout and its
            // binding type is read from these cases, not from the names.
            return new SearchToolbarBinding(bindingComponent, view);
          }
          // Reached when the layout id is known but the tag names another layout or form, for
          // example "layout-land/activity_barcode_0" or "layout/activity_barcode_1". The message
          // appends the tag through string concatenation, so the received value appears as its
          // toString text.
          throw new IllegalArgumentException("The tag for activity_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMPAIGN: {
          if ("layout/activity_campaign_0".equals(tag)) {
            return new PromotionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODECOVERAGEUTILITY: {
          if ("layout/activity_code_coverage_utility_0".equals(tag)) {
            return new GenerateReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_coverage_utility is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMTAB: {
          if ("layout/activity_custom_tab_0".equals(tag)) {
            return new DashboardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new SignUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDSUCCESSFUL: {
          if ("layout/activity_forgot_password_successful_0".equals(tag)) {
            return new MailSendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_successful is invalid. Received: " + tag);
        }
        // activity_login yields LoginBinding2, while the separate LoginBinding class belongs to
        // fragment_dialog_login_or_address_update_reminder at index 83. A caller casting the
        // result must use the class for the layout it actually inflated.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main maps to DashboardBindingImpl, whereas activity_custom_tab at index 4 maps
        // to DashboardBinding. The two results are different types even though their names share a
        // stem.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new DashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMDAVALIDATION: {
          if ("layout/activity_mda_validation_0".equals(tag)) {
            return new LoyaltyCardBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mda_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRESPONSE: {
          if ("layout/activity_order_response_0".equals(tag)) {
            return new OrderSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAIL: {
          if ("layout/activity_profile_detail_0".equals(tag)) {
            return new EditProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
        }
        // activity_reset_password gives SignUpBindingImpl, activity_forgot_password gives
        // SignUpBinding and activity_sign_up gives RegisterBinding, so three related screens each
        // get a distinct binding type.
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new SignUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCROLLING: {
          if ("layout/activity_scrolling_0".equals(tag)) {
            return new CollapsingToolbarBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
          if ("layout/activity_select_country_0".equals(tag)) {
            return new CountryCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new RegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMCONDITION: {
          if ("layout/activity_term_condition_0".equals(tag)) {
            return new LoadLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_term_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFIED: {
          if ("layout/activity_verified_0".equals(tag)) {
            return new VerifiedMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYMOBILE: {
          if ("layout/activity_verify_mobile_0".equals(tag)) {
            return new MobileVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBUSERMOBILENO: {
          if ("layout/activity_web_user_mobile_no_0".equals(tag)) {
            return new MobileNumberEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_user_mobile_no is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCARTVIEW: {
          if ("layout/bottom_cart_view_0".equals(tag)) {
            return new CartDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_cart_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADJUSTINVENTORYFRAGMENT: {
          if ("layout/bottom_sheet_adjust_inventory_fragment_0".equals(tag)) {
            return new ReviewDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_adjust_inventory_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBOOKAPPOINTMENT: {
          if ("layout/bottom_sheet_book_appointment_0".equals(tag)) {
            return new AppointmentSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_book_appointment is invalid. Received: " + tag);
        }
        // bottom_sheet_bulk_notification is one of four layouts bound by a DeleteDialog class:
        // bottom_sheet_delete uses DeleteDialogBinding, this one DeleteDialogBinding2,
        // bottom_sheet_logout DeleteDialogBinding3 and bottom_sheet_loyalty_card
        // DeleteDialogBindingImpl.
        case  LAYOUT_BOTTOMSHEETBULKNOTIFICATION: {
          if ("layout/bottom_sheet_bulk_notification_0".equals(tag)) {
            return new DeleteDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bulk_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHOOSEDELIVERYADDRESS: {
          if ("layout/bottom_sheet_choose_delivery_address_0".equals(tag)) {
            return new AddressListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_choose_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHOOSEIMAGE: {
          if ("layout/bottom_sheet_choose_image_0".equals(tag)) {
            return new ImagePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_choose_image is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHOOSEMAP: {
          if ("layout/bottom_sheet_choose_map_0".equals(tag)) {
            return new MapChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_choose_map is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHOOSESNOOZEDURATIONS: {
          if ("layout/bottom_sheet_choose_snooze_durations_0".equals(tag)) {
            return new AmountSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_choose_snooze_durations is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCUSTOMRADIUS: {
          if ("layout/bottom_sheet_custom_radius_0".equals(tag)) {
            return new DeleteRadiusDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_custom_radius is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELETE: {
          if ("layout/bottom_sheet_delete_0".equals(tag)) {
            return new DeleteDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDONATION: {
          if ("layout/bottom_sheet_donation_0".equals(tag)) {
            return new TipDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_donation is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEXPIRYDATE: {
          if ("layout/bottom_sheet_expiry_date_0".equals(tag)) {
            return new MonthYearPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_expiry_date is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILLMYRECIPE: {
          if ("layout/bottom_sheet_fill_my_recipe_0".equals(tag)) {
            return new BarcodeScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fill_my_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILLRECIPE: {
          if ("layout/bottom_sheet_fill_recipe_0".equals(tag)) {
            return new RecipeFillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fill_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTER: {
          if ("layout/bottom_sheet_filter_0".equals(tag)) {
            return new FilterDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGUIDEPRESCRIPTION: {
          if ("layout/bottom_sheet_guide_prescription_0".equals(tag)) {
            return new PrescriptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_guide_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLABOTHEROPTIONS: {
          if ("layout/bottom_sheet_lab_other_options_0".equals(tag)) {
            return new LabAppointmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_lab_other_options is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLOGOUT: {
          if ("layout/bottom_sheet_logout_0".equals(tag)) {
            return new DeleteDialogBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_logout is invalid. Received: " + tag);
        }
        // bottom_sheet_loyalty_card at index 38 returns DeleteDialogBindingImpl. Renaming the
        // layout changes both the key above and the tag the view carries, so this literal must be
        // renamed with it or the case throws.
        case  LAYOUT_BOTTOMSHEETLOYALTYCARD: {
          if ("layout/bottom_sheet_loyalty_card_0".equals(tag)) {
            return new DeleteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_loyalty_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMEDICINEREMINDER: {
          if ("layout/bottom_sheet_medicine_reminder_0".equals(tag)) {
            return new ReminderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_medicine_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSCANPRESCRIPTION: {
          if ("layout/bottom_sheet_scan_prescription_0".equals(tag)) {
            return new PrescriptionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_scan_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTCUSTOMER: {
          if ("layout/bottom_sheet_select_customer_0".equals(tag)) {
            return new SelectCustomerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSETTINGS: {
          if ("layout/bottom_sheet_settings_0".equals(tag)) {
            return new SettingsMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSORT: {
          if ("layout/bottom_sheet_sort_0".equals(tag)) {
            return new SortOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSTOREFILTER: {
          if ("layout/bottom_sheet_store_filter_0".equals(tag)) {
            return new FilterSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_store_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSUGGESTEDRELATEDPRODUCT: {
          if ("layout/bottom_sheet_suggested_related_product_0".equals(tag)) {
            return new ProductListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_suggested_related_product is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTIP: {
          if ("layout/bottom_sheet_tip_0".equals(tag)) {
            return new TipDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTOPCATEGORY: {
          if ("layout/bottom_sheet_top_category_0".equals(tag)) {
            return new CategoriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_top_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCROLLING: {
          if ("layout/content_scrolling_0".equals(tag)) {
            return new CategoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVETIPPOPUPFRAGMENT: {
          if ("layout/dialog_active_tip_pop_up_fragment_0".equals(tag)) {
            return new TipSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_active_tip_pop_up_fragment is invalid. Received: " + tag);
        }
        // Index 50 is the last case of this switch. A higher index skips every case here and
        // reaches the helper call below.
        case  LAYOUT_DIALOGADDADDRESSSUCCESSFRAGMENT: {
          if ("layout/dialog_add_address_success_fragment_0".equals(tag)) {
            return new SplashBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_address_success_fragment is invalid. Received: " + tag);
        }
      }
      // Indices 51 to 229 continue here with the same bindingComponent, view, index and
      // already-read tag. Because each switch hands unmatched indices on, a case is found
      // whichever of the three methods holds it.
      return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
    }
    // Null tells the caller this mapper has no binding for layoutId. The tag is not read on this
    // path, so an unknown layout never throws.
    return null;
  }

  /**
   * First overflow step of getDataBinder, covering indices 51 to 200: the dialogs from
   * dialog_book_appointment_success_fragment on, all fragment_ layouts, grid, and the item_
   * layouts up to item_progress_line. It relies on its caller having rejected null tags; called
   * directly with a null tag, a known index would throw IllegalArgumentException with "Received:
   * null".
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // As in getDataBinder, each case returns or throws; only indices outside 51 to 200 drop out of
    // this switch to the next helper.
    switch(localizedLayoutId) {
      // Index 51: a root tagged "layout/dialog_book_appointment_success_fragment_0" becomes a
      // BookApplicantBindingImpl.
      case  LAYOUT_DIALOGBOOKAPPOINTMENTSUCCESSFRAGMENT: {
        if ("layout/dialog_book_appointment_success_fragment_0".equals(tag)) {
          return new BookApplicantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_book_appointment_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEDELIVERYTYPE: {
        if ("layout/dialog_change_delivery_type_0".equals(tag)) {
          return new DeliveryOptionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_delivery_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOCTORCONSULTATIONPOPUP: {
        if ("layout/dialog_doctor_consultation_popup_0".equals(tag)) {
          return new ConsultationTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_doctor_consultation_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFLYERFRAGMENT: {
        if ("layout/dialog_flyer_fragment_0".equals(tag)) {
          return new ProductCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flyer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTBLUESUCCESS: {
        if ("layout/dialog_fragment_blue_success_0".equals(tag)) {
          return new CancelMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_blue_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDOSAGETABLETBOTTOMPOPUP: {
        if ("layout/dialog_fragment_dosage_tablet_bottom_popup_0".equals(tag)) {
          return new DosageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_dosage_tablet_bottom_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTRATING: {
        if ("layout/dialog_fragment_rating_0".equals(tag)) {
          return new RatingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSTARTLOCATIONPICK1: {
        if ("layout/dialog_fragment_start_location_pick1_0".equals(tag)) {
          return new LocationSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_start_location_pick1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSUCCESS: {
        if ("layout/dialog_fragment_success_0".equals(tag)) {
          return new SuccessMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTYPEOFREMINDERBOTTOMPOPUP: {
        if ("layout/dialog_fragment_type_of_reminder_bottom_popup_0".equals(tag)) {
          return new ReminderDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_type_of_reminder_bottom_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLABBOOKAPPOINTMENTSUCCESSFRAGMENT: {
        if ("layout/dialog_lab_book_appointment_success_fragment_0".equals(tag)) {
          return new AppointmentDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lab_book_appointment_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOFFERSFRAGMENT: {
        if ("layout/dialog_offers_fragment_0".equals(tag)) {
          return new ProductCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offers_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOMNICANALRECOMMENDATORPOPUPFRAGMENT: {
        if ("layout/dialog_omnicanal_recommendator_pop_up_fragment_0".equals(tag)) {
          return new ProductDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_omnicanal_recommendator_pop_up_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERPLACEDSUCCESSFRAGMENT: {
        if ("layout/dialog_order_placed_success_fragment_0".equals(tag)) {
          return new BookDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_placed_success_fragment is invalid. Received: " + tag);
      }
      // RatingFeedbackBinding is written with its full package path instead of through the import
      // list; it compiles the same way, and this is the only place the class appears.
      case  LAYOUT_DIALOGORDERRATINGFRAGMENT: {
        if ("layout/dialog_order_rating_fragment_0".equals(tag)) {
          return new com.app.farmaciasdelahorro.binding.RatingFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_rating_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERRATINGSUCCESSFRAGMENT: {
        if ("layout/dialog_order_rating_success_fragment_0".equals(tag)) {
          return new SplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_rating_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTMETHODADDEDSUCCESSFRAGMENT: {
        if ("layout/dialog_payment_method_added_success_fragment_0".equals(tag)) {
          return new LogoMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_method_added_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKUPSTORECONFIRMATIONPOPUP: {
        if ("layout/dialog_pickup_store_confirmation_popup_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pickup_store_confirmation_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRESCRIPTIONFRAGMENT: {
        if ("layout/dialog_prescription_fragment_0".equals(tag)) {
          return new PrescriptionDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prescription_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTUDYPACKAGEPOPUPFRAGMENT: {
        if ("layout/dialog_study_package_pop_up_fragment_0".equals(tag)) {
          return new DeleteConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_study_package_pop_up_fragment is invalid. Received: " + tag);
      }
      // fragment_account, index 71, returns UserProfileBinding. The main switch had no case for
      // 71, so this is the first point where its tag is compared.
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new UserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new AccountOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDADDRESSES: {
        if ("layout/fragment_add_addresses_0".equals(tag)) {
          return new AddressFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARD: {
        if ("layout/fragment_add_card_0".equals(tag)) {
          return new CardPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANTIGENBOOKINGSUMMARY: {
        if ("layout/fragment_antigen_booking_summary_0".equals(tag)) {
          return new OrderDetailsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_antigen_booking_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALANCETRANSFER: {
        if ("layout/fragment_balance_transfer_0".equals(tag)) {
          return new TransferBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_balance_transfer is invalid. Received: " + tag);
      }
      // fragment_cart returns CartFragmentBinding, while fragment_lab_cart further down returns
      // FragmentCartBinding; the two class names use the same words in different order.
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new CartFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYLIST: {
        if ("layout/fragment_category_list_0".equals(tag)) {
          return new SearchCategoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYSUBCATEGORY: {
        if ("layout/fragment_category_sub_category_0".equals(tag)) {
          return new CollapsingBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYSSELECT: {
        if ("layout/fragment_days_select_0".equals(tag)) {
          return new ScheduleIntervalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_days_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new DeleteAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      // This layout returns LoginBinding, not the LoginBinding2 that activity_login gets in
      // getDataBinder's switch.
      case  LAYOUT_FRAGMENTDIALOGLOGINORADDRESSUPDATEREMINDER: {
        if ("layout/fragment_dialog_login_or_address_update_reminder_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_login_or_address_update_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGITALHEALTHSERVICES: {
        if ("layout/fragment_digital_health_services_0".equals(tag)) {
          return new HealthServicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_health_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITEMAILORMOBILE: {
        if ("layout/fragment_edit_email_or_mobile_0".equals(tag)) {
          return new EmailOrMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_email_or_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITINTAKEDETAILS: {
        if ("layout/fragment_edit_intake_details_0".equals(tag)) {
          return new ReminderFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_intake_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITE: {
        if ("layout/fragment_favourite_0".equals(tag)) {
          return new FavouritesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUESTUSERERROR: {
        if ("layout/fragment_guest_user_error_0".equals(tag)) {
          return new VerifiedMessageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guest_user_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new HelpMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      // The expected tag includes "_new", matching the layout name fragment_home_new exactly.
      case  LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTAKEDETAILS: {
        if ("layout/fragment_intake_details_0".equals(tag)) {
          return new AddReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intake_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABAPPOINTMENTLIST: {
        if ("layout/fragment_lab_appointment_list_0".equals(tag)) {
          return new AppointmentHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_appointment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABBOOKINGSUMMARY: {
        if ("layout/fragment_lab_booking_summary_0".equals(tag)) {
          return new OrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_booking_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABCART: {
        if ("layout/fragment_lab_cart_0".equals(tag)) {
          return new FragmentCartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABPATIENTDETAILSFORM: {
        if ("layout/fragment_lab_patient_details_form_0".equals(tag)) {
          return new PatientDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_patient_details_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADLINKINWEBVIEW: {
        if ("layout/fragment_load_link_in_web_view_0".equals(tag)) {
          return new WebLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_load_link_in_web_view is invalid. Received: " + tag);
      }
      // The three loyalty fragments at indices 98 to 100 return LoyaltyFragmentBinding,
      // LoyaltyBindingImpl and LoyaltyCardBinding4, each tied to its own tag.
      case  LAYOUT_FRAGMENTLOYALTYCARD: {
        if ("layout/fragment_loyalty_card_0".equals(tag)) {
          return new LoyaltyFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYPOINTHISTORY: {
        if ("layout/fragment_loyalty_point_history_0".equals(tag)) {
          return new LoyaltyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_point_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYPOINTS: {
        if ("layout/fragment_loyalty_points_0".equals(tag)) {
          return new LoyaltyCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_points is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEADDRESS: {
        if ("layout/fragment_manage_address_0".equals(tag)) {
          return new AddressListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICALLABORATORIES: {
        if ("layout/fragment_medical_laboratories_0".equals(tag)) {
          return new ProductListBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_laboratories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICINEREMINDER: {
        if ("layout/fragment_medicine_reminder_0".equals(tag)) {
          return new ReminderCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medicine_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICINESEARCH: {
        if ("layout/fragment_medicine_search_0".equals(tag)) {
          return new SearchMedicineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medicine_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYORDERS: {
        if ("layout/fragment_my_orders_0".equals(tag)) {
          return new OrdersListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYREORDERS: {
        if ("layout/fragment_my_reorders_0".equals(tag)) {
          return new OrdersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_reorders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSUBSCRIPTIONS: {
        if ("layout/fragment_my_subscriptions_0".equals(tag)) {
          return new SubscriptionRecommendationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERSLOYALTY: {
        if ("layout/fragment_offers_loyalty_0".equals(tag)) {
          return new OffersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_loyalty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new OrderDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPATIENTDETAILSFORM: {
        if ("layout/fragment_patient_details_form_0".equals(tag)) {
          return new PatientFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_details_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTS: {
        if ("layout/fragment_payments_0".equals(tag)) {
          return new SavedCardsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICKUPSTORE: {
        if ("layout/fragment_pickup_store_0".equals(tag)) {
          return new StoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_store is invalid. Received: " + tag);
      }
      // fragment_pickup_store_map returns StoreMapBinding, while fragment_store at index 130
      // returns StoresMapBinding; the names differ only by one letter.
      case  LAYOUT_FRAGMENTPICKUPSTOREMAP: {
        if ("layout/fragment_pickup_store_map_0".equals(tag)) {
          return new StoreMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_store_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICKUPTIMESLOT: {
        if ("layout/fragment_pickup_time_slot_0".equals(tag)) {
          return new DeliveryTimePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINDELIVERYADDRESS: {
        if ("layout/fragment_pin_delivery_address_0".equals(tag)) {
          return new ChangeAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_delivery_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLACESEARCH: {
        if ("layout/fragment_place_search_0".equals(tag)) {
          return new ChooseLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESCRIPTIONPRODUCTLIST: {
        if ("layout/fragment_prescription_product_list_0".equals(tag)) {
          return new DoctorProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prescription_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        if ("layout/fragment_privacy_policy_0".equals(tag)) {
          return new LegalTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROCESSFORPAYMENT: {
        if ("layout/fragment_process_for_payment_0".equals(tag)) {
          return new PaymentMethodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_process_for_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
        if ("layout/fragment_product_detail_0".equals(tag)) {
          return new FragmentProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTIMAGES: {
        if ("layout/fragment_product_images_0".equals(tag)) {
          return new SimilarProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_images is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new ProductListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONS: {
        if ("layout/fragment_promotions_0".equals(tag)) {
          return new ProductSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERANTIGENSLOT: {
        if ("layout/fragment_register_antigen_slot_0".equals(tag)) {
          return new AppointmentSlotsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_antigen_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANPRESCRIPTION: {
        if ("layout/fragment_scan_prescription_0".equals(tag)) {
          return new PrescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_prescription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULELABAPPOINTMENT: {
        if ("layout/fragment_schedule_lab_appointment_0".equals(tag)) {
          return new AppointmentSlotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_lab_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new ProductSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new StoresMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      // The tag literal keeps the "deatails" spelling of the layout name; the returned type is
      // ServicesBinding.
      case  LAYOUT_FRAGMENTSTOREDEATAILS: {
        if ("layout/fragment_store_deatails_0".equals(tag)) {
          return new ServicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_deatails is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORESEARCH: {
        if ("layout/fragment_store_search_0".equals(tag)) {
          return new PlacesSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new SubscriptionCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS: {
        if ("layout/fragment_subscription_details_0".equals(tag)) {
          return new FragmentSubscriptionDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERNOTLOGIN: {
        if ("layout/fragment_user_not_login_0".equals(tag)) {
          return new SignInMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_not_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYOTPEMAILORMOBILE: {
        if ("layout/fragment_verify_otp_email_or_mobile_0".equals(tag)) {
          return new MobileVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_otp_email_or_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWTRANSACTIONS: {
        if ("layout/fragment_view_transactions_0".equals(tag)) {
          return new LoyaltyHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_transactions is invalid. Received: " + tag);
      }
      // grid is the one layout name with no underscore; its tag is "layout/grid_0" and its binding
      // is GridViewBindingImpl.
      case  LAYOUT_GRID: {
        if ("layout/grid_0".equals(tag)) {
          return new GridViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNT: {
        if ("layout/item_account_0".equals(tag)) {
          return new ToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDITIONALINFO: {
        if ("layout/item_additional_info_0".equals(tag)) {
          return new NameDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new AddressItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSORIGINSELECTION: {
        if ("layout/item_address_origin_selection_0".equals(tag)) {
          return new ResidentRadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_origin_selection is invalid. Received: " + tag);
      }
      // item_benefit_info returns ItemBatchBinding; item_offer_loyalty and item_payment_info
      // return BatchRewardBinding and BatchInfoBinding, further down this switch.
      case  LAYOUT_ITEMBENEFITINFO: {
        if ("layout/item_benefit_info_0".equals(tag)) {
          return new ItemBatchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKAPPLICANTDETAIL: {
        if ("layout/item_book_applicant_detail_0".equals(tag)) {
          return new FolioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_book_applicant_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELBANNER: {
        if ("layout/item_carousel_banner_0".equals(tag)) {
          return new BannerProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new ItemExclusiveProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new CategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYPAGER: {
        if ("layout/item_category_pager_0".equals(tag)) {
          return new CategoryGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYPRODUCT: {
        if ("layout/item_category_product_0".equals(tag)) {
          return new ProductsSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYPRODUCTS: {
        if ("layout/item_category_products_0".equals(tag)) {
          return new CategoryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_products is invalid. Received: " + tag);
      }
      // item_chip returns TimerTextBindingImpl. Because the comparison is exact,
      // "layout/item_chip_0" never matches the longer item_chip_store_filter, item_chip_tip or
      // item_chip_top_category_bottom_pop tags that follow.
      case  LAYOUT_ITEMCHIP: {
        if ("layout/item_chip_0".equals(tag)) {
          return new TimerTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHIPSTOREFILTER: {
        if ("layout/item_chip_store_filter_0".equals(tag)) {
          return new FilterBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_store_filter is invalid. Received: " + tag);
      }
      // CategoryTipBinding is named by its full package path instead of through the import list,
      // like RatingFeedbackBinding above.
      case  LAYOUT_ITEMCHIPTIP: {
        if ("layout/item_chip_tip_0".equals(tag)) {
          return new com.app.farmaciasdelahorro.binding.CategoryTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHIPTOPCATEGORYBOTTOMPOP: {
        if ("layout/item_chip_top_category_bottom_pop_0".equals(tag)) {
          return new CategoryItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chip_top_category_bottom_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEADDRESS: {
        if ("layout/item_choose_address_0".equals(tag)) {
          return new AddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYCODE: {
        if ("layout/item_country_code_0".equals(tag)) {
          return new ItemBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATESLOT: {
        if ("layout/item_date_slot_0".equals(tag)) {
          return new DateSlotBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_date_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELETEACCOUNT: {
        if ("layout/item_delete_account_0".equals(tag)) {
          return new TitleLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVOURITE: {
        if ("layout/item_favourite_0".equals(tag)) {
          return new ItemProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERTYPE: {
        if ("layout/item_filter_type_0".equals(tag)) {
          return new SeparatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERVALUE: {
        if ("layout/item_filter_value_0".equals(tag)) {
          return new FilterValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAB: {
        if ("layout/item_lab_0".equals(tag)) {
          return new PharmacyStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABAPPOINTMENT: {
        if ("layout/item_lab_appointment_0".equals(tag)) {
          return new AppointmentCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lab_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABORATORY: {
        if ("layout/item_laboratory_0".equals(tag)) {
          return new StoreDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_laboratory is invalid. Received: " + tag);
      }
      // item_loading returns ProgressBinding; the next case, item_loading_horizantal, returns
      // ProgressBinding3.
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADINGHORIZANTAL: {
        if ("layout/item_loading_horizantal_0".equals(tag)) {
          return new ProgressBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loading_horizantal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOYALTYHISTORY: {
        if ("layout/item_loyalty_history_0".equals(tag)) {
          return new BalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOYALTYPLAN: {
        if ("layout/item_loyalty_plan_0".equals(tag)) {
          return new DetailStepsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loyalty_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMDAVALIDATION: {
        if ("layout/item_mda_validation_0".equals(tag)) {
          return new LoyaltyCardBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mda_validation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICINELIST: {
        if ("layout/item_medicine_list_0".equals(tag)) {
          return new MedicineItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICINESEARCHSUGGESION: {
        if ("layout/item_medicine_search_suggesion_0".equals(tag)) {
          return new MedicineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_search_suggesion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOSTSOLD: {
        if ("layout/item_most_sold_0".equals(tag)) {
          return new ItemCategoryProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_most_sold is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTILEVELCATEGORY: {
        if ("layout/item_multi_level_category_0".equals(tag)) {
          return new CategoryAccordionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_level_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTILEVELSUBCATEGORY: {
        if ("layout/item_multi_level_sub_category_0".equals(tag)) {
          return new SubCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_level_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYORDERS: {
        if ("layout/item_my_orders_0".equals(tag)) {
          return new OrderSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSUBSCRIPTIONS: {
        if ("layout/item_my_subscriptions_0".equals(tag)) {
          return new ReminderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_subscriptions is invalid. Received: " + tag);
      }
      // item_no_data, index 177, returns NoDataBindingImpl when its root carries
      // "layout/item_no_data_0".
      case  LAYOUT_ITEMNODATA: {
        if ("layout/item_no_data_0".equals(tag)) {
          return new NoDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new NotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERLOYALTY: {
        if ("layout/item_offer_loyalty_0".equals(tag)) {
          return new BatchRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_loyalty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERS: {
        if ("layout/item_offers_0".equals(tag)) {
          return new OfferItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOMNICANALRECOMMENDOR: {
        if ("layout/item_omnicanal_recommendor_0".equals(tag)) {
          return new ProductItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_omnicanal_recommendor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new PromoProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSTEPS: {
        if ("layout/item_order_steps_0".equals(tag)) {
          return new OrderStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGERPROMOTION: {
        if ("layout/item_pager_promotion_0".equals(tag)) {
          return new ItemAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pager_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATIENTDETAILS: {
        if ("layout/item_patient_details_0".equals(tag)) {
          return new PatientDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_patient_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTCARD: {
        if ("layout/item_payment_card_0".equals(tag)) {
          return new CardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTINFO: {
        if ("layout/item_payment_info_0".equals(tag)) {
          return new BatchInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKUPSTORE: {
        if ("layout/item_pickup_store_0".equals(tag)) {
          return new StoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pickup_store is invalid. Received: " + tag);
      }
      // item_popular_location returns PlacePinBindingImpl; the tag must spell the layout name
      // exactly.
      case  LAYOUT_ITEMPOPULARLOCATION: {
        if ("layout/item_popular_location_0".equals(tag)) {
          return new PlacePinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARPRODUCT: {
        if ("layout/item_popular_product_0".equals(tag)) {
          return new ProductItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESCRIPTIONPRODUCT: {
        if ("layout/item_prescription_product_0".equals(tag)) {
          return new ProductCardBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ProductItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTFULLSCREENIMAGE: {
        if ("layout/item_product_fullscreen_image_0".equals(tag)) {
          return new AdImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_fullscreen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGRID: {
        if ("layout/item_product_grid_0".equals(tag)) {
          return new ProductItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTIMAGEFORDETAILS: {
        if ("layout/item_product_image_for_details_0".equals(tag)) {
          return new AdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_image_for_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLIST: {
        if ("layout/item_product_list_0".equals(tag)) {
          return new ProductCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTREWARDS: {
        if ("layout/item_product_rewards_0".equals(tag)) {
          return new ItemPathBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSEARCHSUGGESION: {
        if ("layout/item_product_search_suggesion_0".equals(tag)) {
          return new MedicineSuggestionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_search_suggesion is invalid. Received: " + tag);
      }
      // Index 200 is the last case of this switch; every later index is compared only in
      // internalGetViewDataBinding2.
      case  LAYOUT_ITEMPROGRESSLINE: {
        if ("layout/item_progress_line_0".equals(tag)) {
          return new ProgressLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_progress_line is invalid. Received: " + tag);
      }
    }
    // Indices 201 to 229, and any index this switch does not list, go on to the last helper, which
    // returns null when nothing matches.
    return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
  }

  /**
   * Last link of the chain, covering indices 201 to 229: item_reminder through item_week_day, the
   * layout_ group and the toolbar_ group. It shares the caller's assumption that the tag is
   * non-null; its final null return ends the chain for an index no switch lists.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 201: a root tagged "layout/item_reminder_0" becomes a MedicineReminderBinding after
      // passing through both earlier switches unmatched.
      case  LAYOUT_ITEMREMINDER: {
        if ("layout/item_reminder_0".equals(tag)) {
          return new MedicineReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMINDERTYPE: {
        if ("layout/item_reminder_type_0".equals(tag)) {
          return new MedicineItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder_type is invalid. Received: " + tag);
      }
      // item_reorders returns OrderItemBindingImpl, named by its full package path, while
      // item_order at index 182 returns the imported OrderItemBinding.
      case  LAYOUT_ITEMREORDERS: {
        if ("layout/item_reorders_0".equals(tag)) {
          return new com.app.farmaciasdelahorro.binding.OrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reorders is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPRODUCTCATEGORY: {
        if ("layout/item_search_product_category_0".equals(tag)) {
          return new ProductSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_product_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTCLIENT: {
        if ("layout/item_select_client_0".equals(tag)) {
          return new UserHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_client is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICES: {
        if ("layout/item_services_0".equals(tag)) {
          return new ServiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_services is invalid. Received: " + tag);
      }
      // item_store returns StoreDetailsBinding, while item_laboratory at index 164 returns
      // StoreDetailsBindingImpl, in the previous helper.
      case  LAYOUT_ITEMSTORE: {
        if ("layout/item_store_0".equals(tag)) {
          return new StoreDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREBOOKAPPOINTMENT: {
        if ("layout/item_store_book_appointment_0".equals(tag)) {
          return new AppointmentCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_book_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREFILTER: {
        if ("layout/item_store_filter_0".equals(tag)) {
          return new FilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORESUGGESION: {
        if ("layout/item_store_suggesion_0".equals(tag)) {
          return new MedicineSuggestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_suggesion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBMODULE: {
        if ("layout/item_submodule_0".equals(tag)) {
          return new ItemSubModuleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_submodule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTION: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new ProductCartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONPRODUCT: {
        if ("layout/item_subscription_product_0".equals(tag)) {
          return new ProductItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMESLOT: {
        if ("layout/item_time_slot_0".equals(tag)) {
          return new TimeLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_time_slot is invalid. Received: " + tag);
      }
      // item_top_category returns LoyaltyCardBinding2; the other LoyaltyCardBinding variants go to
      // the loyalty and validation layouts.
      case  LAYOUT_ITEMTOPCATEGORY: {
        if ("layout/item_top_category_0".equals(tag)) {
          return new LoyaltyCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_top_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONS: {
        if ("layout/item_transactions_0".equals(tag)) {
          return new TransactionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKDAY: {
        if ("layout/item_week_day_0".equals(tag)) {
          return new PriceLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_week_day is invalid. Received: " + tag);
      }
      // layout_current_location returns AddressItemBinding, and item_address returns
      // AddressItemBinding2 in the previous helper.
      case  LAYOUT_LAYOUTCURRENTLOCATION: {
        if ("layout/layout_current_location_0".equals(tag)) {
          return new AddressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYPAYMENTDETAILS: {
        if ("layout/layout_delivery_payment_details_0".equals(tag)) {
          return new PriceSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_payment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELIVERYTRACKING: {
        if ("layout/layout_delivery_tracking_0".equals(tag)) {
          return new OrderTrackingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_delivery_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERETA: {
        if ("layout/layout_order_eta_0".equals(tag)) {
          return new DeliveryEstimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_eta is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPACKAGESSEARCHBAR: {
        if ("layout/layout_packages_search_bar_0".equals(tag)) {
          return new MedicineSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_packages_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTSEARCH: {
        if ("layout/layout_product_search_0".equals(tag)) {
          return new SearchBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTORESEARCH: {
        if ("layout/layout_store_search_0".equals(tag)) {
          return new ItemSearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_search is invalid. Received: " + tag);
      }
      // toolbar_back_arrow returns ToolbarBinding, while item_account at index 139 returns
      // ToolbarBinding2.
      case  LAYOUT_TOOLBARBACKARROW: {
        if ("layout/toolbar_back_arrow_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_back_arrow is invalid. Received: " + tag);
      }
      // toolbar_dashboard returns LocationSearchBindingImpl for the tag
      // "layout/toolbar_dashboard_0".
      case  LAYOUT_TOOLBARDASHBOARD: {
        if ("layout/toolbar_dashboard_0".equals(tag)) {
          return new LocationSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARHEADERVIEW: {
        if ("layout/toolbar_header_view_0".equals(tag)) {
          return new DeliveryOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARRIGHTLEFTTITLE: {
        if ("layout/toolbar_right_left_title_0".equals(tag)) {
          return new GuestLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_right_left_title is invalid. Received: " + tag);
      }
      // Index 229 is the last case anywhere in the chain; it is the highest value the lookup table
      // can produce.
      case  LAYOUT_TOOLBARSTORESHEADERVIEW: {
        if ("layout/toolbar_stores_header_view_0".equals(tag)) {
          return new HeaderCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_stores_header_view is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId matched no case in any of the three switches;
    // getDataBinder passes this null straight back to its caller.
    return null;
  }

  // No layout here binds multiple root views; only the tag of a known layout is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, so the views[0] access below
    // cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view form: 0 means the layout is not in this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; later elements of views are never examined.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag fails the same way as in the single-view form,
      // even though this method would not return a binding for it anyway.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for any input: it
    // has no cases for multi-root layouts.
    return null;
  }

  /** The layout resource id for a root tag such as "layout/activity_login_0", or 0 for an unknown tag. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 before the map is touched, so this call does not force
    // InnerLayoutIdLookup's static initializer to run.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the map is built on the first non-null call rather than when this mapper loads.
    // Matching is exact: "layout/activity_login_0" finds the activity_login id, while
    // "layout/activity_login" or "activity_login_0" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found value is unboxed and a missing one becomes 0, the same unknown value
    // SparseIntArray.get yields in getDataBinder. Unboxing a null Integer directly would throw
    // NullPointerException, which the conditional avoids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The name of a data-binding variable id (mx.com.fahorro2.BR), or null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only the ids put in InnerBrLookup
    // produce names. The first call loads InnerBrLookup and fills its entries.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder for the variable-id names. As a static nested class it is initialized on first access
   * to sKeys, not when the outer class loads, and it keeps no reference to any
   * DataBinderMapperImpl instance.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts below, so the arrays are filled without growing.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

    static {
      // Key 0 is given the name "_all", which is what convertBrIdToString(0) returns.
      sKeys.put(0, "_all");
      // convertBrIdToString(BR.viewModel) returns "viewModel". SparseArray.put overwrites an
      // existing key, so a repeated key in this block would keep only the later name.
      sKeys.put(mx.com.fahorro2.BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId. It is initialized on first access to
   * sKeys, so a process that never calls getLayoutId with a non-null tag never builds the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are boxed ints, so each lookup hashes the whole string
     * and confirms it with equals.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(229);

    static {
      // Each key has the same "layout/<name>_0" form that the switch cases compare against, so a
      // tag accepted by getDataBinder maps back here to the layout id that selected its case.
      sKeys.put("layout/activity_barcode_0", mx.com.fahorro2.R.layout.activity_barcode);
      sKeys.put("layout/activity_campaign_0", mx.com.fahorro2.R.layout.activity_campaign);
      sKeys.put("layout/activity_code_coverage_utility_0", mx.com.fahorro2.R.layout.activity_code_coverage_utility);
      sKeys.put("layout/activity_custom_tab_0", mx.com.fahorro2.R.layout.activity_custom_tab);
      sKeys.put("layout/activity_forgot_password_0", mx.com.fahorro2.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_successful_0", mx.com.fahorro2.R.layout.activity_forgot_password_successful);
      // Tracing one round trip: getLayoutId("layout/activity_login_0") returns the activity_login
      // id, and getDataBinder with that id and a root carrying the same tag returns a
      // LoginBinding2.
      sKeys.put("layout/activity_login_0", mx.com.fahorro2.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", mx.com.fahorro2.R.layout.activity_main);
      sKeys.put("layout/activity_mda_validation_0", mx.com.fahorro2.R.layout.activity_mda_validation);
      sKeys.put("layout/activity_order_response_0", mx.com.fahorro2.R.layout.activity_order_response);
      sKeys.put("layout/activity_profile_detail_0", mx.com.fahorro2.R.layout.activity_profile_detail);
      sKeys.put("layout/activity_reset_password_0", mx.com.fahorro2.R.layout.activity_reset_password);
      sKeys.put("layout/activity_scrolling_0", mx.com.fahorro2.R.layout.activity_scrolling);
      sKeys.put("layout/activity_select_country_0", mx.com.fahorro2.R.layout.activity_select_country);
      sKeys.put("layout/activity_sign_up_0", mx.com.fahorro2.R.layout.activity_sign_up);
      sKeys.put("layout/activity_term_condition_0", mx.com.fahorro2.R.layout.activity_term_condition);
      sKeys.put("layout/activity_verified_0", mx.com.fahorro2.R.layout.activity_verified);
      sKeys.put("layout/activity_verify_mobile_0", mx.com.fahorro2.R.layout.activity_verify_mobile);
      sKeys.put("layout/activity_web_user_mobile_no_0", mx.com.fahorro2.R.layout.activity_web_user_mobile_no);
      sKeys.put("layout/bottom_cart_view_0", mx.com.fahorro2.R.layout.bottom_cart_view);
      sKeys.put("layout/bottom_sheet_adjust_inventory_fragment_0", mx.com.fahorro2.R.layout.bottom_sheet_adjust_inventory_fragment);
      sKeys.put("layout/bottom_sheet_book_appointment_0", mx.com.fahorro2.R.layout.bottom_sheet_book_appointment);
      sKeys.put("layout/bottom_sheet_bulk_notification_0", mx.com.fahorro2.R.layout.bottom_sheet_bulk_notification);
      sKeys.put("layout/bottom_sheet_choose_delivery_address_0", mx.com.fahorro2.R.layout.bottom_sheet_choose_delivery_address);
      sKeys.put("layout/bottom_sheet_choose_image_0", mx.com.fahorro2.R.layout.bottom_sheet_choose_image);
      sKeys.put("layout/bottom_sheet_choose_map_0", mx.com.fahorro2.R.layout.bottom_sheet_choose_map);
      sKeys.put("layout/bottom_sheet_choose_snooze_durations_0", mx.com.fahorro2.R.layout.bottom_sheet_choose_snooze_durations);
      sKeys.put("layout/bottom_sheet_custom_radius_0", mx.com.fahorro2.R.layout.bottom_sheet_custom_radius);
      sKeys.put("layout/bottom_sheet_delete_0", mx.com.fahorro2.R.layout.bottom_sheet_delete);
      sKeys.put("layout/bottom_sheet_donation_0", mx.com.fahorro2.R.layout.bottom_sheet_donation);
      sKeys.put("layout/bottom_sheet_expiry_date_0", mx.com.fahorro2.R.layout.bottom_sheet_expiry_date);
      sKeys.put("layout/bottom_sheet_fill_my_recipe_0", mx.com.fahorro2.R.layout.bottom_sheet_fill_my_recipe);
      sKeys.put("layout/bottom_sheet_fill_recipe_0", mx.com.fahorro2.R.layout.bottom_sheet_fill_recipe);
      sKeys.put("layout/bottom_sheet_filter_0", mx.com.fahorro2.R.layout.bottom_sheet_filter);
      sKeys.put("layout/bottom_sheet_guide_prescription_0", mx.com.fahorro2.R.layout.bottom_sheet_guide_prescription);
      sKeys.put("layout/bottom_sheet_lab_other_options_0", mx.com.fahorro2.R.layout.bottom_sheet_lab_other_options);
      sKeys.put("layout/bottom_sheet_logout_0", mx.com.fahorro2.R.layout.bottom_sheet_logout);
      sKeys.put("layout/bottom_sheet_loyalty_card_0", mx.com.fahorro2.R.layout.bottom_sheet_loyalty_card);
      sKeys.put("layout/bottom_sheet_medicine_reminder_0", mx.com.fahorro2.R.layout.bottom_sheet_medicine_reminder);
      sKeys.put("layout/bottom_sheet_scan_prescription_0", mx.com.fahorro2.R.layout.bottom_sheet_scan_prescription);
      sKeys.put("layout/bottom_sheet_select_customer_0", mx.com.fahorro2.R.layout.bottom_sheet_select_customer);
      sKeys.put("layout/bottom_sheet_settings_0", mx.com.fahorro2.R.layout.bottom_sheet_settings);
      sKeys.put("layout/bottom_sheet_sort_0", mx.com.fahorro2.R.layout.bottom_sheet_sort);
      sKeys.put("layout/bottom_sheet_store_filter_0", mx.com.fahorro2.R.layout.bottom_sheet_store_filter);
      sKeys.put("layout/bottom_sheet_suggested_related_product_0", mx.com.fahorro2.R.layout.bottom_sheet_suggested_related_product);
      sKeys.put("layout/bottom_sheet_tip_0", mx.com.fahorro2.R.layout.bottom_sheet_tip);
      sKeys.put("layout/bottom_sheet_top_category_0", mx.com.fahorro2.R.layout.bottom_sheet_top_category);
      sKeys.put("layout/content_scrolling_0", mx.com.fahorro2.R.layout.content_scrolling);
      sKeys.put("layout/dialog_active_tip_pop_up_fragment_0", mx.com.fahorro2.R.layout.dialog_active_tip_pop_up_fragment);
      // The order of these puts follows the layout names only. A HashMap lookup does not depend on
      // insertion order, and this map has no notion of the local indices used by getDataBinder.
      sKeys.put("layout/dialog_add_address_success_fragment_0", mx.com.fahorro2.R.layout.dialog_add_address_success_fragment);
      sKeys.put("layout/dialog_book_appointment_success_fragment_0", mx.com.fahorro2.R.layout.dialog_book_appointment_success_fragment);
      sKeys.put("layout/dialog_change_delivery_type_0", mx.com.fahorro2.R.layout.dialog_change_delivery_type);
      sKeys.put("layout/dialog_doctor_consultation_popup_0", mx.com.fahorro2.R.layout.dialog_doctor_consultation_popup);
      sKeys.put("layout/dialog_flyer_fragment_0", mx.com.fahorro2.R.layout.dialog_flyer_fragment);
      sKeys.put("layout/dialog_fragment_blue_success_0", mx.com.fahorro2.R.layout.dialog_fragment_blue_success);
      sKeys.put("layout/dialog_fragment_dosage_tablet_bottom_popup_0", mx.com.fahorro2.R.layout.dialog_fragment_dosage_tablet_bottom_popup);
      sKeys.put("layout/dialog_fragment_rating_0", mx.com.fahorro2.R.layout.dialog_fragment_rating);
      sKeys.put("layout/dialog_fragment_start_location_pick1_0", mx.com.fahorro2.R.layout.dialog_fragment_start_location_pick1);
      sKeys.put("layout/dialog_fragment_success_0", mx.com.fahorro2.R.layout.dialog_fragment_success);
      sKeys.put("layout/dialog_fragment_type_of_reminder_bottom_popup_0", mx.com.fahorro2.R.layout.dialog_fragment_type_of_reminder_bottom_popup);
      sKeys.put("layout/dialog_lab_book_appointment_success_fragment_0", mx.com.fahorro2.R.layout.dialog_lab_book_appointment_success_fragment);
      sKeys.put("layout/dialog_offers_fragment_0", mx.com.fahorro2.R.layout.dialog_offers_fragment);
      sKeys.put("layout/dialog_omnicanal_recommendator_pop_up_fragment_0", mx.com.fahorro2.R.layout.dialog_omnicanal_recommendator_pop_up_fragment);
      sKeys.put("layout/dialog_order_placed_success_fragment_0", mx.com.fahorro2.R.layout.dialog_order_placed_success_fragment);
      sKeys.put("layout/dialog_order_rating_fragment_0", mx.com.fahorro2.R.layout.dialog_order_rating_fragment);
      sKeys.put("layout/dialog_order_rating_success_fragment_0", mx.com.fahorro2.R.layout.dialog_order_rating_success_fragment);
      sKeys.put("layout/dialog_payment_method_added_success_fragment_0", mx.com.fahorro2.R.layout.dialog_payment_method_added_success_fragment);
      sKeys.put("layout/dialog_pickup_store_confirmation_popup_0", mx.com.fahorro2.R.layout.dialog_pickup_store_confirmation_popup);
      sKeys.put("layout/dialog_prescription_fragment_0", mx.com.fahorro2.R.layout.dialog_prescription_fragment);
      sKeys.put("layout/dialog_study_package_pop_up_fragment_0", mx.com.fahorro2.R.layout.dialog_study_package_pop_up_fragment);
      sKeys.put("layout/fragment_account_0", mx.com.fahorro2.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_settings_0", mx.com.fahorro2.R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_add_addresses_0", mx.com.fahorro2.R.layout.fragment_add_addresses);
      sKeys.put("layout/fragment_add_card_0", mx.com.fahorro2.R.layout.fragment_add_card);
      sKeys.put("layout/fragment_antigen_booking_summary_0", mx.com.fahorro2.R.layout.fragment_antigen_booking_summary);
      sKeys.put("layout/fragment_balance_transfer_0", mx.com.fahorro2.R.layout.fragment_balance_transfer);
      sKeys.put("layout/fragment_cart_0", mx.com.fahorro2.R.layout.fragment_cart);
      sKeys.put("layout/fragment_category_list_0", mx.com.fahorro2.R.layout.fragment_category_list);
      sKeys.put("layout/fragment_category_sub_category_0", mx.com.fahorro2.R.layout.fragment_category_sub_category);
      sKeys.put("layout/fragment_change_password_0", mx.com.fahorro2.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_days_select_0", mx.com.fahorro2.R.layout.fragment_days_select);
      sKeys.put("layout/fragment_delete_account_0", mx.com.fahorro2.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_dialog_login_or_address_update_reminder_0", mx.com.fahorro2.R.layout.fragment_dialog_login_or_address_update_reminder);
      sKeys.put("layout/fragment_digital_health_services_0", mx.com.fahorro2.R.layout.fragment_digital_health_services);
      sKeys.put("layout/fragment_edit_email_or_mobile_0", mx.com.fahorro2.R.layout.fragment_edit_email_or_mobile);
      sKeys.put("layout/fragment_edit_intake_details_0", mx.com.fahorro2.R.layout.fragment_edit_intake_details);
      sKeys.put("layout/fragment_edit_profile_0", mx.com.fahorro2.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_favourite_0", mx.com.fahorro2.R.layout.fragment_favourite);
      sKeys.put("layout/fragment_guest_user_error_0", mx.com.fahorro2.R.layout.fragment_guest_user_error);
      sKeys.put("layout/fragment_help_0", mx.com.fahorro2.R.layout.fragment_help);
      sKeys.put("layout/fragment_home_new_0", mx.com.fahorro2.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_intake_details_0", mx.com.fahorro2.R.layout.fragment_intake_details);
      sKeys.put("layout/fragment_lab_appointment_list_0", mx.com.fahorro2.R.layout.fragment_lab_appointment_list);
      sKeys.put("layout/fragment_lab_booking_summary_0", mx.com.fahorro2.R.layout.fragment_lab_booking_summary);
      sKeys.put("layout/fragment_lab_cart_0", mx.com.fahorro2.R.layout.fragment_lab_cart);
      sKeys.put("layout/fragment_lab_patient_details_form_0", mx.com.fahorro2.R.layout.fragment_lab_patient_details_form);
      sKeys.put("layout/fragment_load_link_in_web_view_0", mx.com.fahorro2.R.layout.fragment_load_link_in_web_view);
      sKeys.put("layout/fragment_loyalty_card_0", mx.com.fahorro2.R.layout.fragment_loyalty_card);
      sKeys.put("layout/fragment_loyalty_point_history_0", mx.com.fahorro2.R.layout.fragment_loyalty_point_history);
      sKeys.put("layout/fragment_loyalty_points_0", mx.com.fahorro2.R.layout.fragment_loyalty_points);
      sKeys.put("layout/fragment_manage_address_0", mx.com.fahorro2.R.layout.fragment_manage_address);
      sKeys.put("layout/fragment_medical_laboratories_0", mx.com.fahorro2.R.layout.fragment_medical_laboratories);
      sKeys.put("layout/fragment_medicine_reminder_0", mx.com.fahorro2.R.layout.fragment_medicine_reminder);
      sKeys.put("layout/fragment_medicine_search_0", mx.com.fahorro2.R.layout.fragment_medicine_search);
      sKeys.put("layout/fragment_my_orders_0", mx.com.fahorro2.R.layout.fragment_my_orders);
      sKeys.put("layout/fragment_my_reorders_0", mx.com.fahorro2.R.layout.fragment_my_reorders);
      sKeys.put("layout/fragment_my_subscriptions_0", mx.com.fahorro2.R.layout.fragment_my_subscriptions);
      sKeys.put("layout/fragment_notification_0", mx.com.fahorro2.R.layout.fragment_notification);
      sKeys.put("layout/fragment_offers_loyalty_0", mx.com.fahorro2.R.layout.fragment_offers_loyalty);
      sKeys.put("layout/fragment_order_details_0", mx.com.fahorro2.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_patient_details_form_0", mx.com.fahorro2.R.layout.fragment_patient_details_form);
      sKeys.put("layout/fragment_payments_0", mx.com.fahorro2.R.layout.fragment_payments);
      sKeys.put("layout/fragment_pickup_store_0", mx.com.fahorro2.R.layout.fragment_pickup_store);
      sKeys.put("layout/fragment_pickup_store_map_0", mx.com.fahorro2.R.layout.fragment_pickup_store_map);
      sKeys.put("layout/fragment_pickup_time_slot_0", mx.com.fahorro2.R.layout.fragment_pickup_time_slot);
      sKeys.put("layout/fragment_pin_delivery_address_0", mx.com.fahorro2.R.layout.fragment_pin_delivery_address);
      sKeys.put("layout/fragment_place_search_0", mx.com.fahorro2.R.layout.fragment_place_search);
      sKeys.put("layout/fragment_prescription_product_list_0", mx.com.fahorro2.R.layout.fragment_prescription_product_list);
      sKeys.put("layout/fragment_privacy_policy_0", mx.com.fahorro2.R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_process_for_payment_0", mx.com.fahorro2.R.layout.fragment_process_for_payment);
      sKeys.put("layout/fragment_product_detail_0", mx.com.fahorro2.R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_images_0", mx.com.fahorro2.R.layout.fragment_product_images);
      sKeys.put("layout/fragment_product_list_0", mx.com.fahorro2.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_promotions_0", mx.com.fahorro2.R.layout.fragment_promotions);
      sKeys.put("layout/fragment_register_antigen_slot_0", mx.com.fahorro2.R.layout.fragment_register_antigen_slot);
      sKeys.put("layout/fragment_scan_prescription_0", mx.com.fahorro2.R.layout.fragment_scan_prescription);
      sKeys.put("layout/fragment_schedule_lab_appointment_0", mx.com.fahorro2.R.layout.fragment_schedule_lab_appointment);
      sKeys.put("layout/fragment_search_product_0", mx.com.fahorro2.R.layout.fragment_search_product);
      sKeys.put("layout/fragment_setting_0", mx.com.fahorro2.R.layout.fragment_setting);
      sKeys.put("layout/fragment_store_0", mx.com.fahorro2.R.layout.fragment_store);
      sKeys.put("layout/fragment_store_deatails_0", mx.com.fahorro2.R.layout.fragment_store_deatails);
      sKeys.put("layout/fragment_store_search_0", mx.com.fahorro2.R.layout.fragment_store_search);
      sKeys.put("layout/fragment_subscription_0", mx.com.fahorro2.R.layout.fragment_subscription);
      sKeys.put("layout/fragment_subscription_details_0", mx.com.fahorro2.R.layout.fragment_subscription_details);
      sKeys.put("layout/fragment_user_not_login_0", mx.com.fahorro2.R.layout.fragment_user_not_login);
      sKeys.put("layout/fragment_verify_otp_email_or_mobile_0", mx.com.fahorro2.R.layout.fragment_verify_otp_email_or_mobile);
      sKeys.put("layout/fragment_view_transactions_0", mx.com.fahorro2.R.layout.fragment_view_transactions);
      // "layout/grid_0" is the shortest key in the map; it still has to match exactly, including
      // the "_0" suffix.
      sKeys.put("layout/grid_0", mx.com.fahorro2.R.layout.grid);
      sKeys.put("layout/item_account_0", mx.com.fahorro2.R.layout.item_account);
      sKeys.put("layout/item_additional_info_0", mx.com.fahorro2.R.layout.item_additional_info);
      sKeys.put("layout/item_address_0", mx.com.fahorro2.R.layout.item_address);
      sKeys.put("layout/item_address_origin_selection_0", mx.com.fahorro2.R.layout.item_address_origin_selection);
      sKeys.put("layout/item_benefit_info_0", mx.com.fahorro2.R.layout.item_benefit_info);
      sKeys.put("layout/item_book_applicant_detail_0", mx.com.fahorro2.R.layout.item_book_applicant_detail);
      sKeys.put("layout/item_carousel_banner_0", mx.com.fahorro2.R.layout.item_carousel_banner);
      sKeys.put("layout/item_cart_0", mx.com.fahorro2.R.layout.item_cart);
      sKeys.put("layout/item_category_0", mx.com.fahorro2.R.layout.item_category);
      sKeys.put("layout/item_category_pager_0", mx.com.fahorro2.R.layout.item_category_pager);
      sKeys.put("layout/item_category_product_0", mx.com.fahorro2.R.layout.item_category_product);
      sKeys.put("layout/item_category_products_0", mx.com.fahorro2.R.layout.item_category_products);
      sKeys.put("layout/item_chip_0", mx.com.fahorro2.R.layout.item_chip);
      sKeys.put("layout/item_chip_store_filter_0", mx.com.fahorro2.R.layout.item_chip_store_filter);
      sKeys.put("layout/item_chip_tip_0", mx.com.fahorro2.R.layout.item_chip_tip);
      sKeys.put("layout/item_chip_top_category_bottom_pop_0", mx.com.fahorro2.R.layout.item_chip_top_category_bottom_pop);
      sKeys.put("layout/item_choose_address_0", mx.com.fahorro2.R.layout.item_choose_address);
      sKeys.put("layout/item_country_code_0", mx.com.fahorro2.R.layout.item_country_code);
      sKeys.put("layout/item_date_slot_0", mx.com.fahorro2.R.layout.item_date_slot);
      sKeys.put("layout/item_delete_account_0", mx.com.fahorro2.R.layout.item_delete_account);
      sKeys.put("layout/item_favourite_0", mx.com.fahorro2.R.layout.item_favourite);
      sKeys.put("layout/item_filter_type_0", mx.com.fahorro2.R.layout.item_filter_type);
      sKeys.put("layout/item_filter_value_0", mx.com.fahorro2.R.layout.item_filter_value);
      sKeys.put("layout/item_lab_0", mx.com.fahorro2.R.layout.item_lab);
      sKeys.put("layout/item_lab_appointment_0", mx.com.fahorro2.R.layout.item_lab_appointment);
      sKeys.put("layout/item_laboratory_0", mx.com.fahorro2.R.layout.item_laboratory);
      sKeys.put("layout/item_loading_0", mx.com.fahorro2.R.layout.item_loading);
      sKeys.put("layout/item_loading_horizantal_0", mx.com.fahorro2.R.layout.item_loading_horizantal);
      sKeys.put("layout/item_loyalty_history_0", mx.com.fahorro2.R.layout.item_loyalty_history);
      sKeys.put("layout/item_loyalty_plan_0", mx.com.fahorro2.R.layout.item_loyalty_plan);
      sKeys.put("layout/item_mda_validation_0", mx.com.fahorro2.R.layout.item_mda_validation);
      sKeys.put("layout/item_medicine_list_0", mx.com.fahorro2.R.layout.item_medicine_list);
      sKeys.put("layout/item_medicine_search_suggesion_0", mx.com.fahorro2.R.layout.item_medicine_search_suggesion);
      sKeys.put("layout/item_most_sold_0", mx.com.fahorro2.R.layout.item_most_sold);
      sKeys.put("layout/item_multi_level_category_0", mx.com.fahorro2.R.layout.item_multi_level_category);
      sKeys.put("layout/item_multi_level_sub_category_0", mx.com.fahorro2.R.layout.item_multi_level_sub_category);
      sKeys.put("layout/item_my_orders_0", mx.com.fahorro2.R.layout.item_my_orders);
      sKeys.put("layout/item_my_subscriptions_0", mx.com.fahorro2.R.layout.item_my_subscriptions);
      sKeys.put("layout/item_no_data_0", mx.com.fahorro2.R.layout.item_no_data);
      sKeys.put("layout/item_notification_0", mx.com.fahorro2.R.layout.item_notification);
      sKeys.put("layout/item_offer_loyalty_0", mx.com.fahorro2.R.layout.item_offer_loyalty);
      sKeys.put("layout/item_offers_0", mx.com.fahorro2.R.layout.item_offers);
      sKeys.put("layout/item_omnicanal_recommendor_0", mx.com.fahorro2.R.layout.item_omnicanal_recommendor);
      sKeys.put("layout/item_order_0", mx.com.fahorro2.R.layout.item_order);
      sKeys.put("layout/item_order_product_0", mx.com.fahorro2.R.layout.item_order_product);
      sKeys.put("layout/item_order_steps_0", mx.com.fahorro2.R.layout.item_order_steps);
      sKeys.put("layout/item_pager_promotion_0", mx.com.fahorro2.R.layout.item_pager_promotion);
      sKeys.put("layout/item_patient_details_0", mx.com.fahorro2.R.layout.item_patient_details);
      sKeys.put("layout/item_payment_card_0", mx.com.fahorro2.R.layout.item_payment_card);
      sKeys.put("layout/item_payment_info_0", mx.com.fahorro2.R.layout.item_payment_info);
      sKeys.put("layout/item_pickup_store_0", mx.com.fahorro2.R.layout.item_pickup_store);
      sKeys.put("layout/item_popular_location_0", mx.com.fahorro2.R.layout.item_popular_location);
      sKeys.put("layout/item_popular_product_0", mx.com.fahorro2.R.layout.item_popular_product);
      sKeys.put("layout/item_prescription_product_0", mx.com.fahorro2.R.layout.item_prescription_product);
      sKeys.put("layout/item_product_0", mx.com.fahorro2.R.layout.item_product);
      sKeys.put("layout/item_product_fullscreen_image_0", mx.com.fahorro2.R.layout.item_product_fullscreen_image);
      sKeys.put("layout/item_product_grid_0", mx.com.fahorro2.R.layout.item_product_grid);
      sKeys.put("layout/item_product_image_for_details_0", mx.com.fahorro2.R.layout.item_product_image_for_details);
      sKeys.put("layout/item_product_list_0", mx.com.fahorro2.R.layout.item_product_list);
      sKeys.put("layout/item_product_rewards_0", mx.com.fahorro2.R.layout.item_product_rewards);
      sKeys.put("layout/item_product_search_suggesion_0", mx.com.fahorro2.R.layout.item_product_search_suggesion);
      // item_progress_line closes the range that internalGetViewDataBinding1 handles, but here it
      // is just another key with no index attached.
      sKeys.put("layout/item_progress_line_0", mx.com.fahorro2.R.layout.item_progress_line);
      sKeys.put("layout/item_reminder_0", mx.com.fahorro2.R.layout.item_reminder);
      sKeys.put("layout/item_reminder_type_0", mx.com.fahorro2.R.layout.item_reminder_type);
      sKeys.put("layout/item_reorders_0", mx.com.fahorro2.R.layout.item_reorders);
      sKeys.put("layout/item_search_product_category_0", mx.com.fahorro2.R.layout.item_search_product_category);
      sKeys.put("layout/item_select_client_0", mx.com.fahorro2.R.layout.item_select_client);
      sKeys.put("layout/item_services_0", mx.com.fahorro2.R.layout.item_services);
      sKeys.put("layout/item_store_0", mx.com.fahorro2.R.layout.item_store);
      sKeys.put("layout/item_store_book_appointment_0", mx.com.fahorro2.R.layout.item_store_book_appointment);
      sKeys.put("layout/item_store_filter_0", mx.com.fahorro2.R.layout.item_store_filter);
      sKeys.put("layout/item_store_suggesion_0", mx.com.fahorro2.R.layout.item_store_suggesion);
      sKeys.put("layout/item_submodule_0", mx.com.fahorro2.R.layout.item_submodule);
      sKeys.put("layout/item_subscription_0", mx.com.fahorro2.R.layout.item_subscription);
      sKeys.put("layout/item_subscription_product_0", mx.com.fahorro2.R.layout.item_subscription_product);
      sKeys.put("layout/item_time_slot_0", mx.com.fahorro2.R.layout.item_time_slot);
      sKeys.put("layout/item_top_category_0", mx.com.fahorro2.R.layout.item_top_category);
      sKeys.put("layout/item_transactions_0", mx.com.fahorro2.R.layout.item_transactions);
      sKeys.put("layout/item_week_day_0", mx.com.fahorro2.R.layout.item_week_day);
      sKeys.put("layout/layout_current_location_0", mx.com.fahorro2.R.layout.layout_current_location);
      sKeys.put("layout/layout_delivery_payment_details_0", mx.com.fahorro2.R.layout.layout_delivery_payment_details);
      sKeys.put("layout/layout_delivery_tracking_0", mx.com.fahorro2.R.layout.layout_delivery_tracking);
      sKeys.put("layout/layout_order_eta_0", mx.com.fahorro2.R.layout.layout_order_eta);
      sKeys.put("layout/layout_packages_search_bar_0", mx.com.fahorro2.R.layout.layout_packages_search_bar);
      sKeys.put("layout/layout_product_search_0", mx.com.fahorro2.R.layout.layout_product_search);
      sKeys.put("layout/layout_store_search_0", mx.com.fahorro2.R.layout.layout_store_search);
      sKeys.put("layout/toolbar_back_arrow_0", mx.com.fahorro2.R.layout.toolbar_back_arrow);
      sKeys.put("layout/toolbar_dashboard_0", mx.com.fahorro2.R.layout.toolbar_dashboard);
      sKeys.put("layout/toolbar_header_view_0", mx.com.fahorro2.R.layout.toolbar_header_view);
      sKeys.put("layout/toolbar_right_left_title_0", mx.com.fahorro2.R.layout.toolbar_right_left_title);
      // This is the last entry. Adding a layout means adding its tag here as well as a constant,
      // an INTERNAL_LAYOUT_ID_LOOKUP entry and a switch case; otherwise getLayoutId returns 0 for
      // a tag that getDataBinder accepts.
      sKeys.put("layout/toolbar_stores_header_view_0", mx.com.fahorro2.R.layout.toolbar_stores_header_view);
    }
  }
}
