/*
 * Pages through product images full screen in a ViewPager. The constructor copies into its own
 * list only entries whose type is null, "image" or a single space and that have a URL. If none
 * qualify, it adds one empty ProductImage so the pager still shows a single placeholder page.
 * instantiateItem inflates a page, loads the image or sets the placeholder, adds the page to the
 * container and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes it.
 */
package com.app.farmaciasdelahorro.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.ProductImage;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.image.ImageLoader;

import java.util.ArrayList;

import mx.com.fahorro2.R;

public class FullscreenImageAdapter extends PagerAdapter {

    final LayoutInflater inflater;
    final ArrayList<ProductImage> images;
    final MainActivity activity;

    public FullscreenImageAdapter(MainActivity activity, ArrayList<ProductImage> images) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A separate list keeps getCount tied to the filtered entries rather than to the caller's
        // list.
        this.images = new ArrayList<>();
        // Keep only plain images that have a URL
        for (ProductImage p : images) {
            // Type matching ignores case, so "IMAGE" is kept while "swatch_image" is dropped; the
            // single-space type is kept as well.
            if ((p.getTypes() == null || p.getTypes().equalsIgnoreCase("image") || p.getTypes().equalsIgnoreCase(" ")) &&
                    p.getImageUrl() != null) {
                this.images.add(p);
            }
        }
        // Ensures getCount is at least 1, so the pager always has a page to show.
        if (this.images.isEmpty()) {
            ProductImage p = new ProductImage();
            this.images.add(p);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (object == view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item_product_fullscreen_image, container, false);
        ImageView img = (ImageView) itemView.findViewById(R.id.img_ad);
        LottieAnimationView progressBar = (LottieAnimationView) itemView.findViewById(R.id.img_progress_bar);
        // After filtering, only the added placeholder entry can have a null URL.
        if (images.get(position).getImageUrl() != null){
            ImageLoader.loadWithLoader(activity,images.get(position).getImageUrl(), img, R.drawable.product_detail_placeholder, progressBar);
        }
        else{
            img.setImageResource(R.drawable.product_detail_placeholder);
        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the inflated page's root to be a ConstraintLayout; any other root type
        // throws ClassCastException.
        container.removeView((ConstraintLayout) object);
    }
}
