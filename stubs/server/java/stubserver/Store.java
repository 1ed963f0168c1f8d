/*
 * Holds in-memory JSON record tables, unused SMS codes and uploaded file bytes in one process-wide
 * instance, filled once from stubserver/seed.json on the class path. Loading the seed rewrites
 * "@/" string values into absolute URLs on APP_HOST. It also sets each listed table's counter to
 * its highest seeded id, so if the seed's users go up to 5, the first nextId("users") gives 6.
 * Each user's userIntegralScore is recomputed as the sum of the pointsHistory scores for that
 * phone. table, find and select hand out the stored objects themselves, so callers change records
 * in place, while records returns deep copies and is the only method that locks the instance
 * itself.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stub backend's state: tables of JSON records (keys = the JSON names of the app's beans),
 * SMS codes, uploaded files. Starts from stubserver/seed.json on the class path.
 * Every access goes through the Store's monitor (Routes run under synchronized (Store.INSTANCE)).
 */
public class Store {

    public static final Store INSTANCE = new Store();

    /** Host the seed's "@/..." URLs point at. */
    public static final String APP_HOST = "https://www.app-server.example:8080";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    // phone -> SMS code sent and not used yet
    private final Map<String, String> smsCodes = new HashMap<>();
    // file id -> bytes, content type
    private final Map<String, byte[]> fileData = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    // rules of the backend (prices in points live on the categories): seed "rules"
    private JsonObject rules = new JsonObject();

    private Store() {
        loadSeed();
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/seed.json is not on the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if ("rules".equals(e.getKey())) {
                rules = e.getValue().getAsJsonObject();
                continue;
            }
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(resolveUrls(row.getAsJsonObject()));
            }
        }
        // id counters continue after the seed's ids
        String[][] idKeys = {{"users", "userId"}, {"categoriesOne", "classificationId"},
                {"categoriesTwo", "acClassificationRelationId"}, {"billboards", "billboardId"},
                {"orders", "grabSingleId"}, {"bids", "biddingId"}, {"services", "serverId"},
                {"messages", "messageId"}, {"words", "wordId"}, {"pointsHistory", "historyId"}};
        for (String[] k : idKeys) {
            int max = 0;
            for (JsonObject r : table(k[0])) {
                if (r.has(k[1])) {
                    max = Math.max(max, r.get(k[1]).getAsInt());
                }
            }
            ids.put(k[0], max);
        }
        // a user's balance is the sum of his points history
        for (JsonObject u : table("users")) {
            int sum = 0;
            for (JsonObject h : table("pointsHistory")) {
                if (str(u, "userPhone").equals(str(h, "phone"))) {
                    sum += h.get("score").getAsInt();
                }
            }
            u.addProperty("userIntegralScore", sum);
        }
    }

    // "@/files/seed/x.png" -> https://www.app-server.example:8080/files/seed/x.png
    private static JsonObject resolveUrls(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@/")) {
                o.addProperty(e.getKey(), APP_HOST + v.getAsString().substring(1));
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- tables

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public int nextId(String table) {
        int id = ids.getOrDefault(table, 0) + 1;
        ids.put(table, id);
        return id;
    }

    public JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject r : table(table)) {
            if (r.has(key) && !r.get(key).isJsonNull() && value.equals(r.get(key).getAsString())) {
                return r;
            }
        }
        return null;
    }

    public List<JsonObject> select(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Copies of the stored records of a kind (for tests). */
    public synchronized List<JsonObject> records(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            out.add(r.deepCopy());
        }
        return out;
    }

    public int rule(String name, int def) {
        return rules.has(name) ? rules.get(name).getAsInt() : def;
    }

    public String ruleString(String name, String def) {
        return rules.has(name) ? rules.get(name).getAsString() : def;
    }

    // ---------------------------------------------------------------- users, SMS, points

    public JsonObject user(String phone) {
        return find("users", "userPhone", phone);
    }

    public JsonObject createUser(String phone, String referrer) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", nextId("users"));
        u.addProperty("userPhone", phone);
        u.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("userPhotoUrl", "");
        u.addProperty("userIntegralScore", 0);
        u.addProperty("authentication", "0");
        if (referrer != null) {
            u.addProperty("referrer", referrer);
        }
        u.addProperty("createTime", now());
        table("users").add(u);
        return u;
    }

    public void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one sent to phone; the code is used up then. */
    public boolean useSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    /** Adds (or with a negative score takes) points and records it in the points history. */
    public void addPoints(JsonObject user, int score, String type) {
        user.addProperty("userIntegralScore", user.get("userIntegralScore").getAsInt() + score);
        JsonObject h = new JsonObject();
        h.addProperty("historyId", nextId("pointsHistory"));
        h.addProperty("phone", str(user, "userPhone"));
        h.addProperty("type", type);
        h.addProperty("score", score);
        h.addProperty("scoreShow", (score >= 0 ? "+" : "") + score);
        h.addProperty("createTime", now());
        table("pointsHistory").add(h);
    }

    // ---------------------------------------------------------------- files

    public String putFile(String name, String contentType, byte[] data) {
        String id = uuid();
        String fileName = id + suffix(name);
        fileData.put(fileName, data);
        fileTypes.put(fileName, contentType == null ? "application/octet-stream" : contentType);
        JsonObject f = new JsonObject();
        f.addProperty("fileName", fileName);
        f.addProperty("originalName", name == null ? "" : name);
        f.addProperty("contentType", fileTypes.get(fileName));
        f.addProperty("size", data.length);
        f.addProperty("createTime", now());
        table("files").add(f);
        return fileName;
    }

    public byte[] fileData(String fileName) {
        return fileData.get(fileName);
    }

    public String fileType(String fileName) {
        return fileTypes.get(fileName);
    }

    private static String suffix(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
    }

    // ---------------------------------------------------------------- helpers

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The string value of a member, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Distance in km between two points (haversine), or null when a coordinate is not a number. */
    public static Double distanceKm(String lat1, String lon1, String lat2, String lon2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1));
            double a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1;
            double dLon = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(a1) * Math.cos(a2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(h)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String formatKm(Double km) {
        return km == null ? null : String.format("%.2fkm", km);
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }
}
