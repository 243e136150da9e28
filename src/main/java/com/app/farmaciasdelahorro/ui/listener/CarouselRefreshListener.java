/*
 * Asks the implementer to reload every carousel, taking no arguments.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface CarouselRefreshListener {
    void refreshAllCarousels();
}
