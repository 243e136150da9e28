package com.app.farmaciasdelahorro.callbacks.model;

import app.modules.model.ModuleCategory;

/**
 * Holds the module category (with its sub-categories and products) that ModuleApi loaded last.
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
