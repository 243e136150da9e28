package com.app.farmaciasdelahorro.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.GridBinding;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.ui.listener.CategorySelectionListener;

import java.util.List;

import mx.com.fahorro2.R;
import ui.recycling.RecyclingPagerAdapter;

/**
 * The home's top categories: pages of the category grid (grid.xml with CategoryAdapter's tiles),
 * PAGE_SIZE categories a page in COLUMNS columns. A tapped tile goes to the listener.
 */
public class TopCategoryPagerAdapter extends RecyclingPagerAdapter {

    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = 8;

    private final Context context;
    private final List<ProductCategory> categories;
    private final CategorySelectionListener listener;

    public TopCategoryPagerAdapter(Context context, List<ProductCategory> categories, CategorySelectionListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (categories.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grid, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.gridView.setNumColumns(COLUMNS);
        int from = position * PAGE_SIZE;
        binding.gridView.setAdapter(new CategoryAdapter(context,
                categories.subList(from, Math.min(from + PAGE_SIZE, categories.size())), listener));
        return binding.getRoot();
    }
}
