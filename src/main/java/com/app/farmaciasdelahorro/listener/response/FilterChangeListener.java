/*
 * Holds a callback passing the whole List of OptionGroup values at once.
 */
package com.app.farmaciasdelahorro.listener.response;

import com.app.farmaciasdelahorro.model.OptionGroup;

import java.util.List;

public interface FilterChangeListener {
    void onChangeFilter(List<OptionGroup> options);

}
