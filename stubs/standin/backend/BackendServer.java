package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (its Cloud Functions, the mall service and the two other hosts
 * the app posts to), which can't be had here: a small HTTP server on 127.0.0.1. Its endpoints
 * compute their answers from the request and from the documents of the Firestore stand-in, the
 * same store the app reads and listens to, as the real functions do. Starting it loads its own
 * small data set (seed.json) into that store and points the app's base-URL settings at it.
 *
 * <p>Requests carry "Authorization: Bearer &lt;ID token&gt;"; the Firebase Auth stand-in's ID
 * token is the uid, so the token names the caller. Endpoints registered as needing a token answer
 * 401 without one.
 */
public class BackendServer {

    /**
     * One endpoint. It gets the caller's uid (null without a token), the JSON body (an empty object
     * when there is none) and the query parameters, and returns the reply's JSON.
     */
    public interface Endpoint {
        JsonElement handle(String uid, JsonObject body, Map<String, String> query) throws Exception;
    }

    /**
     * An endpoint that takes the body as sent (e.g. a multipart upload): its bytes and its
     * Content-Type, with the caller's uid and the query parameters.
     */
    public interface RawEndpoint {
        JsonElement handle(String uid, byte[] body, String contentType, Map<String, String> query) throws Exception;
    }

    private static BackendServer sRunning;

    private final HttpServer mServer;
    private final Map<String, RawEndpoint> mEndpoints = new HashMap<>();
    private final Map<String, Boolean> mNeedsToken = new HashMap<>();

    private BackendServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::serve);
        mServer.setExecutor(Executors.newFixedThreadPool(4));
    }

    /**
     * Starts the backend once per process (later calls return the running one), on the given port
     * or, with 0, on a free one, and points the app's base URLs at it.
     */
    public static synchronized BackendServer start(int port) throws Exception {
        if (sRunning == null) {
            BackendServer backend = new BackendServer(port);
            // Off the calling thread, which may be the main one, where Tasks.await isn't allowed.
            Executors.newSingleThreadExecutor().submit(() -> {
                seed();
                return null;
            }).get();
            AppEndpoints.register(backend);
            ProfileEndpoints.register(backend);
            LoginEndpoints.register(backend);
            MiscEndpoints.register(backend);
            HistoryEndpoints.register(backend);
            VendorEndpoints.register(backend);
            RewardEndpoints.register(backend);
            BookingEndpoints.register(backend);
            TripEndpoints.register(backend);
            TripTypeEndpoints.register(backend);
            backend.mServer.start();
            String base = "http://127.0.0.1:" + backend.getPort() + "/";
            System.setProperty("ov.functions.url", base);
            System.setProperty("ov.mall.url", base + "mall/");
            System.setProperty("ov.notify.url", base);
            System.setProperty("ov.api.url", base);
            sRunning = backend;
        }
        return sRunning;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /**
     * Adds an endpoint under its path, e.g. "settingsGet" or "mall/likeAdvertise".
     */
    public void register(String path, boolean needsToken, Endpoint endpoint) {
        registerRaw(path, needsToken, (uid, body, contentType, query) -> endpoint.handle(uid, jsonOf(body), query));
    }

    /**
     * Adds an endpoint that reads the body itself, under its path.
     */
    public void registerRaw(String path, boolean needsToken, RawEndpoint endpoint) {
        mEndpoints.put(path, endpoint);
        mNeedsToken.put(path, needsToken);
    }

    // ---- Replies -------------------------------------------------------------------------

    /**
     * The reply envelope of the app's functions: {"common": {status, message, responseCode}, "data": data}.
     */
    public static JsonObject reply(boolean status, int responseCode, String message, JsonElement data) {
        JsonObject common = new JsonObject();
        common.addProperty("status", status);
        common.addProperty("message", message);
        common.addProperty("responseCode", responseCode);
        JsonObject reply = new JsonObject();
        reply.add("common", common);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    public static JsonObject success(JsonElement data) {
        return reply(true, 200, "Success", data);
    }

    public static JsonObject failure(int responseCode, String message) {
        return reply(false, responseCode, message, null);
    }

    // ---- The store -----------------------------------------------------------------------

    /**
     * The document at "collection/id[/collection/id…]", or null when it doesn't exist.
     */
    public static Map<String, Object> document(String path) throws Exception {
        DocumentSnapshot snapshot = Tasks.await(reference(path).get());
        return snapshot.getData();
    }

    public static DocumentReference reference(String path) {
        String[] segments = path.split("/");
        DocumentReference reference = FirebaseFirestore.getInstance().collection(segments[0]).document(segments[1]);
        for (int i = 2; i + 1 < segments.length; i += 2) {
            reference = reference.collection(segments[i]).document(segments[i + 1]);
        }
        return reference;
    }

    public static JsonElement toJson(Object value) {
        return new Gson().toJsonTree(value);
    }

    /**
     * Writes each document of seed.json ({"collection/id": {fields}}) that the store lacks.
     */
    private static void seed() throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            Map<String, Map<String, Object>> documents = new Gson().fromJson(
                    new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                if (document(entry.getKey()) == null) {
                    Tasks.await(reference(entry.getKey()).set(entry.getValue()));
                }
            }
        }
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int code;
        JsonElement reply;
        try {
            RawEndpoint endpoint = mEndpoints.get(path);
            String uid = uidOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (endpoint == null) {
                code = 404;
                reply = failure(404, "No such endpoint: " + path);
            } else if (uid == null && mNeedsToken.get(path)) {
                code = 401;
                reply = failure(401, "Unauthorized");
            } else {
                code = 200;
                reply = endpoint.handle(uid, bodyOf(exchange), exchange.getRequestHeaders().getFirst("Content-Type"),
                        queryOf(exchange.getRequestURI().getRawQuery()));
            }
        } catch (Exception e) {
            code = 500;
            reply = failure(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String uidOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        return token.isEmpty() ? null : token;
    }

    private static byte[] bodyOf(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int read; (read = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, read);
            }
        }
        return buffer.toByteArray();
    }

    private static JsonObject jsonOf(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement body = JsonParser.parseString(text);
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> queryOf(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }
}
