package com.app.farmaciasdelahorro.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ProgressLoadingBinding;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

/**
 * The "rate the app" dialog (layout dialog_fragment_rating), opened by MainActivity.showRateDialog:
 * a tap on one of the five "your rating" stars fills the stars up to it and opens the app's page
 * in the store, then the dialog closes.
 */
public class RateAppDialogFragment extends SafeDialogFragment {

    private ProgressLoadingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_rating, container, false);
        ImageView[] stars = yourRatingStars();
        for (int i = 0; i < stars.length; i++) {
            final int rating = i + 1;
            stars[i].setOnClickListener(v -> rate(rating));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen's width, as the app's other dialogs.
        WindowManager.LayoutParams params = getDialogSafely().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialogSafely().getWindow().setAttributes(params);
    }

    /** star_one to star_five, in that order. */
    private ImageView[] yourRatingStars() {
        return new ImageView[]{binding.iconView8, binding.iconView10, binding.iconView9, binding.iconView7, binding.iconView6};
    }

    private void rate(int rating) {
        ImageView[] stars = yourRatingStars();
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < rating ? R.drawable.star_ratings_yellow : R.drawable.star_rating_grey);
        }
        String id = requireContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException noStoreApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
        dismissSafely();
    }
}
