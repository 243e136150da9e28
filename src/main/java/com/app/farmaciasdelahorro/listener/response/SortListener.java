/*
 * Holds two callbacks: one passes a chosen OptionGroup and its position, the other a List of
 * OptionChoice values and a position.
 */
package com.app.farmaciasdelahorro.listener.response;

import com.app.farmaciasdelahorro.model.OptionChoice;
import com.app.farmaciasdelahorro.model.OptionGroup;

import java.util.List;

public interface SortListener {
    void onFilterSelected(OptionGroup sort, int position);
    void onFilterOptionsLoaded(List<OptionChoice> sorts, int position);

}
