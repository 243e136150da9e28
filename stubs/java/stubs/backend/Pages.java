package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web pages the app opens in its web view: the help, about and legal texts its settings name
 * (the metadata's *Url values), the offers, lab results and health pages the seed's banners and
 * modules name, and a shop page whose buttons talk to the app through its JavaScript bridge
 * (Android.handleMessage with a JSON {type, payload}). The seed gives its page and image addresses
 * on the pharmacy's web site; every answer gives them on this server's /pages/ address, where each
 * image is a plain placeholder. The skin-analysis page's "send e-mail" (POST /api/revive-action) is
 * kept for the signed-in user with the address it goes to (BackendState.reviveActions).
 */
final class Pages {

    /** Where the seed's page and image addresses live; answers give them on this server. */
    static final String SITE = "http://www.pharmacy.example/";
    static final String IMAGES = "https://img.pharmacy.example/";

    /** The image every image address of the site gets: one solid grey square. */
    private static final byte[] PLACEHOLDER = placeholder();

    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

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
        PAGES.put("ofertas", new String[]{"Ofertas", "Las promociones de la semana en todas las sucursales."});
        PAGES.put("resultados", new String[]{"Resultados de laboratorio",
                "Consulta tus resultados con el folio de tu cita."});
        PAGES.put("salud/nutricion", new String[]{"Nutrición", "Consultas en línea con un nutriólogo."});
        PAGES.put("salud/mental", new String[]{"Salud mental", "Consultas en línea con un psicólogo."});
        PAGES.put("salud/medicina-general", new String[]{"Teleconsulta", "Consultas en línea con un médico general."});
    }

    private final BackendState state;

    Pages(BackendState state) {
        this.state = state;
    }

    void register(BiConsumer<String, BackendServer.Handler> routes) {
        routes.accept("GET /pages/tienda", this::shop);
        // The skin-analysis plugin's page under the metadata's revieveParams.revieveCdnDomain (this shop).
        routes.accept("GET /pages/tienda/revieve-plugin-v4/app.html", this::shop);
        routes.accept("POST /api/revive-action", this::reviveAction);
        routes.accept("GET /pages/img/{file}", request -> new Request.Part("image/png", PLACEHOLDER));
        routes.accept("GET /pages/{page}", request -> page(request.param("page")));
        routes.accept("GET /pages/{section}/{page}", request -> page(request.param("section") + "/" + request.param("page")));
    }

    /** An answer with the site's addresses on this server (the one the request reached, host:port). */
    static String localize(String answer, String host) {
        String base = "http://" + host + "/pages/";
        return answer.replace(SITE, base).replace(IMAGES, base + "img/");
    }

    /** GET /pages/{page}: one of the help, about, legal, offers, results or health pages. */
    Object page(String name) {
        String[] page = PAGES.get(name);
        if (page == null) throw new ApiException(404, "page", "No encontrado.", "page.not_found");
        return html(page[0], "<p>" + page[1] + "</p>");
    }

    /**
     * GET /pages/tienda: products with buttons that call the app's bridge; each button's message
     * (JSON) is in its data-msg attribute. "Enviar por correo" sends the address typed beside it.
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
        body.append("</ul>").append(button("pagar", "Ir a pagar", "{\"type\":\"onCheckout\"}"))
                .append(" <input id=\"correo\" type=\"email\" placeholder=\"Correo electrónico\"> <button id=\"enviar-correo\""
                        + " onclick=\"Android.handleMessage(JSON.stringify({type:'onSendEmail',payload:{email:document.getElementById('correo').value}}))\">"
                        + "Enviar por correo</button>");
        return html("Tienda", body.toString());
    }

    /**
     * POST /api/revive-action: {type: "onSendEmail", data}, data being the page's message (or the
     * address alone) that names the address the skin analysis is sent to; kept for the signed-in user.
     */
    Object reviveAction(Request request) {
        BackendState.Account account = state.requireUser(request);
        String type = request.field("type");
        String data = request.field("data");
        if (!"onSendEmail".equals(type)) throw new ApiException(400, "type", "Acción no válida.", "revive_action.type_invalid");
        Matcher address = EMAIL.matcher(data == null ? "" : data);
        if (!address.find()) throw new ApiException(400, "data", "Indica un correo electrónico válido.", "revive_action.email_invalid");
        JsonObject kept = new JsonObject();
        kept.addProperty("type", type);
        kept.addProperty("data", data);
        kept.addProperty("to", address.group());
        kept.addProperty("createdAt", System.currentTimeMillis());
        state.reviveActions.computeIfAbsent(account.userId, id -> new java.util.ArrayList<>()).add(kept);
        JsonObject answer = Accounts.message("Te enviamos tu análisis de piel a " + address.group() + ".");
        answer.addProperty("messageCode", "revive_action.email_sent");
        return answer;
    }

    private static String button(String id, String label, String message) {
        return " <button id=\"" + id + "\" data-msg=\"" + message.replace("\"", "&quot;")
                + "\" onclick=\"Android.handleMessage(this.dataset.msg)\">" + label + "</button>";
    }

    private static byte[] placeholder() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0xCFD8DC);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    private static Request.Part html(String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Request.Part("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
