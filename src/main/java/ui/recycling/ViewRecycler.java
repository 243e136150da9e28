/*
 * Keeps detached pager views for reuse: one SparseArray per view type, keyed by the position each
 * view last showed. addScrapView files a view, and getScrapView removes one, preferring the same
 * position. setViewTypeCount must run before either, since it creates the arrays, and calling it
 * again drops every kept view.
 */
package ui.recycling;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Helper for {@link RecyclingPagerAdapter}
 * <p>
 * A class for view recycling in an adapter-based widget.
 */
public class ViewRecycler {
    private View activeViews[] = new View[0];
    private int activeViewTypes[] = new int[0];
    private SparseArray<View> currentScrapViews;
    private int viewTypeCount;
    private SparseArray<View>[] scrapViews;

    static View pollScrapView(SparseArray<View> scrapViews, int position) {
        View result = null;

        final int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                final int fromIndex = scrapViews.keyAt(i);
                final View view = scrapViews.get(fromIndex);
                if (fromIndex == position) {
                    scrapViews.remove(fromIndex);
                    return view;
                }
            }

            // No view was kept for this position: take the last one instead
            final int index = size - 1;
            // SparseArray keeps keys ascending, so this takes the view with the highest position.
            // With keys 2 and 5, a request for 3 returns the view from 5.
            result = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
        }

        return result;
    }

    void addScrapView(View scrap, int position, int viewTypeIndex) {

        if (viewTypeCount == 1) {
            // With one type, every view goes into the shared array whatever index is passed, and a
            // view already kept for this position is replaced.
            currentScrapViews.put(position, scrap);
        } else {
            scrapViews[viewTypeIndex].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            // Clears the previous accessibility delegate before reuse. The check matches the API
            // level that added this setter.
            scrap.setAccessibilityDelegate(null);
        }
    }

    View getScrapView(int position, int viewTypeIndex) {
        if (viewTypeCount == 1) {
            return pollScrapView(currentScrapViews, position);
        } else if (viewTypeIndex >= 0 && viewTypeIndex < scrapViews.length) {
            return pollScrapView(scrapViews[viewTypeIndex], position);
        }
        return null;
    }

    public void setViewTypeCount(int viewTypeMax) {
        if (viewTypeMax < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked, creating a typed array with the same type erasure is ok
        SparseArray<View>[] scrapViews =
                new SparseArray[viewTypeMax];
        for (int i = 0; i < viewTypeMax; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeMax;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }
}
