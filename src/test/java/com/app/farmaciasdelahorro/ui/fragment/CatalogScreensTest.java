package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.OnScreen;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.pelraro.application.ApplicationController;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * The catalog jobs from the screens where the program opens them, as a guest, against the backend
 * stand-in: home (tab 1), sub-categories, product lists with sort, and product search from the
 * search bar (the promotions tab: CatalogFromLauncherTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class CatalogScreensTest {

    private static BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Before
    public void openApp() {
        connectNetwork();
        userPause();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    /** The home tab shows the banners and the rails; "see more" lists the whole rail. */
    @Test
    public void homeShowsBannersAndRailsAndSeeMoreListsTheRail() {
        HomeNewFragment home = await(() -> fragment(HomeNewFragment.class));
        ViewPager banners = home.getView().findViewById(R.id.asv_carousel_banner);
        waitUntil(() -> banners.getAdapter() != null);
        assertEquals(5, banners.getAdapter().getCount());
        RecyclerView mostSold = home.getView().findViewById(R.id.rv_most_sold);
        waitUntil(() -> mostSold.getAdapter() != null && mostSold.getAdapter().getItemCount() > 0);
        assertEquals(10, mostSold.getAdapter().getItemCount());

        home.getView().findViewById(R.id.txt_most_sold_see_more).performClick();

        ProductListFragment list = await(() -> fragment(ProductListFragment.class));
        RecyclerView products = list.getView().findViewById(R.id.rv_product_list);
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 13);
    }

    /** As a guest: the home's wallet section opens the sign-in gate for the card. */
    @Test
    public void guestWalletSectionOpensTheCardGate() {
        HomeNewFragment home = await(() -> fragment(HomeNewFragment.class));

        OnScreen.tap(home.getView().findViewById(R.id.cl_loyalty));

        GuestUserErrorFragment gate = await(() -> fragment(GuestUserErrorFragment.class));
        assertEquals(activity.getString(R.string.no_loyalty_card), ((TextView) gate.getView().findViewById(R.id.txt_fragment)).getText().toString());
    }

    /** A module shortcut on the home tab (the seed has nine) opens its module: "Sucursales" the nearby branches. */
    @Test
    public void homeModuleShortcutOpensItsModule() {
        HomeNewFragment home = await(() -> fragment(HomeNewFragment.class));
        RecyclerView shortcuts = home.getView().findViewById(R.id.rv_services);
        waitUntil(() -> shortcuts.getAdapter() != null && shortcuts.getChildCount() > 0);
        assertEquals(9, shortcuts.getAdapter().getItemCount());
        assertTrue(texts(shortcuts).contains("Recordatorios"));

        shortcuts.scrollToPosition(1);
        waitUntil(() -> texts(shortcuts).contains("Sucursales"));
        userPause();
        click(shortcuts, "Sucursales");

        StoreFragment stores = await(() -> fragment(StoreFragment.class));
        assertEquals("BRANCHES", stores.getArguments().getString("STORES_SELECTED_TAB"));
    }

    /** A category's sub-categories, then a sub-category's products, sorted by price, and sorted again at once. */
    @Test
    public void subcategoryListsItsProductsAndSortChangesTheOrder() {
        activity.getSearchController().showSubCategory(null, false, "1", "Medicamentos", null);
        RecyclerView subcategories = await(() -> fragment(SubCategoryFragment.class)).getView().findViewById(R.id.rv_category);
        waitUntil(() -> subcategories.getAdapter() != null && subcategories.getAdapter().getItemCount() == 3);

        click(subcategories, "Dolor y fiebre");

        ProductListFragment list = await(() -> fragment(ProductListFragment.class));
        RecyclerView products = list.getView().findViewById(R.id.rv_product_list);
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        assertTrue(texts(products).contains("Paracetamol 500 mg 20 tabletas"));

        userPause();
        list.onChangeSortType("price", "desc");
        waitUntil(() -> rows(products).indexOf("Naproxeno 250 mg 30 tabletas") < rows(products).indexOf("Paracetamol 500 mg 20 tabletas"));
        list.onChangeSortType("price", "asc");
        waitUntil(() -> rows(products).indexOf("Paracetamol 500 mg 20 tabletas") < rows(products).indexOf("Naproxeno 250 mg 30 tabletas"));
    }

    /** A screen opened offline gets the offline screen once; the connection back returns to it, loaded again. */
    @Test
    public void anOfflineRequestShowsTheOfflineScreenAndTheConnectionBackReloadsTheScreenUnderIt() {
        activity.getSearchController().showSubCategory(null, false, "1", "Medicamentos", null);
        RecyclerView subcategories = await(() -> fragment(SubCategoryFragment.class)).getView().findViewById(R.id.rv_category);
        waitUntil(() -> subcategories.getAdapter() != null && subcategories.getAdapter().getItemCount() == 3);
        ConnectivityManager connectivity = activity.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        userPause();
        click(subcategories, "Dolor y fiebre");
        await(() -> fragment(NoInternetConnectionFragment.class));
        int offlineScreens = 0;
        for (int i = 0; i < activity.getSupportFragmentManager().getBackStackEntryCount(); i++) {
            if (activity.getString(R.string.no_internet_connection).equals(activity.getSupportFragmentManager().getBackStackEntryAt(i).getName())) offlineScreens++;
        }
        assertEquals(1, offlineScreens);

        JsonObject paracetamol = server.state.seed.getAsJsonObject("catalog").getAsJsonArray("products").get(0).getAsJsonObject();
        paracetamol.addProperty("name", "Paracetamol 500 mg 24 tabletas");
        try {
            userPause();
            shadowOf(connectivity).setActiveNetworkInfo(wifi);
            shadowOf(connectivity).setDefaultNetworkActive(true);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            RecyclerView products = await(() -> fragment(ProductListFragment.class)).getView().findViewById(R.id.rv_product_list);
            waitUntil(() -> texts(products).contains("Paracetamol 500 mg 24 tabletas"));
        } finally {
            paracetamol.addProperty("name", "Paracetamol 500 mg 20 tabletas");
        }
    }

    /** Typed text suggests products; submitting lists just the products that hold the word. */
    @Test
    public void searchForAWordListsJustTheProductsHoldingIt() {
        activity.getSearchController().showSearchProduct("", "", "", "");
        SearchProductFragment search = await(() -> fragment(SearchProductFragment.class));

        // The user types in the toolbar's search field, then presses the keyboard's search key.
        EditText searchBar = activity.findViewById(R.id.cl_toolbar).findViewById(R.id.et_search);
        searchBar.setText("crema");
        userPause(); // the screen asks for suggestions once typing stops for 300 ms
        RecyclerView suggestions = search.getView().findViewById(R.id.rv_search_result_suggesion);
        waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ProductListFragment results = await(() -> fragment(ProductListFragment.class));
        RecyclerView products = results.getView().findViewById(R.id.rv_product_list);
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        List<String> shown = rows(products);
        assertTrue(shown.contains("Crema hidratante facial 50 ml"));
        assertTrue(shown.contains("Protector solar FPS 50 100 ml"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The time a user takes between taps. The emulated clock starts near zero and stands still
     * while the looper idles, so without it the screens' two-second double-tap guards drop the
     * first loads and the next tap.
     */
    private static void userPause() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) found = type.cast(f);
        }
        return found;
    }

    private <T> T await(java.util.function.Supplier<T> value) {
        waitUntil(() -> value.get() != null);
        return value.get();
    }

    /** Runs the main looper (responses arrive on it) until the condition holds, for 60 s at most. */
    private static void waitUntil(BooleanSupplier condition) {
        com.app.farmaciasdelahorro.account.AccountTestSupport.await(condition);
    }

    /** Clicks the row of the list that shows the text. */
    private static void click(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The texts of every row of the list, scrolled through as a user does, then back to the top. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) out.addAll(texts(row.itemView));
        }
        list.scrollToPosition(0);
        return out;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
