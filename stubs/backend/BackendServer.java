/*
 * Stand-in for the app's backend, which can't be had: a small working replacement server on the
 * JDK's HTTP server. It serves the endpoints that app.network.api.ServerApi and
 * com.ralvidor.speedvpn.Data.APIInterface call, from the data file stubs/backend/data.json, and
 * keeps each server's connected-device count from log-connect and log-disconnect.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    public static final Path DATA = Paths.get("stubs", "backend", "data.json");

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, JsonObject> deviceServers = new HashMap<>();
    private final HttpServer server;

    /** Starts on 127.0.0.1 (port 0: any free port) with the servers, update time and apps of dataFile. */
    public BackendServer(int port, Path dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address to give the app as the system property api_base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The servers as served, with their current connected-device counts. */
    public synchronized JsonArray servers() {
        return data.getAsJsonArray("servers");
    }

    public synchronized void setLastUpdate(String lastUpdate) {
        data.addProperty("last_update", lastUpdate);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonElement body;
        switch (exchange.getRequestURI().getPath()) {
            case "/api/v1/list":
                body = serversResponse(servers());
                break;
            case "/api/v1/best":
                JsonArray best = new JsonArray();
                for (JsonElement s : servers()) {
                    if (best.size() == 0 || devices(s.getAsJsonObject()) < devices(best.get(0).getAsJsonObject())) {
                        best = new JsonArray();
                        best.add(s);
                    }
                }
                body = serversResponse(best);
                break;
            case "/api/v1/get-setting":
                String key = params.getOrDefault("key", "");
                if (!data.has(key)) {
                    reply(exchange, 404, "{\"message\":\"no such setting\"}");
                    return;
                }
                body = setting(key, data.get(key).getAsString());
                break;
            case "/api/v1/request-ip":
                body = setting("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
                break;
            case "/api/v1/log-connect":
                JsonObject connected = null;
                for (JsonElement s : servers()) {
                    if (s.getAsJsonObject().get("id").getAsString().equals(params.get("server_id"))) {
                        connected = s.getAsJsonObject();
                    }
                }
                if (connected == null || !params.containsKey("device_id")) {
                    reply(exchange, 400, "{\"message\":\"unknown server or device\"}");
                    return;
                }
                disconnect(params.get("device_id"));
                connected.addProperty("connected_devices", devices(connected) + 1);
                deviceServers.put(params.get("device_id"), connected);
                body = new JsonObject();
                break;
            case "/api/v1/log-disconnect":
                disconnect(params.get("device_id"));
                body = new JsonObject();
                break;
            case "/console/api/api.php":
                JsonObject apps = new JsonObject();
                apps.add("DATA", data.getAsJsonArray("apps"));
                apps.addProperty("MESSAGE", "ok");
                body = apps;
                break;
            default:
                reply(exchange, 404, "{\"message\":\"not found\"}");
                return;
        }
        reply(exchange, 200, gson.toJson(body));
    }

    private void disconnect(String deviceId) {
        JsonObject server = deviceServers.remove(deviceId);
        if (server != null) {
            server.addProperty("connected_devices", Math.max(0, devices(server) - 1));
        }
    }

    private static int devices(JsonObject server) {
        return server.get("connected_devices").getAsInt();
    }

    private JsonObject serversResponse(JsonArray servers) {
        JsonObject response = new JsonObject();
        response.add("servers", servers);
        response.addProperty("last_update", data.get("last_update").getAsString());
        return response;
    }

    private static JsonObject setting(String key, String value) {
        JsonObject setting = new JsonObject();
        setting.addProperty("key", key);
        setting.addProperty("value", value);
        return setting;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
