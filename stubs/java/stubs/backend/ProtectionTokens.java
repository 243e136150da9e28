/*
 * Placeholder for the protection token service (the protection SDK's part replaces this file):
 * POST /api/protection/token issues a random token per request, and accepts() takes only tokens
 * issued here.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtectionTokens {

    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();

    public static void register(HttpServer server) {
        server.createContext("/api/protection/token", exchange -> {
            byte[] body;
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                String token = UUID.randomUUID().toString();
                ISSUED.add(token);
                body = ("{\"token\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
            } else {
                body = "{\"errors\":{\"method\":[{\"message\":\"Método no permitido.\",\"messageCode\":\"request.method_not_allowed\"}]}}"
                        .getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(405, body.length);
            }
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    public static boolean accepts(String token) {
        return token != null && ISSUED.contains(token);
    }
}
