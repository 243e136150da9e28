/*
 * Stand-in for the app-integrity token service, which can't be had: it answers the two requests of
 * the protection SDK (com.welrorel.protection, app.tango.protection.RemoteTokenFetcher) at
 * /protection/token, the address ApplicationController gives the SDK.
 *
 * - GET  /protection/token?...: a fresh challenge, remembered until it is answered.
 * - POST /protection/token, a JSON body that holds one of those challenges among its values: the
 *   challenge is used up and a fresh token is issued; any other body gets 400.
 *
 * The SDK reads and writes the names of its JSON fields through strings it keeps encoded; that
 * text is not in this tree, so the SDK runs with empty names: it reads every field of an answer
 * under the name "", and its request names no field, so the challenge is looked for among the
 * body's values. An answer therefore holds one entry, {"": value}. A token is read as the token,
 * as the message that comes with it and, as a number, as its lifetime in seconds: so a token here
 * is decimal digits, and its first digit is 1 (the SDK adds a counter to tokens whose first part
 * is 3 or more).
 *
 * accepts() takes only the tokens issued here.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtectionTokens {

    private static final String PATH = "/protection/token";
    private static final int TOKEN_DIGITS = 30;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> CHALLENGES = ConcurrentHashMap.newKeySet();
    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();

    private ProtectionTokens() {
    }

    public static void register(HttpServer server) {
        server.createContext(PATH, ProtectionTokens::handle);
    }

    public static boolean accepts(String token) {
        return token != null && ISSUED.contains(token);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] request = exchange.getRequestBody().readAllBytes();
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, error("path", "Not found.", "request.not_found"));
            } else if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                String challenge = UUID.randomUUID().toString();
                CHALLENGES.add(challenge);
                send(exchange, 200, answer(challenge));
            } else if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                if (!usesChallenge(new String(request, StandardCharsets.UTF_8))) {
                    send(exchange, 400, error("challenge", "Unknown or used challenge.", "protection.challenge_unknown"));
                } else {
                    String token = newToken();
                    ISSUED.add(token);
                    send(exchange, 200, answer(token));
                }
            } else {
                send(exchange, 405, error("method", "Method not allowed.", "request.method_not_allowed"));
            }
        } finally {
            exchange.close();
        }
    }

    /** Uses up the challenge that is one of the body's values, if there is one. */
    private static boolean usesChallenge(String body) {
        try {
            JsonElement json = new JsonParser().parse(body);
            if (!json.isJsonObject()) {
                return false;
            }
            for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive() && CHALLENGES.remove(field.getValue().getAsString())) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String newToken() {
        StringBuilder token = new StringBuilder("1");
        for (int i = 1; i < TOKEN_DIGITS; i++) {
            token.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return token.toString();
    }

    private static String answer(String value) {
        JsonObject json = new JsonObject();
        json.addProperty("", value);
        return json.toString();
    }

    /** The backend's error format: {"errors":{field:[{message,messageCode}]}}. */
    private static String error(String field, String message, String messageCode) {
        JsonObject entry = new JsonObject();
        entry.addProperty("message", message);
        entry.addProperty("messageCode", messageCode);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        JsonObject errors = new JsonObject();
        errors.add(field, entries);
        JsonObject json = new JsonObject();
        json.add("errors", errors);
        return json.toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
