package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (the base URL in cz.lorrolin.kotlin.ApiConfig), on this machine's loopback only.
 * Serves from a data folder:
 * <ul>
 * <li>{@code GET api/v3/database[?operators=23003,23001_PR]}: {@code database.json}, the catalogue (a JSON array of
 * entries), only the entries of the given operators when {@code operators} is set; a {@code downloadLink} that is a
 * plain file name is served from {@code packages/} and answered as a full URL of this server;</li>
 * <li>{@code GET api/v3/operators}: {@code operators.json} with an ETag (its SHA-256); 304 when {@code If-None-Match}
 * matches;</li>
 * <li>{@code GET packages/<file>}: a package file of {@code packages/}; 404 when missing;</li>
 * <li>{@code POST api/v3/share/index.php}: the body is stored in {@code share/<n>.json}.</li>
 * </ul>
 * Run on its own: {@code java stubs/server/appserver/AppServer.java <data folder> [port]}; the app is pointed at it by
 * the system property {@code api.url} (see ApiConfig).
 */
public final class AppServer {

    private static final String API = "/api/v3/";
    private static final Pattern ENTRY = Pattern.compile("\\{[^{}]*(?:\\{[^{}]*\\}[^{}]*)*\\}");
    private static final Pattern OPERATOR = Pattern.compile("\"operator\"\\s*:\\s*\\{[^}]*?\"mcc\"\\s*:\\s*(\\d+)[^}]*?\"mnc\"\\s*:\\s*(\\d+)");
    private static final Pattern LINK = Pattern.compile("(\"downloadLink\"\\s*:\\s*\")([^\"/]+)\"");

    private final Path data;
    private final HttpServer server;

    public AppServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL of the API as the app takes it, e.g. {@code http://127.0.0.1:8080/api/v3/}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        try {
            if (path.equals(API + "database")) {
                send(ex, 200, catalogue(param(query, "operators")));
            } else if (path.equals(API + "operators")) {
                byte[] body = Files.readAllBytes(data.resolve("operators.json"));
                String etag = "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(body)) + "\"";
                ex.getResponseHeaders().set("ETag", etag);
                if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                    ex.sendResponseHeaders(304, -1);
                    ex.close();
                } else {
                    send(ex, 200, body);
                }
            } else if (path.startsWith("/packages/") && file(path.substring(1)) != null) {
                send(ex, 200, Files.readAllBytes(file(path.substring(1))));
            } else if (path.equals(API + "share/index.php") && ex.getRequestMethod().equals("POST")) {
                Path dir = Files.createDirectories(data.resolve("share"));
                byte[] body = ex.getRequestBody().readAllBytes();
                Path stored;
                try (var files = Files.list(dir)) {
                    stored = dir.resolve((files.count() + 1) + ".json");
                }
                Files.write(stored, body);
                System.out.println("server: stored " + stored);
                send(ex, 200, ("{\"id\":\"" + stored.getFileName() + "\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ex.getResponseCode());
    }

    /** The catalogue's entries of the given operators (keys "mccmnc" or "mccmnc_region"), links made full. */
    private byte[] catalogue(String operators) throws IOException {
        String json = Files.readString(data.resolve("database.json"));
        Set<String> wanted = new HashSet<>();
        if (operators != null) {
            for (String key : operators.split(",")) wanted.add(key.split("_")[0]);
        }
        List<String> entries = new ArrayList<>();
        Matcher m = ENTRY.matcher(json.substring(json.indexOf('[') + 1));
        while (m.find()) {
            String entry = m.group();
            Matcher op = OPERATOR.matcher(entry);
            String plmn = op.find() ? op.group(1) + String.format("%02d", Integer.parseInt(op.group(2))) : "";
            if (operators == null || wanted.contains(plmn)) {
                entries.add(LINK.matcher(entry).replaceAll("$1" + Matcher.quoteReplacement(baseUrl().replace(API, "/packages/")) + "$2\""));
            }
        }
        return ("[" + String.join(",", entries) + "]").getBytes(StandardCharsets.UTF_8);
    }

    private Path file(String relative) {
        Path p = data.resolve(relative).normalize();
        return p.startsWith(data.resolve("packages")) && Files.isRegularFile(p) ? p : null;
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        return Arrays.stream(query.split("&")).filter(s -> s.startsWith(name + "="))
                .map(s -> URLDecoder.decode(s.substring(name.length() + 1), StandardCharsets.UTF_8)).findFirst().orElse(null);
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AppServer s = new AppServer(Path.of(args[0]).toAbsolutePath(), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("server: " + s.baseUrl() + " serving " + args[0]);
    }
}
