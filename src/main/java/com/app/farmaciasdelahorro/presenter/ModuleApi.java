/*
 * Loads a module's categories and products for a module id, sending along the cart id saved for
 * that module. The result goes into a ModuleCategoriesModel, which the listener reads through
 * getStore after the success callback. On failure the host MainActivity's loader is hidden and the
 * first error message is passed on. Nothing is stored or reported when the listener is null.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.ModuleCategoriesListener;
import com.app.farmaciasdelahorro.callbacks.model.ModuleCategoriesModel;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.PreferenceHelper;

import app.network.api.ResultCallback;
import app.modules.ModuleCategoryService;
import app.modules.model.ModuleCategory;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;

public class ModuleApi {

    private final Context context;
    private final ModuleCategoriesModel store;
    private final ModuleCategoriesListener listener;

    public ModuleApi(Context context, ModuleCategoriesListener listener) {
        this.context = context;
        this.listener = listener;
        store=new ModuleCategoriesModel();
    }

    public ModuleCategoriesModel getStore() {
        return store;
    }

    public void loadModuleCategoriesAndProducts(String moduleId) {
        // The cart id is read from preferences keyed by this same module id.
        ModuleCategoryService.getInstance().loadCategoryProducts(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")),moduleId,PreferenceHelper.getCartId(context,moduleId),new ResultCallback<ModuleCategory>() {
            @Override
            public void onSuccess(ModuleCategory result) {
                if (result != null&&listener!=null) {
                    store.setModuleCategory(result);
                listener.onSuccessModuleCategoriesAndProductsResponse();

                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                // The cast below requires the context to be a MainActivity. Only the error path
                // hides the loader here.
                if (errorList != null&&!errorList.isEmpty()&&listener!=null) {
                ((MainActivity)context).hideLoading();
                listener.onFailureModuleCategoriesAndProductsResponse(errorList.get(0).getMessage());
                }
            }
        });
    }
}
