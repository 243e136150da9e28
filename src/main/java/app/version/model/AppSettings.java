/*
 * Holds app-wide settings that Gson parses from a JSON object, keyed by the string in each
 * @SerializedName. The values are web links, English and Spanish text pairs marked by the Eng and
 * Spn suffixes, boolean switches, numeric limits and intervals, and nested objects and lists of
 * other model types. The class offers getters and no setters, so after parsing it is read-only
 * through this class. Absent keys leave primitives at false or 0, and objects and lists at null.
 */
package app.version.model;

import com.app.farmaciasdelahorro.model.AppConfig;
import com.app.farmaciasdelahorro.model.Banner2;
import com.app.farmaciasdelahorro.model.BilingualLabel;
import com.app.farmaciasdelahorro.model.Campaign;
import com.app.farmaciasdelahorro.model.CatalogSection;
import com.app.farmaciasdelahorro.model.FilterOption;
import com.app.farmaciasdelahorro.model.PromotionDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance needs every non-null nested value to be Serializable too. If
 * AppConfig, Banner2 or another referenced model type is not, writing the object throws
 * NotSerializableException.
 */
public class AppSettings implements Serializable {

    /**
     * JSON keys must match these strings exactly, including unusual spellings such as pedatricUrl,
     * so change a key only together with whatever produces the JSON. The Java field names can
     * change freely.
     */
    @SerializedName("freeProductsUrl")
    @Expose
    private String freeProductsUrl;

    @SerializedName("disableSpecialPromotionImage")
    @Expose
    private boolean disableSpecialPromotionImage;

    /**
     * Fields ending in Spn and Eng come in pairs for each message; this class stores both and
     * chooses neither.
     */
    @SerializedName("clickAndCollectNAMsgSpn")
    @Expose
    private String clickAndCollectNAMsgSpn;

    @SerializedName("enableRecommender")
    @Expose
    private boolean enableRecommender;

    @SerializedName("beautyAndSkinUrl")
    @Expose
    private String beautyAndSkinUrl;

    @SerializedName("medicalConsultationUrl")
    @Expose
    private String medicalConsultationUrl;

    @SerializedName("saludDentalUrl")
    @Expose
    private String saludDentalUrl;

    @SerializedName("saludMentalUrl")
    @Expose
    private String saludMentalUrl;

    @SerializedName("nutritionUrl")
    @Expose
    private String nutritionUrl;

    @SerializedName("pedatricUrl")
    @Expose
    private String pedatricUrl;

    @SerializedName("clickAndCollectNAMsgEng")
    @Expose
    private String clickAndCollectNAMsgEng;

    @SerializedName("noCardMsgEng")
    @Expose
    private String noCardMsgEng;

    @SerializedName("donationSkuMsgEng")
    @Expose
    private String donationSkuMsgEng;

    @SerializedName("donationSkuMsgSpn")
    @Expose
    private String donationSkuMsgSpn;

    @SerializedName("labelSearchTxtEng")
    @Expose
    private String labelSearchTxtEng;

    @SerializedName("labelSearchTxtSpn")
    @Expose
    private String labelSearchTxtSpn;

    @SerializedName("labelCurrencyEng")
    @Expose
    private String labelCurrencyEng;

    @SerializedName("labelCurrencySpn")
    @Expose
    private String labelCurrencySpn;

    @SerializedName("noCardMsgSpn")
    @Expose
    private String noCardMsgSpn;

    /**
     * Boolean switches default to false when the key is absent, so a JSON body that omits a switch
     * reads the same as one that sets it to false.
     */
    @SerializedName("disableClickCollect")
    @Expose
    private boolean disableClickCollect;

    /**
     * These two ints come straight from JSON with no unit conversion. A missing key gives 0, and a
     * fractional JSON number such as 2.5 makes Gson fail to parse the whole object.
     */
    @SerializedName("paypalInitialWaitTimeInSec")
    @Expose
    private int paypalInitialWaitTimeInSec;

    @SerializedName("paypalMaxApiCallDurationInSec")
    @Expose
    private int paypalMaxApiCallDurationInSec;

    @SerializedName("exclusiveETAEng")
    @Expose
    private String exclusiveETAEng;

    @SerializedName("exclusiveETASpn")
    @Expose
    private String exclusiveETASpn;

    /**
     * Tip defaults are doubles, so a JSON value such as 10 or 12.5 is stored as is, with no
     * rounding or range check.
     */
    @SerializedName("defaultTip1Value")
    @Expose
    private double defaultTip1Value;

    /**
     * Intervals are kept as raw numbers; nothing in this class converts them to milliseconds or
     * any other unit.
     */
    @SerializedName("homescreenRefreshIntervalInSec")
    @Expose
    private int homescreenRefreshIntervalInSec;

    @SerializedName("defaultTip2Value")
    @Expose
    private double defaultTip2Value;

    @SerializedName("supportUrl")
    @Expose
    private String supportUrl;

    /**
     * Gson parses nested objects into the declared type. When the key is missing or null, the
     * getter returns null, so check before use.
     */
    @SerializedName("inventoryConfiguration")
    @Expose
    private AppConfig inventoryConfiguration;

    @SerializedName("aboutUrl")
    @Expose
    private String aboutUrl;

    /**
     * Stored as a long, so a JSON number beyond the int range still fits; an absent key gives 0.
     */
    @SerializedName("metadataRefreshInterval")
    @Expose
    private long metadataRefreshInterval;

    /**
     * Declared as Integer rather than int, so an absent or null key leaves null, which a caller
     * can tell apart from an explicit 0.
     */
    @SerializedName("orderPlacementBufferInMins")
    @Expose
    private Integer orderPlacementBufferInMins;

    /**
     * Unlike the buffer above, this is a primitive int, so a missing key and an explicit 0 look
     * the same.
     */
    @SerializedName("minPostcodeLocationDistance")
    @Expose
    private int minPostcodeLocationDistance;

    @SerializedName("revieveParams")
    @Expose
    private RevieveParams revieveParams;

    @SerializedName("privacyPolicyUrl")
    @Expose
    private String privacyPolicyUrl;

    @SerializedName("whatsappUrl")
    @Expose
    private String whatsappUrl;

    /**
     * Provider values are plain strings; nothing here checks them against a set of allowed values.
     */
    @SerializedName("paymentProvider")
    @Expose
    private String paymentProvider;

    @SerializedName("legalUrl")
    @Expose
    private String legalUrl;

    @SerializedName("faqUrl")
    @Expose
    private String faqUrl;

    @SerializedName("askCvv")
    @Expose
    private boolean askCvv;

    @SerializedName("mexicoCallCenterNumber")
    @Expose
    private String mexicoCallCenterNumber;

    @SerializedName("purchaseTocUrl")
    @Expose
    private String purchaseTocUrl;

    @SerializedName("mdaTocUrl")
    @Expose
    private String mdaTocUrl;

    @SerializedName("millionDeKilosUrl")
    @Expose
    private String millionDeKilosUrl;

    @SerializedName("telethonLegalUrl")
    @Expose
    private String telethonLegalUrl;

    @SerializedName("teleConsultationUrl")
    @Expose
    private String teleConsultationUrl;

    /**
     * Gson builds lists from JSON arrays: an empty array gives an empty list, and a missing key
     * gives null.
     */
    @SerializedName("legalCategoryIds")
    @Expose
    private List<String> legalCategoryIds;

    @SerializedName("antigenosUrl")
    @Expose
    private String antigenosUrl;

    @SerializedName("socialUrlInstagram")
    @Expose
    private String socialUrlInstagram;

    @SerializedName("socialUrlFacebook")
    @Expose
    private String socialUrlFacebook;

    @SerializedName("socialUrlTwitter")
    @Expose
    private String socialUrlTwitter;

    @SerializedName("socialUrlYouTube")
    @Expose
    private String socialUrlYouTube;

    @SerializedName("socialUrlTiktok")
    @Expose
    private String socialUrlTiktok;

    @SerializedName("socialUrlPinterest")
    @Expose
    private String socialUrlPinterest;

    @SerializedName("enabledLaboratories")
    @Expose
    private boolean enabledLaboratories;

    @SerializedName("antigenosSku")
    @Expose
    private String antigenosSku;

    @SerializedName("antigenAddSuccessEng")
    @Expose
    private String antigenAddSuccessEng;

    @SerializedName("antigenAddSuccessSpn")
    @Expose
    private String antigenAddSuccessSpn;

    @SerializedName("subscriptionProvider")
    @Expose
    private String subscriptionProvider;

    /**
     * A long, while homescreenRefreshIntervalInSec is an int; both arrive as raw numbers with no
     * unit applied here.
     */
    @SerializedName("carouselScrollInterval")
    @Expose
    private long carouselScrollInterval;

    @SerializedName("appointmentDateDuration")
    @Expose
    private int appointmentDateDuration;

    @SerializedName("extraBanners")
    @Expose
    private List<Banner2> extraBanners;

    /**
     * Because the element type is Integer, a JSON null inside the array becomes a null element,
     * which throws NullPointerException when auto-unboxed.
     */
    @SerializedName("storeDistanceFilters")
    @Expose
    private List<Integer> storeDistanceFilters;

    @SerializedName("campaigns2")
    @Expose
    private List<Campaign> campaigns2;

    @SerializedName("homeTabs")
    @Expose
    private List<FilterOption> homeTabs;

    @SerializedName("homeComponents")
    @Expose
    private List<CatalogSection> homeComponents;

    /**
     * A single nested object rather than a list; null when the key is absent.
     */
    @SerializedName("subscriptionContent")
    @Expose
    private BilingualLabel subscriptionContent;

    @SerializedName("adyenMSIMethods")
    @Expose
    private List<String> adyenMSIMethods;

    @SerializedName("nationalities")
    @Expose
    private List<String> nationalities;

    @SerializedName("appointmentPdfLink")
    @Expose
    private String appointmentPdfLink;

    @SerializedName("covidInfluPdfLink")
    @Expose
    private String covidInfluPdfLink;

    /**
     * Counts and limits such as noOfAppointment and allowedAttempts are 0 when absent, and nothing
     * here enforces a lower or upper bound.
     */
    @SerializedName("noOfAppointment")
    @Expose
    private int noOfAppointment;

    @SerializedName("disableSpecialPromotionImage2")
    @Expose
    private boolean disableSpecialPromotionImage2;

    @SerializedName("allowedAttempts")
    @Expose
    private int allowedAttempts;

    @SerializedName("allowSkipMda")
    @Expose
    private boolean allowSkipMda;

    @SerializedName("allowToSkipLogin")
    @Expose
    private boolean allowToSkipLogin;

    /**
     * Each field carries its own key, so its position in the class does not affect parsing.
     */
    @SerializedName("specialPromotion")
    @Expose
    private List<PromotionDetail> specialPromotion;

    public String getAboutUrl() {
        return aboutUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so editing it changes this settings object for
     * every holder.
     */
    public List<String> getAdyenMSIMethods() {
        return adyenMSIMethods;
    }

    public String getAntigenAddSuccessEng() {
        return antigenAddSuccessEng;
    }

    public String getAntigenAddSuccessSpn() {
        return antigenAddSuccessSpn;
    }

    public String getAntigenosSku() {
        return antigenosSku;
    }

    public String getAntigenosUrl() {
        return antigenosUrl;
    }

    public int getAppointmentDateDuration() {
        return appointmentDateDuration;
    }

    public String getAppointmentPdfLink() {
        return appointmentPdfLink;
    }

    public String getBeautyAndSkinUrl() {
        return beautyAndSkinUrl;
    }

    public List<Campaign> getCampaigns2() {
        return campaigns2;
    }

    public long getCarouselScrollInterval() {
        return carouselScrollInterval;
    }

    public String getClickAndCollectNAMsgEng() {
        return clickAndCollectNAMsgEng;
    }

    public String getClickAndCollectNAMsgSpn() {
        return clickAndCollectNAMsgSpn;
    }

    public String getCovidInfluPdfLink() {
        return covidInfluPdfLink;
    }

    public double getDefaultTip1Value() {
        return defaultTip1Value;
    }

    public double getDefaultTip2Value() { return defaultTip2Value; }

    public boolean isDisableClickCollect() {
        return disableClickCollect;
    }

    public String getDonationSkuMsgEng() {
        return donationSkuMsgEng;
    }

    public String getDonationSkuMsgSpn() {
        return donationSkuMsgSpn;
    }

    public String getExclusiveETAEng() {
        return exclusiveETAEng;
    }

    public String getExclusiveETASpn() {
        return exclusiveETASpn;
    }

    public List<Banner2> getExtraBanners() {
        return extraBanners;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getFreeProductsUrl() {
        return freeProductsUrl;
    }

    public List<CatalogSection> getHomeComponents() {
        return homeComponents;
    }

    public List<FilterOption> getHomeTabs() {
        return homeTabs;
    }

    public int getHomescreenRefreshIntervalInSec() {
        return homescreenRefreshIntervalInSec;
    }

    public AppConfig getInventoryConfiguration() {
        return inventoryConfiguration;
    }

    public String getLabelCurrencyEng() {
        return labelCurrencyEng;
    }

    public String getLabelCurrencySpn() {
        return labelCurrencySpn;
    }

    public String getLabelSearchTxtEng() {
        return labelSearchTxtEng;
    }

    public String getLabelSearchTxtSpn() {
        return labelSearchTxtSpn;
    }

    public List<String> getLegalCategoryIds() {
        return legalCategoryIds;
    }

    public String getLegalUrl() {
        return legalUrl;
    }

    public String getMedicalConsultationUrl() {
        return medicalConsultationUrl;
    }

    public long getMetadataRefreshInterval() {
        return metadataRefreshInterval;
    }

    public String getMexicoCallCenterNumber() {
        return mexicoCallCenterNumber;
    }

    public String getMillionDeKilosUrl() {
        return millionDeKilosUrl;
    }

    public int getMinPostcodeLocationDistance() {
        return minPostcodeLocationDistance;
    }

    public List<String> getNationalities() {
        return nationalities;
    }

    public String getNoCardMsgEng() {
        return noCardMsgEng;
    }

    public String getNoCardMsgSpn() {
        return noCardMsgSpn;
    }

    public int getNoOfAppointment() {
        return noOfAppointment;
    }

    public String getNutritionUrl() {
        return nutritionUrl;
    }

    /**
     * Returns the boxed value, which may be null; assigning it to an int then throws
     * NullPointerException.
     */
    public Integer getOrderPlacementBufferInMins() {
        return orderPlacementBufferInMins;
    }

    public int getAllowedAttempts() {
        return allowedAttempts;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public int getPaypalInitialWaitTimeInSec() {
        return paypalInitialWaitTimeInSec;
    }

    public int getPaypalMaxApiCallDurationInSec() {
        return paypalMaxApiCallDurationInSec;
    }

    public String getPedatricUrl() {
        return pedatricUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    /**
     * Returns the nested parameter group, or null if the JSON lacked it; each of its four strings
     * can also be null.
     */
    public RevieveParams getRevieveParams() {
        return revieveParams;
    }

    public String getSaludDentalUrl() {
        return saludDentalUrl;
    }

    public String getSaludMentalUrl() {
        return saludMentalUrl;
    }

    public String getSocialUrlFacebook() {
        return socialUrlFacebook;
    }

    public String getSocialUrlInstagram() {
        return socialUrlInstagram;
    }

    public String getSocialUrlPinterest() {
        return socialUrlPinterest;
    }

    public String getSocialUrlTiktok() {
        return socialUrlTiktok;
    }

    public String getSocialUrlTwitter() {
        return socialUrlTwitter;
    }

    public String getSocialUrlYouTube() {
        return socialUrlYouTube;
    }

    /**
     * As with the other list getters, the returned list is the field itself.
     */
    public List<PromotionDetail> getSpecialPromotion() {
        return specialPromotion;
    }

    public List<Integer> getStoreDistanceFilters() {
        return storeDistanceFilters;
    }

    public BilingualLabel getSubscriptionContent() {
        return subscriptionContent;
    }

    public String getSubscriptionProvider() {
        return subscriptionProvider;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getTeleConsultationUrl() {
        return teleConsultationUrl;
    }

    public String getTelethonLegalUrl() {
        return telethonLegalUrl;
    }

    public String getMdaTocUrl() {
        return mdaTocUrl;
    }

    public String getPurchaseTocUrl() {
        return purchaseTocUrl;
    }

    public String getWhatsappUrl() {
        return whatsappUrl;
    }

    /**
     * Boolean getters use the is prefix and return false whenever the key was missing.
     */
    public boolean isAllowSkipMda() {
        return allowSkipMda;
    }

    public boolean isAskCvv() {
        return askCvv;
    }

    public boolean isDisableSpecialPromotionImage() {
        return disableSpecialPromotionImage;
    }

    public boolean isDisableSpecialPromotionImage2() {
        return disableSpecialPromotionImage2;
    }

    public boolean isEnableRecommender() { return enableRecommender;
    }

    public boolean isEnabledLaboratories() {
        return enabledLaboratories;
    }

    public boolean isAllowToSkipLogin() {
        return allowToSkipLogin;
    }
}
