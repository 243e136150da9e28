package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static com.app.farmaciasdelahorro.OnScreen.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.account.AccountTestSupport;
import com.app.farmaciasdelahorro.bottomsheet.FilterBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SortBottomSheet;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.barcodreader.BarcodeActivity;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.pelraro.application.ApplicationController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.Supplier;

import app.crypto.CryptoUtil;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import mx.com.fahorro2.Device;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * The catalog's jobs from where the app opens them, the app started from its launcher signed in on
 * a 360x640 dp screen, against the backend stand-in: the promotions tab, the home's top
 * categories, the product list's sort, filter and grid, recent searches and the search
 * screen's scan block, the home rails' titles, the product page's layout, its heart, and
 * the product list's settings icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class CatalogFromLauncherTest {

    private BackendServer server;
    private MainActivity main;
    private SessionResponse account;
    private Device device;

    @Before
    public void launch() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        connectNetwork();
        account = register(server, "eva" + System.nanoTime() + "@example.com", "5512345678", CryptoUtil.encrypt("Clave123"));
        Application app = RuntimeEnvironment.getApplication();
        Preferences.putString(app, "ApiSession", account.getSessionKey());
        Preferences.putString(app, "userId", account.getUser().getUserId());
        UserProfile user = account.getUser();
        user.setVerifiedMobileNumber(true);
        user.setProfileUpdated(true);
        new UserDao(app).insert(user);
        Preferences.putBoolean(app, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, true);
        SyncScheduler.setReady(true);
        device = new Device(app);
        device.launch();
        main = (MainActivity) device.settle(2_000, 60_000);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    // The promotions tab lists the categories; one opens its running promotions, which its search box narrows.
    @Test
    public void promotionsTabListsCategoriesThatOpenTheirPromotions() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.img_promotion_menu);
        RecyclerView categories = top(CategoryListFragment.class).requireView().findViewById(R.id.rv_category);
        await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        tap(showing(categories, "Cuidado personal"));

        PromotionsFragment promotions = top(PromotionsFragment.class);
        RecyclerView running = promotions.requireView().findViewById(R.id.rv_promotions);
        await(() -> running.getAdapter() != null && running.getAdapter().getItemCount() == 1);
        ((EditText) promotions.requireView().findViewById(R.id.et_search_medicine)).setText("piel");
        RecyclerView found = promotions.requireView().findViewById(R.id.rv_search_promotions);
        await(() -> found.isShown() && found.getAdapter().getItemCount() == 1);
    }

    // A top category on the home opens its sub-categories, a sub-category its products, under the settings icon.
    // The sub-categories' search picture opens the search screen.
    // The words of the list's bar sort the products, filter them by brand and switch the list to a grid.
    @Test
    public void homeCategoryOpensItsSubcategoriesThenTheirProducts() {
        HomeNewFragment home = top(HomeNewFragment.class);
        await(() -> showing(home.requireView().findViewById(R.id.pager), "Medicamentos") != null);
        tap(showing(home.requireView().findViewById(R.id.pager), "Medicamentos"));

        tap(top(SubCategoryFragment.class).requireView().findViewById(R.id.img_search));
        top(SearchProductFragment.class);
        main.onBackPressed();
        RecyclerView subcategories = top(SubCategoryFragment.class).requireView().findViewById(R.id.rv_category);
        await(() -> showing(subcategories, "Dolor y fiebre") != null);
        tap(showing(subcategories, "Dolor y fiebre"));

        View list = top(ProductListFragment.class).requireView();
        RecyclerView products = list.findViewById(R.id.rv_product_list);
        await(() -> showing(products, "Paracetamol 500 mg 20 tabletas") != null);
        assertEquals("Medicamentos", ((TextView) main.findViewById(R.id.txt_title)).getText().toString());

        tap(showing(list, main.getString(R.string.sort_by)));
        View sort = pulledUp(top(SortBottomSheet.class));
        tap(showing(sort, main.getString(R.string.sort_price_high_to_low)));
        tap(sort.findViewById(R.id.txt_apply));
        await(() -> firstRowHolds(products, "Naproxeno 250 mg 30 tabletas"));

        tap(showing(list, main.getString(R.string.filters)));
        RecyclerView brands = top(FilterBottomSheet.class).requireView().findViewById(R.id.rv_filter_value);
        await(() -> showing(brands, "Analgex") != null);
        tap(showing(brands, "Analgex"));
        tap(pulledUp(top(FilterBottomSheet.class)).findViewById(R.id.txt_apply));
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2
                && firstRowHolds(products, "Naproxeno 250 mg 30 tabletas"));

        assertFalse(products.getLayoutManager() instanceof GridLayoutManager);
        tap(list.findViewById(R.id.grid));
        assertTrue(products.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(2, products.getAdapter().getItemCount());

        tap(main.findViewById(R.id.img_settings));
        top(SettingsBottomSheet.class);
    }

    // A product in the cart shows its quantity and minus on the list opened again, the page's picker
    // 1 and its grey minus, and adding from the list or from its page adds on. The cart's count stands on the main toolbar's cart picture, and shows
    // neither over the sub-categories' own toolbar nor on the product page, which have none.
    @Test
    public void productInTheCartShowsItsQuantityAndAddingAddsOn() {
        HomeNewFragment home = top(HomeNewFragment.class);
        await(() -> showing(home.requireView().findViewById(R.id.pager), "Medicamentos") != null);
        tap(showing(home.requireView().findViewById(R.id.pager), "Medicamentos"));
        RecyclerView subcategories = top(SubCategoryFragment.class).requireView().findViewById(R.id.rv_category);
        await(() -> showing(subcategories, "Dolor y fiebre") != null);
        tap(showing(subcategories, "Dolor y fiebre"));
        RecyclerView products = top(ProductListFragment.class).requireView().findViewById(R.id.rv_product_list);
        await(() -> showing(products, "Paracetamol 500 mg 20 tabletas") != null);
        tap(showing(row(products, "Naproxeno 250 mg 30 tabletas"), main.getString(R.string.add_to_cart)));
        await(() -> inCartOnServer("103") == 1);
        tap(row(products, "Naproxeno 250 mg 30 tabletas").findViewById(R.id.img_add));
        await(() -> inCartOnServer("103") == 2);

        main.onBackPressed();
        View badge = main.findViewById(R.id.txt_cart_badge);
        RecyclerView again = top(SubCategoryFragment.class).requireView().findViewById(R.id.rv_category);
        await(() -> showing(again, "Dolor y fiebre") != null);
        assertFalse(badge.isShown());
        tap(showing(again, "Dolor y fiebre"));
        RecyclerView reopened = top(ProductListFragment.class).requireView().findViewById(R.id.rv_product_list);
        await(() -> showing(reopened, "Paracetamol 500 mg 20 tabletas") != null);
        View naproxeno = row(reopened, "Naproxeno 250 mg 30 tabletas");
        assertEquals("2", ((TextView) reach(naproxeno.findViewById(R.id.txt_cart_cnt))).getText().toString());
        assertEquals(R.drawable.minus_denim_blue, shadowOf(((ImageView) reach(naproxeno.findViewById(R.id.img_remove))).getDrawable()).getCreatedFromResId());
        assertNull(showing(naproxeno, main.getString(R.string.add_to_cart)));
        await(badge::isShown);
        Rect onBadge = new Rect();
        Rect onCart = new Rect();
        assertTrue(badge.getGlobalVisibleRect(onBadge)
                && main.findViewById(R.id.cl_toolbar).findViewById(R.id.img_cart).getGlobalVisibleRect(onCart)
                && onCart.contains(onBadge.centerX(), onBadge.centerY()));
        tap(naproxeno.findViewById(R.id.img_add));
        await(() -> inCartOnServer("103") == 3);

        tap(showing(row(reopened, "Naproxeno 250 mg 30 tabletas"), "Naproxeno 250 mg 30 tabletas"));
        View page = top(ProductDetailFragment.class).requireView();
        await(() -> "Naproxeno 250 mg 30 tabletas".contentEquals(((TextView) page.findViewById(R.id.txt_product_name)).getText()));
        assertEquals("1", ((TextView) reach(page.findViewById(R.id.txt_cart_cnt))).getText().toString());
        assertEquals(R.drawable.minus_gray, shadowOf(((ImageView) reach(page.findViewById(R.id.img_remove))).getDrawable()).getCreatedFromResId());
        tap(page.findViewById(R.id.txt_add_cart));
        await(() -> inCartOnServer("103") == 4);
        assertFalse(badge.isShown());
    }

    // A search sent from the search screen shows under recent searches the next time; no "not found" panel shows.
    // Back on the home, the tab bar that the search screens hide shows again.
    @Test
    public void sentSearchShowsUnderRecentSearches() {
        tap(top(HomeNewFragment.class).requireView().findViewById(R.id.search_bar));
        top(SearchProductFragment.class);
        EditText searchBar = main.findViewById(R.id.cl_toolbar).findViewById(R.id.et_search);
        searchBar.setText("crema");
        searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        top(ProductListFragment.class);

        main.onBackPressed();
        View screen = top(SearchProductFragment.class).requireView();
        RecyclerView recent = screen.findViewById(R.id.rv_recent_search);
        await(() -> showing(recent, "crema") != null);
        assertTrue(reach(recent).isShown());
        assertFalse(screen.findViewById(R.id.img_verified).isShown());

        main.onBackPressed();
        top(HomeNewFragment.class);
        assertTrue(main.findViewById(R.id.bottom_navigation).isShown());
    }

    // The search screen's scan block opens the scanner; the code read opens that product's page.
    // A code no product carries shows "No se encontró el producto" and "Regresar" whole on the screen, and no
    // "Agregar al carrito".
    @Test
    public void searchScreenScanBlockOpensTheScanner() {
        tap(top(HomeNewFragment.class).requireView().findViewById(R.id.search_bar));
        scan("7501000000108");
        ProductDetailFragment detail = top(ProductDetailFragment.class);
        await(() -> "Crema hidratante facial 50 ml".contentEquals(((TextView) detail.requireView().findViewById(R.id.txt_product_name)).getText()));

        main.onBackPressed();
        scan("7509999999994");
        View page = top(ProductDetailFragment.class).requireView();
        await(() -> page.findViewById(R.id.txt_message).isShown());
        for (String word : new String[]{main.getString(R.string.no_product_found), main.getString(R.string.back)}) {
            assertTrue(device.visibleTexts().toString(), device.visibleTexts().contains(word));
            View shows = showing(page, word);
            Rect shown = new Rect();
            assertTrue(word + " shows " + shown, shows.getGlobalVisibleRect(shown) && shown.height() == shows.getHeight());
        }
        assertFalse(device.visibleTexts().toString(), device.visibleTexts().contains(main.getString(R.string.add_to_cart)));
    }

    /** The search screen's scan block tapped, the camera allowed, and the code read by the scanner it opens. */
    private void scan(String code) {
        tap(reach(top(SearchProductFragment.class).requireView().findViewById(R.id.cl_scan_barcode)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // the user allows the camera
        Activity scanner = device.settle(500, 60_000);
        assertEquals(BarcodeActivity.class, scanner.getClass());
        assertTrue(((ZXingScannerView) ((ViewGroup) scanner.findViewById(R.id.container)).getChildAt(0)).deliverScan(code, BarcodeFormat.EAN_13));
        assertEquals(main, device.settle(500, 60_000));
    }

    // The product page shows its pictures above its name and no "not found" panel; back home,
    // the viewed product's rail and the recommendations show under their titles, sections without products not at all.
    @Test
    public void productPageAndTheHomeRailsShowUnderTheirTitles() {
        RecyclerView mostSold = top(HomeNewFragment.class).requireView().findViewById(R.id.rv_most_sold);
        await(() -> showing(mostSold, "Paracetamol 500 mg 20 tabletas") != null);
        tap(reach(showing(mostSold, "Paracetamol 500 mg 20 tabletas")));
        View page = top(ProductDetailFragment.class).requireView();
        await(() -> "Paracetamol 500 mg 20 tabletas".contentEquals(((TextView) page.findViewById(R.id.txt_product_name)).getText()));
        assertTrue(screenTop(page.findViewById(R.id.vp_img_product)) < screenTop(page.findViewById(R.id.txt_product_name)));
        assertFalse(page.findViewById(R.id.img_verified).isShown());
        // The heart on the product's picture marks it a favourite on the server.
        tap(page.findViewById(R.id.img_favorite));
        await(() -> fromServer("api/favourite-products").contains("Paracetamol 500 mg 20 tabletas"));
        // As a user reads the page: its view reaches the server (a call of its own) before Back.
        await(() -> viewedOnServer().contains("Paracetamol 500 mg 20 tabletas"));

        main.onBackPressed();
        View home = top(HomeNewFragment.class).requireView();
        await(() -> home.findViewById(R.id.layout_recently_viewed).isShown() && home.findViewById(R.id.layout_recommended_product).isShown());
        assertEquals(main.getString(R.string.recently_viewed_label), ((TextView) reach(home.findViewById(R.id.txt_recently_viewd))).getText().toString());
        assertEquals(main.getString(R.string.we_recommend_you), ((TextView) reach(home.findViewById(R.id.txt_recommended_product))).getText().toString());
        assertFalse(home.findViewById(R.id.txt_last_product_purchased).isShown());
    }

    /**
     * A user's tap on the view, reached on the screen first (scrolled to, showing whole): a
     * clickable view takes the tap itself; a word or picture passes it to the innermost clickable
     * view that holds it. A moment after the last tap (the screens drop taps within two seconds of
     * another), and the moment after.
     */
    private static void tap(View view) {
        View holder = view;
        while (!holder.isClickable()) holder = (View) holder.getParent();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        if (holder == view) {
            OnScreen.tap(view);
        } else {
            OnScreen.reach(view);
            holder.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The sheet dragged up to its full height, as a user does to reach its lower buttons. */
    private static View pulledUp(androidx.fragment.app.DialogFragment sheet) {
        View frame = sheet.requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        com.google.android.material.bottomsheet.BottomSheetBehavior.from(frame)
                .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return sheet.requireView();
    }

    /** The "viewed" rail of the user's home listing as the stand-in's server holds it. */
    private String viewedOnServer() {
        String body = fromServer("api/homescreen/product-listing");
        for (com.google.gson.JsonElement section : new com.google.gson.JsonParser().parse(body)
                .getAsJsonObject().getAsJsonArray("homeComponents")) {
            if ("viewed".equals(section.getAsJsonObject().get("name").getAsString())) return section.toString();
        }
        return "";
    }

    /** How many of the product the signed-in user's cart holds on the stand-in's server. */
    private int inCartOnServer(String productId) {
        for (JsonElement item : new JsonParser().parse(fromServer("api/carts"))
                .getAsJsonObject().getAsJsonArray("cartItems")) {
            if (productId.equals(item.getAsJsonObject().get("productId").getAsString())) return item.getAsJsonObject().get("quantity").getAsInt();
        }
        return 0;
    }

    /** The list's row that shows the product, scrolled to. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && showing(holder.itemView, name) != null) return holder.itemView;
        }
        throw new AssertionError(name + " is not in the list");
    }

    /** What the stand-in's server answers the signed-in user at that path. */
    private String fromServer(String path) {
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url() + path)
                .headers(okhttp3.Headers.of(AccountTestSupport.headers(server, account.getSessionKey()))).build()).execute()) {
            return answer.body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the list's first product (adapter position 0) shows the text. */
    private static boolean firstRowHolds(RecyclerView list, String text) {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first != null && showing(first.itemView, text) != null;
    }

    /** The text view on screen under root that shows the text, or null. */
    private static View showing(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static int screenTop(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The fragment of that type on the main screen, once it shows. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F top(Class<F> type) {
        Supplier<F> find = () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) return (F) fragment;
            }
            return null;
        };
        await(() -> find.get() != null);
        return find.get();
    }
}
