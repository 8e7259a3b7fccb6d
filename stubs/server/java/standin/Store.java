package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the API stand-in (see ApiServer), started from the seed data file seed.json:
 * users, car parks, orders, messages, blacklist entries, opinions, visitor orders, app version.
 * Records are JSON objects whose keys are the app's bean field names, so answering is mostly
 * copying; a user's "password" (and the certification data) never leaves the server.
 */
class Store {
    final JsonObject root;
    final JsonArray users;
    final JsonArray carParks;
    final JsonArray orders;
    final JsonArray messages;
    final JsonArray blacklist;
    final JsonArray opinions;
    final JsonArray visitorOrders;
    /** phone -> the SMS code issued by verCode and not used yet. */
    final Map<String, String> codes = new HashMap<>();
    /** session token -> user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** pending certifications (certifyParam): bizNo -> {userId, name, certNo, mobileNo}. */
    final Map<String, JsonObject> certifications = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    private Store(JsonObject root) {
        this.root = root;
        users = array("users");
        carParks = array("carParks");
        orders = array("orders");
        messages = array("messages");
        blacklist = array("blacklist");
        opinions = array("opinions");
        visitorOrders = array("visitorOrders");
    }

    static Store fromSeed() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the classpath");
        }
        JsonObject root = read(in);
        // each area of the app may keep its seed data in a file of its own beside seed.json: seed-<area>.json
        java.io.File[] areas = new java.io.File(Store.class.getResource("/seed.json").getPath()).getParentFile()
                .listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        java.util.Arrays.sort(areas);
        for (java.io.File area : areas) {
            try (InputStream more = new java.io.FileInputStream(area)) {
                for (Map.Entry<String, JsonElement> e : read(more).entrySet()) {
                    if (e.getValue().isJsonArray() && root.has(e.getKey())) {
                        root.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        root.add(e.getKey(), e.getValue());
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Store(root);
    }

    private static JsonObject read(InputStream in) {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A table of the seed data (an empty one if no seed file has it). */
    JsonArray table(String name) {
        return array(name);
    }

    private JsonArray array(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    JsonObject version() {
        return root.getAsJsonObject("version");
    }

    /** The next free id of a table (its largest id + 1). */
    static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    static JsonObject byId(JsonArray table, int id) {
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** All records whose key holds this value (compared as text). */
    static List<JsonObject> where(JsonArray table, String key, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) {
                list.add(o);
            }
        }
        return list;
    }

    static JsonObject first(JsonArray table, String key, Object value) {
        List<JsonObject> list = where(table, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    JsonObject userById(int id) {
        return byId(users, id);
    }

    JsonObject userByPhone(String phone) {
        return phone == null ? null : first(users, "phone", phone);
    }

    JsonObject userBySession(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : userById(id);
    }

    String newSession(JsonObject user) {
        String token = randomHex(16);
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** A 6-digit SMS code. */
    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
