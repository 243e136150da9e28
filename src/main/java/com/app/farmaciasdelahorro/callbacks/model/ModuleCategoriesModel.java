package com.app.farmaciasdelahorro.callbacks.model;

import app.modules.model.ModuleCategory;

/**
 * What ModuleApi keeps of one module: its category with sub-categories, products and appointment
 * options, as the last load returned it; null until a load succeeds.
 */
public class ModuleCategoriesModel {

    private ModuleCategory moduleData;

    public ModuleCategory getModuleData() {
        return moduleData;
    }

    public void setModuleCategory(ModuleCategory moduleData) {
        this.moduleData = moduleData;
    }
}
