/*
 * Carousel click callbacks; onCarouselCategoryClickCallback is overloaded, one form with four
 * strings and one with id, name and source.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface CarouselClickListener {

    void onCarouselCategoryClickCallback(String message, String scheduleDate, String timeSlot, String remarks);


    void onCarouselCategoryClickCallback(String id, String name, String source);

    void onHealthServicesClickCallback(String optionName);

    void onCarouselWellnessConsultationClickCallback();
}
