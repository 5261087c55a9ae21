/*
 * Stands for the app's backend server (the business API that getBaseUrl() points at), which can't be
 * had here. A small HTTP server on 127.0.0.1 that keeps its data in memory and answers the requests
 * the app builds: accounts (check-user, register/users, update-user, get-user), each user's stock
 * list and expenses, and SMS reminders, which it records and never sends. Every request it gets is
 * kept, so that tests can check what the app sent (received()).
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.BusinessServer [-Dexec.args=PORT]
 * The port defaults to the one in the setting business.api.url (default http://127.0.0.1:8089/api/).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BusinessServer {
    /** The setting (a Java system property) that com.norrevel.business.api.getBaseUrl() reads. */
    public static final String SETTING = "business.api.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8089/api/";

    /** One request as the server got it. fields holds the JSON body's or the form's values. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;
        public final Map<String, String> fields;

        Received(String method, String path, Map<String, String> headers, String body, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String prefix;
    private final List<Received> received = new ArrayList<>();
    private final List<Map<String, String>> users = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> stocks = new HashMap<>();
    private final Map<String, List<Map<String, String>>> expenses = new HashMap<>();
    private int nextId = 1;

    private BusinessServer(int port, String prefix) throws IOException {
        this.prefix = prefix.endsWith("/") ? prefix : prefix + "/";
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "business-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext(this.prefix, this::handle);
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 picks a free one) and points the setting at it, so the
     * app's getBaseUrl() reaches it.
     */
    public static BusinessServer start(int port) throws IOException {
        BusinessServer server = new BusinessServer(port, "/api/");
        System.setProperty(SETTING, server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws Exception {
        URI setting = URI.create(System.getProperty(SETTING, DEFAULT_URL));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : setting.getPort() > 0 ? setting.getPort() : 8089;
        String path = setting.getPath() == null || setting.getPath().isEmpty() ? "/api/" : setting.getPath();
        BusinessServer server = new BusinessServer(port, path);
        System.out.println("Business server listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + prefix;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The requests received so far, oldest first. */
    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    /**
     * Runs an endpoint as a request would (e.g. to add an account before a test), without recording
     * it, and returns the JSON reply.
     */
    public synchronized String call(String method, String path, Map<String, String> fields) {
        return answer(method, path, new LinkedHashMap<>(fields)).body.toString();
    }

    /**
     * Gives the account with this slug a plan, the JSON that the profile reads (e.g.
     * {"name":"Gold","expiration_date":"2030-01-31"}). Nothing that speaks HTTP reaches this: no
     * request can set a plan, so only a Java caller (a test) makes an account a subscriber.
     */
    public synchronized void setPlan(String slug, String plan) {
        Map<String, String> user = findByKey(slug);
        user.put("plan", plan);
        user.put("subscription_status", "1");
    }

    /** The plan's fields, which a request may not set. */
    private static boolean planField(String name) {
        return name.equals("plan") || name.equals("subscription_status") || name.contains("expir");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(prefix.length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            Map<String, String> fields = parse(body);
            Reply reply;
            synchronized (this) {
                received.add(new Received(method, path, Collections.unmodifiableMap(headers), body,
                        fields == null ? Collections.emptyMap() : Collections.unmodifiableMap(fields)));
                reply = fields == null ? failure(400, "The body is neither JSON nor form data")
                        : answer(method, path, new LinkedHashMap<>(fields));
            }
            byte[] out = reply.body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.code, out.length);
            exchange.getResponseBody().write(out);
        } finally {
            exchange.close();
        }
    }

    private static final class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private Reply answer(String method, String path, Map<String, String> in) {
        String key;
        if (path.equals("check-user")) {
            if (!method.equals("POST")) return failure(405, "Use POST");
            Map<String, String> user = findByContact(in.get("email"), in.get("phone"));
            return user == null ? failure(200, "No account with this email or phone") : account(user, "Account found");
        }
        if (path.equals("register/users")) {
            if (!method.equals("POST")) return failure(405, "Use POST");
            if (findByContact(in.get("email"), in.get("phone")) != null) {
                return failure(200, "An account with this email or phone already exists");
            }
            Map<String, String> user = new LinkedHashMap<>(in);
            // A new account is unpaid, whatever the request says: only setPlan gives a plan.
            user.keySet().removeIf(BusinessServer::planField);
            user.put("id", String.valueOf(nextId++));
            user.put("slug", randomHex(8));
            user.put("token", randomHex(20));
            user.put("reg_date", today());
            for (String field : new String[]{"full_name", "email", "phone", "country", "address", "business_name",
                    "account_type"}) {
                user.putIfAbsent(field, "");
            }
            // No logo yet: the field is null (the app reads it as "null" and keeps its placeholder).
            user.putIfAbsent("business_logo", null);
            user.putIfAbsent("currency", "NGN");
            user.putIfAbsent("is_profile_public", "no");
            user.putIfAbsent("subscription_status", "0");
            user.putIfAbsent("plan", "{}");
            users.add(user);
            return account(user, "Account created");
        }
        if ((key = after(path, "update-user/")) != null) {
            if (!method.equals("POST")) return failure(405, "Use POST");
            Map<String, String> user = findByKey(key);
            if (user == null) return failure(200, "No account " + key);
            // An empty (or "null") value leaves the stored one; the server's own fields and the plan stay.
            for (Map.Entry<String, String> field : in.entrySet()) {
                String name = field.getKey();
                String value = field.getValue();
                if (value.isEmpty() || value.equals("null") || name.equals("id") || name.equals("slug")
                        || name.equals("token") || name.equals("reg_date") || planField(name)) continue;
                user.put(name, value);
            }
            return account(user, "Profile updated");
        }
        if ((key = after(path, "get-user/")) != null) {
            if (!method.equals("GET")) return failure(405, "Use GET");
            Map<String, String> user = findByKey(key);
            return user == null ? failure(200, "No account " + key) : account(user, "Profile found");
        }
        if ((key = after(path, "index/stock/list/")) != null) {
            if (!method.equals("GET")) return failure(405, "Use GET");
            return list(stocks.get(key));
        }
        if ((key = after(path, "create-update-stock-list/")) != null) {
            if (!method.equals("POST")) return failure(405, "Use POST");
            return save(stocks.computeIfAbsent(key, k -> new ArrayList<>()), "stock_slug", in);
        }
        if ((key = after(path, "index-expenses/")) != null) {
            if (!method.equals("GET")) return failure(405, "Use GET");
            return list(expenses.get(key));
        }
        if ((key = after(path, "create-update-expenses/")) != null) {
            if (!method.equals("POST")) return failure(405, "Use POST");
            in.putIfAbsent("date", today());
            return save(expenses.computeIfAbsent(key, k -> new ArrayList<>()), "expense_slug", in);
        }
        if (path.equals("send-sms") || path.startsWith("send-sms/")) {
            if (!method.equals("POST")) return failure(405, "Use POST");
            // The reminder is only recorded (see received()); no message leaves this machine.
            String phone = in.getOrDefault("phone", "");
            JsonObject data = new JsonObject();
            JsonObject reply = new JsonObject();
            if (phone.isEmpty() || in.getOrDefault("message", "").isEmpty()) {
                data.addProperty("status", "error");
                data.addProperty("message", "A phone number and a message are required");
                reply.addProperty("status", false);
            } else {
                data.addProperty("status", "success");
                data.addProperty("message", "Reminder recorded for " + phone);
                reply.addProperty("status", true);
            }
            reply.addProperty("message", data.get("message").getAsString());
            reply.add("data", data);
            return new Reply(200, reply);
        }
        return failure(404, "No such endpoint: " + path);
    }

    /** Adds a record with a new id and slug, or updates the one whose slug is sent. */
    private Reply save(List<Map<String, String>> records, String slugField, Map<String, String> in) {
        Map<String, String> record = null;
        String slug = in.get(slugField);
        for (Map<String, String> each : records) {
            if (slug != null && slug.equals(each.get(slugField))) record = each;
        }
        if (record == null) {
            record = new LinkedHashMap<>();
            record.put("id", String.valueOf(nextId++));
            record.put(slugField, randomHex(8));
            records.add(record);
        }
        for (Map.Entry<String, String> field : in.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals(slugField)) record.put(field.getKey(), field.getValue());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "success");
        reply.add("data", json(record));
        return new Reply(200, reply);
    }

    private Reply list(List<Map<String, String>> records) {
        JsonArray data = new JsonArray();
        if (records != null) {
            for (Map<String, String> record : records) data.add(json(record));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "success");
        reply.add("data", data);
        return new Reply(200, reply);
    }

    /** An account reply: its fields at the top level and again under "data". */
    private Reply account(Map<String, String> user, String message) {
        JsonObject reply = json(user);
        reply.add("data", json(user));
        reply.addProperty("status", true);
        reply.addProperty("message", message);
        return new Reply(200, reply);
    }

    private static Reply failure(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("message", message);
        reply.add("data", new JsonObject());
        return new Reply(code, reply);
    }

    /** Numbers go out as JSON numbers (the app reads prices and quantities with getLong). */
    private static JsonObject json(Map<String, String> record) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> field : record.entrySet()) {
            String name = field.getKey();
            String value = field.getValue();
            boolean numeric = name.equals("id") || name.equals("product_price") || name.equals("quantity")
                    || name.equals("amount");
            if (numeric && value.matches("-?\\d+(\\.\\d+)?")) {
                object.addProperty(name, value.contains(".") ? (Number) Double.valueOf(value) : (Number) Long.valueOf(value));
            } else {
                object.addProperty(name, value);
            }
        }
        return object;
    }

    private Map<String, String> findByContact(String email, String phone) {
        String wantedEmail = blank(email) ? null : email.trim();
        String wantedPhone = blank(phone) || digits(phone).isEmpty() ? null : digits(phone);
        for (Map<String, String> user : users) {
            if (wantedEmail != null && wantedEmail.equalsIgnoreCase(user.get("email").trim())) return user;
            if (wantedPhone != null && wantedPhone.equals(digits(user.get("phone")))) return user;
        }
        return null;
    }

    private Map<String, String> findByKey(String key) {
        for (Map<String, String> user : users) {
            if (key.equals(user.get("slug")) || key.equals(user.get("id"))) return user;
        }
        return null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty() || value.equals("null");
    }

    /** A phone number without spaces, dashes or brackets. */
    private static String digits(String phone) {
        return phone.replaceAll("[^0-9+]", "");
    }

    private static String after(String path, String start) {
        return path.startsWith(start) && path.length() > start.length() ? path.substring(start.length()) : null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) hex.append(String.format("%02x", RANDOM.nextInt(256)));
        return hex.toString();
    }

    /** The JSON body's or the form's fields; null when the body is neither. */
    private static Map<String, String> parse(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        String text = body.trim();
        if (text.isEmpty()) return fields;
        if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> field : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement value = field.getValue();
                    if (value.isJsonNull()) continue;
                    fields.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
                return fields;
            } catch (RuntimeException notJson) {
                return null;
            }
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) return null;
            fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
