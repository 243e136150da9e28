package ui.recycling;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * A {@link androidx.viewpager.widget.PagerAdapter} that implements view recycling, similar to {@link
 * android.widget.ListAdapter ListAdapter}.
 * <p>
 * Derivatives must make the following calls to support recycling:
 * <p>
 * <ol>
 * <li>Implement {@link #getView(int, View, ViewGroup)}</li>
 * <li>Implement {@link #getItemViewType(int)} (optional)</li>
 * <li>Implement {@link #getViewTypeCount()} (optional)</li>
 * </ol>
 */
public abstract class RecyclingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * This calls the overridable getViewTypeCount() before a subclass constructor has run, so an
     * override must not read subclass fields. The count is fixed for the adapter's lifetime.
     */
    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        recycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem.
        View view = (View) object;
        container.removeView(view);

        // The type is taken from the position being destroyed. With more than one view type it
        // must lie in [0, getViewTypeCount()), because addScrapView indexes the pool array without
        // a range check.
        int viewType = getItemViewType(position);
        // Views typed ITEM_VIEW_TYPE_IGNORE are dropped, not pooled.
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    /**
     * Derived classes can override this method to return the type of the view to recycle, as long
     * as {@link #getViewTypeCount()} is also overridden to return the proper number of
     * view types.
     * See {@link android.widget.Adapter#getViewTypeCount()} and
     * {@link android.widget.Adapter#getItemViewType(int)} for more on view types
     *
     * @return an integer between 0 and {@link #getViewTypeCount()} - 1
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. If you supplied a
     * valid convertView, it will be the old layout to modify, if non-null.
     * <p>
     * If your ViewPager contains disparate data types, you may call getViewTypeCount() to determine
     * the number of types of Views being returned.
     * <p>
     * Important: <strong>all</strong> pages in the ViewPager must be returned regardless of
     * whether they are being recycled or not. Do not skip any page.
     *
     * @param position    The position of the data item within the adapter's data set of the item whose view we want.
     * @param convertView The old view that can be re-used (recycled). Will not be null if a view can be recycled for the
     *                    position, or null if no scrap view was availalbe
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     * @see #getItemViewType(int)
     * @see #getViewTypeCount()
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Derived classes can override this method to return the number of different views in the
     * ViewPager. This allows a single integer value to be used as the "view type" of an
     * object, which can then be used by the Adapter to determine which old View
     * is being passed in
     * {@link #getView(int, View, ViewGroup)}. Default value is 1 if this is not
     * overridden.
     * See {@link android.widget.Adapter#getItemViewType(int)} and
     * {@link android.widget.Adapter#getViewTypeCount()} for more in view types
     *
     * @return the number of different View types that will be returned by getView()
     */
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);

        View view;
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            // The scrap may have last shown a different position, or be null, so getView must bind
            // every field.
            View scrapView = recycler.getScrapView(position, viewType);
            view = getView(position, scrapView, container);
        } else {
            view = getView(position, null, container);
        }

        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity, not equals(), because the key object is the view itself.
        return view == object;
    }
}
