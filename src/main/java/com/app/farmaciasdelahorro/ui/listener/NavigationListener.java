/*
 * Two no-argument callbacks to reach the home screen or cart.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface NavigationListener {
    void navigateToHome();
    void navigateToCartScreen();
}
