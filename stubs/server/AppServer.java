/*
 * Replacement for the app's server, which cannot be had here: a small HTTP server on loopback that answers
 * the calls the app makes, from its own state. Each API registers its paths (see main); a path answers with
 * the JSON of what its route returns (bytes it returns are sent as they are). The parameters of a call are its query, its form body and the
 * top-level fields of a JSON body, all as strings.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer {

    /** What a path answers; the map holds the call's parameters. */
    public interface Route {
        Object answer(Map<String, String> params) throws Exception;
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    /** The long-connection endpoint beside it, on its own free loopback port. */
    public final WsEndpoint ws = new WsEndpoint(0);

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public AppServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ws.stop();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> params = new HashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), params);
                String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (sent.startsWith("{")) {
                    JsonObject json = JsonParser.parseString(sent).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                } else {
                    parse(sent, params);
                }
                Object answer = route.answer(params);
                body = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = GSON.toJson(Map.of("code", 500, "msg", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Starts the server with every API on the given port (0: any free one) and prints its address. */
    public static AppServer startAll(int port) throws IOException {
        AppServer server = new AppServer(port);
        WxtApi.register(server);
        new GameApi().addTo(server);
        WxtWithdrawApi.register(server);
        WxtBonusApi.register(server);
        return server.start();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = startAll(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("server at " + server.url());
        System.out.println("ws at " + server.ws.url());
    }
}
