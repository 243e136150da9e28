package com.app.farmaciasdelahorro.callbacks.model;

import adyen.address.model.UserAddressResponse;
import app.loyalty.model.LoyaltyCardInfo;
import app.checkout.order.OrderPage;
import app.search.model.FilteredResponse;
import app.search.model.PagedRecords;
import app.search.model.SearchResultsResponse;
import com.app.farmaciasdelahorro.model.HomeContent;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.model.RecordsResponse;

/**
 * Where the home, address, order, category and search presenters keep their last answers. Each
 * presenter owns one; the screens read the answers through the presenter's callbacks.
 */
public class CartData {

    private UserAddressResponse addressResponse;
    private HomeContent homeContent;
    private RecordsResponse categories;
    private OrderPage orderPage;
    private ProductCategory category;
    private PagedRecords pagedRecords;
    private SearchResultsResponse searchResults;
    private FilteredResponse tagResults;
    private HomeProductListModel productLists;
    private LoyaltyCardInfo loyaltyCardInformation;

    public void setAddressResponse(UserAddressResponse addressResponse) {
        this.addressResponse = addressResponse;
    }

    public HomeContent getHomeContent() {
        return homeContent;
    }

    public void setProductLists(HomeProductListModel productLists) {
        this.productLists = productLists;
    }

    public LoyaltyCardInfo getLoyaltyCardInformation() {
        return loyaltyCardInformation;
    }

    public void setLoyaltyCardInformation(LoyaltyCardInfo loyaltyCardInformation) {
        this.loyaltyCardInformation = loyaltyCardInformation;
    }

    public void setHomeContent(HomeContent homeContent) {
        this.homeContent = homeContent;
    }

    public void setCategories(RecordsResponse categories) {
        this.categories = categories;
    }

    public void setOrderPage(OrderPage orderPage) {
        this.orderPage = orderPage;
    }

    public void setCategory(ProductCategory category) {
        this.category = category;
    }

    public void setPagedRecords(PagedRecords pagedRecords) {
        this.pagedRecords = pagedRecords;
    }

    public void setSearchResults(SearchResultsResponse searchResults) {
        this.searchResults = searchResults;
    }

    public void setTagResults(FilteredResponse tagResults) {
        this.tagResults = tagResults;
    }
}
