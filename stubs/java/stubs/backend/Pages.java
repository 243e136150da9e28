package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * The web pages the app opens in its web view: the help, about and legal texts its settings name
 * (the metadata's *Url values, which the seed gives on the pharmacy's web site and /api/metadata
 * answers with this server's /pages/ address), and a shop page whose buttons talk to the app
 * through its JavaScript bridge (Android.handleMessage with a JSON {type, payload}).
 */
final class Pages {

    /** Where the seed's page addresses live; /api/metadata answers them on this server. */
    static final String SITE = "http://www.pharmacy.example/";

    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("preguntas-frecuentes", new String[]{"Preguntas frecuentes",
                "¿Cuánto tarda mi pedido? Los pedidos a domicilio llegan el mismo día o al día siguiente, según el horario elegido."});
        PAGES.put("servicio-a-domicilio", new String[]{"Servicio a domicilio",
                "Te llevamos tus medicamentos a casa. El envío es gratis desde $599."});
        PAGES.put("quienessomos", new String[]{"Quiénes somos",
                "Somos una cadena de farmacias con sucursales en todo el país."});
        PAGES.put("aviso-de-privacidad", new String[]{"Aviso de privacidad",
                "Tus datos personales se usan solo para atender tus pedidos y tu Monedero del Ahorro."});
        PAGES.put("legales", new String[]{"Legales",
                "Los precios y promociones pueden cambiar sin previo aviso."});
        PAGES.put("terminos-y-condiciones", new String[]{"Términos y condiciones de compra",
                "Al comprar aceptas estos términos."});
        PAGES.put("terminos-y-condiciones-mda", new String[]{"Términos y condiciones del Monedero del Ahorro",
                "El saldo del Monedero se usa en compras en sucursal y en la aplicación."});
    }

    private final BackendState state;

    Pages(BackendState state) {
        this.state = state;
    }

    void register(BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("GET /pages/tienda", this::shop);
        // The skin-analysis plugin's page under the metadata's revieveParams.revieveCdnDomain (this shop).
        routes.accept("GET /pages/tienda/revieve-plugin-v4/app.html", this::shop);
        routes.accept("GET /pages/{page}", this::page);
    }

    /** The metadata with its page addresses (nested ones too) on this server (the one the request reached). */
    static JsonObject localize(JsonObject metadata, Request request) {
        String base = "http://" + request.header("Host") + "/pages/";
        for (Map.Entry<String, JsonElement> entry : metadata.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith(SITE)) {
                entry.setValue(new com.google.gson.JsonPrimitive(base + value.getAsString().substring(SITE.length())));
            } else if (value.isJsonObject()) {
                localize(value.getAsJsonObject(), request);
            }
        }
        return metadata;
    }

    /** GET /pages/{page}: one of the help, about or legal pages. */
    Object page(Request request) {
        String[] page = PAGES.get(request.param("page"));
        if (page == null) throw new ApiException(404, "page", "No encontrado.", "page.not_found");
        return html(page[0], "<p>" + page[1] + "</p>");
    }

    /**
     * GET /pages/tienda: products with buttons that call the app's bridge; each button's message
     * (JSON) is in its data-msg attribute.
     */
    Object shop(Request request) {
        StringBuilder body = new StringBuilder("<ul>");
        if (state.seed.has("products")) {
            for (JsonElement element : state.seed.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                String id = product.get("productId").getAsString();
                String sku = product.getAsJsonObject("productSku").get("sku").getAsString();
                String name = product.has("name") ? product.get("name").getAsString() : id;
                body.append("<li>").append(name)
                        .append(button("ver-" + id, "Ver", "{\"type\":\"onClickProduct\",\"payload\":[{\"parent_id\":\"" + sku + "\"}]}"))
                        .append(button("agregar-" + id, "Agregar", "{\"type\":\"onAddToCart\",\"payload\":[{\"parent_id\":\"" + sku + "\"}]}"))
                        .append("</li>");
            }
        }
        body.append("</ul>").append(button("pagar", "Ir a pagar", "{\"type\":\"onCheckout\"}"));
        return html("Tienda", body.toString());
    }

    private static String button(String id, String label, String message) {
        return " <button id=\"" + id + "\" data-msg=\"" + message.replace("\"", "&quot;")
                + "\" onclick=\"Android.handleMessage(this.dataset.msg)\">" + label + "</button>";
    }

    private static Request.Part html(String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Request.Part("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
