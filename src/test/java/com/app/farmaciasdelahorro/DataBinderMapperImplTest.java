package com.app.farmaciasdelahorro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.AddressItemBinding;
import com.app.farmaciasdelahorro.binding.GuestLoginBinding;
import com.app.farmaciasdelahorro.binding.LoginBinding2;
import com.app.farmaciasdelahorro.cart.adapters.SearchChipAdapter;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mx.com.fahorro2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout that DataBinderMapperImpl names inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void everyMappedLayoutBindsToItsClass() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        FragmentManager fragments = activity.getSupportFragmentManager();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String layout = field.getName();
            int id = field.getInt(null);
            if (mapper.getLayoutId("layout/" + layout + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(layout + ": no binding on its root");
                    continue;
                }
                binding.executePendingBindings();
                for (Field view : binding.getClass().getFields()) {
                    boolean bound = View.class.isAssignableFrom(view.getType()) || ViewDataBinding.class.isAssignableFrom(view.getType());
                    if (bound && !Modifier.isStatic(view.getModifiers()) && view.get(binding) == null) {
                        failures.add(layout + ": no view for " + binding.getClass().getSimpleName() + "." + view.getName());
                    }
                }
            } catch (RuntimeException e) {
                failures.add(layout + ": " + e);
            } finally {
                // A layout's <fragment> stays in the activity; the next layout may use the same id.
                for (Fragment fragment : fragments.getFragments()) {
                    fragments.beginTransaction().remove(fragment).commitNow();
                }
            }
        }
        assertEquals(229, mapped);
        assertTrue(failures.size() + " layouts do not bind:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void searchChipShowsItsTermThroughTheTitleBindingAndSearchesItOnTap() {
        List<String> searched = new ArrayList<>();
        SearchChipAdapter adapter = new SearchChipAdapter(activity, Collections.singletonList("ibuprofeno"), new MedicineSearchListener() {
            @Override public void imeOptionClick(String query) { }
            @Override public void searchData(String query) { searched.add(query); }
        }, true);
        RecyclerView chips = new RecyclerView(activity);
        chips.setLayoutManager(new LinearLayoutManager(activity));
        chips.setAdapter(adapter);
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1080, 1920);
        View chip = chips.getChildAt(0);
        assertEquals("ibuprofeno", ((TextView) chip.findViewById(R.id.text_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the chips ignore taps within 2 s of the last
        chip.performClick();
        chip.performClick();
        assertEquals(Collections.singletonList("ibuprofeno"), searched);
    }

    @Test
    public void includedToolbarBindsToItsOwnClass() {
        LoginBinding2 login = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_login, null, false);
        assertEquals(GuestLoginBinding.class, login.customPanel.getClass());
        assertSame(login.customPanel, DataBindingUtil.getBinding(login.customPanel.getRoot()));
    }

    @Test
    public void bindFindsTheLayoutFromTheRootTag() {
        View root = activity.getLayoutInflater().inflate(R.layout.layout_current_location, null, false);
        ViewDataBinding binding = DataBindingUtil.bind(root);
        assertNotNull(binding);
        assertEquals(AddressItemBinding.class, binding.getClass());
    }
}
