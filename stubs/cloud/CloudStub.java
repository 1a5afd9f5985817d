/*
 * Binds its HTTP and socket.io servers to loopback on free ports and publishes them through system
 * properties, so it must start before RequestApi first loads. A token maps to true when live and
 * false when expired. /oauth/token removes either kind and issues a live one, so each token
 * refreshes only once. GETs return the last JSON written to the same path.
 */
package cloud;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the device cloud, on loopback only; it is not the real service. It issues
 * tokens, refreshes them at /oauth/token, keeps what an authed request writes per path, serves
 * it back in the "results" shape, and pushes each write to the socket.io clients as an event
 * named by the path. start() points the SDK's setting (mcs.server, mcs.socket) at it.
 */
public class CloudStub {
    private static CloudStub instance;
    private final Map<String, Boolean> liveTokens = new ConcurrentHashMap<>();
    private final Map<String, String> written = new ConcurrentHashMap<>();
    private final ObjectMapper json = new ObjectMapper();
    private final SocketIOServer socket;

    public static synchronized CloudStub start() throws IOException {
        if (instance == null) {
            instance = new CloudStub();
        }
        return instance;
    }

    private CloudStub() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.start();
        Configuration config = new Configuration();
        config.setHostname(loopback.getHostAddress());
        try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
            config.setPort(free.getLocalPort());
        }
        socket = new SocketIOServer(config);
        socket.start();
        String host = "http://" + loopback.getHostAddress() + ":";
        System.setProperty("mcs.server", host + http.getAddress().getPort());
        System.setProperty("mcs.socket", host + config.getPort());
    }

    /**
     * A token as a signed-in user gets it, in the answer shape of AuthEntity.AccessToken; an
     * expired one is refused by the resources but can still be refreshed once.
     */
    public String issueToken(boolean expired) {
        String token = UUID.randomUUID().toString();
        liveTokens.put(token, !expired);
        return "{\"results\":{\"token\":\"" + token + "\"}}";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("/oauth/token")) {
            boolean issued = liveTokens.remove(json.readTree(body).path("token").asText()) != null;
            reply(exchange, issued ? 200 : 401, issued ? issueToken(false) : message("token refused"));
        } else if (!liveTokens.getOrDefault(auth.replaceFirst("^Bearer ", ""), false)) {
            reply(exchange, 401, message("token expired or unknown"));
        } else if (exchange.getRequestMethod().equals("GET")) {
            String stored = written.get(path);
            reply(exchange, stored == null ? 404 : 200,
                    stored == null ? message("nothing at " + path) : "{\"results\":" + stored + "}");
        } else {
            JsonNode node = json.readTree(body);
            written.put(path, node.toString());
            socket.getBroadcastOperations().sendEvent(path, node);
            reply(exchange, 200, "{\"results\":" + node + "}");
        }
    }

    private String message(String text) {
        return "{\"message\":\"" + text + "\"}";
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
