package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.app.farmaciasdelahorro.model.Product;

/**
 * Product detail screen with images, two Buttons, a quantity animation and a column of titled text
 * rows.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {

    public final ConstraintLayout const_scrool_content;

    public final ConstraintLayout constraintLayout17;

    public final ConstraintLayout constraintLayout19;

    public final CardView constraintLayout23;

    public final ConstraintLayout constraintLayout24;

    public final ConstraintLayout constraintLayout26;

    public final AppCompatImageView img_product;

    public final Button imgbtn_cart;

    public final AppCompatImageView img_line_one;

    public final androidx.appcompat.widget.AppCompatImageView img_line_two;

    public final AppCompatTextView txt_first_title;

    public final AppCompatImageView iv_icon_one;

    public final AppCompatImageView iv_icon_two;

    public final LottieAnimationView lottie_quantity;

    /**
     * lottie_second holds an AppCompatImageView, while lottie_quantity is the LottieAnimationView.
     */
    public final AppCompatImageView lottie_second;

    public final Button main_bar;

    public final AppCompatImageView tv_icon_one;

    public final AppCompatImageView tv_icon_two;

    public final View view_one;

    public final androidx.appcompat.widget.AppCompatTextView txtFirstLabel;

    public final View view_seven;

    public final AppCompatTextView txtNametxt_first_title;

    public final AppCompatTextView txtNametxt_total_value;

    public final AppCompatTextView txtNametxt_second_title;

    public final AppCompatTextView txtNametxt_third_title;

    public final AppCompatTextView txtNametxt_fourth_title;

    public final AppCompatTextView txtNametxt_fth_title;

    public final AppCompatTextView txtNametxt_sixth_title;
    /**
     * Product here is com.app.farmaciasdelahorro.model.Product, not the app.search.model type that
     * ItemDetailBinding binds.
     */
    protected Product mProduct;

    /**
     * Twenty-eight views follow n, and callers fill them strictly by position. Many share a type,
     * so a misordered argument compiles and binds the wrong view.
     */
    protected ProductDetailBinding(Object bindingComponent,
                                   View view,
                                   int n,
                                   ConstraintLayout constraintLayout17,
                                   ConstraintLayout constraintLayout19,
                                   ConstraintLayout constraintLayout20,
                                   CardView constraintLayout23,
                                   ConstraintLayout constraintLayout24,
                                   ConstraintLayout constraintLayout26,
                                   AppCompatImageView img_product,
                                   Button imgbtn_cart,
                                   AppCompatImageView img_line_one,
                                   AppCompatImageView img_line_two,
                                   AppCompatTextView txt_first_title,
                                   AppCompatImageView iv_icon_one,
                                   AppCompatImageView iv_icon_two,
                                   LottieAnimationView lottie_quantity,
                                   AppCompatImageView lottie_second,
                                   Button main_bar,
                                   AppCompatImageView tv_icon_one,
                                   AppCompatImageView tv_icon_two,
                                   View view_one,
                                   AppCompatTextView txtFirstLabel,
                                   View view_seven,
                                   AppCompatTextView txtNametxt_first_title,
                                   AppCompatTextView txtNametxt_total_value,
                                   AppCompatTextView txtNametxt_second_title,
                                   AppCompatTextView txtNametxt_third_title,
                                   AppCompatTextView txtNametxt_fourth_title,
                                   AppCompatTextView txtNametxt_fth_title,
                                   AppCompatTextView txtNametxt_sixth_title) {
        super(bindingComponent, view, n);
        this.const_scrool_content = constraintLayout17;
        this.constraintLayout17 = constraintLayout19;
        this.constraintLayout19 = constraintLayout20;
        this.constraintLayout23 = constraintLayout23;
        this.constraintLayout24 = constraintLayout24;
        this.constraintLayout26 = constraintLayout26;
        this.img_product = img_product;
        this.imgbtn_cart = imgbtn_cart;
        this.img_line_one = img_line_one;
        this.img_line_two = img_line_two;
        this.txt_first_title = txt_first_title;
        this.iv_icon_one = iv_icon_one;
        this.iv_icon_two = iv_icon_two;
        this.lottie_quantity = lottie_quantity;
        this.lottie_second = lottie_second;
        this.main_bar = main_bar;
        this.tv_icon_one = tv_icon_one;
        this.tv_icon_two = tv_icon_two;
        this.view_one = view_one;
        this.txtFirstLabel = txtFirstLabel;
        this.view_seven = view_seven;
        this.txtNametxt_first_title = txtNametxt_first_title;
        this.txtNametxt_total_value = txtNametxt_total_value;
        this.txtNametxt_second_title = txtNametxt_second_title;
        this.txtNametxt_third_title = txtNametxt_third_title;
        this.txtNametxt_fourth_title = txtNametxt_fourth_title;
        this.txtNametxt_fth_title = txtNametxt_fth_title;
        this.txtNametxt_sixth_title = txtNametxt_sixth_title;
    }

    /**
     * Implementations receive the product for this screen. mProduct is protected so they can store
     * it there.
     */
    public abstract void setProduct(Product product);
}
