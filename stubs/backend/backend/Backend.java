/*
 * Stand-in for the app's REST backend, which can't be had: a small in-memory HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that answers the app's Retrofit calls with the envelope
 * {"code":int,"desc":String,"data":...} (code 0 = success), computed from the data kept in State.
 * Test code only; tests and the start command run it in-process. Each *Routes file serves one
 * API interface and is listed in ROUTES.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class Backend {
    /** One endpoint: returns the envelope's data (or byte[] sent as is), or throws ApiError. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A refusal: the HTTP status (200 for a business error) and the envelope's code and desc. */
    public static class ApiError extends RuntimeException {
        final int http, code;

        public ApiError(int code, String desc) {
            this(200, code, desc);
        }

        public ApiError(int http, int code, String desc) {
            super(desc);
            this.http = http;
            this.code = code;
        }
    }

    /** A web page that a handler answers with, sent as text/html instead of the envelope. */
    public static final class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    /** Business error code for a plain refusal (wrong code, wrong password...). */
    public static final int FAIL = 1;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** One entry per API interface. */
    private static final List<Consumer<Backend>> ROUTES = List.of(LoginRoutes::register, MineRoutes::register, WalletRoutes::register, UploadRoutes::register, ProfileRoutes::register,
            HomeRoutes::register, DynamicRoutes::register, StartRoutes::register, ImRoutes::register, WebRoutes::register);
    private static Backend instance;
    private static State state = new State();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        ROUTES.forEach(r -> r.accept(this));
        server.start();
    }

    /** Starts the server once per JVM on the port of system property miyou.backend.port (default 18080, 0 = any free). */
    public static synchronized Backend start() {
        if (instance == null) {
            int port = Integer.getInteger("miyou.backend.port", 18080);
            try {
                instance = new Backend(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend can't listen on port " + port, e);
            }
            if (port == 0 || System.getProperty("miyou.server") == null) {
                System.setProperty("miyou.server", "http://127.0.0.1:" + instance.port() + "/");
            }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    /** Forgets all users, tokens, codes and everything else. */
    public static synchronized void reset() {
        state = new State();
    }

    public static synchronized State state() {
        return state;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Registers a handler; path is the full request path ("/api/login/sendSms"); a trailing "*" matches any rest. */
    public void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private Handler find(String method, String path) {
        String key = method + " " + path;
        Handler h = routes.get(key);
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (h == null && k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) {
                h = e.getValue();
            }
        }
        return h;
    }

    private void serve(HttpExchange ex) throws IOException {
        int http = 200;
        Map<String, Object> env = new LinkedHashMap<>();
        Object data = null;
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        try {
            Handler h = find(method, path);
            if (h == null) {
                System.out.println("[backend] no route: " + method + " " + path);
                throw new ApiError(404, 404, "接口不存在");
            }
            synchronized (Backend.class) {
                data = h.handle(new Req(ex, state));
            }
            env.put("code", 0);
            env.put("desc", "成功");
        } catch (ApiError e) {
            http = e.http;
            env.put("code", e.code);
            env.put("desc", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            env.put("code", 500);
            env.put("desc", "服务器异常，请稍后再试");
        }
        byte[] out;
        if (data instanceof byte[]) {
            out = (byte[]) data;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else if (data instanceof Html) {
            out = ((Html) data).text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            env.put("data", data);
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
