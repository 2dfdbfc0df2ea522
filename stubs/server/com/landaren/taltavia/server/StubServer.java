// Stand-in for the app's own backend (not rebuilt here): a small HTTP server on 127.0.0.1 at a free
// port, with its data in the plain JSON files beside this file (users.json and one file per area).
// Each *Routes class beside it registers the endpoints of one area; each route does the real work
// of one endpoint on that data (kept in memory while the server runs), and serves the web pages that
// the data links to as plain pages of their title and text. Tests and the start only.
package com.landaren.taltavia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** What a route answers: a whole JSON body. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** One request: its path, its parameters (query, form or multipart fields) and uploaded files. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private static StubServer instance;

    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Gson gson = new Gson();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        registerRoutes();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server once and points the app's network layers at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("landaren.api.base", instance.base());
        }
        return instance;
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * The data file NAME.json beside this class, loaded once and then kept in memory. The data writes
     * the addresses of the server's own pages {base}/path: the server's base is put in as it loads.
     */
    public synchronized JsonObject data(String name) {
        return data.computeIfAbsent(name, key -> {
            try (InputStream in = StubServer.class.getResourceAsStream(key + ".json")) {
                return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base())).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Serves each item's page at its address ({base}/path in the data): a plain page of its title and text. */
    public void pages(JsonArray items, String url, String title, String text) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String page = html(item.get(title).getAsString(), "<p>" + (item.has(text) ? item.get(text).getAsString() : "") + "</p>");
            route(item.get(url).getAsString().substring(base().length()), call -> page);
        }
    }

    /** A web page as the app's web views get it: the title, then the body. */
    public static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** The envelope all three generations read: code 0 is success. */
    public static JsonObject ok(Object payload) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "ok");
        body.add("data", payload instanceof JsonElement ? (JsonElement) payload : new Gson().toJsonTree(payload));
        return body;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return body;
    }

    /** The users of all generations, in users.json. */
    public JsonArray users() {
        return data("users").getAsJsonArray("users");
    }

    public synchronized JsonObject user(String field, String value) {
        for (JsonElement user : users()) {
            JsonElement v = user.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Issues a new token for the user; it is stored on the user as "token". */
    public synchronized String login(JsonObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.get("id").getAsString());
        user.addProperty("token", token);
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** The user a token was issued to, or null (the caller answers code 3). */
    public synchronized JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user("id", id);
    }

    /** Sends a verification code to a contact: here, it is written to the server's log. */
    public synchronized String sendCode(String contact) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(contact, code);
        log("code for " + contact + ": " + code);
        return code;
    }

    public synchronized boolean checkCode(String contact, String code, boolean useUp) {
        boolean good = code != null && code.equals(codes.get(contact));
        if (good && useUp) {
            codes.remove(contact);
        }
        return good;
    }

    public static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every *Routes class beside this one registers its endpoints through register(StubServer). */
    private void registerRoutes() throws IOException {
        try {
            File dir = new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile();
            for (String name : dir.list()) {
                if (name.endsWith("Routes.class")) {
                    Class<?> type = Class.forName(StubServer.class.getPackage().getName() + "." + name.replace(".class", ""));
                    type.getMethod("register", StubServer.class).invoke(null, this);
                }
            }
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IOException(e);
        }
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> call.params.put(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        }
        Route route = routes.get(call.path);
        int status = 200;
        String answer;
        Object result = null;
        if (route == null) {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"no such path\"}";
        } else {
            try {
                result = route.answer(call);
                answer = result instanceof String ? (String) result
                        : result instanceof JsonElement ? result.toString() : gson.toJson(result);
            } catch (Exception e) {
                status = 500;
                answer = "{\"code\":500,\"msg\":\"" + e + "\"}";
            }
        }
        log(call.method + " " + call.path + " " + call.params.keySet() + " -> " + status);
        byte[] out = result instanceof byte[] ? (byte[]) result : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "image/*"
                : answer.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = between(head, "name=\"", "\"");
            String filename = between(head, "filename=\"", "\"");
            if (filename != null) {
                // Several files may share one part name (file[]): each is kept.
                call.files.put(call.files.containsKey(name) ? name + "#" + call.files.size() : name,
                        content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                call.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        return text.substring(from, text.indexOf(end, from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
