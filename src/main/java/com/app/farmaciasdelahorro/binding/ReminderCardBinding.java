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
 * Holds a medicine reminder card and the Product it shows.
 */
public abstract class ReminderCardBinding extends ViewDataBinding {

    public final ConstraintLayout clLayout;

    public final ConstraintLayout clContainer;

    public final CardView cvMedicineReminder;

    /**
     * This is a plain Button, not an AppCompat widget, unlike the other controls on this card.
     */
    public final Button btnReminderAdd;

    public final AppCompatImageView imageViewRemindCloseButton;

    public final AppCompatImageView imgReminderMedicine;

    public final AppCompatImageView ivBrandLogo;

    public final AppCompatImageView ivArrow;

    /**
     * This Lottie animation plays for the delete action; it is a view, not an image.
     */
    public final LottieAnimationView lavDelete;

    public final AppCompatImageView imageViewRemindAdd;

    public final AppCompatTextView textViewRemindName;

    public final AppCompatTextView txCardLayout;

    public final AppCompatTextView textViewRemindPrice;

    public final AppCompatTextView tvDays;

    public final AppCompatTextView txRemainedTabText;

    public final AppCompatTextView tvProdId;

    /**
     * Null until setViewModel assigns it, because the constructor leaves it unset.
     */
    protected Product viewModel;

    /**
     * Sixteen views arrive by position. Several runs of the same type, image views and text views,
     * make misordering compile silently.
     */
    protected ReminderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  androidx.constraintlayout.widget.ConstraintLayout clLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout clContainer,
                                  androidx.cardview.widget.CardView cvMedicineReminder, android.widget.Button btnReminderAdd,
                                  androidx.appcompat.widget.AppCompatImageView imageViewRemindCloseButton,
                                  androidx.appcompat.widget.AppCompatImageView imgReminderMedicine,
                                  androidx.appcompat.widget.AppCompatImageView ivBrandLogo,
                                  androidx.appcompat.widget.AppCompatImageView ivArrow,
                                  com.airbnb.lottie.LottieAnimationView lavDelete,
                                  androidx.appcompat.widget.AppCompatImageView imageViewRemindAdd,
                                  androidx.appcompat.widget.AppCompatTextView textViewRemindName,
                                  androidx.appcompat.widget.AppCompatTextView txCardLayout,
                                  androidx.appcompat.widget.AppCompatTextView textViewRemindPrice,
                                  androidx.appcompat.widget.AppCompatTextView tvDays,
                                  androidx.appcompat.widget.AppCompatTextView txRemainedTabText,
                                  androidx.appcompat.widget.AppCompatTextView tvProdId)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayout = clLayout;
        this.clContainer = clContainer;
        this.cvMedicineReminder = cvMedicineReminder;
        this.btnReminderAdd = btnReminderAdd;
        this.imageViewRemindCloseButton = imageViewRemindCloseButton;
        this.imgReminderMedicine = imgReminderMedicine;
        this.ivBrandLogo = ivBrandLogo;
        this.ivArrow = ivArrow;
        this.lavDelete = lavDelete;
        this.imageViewRemindAdd = imageViewRemindAdd;
        this.textViewRemindName = textViewRemindName;
        this.txCardLayout = txCardLayout;
        this.textViewRemindPrice = textViewRemindPrice;
        this.tvDays = tvDays;
        this.txRemainedTabText = txRemainedTabText;
        this.tvProdId = tvProdId;
    }

    /**
     * Subclasses decide how a new Product reaches the views; callers rebind the card by passing
     * the item here.
     */
    public abstract void setViewModel(Product viewModel);

}
