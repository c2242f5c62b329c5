/*
 * Stand-in for the shop backend (old API, new API and customer cabinet), which can't be had here.
 * A small HTTP server on the JDK's com.sun.net.httpserver at 127.0.0.1:PORT, the port that the
 * addresses in res/raw/config.json name. It serves stubs/shop-data.json and keeps what requests
 * store (accounts, tokens, orders, form answers) in memory; each area adds its routes.
 */
package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    public static final int PORT = 18466;
    private static ShopServer instance;

    public final Gson gson = new Gson();
    public final JsonObject data;
    /** Anything that requests store, by area (accounts, tokens, orders, answers...). */
    public final Map<String, Map<String, Object>> state = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public String method, path, body;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public Matcher match;

        public String group(int i) {
            return match.group(i);
        }

        public <T> T body(Class<T> type) {
            return new Gson().fromJson(body, type);
        }
    }

    /** An answer with its own status and content type; any other answer is sent as JSON with 200. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        public Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Starts the server once per process and returns it; later calls return the same one. */
    public static synchronized ShopServer start() throws IOException {
        if (instance == null) {
            instance = new ShopServer(new File(System.getProperty("stubs.dir", "stubs"), "shop-data.json"));
        }
        return instance;
    }

    private ShopServer(File dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        ImageRoutes.register(this);
        OldApiRoutes.register(this);
        NewApiRoutes.register(this);
        CabinetRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Registers a handler for a method and a path regex; its groups are in Request.match. */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    @SuppressWarnings("unchecked")
    public <T> Map<String, T> store(String name) {
        return (Map<String, T>) state.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, error(String.valueOf(e.getMessage())));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Reply answer(HttpExchange exchange) throws Exception {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                request.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        request.body = read(exchange.getRequestBody());
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (route.method.equals(request.method) && m.matches()) {
                request.match = m;
                Object result = route.handler.handle(request);
                return result instanceof Reply ? (Reply) result : Reply.json(200, result);
            }
        }
        return Reply.json(404, error("no route for " + request.method + " " + request.path));
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> body = new HashMap<>();
        body.put("error", message);
        return body;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
