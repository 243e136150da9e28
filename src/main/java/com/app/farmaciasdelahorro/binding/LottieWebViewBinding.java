/*
 * Keeps four view references set once in the protected constructor and exposed as public final
 * fields: an image, a Lottie animation view, a plain overlay View and a WebView.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieWebViewBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    /**
     * A LottieAnimationView from the com.airbnb.lottie library. This class stores it but does not
     * start or configure any animation.
     */
    public final LottieAnimationView animationView;
    public final View overlayView;
    public final WebView webView;

    protected LottieWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LottieAnimationView animationView, View overlayView,
      WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.overlayView = overlayView;
        this.webView = webView;
    }
}
