/*
 * Plays an add-to-cart effect: a bitmap snapshot of the tapped view is shown in the binding's
 * iconLogo overlay at that view's position, then moved toward the cart icon while shrinking to
 * nothing over one second. When the animation ends the overlay is hidden, the cart icon shakes,
 * the device vibrates, and only then is the product passed to the activity's cart manager, so the
 * add happens after the animation rather than at call time. The two public entry points share this
 * flow and differ only in the cart manager method called and the arguments they forward.
 */
package com.app.farmaciasdelahorro.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.MainNavBinding;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.facebook.FacebookSdk;

import mx.com.fahorro2.R;

public class FlyAnimationHelper {
    private final MainNavBinding binding;
    private final MainActivity activity;

    public FlyAnimationHelper(MainActivity activity, MainNavBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Sums getLeft up the parent chain until the parent is the root view, e.g. left 20 inside a
     * parent at 100 whose parent is the root gives 120; these are layout positions, so scroll
     * offsets and translations are not included.
     */
    private int getAbsoluteLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getAbsoluteLeft((View) myView.getParent());
    }

    /**
     * Same walk as getAbsoluteLeft, summing getTop instead.
     */
    private int getAbsoluteTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getAbsoluteTop((View) myView.getParent());
    }

    public void animateAndSubmit(View fromView, Product product, int quantity, String from, String addedFrom, CartCountListener listener, boolean fromproductadapter, String listName, String listId) {
        Bitmap b = createViewBitmap(fromView);
        //Get the height of the Action Bar
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        // If the theme lacks actionBarSize, actionBarHeight stays 0 and the flight ends at the raw
        // cart location.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        if (b != null) {
            // Image Measurements and Position
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            binding.iconLogo.setImageBitmap(b);
            binding.iconLogo.setVisibility(View.VISIBLE);
            Point point = MainActivity.getViewScreenLocation(binding.cartBadge.cartIcon);
            // Places the overlay at the source's absolute left and top; the translation animators
            // below start from these same values.
            binding.iconLogo.setLeft(getAbsoluteLeft(fromView));
            binding.iconLogo.setTop(getAbsoluteTop(fromView));

            AnimatorSet set = new AnimatorSet();
            // The end point is the cart icon's screen location less twice the action bar height,
            // e.g. a cart y of 150 and a 56 px bar give a final translationY of 38.
            ObjectAnimator translationYObject = ObjectAnimator.ofFloat(binding.iconLogo, "translationY", binding.iconLogo.getTop(), point.y - (actionBarHeight * 2));
            ObjectAnimator translationXObject = ObjectAnimator.ofFloat(binding.iconLogo, "translationX", binding.iconLogo.getLeft(), point.x - (actionBarHeight * 2));
            ObjectAnimator scaleYObject = ObjectAnimator.ofFloat(binding.iconLogo, "scaleY", 1f, 0f);
            ObjectAnimator scaleXObject = ObjectAnimator.ofFloat(binding.iconLogo, "scaleX", 1f, 0f);

            // All four run together for 1000 ms, so the snapshot shrinks from full size to zero as
            // it travels.
            set.playTogether(translationXObject, translationYObject, scaleXObject, scaleYObject);
            set.setDuration(1000);
            set.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden first so the overlay doesn't linger while the cart icon shakes and
                    // the product is added.
                    binding.iconLogo.setVisibility(View.GONE);
                    shakeAndVibrate(binding.cartBadge.cartIcon);
                    // The cart add is deferred to here, so it runs only when the animation set
                    // ends.
                    activity.getCartManager().addProduct(product, quantity, from, addedFrom, listener, fromproductadapter, listName, listId);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            set.start();
        }
    }

    public void animateAndSubmitWithAdapter(View fromView, Product product, int quantity, String from,
                                            String addedFrom, int position, RecyclerView.ViewHolder holder,
                                            boolean fromproductadapter,
                                            ProductActionListener listener, String listId, CartCountListener listener1, boolean isRefreshView, String listName, String checkListName) {
        // Same flight as animateAndSubmit; only the cart manager call at the end differs.
        Bitmap b = createViewBitmap(fromView);
        //Get the height of the Action Bar
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        if (b != null) {
            // Image Measurements and Position
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            binding.iconLogo.setImageBitmap(b);
            binding.iconLogo.setVisibility(View.VISIBLE);
            Point point = MainActivity.getViewScreenLocation(binding.cartBadge.cartIcon);
            binding.iconLogo.setLeft(getAbsoluteLeft(fromView));
            binding.iconLogo.setTop(getAbsoluteTop(fromView));

            AnimatorSet set = new AnimatorSet();
            ObjectAnimator translationYObject = ObjectAnimator.ofFloat(binding.iconLogo, "translationY", binding.iconLogo.getTop(), point.y - (actionBarHeight * 2));
            ObjectAnimator translationXObject = ObjectAnimator.ofFloat(binding.iconLogo, "translationX", binding.iconLogo.getLeft(), point.x - (actionBarHeight * 2));
            ObjectAnimator scaleYObject = ObjectAnimator.ofFloat(binding.iconLogo, "scaleY", 1f, 0f);
            ObjectAnimator scaleXObject = ObjectAnimator.ofFloat(binding.iconLogo, "scaleX", 1f, 0f);

            set.playTogether(translationXObject,  translationYObject, scaleXObject, scaleYObject);
            set.setDuration(1000);
            set.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.iconLogo.setVisibility(View.GONE);
                    shakeAndVibrate(binding.cartBadge.cartIcon);
                    // Forwards the adapter position, holder and listeners unchanged to
                    // addProductFromAdapter.
                    activity.getCartManager().addProductFromAdapter(product, quantity, from, addedFrom, position, holder, fromproductadapter, listener, listId, listener1, isRefreshView, listName, checkListName);

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            set.start();
        }
    }

    /**
     * Bitmap.createBitmap throws for a zero width or height, so the view must already be laid out;
     * ARGB_8888 takes 4 bytes per pixel, e.g. a 200×100 view needs 80,000 bytes.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        // With no background, white is painted first so the snapshot isn't transparent behind the
        // view's content.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * The shake runs only for a non-null view, but the vibration runs regardless.
     */
    public void shakeAndVibrate(View view) {

        if (view != null) {
            Animation shake = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.shakeanimation);
            view.startAnimation(shake);
        }
        // API 26 and later use a 200 ms one-shot at amplitude 10 on the 1–255 scale; older
        // versions fall back to a plain 200 ms vibrate.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(200, 10));
        } else {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }

    }
}
