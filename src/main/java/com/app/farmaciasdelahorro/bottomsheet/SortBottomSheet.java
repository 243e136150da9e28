/*
 * Lets the user pick one sort order from radio-style rows and passes the chosen column and
 * direction to a CartResponseListener when they apply it. onCreateView stores the arguments, and
 * initUI makes this sheet the click handler for each option's image and text. setView then reads
 * SORT_COLUMN and SORT_TYPE, shows extra rows for the "subcategories" or "search" key, marks the
 * current choice and wires the apply button. The sortColumn/sortType pair is the shared state:
 * onClick rewrites it on each option tap and the apply button sends it, so setSortListener has to
 * be called before the user can apply.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ImageTextGridBinding;
import com.app.farmaciasdelahorro.listener.response.CartResponseListener;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class SortBottomSheet extends SafeBottomSheetDialog implements View.OnClickListener {

    private ImageTextGridBinding binding;
    private CartResponseListener sortListener;
    private Bundle arguments;

    /**
     * Once onClick sets them, the column is "price", "name", "position" or "relevance" and the
     * direction is "asc" or "desc". Both are null when the arguments lack them and no option has
     * been tapped.
     */
    private String sortColumn, sortType;

    /**
     * For name, "asc" (ignoring case) marks closeIcon and any other direction marks arrowIcon; the
     * position and price helpers follow the same asc/else split.
     */
    private void selectNameRadio() {
        if (sortType.equalsIgnoreCase("asc")) {
            binding.closeIcon.setImageResource(R.drawable.radio_blue_selected);
        } else {
            binding.arrowIcon.setImageResource(R.drawable.radio_blue_selected);
        }
    }

    private void selectPositionRadio() {
        if (sortType.equalsIgnoreCase("asc")) {
            binding.shareIcon.setImageResource(R.drawable.radio_blue_selected);
        } else {
            binding.favoriteIcon.setImageResource(R.drawable.radio_blue_selected);
        }
    }

    /**
     * Example: SORT_COLUMN "price" with SORT_TYPE "DESC" fails the "asc" test, so cartIcon is
     * marked, the same icon onClick marks for price high-to-low.
     */
    private void selectPriceRadio() {
        if (sortType.equalsIgnoreCase("asc")) {
            binding.infoIcon.setImageResource(R.drawable.radio_blue_selected);
        } else {
            binding.cartIcon.setImageResource(R.drawable.radio_blue_selected);
        }
    }

    private void selectCurrentRadio() {

        // Nothing is marked if either value is missing or the column is not recognized; relevance
        // is marked whatever its direction.
        if (sortType != null && sortColumn != null) {

            if (sortColumn.equalsIgnoreCase("position")) {
                selectPositionRadio();
            } else if (sortColumn.equalsIgnoreCase("price")) {
                selectPriceRadio();
            } else if (sortColumn.equalsIgnoreCase("name")) {
                selectNameRadio();
            } else if (sortColumn.equalsIgnoreCase("relevance")) {
                binding.menuIcon.setImageResource(R.drawable.radio_blue_selected);
            }

        }

    }

    /**
     * Resets all seven radio icons; onClick calls this first, so after an option tap only the
     * chosen icon is marked.
     */
    private void clearRadioSelections() {
        binding.menuIcon.setImageResource(R.drawable.radio_blue_unselected);
        binding.favoriteIcon.setImageResource(R.drawable.radio_blue_unselected);
        binding.shareIcon.setImageResource(R.drawable.radio_blue_unselected);
        binding.closeIcon.setImageResource(R.drawable.radio_blue_unselected);
        binding.arrowIcon.setImageResource(R.drawable.radio_blue_unselected);
        binding.cartIcon.setImageResource(R.drawable.radio_blue_unselected);
        binding.infoIcon.setImageResource(R.drawable.radio_blue_unselected);
    }

    /**
     * The image and the text of each option share this handler, and onClick accepts either id;
     * subtitleText is wired separately in setView.
     */
    private void initUI() {
        binding.closeIcon.setOnClickListener(this);
        binding.arrowIcon.setOnClickListener(this);
        binding.cartIcon.setOnClickListener(this);
        binding.infoIcon.setOnClickListener(this);
        binding.oldPriceText.setOnClickListener(this);
        binding.discountText.setOnClickListener(this);
        binding.ratingText.setOnClickListener(this);
        binding.reviewText.setOnClickListener(this);
        binding.badgeIcon.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);
        binding.favoriteIcon.setOnClickListener(this);
        binding.brandText.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
        binding.stockText.setOnClickListener(this);
        binding.menuIcon.setOnClickListener(this);
        binding.ctaText.setOnClickListener(this);
    }

    private void setView() {

        if (arguments != null) {
            sortColumn = arguments.getString("SORT_COLUMN");
            sortType = arguments.getString("SORT_TYPE");

            // "subcategories" reveals the position rows (shareIcon, favoriteIcon and their texts)
            // and "search" reveals the relevance row; any other key leaves the layout's default
            // visibility.
            if (arguments.getString("SORT_OPTION_KEY") != null &&
                    arguments.getString("SORT_OPTION_KEY").equals("subcategories")) {
                binding.stockText.setVisibility(View.VISIBLE);
                binding.shareIcon.setVisibility(View.VISIBLE);
                binding.brandText.setVisibility(View.VISIBLE);
                binding.favoriteIcon.setVisibility(View.VISIBLE);
            } else if (arguments.getString("SORT_OPTION_KEY") != null &&
                    arguments.getString("SORT_OPTION_KEY").equals("search")) {
                binding.ctaText.setVisibility(View.VISIBLE);
                binding.menuIcon.setVisibility(View.VISIBLE);
            }

        }

        // select current radio
        selectCurrentRadio();

        binding.subtitleText.setOnClickListener(this);

        // apply button
        binding.titleText.setOnClickListener(v -> {
            // Sends the current pair, which may still be the values from the arguments, or null if
            // neither the arguments nor a tap set them.
            sortListener.onChangeSortType(sortColumn, sortType);
            dismissSafely();
        });
    }

    public void setSortListener(CartResponseListener sortListener) {
        this.sortListener = sortListener;
    }

    @Override
    public void onClick(View view) {
        // Every click clears the marks first, including close, cancel and clear; the clear branch
        // then marks a default again.
        clearRadioSelections();

        if (view.getId() == R.id.img_price_low_to_high || view.getId() == R.id.txt_price_low_to_high) {
            binding.infoIcon.setImageResource(R.drawable.radio_blue_selected);
            sortColumn = "price";
            sortType = "asc";
        } else if (view.getId() == R.id.img_price_high_to_low || view.getId() == R.id.txt_price_high_to_low) {
            binding.cartIcon.setImageResource(R.drawable.radio_blue_selected);
            sortColumn = "price";
            sortType = "desc";
        } else if (view.getId() == R.id.img_name_a_to_z || view.getId() == R.id.txt_name_a_to_z) {
            binding.closeIcon.setImageResource(R.drawable.radio_blue_selected);
            sortColumn = "name";
            sortType = "asc";
        } else if (view.getId() == R.id.img_name_z_to_a || view.getId() == R.id.txt_name_z_to_a) {
            binding.arrowIcon.setImageResource(R.drawable.radio_blue_selected);
            sortColumn = "name";
            sortType = "desc";
        } else if (view.getId() == R.id.img_position_asc || view.getId() == R.id.txt_position_asc) {
            binding.shareIcon.setImageResource(R.drawable.radio_blue_selected);
            sortColumn = "position";
            sortType = "asc";
        } else if (view.getId() == R.id.img_position_dsc || view.getId() == R.id.txt_position_dsc) {
            binding.favoriteIcon.setImageResource(R.drawable.radio_blue_selected);
            sortColumn = "position";
            sortType = "desc";
        } else if (view.getId() == R.id.img_relevance || view.getId() == R.id.txt_relevance) {
            binding.menuIcon.setImageResource(R.drawable.radio_blue_selected);
            sortColumn = "relevance";
            sortType = "asc";
        } else if (view.getId() == R.id.img_close || view.getId() == R.id.txt_cancel) {
            dismissSafely();
        } else if (view.getId() == R.id.txt_clear) {
            sortType = "asc";
            clearRadioSelections();
            if (arguments != null && arguments.getString("SORT_OPTION_KEY") != null
                    && arguments.getString("SORT_OPTION_KEY").equals("subcategories")) {
                // setting default for sub categories
                sortColumn = "position";
                binding.shareIcon.setImageResource(R.drawable.radio_blue_selected);
            } else if (arguments != null && arguments.getString("SORT_OPTION_KEY") != null
                    && arguments.getString("SORT_OPTION_KEY").equals("search")) {
                // setting default for search
                sortColumn = "relevance";
                binding.menuIcon.setImageResource(R.drawable.radio_blue_selected);
            } else {
                // setting default for all products
                sortColumn = "name";
                binding.closeIcon.setImageResource(R.drawable.radio_blue_selected);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_sort, container, false);
        // Stored before setView, which reads the arguments.
        arguments = getArguments();
        initUI();
        setView();
        return binding.getRoot();
    }

}
