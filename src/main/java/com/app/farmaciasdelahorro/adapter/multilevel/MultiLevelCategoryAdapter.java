/*
 * Drives nested, expandable category menus, with one class serving four display levels. Levels 1
 * and 2 show ProductCategory lists and levels 3 and 4 show HealthServiceNode lists; the level
 * picks the list, the row layout and the bind method. A row with children flips its expanded or
 * selected flag and rebinds itself. When open, it builds a fresh child adapter inside its own
 * nested RecyclerView: level 2 below product rows, level 4 below node rows. A tap on a leaf is
 * debounced through lastClickTime. Product leaves log analytics and notify the activity-fragment
 * callback. Node leaves go to CarouselActionRouter, and their position is kept so
 * restorePendingExpansion can repeat the action.
 */
package com.app.farmaciasdelahorro.adapter.multilevel;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.LottieListBinding;
import com.app.farmaciasdelahorro.binding.RecyclerContentBinding;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.model.HealthServiceNode;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.navigation.CarouselActionRouter;
import com.app.farmaciasdelahorro.ui.fragment.HomeNewFragment;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.ActivityFragmentCallbackHolder;
import com.pelraro.uiutils.BaseActivity;

import app.image.ImageLoader;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import mx.com.fahorro2.R;

public class MultiLevelCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data for levels 3 and 4. It is an empty list when the product constructor is used.
     */
    private final List<HealthServiceNode> categories;
    private final Context context;
    /**
     * Time of the last accepted leaf tap, in elapsedRealtime milliseconds. Both click paths share
     * it, but each adapter instance, nested ones included, has its own copy.
     */
    private long lastClickTime = 0;
    /**
     * Only 1 to 4 bind anything. Any other value creates sub-category rows but leaves them
     * unbound.
     */
    private final int level;
    private final ModuleCallback listener;
    /**
     * Index into categories of the last routed leaf tap; -1 means there is none.
     */
    private int pendingPosition = -1;
    private final String storeName;
    /**
     * Row data for levels 1 and 2. It is an empty list when the node constructor is used.
     */
    private final List<ProductCategory> subCategories;

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final LottieListBinding binding;

        private CategoryViewHolder(LottieListBinding lottieListBinding) {
            super(lottieListBinding.getRoot());
            this.binding = lottieListBinding;
        }
    }

    private static class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerContentBinding binding;

        private SubCategoryViewHolder(RecyclerContentBinding recyclerContentBinding) {
            super(recyclerContentBinding.getRoot());
            this.binding = recyclerContentBinding;
        }
    }

    /**
     * Handles a tap on a ProductCategory row at level 1 or 2. A row with children only toggles;
     * the rebind from notifyItemChanged then adds or hides the nested list.
     */
    private void onSubCategoryClick(ProductCategory productCategory, int position) {
        if (productCategory.getSubCategories() != null && !productCategory.getSubCategories().isEmpty()) {
            productCategory.setExpanded(!productCategory.isExpanded());
            notifyItemChanged(position);
            return;
        }
        // ignore repeated taps within 5 seconds
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 5000) {
            return;
        }
        // The time is stored before analytics and navigation run, so a second tap arriving during
        // that work is dropped too.
        this.lastClickTime = SystemClock.elapsedRealtime();
        ((BaseActivity) this.context).getAnalyticsTracker().logSubcategoryMenu(this.storeName.toLowerCase(Locale.ROOT) + " | " + StringUtils.spacesToUnderscores(productCategory.getCategoryName().toLowerCase(Locale.ROOT)));
        ((BaseActivity) this.context).getAnalyticsTracker().logScreenView("subCat_" + StringUtils.spacesToUnderscores(productCategory.getCategoryName().toLowerCase(Locale.ROOT)), HomeNewFragment.class.getName(), SessionStatus.getSessionStatus(this.context));
        // Without a registered callback, the tap is only logged and nothing opens.
        if (ActivityFragmentCallbackHolder.getActivityFragmentCallback() != null) {
            ActivityFragmentCallbackHolder.getActivityFragmentCallback().onSubCategorySelected(productCategory.getParentId(), productCategory.getCategoryId(), this.storeName, productCategory.getCategoryName());
        }
    }

    /**
     * Handles a tap on a HealthServiceNode row at level 3 or 4. It uses the same toggle-or-act
     * split as onSubCategoryClick, with a 2000 ms window.
     */
    private void onCategoryClick(HealthServiceNode healthServiceNode, int position) {
        if (healthServiceNode.getChildren() != null && !healthServiceNode.getChildren().isEmpty()) {
            healthServiceNode.setSelected(!healthServiceNode.getSelected());
            notifyItemChanged(position);
        } else {
            // ignore repeated taps within 2 seconds
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 2000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            // Remembered before routing, so restorePendingExpansion can replay this same node
            // later.
            this.pendingPosition = position;
            CarouselActionRouter.onCarouselItemClick(this.context, healthServiceNode, null, this.listener);
        }
    }

    private void bindLevelOne(CategoryViewHolder categoryViewHolder, final int position) {
        final ProductCategory productCategory = this.subCategories.get(position);
        categoryViewHolder.binding.footerText.setText(productCategory.getCategoryName());
        if (!TextUtils.isEmpty(this.subCategories.get(position).getIconImageUrl())) {
            // Appending "?updatedAt=" and the category's updatedAt value makes the URL change
            // whenever updatedAt changes. The placeholder and animationView are handed to the
            // loader along with the target view.
            ImageLoader.loadWithLoader(this.context, this.subCategories.get(position).getIconImageUrl().concat("?updatedAt=").concat(String.valueOf(this.subCategories.get(position).getUpdatedAt())), categoryViewHolder.binding.iconTwo, R.drawable.place_holder_subcategory, categoryViewHolder.binding.animationView);
        } else {
            // 4 is View.INVISIBLE, so the icon keeps its space and the text stays aligned.
            categoryViewHolder.binding.iconTwo.setVisibility(4);
        }
        // Checked before parsing, because Color.parseColor throws IllegalArgumentException on text
        // it cannot read. An empty or malformed value falls back to white.
        if (!TextUtils.isEmpty(productCategory.getColorAndroid()) && isValidHexColor(productCategory.getColorAndroid())) {
            categoryViewHolder.binding.contentLayout.setBackgroundColor(parseHexColor(productCategory.getColorAndroid()));
        } else {
            // -1 is 0xFFFFFFFF, opaque white.
            categoryViewHolder.binding.contentLayout.setBackgroundColor(-1);
        }
        if (productCategory.getSubCategories() != null && !productCategory.getSubCategories().isEmpty()) {
            if (productCategory.isExpanded()) {
                categoryViewHolder.binding.iconOne.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.up_arrow));
                // A new level-2 adapter is built on every bind of an open row. Its state,
                // including its own lastClickTime, starts fresh each time.
                MultiLevelCategoryAdapter multiLevelCategoryAdapter = new MultiLevelCategoryAdapter(this.context, productCategory.getCategoryName(), productCategory.getSubCategories(), 2);
                categoryViewHolder.binding.listView.setAdapter(multiLevelCategoryAdapter);
                // The inner list does not scroll by itself. It takes its full height and moves
                // with the outer list.
                categoryViewHolder.binding.listView.setNestedScrollingEnabled(false);
                categoryViewHolder.binding.listView.setHasFixedSize(false);
                categoryViewHolder.binding.listView.setLayoutManager(new LinearLayoutManager(this.context));
                // 0 is View.VISIBLE and 8 is View.GONE. A closed row collapses its nested list
                // completely.
                categoryViewHolder.binding.listView.setVisibility(0);
            } else {
                categoryViewHolder.binding.iconOne.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.down));
                categoryViewHolder.binding.listView.setVisibility(8);
            }
            categoryViewHolder.binding.iconOne.setVisibility(0);
        } else {
            categoryViewHolder.binding.iconOne.setVisibility(4);
        }
        // All four tappable views run the same handler. The position captured here is the one that
        // notifyItemChanged later refreshes.
        categoryViewHolder.binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubCategoryClick(productCategory, position);
            }
        });
        categoryViewHolder.binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubCategoryClick(productCategory, position);
            }
        });
        categoryViewHolder.binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubCategoryClick(productCategory, position);
            }
        });
        categoryViewHolder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubCategoryClick(productCategory, position);
            }
        });
    }

    /**
     * Binds a HealthServiceNode at level 3. The background is always white, and the header is
     * always painted light gray.
     */
    private void bindLevelThree(CategoryViewHolder categoryViewHolder, final int position) {
        final HealthServiceNode healthServiceNode = this.categories.get(position);
        categoryViewHolder.binding.footerText.setText(healthServiceNode.getLabel());
        if (healthServiceNode.getFileUrl() != null && !healthServiceNode.getFileUrl().isEmpty()) {
            ImageLoader.loadWithLoader(this.context, healthServiceNode.getFileUrl(), categoryViewHolder.binding.iconTwo, R.drawable.place_holder_subcategory, categoryViewHolder.binding.animationView);
        } else {
            categoryViewHolder.binding.iconTwo.setVisibility(4);
        }
        categoryViewHolder.binding.contentLayout.setBackgroundColor(-1);
        if (healthServiceNode.getChildren() != null && !healthServiceNode.getChildren().isEmpty()) {
            if (healthServiceNode.getSelected()) {
                categoryViewHolder.binding.iconOne.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.up_arrow));
                // The child adapter reuses this adapter's listener, so leaf taps at any depth
                // route through the same ModuleCallback.
                MultiLevelCategoryAdapter multiLevelCategoryAdapter = new MultiLevelCategoryAdapter(this.context, healthServiceNode.getChildren(), 4, this.listener);
                categoryViewHolder.binding.listView.setAdapter(multiLevelCategoryAdapter);
                categoryViewHolder.binding.listView.setNestedScrollingEnabled(false);
                categoryViewHolder.binding.listView.setHasFixedSize(false);
                categoryViewHolder.binding.listView.setLayoutManager(new LinearLayoutManager(this.context));
                categoryViewHolder.binding.listView.setVisibility(0);
            } else {
                categoryViewHolder.binding.iconOne.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.down));
                categoryViewHolder.binding.listView.setVisibility(8);
            }
            categoryViewHolder.binding.iconOne.setVisibility(0);
        } else {
            categoryViewHolder.binding.iconOne.setVisibility(4);
        }
        categoryViewHolder.binding.headerView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.veryLightShadeGray));
        categoryViewHolder.binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCategoryClick(healthServiceNode, position);
            }
        });
        categoryViewHolder.binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCategoryClick(healthServiceNode, position);
            }
        });
        categoryViewHolder.binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCategoryClick(healthServiceNode, position);
            }
        });
        categoryViewHolder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCategoryClick(healthServiceNode, position);
            }
        });
    }

    /**
     * Binds a ProductCategory at level 2, using the sub-category layout with a title, arrow and
     * nested recyclerView.
     */
    private void bindLevelTwo(SubCategoryViewHolder subCategoryViewHolder, final int position) {
        final ProductCategory productCategory = this.subCategories.get(position);
        subCategoryViewHolder.binding.titleText.setText(productCategory.getCategoryName());
        // Only categories whose own level is 3 get the blue background. Other rows keep whatever
        // the layout sets.
        if (productCategory.getLevel() == 3) {
            subCategoryViewHolder.binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.blue_blue_5));
        }
        if (productCategory.getSubCategories() != null && !productCategory.getSubCategories().isEmpty()) {
            if (productCategory.isExpanded()) {
                subCategoryViewHolder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.up_arrow));
                MultiLevelCategoryAdapter multiLevelCategoryAdapter = new MultiLevelCategoryAdapter(this.context, productCategory.getCategoryName(), productCategory.getSubCategories(), 2);
                subCategoryViewHolder.binding.recyclerView.setAdapter(multiLevelCategoryAdapter);
                subCategoryViewHolder.binding.recyclerView.setNestedScrollingEnabled(false);
                subCategoryViewHolder.binding.recyclerView.setHasFixedSize(false);
                subCategoryViewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                subCategoryViewHolder.binding.recyclerView.setVisibility(0);
            } else {
                subCategoryViewHolder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.down));
                subCategoryViewHolder.binding.recyclerView.setVisibility(8);
            }
            subCategoryViewHolder.binding.imageView.setVisibility(0);
        } else {
            // A row without children hides its arrow completely (GONE), unlike level 1, which only
            // makes it invisible.
            subCategoryViewHolder.binding.imageView.setVisibility(8);
        }
        subCategoryViewHolder.binding.topDivider.setVisibility(8);
        subCategoryViewHolder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubCategoryClick(productCategory, position);
            }
        });
        subCategoryViewHolder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubCategoryClick(productCategory, position);
            }
        });
        subCategoryViewHolder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubCategoryClick(productCategory, position);
            }
        });
    }

    private boolean isValidHexColor(String str) {
        // Accepts '#' followed by exactly 3, 6 or 8 hex digits, in either letter case. For
        // example, "#1af" passes, and "1AF" or "#1AFF" fail.
        return Pattern.compile("^#([A-Fa-f0-9]{3}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").matcher(str).matches();
    }

    private int parseHexColor(String str) {
        // Color.parseColor does not accept the #RGB shorthand
        if (str.length() == 4) {
            // Doubles each digit: "#1AF" becomes "#11AAFF". Six and eight digit values are passed
            // on unchanged, and Color.parseColor reads eight digits as #AARRGGBB.
            str = "#" + str.charAt(1) + str.charAt(1) + str.charAt(2) + str.charAt(2) + str.charAt(3) + str.charAt(3);
        }
        return Color.parseColor(str);
    }

    @Override
    public int getItemCount() {
        int level = this.level;
        // Levels 1 and 2 count subCategories and every other level counts categories. A null list
        // passed to a constructor shows zero rows.
        if (level == 1 || level == 2) {
            List<ProductCategory> list = this.subCategories;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
        List<HealthServiceNode> list2 = this.categories;
        if (list2 != null) {
            return list2.size();
        }
        return 0;
    }

    /**
     * Replays the routing for the leaf last tapped through onCategoryClick and then clears it, so
     * each tap is replayed once. The stored index refers to categories as they were at tap time;
     * if the list has shrunk since, get throws IndexOutOfBoundsException.
     */
    public void restorePendingExpansion() {
        int position = this.pendingPosition;
        if (position != -1) {
            CarouselActionRouter.onCarouselItemClick(this.context, this.categories.get(position), null, this.listener);
            this.pendingPosition = -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView therefore reuses
        // a holder only for the same position. onCreateViewHolder ignores this value and picks the
        // layout by level.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each branch depends on onCreateViewHolder having made the matching holder:
        // CategoryViewHolder for 1 and 3, SubCategoryViewHolder for 2 and 4.
        int i2 = this.level;
        if (i2 == 1) {
            bindLevelOne((CategoryViewHolder) holder, position);
        } else if (i2 == 2) {
            bindLevelTwo((SubCategoryViewHolder) holder, position);
        } else if (i2 == 3) {
            bindLevelThree((CategoryViewHolder) holder, position);
        } else if (i2 == 4) {
            bindCategoryWithSubs((SubCategoryViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int i2 = this.level;
        if (i2 == 1 || i2 == 3) {
            return new CategoryViewHolder((LottieListBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_multi_level_category, viewGroup, false));
        }
        return new SubCategoryViewHolder((RecyclerContentBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_multi_level_sub_category, viewGroup, false));
    }

    /**
     * Constructor for ProductCategory levels. It has no ModuleCallback, and str becomes the name
     * used as the first part of the analytics labels.
     */
    public MultiLevelCategoryAdapter(Context context, String str, List<ProductCategory> list, int level) {
        this.context = context;
        this.storeName = str;
        this.subCategories = list;
        this.level = level;
        this.categories = new ArrayList<>();
        this.listener = null;
    }

    /**
     * Constructor for HealthServiceNode levels. storeName is empty because only the product click
     * path reads it.
     */
    public MultiLevelCategoryAdapter(Context context, List<HealthServiceNode> list, int level, ModuleCallback moduleCallback) {
        this.context = context;
        this.categories = list;
        this.level = level;
        this.listener = moduleCallback;
        this.subCategories = new ArrayList<>();
        this.storeName = "";
    }

    /**
     * Binds a HealthServiceNode at level 4, using the sub-category layout. Nodes whose own level
     * is 1 get the blue background, and open nodes nest another level-4 adapter below.
     */
    private void bindCategoryWithSubs(SubCategoryViewHolder subCategoryViewHolder, final int position) {
        final HealthServiceNode healthServiceNode = this.categories.get(position);
        subCategoryViewHolder.binding.titleText.setText(healthServiceNode.getLabel());
        if (healthServiceNode.getLevel() == 1) {
            subCategoryViewHolder.binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.blue_blue_5));
        }
        if (healthServiceNode.getChildren() != null && !healthServiceNode.getChildren().isEmpty()) {
            if (healthServiceNode.getSelected()) {
                subCategoryViewHolder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.up_arrow));
                MultiLevelCategoryAdapter multiLevelCategoryAdapter = new MultiLevelCategoryAdapter(this.context, healthServiceNode.getChildren(), 4, this.listener);
                subCategoryViewHolder.binding.recyclerView.setAdapter(multiLevelCategoryAdapter);
                subCategoryViewHolder.binding.recyclerView.setNestedScrollingEnabled(false);
                subCategoryViewHolder.binding.recyclerView.setHasFixedSize(false);
                subCategoryViewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                subCategoryViewHolder.binding.recyclerView.setVisibility(0);
            } else {
                subCategoryViewHolder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.down));
                subCategoryViewHolder.binding.recyclerView.setVisibility(8);
            }
            subCategoryViewHolder.binding.imageView.setVisibility(0);
        } else {
            subCategoryViewHolder.binding.imageView.setVisibility(8);
        }
        subCategoryViewHolder.binding.topDivider.setBackgroundColor(ContextCompat.getColor(this.context, R.color.veryLightShadeGray));
        subCategoryViewHolder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCategoryClick(healthServiceNode, position);
            }
        });
        subCategoryViewHolder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCategoryClick(healthServiceNode, position);
            }
        });
        subCategoryViewHolder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCategoryClick(healthServiceNode, position);
            }
        });
    }
}
