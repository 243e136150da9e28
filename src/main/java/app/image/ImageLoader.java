package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

class ImageLoader {

	private RequestManager getRequestManager(Context context) {
		return Glide.with(context);
	}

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

		// Glide.with ties the request to the lifecycle of the given context.
		RequestManager requestManager = getRequestManager(context);

		 // into(imageView) starts the request. The options and listener must be attached before
		 // it.
		 requestManager
				 .load(url)
				 .apply(requestOptions)
				 .listener(requestListener)
				 .into(imageView);
	}
}
