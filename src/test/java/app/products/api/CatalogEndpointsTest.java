package app.products.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.farmaciasdelahorro.model.CategorySearchResult;
import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.model.RecordsResponse;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.content.ContentApi;
import app.network.api.RetrofitProvider;
import app.promotions.api.PromotionsApi;
import app.promotions.model.Promotion;
import app.search.model.FilterListParcel;
import app.search.model.PagedRecords;
import app.search.model.SearchResult;
import app.search.model.SearchSuggestion;
import stubs.backend.BackendServer;
import com.welrorel.protection.android.ProtectionTestTokens;

/**
 * The catalog endpoints (ContentApi, ProductEndpoints, PromotionsApi) through the app's Retrofit
 * client against the backend stand-in, with the query parameters the app's presenters send.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogEndpointsTest {

    private BackendServer server;
    private ProductEndpoints products;
    private ContentApi content;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        products = RetrofitProvider.getRetrofit().create(ProductEndpoints.class);
        content = RetrofitProvider.getRetrofit().create(ContentApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void searchForAWordListsJustTheProductsHoldingIt() throws Exception {
        SearchResult cremas = search("crema", "relevance", "asc", new HashMap<>());
        assertEquals(names("Crema hidratante facial 50 ml", "Protector solar FPS 50 100 ml"), names(cremas.getRecords()));

        // Accents and case do not matter; the category name counts too ("Gripe y tos").
        SearchResult tos = search("TOS", "price", "asc", new HashMap<>());
        assertEquals(names("Pastillas para la garganta miel y limón 24 piezas", "Jarabe para la tos miel 120 ml",
                "Antigripal día y noche 12 cápsulas"), names(tos.getRecords()));

        assertTrue(search("vitamina", "relevance", "asc", new HashMap<>()).getRecords().isEmpty());
    }

    @Test
    public void filtersNarrowTheSearchAndOfferOnlyOptionsThatHoldProducts() throws Exception {
        SearchResult dolor = search("dolor", "price", "desc", new HashMap<>());
        assertEquals(3, dolor.getRecords().size());
        assertEquals(Double.valueOf(79.0), dolor.getRecords().get(0).getProductPrice().getDiscountedPrice());
        OptionGroup brands = dolor.getFilters().get(0);
        assertEquals("brand", brands.getCode());
        assertEquals(2, brands.getOptions().size());

        Map<String, String> filters = new HashMap<>();
        filters.put("brand", "b2");
        filters.put("price", "50-100");
        SearchResult analgex = search("dolor", "name", "asc", filters);
        assertEquals(names("Ibuprofeno 400 mg 10 tabletas", "Naproxeno 250 mg 30 tabletas"), names(analgex.getRecords()));

        FilterListParcel forCategory = products.getProductFilters(headers(null), "2", "search", null).execute().body();
        assertEquals("brand", forCategory.getFilters().get(0).getCode());
        assertEquals("Dermacare", forCategory.getFilters().get(0).getOptions().get(0).getValue());
        assertEquals("2", forCategory.getFilters().get(0).getOptions().get(0).getProductCount());
    }

    @Test
    public void categoryTreePagesAndUnknownCategory() throws Exception {
        CategoriesResponseModel top = content.fetchCategories(headers(null)).execute().body();
        assertEquals(3, top.getCategoryModels().size());
        assertEquals("Medicamentos", top.getCategoryModels().get(0).getCategoryName());

        CategoriesResponseModel firstPage = content.fetchSubcategories(headers(null), "1", "2", "0", null).execute().body();
        CategoriesResponseModel secondPage = content.fetchSubcategories(headers(null), "1", "2", "2", null).execute().body();
        assertEquals(3, firstPage.getPagination().getTotalRecords());
        assertEquals(2, firstPage.getCategoryModels().size());
        assertEquals("Antibióticos", secondPage.getCategoryModels().get(0).getCategoryName());

        RecordsResponse tree = content.fetchMultiCategories(headers(null), "main").execute().body();
        ProductCategory babies = tree.getRecords().get(2);
        assertEquals(1, babies.getSubcategoryCount());
        assertEquals("Pañales y toallitas", babies.getSubCategories().get(0).getCategoryName());

        assertEquals(404, content.fetchSubcategories(headers(null), "99", "30", "0", null).execute().code());
    }

    @Test
    public void categoryListingHoldsTheSubtreeProducts() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("projection", "subcategories");
        query.put("categoryId", "2");
        query.put("limit", "30");
        query.put("offset", "0");
        query.put("sortColumn", "position");
        query.put("sortType", "asc");
        CategorySearchResult listing = products.getProductsByQuery(headers(null), query).execute().body().getRecords().get(0);
        assertEquals(names("Crema hidratante facial 50 ml", "Protector solar FPS 50 100 ml",
                "Pasta dental con flúor 100 ml", "Enjuague bucal menta 500 ml"), names(listing.getRecords()));
        assertEquals(4, listing.getPagination().getTotalRecords());
    }

    @Test
    public void promotionsStillRunningOfACategory() throws Exception {
        PromotionsApi promotions = RetrofitProvider.getRetrofit().create(PromotionsApi.class);
        long now = System.currentTimeMillis();
        List<Promotion> all = promotions.listPromotions(headers(null), "30", 0L, "asc", "preference", now, null, null).execute().body().getPromotions();
        assertEquals(3, all.size());
        assertEquals("2x1 en analgésicos", all.get(0).getPromotionName());

        List<Promotion> medicines = promotions.listPromotions(headers(null), "30", 0L, "asc", "preference", now, null, "1").execute().body().getPromotions();
        assertEquals(1, medicines.size());
        // The promotion's products are what its banner list shows.
        PagedRecords promoted = products.searchProducts(headers(null), "", null, medicines.get(0).getPromotionId(), null, "30", "0", "").execute().body();
        assertEquals(names("Paracetamol 500 mg 20 tabletas", "Ibuprofeno 400 mg 10 tabletas"), names(promoted.getRecords()));
    }

    @Test
    public void homeContentAndRailsForAGuest() throws Exception {
        assertEquals(5, content.fetchStaticContents(headers(null)).execute().body().getCarouselBanners().size());
        PagedRecords mostSold = products.getProductsListingForCart(headers(null), "mostsold", "3", "0", "").execute().body();
        assertEquals("Paracetamol 500 mg 20 tabletas", mostSold.getRecords().get(0).getProductName());
        assertEquals(13, mostSold.getPagination().getTotalRecords());
        assertEquals(3, mostSold.getRecords().size());
        // What a guest viewed or bought is not known.
        assertTrue(products.getProductsListingForCart(headers(null), "viewed", "30", "0", "").execute().body().getRecords().isEmpty());
        assertEquals(400, products.getProductsListingForCart(headers(null), "nope", "30", "0", "").execute().code());
    }

    @Test
    public void typeAheadSuggestsProductsAndCategories() throws Exception {
        SearchSuggestion s = products.getProductsPage(headers(null), "quicksearch", "pañal", null, "10", "0", null, "").execute().body().getRecords().get(0);
        assertEquals(1, s.getRecords().size());
        assertEquals("Pañales etapa 3 40 piezas", s.getRecords().get(0).getName());
        assertEquals("Pañales y toallitas", s.getTagsWithCategory().get(0).getCategoryName());
        assertFalse(s.getSimilerKeywords().isEmpty());
    }

    private SearchResult search(String text, String sortColumn, String sortType, Map<String, String> filters) throws Exception {
        // What ProductSearchPresenter.searchProducts sends.
        Map<String, String> query = new HashMap<>();
        query.put("projection", "search");
        query.put("search", text);
        query.put("limit", "30");
        query.put("offset", "0");
        query.put("sortColumn", sortColumn);
        query.put("sortType", sortType);
        query.put("cartId", "");
        query.putAll(filters);
        return products.getProductsByFilters(headers(null), query).execute().body().getRecords().get(0);
    }

    private static List<String> names(String... names) {
        return java.util.Arrays.asList(names);
    }

    private static List<String> names(List<Product> list) {
        List<String> out = new ArrayList<>();
        for (Product p : list) out.add(p.getProductName());
        return out;
    }

    /** The headers HeaderFactory builds, with a token the stand-in's token service issued. */
    private Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "es");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }
}
