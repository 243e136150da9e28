/*
 * Declares callbacks for fetching favourites and for adding favourites to the cart. Both outcomes
 * of the add carry strings.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface FavouritesListener {
    void onSuccessFetchFavourite();
    void onFailureFetchFavourites(String failureMessage);
    void onSuccessAddFavouritesToCart(String successMsg);
    void onFailureAddFavouritesToCart(String failureMessage);
}
