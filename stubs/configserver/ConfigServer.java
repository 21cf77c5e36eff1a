/*
 * Stand-in for the ad-config and policy server: a small HTTP server on this machine's loopback that
 * answers api/queryConfigByKey (by "key") and api/getPolicyInfo (by "channelId" and "type") from a
 * JSON data file (config-server.json beside this folder). An endpoint that the file lacks answers 500.
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ConfigServer {
    public static final File DEFAULT_DATA = new File("stubs/config-server.json");
    public final AtomicInteger requests = new AtomicInteger();
    private final JsonObject data;
    private final HttpServer server;

    public ConfigServer(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> answer(exchange, "queryConfigByKey", "key"));
        server.createContext("/m/api/getPolicyInfo", exchange -> answer(exchange, "getPolicyInfo", "channelId", "type"));
        server.start();
    }

    /** The base URL that the app's RxHttp setting "rxhttp.baseUrl" takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The entry of the endpoint's table under the request's values joined by "_", or code 0 when there is none. */
    private void answer(HttpExchange exchange, String endpoint, String... names) throws IOException {
        requests.incrementAndGet();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        StringBuilder key = new StringBuilder();
        for (String name : names) key.append(key.length() > 0 ? "_" : "").append(query.get(name));
        JsonElement table = data.get(endpoint);
        JsonElement entry = table != null ? table.getAsJsonObject().get(key.toString()) : null;
        byte[] body = (table == null ? "{\"msg\":\"no such endpoint\"}"
                : entry != null ? entry.toString() : "{\"code\":0,\"msg\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(table == null ? 500 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
