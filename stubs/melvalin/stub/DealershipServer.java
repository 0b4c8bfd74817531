/*
 * Stand-in for the dealership backend, which is not available here: a small local HTTP server
 * that answers the same JSON API from a fixed data file, for tests and for running the app.
 */
package melvalin.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Loopback HTTP server for the dealership API, serving {@code dealership-data.json}.
 * The debug token reads accounts, an account token registers devices, and the user tokens
 * issued by device registration read that account's data.
 */
public final class DealershipServer {

    private static final String DATA_RESOURCE = "/melvalin/stub/dealership-data.json";
    private static final int DEFAULT_PORT = 18431;
    private static final String TOKEN_PREFIX = "Token token=";
    private static final double RADIUS_KM = 100.0;
    private static final double EARTH_RADIUS_KM = 6371.0;

    private static DealershipServer sInstance;

    private final HttpServer mServer;
    private volatile String mDebugToken;
    private final Map<String, JsonObject> mAccounts = new LinkedHashMap<>();
    /** Issued user token to the id of the account it belongs to. */
    private final Map<String, String> mUserTokens = new HashMap<>();
    private final List<String> mUserAgents = new ArrayList<>();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile boolean mLogRequests;

    private DealershipServer(final int port) throws IOException {
        JsonObject data = loadData();
        mDebugToken = data.get("debug_token").getAsString();
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            mAccounts.put(account.get("account_id").getAsString(), account);
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts a new server on the given loopback port. */
    public static DealershipServer start(final int port) throws IOException {
        return new DealershipServer(port);
    }

    /** Returns the server started earlier through this method, or starts one on the given port. */
    public static synchronized DealershipServer ensureStarted(final int port) throws IOException {
        if (sInstance == null) {
            sInstance = start(port);
        }
        return sInstance;
    }

    public void stop() {
        mServer.stop(0);
        synchronized (DealershipServer.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    /** Makes the server expect another debug token, as after the backend changes it. */
    public void setDebugToken(final String debugToken) {
        mDebugToken = debugToken;
    }

    /** The User-Agent header (null when absent) of each request handled so far, in order. */
    public synchronized List<String> userAgents() {
        return new ArrayList<>(mUserAgents);
    }

    public static void main(final String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        DealershipServer server = start(port);
        server.mLogRequests = true;
        System.out.println("Dealership stub server on http://localhost:" + port + "/");
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = DealershipServer.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IOException("Missing resource " + DATA_RESOURCE);
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(final HttpExchange exchange) throws IOException {
        try {
            synchronized (this) {
                mUserAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            }
            exchange.getRequestBody().readAllBytes();
            respond(exchange);
        } finally {
            exchange.close();
        }
    }

    private void respond(final HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", -1);
        String route = routeOf(exchange.getRequestMethod(), parts);
        String accountId = parts.length > 1 ? parts[1] : null;
        JsonObject account = accountId == null ? null : mAccounts.get(accountId);
        if (route == null || (account == null && !route.equals("accounts"))) {
            error(exchange, 404, "not found");
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith(TOKEN_PREFIX) ? auth.substring(TOKEN_PREFIX.length()) : null;
        boolean authorized = switch (route) {
            case "accounts", "account" -> mDebugToken.equals(token);
            case "devices" -> account.get("account_token").getAsString().equals(token);
            default -> isUserToken(token, accountId);
        };
        if (!authorized) {
            error(exchange, 401, "unauthorized");
            return;
        }
        JsonObject dealership = account == null ? null : account.getAsJsonObject("dealership");
        JsonObject body = new JsonObject();
        switch (route) {
            case "accounts" -> {
                JsonArray list = new JsonArray();
                for (String id : mAccounts.keySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("account_id", id);
                    list.add(item);
                }
                send(exchange, 200, list);
            }
            case "account" -> {
                body.addProperty("account_id", accountId);
                body.add("account_token", account.get("account_token"));
                send(exchange, 200, body);
            }
            case "devices" -> {
                body.addProperty("user_token", issueUserToken(accountId));
                send(exchange, 200, body);
            }
            case "dealership" -> send(exchange, 200, dealership);
            case "offers" -> send(exchange, 200, account.get("offers"));
            case "locations" -> {
                Double latitude = queryDouble(exchange.getRequestURI().getRawQuery(), "latitude");
                Double longitude = queryDouble(exchange.getRequestURI().getRawQuery(), "longitude");
                if (latitude == null || longitude == null) {
                    error(exchange, 400, "latitude and longitude are required numbers");
                    return;
                }
                List<JsonObject> near = new ArrayList<>();
                for (JsonElement element : dealership.getAsJsonArray("locations")) {
                    if (distanceKm(latitude, longitude, element.getAsJsonObject()) <= RADIUS_KM) {
                        near.add(element.getAsJsonObject());
                    }
                }
                near.sort(Comparator.comparingDouble(location -> distanceKm(latitude, longitude, location)));
                send(exchange, 200, locations(near));
            }
            default -> {
                String brandId = parts[3];
                boolean brandExists = false;
                for (JsonElement brand : dealership.getAsJsonArray("brands")) {
                    brandExists |= brandId.equals(brand.getAsJsonObject().get("id").getAsString());
                }
                if (!brandExists) {
                    error(exchange, 404, "not found");
                    return;
                }
                List<JsonObject> matching = new ArrayList<>();
                for (JsonElement element : dealership.getAsJsonArray("locations")) {
                    if (brandId.equals(element.getAsJsonObject().get("brand_id").getAsString())) {
                        matching.add(element.getAsJsonObject());
                    }
                }
                send(exchange, 200, locations(matching));
            }
        }
    }

    /** Names the endpoint a request addresses, or returns null for an unknown path or method. */
    private static String routeOf(final String method, final String[] parts) {
        boolean get = "GET".equals(method);
        if (!"accounts".equals(parts[0])) {
            return null;
        } else if (parts.length <= 2) {
            return get ? (parts.length == 1 ? "accounts" : "account") : null;
        } else if (parts.length == 3 && "devices".equals(parts[2])) {
            return "POST".equals(method) ? "devices" : null;
        } else if (parts.length == 3 && get && List.of("dealership", "offers", "locations").contains(parts[2])) {
            return parts[2];
        } else if (parts.length == 5 && get && "brands".equals(parts[2]) && "locations".equals(parts[4])) {
            return "brand-locations";
        }
        return null;
    }

    private synchronized String issueUserToken(final String accountId) {
        String token = UUID.randomUUID().toString();
        mUserTokens.put(token, accountId);
        return token;
    }

    private synchronized boolean isUserToken(final String token, final String accountId) {
        return token != null && accountId.equals(mUserTokens.get(token));
    }

    /** Returns the named query parameter as a number, or null when it is missing or not a number. */
    private static Double queryDouble(final String rawQuery, final String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && name.equals(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8))) {
                try {
                    return Double.valueOf(URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Great-circle (haversine) distance in km from a point to a location. */
    private static double distanceKm(final double latitude, final double longitude, final JsonObject location) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(location.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(location.get("longitude").getAsDouble() - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    private static JsonObject locations(final List<JsonObject> locations) {
        JsonArray array = new JsonArray();
        locations.forEach(array::add);
        JsonObject body = new JsonObject();
        body.add("locations", array);
        return body;
    }

    private void error(final HttpExchange exchange, final int status, final String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        send(exchange, status, body);
    }

    private void send(final HttpExchange exchange, final int status, final JsonElement body) throws IOException {
        byte[] bytes = mGson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (mLogRequests) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
    }
}
