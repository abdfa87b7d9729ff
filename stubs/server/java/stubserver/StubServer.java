package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Objects;
import java.util.concurrent.Executors;

/**
 * STAND-IN server for tests and local runs, not the app's real server. Serves on loopback:
 * POST /api/&lt;name&gt; (the app's ApiUrls endpoints, see Api), GET /files/&lt;name&gt; (uploads, seed
 * files, the update APK, placeholder images) and plain pages under /html/ and /web.
 * The SMS gateway is its log: each code is printed and kept for {@link #lastCode(String)}.
 */
public class StubServer {

    /** A 16x16 grey PNG, served for every image the seed names. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGklEQVR42mOYN2/ef0oww6gBowaMGjBcDAAAkUjZH+iHa1sAAAAASUVORK5CYII=");

    private final HttpServer http;
    private final Api api;
    private final JsonObject seed;
    private final Path dir;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in != null ? in
                    : Files.newInputStream(Path.of("stubs/server/data/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        dir = Files.createTempDirectory("stubserver");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (File f : Objects.requireNonNull(dir.toFile().listFiles())) f.delete();
            dir.toFile().delete();
        }));
        api = new Api(seed, dir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on loopback; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last code sent to this mobile ("SMS"), or null. Kept in a system property, so it reads
     * the same from any class loader in this JVM.
     */
    public static String lastCode(String mobile) {
        return System.getProperty("stubserver.code." + mobile);
    }

    /** Start command: port from the first argument or -Dstubserver.port, default 8090. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8090"));
        StubServer s = start(port);
        System.out.println("[stubserver] listening on http://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Req r = Req.parse(ex);
                String json;
                synchronized (api) {
                    json = api.call(path.substring(5), r);
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (path.startsWith("/html/") || path.startsWith("/web")) {
                page(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path stored = dir.resolve(name.replaceAll("[/\\\\]", "_")).normalize();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        if (stored.startsWith(dir) && Files.isRegularFile(stored)) {
            send(ex, 200, type, Files.readAllBytes(stored));
        } else if (seed.getAsJsonObject("files").has(name)) {
            send(ex, 200, type, seedFile(seed, name));
        } else if (name.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
            send(ex, 200, "image/png", PLACEHOLDER);
        } else {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The bytes of a file the seed holds (its text), empty when the seed has none. */
    static byte[] seedFile(JsonObject seed, String name) {
        JsonObject files = seed.getAsJsonObject("files");
        return files.has(name) ? files.get(name).getAsString().getBytes(StandardCharsets.UTF_8) : new byte[0];
    }

    private void page(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(name);
        String title = p != null ? p.get("title").getAsString() : name.isEmpty() ? "web" : name;
        String body = p != null ? p.get("body").getAsString() : "";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(body) + "</p><p><small>stand-in page " + esc(path) + "</small></p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
