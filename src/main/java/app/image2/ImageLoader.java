package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads remote pictures into image views with Glide. The loader view given with a picture is shown
 * while it loads and hidden when it has loaded or failed.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView, View loader) {
        load(Glide.with(context).load(url), imageView, loader);
    }

    /** As above, with a placeholder drawable shown until the picture arrives and on failure. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, View loader) {
        load(Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes), imageView, loader);
    }

    private static void load(RequestBuilder<Drawable> request, ImageView imageView, View loader) {
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                hide(loader);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                hide(loader);
                return false;
            }
        }).into(imageView);
    }

    private static void hide(View loader) {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }
}
