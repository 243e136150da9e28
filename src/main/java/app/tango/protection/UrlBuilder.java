package app.tango.protection;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Adds query parameters to an address.
 */
final class UrlBuilder {
    static URL withQuery(URI uri, Map<String, String> parameters) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
            }
            String base = uri.toString();
            return new URL(base + (uri.getRawQuery() == null ? "?" : "&") + query);
        } catch (UnsupportedEncodingException | MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
