/*
 * Switches a heart icon between its selected and unselected drawables and then plays the bounce
 * animation on it. The animation's timing comes from a DampedCosineInterpolator that replaces any
 * interpolator set in the animation resource. The image changes at once, and the animation then
 * plays over the new image.
 */
package com.app.farmaciasdelahorro.util;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.app.farmaciasdelahorro.ui.utils.DampedCosineInterpolator;

import mx.com.fahorro2.R;

public final class FavoriteAnimator {
    public static void animateHeart(ImageView imageView, boolean isFavorite) {
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.1d, 20);
        Animation scaleAnimation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_bounce);
        scaleAnimation.setInterpolator(interpolator);

        if (isFavorite) {
            imageView.setImageResource(R.drawable.heart_selected);
        } else {
            imageView.setImageResource(R.drawable.heart_unselected);

        }
        imageView.startAnimation(scaleAnimation);
    }

}
