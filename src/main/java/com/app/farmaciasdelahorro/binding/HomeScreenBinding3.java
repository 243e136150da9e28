/*
 * Holds fixed references to the views of one large layout: a NestedScrollView, two pagers of
 * different types, nine RecyclerViews, sixteen ConstraintLayouts, three LinearLayouts, twelve
 * image views, twenty-four text views, three plain views and two nested bindings. Every direct
 * view field is marked non-null, while the two nested bindings are nullable and must be checked
 * before use. A subclass passes all of them positionally to the protected constructor. The
 * constructor calls ViewDataBinding first and then stores each argument unchanged in its public
 * final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.demono.AutoScrollViewPager;

public abstract class HomeScreenBinding3 extends ViewDataBinding {

    /**
     * pager1 is the AutoScrollViewPager from the com.github.demono library and viewPager1 is an
     * androidx ViewPager; they are distinct fields with distinct types, so an adapter or page
     * change applied to one does not affect the other.
     */
    public @NonNull
    final AutoScrollViewPager pager1;

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final AppCompatImageView imageView2;

    /**
     * view1, view2 and view3 are typed as plain View, offering only View methods such as
     * visibility and click listeners without a cast.
     */
    public @NonNull
    final View view1;

    /**
     * linearLayout1, linearLayout2 and linearLayout3 are plain LinearLayouts; their orientation
     * and children are not set by this class.
     */
    public @NonNull
    final LinearLayout linearLayout1;

    /**
     * layout1 to layout6 and layout8 onward are all ConstraintLayout, so a mistyped number still
     * compiles and silently targets another block.
     */
    public @NonNull
    final ConstraintLayout layout1;

    public @NonNull
    final ConstraintLayout layout2;

    public @NonNull
    final ConstraintLayout layout3;

    public @NonNull
    final ConstraintLayout layout4;

    public @NonNull
    final ConstraintLayout layout5;

    public @NonNull
    final ConstraintLayout layout6;

    public @NonNull
    final View view2;

    public @NonNull
    final LinearLayout linearLayout2;

    public @NonNull
    final View view3;

    /**
     * imageView3 to imageView11 form one run of AppCompatImageView fields; the binding only stores
     * the references, so which image each shows is decided by whoever sets it.
     */
    public @NonNull
    final AppCompatImageView imageView3;

    public @NonNull
    final AppCompatImageView imageView4;

    public @NonNull
    final AppCompatImageView imageView5;

    public @NonNull
    final AppCompatImageView imageView6;

    public @NonNull
    final AppCompatImageView imageView7;

    public @NonNull
    final AppCompatImageView imageView8;

    public @NonNull
    final AppCompatImageView imageView9;

    public @NonNull
    final AppCompatImageView imageView10;

    public @NonNull
    final AppCompatImageView imageView11;
    @Nullable
    public final ThreeTextIconBinding threeTextIcon;
    /**
     * imageRow is a second nullable nested binding with its own null state; checking threeTextIcon
     * says nothing about it.
     */
    @Nullable
    public final ImageRowBinding imageRow;

    /**
     * layout8 to layout17 follow the nested bindings in both the field list and the constructor,
     * which is where their arguments must be passed.
     */
    public @NonNull
    final ConstraintLayout layout8;

    public @NonNull
    final ConstraintLayout layout9;

    public @NonNull
    final ConstraintLayout layout10;

    public @NonNull
    final ConstraintLayout layout11;

    public @NonNull
    final ConstraintLayout layout12;

    public @NonNull
    final ConstraintLayout layout13;

    public @NonNull
    final ConstraintLayout layout14;

    public @NonNull
    final ConstraintLayout layout15;

    public @NonNull
    final ConstraintLayout layout16;

    public @NonNull
    final ConstraintLayout layout17;

    /**
     * imageView12 sits between layout17 and scrollView1 in the constructor, apart from the other
     * image views, so its argument goes there rather than after imageView11.
     */
    public @NonNull
    final AppCompatImageView imageView12;

    /**
     * NestedScrollView cooperates with nested-scrolling children such as RecyclerView, which a
     * plain ScrollView does not.
     */
    public @NonNull
    final NestedScrollView scrollView1;

    /**
     * This androidx ViewPager shows no pages until a PagerAdapter is set on it.
     */
    public @NonNull
    final ViewPager viewPager1;

    /**
     * recyclerView1 to recyclerView9 each need their own adapter and LayoutManager before they
     * display rows; the binding sets neither.
     */
    public @NonNull
    final RecyclerView recyclerView1;

    public @NonNull
    final RecyclerView recyclerView2;

    public @NonNull
    final RecyclerView recyclerView3;

    public @NonNull
    final RecyclerView recyclerView4;

    public @NonNull
    final RecyclerView recyclerView5;

    public @NonNull
    final RecyclerView recyclerView6;

    public @NonNull
    final RecyclerView recyclerView7;

    public @NonNull
    final RecyclerView recyclerView8;

    public @NonNull
    final RecyclerView recyclerView9;

    public @NonNull
    final LinearLayout linearLayout3;

    /**
     * textView1 to textView24 are all AppCompatTextView, so the compiler cannot catch a mix-up
     * between neighbouring numbers such as textView12 and textView13.
     */
    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final AppCompatTextView textView3;

    public @NonNull
    final AppCompatTextView textView4;

    public @NonNull
    final AppCompatTextView textView5;

    public @NonNull
    final AppCompatTextView textView6;

    public @NonNull
    final AppCompatTextView textView7;

    public @NonNull
    final AppCompatTextView textView8;

    public @NonNull
    final AppCompatTextView textView9;

    public @NonNull
    final AppCompatTextView textView10;

    public @NonNull
    final AppCompatTextView textView11;

    public @NonNull
    final AppCompatTextView textView12;

    public @NonNull
    final AppCompatTextView textView13;

    public @NonNull
    final AppCompatTextView textView14;

    public @NonNull
    final AppCompatTextView textView15;

    public @NonNull
    final AppCompatTextView textView16;

    public @NonNull
    final AppCompatTextView textView17;

    public @NonNull
    final AppCompatTextView textView18;

    public @NonNull
    final AppCompatTextView textView19;

    public @NonNull
    final AppCompatTextView textView20;

    public @NonNull
    final AppCompatTextView textView21;

    public @NonNull
    final AppCompatTextView textView22;

    public @NonNull
    final AppCompatTextView textView23;

    public @NonNull
    final AppCompatTextView textView24;

    /**
     * Every argument is positional, and long runs share a type: swapping, say, recyclerView3 and
     * recyclerView4 compiles but leaves each field pointing at the other list. threeTextIcon and
     * imageRow may be passed as null.
     */
    protected HomeScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 AutoScrollViewPager pager1, AppCompatImageView imageView1,
                                 AppCompatImageView imageView2, View view1,
                                 LinearLayout linearLayout1, ConstraintLayout layout1,
                                 ConstraintLayout layout2, ConstraintLayout layout3,
                                 ConstraintLayout layout4, ConstraintLayout layout5,
                                 ConstraintLayout layout6, View view2, LinearLayout linearLayout2,
                                 View view3, AppCompatImageView imageView3,
                                 AppCompatImageView imageView4, AppCompatImageView imageView5,
                                 AppCompatImageView imageView6, AppCompatImageView imageView7,
                                 AppCompatImageView imageView8, AppCompatImageView imageView9,
                                 AppCompatImageView imageView10, AppCompatImageView imageView11,
                                 ThreeTextIconBinding threeTextIcon, ImageRowBinding imageRow, ConstraintLayout layout8,
                                 ConstraintLayout layout9, ConstraintLayout layout10,
                                 ConstraintLayout layout11, ConstraintLayout layout12,
                                 ConstraintLayout layout13, ConstraintLayout layout14,
                                 ConstraintLayout layout15, ConstraintLayout layout16,
                                 ConstraintLayout layout17, AppCompatImageView imageView12,
                                 NestedScrollView scrollView1, ViewPager viewPager1,
                                 RecyclerView recyclerView1, RecyclerView recyclerView2,
                                 RecyclerView recyclerView3, RecyclerView recyclerView4,
                                 RecyclerView recyclerView5, RecyclerView recyclerView6,
                                 RecyclerView recyclerView7, RecyclerView recyclerView8,
                                 RecyclerView recyclerView9, LinearLayout linearLayout3,
                                 AppCompatTextView textView1, AppCompatTextView textView2,
                                 AppCompatTextView textView3, AppCompatTextView textView4,
                                 AppCompatTextView textView5, AppCompatTextView textView6,
                                 AppCompatTextView textView7, AppCompatTextView textView8,
                                 AppCompatTextView textView9, AppCompatTextView textView10,
                                 AppCompatTextView textView11, AppCompatTextView textView12,
                                 AppCompatTextView textView13, AppCompatTextView textView14,
                                 AppCompatTextView textView15, AppCompatTextView textView16,
                                 AppCompatTextView textView17, AppCompatTextView textView18,
                                 AppCompatTextView textView19, AppCompatTextView textView20,
                                 AppCompatTextView textView21, AppCompatTextView textView22,
                                 AppCompatTextView textView23, AppCompatTextView textView24) {
        // Runs before any field assignment, as Java requires; ViewDataBinding keeps _root for
        // getRoot() and uses _localFieldCount to size storage for listeners on observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order follows the parameter list; each final field must be assigned exactly
        // once here, or the class will not compile.
        this.pager1 = pager1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.view1 = view1;
        this.linearLayout1 = linearLayout1;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.view2 = view2;
        this.linearLayout2 = linearLayout2;
        this.view3 = view3;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        // Stored exactly as received, with no null check, so a null argument stays null in the
        // field.
        this.threeTextIcon = threeTextIcon;
        // Same for imageRow: a null argument leaves the field null.
        this.imageRow = imageRow;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.layout10 = layout10;
        this.layout11 = layout11;
        this.layout12 = layout12;
        this.layout13 = layout13;
        this.layout14 = layout14;
        this.layout15 = layout15;
        this.layout16 = layout16;
        this.layout17 = layout17;
        this.imageView12 = imageView12;
        this.scrollView1 = scrollView1;
        this.viewPager1 = viewPager1;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.recyclerView6 = recyclerView6;
        this.recyclerView7 = recyclerView7;
        this.recyclerView8 = recyclerView8;
        this.recyclerView9 = recyclerView9;
        this.linearLayout3 = linearLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
    }
}
