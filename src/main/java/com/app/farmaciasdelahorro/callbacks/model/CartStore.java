package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.RatingOption;

import java.util.ArrayList;
import java.util.List;

import app.cart.model.CheckoutResponse;
import app.payments.model.Card;
import app.search.model.ListingResponse;
import app.search.model.PagedRecords;
import app.search.model.RecordsResponse;
import app.search.model.SearchResult;
import app.search.model.SearchResultsResponse;
import app.search.model.SuggestionsResponse;
import checkout.payments.model.PaymentMethodsResponse;
import mx.com.fahorro2.R;

/**
 * What the cart, search and product-list screens keep between calls: the last cart, the
 * responses ShoppingApiRepository stores, the delivery-slot windows the cart reads from the
 * cart's delivery options ("HH.MM" hours as numbers), the chosen slot and tip, and screen flags.
 * One instance lives in each ShoppingApiRepository (getCartData) or StoreHolder.
 */
public class CartStore {
    private CheckoutResponse checkoutResponse;
    private PaymentMethodsResponse paymentMethodsResponse;
    private List<?> storedPaymentMethods;
    private ArrayList<Card> openPayCards;
    private List<Product> recommendations;
    private PagedRecords pagedRecords;
    private ListingResponse listingResponse;
    private RecordsResponse popularResponse;
    private SearchResultsResponse searchResultsResponse;
    private SuggestionsResponse searchSuggestions;
    private String tipText;
    private String moduleType;
    private String categoryName;
    private String searchKeyword;
    private String searchText;
    private String promotionId;
    private String flyerId;
    private String flyerCategoryId;
    private String itemListName;
    private String screenTitle;
    private String similarProductId;
    private String storeId;
    private String amPm;
    private int totalCount;
    private int visibleItemPosition;
    private int visiblePosition;
    private int selectedHour;
    private int minHour;
    /** The last hour the slot picker offers, once the cart screen has set it; 0 until then. */
    private int maxHour;
    private int selectedMinute;
    private double nowStart;
    private double nowEnd;
    private int todayStart;
    private double todayEnd;
    private int tomorrowStart;
    private int tomorrowEnd;
    private boolean nowSelected;
    private boolean todaySelected;
    private boolean forcedTomorrow;
    private boolean nowId;
    private boolean todayId;
    private boolean tomorrowId;
    private boolean collectId;
    private boolean timeSlotSet;
    private boolean cartLoadEventSent;
    private boolean cartModifyPending;
    private boolean confirmationShown;
    private boolean distanceCheckDone;
    private boolean forceRefresh;
    private boolean hasExtendedProducts;
    private boolean hasStandardProducts;
    private boolean imeSearch;
    private boolean listView;
    private boolean omnichannelShown;
    private boolean omnichannelPending;
    private boolean refreshing;
    private boolean scrollToEnd;
    private boolean searchPending;
    private boolean skipLoginRedirect;
    private boolean suggestionBlocked;
    private boolean warningShown;
    private boolean tipDisabled;
    /** Raw list: holds products, or products and section rows, as the list screens put them. */
    @SuppressWarnings("rawtypes")
    private List productList = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private List popularProducts = new ArrayList<>();
    private List<SearchResult> searchResults;
    /** The tip chips: no tip, three amounts and a custom amount ("Other"). */
    private final List<RatingOption> tipOptions = new ArrayList<>();

    public CartStore() {
        tipOptions.add(new RatingOption("$0", R.drawable.ic_emoji_crying));
        tipOptions.add(new RatingOption("$10", R.drawable.ic_emoji_3));
        tipOptions.add(new RatingOption("$15", R.drawable.ic_emoji_4));
        tipOptions.add(new RatingOption("$30", R.drawable.ic_emoji_5));
        tipOptions.add(new RatingOption("Other", 0));
    }

    public CheckoutResponse getCheckoutResponse() {
        return checkoutResponse;
    }

    public void setCartResponse(CheckoutResponse checkoutResponse) {
        this.checkoutResponse = checkoutResponse;
    }

    public List<RatingOption> getTipOptions() {
        return tipOptions;
    }

    @SuppressWarnings("rawtypes")
    public List getProductList() {
        return productList;
    }

    @SuppressWarnings("rawtypes")
    public void setProductList(List productList) {
        this.productList = productList;
    }

    /** The laboratory cart's name for setProductList: the cart's items. */
    public void setItems(List<com.app.farmaciasdelahorro.model.CartItem> items) {
        setProductList(items);
    }

    @SuppressWarnings("rawtypes")
    public List getPopularProducts() {
        return popularProducts;
    }

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<SearchResult> searchResults) {
        this.searchResults = searchResults;
    }

    public void setSearchResults(SearchResultsResponse searchResultsResponse) {
        this.searchResultsResponse = searchResultsResponse;
    }

    public void setSuggestions(SuggestionsResponse suggestions) {
        this.searchSuggestions = suggestions;
    }

    /** Whole hours of the slot windows, for pickers that take hours. */
    public int getTodayStartHour() {
        return todayStart;
    }

    public int getTodayEndHour() {
        return (int) todayEnd;
    }

    public int getTomorrowStartHour() {
        return tomorrowStart;
    }

    public int getTomorrowEndHour() {
        return tomorrowEnd;
    }

    /** True when today's last slot has already started: only tomorrow can be offered. */
    public boolean hasNoTodaySlots() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) >= (int) todayEnd;
    }

    /** True once a cart with items and pricing has been loaded. */
    public boolean isBillingReady() {
        return checkoutResponse != null && checkoutResponse.getPricing() != null
                && checkoutResponse.getCartItems() != null && !checkoutResponse.getCartItems().isEmpty();
    }

    /** True when the chosen slot is today (now or later today). */
    public boolean isDeliveryToday() {
        return nowSelected || todaySelected;
    }

    public PaymentMethodsResponse getPaymentMethodsResponse() {
        return paymentMethodsResponse;
    }

    public void setPaymentMethodsResponse(PaymentMethodsResponse paymentMethodsResponse) {
        this.paymentMethodsResponse = paymentMethodsResponse;
    }

    public List<?> getStoredPaymentMethods() {
        return storedPaymentMethods;
    }

    public void setStoredPaymentMethods(List<?> storedPaymentMethods) {
        this.storedPaymentMethods = storedPaymentMethods;
    }

    public ArrayList<Card> getOpenPayCards() {
        return openPayCards;
    }

    public void setOpenPayCards(ArrayList<Card> openPayCards) {
        this.openPayCards = openPayCards;
    }

    public List<Product> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<Product> recommendations) {
        this.recommendations = recommendations;
    }

    public PagedRecords getPagedRecords() {
        return pagedRecords;
    }

    public void setPagedRecords(PagedRecords pagedRecords) {
        this.pagedRecords = pagedRecords;
    }

    public void setListingResponse(ListingResponse listingResponse) {
        this.listingResponse = listingResponse;
    }

    public RecordsResponse getPopularResponse() {
        return popularResponse;
    }

    public void setPopularResponse(RecordsResponse popularResponse) {
        this.popularResponse = popularResponse;
    }

    public SearchResultsResponse getSearchResultsResponse() {
        return searchResultsResponse;
    }

    public SuggestionsResponse getSearchSuggestions() {
        return searchSuggestions;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getFlyerId() {
        return flyerId;
    }

    public void setFlyerId(String flyerId) {
        this.flyerId = flyerId;
    }

    public String getFlyerCategoryId() {
        return flyerCategoryId;
    }

    public void setFlyerCategoryId(String flyerCategoryId) {
        this.flyerCategoryId = flyerCategoryId;
    }

    public String getItemListName() {
        return itemListName;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSimilarProductId() {
        return similarProductId;
    }

    public void setSimilarProductId(String similarProductId) {
        this.similarProductId = similarProductId;
    }

    /** The similar products ShoppingApiRepository.getSimilarProducts stores (as pagedRecords). */
    public PagedRecords getSimilarProducts() {
        return pagedRecords;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getAmPm() {
        return amPm;
    }

    public void setAmPm(String amPm) {
        this.amPm = amPm;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getVisibleItemPosition() {
        return visibleItemPosition;
    }

    public void setVisibleItemPosition(int visibleItemPosition) {
        this.visibleItemPosition = visibleItemPosition;
    }

    public int getVisiblePosition() {
        return visiblePosition;
    }

    public void setVisiblePosition(int visiblePosition) {
        this.visiblePosition = visiblePosition;
    }

    public int getSelectedHour() {
        return selectedHour;
    }

    public void setSelectedHour(int selectedHour) {
        this.selectedHour = selectedHour;
    }

    public int getMinHour() {
        return minHour;
    }

    public void setMinHour(int minHour) {
        this.minHour = minHour;
    }

    /** The last hour the slot picker offers: tomorrow's end once tomorrow is chosen or forced, else today's. */
    public int getMaxHour() {
        if (maxHour > 0) {
            return maxHour;
        }
        return forcedTomorrow || !(nowSelected || todaySelected) ? tomorrowEnd : (int) todayEnd;
    }

    /** Windows end at "HH.MM" hours: the picker's last whole hour is the window's. */
    public void setMaxHour(double maxHour) {
        this.maxHour = (int) maxHour;
    }

    public void setSelectedMinute(int selectedMinute) {
        this.selectedMinute = selectedMinute;
    }

    public double getNowStart() {
        return nowStart;
    }

    public void setNowStart(double nowStart) {
        this.nowStart = nowStart;
    }

    public double getNowEnd() {
        return nowEnd;
    }

    public void setNowEnd(double nowEnd) {
        this.nowEnd = nowEnd;
    }

    public int getTodayStart() {
        return todayStart;
    }

    public void setTodayStart(int todayStart) {
        this.todayStart = todayStart;
    }

    public double getTodayEnd() {
        return todayEnd;
    }

    public void setTodayEnd(double todayEnd) {
        this.todayEnd = todayEnd;
    }

    public int getTomorrowStart() {
        return tomorrowStart;
    }

    public void setTomorrowStart(int tomorrowStart) {
        this.tomorrowStart = tomorrowStart;
    }

    public int getTomorrowEnd() {
        return tomorrowEnd;
    }

    public void setTomorrowEnd(int tomorrowEnd) {
        this.tomorrowEnd = tomorrowEnd;
    }

    public boolean isNowSelected() {
        return nowSelected;
    }

    public void setNowSelected(boolean nowSelected) {
        this.nowSelected = nowSelected;
    }

    public boolean isTodaySelected() {
        return todaySelected;
    }

    public void setTodaySelected(boolean todaySelected) {
        this.todaySelected = todaySelected;
    }

    public boolean isForcedTomorrow() {
        return forcedTomorrow;
    }

    public void setForcedTomorrow(boolean forcedTomorrow) {
        this.forcedTomorrow = forcedTomorrow;
    }

    public void setNowId(boolean nowId) {
        this.nowId = nowId;
    }

    public void setTodayId(boolean todayId) {
        this.todayId = todayId;
    }

    public void setTomorrowId(boolean tomorrowId) {
        this.tomorrowId = tomorrowId;
    }

    public void setCollectId(boolean collectId) {
        this.collectId = collectId;
    }

    public void setTimeSlotSet(boolean timeSlotSet) {
        this.timeSlotSet = timeSlotSet;
    }

    public boolean isCartLoadEventSent() {
        return cartLoadEventSent;
    }

    public void setCartLoadEventSent(boolean cartLoadEventSent) {
        this.cartLoadEventSent = cartLoadEventSent;
    }

    public boolean isCartModifyPending() {
        return cartModifyPending;
    }

    public void setCartModifyPending(boolean cartModifyPending) {
        this.cartModifyPending = cartModifyPending;
    }

    public boolean isConfirmationShown() {
        return confirmationShown;
    }

    public void setConfirmationShown(boolean confirmationShown) {
        this.confirmationShown = confirmationShown;
    }

    public boolean isDistanceCheckDone() {
        return distanceCheckDone;
    }

    public void setDistanceCheckDone(boolean distanceCheckDone) {
        this.distanceCheckDone = distanceCheckDone;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isHasExtendedProducts() {
        return hasExtendedProducts;
    }

    public void setHasExtendedProducts(boolean hasExtendedProducts) {
        this.hasExtendedProducts = hasExtendedProducts;
    }

    public void setHasStandardProducts(boolean hasStandardProducts) {
        this.hasStandardProducts = hasStandardProducts;
    }

    public boolean isImeSearch() {
        return imeSearch;
    }

    public void setImeSearch(boolean imeSearch) {
        this.imeSearch = imeSearch;
    }

    public boolean isListView() {
        return listView;
    }

    public void setListView(boolean listView) {
        this.listView = listView;
    }

    public boolean isOmnichannelShown() {
        return omnichannelShown;
    }

    public void setOmnichannelShown(boolean omnichannelShown) {
        this.omnichannelShown = omnichannelShown;
    }

    public boolean isOmnichannelPending() {
        return omnichannelPending;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isScrollToEnd() {
        return scrollToEnd;
    }

    public void setScrollToEnd(boolean scrollToEnd) {
        this.scrollToEnd = scrollToEnd;
    }

    public void setSearchPending(boolean searchPending) {
        this.searchPending = searchPending;
    }

    public boolean isSkipLoginRedirect() {
        return skipLoginRedirect;
    }

    public void setSkipLoginRedirect(boolean skipLoginRedirect) {
        this.skipLoginRedirect = skipLoginRedirect;
    }

    public boolean isSuggestionBlocked() {
        return suggestionBlocked;
    }

    public boolean isWarningShown() {
        return warningShown;
    }

    public void setWarningShown(boolean warningShown) {
        this.warningShown = warningShown;
    }

    public boolean isTipDisabled() {
        return tipDisabled;
    }
}
