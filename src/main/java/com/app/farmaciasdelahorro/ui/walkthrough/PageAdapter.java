/*
 * Feeds the walkthrough pager one blank page per progress stop, using a stock platform list-item
 * layout as each page's view; the stops list is handed back so the pager can turn scrolling into
 * animation progress.
 */
package com.app.farmaciasdelahorro.ui.walkthrough;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class PageAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Double> pageStops;

    PageAdapter(Context context, ArrayList<Double> pageStops) {
        this.context = context;
        this.pageStops = pageStops;
    }

    ArrayList<Double> getPageStops() {
        return pageStops;
    }

    @Override
    public int getCount() {
        // There is one page per stop, so the five stops the activity configures give five pages.
        return pageStops.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated unattached and added by hand, so destroyItem can remove that same
        // view.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(android.R.layout.activity_list_item, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
