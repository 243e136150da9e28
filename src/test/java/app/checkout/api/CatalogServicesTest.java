package app.checkout.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.farmaciasdelahorro.model.HomeContent;
import com.app.farmaciasdelahorro.model.Product;
import com.pelraro.application.ApplicationController;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.products.service.ProductService;
import app.promotions.PromotionsManager;
import app.promotions.model.PromotionsResponse;
import app.search.model.SearchResultsResponse;
import stubs.backend.BackendServer;

/**
 * The catalog as the presenters call it: CheckoutService (categories, home content),
 * ProductService (search with filters and sort) and PromotionsManager, with HeaderFactory's
 * headers and ApiRequester's callbacks, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class CatalogServicesTest {

    private static BackendServer server;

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

    @Test
    public void categoryTabLoadsTheTreeAndASubcategoryPage() {
        Outcome<CategoriesResponseModel> subcategories = new Outcome<>();
        // CategoryApi.loadCategories(id, "30", "0", ""): limit, offset, search.
        CheckoutService.getInstance().loadFilteredCategories(context(), HeaderFactory.withToken(""), "2", "30", "0", "", subcategories);
        assertEquals(2, subcategories.await().getCategoryModels().size());
        assertEquals(2, subcategories.result.getPagination().getTotalRecords());

        Outcome<CategoriesResponseModel> unknown = new Outcome<>();
        CheckoutService.getInstance().loadFilteredCategories(context(), HeaderFactory.withToken(""), "99", "30", "0", "", unknown);
        unknown.await();
        assertEquals("category.not_found", unknown.errors.get(0).getCode());
    }

    @Test
    public void homeContentCarriesBannersAndShortcuts() {
        Outcome<HomeContent> home = new Outcome<>();
        CheckoutService.getInstance().loadCart(context(), HeaderFactory.withToken(""), home);
        assertEquals("PROMOTION", home.await().getCarouselBanners().get(0).getType());
        assertEquals("REMINDERS", home.result.getServices().get(0).getModule());
    }

    @Test
    public void searchWithBrandFilterSortedByPrice() {
        // What ProductSearchPresenter.searchProducts sends, with the filter sheet's selection.
        Map<String, String> query = new HashMap<>();
        query.put("projection", "search");
        query.put("search", "dolor");
        query.put("limit", "30");
        query.put("offset", "0");
        query.put("sortColumn", "price");
        query.put("sortType", "asc");
        query.put("cartId", "");
        query.put("brand", "b2");
        Outcome<SearchResultsResponse> found = new Outcome<>();
        ProductService.getInstance().loadFilteredProducts(context(), HeaderFactory.withToken(""), query, found);
        List<String> names = new ArrayList<>();
        for (Product p : found.await().getRecords().get(0).getRecords()) names.add(p.getProductName());
        assertEquals(java.util.Arrays.asList("Ibuprofeno 400 mg 10 tabletas", "Naproxeno 250 mg 30 tabletas"), names);
    }

    @Test
    public void promotionsOfACategoryMatchingTheSearchBox() {
        // PromotionBannerPresenter.fetchSearchPromotionBanner("30", 0L, text, categoryId).
        Outcome<PromotionsResponse> page = new Outcome<>();
        PromotionsManager.getInstance().loadPromotions(context(), HeaderFactory.withToken(""), "30", 0L, "piel", "", page);
        assertEquals(1, page.await().getPromotions().size());
        assertEquals("piel", page.result.getPagination().getSearch());

        Outcome<PromotionsResponse> none = new Outcome<>();
        PromotionsManager.getInstance().loadPromotions(context(), HeaderFactory.withToken(""), "30", 0L, "piel", "3", none);
        assertTrue(none.await().getPromotions().isEmpty());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** One call's outcome; await() runs the main looper until ApiRequester has called back. */
    private static final class Outcome<T> implements ResultCallback<T> {
        T result;
        List<ApiError> errors;
        boolean done;

        @Override
        public void onSuccess(T data) {
            result = data;
            done = true;
        }

        @Override
        public void onError(List<ApiError> errors) {
            this.errors = errors;
            done = true;
        }

        T await() {
            long end = System.currentTimeMillis() + 60_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (!done) throw new AssertionError("no callback");
            return result;
        }
    }
}
