package com.app.farmaciasdelahorro.ui.fragment;

import static com.app.farmaciasdelahorro.account.AccountTestSupport.await;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.connectNetwork;
import static com.app.farmaciasdelahorro.account.AccountTestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.OnScreen;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.dialog.OffersDialogFragment;
import com.pelraro.application.ApplicationController;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;


import app.crypto.CryptoUtil;
import app.storage.Preferences;
import app.user.model.SessionResponse;
import mx.com.fahorro2.R;
import stubs.backend.BackendServer;

/**
 * The product jobs from the screens where the program opens them, against the backend stand-in:
 * the product page, the heart and the favourites list, the offers quick view from a
 * product card, and the voice search from the search screen's microphone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ProductScreensTest {

    private static final String PARACETAMOL = "101";   // 4 offers, similar products in category 11
    private static final String AMOXICILINA = "107";   // prescription
    private static final String PROTECTOR_SOLAR = "109"; // out of stock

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
    public void signIn() throws Exception {
        connectNetwork();
        SessionResponse account = register(server, "fav" + System.nanoTime() + "@example.com", null,
                CryptoUtil.encrypt("Clave123"));
        Preferences.putString(context(), "ApiSession", account.getSessionKey());
        Preferences.putString(context(), "userId", account.getUser().getUserId());
        userPause();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    /** The product page shows the product, its price and the products like it; one added from there shows in the cart. */
    @Test
    public void productPageShowsTheProductAndSimilarOnes() {
        ProductDetailFragment detail = openProduct(PARACETAMOL);
        await(() -> "Paracetamol 500 mg 20 tabletas".equals(text(detail, R.id.txt_product_name)));
        assertTrue(text(detail, R.id.txt_current_price).contains("39.9"));
        RecyclerView similar = detail.getView().findViewById(R.id.rv_similar);
        await(() -> similar.getAdapter() != null && texts(similar).contains("Ibuprofeno 400 mg 10 tabletas"));
        assertTrue(!texts(similar).contains("Paracetamol 500 mg 20 tabletas"));
        userPause();
        OnScreen.tap(card(similar, "Ibuprofeno 400 mg 10 tabletas").findViewById(R.id.img_add_to_cart));
        await(() -> card(similar, "Ibuprofeno 400 mg 10 tabletas") != null
                && card(similar, "Ibuprofeno 400 mg 10 tabletas").findViewById(R.id.holder_item_count).isShown());
    }

    /** A prescription product shows the prescription mark; one out of stock shows "sold out". */
    @Test
    public void prescriptionAndSoldOutAreShown() {
        ProductDetailFragment prescription = openProduct(AMOXICILINA);
        await(() -> "Amoxicilina 500 mg 12 cápsulas".equals(text(prescription, R.id.txt_product_name)));
        assertEquals(View.VISIBLE, prescription.getView().findViewById(R.id.img_prescription).getVisibility());

        ProductDetailFragment soldOut = openProduct(PROTECTOR_SOLAR);
        await(() -> "Protector solar FPS 50 100 ml".equals(text(soldOut, R.id.txt_product_name)));
        assertEquals(View.VISIBLE, soldOut.getView().findViewById(R.id.txt_sold_out).getVisibility());
    }

    /** The heart marks the product, the favourites list shows it; unmarked, it is gone. */
    @Test
    public void favouriteMarkedOnTheProductPageIsListedAndGoneWhenUnmarked() {
        ProductDetailFragment detail = openProduct(PARACETAMOL);
        await(() -> "Paracetamol 500 mg 20 tabletas".equals(text(detail, R.id.txt_product_name)));
        OnScreen.tap(detail.getView().findViewById(R.id.cl_favorite));

        RecyclerView favourites = openFavourites().getView().findViewById(R.id.rv_cart_items);
        await(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 1);
        assertTrue(texts(favourites).contains("Paracetamol 500 mg 20 tabletas"));

        ProductDetailFragment again = openProduct(PARACETAMOL);
        await(() -> "Paracetamol 500 mg 20 tabletas".equals(text(again, R.id.txt_product_name)));
        OnScreen.tap(again.getView().findViewById(R.id.cl_favorite));

        FavouriteFragment emptied = openFavourites();
        await(() -> emptied.getView().findViewById(R.id.rv_cart_items).getVisibility() == View.GONE);
    }

    /** "add all to cart" on the favourites list puts the favourites in the user's cart and opens it. */
    @Test
    public void addAllFavouritesToCartOpensTheCartWithThem() {
        // The user's cart, as the home, shown signed in, has read it from the server.
        await(() -> !Preferences.getString(context(), "CART_ID", "").isEmpty());
        ProductDetailFragment detail = openProduct(PARACETAMOL);
        await(() -> "Paracetamol 500 mg 20 tabletas".equals(text(detail, R.id.txt_product_name)));
        OnScreen.tap(detail.getView().findViewById(R.id.cl_favorite));
        FavouriteFragment favourites = openFavourites();
        RecyclerView listed = favourites.getView().findViewById(R.id.rv_cart_items);
        await(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 1);

        View addAll = favourites.getView().findViewById(R.id.txt_swipe_to_delete);
        assertTrue(addAll.isEnabled());
        addAll.performClick();

        RecyclerView items = awaitFragment(CartFragment.class).getView().findViewById(R.id.rv_cart_list);
        await(() -> items.getAdapter() != null && texts(items).contains("Paracetamol 500 mg 20 tabletas"));
        assertEquals("Agregamos 1 productos al carrito.", ShadowToast.getTextOfLatestToast());
    }

    /** "more offers" on a product card opens the quick view with all the product's offers. */
    @Test
    public void moreOffersOnACardOpensTheQuickView() {
        activity.getSearchController().showSubCategoryProductList("1", "11", "Medicamentos", "Dolor y fiebre");
        ProductListFragment list = awaitFragment(ProductListFragment.class);
        RecyclerView products = list.getView().findViewById(R.id.rv_product_list);
        await(() -> products.getAdapter() != null && texts(products).contains("Paracetamol 500 mg 20 tabletas"));
        View more = null;
        for (int i = 0; i < products.getChildCount() && more == null; i++) {
            View row = products.getChildAt(i);
            if (texts(row).contains("Paracetamol 500 mg 20 tabletas")) more = row.findViewById(R.id.txt_more_offers);
        }
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();

        // The quick view lists every offer with its full message.
        OffersDialogFragment quickView = awaitFragment(OffersDialogFragment.class);
        await(() -> texts(quickView.getView()).contains("3 meses sin intereses con tarjetas participantes"));
        List<String> shown = texts(quickView.getView());
        assertTrue(shown.contains("2x1 en la segunda caja de Paracetamol 500 mg"));
        assertTrue(shown.contains("10% de descuento pagando con tu tarjeta de lealtad"));
        assertTrue(shown.contains("Envío gratis en compras desde $299"));
    }

    /** The microphone asks the recogniser; the recognised words become the search and its suggestions. */
    @Test
    public void voiceSearchFillsTheSearchBarAndSuggests() {
        activity.getSearchController().showSearchProduct("", "", "", "");
        awaitFragment(SearchProductFragment.class);

        activity.findViewById(R.id.cl_toolbar).findViewById(R.id.search_microphone).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());

        // What the device's recogniser hands back.
        ArrayList<String> heard = new ArrayList<>();
        heard.add("crema");
        shadow.receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        shadowOf(Looper.getMainLooper()).idle();
        userPause(); // the screen asks for suggestions once typing stops for 300 ms

        TextView searchBar = activity.findViewById(R.id.cl_toolbar).findViewById(R.id.et_search);
        assertEquals("crema", searchBar.getText().toString());
        RecyclerView suggestions = awaitFragment(SearchProductFragment.class).getView()
                .findViewById(R.id.rv_search_result_suggesion);
        await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
    }

    /** The barcode button of the home search bar; the product code read opens that product's page. */
    @Test
    public void scannedBarcodeOpensThatProduct() {
        HomeNewFragment home = awaitFragment(HomeNewFragment.class);

        home.getView().findViewById(R.id.img_barcode).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals("EAN_13", asked.intent.getStringExtra("BAR_CODE_TYPE"));

        // What the reader hands back for the code on the box of the facial cream.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("BAR_CODE", "7501000000108"));
        shadowOf(Looper.getMainLooper()).idle();

        ProductDetailFragment detail = awaitFragment(ProductDetailFragment.class);
        await(() -> "Crema hidratante facial 50 ml".equals(text(detail, R.id.txt_product_name)));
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

    /** As a product card's tap opens it. */
    private ProductDetailFragment openProduct(String productId) {
        userPause();
        activity.getSearchController().showProductDetail(productId, null, "view_item_from_category_list");
        shadowOf(Looper.getMainLooper()).idle();
        return awaitFragment(ProductDetailFragment.class);
    }

    /** The signed-in user's cart, made on the stand-in as the cart screens make it. */
    /** As the account menu's "favourites" entry opens it. */
    private FavouriteFragment openFavourites() {
        userPause();
        activity.addFragment(new FavouriteFragment(), activity.getString(R.string.favourites), true);
        shadowOf(Looper.getMainLooper()).idle();
        return awaitFragment(FavouriteFragment.class);
    }

    /** The newest resumed fragment of that type. */
    private <T extends Fragment> T awaitFragment(Class<T> type) {
        Supplier<T> find = () -> {
            T found = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) found = type.cast(f);
            }
            return found;
        };
        await(() -> find.get() != null);
        return find.get();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The card of the laid-out list that shows the name. */
    private static View card(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 20_000, 4_000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        return null;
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

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
