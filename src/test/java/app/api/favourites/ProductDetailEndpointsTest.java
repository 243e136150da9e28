package app.api.favourites;

import com.welrorel.protection.android.ProtectionTestTokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.CartStep;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.Recommendation;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.favourites.product.FavouriteProductApi;
import app.cart.api.CartApi;
import app.cart.model.CartProductRequest;
import app.model.favourites.FavouriteProductBody;
import app.network.api.RetrofitProvider;
import app.products.api.ProductEndpoints;
import app.recommendations.api.RecommendationApi;
import app.search.model.PagedRecords;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The product page, recommendation and favourite endpoints through the app's own Retrofit
 * interfaces (ProductEndpoints, RecommendationApi, FavouriteProductApi), against the backend
 * stand-in. ProductDetailFragment, FavouriteFragment and their presenters wait for
 * ApplicationController (services) and MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailEndpointsTest {

    private static final String IBUPROFENO = "102";      // sku 7501000000021, category 11, recommended
    private static final String AMOXICILINA = "107";     // prescription
    private static final String PROTECTOR_SOLAR = "109"; // out of stock

    private BackendServer server;
    private ProductEndpoints products;
    private FavouriteProductApi favourites;
    private RecommendationApi recommendations;
    private CartApi carts;
    private String session;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        products = RetrofitProvider.getRetrofit().create(ProductEndpoints.class);
        favourites = RetrofitProvider.getRetrofit().create(FavouriteProductApi.class);
        recommendations = RetrofitProvider.getRetrofit().create(RecommendationApi.class);
        carts = RetrofitProvider.getRetrofit().create(CartApi.class);
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setEmail("ana@example.com");
        registration.setPassword("s3creta");
        session = RetrofitProvider.getRetrofit().create(UserApi.class)
                .register(headers(null), registration).execute().body().getSessionKey();
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    // The page by id and by SKU, its similar products, and the viewed report feeding "viewed".
    @Test
    public void productPageShowsStockPrescriptionAndSimilarProducts() throws Exception {
        Product product = products.getProductById(headers(session), AMOXICILINA, null).execute().body();
        assertEquals(AMOXICILINA, product.getProductId());
        assertTrue(product.isRequiresPrescription());
        assertEquals(25, product.getInventoryQty());
        assertEquals(IBUPROFENO, products.getProductDetails(headers(session), "7501000000021", null).execute().body().getProductId());

        List<String> similar = ids(products.getProductsForModule(headers(session), "similar", "10", "0", null, IBUPROFENO, null).execute().body());
        assertEquals(List.of("101", "103"), similar);

        assertEquals(200, products.postViewedProduct(headers(session), body(IBUPROFENO)).execute().code());
        assertEquals(List.of(IBUPROFENO), ids(products.getProductsByListing(headers(session), "viewed", null, "10", "0").execute().body()));
    }

    // The page carries the product's offers; the card and the quick view list them by position.
    @Test
    public void productPageCarriesItsOffersInPositionOrder() throws Exception {
        Product product = products.getProductById(headers(session), "101", null).execute().body();
        List<String> shown = new ArrayList<>();
        for (com.app.farmaciasdelahorro.model.PromotionItem offer : com.app.farmaciasdelahorro.util.OfferUtils.getNonEventOffers(product.getOffers())) {
            shown.add(offer.getShortMessage());
        }
        assertEquals(List.of("2x1 en la segunda caja", "10% con tarjeta de lealtad", "Envío gratis desde $299",
                "3 meses sin intereses"), shown);
        assertTrue(products.getProductById(headers(session), IBUPROFENO, null).execute().body().getOffers() == null);
    }

    @Test
    public void unknownProductOrMissingSkuIsRefused() throws Exception {
        assertEquals(404, products.getProductById(headers(session), "nope", null).execute().code());
        Response<Product> noSku = products.getProductDetails(headers(session), " ", null).execute();
        assertEquals(400, noSku.code());
        assertEquals("product.sku_required", errorCode(noSku, "sku"));
        assertEquals(404, products.postViewedProduct(headers(session), body("nope")).execute().code());
    }

    // A favourite marked shows in the list and on the page, and is gone once unmarked.
    @Test
    public void favouriteMarkedIsListedAndGoneWhenUnmarked() throws Exception {
        assertEquals(200, favourites.addFavourite(headers(session), body(IBUPROFENO), null).execute().code());
        assertTrue(products.getProductById(headers(session), IBUPROFENO, null).execute().body().isFavorite());
        assertEquals(List.of(IBUPROFENO), ids(favourites.fetchFavourites(headers(session), null).execute().body()));

        assertEquals(200, favourites.updateFavourite(headers(session), body(IBUPROFENO), null).execute().code());
        assertFalse(products.getProductById(headers(session), IBUPROFENO, null).execute().body().isFavorite());
        assertTrue(favourites.fetchFavourites(headers(session), null).execute().body().getRecords().isEmpty());
    }

    @Test
    public void favouritesAreRefusedForGuestsTwiceMarkedOrUnknown() throws Exception {
        assertEquals(401, favourites.fetchFavourites(headers(null), null).execute().code());
        assertEquals(401, favourites.addFavourite(headers(null), body(IBUPROFENO), null).execute().code());
        favourites.addFavourite(headers(session), body(IBUPROFENO), null).execute();
        assertEquals("favourites.already_added", errorCode(favourites.addFavourite(headers(session), body(IBUPROFENO), null).execute(), "productId"));
        assertEquals(404, favourites.addFavourite(headers(session), body("nope"), null).execute().code());
        assertEquals("favourites.not_found", errorCode(favourites.updateFavourite(headers(session), body(AMOXICILINA), null).execute(), "productId"));
        // A guest's page never shows a heart as marked.
        assertFalse(products.getProductById(headers(null), IBUPROFENO, null).execute().body().isFavorite());
    }

    // Add all to the cart: in-stock favourites not in the cart yet go in with one piece.
    @Test
    public void addAllToCartSkipsOutOfStockAndKeepsQuantitiesInTheCart() throws Exception {
        String cartId = carts.getCartsByType(headers(session), "").execute().body().getCartId();
        assertEquals("favourites.empty", errorCode(favourites.addAllToCart(headers(session), cartId).execute(), "favourites"));
        for (String id : new String[] {IBUPROFENO, AMOXICILINA, PROTECTOR_SOLAR}) {
            favourites.addFavourite(headers(session), body(id), cartId).execute();
        }
        carts.addProducts(headers(session), cartId, cartLine(IBUPROFENO, 3)).execute();

        assertEquals(200, favourites.addAllToCart(headers(session), cartId).execute().code());

        Map<String, Integer> quantities = new HashMap<>();
        for (CartItem item : carts.getCart(headers(session), cartId).execute().body().getCartItems()) {
            quantities.put(item.getProductId(), item.getQuantity());
        }
        assertEquals(Map.of(IBUPROFENO, 3, AMOXICILINA, 1), quantities);
        assertEquals(404, favourites.addAllToCart(headers(session), "nope").execute().code());
    }

    // "you may also need": recommended products not sent, not in the cart, not turned down.
    @Test
    public void recommendationsLeaveOutWhatIsInTheCartAndWhatWasRejected() throws Exception {
        String cartId = carts.getCartsByType(headers(session), "").execute().body().getCartId();
        carts.addProducts(headers(session), cartId, cartLine("105", 1)).execute();
        PagedRecords first = recommendations.createRecommendations(headers(session), step(cartId, "7501000000081")).execute().body();
        assertEquals(List.of(IBUPROFENO, "111", "9003"), ids(first));
        String recommendationId = first.getRecords().get(0).getRecommendationId();
        assertNotNull(recommendationId);

        Recommendation reject = new Recommendation();
        reject.setRecommendationId(recommendationId);
        reject.setAction("REJECTED");
        reject.setSkus(Collections.singletonList("7501000000021"));
        assertEquals(200, recommendations.updateRecommendations(headers(session), reject).execute().code());

        assertEquals(List.of("111", "9003"), ids(recommendations.createRecommendations(headers(session), step(cartId, "7501000000081")).execute().body()));
        reject.setRecommendationId("nope");
        assertEquals(404, recommendations.updateRecommendations(headers(session), reject).execute().code());
    }

    private static CartStep step(String cartId, String sku) {
        CartStep step = new CartStep();
        step.setCartId(cartId);
        step.setStep("PRODUCT");
        step.setSkus(new ArrayList<>(List.of(sku)));
        return step;
    }

    private static FavouriteProductBody body(String productId) {
        FavouriteProductBody body = new FavouriteProductBody();
        body.setProductId(productId);
        return body;
    }

    private static CartProductRequest cartLine(String id, int quantity) {
        CartProductRequest request = new CartProductRequest();
        request.setProductId(id);
        request.setQuantity(quantity);
        return request;
    }

    private static List<String> ids(PagedRecords page) {
        List<String> out = new ArrayList<>();
        for (Product p : page.getRecords()) out.add(p.getProductId());
        return out;
    }

    private static String errorCode(Response<?> response, String field) throws Exception {
        return new JSONObject(response.errorBody().string()).getJSONObject("errors").getJSONArray(field)
                .getJSONObject(0).getString("messageCode");
    }

    private Map<String, String> headers(String sessionKey) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-API-VERSION", "2");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        headers.put("Authorization", "Bearer " + (sessionKey == null ? "YOUR_API_TOKEN" : sessionKey));
        return headers;
    }
}
