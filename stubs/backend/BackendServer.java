// Stand-in for the app's own backend (no such server exists here; GUIDE §5): one process on loopback that serves
// the endpoints the Retrofit interfaces name, with in-memory state built from the requests. start() sets the
// system property "backend.url" that the clients read in place of the hard-coded host. Answers use the envelope
// the app reads (repository.ApiResponse: code 0 is success, 10005 an expired access token, data the payload).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String URL_PROPERTY = "backend.url";
    public static final int CODE_TOKEN_EXPIRED = 10005;

    /** A request as the routes see it: method, path, headers (lower-case names) and form or query fields. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> fields;

        Request(String method, String path, Map<String, String> headers, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.fields = fields;
        }
    }

    /** A guest or registered account, as stored by the backend. */
    public static final class Account {
        public final long uid;
        public final String deviceId;
        public String accessToken;
        public String refreshToken;
        public String nickName;
        public String gaid;
        public final long registerTime = System.currentTimeMillis();

        Account(long uid, String deviceId) {
            this.uid = uid;
            this.deviceId = deviceId;
        }
    }

    private interface Route {
        Object handle(Request request) throws ApiError;
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static BackendServer running;

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** Server-side switches sent by /home/init (all off unless a test sets them). */
    public final Map<String, Object> initConfig = new LinkedHashMap<>();
    public int quitWindowRewardsGiven;
    private long nextUid = 100001;
    private HttpServer server;

    private BackendServer() {
        routes.put("/passport/touristlogin", this::touristLogin);
        routes.put("/passport/gettoken", this::getToken);
        routes.put("/home/bindgaid", this::bindGaid);
        routes.put("/home/init", r -> { signedIn(r); return initConfig; });
        routes.put("/window/getquitwindow", r -> { signedIn(r); return quitWindow(); });
        routes.put("/window/getquitwindowreward", r -> { signedIn(r); quitWindowRewardsGiven++; return new JsonObject(); });
    }

    /** Starts the server once per process on a free loopback port and points the clients at it. */
    public static synchronized BackendServer start() {
        if (running == null) {
            BackendServer backend = new BackendServer();
            try {
                backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not bind", e);
            }
            backend.server.createContext("/", backend::serve);
            backend.server.setExecutor(Executors.newFixedThreadPool(4));
            backend.server.start();
            running = backend;
        }
        System.setProperty(URL_PROPERTY, running.url());
        return running;
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private Object touristLogin(Request r) {
        String deviceId = r.headers.getOrDefault("device-id", "");
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (!deviceId.isEmpty() && deviceId.equals(account.deviceId)) {
                    return accountJson(account);
                }
            }
            Account account = new Account(nextUid++, deviceId);
            account.nickName = "Guest" + account.uid;
            newTokens(account);
            accounts.put(account.uid, account);
            return accountJson(account);
        }
    }

    private Object getToken(Request r) throws ApiError {
        String refreshToken = r.fields.get("refreshToken");
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.refreshToken.equals(refreshToken)) {
                    newTokens(account);
                    JsonObject json = new JsonObject();
                    json.addProperty("accessToken", account.accessToken);
                    json.addProperty("refreshToken", account.refreshToken);
                    return json;
                }
            }
        }
        throw new ApiError(10004, "login expired");
    }

    private Object bindGaid(Request r) throws ApiError {
        Account account = signedIn(r);
        account.gaid = r.fields.get("gaid");
        return new JsonObject();
    }

    private Object quitWindow() {
        JsonObject json = new JsonObject();
        json.addProperty("isValid", Boolean.TRUE.equals(initConfig.get("quit_window_ab")));
        json.addProperty("windowType", "quit");
        return json;
    }

    /** The account whose access token the request carries. */
    public Account signedIn(Request r) throws ApiError {
        String token = r.headers.get("access-token");
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.accessToken.equals(token)) {
                    return account;
                }
            }
        }
        throw new ApiError(CODE_TOKEN_EXPIRED, "token expired");
    }

    private static void newTokens(Account account) {
        account.accessToken = UUID.randomUUID().toString();
        account.refreshToken = UUID.randomUUID().toString();
    }

    private static JsonObject accountJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", String.valueOf(account.uid));
        json.addProperty("accessToken", account.accessToken);
        json.addProperty("refreshToken", account.refreshToken);
        json.addProperty("nickName", account.nickName);
        json.addProperty("regSource", "tourist");
        json.addProperty("isRegister", "0");
        json.addProperty("registerTime", account.registerTime);
        return json;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path.toLowerCase(Locale.ROOT));
        JsonObject body = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            body.addProperty("code", 404);
            body.addProperty("message", "no such endpoint: " + path);
        } else {
            try {
                Object data = route.handle(new Request(exchange.getRequestMethod(), path, headers, fields));
                body.addProperty("code", 0);
                body.addProperty("message", "success");
                body.add("data", gson.toJsonTree(data));
            } catch (ApiError e) {
                body.addProperty("code", e.code);
                body.addProperty("message", e.getMessage());
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
