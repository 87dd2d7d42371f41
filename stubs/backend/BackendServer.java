// Stand-in for the app's backend server (the real one can't be had here): HTTP routes of /api/m2/ and the web pages.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's ServerApi on 127.0.0.1. Every call except POST /api/m2/login/ and the version check needs
 * "Authorization: token &lt;sessionid&gt;"; unknown or ended sessions get 401, bad input 400.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8765;
    public static final Path DEFAULT_SEED = Path.of("stubs/backend/seed.json");

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Path uploads;
    private final Map<String, String> pages;

    private BackendServer(HttpServer http, ExecutorService executor, Store store, Path uploads) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.uploads = uploads;
        this.pages = store.pages();
    }

    public static BackendServer start(int port) { return start(port, DEFAULT_SEED); }

    /** Binds 127.0.0.1:port (0 = any free port). Uploads go to system property backend.uploads or target/backend-uploads/. */
    public static BackendServer start(int port, Path seed) {
        try {
            Store store = new Store(seed);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4);
            Path uploads = Path.of(System.getProperty("backend.uploads", "target/backend-uploads"));
            BackendServer server = new BackendServer(http, executor, store, uploads);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The live state, e.g. to raise the minimum app version during a run. */
    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Path.of(args[1]) : DEFAULT_SEED;
        BackendServer server = start(port, seed);
        System.out.println("Backend stand-in listening on " + server.baseUrl() + " (seed " + seed + ")");
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if (!path.endsWith("/")) path += "/";
            if (path.equals("/web/pause/") && method.equals("POST"))   // the pause page's form
                store.pause(store.session(pageAuth(ex)).account(), "start".equals(form(ex).get("action")));
            if (!path.startsWith("/api/")) { page(ex, path); return; }
            if (path.equals("/api/m2/login/") && method.equals("POST")) {
                Map<String, String> form = form(ex);
                json(ex, 200, store.login(form.get("username"), form.get("password")));
                return;
            }
            if (path.equals("/api/m2/min-app-version/") && method.equals("GET")) {
                json(ex, 200, store.versionCode());   // asked before any login, so it needs no session
                return;
            }
            Store.Session s = store.session(ex.getRequestHeaders().getFirst("Authorization"));
            JsonObject acc = s.account();
            switch (method + " " + path) {
                case "GET /api/m2/login/" -> json(ex, 200, store.loginModel(s));
                case "POST /api/m2/logout/" -> { store.logout(s); empty(ex); }
                case "GET /api/m2/todays-appointments/" -> json(ex, 200, store.todaysAppointments(acc));
                case "GET /api/m2/tracking/status/" -> json(ex, 200, store.trackingStatus(acc));
                case "POST /api/m2/tracking/checkin/", "POST /api/m2/tracking/checkout/" -> {
                    Map<String, String> f = form(ex);
                    json(ex, 200, store.check(acc, path.endsWith("checkin/"), f.get("created_by"), f.get("geolocation")));
                }
                case "GET /api/m2/tracking/geolocation/" -> json(ex, 200, store.geoTracking(acc));
                case "POST /api/m2/tracking/checkin-photo/" -> { photo(ex, acc); empty(ex); }
                case "GET /api/m2/questionnaires/global-question-of-the-day/" -> json(ex, 200, store.globalQuestionOfTheDay(acc));
                case "POST /api/m2/questionnaires/skymsu/" -> { store.skyMsu(acc, body(ex)); empty(ex); }
                case "GET /api/m2/sold-items/" -> json(ex, 200, store.soldItems(acc));
                case "POST /api/m2/sold-items/" -> json(ex, 200, store.applySoldItems(acc, body(ex)));
                case "POST /api/m2/device-registration/" -> { store.device(acc, body(ex), true); empty(ex); }
                case "DELETE /api/m2/device-registration/" -> { store.device(acc, body(ex), false); empty(ex); }
                default -> throw new Store.ApiError(404, "Not found.");
            }
        } catch (Store.ApiError e) {
            error(ex, e.status, e.getMessage());
        } catch (RuntimeException e) {   // malformed JSON, wrong types, ...
            error(ex, 400, "Bad request: " + e.getMessage());
        } finally {
            ex.close();
        }
    }

    // ---- requests ----

    private static byte[] bytes(HttpExchange ex) throws IOException { return ex.getRequestBody().readAllBytes(); }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(bytes(ex), StandardCharsets.UTF_8);
        if (text.isBlank()) return null;
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new Store.ApiError(400, "JSON object expected");
        return e.getAsJsonObject();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery(), text = new String(bytes(ex), StandardCharsets.UTF_8);
        for (String src : new String[]{query == null ? "" : query, text})
            for (String pair : src.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        return m;
    }

    /** Stores the first multipart part that carries a file name (else the first part) under the uploads folder. */
    private void photo(HttpExchange ex, JsonObject acc) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || b < 0) throw new Store.ApiError(400, "multipart/form-data expected");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(bytes(ex), StandardCharsets.ISO_8859_1);   // byte-preserving
        String name = null, content = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String partName = m.find() ? m.group(1) : null;
            String data = part.substring(end + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (content == null || (name == null && partName != null)) { name = partName; content = data; }
            if (partName != null) break;
        }
        if (content == null || content.isEmpty()) throw new Store.ApiError(400, "no file part");
        String safe = (name == null || name.isBlank() ? "photo.jpg" : name).replaceAll("[^A-Za-z0-9._-]", "_");
        Files.createDirectories(uploads);
        Path file = uploads.resolve(acc.getAsJsonObject("user").get("id").getAsInt() + "-" + System.currentTimeMillis() + "-" + safe);
        Files.write(file, content.getBytes(StandardCharsets.ISO_8859_1));
        store.addCheckinPhoto(acc, file);
    }

    // ---- answers ----

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).replace("{base}", baseUrl()));
    }

    private void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("detail", message);
        json(ex, status, o);
    }

    private static void empty(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(204, -1);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    /** A page's session: the Authorization header, else the web view's sessionid cookie. */
    private static String pageAuth(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization"), cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (auth == null && cookie != null)
            for (String c : cookie.split(";")) if (c.trim().startsWith("sessionid=")) auth = c.trim().substring(10);
        return auth;
    }

    /** The small HTML pages the seed's tab and menu URLs name; the signed-in user is shown when the session is known. */
    private void page(HttpExchange ex, String path) throws IOException {
        String title = pages.get(path);
        if (title == null) { error(ex, 404, "Not found."); return; }
        String who = "not signed in", form = "";
        try {
            JsonObject acc = store.session(pageAuth(ex)).account(), u = acc.getAsJsonObject("user");
            who = "signed in as " + u.get("first_name").getAsString() + " " + u.get("last_name").getAsString();
            if (path.equals("/web/pause/")) {
                boolean paused = !store.trackingStatus(acc).get("paused_since").isJsonNull();
                form = "<form method=\"post\"><button name=\"action\" value=\"" + (paused ? "end\">End break" : "start\">Start break")
                        + "</button></form>";
            }
        } catch (Store.ApiError ignored) { }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + who + "</p>" + form + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }
}
