/*
 * Loads remote pictures into ImageViews through Glide. Every public static helper ends in load.
 * When the URL is empty, load shows the placeholder directly. Otherwise it sets the placeholder as
 * both the loading and the error image, shows the optional loader view, and hides it again from a
 * request listener whichever way the request ends. The instance methods build default disk-cache
 * options and run a request with options and a listener the caller supplies, which subclasses use.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.ProductImage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import mx.com.fahorro2.R;

public class ImageLoader {

	private RequestManager getRequestManager(Context context) {
		return Glide.with(context);
	}

	/**
	 * Base options for requests built here; AUTOMATIC lets Glide choose what to keep in its disk
	 * cache for each source.
	 */
	RequestOptions createDefaultOptions() {
		return new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
	}

	/**
	 * Loads the provided image url.
	 */
	void loadInto(Context context,
			           RequestOptions requestOptions,
			           GlideUrl url,
			           RequestListener<Drawable> requestListener,
			           ImageView imageView) {

		// Unlike load, nothing here checks the URL or sets placeholders; callers put those into
		// requestOptions.
		RequestManager requestManager = getRequestManager(context);

		 requestManager
				 .load(url)
				 .apply(requestOptions)
				 .listener(requestListener)
				 .into(imageView);
	}

	/**
	 * Loads url into imageView, showing placeholderRes (0 for none) while it loads and when it
	 * fails. loader, when given, is shown during the load and hidden when it ends either way.
	 */
	public static void loadWithLoader(Context context, String url, ImageView imageView, int placeholderRes,
	                                  @Nullable View loader) {
		load(context, url, imageView, placeholderRes, loader, new ImageLoader().createDefaultOptions());
	}

	/**
	 * Passing 0 means no placeholder, so an empty url leaves the view's current image as it is.
	 */
	public static void loadImage(Context context, String url, ImageView imageView, @Nullable View loader) {
		loadWithLoader(context, url, imageView, 0, loader);
	}

	/** As loadWithLoader, cropped to the view and with corners rounded by radius pixels. */
	public static void loadRounded(Context context, String url, ImageView imageView, int placeholderRes,
	                               @Nullable View loader, int radius) {
		// CenterCrop is listed before RoundedCorners, so the corners are cut from the already
		// cropped image.
		load(context, url, imageView, placeholderRes, loader,
				new ImageLoader().createDefaultOptions().transform(new CenterCrop(), new RoundedCorners(radius)));
	}

	/**
	 * The product's list picture: the last of its files typed "swatch_image" (any case). A product
	 * without one shows the list placeholder.
	 */
	public static void loadProductCard(Context context, Product product, ImageView imageView, @Nullable View loader) {
		String url = null;
		// A null product or a null file list leaves url null, which load treats as empty and
		// answers with the list placeholder.
		if (product != null && product.getProductFiles() != null) {
			for (ProductImage productImage : product.getProductFiles()) {
				// There is no break, so a later match overwrites an earlier one: with two swatch
				// files the second one's URL is used. Files with null types are skipped.
				if (productImage.getTypes() != null && productImage.getTypes().equalsIgnoreCase("swatch_image")) {
					url = productImage.getImageUrl();
				}
			}
		}
		loadWithLoader(context, url, imageView, R.drawable.product_list_placeholder, loader);
	}

	private static void load(Context context, String url, ImageView imageView, int placeholderRes,
	                         @Nullable View loader, RequestOptions options) {
		if (TextUtils.isEmpty(url)) {
			// Nothing to fetch: the placeholder stands in for the picture.
			if (placeholderRes != 0) {
				imageView.setImageResource(placeholderRes);
			}
			// The loader is hidden here as well, since no request starts and no listener will run
			// to hide it.
			setVisible(loader, false);
			return;
		}
		if (placeholderRes != 0) {
			// The same resource shows while loading and on failure; with 0, neither is set.
			options = options.placeholder(placeholderRes).error(placeholderRes);
		}
		// Shown before the request starts; exactly one of the two listener methods below hides it.
		setVisible(loader, true);
		Glide.with(context)
				.load(url)
				.apply(options)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						setVisible(loader, false);
						// Returning false lets Glide go on to show the error drawable in the view.
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						setVisible(loader, false);
						// Returning false lets Glide put the drawable into the view as usual.
						return false;
					}
				})
				.into(imageView);
	}

	/**
	 * Accepts null so callers can omit the loader; GONE also frees the view's layout space.
	 */
	private static void setVisible(@Nullable View view, boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
