/*
 * Plain holder for a provider's name, partner and location, plus a rating and an elapsed time that
 * are filled in after construction. It has no JSON mapping and no Serializable marker.
 */
package com.app.farmaciasdelahorro.model.order;

public class ProviderInfo {
    private String provider, partner, country, region, city;
    private double rating;
    private long elapsedTime;

    /**
     * The parameters come in the order city, region, country, which differs from the field
     * declaration order, so callers must pass them that way. Rating stays 0.0 and elapsedTime
     * stays 0 until their setters run.
     */
    public ProviderInfo(String provider, String partner, String city,
                        String region, String country) {
        this.provider = provider;
        this.partner = partner;
        this.city = city;
        this.region = region;
        this.country = country;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCity() { return this.city; }

    public String getRegion() {
        return this.region;
    }

    public String getPartner() {
        return this.partner;
    }

    public String getProvider() {
        return this.provider;
    }

    public double getRating() {
        return this.rating;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
}
