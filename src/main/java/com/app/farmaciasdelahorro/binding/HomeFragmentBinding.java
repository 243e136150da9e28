/*
 * Binds a home screen of 74 slots. Two ConstraintLayouts are found by their layout tags, two
 * included layouts come back as child bindings, and the rest are found by id. The public
 * constructor maps the view tree once, and the private one casts each slot into the superclass's
 * parameters and registers the two children. invalidateAll, hasPendingBindings and executeBindings
 * each pass through to imageRow and threeTextIcon, so children are invalidated, queried and
 * rebound along with this binding, which writes no data into views itself.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class HomeFragmentBinding extends HomeScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * All bits start set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    static {
        // Sized to 74, the same slot count given to mapBindings. Entry i describes the layouts
        // included inside the view at slot i.
        sIncludes = new ViewDataBinding.IncludedLayouts(74);
        // layout_product_search is included inside slot 0, and its binding lands in slot 2, which
        // the constructor casts to ImageRowBinding.
        sIncludes.setIncludes(0, new String[] {"layout_product_search"},
            new int[] {2}, new int[] {R.layout.layout_product_search});
        // layout_current_location is included inside slot 1, and its binding lands in slot 3,
        // which is cast to ThreeTextIconBinding.
        sIncludes.setIncludes(1, new String[] {"layout_current_location"},
            new int[] {3}, new int[] {R.layout.layout_current_location});
        // Ids fill slots 4 to 73. Slots 0 and 1 are found by tag, and slots 2 and 3 hold the
        // included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_main, 4);
        sViewsWithIds.put(R.id.cl_category, 5);
        sViewsWithIds.put(R.id.txt_top_categories, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.category_dots, 8);
        sViewsWithIds.put(R.id.cl_asv_carousel_banner, 9);
        sViewsWithIds.put(R.id.asv_carousel_banner, 10);
        sViewsWithIds.put(R.id.dots_asv_carousel_banner, 11);
        // Slots 12 to 15 form one row: a ConstraintLayout, a title text, a RecyclerView and a
        // LinearLayout of dots.
        sViewsWithIds.put(R.id.layout_services, 12);
        sViewsWithIds.put(R.id.txt_services, 13);
        sViewsWithIds.put(R.id.rv_services, 14);
        sViewsWithIds.put(R.id.services_dots, 15);
        // Slots 16 and 17 are image views. The super call passes 17 before 16, because it follows
        // the parameter list, not the slots.
        sViewsWithIds.put(R.id.btn_million_kilos, 16);
        sViewsWithIds.put(R.id.btn_extra_banner, 17);
        // Through slot 49 the ids come in eight groups of four: a ConstraintLayout, a title text,
        // a see-more text and a RecyclerView (18 to 21, then 22 to 25, and so on). The super call
        // takes the containers, the lists and the texts in separate runs.
        sViewsWithIds.put(R.id.layout_recommendation_of_week, 18);
        sViewsWithIds.put(R.id.txt_recommendation_of_week, 19);
        sViewsWithIds.put(R.id.txt_recommendation_of_week_see_more, 20);
        sViewsWithIds.put(R.id.rv_recommendation_of_week, 21);
        sViewsWithIds.put(R.id.layout_most_sold, 22);
        sViewsWithIds.put(R.id.txt_most_solds, 23);
        sViewsWithIds.put(R.id.txt_most_sold_see_more, 24);
        sViewsWithIds.put(R.id.rv_most_sold, 25);
        sViewsWithIds.put(R.id.layout_last_product_purchased, 26);
        sViewsWithIds.put(R.id.txt_last_product_purchased, 27);
        sViewsWithIds.put(R.id.txt_last_product_purchased_see_more, 28);
        sViewsWithIds.put(R.id.rv_last_product_purchased, 29);
        sViewsWithIds.put(R.id.layout_recently_viewed, 30);
        sViewsWithIds.put(R.id.txt_recently_viewd, 31);
        sViewsWithIds.put(R.id.txt_recently_viewd_see_more, 32);
        sViewsWithIds.put(R.id.rv_recently_viewd, 33);
        sViewsWithIds.put(R.id.layout_buy_again, 34);
        sViewsWithIds.put(R.id.txt_buy_again, 35);
        sViewsWithIds.put(R.id.txt_buy_again_see_more, 36);
        sViewsWithIds.put(R.id.rv_buy_again, 37);
        sViewsWithIds.put(R.id.layout_recommended_product, 38);
        sViewsWithIds.put(R.id.txt_recommended_product, 39);
        sViewsWithIds.put(R.id.txt_recommended_product_see_more, 40);
        sViewsWithIds.put(R.id.rv_recommended_product, 41);
        sViewsWithIds.put(R.id.layout_new_releases, 42);
        sViewsWithIds.put(R.id.txt_new_releases, 43);
        sViewsWithIds.put(R.id.txt_new_releases_see_more, 44);
        sViewsWithIds.put(R.id.rv_new_releases, 45);
        sViewsWithIds.put(R.id.layout_saving_pharma, 46);
        sViewsWithIds.put(R.id.txt_saving_pharmacies, 47);
        sViewsWithIds.put(R.id.txt_saving_pharmacies_see_more, 48);
        sViewsWithIds.put(R.id.rv_saving_pharmacies, 49);
        // Slots 50 to 57 are a ConstraintLayout, its title text and six image views.
        sViewsWithIds.put(R.id.layout_follow_us, 50);
        sViewsWithIds.put(R.id.txt_follow_us, 51);
        sViewsWithIds.put(R.id.img_facebook, 52);
        sViewsWithIds.put(R.id.img_instagram, 53);
        sViewsWithIds.put(R.id.img_twitter, 54);
        sViewsWithIds.put(R.id.img_youtube, 55);
        sViewsWithIds.put(R.id.img_tiktok, 56);
        sViewsWithIds.put(R.id.img_pinterest, 57);
        // In slots 58 to 73, slots 58, 59, 63 and 68 are ConstraintLayouts and 62, 64 and 71 are
        // plain Views. The rest are image or text views.
        sViewsWithIds.put(R.id.cl_loyalty, 58);
        sViewsWithIds.put(R.id.cl_cart_view, 59);
        sViewsWithIds.put(R.id.txt_cart_details, 60);
        sViewsWithIds.put(R.id.txt_go_to_cart, 61);
        sViewsWithIds.put(R.id.card_separattor, 62);
        sViewsWithIds.put(R.id.cl_loyalty_card_holder, 63);
        sViewsWithIds.put(R.id.drag_view, 64);
        sViewsWithIds.put(R.id.monedero_del_ahorro, 65);
        sViewsWithIds.put(R.id.img_loyalty, 66);
        sViewsWithIds.put(R.id.txt_loyalty_points, 67);
        sViewsWithIds.put(R.id.cl_order_on_the_way, 68);
        sViewsWithIds.put(R.id.img_scooter, 69);
        sViewsWithIds.put(R.id.txt_order_on_the_way, 70);
        sViewsWithIds.put(R.id.dot_one, 71);
        sViewsWithIds.put(R.id.txt_order_time, 72);
        sViewsWithIds.put(R.id.img_map_list, 73);
    }

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 74 entries, so the count must stay above the
        // highest index used, 73.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 2 after root, then each slot cast to the type its superclass parameter declares.
        // Editing a view's type in the layout without editing its cast here throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 2
            , (com.github.demono.AutoScrollViewPager) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.view.View) bindings[62]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (android.view.View) bindings[71]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (com.app.farmaciasdelahorro.binding.ThreeTextIconBinding) bindings[3]
            , (com.app.farmaciasdelahorro.binding.ImageRowBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Registers both child bindings as contained in this one, so their rebind requests go
        // through this binding. This needs threeTextIcon and imageRow to be assigned first, which
        // is why the calls come after super.
        setContainedBinding(this.threeTextIcon);
        setContainedBinding(this.imageRow);
        // Slots 0 and 1 were located by their layout tags, and clearing the tags afterwards leaves
        // the views' tag free.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the data-binding library can find it from that
        // view later.
        setRootTag(root);
        // Marks everything dirty, including both children, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the earlier value rather than being ORed in. executeBindings here
                // never tests single bits, it only clears them.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated after this binding's lock is released, and their own rebind
        // requests route here through setContainedBinding.
        imageRow.invalidateAll();
        threeTextIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child has work left. The lock covers only this binding's
        // flags, and each child answers through its own call.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageRow.hasPendingBindings()) {
            return true;
        }
        if (threeTextIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run, so an invalidation that arrives during
        // their pass sets them again and stays pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this same pass, imageRow before threeTextIcon.
        executeBindingsOn(imageRow);
        executeBindingsOn(threeTextIcon);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and returns true without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports that a field change needs no rebind.
        return false;
    }
}
