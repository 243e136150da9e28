/*
 * Holds a callback passing a List of ResultCode values to the implementer.
 */
package com.app.farmaciasdelahorro.listener.response;

import com.app.farmaciasdelahorro.model.ResultCode;

import java.util.List;

public interface SearchResultListener {
    void onSearchResults(List<ResultCode> list);
}
