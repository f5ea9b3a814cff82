/*
 * Stand-in for the app's ads server, which cannot be had here: a small HTTP server on this
 * machine that answers ApiInterface's GET ads?appKey=<key> with the ad settings that
 * stubs/adserver/ad-settings.json holds for that key, and an error answer for an unknown key.
 * Tests and the start command (README) run it in-process.
 */
package adserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AdsServer {

    public static final Path SETTINGS = Path.of("stubs/adserver/ad-settings.json");

    private AdsServer() {
    }

    /** Starts serving the settings file on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port, Path settingsFile) throws IOException {
        JsonObject settings = JsonParser.parseString(Files.readString(settingsFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ads", exchange -> {
            String appKey = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals("appKey") && kv.length == 2) {
                    appKey = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
            JsonElement answer = appKey == null ? null : settings.get(appKey);
            byte[] body = (answer != null ? answer.toString() : "{\"isError\":true}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
