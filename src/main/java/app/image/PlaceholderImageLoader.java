/*
 * Loads a picture from a server that wants an Authorization header built from a user and password.
 * It reuses ImageLoader's loadInto with center-cropped options that show the placeholder while
 * loading and on error.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.network.support.HeaderFactory;
import app.validation.Validator;

public class PlaceholderImageLoader extends ImageLoader {

	public void loadImage(Context context,
	                      ImageView imageView,
	                      String url,
	                      int placeholderRes,
	                      String user,
	                      String password) {

		// An invalid URL returns without touching the view, so it keeps whatever it showed before.
		if (!Validator.isValid(url)) {
			return;
		}

		final RequestOptions options = createRequestOptions(placeholderRes);
		options.timeout(60000);

		GlideUrl urlAuth = createAuthorizedUrl(url, user, password);

		loadInto(context,
				options,
				urlAuth,
				new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

						// Besides Glide's error image, the placeholder is also set as the view's
						// background on failure.
						imageView.setBackgroundResource(placeholderRes);

						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						return false;
					}
				},
				imageView);
	}

	private GlideUrl createAuthorizedUrl(String url, String user, String password) {
		// The header value comes from HeaderFactory.join of user and password; LazyHeaders
		// attaches it to the request for this URL.
		return new GlideUrl(url, new LazyHeaders.Builder()
					.addHeader("Authorization", HeaderFactory.join(user, password))
					.build());
	}
	private RequestOptions createRequestOptions(int placeHolder) {
		return createDefaultOptions().centerCrop()
				.placeholder(placeHolder)
				.error(placeHolder);
	}
}
