/*
 * Holds process-wide state as public static fields that any class can read or replace. Nothing
 * here synchronizes access, and the values last only as long as the process. The lists and the map
 * start empty, revieveParams starts null, isReady starts true and isOffline starts false.
 */
package com.app.farmaciasdelahorro.util;

import com.app.farmaciasdelahorro.model.Banner2;
import com.app.farmaciasdelahorro.model.Campaign;
import com.app.farmaciasdelahorro.model.CatalogSection;
import com.app.farmaciasdelahorro.model.FilterOption;
import com.app.farmaciasdelahorro.model.Flyer;
import com.app.farmaciasdelahorro.model.PromotionDetail;

import app.version.model.RevieveParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppState {
    public static List<String> sessionNames = new ArrayList<>();
    public static List<CatalogSection> orderList = new ArrayList<>();
    public static List<String> sessionIds = new ArrayList<>();
    public static List<Flyer> storeList = new ArrayList<>();
    public static Map<Integer, Flyer> storeCache = new HashMap<>();
    public static List<FilterOption> orderHistory = new ArrayList<>();
    public static List<Campaign> cartEntries = new ArrayList<>();
    public static List<Banner2> pendingAddresses = new ArrayList<>();
    public static RevieveParams revieveParams = null;
    public static boolean isReady = true;
    public static boolean isOffline = false;
    public static PromotionDetail cartState = new PromotionDetail();
    /**
     * Builds a new list of 2, 5 and 10 on each call, so a caller may change its copy without
     * affecting other callers.
     */
    public static List<Integer> getQuantityOptions(){
        List<Integer> quantityOptionList = new ArrayList<>();
        quantityOptionList.add(2);
        quantityOptionList.add(5);
        quantityOptionList.add(10);
        return quantityOptionList;
    }

}
