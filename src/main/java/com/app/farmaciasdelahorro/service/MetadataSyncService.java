/*
 * Background job that downloads the app's remote settings and spreads them into two stores:
 * key/value entries written through Preferences, and static fields of AppState and CatalogUtils.
 * enqueueSync records a static listener and queues the work. onHandleWork then calls
 * fetchMetadata, whose success callback runs the save and cache helpers in a fixed order. A failed
 * request only logs and changes nothing stored. The listener and flag are static, so they are
 * shared by every enqueue and outlive a single job.
 */
package com.app.farmaciasdelahorro.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import app.logging.Logger;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.remote.user.UserApiClient;
import app.version.model.AppSettings;
import app.version.model.RevieveParams;

import com.app.farmaciasdelahorro.callbacks.CouponListener;
import com.app.farmaciasdelahorro.model.Banner2;
import com.app.farmaciasdelahorro.model.Campaign;
import com.app.farmaciasdelahorro.model.PromotionDetail;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.CatalogUtils;

import app.storage.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MetadataSyncService extends JobIntentService {

    /**
     * Replaced by each enqueueSync call, and read only while flag is true.
     */
    private static CouponListener listener;
    private final UserApiClient userApi = UserApiClient.getInstance();
    /**
     * This class only ever clears it. If it is true on a successful load and a listener is
     * present, it is reset to false before the notification, so one raise of the flag gives one
     * notification.
     */
    public static boolean flag;

    /**
     * The listener is stored before queueing, so a later callback sees the latest listener even if
     * an earlier job is still pending. The job id 1321 must stay the same for every enqueue of
     * this class, as JobIntentService expects one id per service class.
     */
    public static void enqueueSync(Context context, Intent work, CouponListener couponCallback) {
        listener = couponCallback;
        enqueueWork(context, MetadataSyncService.class, 1321, work);
    }

    @Override
    protected void onHandleWork(Intent work) {
        // Runs on JobIntentService's worker thread. The work intent's extras are not read.
        fetchMetadata();
    }

    private void fetchMetadata() {
        userApi.loadMetadata(getApplicationContext(), HeaderFactory.plainHeaders(), new ResultCallback<AppSettings>() {
            @Override
            public void onSuccess(AppSettings response) {
                // A null response is ignored and keeps every previously stored value. The listener
                // is notified before any value is saved, so a listener that reads the settings
                // straight away still sees the previous sync's data.
                if (response != null) {
                    if (flag && listener != null) {
                        flag = false;
                        listener.onSuccessNotice();
                    }
                    // Helpers that write every key replace all earlier values and use empty
                    // strings for missing text. Most list caches keep their old contents when the
                    // new list is null or empty. The two sorted lists and the tip list are emptied
                    // instead, and cacheStoreInfo stores even null.
                    saveUrls(response);
                    saveFeatureFlags(response);
                    cacheSortedAList(response);
                    cacheSortedBList(response);
                    saveStoreDistances(response.getStoreDistanceFilters());
                    cacheStoreList(response.getSpecialPromotion());
                    cacheStoreInfo(response.getRevieveParams());
                    cacheStringList(response.getLegalCategoryIds());
                    cacheTipList(response.getNationalities());
                    cacheCodeList(response.getAdyenMSIMethods());
                    saveSubscriptionContent(response);
                    cacheCarouselItems(response.getCampaigns2());
                    cacheItemList(response.getExtraBanners());
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // Only the first error's message is logged. A null or empty list logs nothing, and
                // no stored value is touched.
                if (errors != null && !errors.isEmpty()) {
                    Logger.logError(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Joins the distances with commas and no spaces, so [1, 5, 10] becomes "1,5,10"; a comma goes
     * before every element except the first. Null or empty input writes nothing and leaves the
     * previous list in place.
     */
    private void saveStoreDistances(List<Integer> storeDistances) {
        if (storeDistances != null && !storeDistances.isEmpty()) {
            StringBuilder mySB = new StringBuilder();
            for (int i = 0; i < storeDistances.size(); i++) {
                if (i != 0) mySB.append(",");
                mySB.append(storeDistances.get(i));
            }
            Preferences.putString(getApplicationContext(), "KEY_STORE_DISTANCE_LIST", mySB.toString());
        }
    }

    /**
     * Both language strings are always written, using "" when the content object or that language
     * is null, so missing text clears a previous value.
     */
    private void saveSubscriptionContent(AppSettings metadata) {
        String en = "";
        String sp = "";
        if (metadata.getSubscriptionContent() != null && metadata.getSubscriptionContent().getEnglish() != null) {
            en = metadata.getSubscriptionContent().getEnglish();
        }
        if (metadata.getSubscriptionContent() != null && metadata.getSubscriptionContent().getSpanish() != null) {
            sp = metadata.getSubscriptionContent().getSpanish();
        }
        Preferences.putString(getApplicationContext(), "KEY_SUBSCRIPTION_CONTENT_ENGLISH", en);
        Preferences.putString(getApplicationContext(), "KEY_SUBSCRIPTION_CONTENT_SPANISH", sp);
    }

    /**
     * Clears the current AppState list before pointing the field at the new one, so code still
     * holding the old list reference sees it empty. A null or empty argument leaves the existing
     * list untouched.
     */
    private static void cacheCarouselItems(List<Campaign> campaigns) {
        if (campaigns != null && !campaigns.isEmpty()) {
            AppState.cartEntries.clear();
            AppState.cartEntries = campaigns;
        }
    }

    /**
     * Assigned without a check, so a response without these params sets the field to null.
     */
    private static void cacheStoreInfo(RevieveParams reviveParams) {
        AppState.revieveParams = reviveParams;
    }

    /**
     * The field is first reset to a new empty list, so a null or empty response clears it.
     * Otherwise the list from getHomeComponents is stored and sorted in place by natural order,
     * which requires Comparable elements. cacheSortedBList does the same with getHomeTabs.
     */
    private static void cacheSortedAList(AppSettings settings) {
        AppState.orderList = new ArrayList<>();
        if (settings.getHomeComponents() != null && !settings.getHomeComponents().isEmpty()) {
            AppState.orderList = settings.getHomeComponents();
            Collections.sort(AppState.orderList);
        }
    }

    private static void cacheSortedBList(AppSettings settings) {
        AppState.orderHistory = new ArrayList<>();
        if (settings.getHomeTabs() != null && !settings.getHomeTabs().isEmpty()) {
            AppState.orderHistory = settings.getHomeTabs();
            Collections.sort(AppState.orderHistory);
        }
    }

    /**
     * Same replace-only-if-non-empty pattern as cacheCarouselItems. cacheItemList and
     * cacheStringList below follow it for their AppState lists.
     */
    private static void cacheCodeList(List<String> adyenList) {
        if (adyenList != null && !adyenList.isEmpty()) {
            AppState.sessionNames.clear();
            AppState.sessionNames = adyenList;
        }
    }

    private static void cacheItemList(List<Banner2> banners) {
        if (banners != null && !banners.isEmpty()) {
            AppState.pendingAddresses.clear();
            AppState.pendingAddresses = banners;
        }
    }

    private static void cacheStringList(List<String> legalIds) {
        if (legalIds != null && !legalIds.isEmpty()) {
            AppState.sessionIds.clear();
            AppState.sessionIds = legalIds;
        }
    }

    /**
     * Clears whatever list CatalogUtils.parseEntries returns before anything else. A null or empty
     * argument therefore leaves that list empty instead of keeping old entries, and a non-empty
     * one is handed to setCachedEntries.
     */
    private void cacheTipList(List<String> campaigns) {
        CatalogUtils.parseEntries().clear();

        if (campaigns != null && !campaigns.isEmpty()) {
            CatalogUtils.setCachedEntries(campaigns);
        }
    }

    /**
     * Keeps the current AppState.cartState when the list is null or empty. Otherwise it stores the
     * option chosen by CatalogUtils.pickPreferredOption.
     */
    private static void cacheStoreList(List<PromotionDetail> list) {
        if (list != null && !list.isEmpty()) AppState.cartState = CatalogUtils.pickPreferredOption(list);
    }

    /**
     * Every key is written on each sync, with a null or empty value stored as "". A setting
     * removed from the response therefore also clears its stored value.
     */
    private void saveUrls(AppSettings metadata) {
        Preferences.putString(getApplicationContext(), "KEY_FAQS_URL", !TextUtils.isEmpty(metadata.getFaqUrl()) ? metadata.getFaqUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_SUPPORT_URL", !TextUtils.isEmpty(metadata.getSupportUrl()) ? metadata.getSupportUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_ABOUT_URL", !TextUtils.isEmpty(metadata.getAboutUrl()) ? metadata.getAboutUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_PRIVACY_POLICY_URL", !TextUtils.isEmpty(metadata.getPrivacyPolicyUrl()) ? metadata.getPrivacyPolicyUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_LEGAL_URL", !TextUtils.isEmpty(metadata.getLegalUrl()) ? metadata.getLegalUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_TERMS_AND_CONDITIONS_URL", !TextUtils.isEmpty(metadata.getPurchaseTocUrl()) ? metadata.getPurchaseTocUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_TERMS_AND_CONDITIONS_OF_SAVINGS_WALLET_URL", !TextUtils.isEmpty(metadata.getMdaTocUrl()) ? metadata.getMdaTocUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_SUPPORT_CONTACT", !TextUtils.isEmpty(metadata.getMexicoCallCenterNumber()) ? metadata.getMexicoCallCenterNumber() : "");
        Preferences.putString(getApplicationContext(), "KEY_TELE_CONSULTATION_URL", !TextUtils.isEmpty(metadata.getTeleConsultationUrl()) ? metadata.getTeleConsultationUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_MEDICAL_CONSULTATION_URL", !TextUtils.isEmpty(metadata.getMedicalConsultationUrl()) ? metadata.getMedicalConsultationUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_BEAUTY_SKIN_URL", !TextUtils.isEmpty(metadata.getBeautyAndSkinUrl()) ? metadata.getBeautyAndSkinUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_NUTRISION", !TextUtils.isEmpty(metadata.getNutritionUrl()) ? metadata.getNutritionUrl() : "");
        Preferences.putString(getApplicationContext(), "MILLION_KILOS_URL", !TextUtils.isEmpty(metadata.getMillionDeKilosUrl()) ? metadata.getMillionDeKilosUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_WHATSAPP_URL", !TextUtils.isEmpty(metadata.getWhatsappUrl()) ? metadata.getWhatsappUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_FREE_PRODUCTS_URL", !TextUtils.isEmpty(metadata.getFreeProductsUrl()) ? metadata.getFreeProductsUrl() : "");
    }

    /**
     * Runs the three grouped helpers first. It then writes numeric and boolean settings straight
     * from the getters and normalizes text settings to "" as saveUrls does.
     */
    private void saveFeatureFlags(AppSettings metadata) {
        saveSocialLinks(metadata);
        saveAntigenPrefs(metadata);
        saveMessagePrefs(metadata);
        Preferences.putDouble(getApplicationContext(), "KEY_DEFAULT_TIP1_VALUE", metadata.getDefaultTip1Value());
        Preferences.putDouble(getApplicationContext(), "KEY_DEFAULT_TIP2_VALUE", metadata.getDefaultTip2Value());
        Preferences.putInt(getApplicationContext(), "KEY_CART_WARNING_DISTANCE", metadata.getMinPostcodeLocationDistance());
        Preferences.putInt(getApplicationContext(), "KEY_PAYMENT_MAX_ALLOWED_ATTEMPTS", metadata.getAllowedAttempts());
        Preferences.putBoolean(getApplicationContext(), "KEY_DISABLE_CLICK_AND_COLLECT", metadata.isDisableClickCollect());
        Preferences.putBoolean(getApplicationContext(), "KEY_DISABLE_SPECIAL_PROMOTION_IMAGE", metadata.isDisableSpecialPromotionImage());
        Preferences.putBoolean(getApplicationContext(), "KEY_DISABLE_SPECIAL_PROMOTION_IMAGE_2", metadata.isDisableSpecialPromotionImage2());
        Preferences.putString(getApplicationContext(), "KEY_SUBSCRIPTION_PROVIDER", !TextUtils.isEmpty(metadata.getSubscriptionProvider()) ? metadata.getSubscriptionProvider() : "");
        Preferences.putString(getApplicationContext(), "KEY_PAYMENT_PROVIDER", !TextUtils.isEmpty(metadata.getPaymentProvider()) ? metadata.getPaymentProvider() : "");
        Preferences.putLong(getApplicationContext(), "KEY_CAROUSEL_SCROLL_DURATION", metadata.getCarouselScrollInterval());
        Preferences.putLong(getApplicationContext(), "KEY_METADATA_REFRESH_INTERVAL", metadata.getMetadataRefreshInterval());
        Preferences.putString(getApplicationContext(), "KEY_TELETHON_LEGAL_URL", !TextUtils.isEmpty(metadata.getTelethonLegalUrl()) ? metadata.getTelethonLegalUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_PEDIATRIC", !TextUtils.isEmpty(metadata.getPedatricUrl()) ? metadata.getPedatricUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_SALUD_DENTAL", !TextUtils.isEmpty(metadata.getSaludDentalUrl()) ? metadata.getSaludDentalUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_SALUD_MENTAL", !TextUtils.isEmpty(metadata.getSaludMentalUrl()) ? metadata.getSaludMentalUrl() : "");
        // A null buffer is stored as 60, so readers always find a value under this key.
        Preferences.putInt(getApplicationContext(), "ORDER_PLACEMENT_BUFFER_IN_MINUTES", metadata.getOrderPlacementBufferInMins() != null ? metadata.getOrderPlacementBufferInMins() : 60);
        Preferences.putBoolean(getApplicationContext(), "KEY_ENABLE_LABORATORIES", metadata.isEnabledLaboratories());
        Preferences.putBoolean(getApplicationContext(), "KEY_ENABLE_RECOMMENDER", metadata.isEnableRecommender());
        Preferences.putBoolean(getApplicationContext(), "KEY_ENABLE_SKIP_ON_MDA_SCREEN", metadata.isAllowSkipMda());
        // The login-prompt interval and low-inventory flag are written only when the inventory
        // configuration is present. Otherwise the values from an earlier sync stay.
        if (metadata.getInventoryConfiguration() != null) {
            Preferences.putInt(getApplicationContext(), "KEY_LOGIN_PROMPT_INTERVAL_IN_MINS", metadata.getInventoryConfiguration().getLoginPromptIntervalInMins());
            Preferences.putInt(getApplicationContext(), "KEY_LOGIN_PROMPT_INTERVAL_IN_MINS", metadata.getInventoryConfiguration().getLoginPromptIntervalInMins());
            Preferences.putBoolean(getApplicationContext(), "KEY_DISPLAY_LOW_INVENTORY_MSG", metadata.getInventoryConfiguration().isDisplayLowInventoryMsg());
        }
        Preferences.putInt(getApplicationContext(), "KEY_PAYPAL_INITIAL_WAIT_TIME_IN_SEC", metadata.getPaypalInitialWaitTimeInSec());
        Preferences.putInt(getApplicationContext(), "KEY_PAYPAL_MAX_API_CALL_DURATION_IN_SEC", metadata.getPaypalMaxApiCallDurationInSec());
        Preferences.putBoolean(getApplicationContext(), "KEY_ALLOW_TO_SKIP_LOGIN", metadata.isAllowToSkipLogin());
        Preferences.putInt(getApplicationContext(), "KEY_HOME_SCREEN_REFRESH_INTERVAL_IN_SEC", metadata.getHomescreenRefreshIntervalInSec());
    }

    private void saveSocialLinks(AppSettings metadata) {
        Preferences.putString(getApplicationContext(), "KEY_FACEBOOK", !TextUtils.isEmpty(metadata.getSocialUrlFacebook()) ? metadata.getSocialUrlFacebook() : "");
        Preferences.putString(getApplicationContext(), "KEY_INSTAGRAM", !TextUtils.isEmpty(metadata.getSocialUrlInstagram()) ? metadata.getSocialUrlInstagram() : "");
        Preferences.putString(getApplicationContext(), "KEY_YOUTUBE", !TextUtils.isEmpty(metadata.getSocialUrlYouTube()) ? metadata.getSocialUrlYouTube() : "");
        Preferences.putString(getApplicationContext(), "KEY_TWITTER", !TextUtils.isEmpty(metadata.getSocialUrlTwitter()) ? metadata.getSocialUrlTwitter() : "");
        Preferences.putString(getApplicationContext(), "KEY_TIKTOK", !TextUtils.isEmpty(metadata.getSocialUrlTiktok()) ? metadata.getSocialUrlTiktok() : "");
        Preferences.putString(getApplicationContext(), "KEY_PINTEREST", !TextUtils.isEmpty(metadata.getSocialUrlPinterest()) ? metadata.getSocialUrlPinterest() : "");
    }

    private void saveAntigenPrefs(AppSettings metadata) {
        Preferences.putString(getApplicationContext(), "KEY_ANTIGEN_ADD_SUCCESS_ENGLISH", !TextUtils.isEmpty(metadata.getAntigenAddSuccessEng()) ? metadata.getAntigenAddSuccessEng() : "");
        Preferences.putString(getApplicationContext(), "KEY_ANTIGEN_ADD_SUCCESS_SPANISH", !TextUtils.isEmpty(metadata.getAntigenAddSuccessSpn()) ? metadata.getAntigenAddSuccessSpn() : "");
        Preferences.putString(getApplicationContext(), "KEY_ANTIGEN_SKU", !TextUtils.isEmpty(metadata.getAntigenosSku()) ? metadata.getAntigenosSku() : "");
        Preferences.putString(getApplicationContext(), "KEY_ANTIGEN_URL", !TextUtils.isEmpty(metadata.getAntigenosUrl()) ? metadata.getAntigenosUrl() : "");
        Preferences.putString(getApplicationContext(), "KEY_APPOINTMENT_PDF_LINK", !TextUtils.isEmpty(metadata.getAppointmentPdfLink()) ? metadata.getAppointmentPdfLink() : "");
        Preferences.putString(getApplicationContext(), "KEY_COVID_INFLUENZA_PDF_LINK", !TextUtils.isEmpty(metadata.getCovidInfluPdfLink()) ? metadata.getCovidInfluPdfLink() : "");
        Preferences.putInt(getApplicationContext(), "KEY_NUMBER_OF_APPOINTMENT", metadata.getNoOfAppointment());
        Preferences.putInt(getApplicationContext(), "KEY_APPOINTMENT_DATE_DURATION", metadata.getAppointmentDateDuration());
        Preferences.putBoolean(getApplicationContext(), "KEY_ASK_CVV", metadata.isAskCvv());
    }

    /**
     * The click-and-collect, no-card, search-label and ETA texts are passed to Preferences as
     * returned. They skip the empty-string normalization applied to the donation and currency
     * texts.
     */
    private void saveMessagePrefs(AppSettings metadata) {
        Preferences.putString(getApplicationContext(), "KEY_CLICK_AND_COLLECT_NA_MESSAGE_ENG", metadata.getClickAndCollectNAMsgEng());
        Preferences.putString(getApplicationContext(), "KEY_CLICK_AND_COLLECT_NA_MESSAGE_SPN", metadata.getClickAndCollectNAMsgSpn());
        Preferences.putString(getApplicationContext(), "KEY_NO_CARDS_MESSAGE_ENG", metadata.getNoCardMsgEng());
        Preferences.putString(getApplicationContext(), "KEY_NO_CARDS_MESSAGE_SPN", metadata.getNoCardMsgSpn());
        Preferences.putString(getApplicationContext(), "KEY_DONATION_SKU_MSG_ENGLISH", !TextUtils.isEmpty(metadata.getDonationSkuMsgEng()) ? metadata.getDonationSkuMsgEng() : "");
        Preferences.putString(getApplicationContext(), "KEY_DONATION_SKU_MSG_SPANISH", !TextUtils.isEmpty(metadata.getDonationSkuMsgSpn()) ? metadata.getDonationSkuMsgSpn() : "");
        Preferences.putString(getApplicationContext(), "KEY_CURRENCY_MSG_ENGLISH", !TextUtils.isEmpty(metadata.getLabelCurrencyEng()) ? metadata.getLabelCurrencyEng() : "");
        Preferences.putString(getApplicationContext(), "KEY_CURRENCY_MSG_SPANISH", !TextUtils.isEmpty(metadata.getLabelCurrencySpn()) ? metadata.getLabelCurrencySpn() : "");
        Preferences.putString(getApplicationContext(), "KEY_LABEL_SEARCH_TEXT_ENGLISH", metadata.getLabelSearchTxtEng());
        Preferences.putString(getApplicationContext(), "KEY_LABEL_SEARCH_TEXT_SPANISH", metadata.getLabelSearchTxtSpn());
        Preferences.putString(getApplicationContext(), "KEY_EXCLUSIVE_ETA_EN", metadata.getExclusiveETAEng());
        Preferences.putString(getApplicationContext(), "KEY_EXCLUSIVE_ETA_ES", metadata.getExclusiveETASpn());
    }
}
