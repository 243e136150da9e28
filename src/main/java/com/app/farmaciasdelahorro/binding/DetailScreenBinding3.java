package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Detail screen binding with more than fifty final view references. Three of them, includedHeader,
 * includedFooter and includedBanner, are nested bindings of their own types, so the views inside
 * them are reached through those objects.
 */
public abstract class DetailScreenBinding3 extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * primaryButton and secondaryButton are plain android.widget.Button. They are not AppCompat
     * widgets, so AppCompat-only methods are not available on them.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout mainLayout;
    /**
     * Nested binding; its own fields hold the views it contains.
     */
    public final ItemDetailBinding3 includedHeader;
    public final ConstraintLayout sectionLayout;
    public final OrderSummaryBinding3 includedFooter;
    public final ConstraintLayout promoLayout;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout priceLayout;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout summaryLayout;
    public final BadgeBinding includedBanner;
    public final ConstraintLayout bannerLayout;
    /**
     * iconOne through iconSix are all AppCompatImageView and differ only by name.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconSix;
    public final ConstraintLayout footerLayout;
    public final RecyclerView itemList;
    public final View separatorView;
    /**
     * labelOne through labelEleven share one type. Which view each holds depends entirely on the
     * argument order.
     */
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;
    public final AppCompatTextView labelEight;
    public final AppCompatTextView labelNine;
    public final AppCompatTextView labelTen;
    public final AppCompatTextView labelEleven;
    /**
     * nameText and descriptionText are plain TextView, not AppCompatTextView. Only the TextView
     * API applies to them.
     */
    public final TextView nameText;
    public final TextView descriptionText;
    /**
     * Fourteen price fields of one type, numbered by name only.
     */
    public final AppCompatTextView priceOne;
    public final AppCompatTextView priceTwo;
    public final AppCompatTextView priceThree;
    public final AppCompatTextView priceFour;
    public final AppCompatTextView priceFive;
    public final AppCompatTextView priceSix;
    public final AppCompatTextView priceSeven;
    public final AppCompatTextView priceEight;
    public final AppCompatTextView priceNine;
    public final AppCompatTextView priceTen;
    public final AppCompatTextView priceEleven;
    public final AppCompatTextView priceTwelve;
    public final AppCompatTextView priceThirteen;
    public final AppCompatTextView priceFourteen;
    public final AppCompatTextView footerText;
    public final WebView webView;

    /**
     * Over fifty parameters in runs of identical types: ten ConstraintLayouts, eleven labels and
     * fourteen prices. Any reordering compiles and misbinds views, so argument order must match
     * field order exactly.
     */
    protected DetailScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, Button primaryButton,
      Button secondaryButton, ConstraintLayout rootLayout, ConstraintLayout mainLayout,
      ItemDetailBinding3 includedHeader, ConstraintLayout sectionLayout,
      OrderSummaryBinding3 includedFooter, ConstraintLayout promoLayout,
      ConstraintLayout cardLayout, ConstraintLayout priceLayout, ConstraintLayout infoLayout,
      ConstraintLayout detailLayout, ConstraintLayout actionLayout,
      ConstraintLayout summaryLayout, BadgeBinding includedBanner, ConstraintLayout bannerLayout,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      ConstraintLayout footerLayout, RecyclerView itemList, View separatorView,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
      AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix,
      AppCompatTextView labelSeven, AppCompatTextView labelEight, AppCompatTextView labelNine,
      AppCompatTextView labelTen, AppCompatTextView labelEleven, TextView nameText,
      TextView descriptionText, AppCompatTextView priceOne, AppCompatTextView priceTwo,
      AppCompatTextView priceThree, AppCompatTextView priceFour, AppCompatTextView priceFive,
      AppCompatTextView priceSix, AppCompatTextView priceSeven, AppCompatTextView priceEight,
      AppCompatTextView priceNine, AppCompatTextView priceTen, AppCompatTextView priceEleven,
      AppCompatTextView priceTwelve, AppCompatTextView priceThirteen,
      AppCompatTextView priceFourteen, AppCompatTextView footerText, WebView webView) {
        // Must run before any field assignment. The local field count goes unchanged to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        // includedHeader, includedFooter and includedBanner are stored as binding objects, not as
        // views.
        this.includedHeader = includedHeader;
        this.sectionLayout = sectionLayout;
        this.includedFooter = includedFooter;
        this.promoLayout = promoLayout;
        this.cardLayout = cardLayout;
        this.priceLayout = priceLayout;
        this.infoLayout = infoLayout;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.summaryLayout = summaryLayout;
        this.includedBanner = includedBanner;
        this.bannerLayout = bannerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.separatorView = separatorView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.priceOne = priceOne;
        this.priceTwo = priceTwo;
        this.priceThree = priceThree;
        this.priceFour = priceFour;
        this.priceFive = priceFive;
        this.priceSix = priceSix;
        this.priceSeven = priceSeven;
        this.priceEight = priceEight;
        this.priceNine = priceNine;
        this.priceTen = priceTen;
        this.priceEleven = priceEleven;
        this.priceTwelve = priceTwelve;
        this.priceThirteen = priceThirteen;
        this.priceFourteen = priceFourteen;
        this.footerText = footerText;
        this.webView = webView;
    }
}
