/*
 * Groups the lists parsed from one home payload: product categories, flyers, carousel banners,
 * service menu items and health service nodes, each with its own getter.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeContent implements Serializable {

    @SerializedName("categories")
    @Expose
    private List<ProductCategory> categories;
    @SerializedName("flyers")
    @Expose
    private List<Flyer> flyers;
    @SerializedName("carouselBanners")
    @Expose
    private List<Banner> carouselBanners;
    @SerializedName("services")
    @Expose
    private List<ServiceMenuItem> services;
    @SerializedName("healthServices")
    @Expose
    private List<HealthServiceNode> healthServices;


    /**
     * Each getter returns the parsed list itself, not a copy. It returns null when its JSON key
     * was absent, so callers check before iterating.
     */
    public List<Banner> getCarouselBanners() {
        return carouselBanners;
    }

    public List<ProductCategory> getCategories() {
        return categories;
    }

    public List<Flyer> getFlyers() {
        return flyers;
    }

    public List<HealthServiceNode> getHealthServices() {
        return healthServices;
    }

    public List<ServiceMenuItem> getServices() {
        return services;
    }
}
