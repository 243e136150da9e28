/*
 * A frame that holds a pager over a Lottie animation, where swiping the pager scrubs the
 * animation. configure turns time stops into per-page fractions, builds a PageAdapter from them
 * and wires this view in as the pager's progress listener, so each scroll offset reaches
 * onProgress and sets the animation frame. goNext and goPrevious move one page using the slowed
 * scroller installed by reflection. On the last page goNext either finishes the activity or asks
 * it to route onwards.
 */
package com.app.farmaciasdelahorro.ui.walkthrough;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import app.logging.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class WalkThroughView extends FrameLayout implements WalkThroughProgressListener {
    private View inflatedView;
    private WalkThroughActivity activity;
    private LottieAnimationView animationView;
    private WalkThroughViewPager viewPager;
    private String animationPath;
    private String imagesFolder;
    private int durationMs;
    private PageAdapter adapter;

    public WalkThroughView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(context, attrs);
    }

    public void setSwipeLockStatus(boolean swipeLockStatus) {
        if (viewPager != null) {
            viewPager.setSwipeLockStatus(swipeLockStatus);
        }
    }

    /**
     * Converts absolute times into fractions between consecutive stops; the first entry stays
     * absolute. For 12000 ms with stops 0, 3000, 6000, 9000 and 12000, the percentages are 0, 25,
     * 50, 75 and 100, and the result is 0, 0.25, 0.25, 0.25, 0.25.
     */
    private ArrayList<Double> computeProgressStops(int totalDurationMs, int[] progressStops) {

        List<Double> progressPercentages = new ArrayList<Double>();
        for(int stop : progressStops) {
            double progressPercentage = (double)(stop * 100) / (double)totalDurationMs;
            progressPercentages.add(progressPercentage);
        }

        ArrayList<Double> stops = new ArrayList<Double>();
        for (int i = 0; i < progressPercentages.size(); i++) {
            double stop = progressPercentages.get(i);
            if (i > 0) {
                stop = stop - progressPercentages.get(i - 1);
            }
            stops.add(stop / 100.0);
        }
        return stops;
    }

    private void initViews(Context context) {
        // The cast requires the host context to be a WalkThroughActivity; any other context throws
        // ClassCastException.
        activity = (WalkThroughActivity) context;
        inflatedView = FrameLayout.inflate(context, R.layout.content_walk_through, this);
        viewPager = (WalkThroughViewPager) inflatedView.findViewById(R.id.viewpager);
        animationView = (LottieAnimationView) inflatedView.findViewById(R.id.animation_view);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.walkThroughAttrs, 0, 0);

        try {
            // Styleable indexes 0 to 2 are read as path, folder and duration; configure later
            // overwrites all three.
            durationMs = typedArray.getInt(2, 0);
            animationPath = typedArray.getString(0);
            imagesFolder = typedArray.getString(1);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onProgress(double progress) {
        animationView.setProgress((float)progress);
    }

    public void goNext(boolean fromAccount) {

        // When opened from account, the last page closes the activity instead of routing.
        if (fromAccount && adapter != null && viewPager.getCurrentItem() == (adapter.getCount() - 1)) {
            activity.finish();
        }

        else if (viewPager != null && adapter != null) {
            int nextItem = viewPager.getCurrentItem();
            if (nextItem < adapter.getCount() - 1) {
                nextItem++;
            }
            else {
                // On the last page the item stays the same and the activity picks the next screen;
                // the setCurrentItem call below then targets the current page.
                activity.routeAfterWalkthrough();
            }

            viewPager.setCurrentItem(nextItem, true);
        }
    }

    public void goPrevious() {
        if (viewPager != null) {
            int previousItem = viewPager.getCurrentItem();
            // Clamped at zero, so Previous on the first page stays put.
            if (previousItem > 0) {
                previousItem--;
            }
            viewPager.setCurrentItem(previousItem, true);
        }
    }

    public void configure(String animationPath, String imagesFolder, int durationMs, int[] progressStops, WalkThroughProgressListener.WalkThroughSelectionListener listener) {

        // An empty path or no stops leaves the view with no adapter, and goNext then does nothing.
        if ( animationPath.equals("") ||  progressStops.length == 0 ) return;
        this.animationPath = animationPath;
        this.imagesFolder = imagesFolder;
        this.durationMs = durationMs;
        setupAnimation(progressStops, listener);
    }

    public int getCurrentPagePosition() {
        // Reports 0 until an adapter with pages is set.
        if(viewPager != null && adapter != null && adapter.getCount() > 0) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    public void setupAnimation(int[] progressStops, WalkThroughProgressListener.WalkThroughSelectionListener listener) {
        if ( animationPath.equals("") ||  progressStops.length == 0 ) {
            return;
        }

        ArrayList<Double> pageStops = computeProgressStops(durationMs, progressStops);
        adapter = new PageAdapter(inflatedView.getContext(), pageStops);

        if (imagesFolder != null && !imagesFolder.isEmpty()) {
            animationView.setImageAssetsFolder(imagesFolder);
        }
        animationView.setAnimation(animationPath);
        animationView.setSpeed(0.05f);

        // Order matters: the pager's setAdapter ignores the adapter unless the progress listener
        // is already set.
        viewPager.setWaltThroughProgressListener(this);
        viewPager.setWalkThroughSelectionListener(listener);
        viewPager.setAdapter(adapter);
        setViewPagerScrollDuration(3000);
    }

    public void setViewPagerScrollDuration(int duration) {
        if (viewPager == null) {
            return;
        }

        Field mScroller = null;

        try {
            // Swaps ViewPager's private scroller field for a WalkThroughScroller; if the field is
            // missing or inaccessible, the error is logged and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField(WalkThroughScroller.getScrollerFieldName());
            mScroller.setAccessible(true);
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            WalkThroughScroller scroller = new WalkThroughScroller(viewPager.getContext(), interpolator);
            // The duration is static, so this call also changes any scroller installed earlier.
            scroller.setDuration(duration);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException ex) {
            Logger.logError(ex.getMessage());
        } catch (IllegalAccessException ex) {
            Logger.logError(ex.getMessage());
        }
    }
}
