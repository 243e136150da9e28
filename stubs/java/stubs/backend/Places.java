package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Delivery addresses per account (list, add, edit, delete; the default shipping address listed
 * first), the post-code look-up, and the geocode and autocomplete proxy (api/gmaps/...) answered
 * from the seed's places in Google's JSON format. An address is VERIFIED when the city of its post
 * code is a deliverable city, UN_VERIFIED otherwise.
 */
final class Places {

    private final BackendState state;

    Places(BackendState state) {
        this.state = state;
    }

    // ---- addresses ----

    Object listAddresses(Request request) {
        Map<String, JsonObject> addresses = addressesOf(request);
        List<JsonObject> records = new ArrayList<>(addresses.values());
        // The app takes the first record as the selected address: default shipping first, then newest.
        records.sort(Comparator.comparing((JsonObject a) -> !bool(a, "defaultShipping"))
                .thenComparing(a -> -a.get("createdAt").getAsLong()));
        JsonArray array = new JsonArray();
        for (JsonObject address : records) array.add(address.deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("records", array);
        return answer;
    }

    Object addAddress(Request request) {
        Map<String, JsonObject> addresses = addressesOf(request);
        JsonObject address = validated(request.json());
        String id = state.nextId();
        address.addProperty("userAddressId", id);
        address.addProperty("createdAt", System.currentTimeMillis());
        // The first address of an account is its default.
        if (addresses.isEmpty()) address.addProperty("defaultShipping", true);
        if (bool(address, "defaultShipping")) clearDefault(addresses);
        addresses.put(id, address);
        return address.deepCopy();
    }

    Object updateAddress(Request request) {
        Map<String, JsonObject> addresses = addressesOf(request);
        JsonObject old = existing(addresses, request.param("userAddressId"));
        JsonObject address = validated(request.json());
        address.addProperty("userAddressId", old.get("userAddressId").getAsString());
        address.add("createdAt", old.get("createdAt"));
        if (bool(address, "defaultShipping")) clearDefault(addresses);
        addresses.put(old.get("userAddressId").getAsString(), address);
        return Accounts.message("Dirección actualizada.");
    }

    Object deleteAddress(Request request) {
        Map<String, JsonObject> addresses = addressesOf(request);
        JsonObject removed = addresses.remove(existing(addresses, request.param("userAddressId")).get("userAddressId").getAsString());
        // The newest remaining address becomes the default when the default is deleted.
        if (bool(removed, "defaultShipping")) {
            addresses.values().stream().max(Comparator.comparingLong(a -> a.get("createdAt").getAsLong()))
                    .ifPresent(a -> a.addProperty("defaultShipping", true));
        }
        return Accounts.message("Dirección eliminada.");
    }

    private Map<String, JsonObject> addressesOf(Request request) {
        BackendState.Account account = state.requireUser(request);
        if (!account.userId.equals(request.param("userId"))) {
            throw new ApiException(403, "userId", "No puedes ver las direcciones de otra cuenta.", "useraddress.forbidden");
        }
        return state.userAddresses.computeIfAbsent(account.userId, k -> new java.util.LinkedHashMap<>());
    }

    private static JsonObject existing(Map<String, JsonObject> addresses, String id) {
        JsonObject address = addresses.get(id);
        if (address == null) throw new ApiException(404, "userAddressId", "La dirección no existe.", "error.useraddress.notfound");
        return address;
    }

    private static void clearDefault(Map<String, JsonObject> addresses) {
        for (JsonObject other : addresses.values()) other.addProperty("defaultShipping", false);
    }

    /** Checks the body and returns the address to keep, with its service status. */
    private JsonObject validated(JsonObject body) {
        JsonObject address = body.deepCopy();
        ApiException invalid = null;
        double lat = number(address, "latitude");
        double lng = number(address, "longitude");
        if (Double.isNaN(lat) || Double.isNaN(lng) || lat == 0 || lng == 0 || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            invalid = add(invalid, "latitude", "La ubicación de la dirección no es válida.", "error.useraddress.invalid.latlong");
        }
        String postCode = str(address, "postCode");
        JsonObject code = postCode == null ? null : postCodes(postCode).stream().findFirst().orElse(null);
        if (code == null) invalid = add(invalid, "postCode", "El código postal no existe.", "error.useraddress.invalid.postcode");
        if (str(address, "externalNumber") == null) invalid = add(invalid, "externalNumber", "El número exterior es obligatorio.", "error.useraddress.externalnumber.required");
        if (str(address, "alias") == null) invalid = add(invalid, "alias", "Elige un nombre para la dirección.", "error.useraddress.alias.required");
        if (invalid != null) throw invalid;
        if (str(address, "city") == null) address.add("city", code.get("city"));
        boolean deliverable = false;
        for (JsonElement city : state.seed.getAsJsonArray("deliverableCities")) {
            deliverable |= same(city.getAsJsonObject().get("cityName").getAsString(), code.get("city").getAsString());
        }
        address.addProperty("serviceStatus", deliverable ? "VERIFIED" : "UN_VERIFIED");
        address.addProperty("serviceStatusMessage", deliverable ? ""
                : "Por ahora no entregamos a domicilio en " + code.get("city").getAsString() + ". Elige otra dirección o recoge en sucursal.");
        return address;
    }

    // ---- post codes ----

    Object findPostCode(Request request) {
        String postCode = request.param("postCode");
        if (!postCode.matches("\\d{5}")) {
            throw new ApiException(400, "postCode", "El código postal debe tener 5 dígitos.", "error.postcode.invalid");
        }
        List<JsonObject> found = postCodes(postCode);
        if (found.isEmpty()) throw new ApiException(404, "postCode", "No encontramos ese código postal.", "error.postcode.notfound");
        JsonArray records = new JsonArray();
        for (JsonObject code : found) records.add(code.deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("records", records);
        return answer;
    }

    private List<JsonObject> postCodes(String postCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement code : state.seed.getAsJsonArray("postCodes")) {
            if (code.getAsJsonObject().get("postCode").getAsString().equals(postCode)) found.add(code.getAsJsonObject());
        }
        return found;
    }

    // ---- api/gmaps ----

    /** Places whose description holds every word of input (case and accents ignored). */
    Object autocomplete(Request request) {
        String input = request.query("input");
        JsonArray predictions = new JsonArray();
        if (input != null && !input.trim().isEmpty()) {
            String[] words = plain(input).trim().split("\\s+");
            for (JsonElement element : state.seed.getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                String description = description(place);
                boolean all = true;
                for (String word : words) all &= plain(description).contains(word);
                if (!all) continue;
                JsonObject formatting = new JsonObject();
                formatting.addProperty("main_text", place.get("name").getAsString());
                formatting.addProperty("secondary_text", place.get("area").getAsString());
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", description);
                prediction.addProperty("place_id", place.get("placeId").getAsString());
                prediction.add("structured_formatting", formatting);
                prediction.add("types", types("geocode"));
                predictions.add(prediction);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("predictions", predictions);
        answer.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return answer;
    }

    /** By place_id: that place; by latlng: the seed place nearest the point. */
    Object geocode(Request request) {
        JsonObject found = null;
        String placeId = request.query("place_id");
        String latlng = request.query("latlng");
        if (placeId != null) {
            for (JsonElement element : state.seed.getAsJsonArray("places")) {
                if (element.getAsJsonObject().get("placeId").getAsString().equals(placeId)) found = element.getAsJsonObject();
            }
        } else if (latlng != null) {
            String[] parts = latlng.split(",");
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(parts[0].trim());
                lng = Double.parseDouble(parts[1].trim());
            } catch (RuntimeException e) {
                throw new ApiException(400, "latlng", "Coordenadas no válidas.", "error.geocode.invalid_latlng");
            }
            double best = Double.MAX_VALUE;
            for (JsonElement element : state.seed.getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                double d = Stores.distanceKm(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
                if (d < best) {
                    best = d;
                    found = place;
                }
            }
        } else {
            throw new ApiException(400, "place_id", "Falta place_id o latlng.", "error.geocode.missing_parameter");
        }
        JsonArray results = new JsonArray();
        if (found != null) results.add(result(found));
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", found != null ? "OK" : "ZERO_RESULTS");
        return answer;
    }

    private static JsonObject result(JsonObject place) {
        JsonArray components = new JsonArray();
        JsonObject parts = place.getAsJsonObject("components");
        for (String type : parts.keySet()) {
            JsonObject component = new JsonObject();
            component.addProperty("long_name", parts.get(type).getAsString());
            component.addProperty("short_name", parts.get(type).getAsString());
            component.add("types", types(type));
            components.add(component);
        }
        JsonObject location = new JsonObject();
        location.addProperty("lat", place.get("lat").getAsDouble());
        location.addProperty("lng", place.get("lng").getAsDouble());
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        geometry.addProperty("location_type", "ROOFTOP");
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        result.addProperty("formatted_address", description(place));
        result.add("geometry", geometry);
        result.addProperty("place_id", place.get("placeId").getAsString());
        result.add("types", types("street_address"));
        return result;
    }

    private static String description(JsonObject place) {
        return place.get("name").getAsString() + ", " + place.get("area").getAsString();
    }

    private static JsonArray types(String type) {
        JsonArray types = new JsonArray();
        types.add(type);
        return types;
    }

    // ---- helpers ----

    static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static boolean same(String a, String b) {
        return plain(a).trim().equals(plain(b).trim());
    }

    private static String str(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) return null;
        String value = o.get(key).getAsString().trim();
        return value.isEmpty() ? null : value;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static double number(JsonObject o, String key) {
        try {
            String value = str(o, key);
            return value == null ? Double.NaN : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static ApiException add(ApiException errors, String field, String message, String code) {
        return errors == null ? new ApiException(400, field, message, code) : errors.add(field, message, code);
    }
}
