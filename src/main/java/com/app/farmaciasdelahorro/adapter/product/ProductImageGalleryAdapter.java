/*
 * Shows product images as pages on a details screen, using the same filtering and
 * single-placeholder fallback as the full-screen pager. Tapping a page with a URL opens
 * ProductImageFragment with the filtered image list, the tapped index, the title and a SKU read
 * from the order summary at tap time. The placeholder page gets no tap handler. Pages are keyed by
 * their own views, matched by identity and removed in destroyItem.
 */
package com.app.farmaciasdelahorro.adapter.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.callbacks.model.OrderSummary2;
import com.app.farmaciasdelahorro.model.ProductImage;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProductImageFragment;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class ProductImageGalleryAdapter extends PagerAdapter {

    final LayoutInflater inflater;
    final List<ProductImage> images;
    final MainActivity activity;
    final String title;
    /**
     * Read only when an image is tapped; by then it must yield a selected city whose product SKU
     * is set.
     */
    private final OrderSummary2 orderSummary;

    public ProductImageGalleryAdapter(MainActivity activity, List<ProductImage> images, String title, OrderSummary2 orderSummary) {
        this.activity = activity;
        this.orderSummary = orderSummary;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = new ArrayList<>();
        this.title = title;
        // Keep only plain images that have a URL
        for (ProductImage p : images) {
            if ((p.getTypes() == null || p.getTypes().equalsIgnoreCase("image") || p.getTypes().equalsIgnoreCase(" ")) &&
                    p.getImageUrl() != null) {
                this.images.add(p);
            }
        }
        // Ensures at least one page, so the pager never shows empty.
        if (this.images.isEmpty()) {
            ProductImage p = new ProductImage();
            this.images.add(p);
        }
    }

    /**
     * The index sent is into the filtered list, not the caller's: from [swatch, A, B], only A and
     * B remain, and tapping B sends 1.
     */
    private void onImageClick(int position, View v) {
        ProductImageFragment photoFullScreenFragment = new ProductImageFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList requires an ArrayList, so the List-typed field is copied into
        // one.
        args.putParcelableArrayList("PRODUCT_IMAGES", new ArrayList<>(images));
        args.putInt("SELECTED_CARD_POSITION_KEY", position);
        args.putString("TITLE_KEY", title);
        // Any null link in this chain throws NullPointerException and the fragment is not opened.
        args.putString("PRODUCT_SKU_KEY",
                orderSummary
                        .getSelectedCity()
                        .getProductSku().getSku()
        );
        photoFullScreenFragment.setArguments(args);
        // The fragment's simple class name is used as its title or tag argument.
        activity.addFragmentToStack(photoFullScreenFragment, ProductImageFragment.class.getSimpleName(),true);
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
        View itemView = inflater.inflate(R.layout.item_product_image_for_details, container, false);
        ImageView img = (ImageView) itemView.findViewById(R.id.img_ad);
        LottieAnimationView progressBar = (LottieAnimationView) itemView.findViewById(R.id.img_progress_bar);
        if (images.get(position).getImageUrl() != null){
            ImageLoader.loadWithLoader(activity,images.get(position).getImageUrl(), img, R.drawable.place_holder_product_details, progressBar);
            // Only pages with a real image become tappable.
            itemView.setOnClickListener(v -> onImageClick(position, v));
        }
        else{
            img.setImageResource(R.drawable.place_holder_product_details);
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
