/*
 * Holds fixed references to twenty-six views of one inflated layout: four constraint layouts, a
 * card view, six image views, four buttons, a Lottie animation view, a plain view and nine text
 * views. It also carries a nullable Product field. The protected constructor stores every view
 * once. The Product is handled separately through the abstract bindModel, which the subclass
 * implements.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.Product;

public abstract class ProductCardBinding8 extends ViewDataBinding {

    /**
     * Protected, so subclasses and classes in the same package can reach it; nothing in this class
     * assigns it, so it keeps its default null until a subclass does, and code reading it must
     * allow for null.
     */
    @Nullable
    protected Product product;

    public @NonNull
    final ConstraintLayout layout1;

    public @NonNull
    final ConstraintLayout layout2;

    public @NonNull
    final CardView cardView1;

    public @NonNull
    final ConstraintLayout layout3;

    public @NonNull
    final ConstraintLayout layout4;

    public @NonNull
    final AppCompatImageView imageView1;

    /**
     * button1, button2 and button4 are framework Button while button3 is AppCompatButton; only
     * button3 exposes AppCompat-specific methods, such as support background tinting, without a
     * cast.
     */
    public @NonNull
    final Button button1;

    public @NonNull
    final AppCompatImageView imageView2;

    public @NonNull
    final AppCompatImageView imageView3;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatImageView imageView4;

    public @NonNull
    final AppCompatImageView imageView5;

    /**
     * LottieAnimationView plays Lottie animations; this class only holds the reference and neither
     * sets nor starts any animation.
     */
    public @NonNull
    final LottieAnimationView animationView1;

    public @NonNull
    final AppCompatImageView imageView6;

    public @NonNull
    final Button button2;

    public @NonNull
    final AppCompatButton button3;

    public @NonNull
    final Button button4;

    public @NonNull
    final View view1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final AppCompatTextView textView3;

    public @NonNull
    final AppCompatTextView textView4;

    public @NonNull
    final AppCompatTextView textView5;

    public @NonNull
    final AppCompatTextView textView6;

    public @NonNull
    final AppCompatTextView textView7;

    public @NonNull
    final AppCompatTextView textView8;

    public @NonNull
    final AppCompatTextView textView9;

    /**
     * Arguments are positional and types are interleaved. Swapping textView2 and textView3, both
     * AppCompatTextView, compiles but leaves each field naming the other's view, while putting an
     * image view in a Button slot fails to compile.
     */
    protected ProductCardBinding8(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout layout1, ConstraintLayout layout2,
                                  CardView cardView1, ConstraintLayout layout3, ConstraintLayout layout4,
                                  AppCompatImageView imageView1, Button button1,
                                  AppCompatImageView imageView2, AppCompatImageView imageView3,
                                  AppCompatTextView textView1, AppCompatImageView imageView4,
                                  AppCompatImageView imageView5, LottieAnimationView animationView1,
                                  AppCompatImageView imageView6, Button button2, AppCompatButton button3,
                                  Button button4, View view1, AppCompatTextView textView2,
                                  AppCompatTextView textView3, AppCompatTextView textView4,
                                  AppCompatTextView textView5, AppCompatTextView textView6,
                                  AppCompatTextView textView7, AppCompatTextView textView8,
                                  AppCompatTextView textView9) {
        // Runs first; ViewDataBinding keeps _root for getRoot() and sizes listener storage for
        // observable fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.cardView1 = cardView1;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.imageView1 = imageView1;
        this.button1 = button1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.animationView1 = animationView1;
        this.imageView6 = imageView6;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.view1 = view1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    public abstract void bindModel(@Nullable Product item);

}
