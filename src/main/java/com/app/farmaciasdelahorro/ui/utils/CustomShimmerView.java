/*
 * Wraps a single content child in a shimmer and, once XML inflation finishes, appends a hidden
 * no-data panel built from the item_no_data binding, so the view can switch between the shimmering
 * content and that panel. Text, image and flag attributes are read in the constructor and held in
 * fields until onFinishInflate applies them to the panel. showContent, showNoData and hideAll do
 * the switching and start or stop the shimmer, and the other public show, hide and stop methods
 * delegate to them. The panel's button is kept in a static field, so getNoDataButton returns the
 * one from whichever instance bound last.
 */
package com.app.farmaciasdelahorro.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.AppStyleables;
import com.app.farmaciasdelahorro.binding.ItemNoDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

import mx.com.fahorro2.R;

public class CustomShimmerView extends ShimmerLayout {
    private boolean showNoDataButton = false, largeNoDataImage = false;
    private View noDataView, contentView;
    private ItemNoDataBinding noDataBinding;
    private String title, description, buttonText;
    private int noDataImageRes = R.drawable.no_data;
    private Context context;
    private static TextView noDataButton;

    /*  ShimmerView instantiated from xml layout code*/
    public CustomShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Each getter reads by position in AppStyleables.customShimmerViewAttrs, so the indices
        // must follow that array's order; unset attributes give null strings, false flags or the
        // default drawable.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.customShimmerViewAttrs, 0, 0);

        try {
            title = a.getString(5);
            buttonText = a.getString(1);
            description = a.getString(3);
            showNoDataButton = a.getBoolean(2, false);
            noDataImageRes = a.getResourceId(4, R.drawable.no_data);
            largeNoDataImage = a.getBoolean(0, false);
        } finally {
            // Recycled in finally so the pooled TypedArray is returned even if a getter throws.
            a.recycle();
        }
    }

    public static TextView getNoDataButton() {
        return noDataButton;
    }

    private void inflateNoDataView(Context context) {
        // Read before the addView below, so it picks the first XML child rather than the appended
        // panel.
        contentView = getChildAt(0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Not attached here; the root is added by addView only after it is bound and hidden.
        noDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_no_data, this, false);

        noDataView = noDataBinding.getRoot();

        bindNoDataView();

        noDataView.setVisibility(GONE);
        addView(noDataView);

        // Set default duration
        setShimmerAnimationDuration(3000);
    }

    private void bindNoDataView() {

        noDataBinding.textLabel3.setText(title);
        noDataBinding.textLabel2.setText(description);
        noDataBinding.iconImage.setImageResource(noDataImageRes);

        if (showNoDataButton) {
            noDataBinding.textLabel1.setVisibility(VISIBLE);
        } else {
            noDataBinding.textLabel1.setVisibility(GONE);
        }

        if (largeNoDataImage) {
            // Layout height is in raw pixels, so this fixed value doesn't scale with screen
            // density.
            noDataBinding.iconImage.getLayoutParams().height = 650;
        }

        contentView.setVisibility(VISIBLE);
        noDataBinding.textLabel1.setText(buttonText);
        noDataButton = noDataBinding.textLabel1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, which is what lets inflateNoDataView find the
        // content child.
        inflateNoDataView(context);
    }

    public void showNoData() {
        // showContent and hideAll have no such check, so they must only be called after inflation.
        if (contentView != null) {
            stopShimmerAnimation();
            contentView.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
        }
    }

    public void showContent() {
        noDataView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
        startShimmerAnimation();
    }

    public void setNoDataDescription(String text) {
        noDataBinding.textLabel2.setText(text);
    }

    public void setNoDataDescriptionStyle(int styleResId) {
        noDataBinding.textLabel2.setTextAppearance(styleResId);
        // Called after setTextAppearance so this fixed 15.4 sp size overrides whatever size the
        // style sets.
        noDataBinding.textLabel2.setTextSize(15.4f);
    }

    public void hideAll() {
        stopShimmerAnimation();
        contentView.setVisibility(GONE);
        noDataView.setVisibility(GONE);
    }

    /** Shows the placeholder content with its shimmer running. */
    public void showShimmer() {
        showContent();
    }

    public void startShimmer() {
        showContent();
    }

    /** Stops the shimmer and hides both the placeholder and the no-data panel. */
    public void hideShimmer() {
        hideAll();
    }

    public void stopShimmer() {
        hideAll();
    }

    public void stopLoading() {
        hideAll();
    }

    /**
     * Hides the content too, not just the panel.
     */
    public void hideNoData() {
        hideAll();
    }

    public void showEmptyView() {
        showNoData();
    }
}
