/*
 * Holds a nested MultiFieldFormBinding for an included layout and a WebView as public final
 * fields, set once through the protected constructor; nothing here loads content into the WebView.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class WebContentBinding extends androidx.databinding.ViewDataBinding {
    public final com.app.farmaciasdelahorro.binding.MultiFieldFormBinding includeToolbar;
    public final android.webkit.WebView webView;
    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.farmaciasdelahorro.binding.MultiFieldFormBinding includeToolbar
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.webView = webView;
    }
}
