package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's own REST server (the service behind HttpRequest.BASE_URL, which can't be
 * had here), together with the Aliyun OSS bucket the avatar upload writes to and, later, the live
 * room WebSocket. It runs on okhttp's MockWebServer on 127.0.0.1, keeps all state in memory,
 * starts from the seed data file seed.json (classpath root) and answers each endpoint of
 * net/tools/ApiService.java from that state and the request.
 *
 * Conventions (as the app's NetInterceptor reads them): a business error answers HTTP 400 with
 * {"desc": message}; a request that needs a logged-in user and has no known session answers 401.
 * The session travels in the cookie SESSION (set by login/newlogin/register/newRegister/
 * newAuthorize); its value is also the token field of the user bean.
 */
public class ApiServer {

    /** Paths of ApiService are relative to this prefix of HttpRequest.BASE_URL. */
    static final String API_PREFIX = "/api/web/";

    /** The OSS endpoint's host name: stubs/hosts (jdk.net.hosts.file) puts it and its bucket hosts on 127.0.0.1. */
    static final String OSS_HOST = "oss.test";

    /** MockWebServer logs every request at INFO; kept here so the quieter level sticks. */
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    Store store;
    private final Map<String, Route> routes = new HashMap<>();
    Oss oss;
    /** Answers the live room's WebSocket upgrade (set by SocialRoutes). */
    java.util.function.Function<RecordedRequest, MockResponse> liveSocket;
    private static ApiServer shared;

    interface Route {
        /** Returns the JSON body of a 200 answer; null answers 200 with an empty body. */
        JsonElement handle(Req req);
    }

    private ApiServer() {
        load();
    }

    private void load() {
        store = Store.fromSeed();
        oss = new Oss();
        routes.clear();
        SocialRoutes.register(this);
        AccountRoutes.register(this);
        ParkingRoutes.register(this);
        MiscRoutes.register(this);
        PayRoutes.register(this);
        OwnerRoutes.register(this);
        OrderRoutes.register(this);
        RentRoutes.register(this);
    }

    /**
     * Starts the server on 127.0.0.1 and points the app at it through the system properties
     * meilv.base.url, meilv.socket.url and meilv.oss.endpoint (OSS_HOST:port).
     */
    public static ApiServer start() {
        MOCK_LOG.setLevel(Level.WARNING);
        ApiServer api = new ApiServer();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return api.dispatchRequest(request);
            }
        });
        try {
            api.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in", e);
        }
        int port = api.server.getPort();
        System.setProperty("meilv.base.url", "http://127.0.0.1:" + port + API_PREFIX);
        System.setProperty("meilv.socket.url", "ws://127.0.0.1:" + port + "/websocket?");
        System.setProperty("meilv.oss.endpoint", OSS_HOST + ":" + port);
        return api;
    }

    /**
     * One server for the whole run (started on first use): HttpRequest keeps its ApiService, and
     * so the base URL, in a static field, so tests sharing that class should share this server.
     * Call reset() for fresh state.
     */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    /** Back to the seed data: sessions, codes and uploads are dropped; the port stays. */
    public synchronized void reset() {
        load();
    }

    public void shutdown() {
        synchronized (ApiServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getPort();
    }

    /** http://127.0.0.1:port/api/web/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PREFIX;
    }

    /** The last SMS code verCode issued for this phone and not used yet (null if none). */
    public synchronized String lastCode(String phone) {
        return store.codes.get(phone);
    }

    /** The stored user (password included) with this phone, or null. A copy. */
    public synchronized JsonObject user(String phone) {
        JsonObject u = store.userByPhone(phone);
        return u == null ? null : u.deepCopy();
    }

    /**
     * Opens a session for the user with this phone, as a login would, and returns its token (the
     * value of the SESSION cookie).
     */
    public synchronized String loginAs(String phone) {
        JsonObject u = store.userByPhone(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user " + phone);
        }
        return store.newSession(u);
    }

    /** Bytes stored by a PUT /bucket/key (the avatar upload), or null. */
    public synchronized byte[] ossObject(String bucket, String key) {
        return oss.get(bucket, key);
    }

    /** Keys of all stored OSS objects, as "bucket/key". */
    public synchronized List<String> ossKeys() {
        return oss.keys();
    }

    /** Feedback texts received by opinion, oldest first (copies). */
    public synchronized List<JsonObject> opinions() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.opinions) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    /** Publishes an app version: api/version answers this code and type ("suggest" or "force") from now on. */
    public synchronized void setVersion(int code, String versionType) {
        store.version().addProperty("code", code);
        store.version().addProperty("versionType", versionType);
    }

    /** A copy of the whole in-memory state (users, orders, car parks, ...). */
    public synchronized JsonObject state() {
        return store.root.deepCopy();
    }

    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    synchronized MockResponse dispatchRequest(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String method = request.getMethod();
        if (path.startsWith("/websocket")) {
            return webSocket(request);
        }
        if (!path.startsWith(API_PREFIX)) {
            return oss.handle(method, path, request);
        }
        Route route = routes.get(method + " " + path.substring(API_PREFIX.length()));
        if (route == null) {
            return json(404, error("接口不存在"));
        }
        Req req = new Req(this, request);
        try {
            JsonElement body = route.handle(req);
            MockResponse response = body == null
                    ? new MockResponse().setResponseCode(200).setBody("")
                    : json(200, body);
            if (req.newSession != null) {
                response.addHeader("Set-Cookie", "SESSION=" + req.newSession + "; Path=/");
            }
            return response;
        } catch (ApiError e) {
            return json(e.code, error(e.getMessage()));
        }
    }

    /**
     * The live room's WebSocket upgrade (HttpRequest.SOCKETURL = ws://127.0.0.1:port/websocket?...):
     * SocialRoutes answers it with a listener that keeps the room's members and relays messages.
     */
    private MockResponse webSocket(RecordedRequest request) {
        return liveSocket.apply(request);
    }

    private static JsonObject error(String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("desc", desc);
        return o;
    }

    MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(gson.toJson(body));
    }

    /** A business error (400 with desc) or, with code 401, a missing login. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static ApiError fail(String desc) {
        return new ApiError(400, desc);
    }

    /** {"message": text}: the answer of endpoints typed BaseBean. */
    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
