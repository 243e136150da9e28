package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/** One request as the handlers see it: path parameters, query, headers and the JSON body. */
public final class Request {

    public final String method;
    public final String path;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> query = new HashMap<>();
    private final HttpExchange exchange;
    private final String body;
    private final byte[] rawBody;

    /** One part of a multipart body: its content type (null when not given) and its bytes. */
    public static final class Part {
        public final String type;
        public final byte[] bytes;

        Part(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    Request(HttpExchange exchange, List<String> names, Matcher match) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        for (int i = 0; i < names.size(); i++) params.put(names.get(i), match.group(i + 1));
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            rawBody = bytes.toByteArray();
            body = bytes.toString(StandardCharsets.UTF_8);
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The session key of "Authorization: Bearer <key>", or null. */
    public String bearer() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    }

    /** The body as sent (a multipart upload's bytes, for one). */
    public byte[] bytes() {
        return rawBody.clone();
    }

    /** The body as a JSON array ([] when empty); anything else is a 400. */
    public JsonArray jsonArray() {
        if (body.trim().isEmpty()) return new JsonArray();
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonArray()) return element.getAsJsonArray();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new ApiException(400, "body", "El cuerpo de la solicitud no es válido.", "request.invalid_body");
    }

    /** The body as a JSON object ({} when empty); anything else is a 400. */
    public JsonObject json() {
        if (body.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new ApiException(400, "body", "El cuerpo de la solicitud no es válido.", "request.invalid_body");
    }

    /** A string member of the JSON body, trimmed; null when absent or empty. */
    public String field(String name) {
        JsonObject json = json();
        if (!json.has(name) || json.get(name).isJsonNull() || !json.get(name).isJsonPrimitive()) return null;
        String value = json.get(name).getAsString().trim();
        return value.isEmpty() ? null : value;
    }

    /** The part of a multipart/form-data body with that form name, or null. */
    public Part part(String name) {
        String contentType = header("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return null;
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(rawBody, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(rawBody, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(rawBody, boundary, headersStart);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(rawBody, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String type = null;
            boolean named = false;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:") && lower.contains("name=\"" + name.toLowerCase() + "\"")) named = true;
                if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (named) {
                int from = headersEnd + 4;
                return new Part(type, java.util.Arrays.copyOfRange(rawBody, from, Math.max(from, next - 2)));
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
