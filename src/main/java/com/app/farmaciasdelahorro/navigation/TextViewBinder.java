package com.app.farmaciasdelahorro.navigation;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.farmaciasdelahorro.util.AppUtils;

/**
 * Binds a text label to a text view.
 */
public class TextViewBinder {

    /**
     * Binds label only and shows the view.
     */
    public static void bindLabel(Context context, AppCompatTextView view) {
        // The text is always the currency message for the context, and the view is shown every
        // call.
        view.setText(AppUtils.getCurrencyMessage(context));
        view.setVisibility(View.VISIBLE);
    }
}
