// Stand-in for the app's backend server (the real one can't be had here): in-memory state loaded from the seed file.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/** Accounts, sessions, tracking, sold items etc. JSON is kept as Gson trees in the app's snake_case. */
public class Store {
    /** An answer other than 2xx: the status and a short message (sent as {"detail": message}). */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    record Session(String id, String csrf, OffsetDateTime expires, JsonObject account) {}

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject seed;
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private int minAppVersion;
    private int nextSoldItemId = 1;

    public Store(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        minAppVersion = seed.get("min_android_version").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject acc = e.getAsJsonObject();
            acc.add("push_tokens", new JsonArray());
            acc.add("msu_numbers", new JsonObject());
            acc.add("checkin_photos", new JsonArray());
            accounts.put(acc.get("username").getAsString(), acc);
            for (JsonElement s : acc.getAsJsonArray("sold_items"))
                nextSoldItemId = Math.max(nextSoldItemId, s.getAsJsonObject().get("id").getAsInt() + 1);
        }
    }

    static String now() { return OffsetDateTime.now().format(ISO); }

    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public synchronized int minAppVersion() { return minAppVersion; }
    public synchronized void setMinAppVersion(int v) { minAppVersion = v; }

    public synchronized JsonObject versionCode() {
        JsonObject o = new JsonObject();
        o.addProperty("min_android_version", minAppVersion);
        return o;
    }

    // ---- sessions ----

    public synchronized JsonObject login(String username, String password) {
        if (username == null || password == null || username.isBlank() || password.isEmpty())
            throw new ApiError(400, "username and password are required");
        JsonObject acc = accounts.get(username.trim());
        if (acc == null || !acc.get("password").getAsString().equals(password))
            throw new ApiError(400, "Unable to log in with provided credentials.");
        OffsetDateTime expires = OffsetDateTime.now().plusDays(seed.has("session_days") ? seed.get("session_days").getAsInt() : 14);
        Session s = new Session(token(), token(), expires, acc);
        sessions.put(s.id(), s);
        return loginModel(s);
    }

    /** The session named by "Authorization: token <id>" (or a bare id); 401 when unknown or expired. */
    public synchronized Session session(String authorization) {
        String id = authorization == null ? "" : authorization.trim();
        if (id.regionMatches(true, 0, "token ", 0, 6)) id = id.substring(6).trim();
        Session s = sessions.get(id);
        if (s != null && s.expires().isBefore(OffsetDateTime.now())) { sessions.remove(id); s = null; }
        if (s == null) throw new ApiError(401, "Invalid token.");
        return s;
    }

    public synchronized void logout(Session s) { sessions.remove(s.id()); }

    public synchronized JsonObject loginModel(Session s) {
        JsonObject m = new JsonObject();
        m.add("user", s.account().get("user").deepCopy());
        m.addProperty("base_url", "{base}");
        m.addProperty("min_android_version", String.valueOf(minAppVersion));
        m.add("tab_items", seed.get("tab_items").deepCopy());
        m.add("overlay_itercepts", seed.get("overlay_itercepts").deepCopy());
        m.add("csrftoken", expiring(s.csrf(), s.expires()));
        m.add("sessionid", expiring(s.id(), s.expires()));
        m.add("menu_items", seed.get("menu_items").deepCopy());
        return m;
    }

    private static JsonObject expiring(String value, OffsetDateTime expires) {
        JsonObject o = new JsonObject();
        o.addProperty("expires", expires.format(ISO));
        o.addProperty("value", value);
        return o;
    }

    // ---- appointments and questionnaires ----

    public synchronized JsonObject todaysAppointments(JsonObject acc) {
        JsonObject c = acc.getAsJsonObject("appointments").deepCopy();
        JsonObject msu = acc.getAsJsonObject("msu_numbers");
        String today = LocalDate.now().toString();
        for (String key : new String[]{"primary_appointment", "secondary_appointment"}) {
            JsonElement e = c.get(key);
            if (e == null || e.isJsonNull()) { c.add(key, JsonNull.INSTANCE); continue; }
            JsonObject a = e.getAsJsonObject();
            a.addProperty("date", today);
            JsonObject sam = a.getAsJsonObject("samsung_specific");   // the app's Gson skips the constructor that computes this
            a.addProperty("is_samsung_event", !sam.get("sap_id").getAsString().isEmpty()
                    && !sam.get("samsung_power_school_link").getAsString().isEmpty());
            if (msu.has(a.get("id").getAsString()))
                a.getAsJsonObject("questionnaires").addProperty("needs_msu_number", false);
        }
        if (!c.has("questions_of_the_day")) c.add("questions_of_the_day", JsonNull.INSTANCE);
        return c;
    }

    private static final String[] GEO_FIELDS = {"lat", "long", "geolocation_min_distance", "is_geolocation_check_required",
            "url_geolocation_failed", "display_debug_info", "is_checkin_photo_required"};

    /** The location check of the account's appointment (the primary one, else the secondary): its job location's fields. */
    public synchronized JsonObject geoTracking(JsonObject acc) {
        JsonObject c = acc.getAsJsonObject("appointments"), g = new JsonObject();
        JsonElement a = c.get("primary_appointment");
        if (a == null || a.isJsonNull()) a = c.get("secondary_appointment");
        if (a == null || a.isJsonNull()) throw new ApiError(404, "no appointment today");
        JsonObject location = a.getAsJsonObject().getAsJsonObject("job_location");
        for (String key : GEO_FIELDS) g.add(key, location.has(key) ? location.get(key).deepCopy() : JsonNull.INSTANCE);
        return g;
    }

    public JsonObject globalQuestionOfTheDay(JsonObject acc) { return acc.getAsJsonObject("global_question_of_the_day").deepCopy(); }

    public Map<String, String> pages() {
        Map<String, String> m = new HashMap<>();
        seed.getAsJsonObject("pages").entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
        return m;
    }

    private JsonObject appointment(JsonObject acc, int id) {
        JsonObject c = acc.getAsJsonObject("appointments");
        for (String key : new String[]{"primary_appointment", "secondary_appointment"}) {
            JsonElement e = c.get(key);
            if (e != null && e.isJsonObject() && e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized void skyMsu(JsonObject acc, JsonObject body) {
        if (body == null || !body.has("appointment_id") || !body.has("msu_number")
                || body.get("msu_number").isJsonNull() || body.get("msu_number").getAsString().isBlank())
            throw new ApiError(400, "appointment_id and msu_number are required");
        int id = body.get("appointment_id").getAsInt();
        if (appointment(acc, id) == null) throw new ApiError(400, "unknown appointment " + id);
        acc.getAsJsonObject("msu_numbers").addProperty(String.valueOf(id), body.get("msu_number").getAsString().trim());
    }

    // ---- tracking ----

    /** While on a break, seconds_paused_total includes the break so far (the app adds the time since the timestamp). */
    public synchronized JsonObject trackingStatus(JsonObject acc) {
        JsonObject t = acc.getAsJsonObject("tracking_status").deepCopy();
        t.addProperty("seconds_paused_total", t.get("seconds_paused_total").getAsLong() + pausedSeconds(t));
        t.addProperty("tracking_status_timestamp", now());
        return t;
    }

    private static long pausedSeconds(JsonObject t) {
        JsonElement since = t.get("paused_since");
        return since == null || since.isJsonNull() ? 0
                : java.time.Duration.between(OffsetDateTime.parse(since.getAsString(), ISO), OffsetDateTime.now()).getSeconds();
    }

    /** The pause page: a break starts while checked in; when it ends, its seconds are added to the total. */
    public synchronized void pause(JsonObject acc, boolean start) {
        JsonObject t = acc.getAsJsonObject("tracking_status");
        if (t.get("checkin").isJsonNull() || !t.get("checkout").isJsonNull()) throw new ApiError(400, "not checked in");
        boolean paused = !t.get("paused_since").isJsonNull();
        if (start == paused) throw new ApiError(400, paused ? "already on a break" : "not on a break");
        if (start) {
            t.addProperty("paused_since", now());
        } else {
            t.addProperty("seconds_paused_total", t.get("seconds_paused_total").getAsLong() + pausedSeconds(t));
            t.add("paused_since", JsonNull.INSTANCE);
        }
    }

    public synchronized JsonObject check(JsonObject acc, boolean in, String createdBy, String geolocation) {
        if (createdBy == null || !createdBy.trim().matches("-?\\d+")) throw new ApiError(400, "created_by must be a number");
        if (geolocation != null && !geolocation.isBlank()) {
            String[] p = geolocation.split(";");
            try {
                if (p.length != 2) throw new NumberFormatException();
                Double.parseDouble(p[0].trim());
                Double.parseDouble(p[1].trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "geolocation must be \"lat;lon\"");
            }
        }
        JsonObject t = acc.getAsJsonObject("tracking_status");
        boolean checkedIn = !t.get("checkin").isJsonNull() && t.get("checkout").isJsonNull();
        if (in && checkedIn) throw new ApiError(400, "already checked in");
        if (!in && !checkedIn) throw new ApiError(400, "not checked in");
        if (in) {
            t.addProperty("checkin", now());
            t.add("checkout", JsonNull.INSTANCE);
            t.addProperty("seconds_paused_total", 0);
        } else {
            t.addProperty("checkout", now());
        }
        t.add("paused_since", JsonNull.INSTANCE);
        t.addProperty(in ? "checkin_geolocation" : "checkout_geolocation", geolocation);
        t.addProperty(in ? "checkin_created_by" : "checkout_created_by", Integer.parseInt(createdBy.trim()));
        return trackingStatus(acc);
    }

    public synchronized void addCheckinPhoto(JsonObject acc, Path file) {
        JsonObject p = new JsonObject();
        p.addProperty("file", file.toString());
        p.addProperty("uploaded", now());
        acc.getAsJsonArray("checkin_photos").add(p);
    }

    public synchronized JsonArray checkinPhotos(JsonObject acc) { return acc.getAsJsonArray("checkin_photos").deepCopy(); }

    // ---- sold items ----

    public synchronized JsonObject soldItems(JsonObject acc) {
        JsonObject o = new JsonObject();
        o.add("sold_items", acc.getAsJsonArray("sold_items").deepCopy());
        return o;
    }

    /** Applies {created, updated, deleted}: created get new ids, updated replace by id, deleted remove by id. */
    public synchronized JsonObject applySoldItems(JsonObject acc, JsonObject body) {
        if (body == null) throw new ApiError(400, "body required");
        JsonArray created = list(body, "created"), updated = list(body, "updated"), deleted = list(body, "deleted");
        for (JsonElement e : created) validate(acc, e);
        for (JsonElement e : updated) validate(acc, e);
        JsonArray items = acc.getAsJsonArray("sold_items");
        for (JsonElement e : created) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("id", nextSoldItemId++);
            if (!item.has("time_of_sale") || item.get("time_of_sale").isJsonNull()) item.addProperty("time_of_sale", now());
            if (!item.has("tracking_field_values") || item.get("tracking_field_values").isJsonNull()) item.add("tracking_field_values", new JsonArray());
            items.add(item);
        }
        for (JsonElement e : updated) {
            JsonObject u = e.getAsJsonObject();
            int i = indexOf(items, u.get("id"));
            if (i >= 0) items.set(i, u.deepCopy());
        }
        for (JsonElement e : deleted) {
            int i = indexOf(items, e.getAsJsonObject().get("id"));
            if (i >= 0) items.remove(i);
        }
        return soldItems(acc);
    }

    private static JsonArray list(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (!e.isJsonArray()) throw new ApiError(400, key + " must be a list");
        for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonObject()) throw new ApiError(400, key + " must hold objects");
        return e.getAsJsonArray();
    }

    private void validate(JsonObject acc, JsonElement e) {
        JsonObject item = e.getAsJsonObject();
        if (!item.has("appointment_id") || !item.has("item_id")) throw new ApiError(400, "appointment_id and item_id are required");
        JsonObject a = appointment(acc, item.get("appointment_id").getAsInt());
        if (a == null) throw new ApiError(400, "unknown appointment " + item.get("appointment_id"));
        int itemId = item.get("item_id").getAsInt();
        boolean known = false;
        for (JsonElement s : a.getAsJsonObject("sales_tracking").getAsJsonArray("sales_items"))
            known |= s.getAsJsonObject().get("id").getAsInt() == itemId;
        if (!known) throw new ApiError(400, "unknown sales item " + itemId);
        if (item.has("count") && item.get("count").getAsInt() < 1) throw new ApiError(400, "count must be at least 1");
    }

    private static int indexOf(JsonArray items, JsonElement id) {
        if (id == null || id.isJsonNull()) return -1;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getAsJsonObject().get("id").getAsInt() == id.getAsInt()) return i;
        return -1;
    }

    // ---- push tokens ----

    public synchronized void device(JsonObject acc, JsonObject body, boolean register) {
        if (body == null || !body.has("registration_id") || body.get("registration_id").isJsonNull()
                || body.get("registration_id").getAsString().isBlank())
            throw new ApiError(400, "registration_id is required");
        JsonArray tokens = acc.getAsJsonArray("push_tokens");
        JsonElement token = body.get("registration_id");
        tokens.remove(token);
        if (register) tokens.add(token);
    }

    public synchronized JsonArray pushTokens(JsonObject acc) { return acc.getAsJsonArray("push_tokens").deepCopy(); }
}
