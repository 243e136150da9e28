/*
 * Exposes the views of a layout with four icon and status-text pairs as public final fields: four
 * ConstraintLayouts, four icons, four status texts and four plain Views. A subclass passes them to
 * the protected constructor in a fixed order. The constructor forwards the component, root and
 * local field count to ViewDataBinding, then stores each view once. This class sets no values on
 * any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderStatusBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout clLegal;
    public final ConstraintLayout clNoticeOfPrivacy;
    public final androidx.constraintlayout.widget.ConstraintLayout clTermsConditionsOfPurchase;

    public final androidx.constraintlayout.widget.ConstraintLayout clTermsConditionsOfSavingsWallet;

    public final androidx.appcompat.widget.AppCompatImageView first_icon;

    public final androidx.appcompat.widget.AppCompatImageView second_icon;

    public final androidx.appcompat.widget.AppCompatImageView third_icon;

    public final androidx.appcompat.widget.AppCompatImageView fourth_icon;

    public final View first_third_line;

    public final androidx.appcompat.widget.AppCompatTextView txt_first_status;

    public final AppCompatTextView txt_second_status;

    public final androidx.appcompat.widget.AppCompatTextView txt_third_status;

    public final AppCompatTextView txt_fourth_status;

    public final View view_first_line;

    public final View view_second_line;

    public final View view_third_line;

    /**
     * Argument order is: the four layouts (clLegal, clNoticeOfPrivacy,
     * clTermsConditionsOfPurchase, clTermsConditionsOfSavingsWallet), the icons first to fourth,
     * the single View first_third_line, the four status texts, and finally the three line Views
     * first to third. The line slots are typed as plain View, so any view, including a text view,
     * compiles there. Only position keeps these arguments apart.
     */
    protected OrderStatusBinding(Object bindingComponent,
                                 View view, int n, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, androidx.constraintlayout.widget.ConstraintLayout constraintLayout4,
                                 AppCompatImageView appCompatImageView,
                                 AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, View view2, AppCompatTextView appCompatTextView,
                                 AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3,
                                 AppCompatTextView appCompatTextView4,
                                 View view3, View view4, View view5) {
        super(bindingComponent, view, n);
        this.clLegal = constraintLayout;
        this.clNoticeOfPrivacy = constraintLayout2;
        this.clTermsConditionsOfPurchase = constraintLayout3;
        this.clTermsConditionsOfSavingsWallet = constraintLayout4;
        this.first_icon = appCompatImageView;
        this.second_icon = appCompatImageView2;
        this.third_icon = appCompatImageView3;
        this.fourth_icon = appCompatImageView4;
        // first_third_line is filled from view2, the argument that comes before the texts, not
        // from the trailing group of three Views.
        this.first_third_line = view2;
        this.txt_first_status = appCompatTextView;
        this.txt_second_status = appCompatTextView2;
        this.txt_third_status = appCompatTextView3;
        this.txt_fourth_status = appCompatTextView4;
        this.view_first_line = view3;
        this.view_second_line = view4;
        this.view_third_line = view5;
    }
}
