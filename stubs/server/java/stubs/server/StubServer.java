// Part of the stand-in for the app's own server, which can't be had: a small working replacement
// (plain JDK HTTP server, data in memory) that the app and its tests talk to; see stubs/server/README.md.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server (which can't be had): a small HTTP server on the JDK's
 * com.sun.net.httpserver that keeps everything in memory and answers every path in
 * app.network.ApiUrls. Requests are form-encoded POST/GET fields or multipart/form-data (uploads);
 * replies are JSON. Reference data comes from data.json beside this class on the class path.
 *
 * Command line: java -cp <classes> stubs.server.StubServer [port]   (default port 8080)
 * In-process:   StubServer s = StubServer.start(0); System.setProperty("server.url", s.url()); ...
 */
public final class StubServer {

    /** One endpoint. Returns a Map/List (sent as JSON) or a Raw body. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** Thrown when a request carries no valid user id and access token. */
    static final class Logout extends RuntimeException {
        Logout() {
            super(null, null, false, false);
        }
    }

    /** A reply that is not JSON (images, files, web pages). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A file part of a multipart request. */
    static final class Part {
        String fileName;
        String contentType;
        byte[] data;
    }

    /** One request: its fields, files and the signed-in user. */
    static final class Req {
        final StubServer server;
        final Store store;
        final String path;
        final String base;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        Store.User user;

        Req(StubServer server, String path, String base) {
            this.server = server;
            this.store = server.store;
            this.path = path;
            this.base = base;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int num(String key) {
            return toInt(str(key));
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        /** The signed-in user; throws Logout when the id and token do not match. */
        Store.User me() {
            if (user == null) throw new Logout();
            return user;
        }

        /** The id of the requesting user as sent: user_id, userid or id, in that order. */
        String userIdParam() {
            for (String k : new String[]{"user_id", "userid", "id"}) {
                if (!str(k).isEmpty()) return str(k);
            }
            return "";
        }
    }

    static int toInt(String s) {
        if (s == null) return 0;
        s = s.trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    final Store store = new Store();
    final RefData data = RefData.load();
    final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        Accounts.register(this);
        Social.register(this);
        Services.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::exchange);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- API for the command line and for tests ----

    /** Starts a server on the port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base address to use as the app's "server.url"; ends with "/". */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The OTP last issued for a mobile number and not used yet, or null. */
    public String lastOtp(String mobile) {
        synchronized (store) {
            return store.otps.get(mobile);
        }
    }

    /** The stored user with this mobile number, or null. */
    public Store.User userByMobile(String mobile) {
        synchronized (store) {
            return store.userByMobile(mobile);
        }
    }

    /** All stored users. */
    public List<Store.User> users() {
        synchronized (store) {
            return new ArrayList<>(store.users.values());
        }
    }

    /** All stored posts that are not deleted, oldest first. */
    public List<Store.Post> posts() {
        synchronized (store) {
            List<Store.Post> out = new ArrayList<>();
            for (Store.Post p : store.posts.values()) {
                if (!p.deleted) out.add(p);
            }
            return out;
        }
    }

    /** All stored chat messages, oldest first. */
    public List<Store.Message> messages() {
        synchronized (store) {
            return new ArrayList<>(store.messages);
        }
    }

    /** All stored notifications, oldest first. */
    public List<Store.Notification> notifications() {
        synchronized (store) {
            return new ArrayList<>(store.notifications);
        }
    }

    /** All stored groups, oldest first. */
    public List<Store.Group> groups() {
        synchronized (store) {
            return new ArrayList<>(store.groups.values());
        }
    }

    /** All stored pages, oldest first. */
    public List<Store.Page> pages() {
        synchronized (store) {
            return new ArrayList<>(store.pages.values());
        }
    }

    public List<Store.Question> questions() {
        synchronized (store) {
            return new ArrayList<>(store.questions);
        }
    }

    public List<Store.Ticket> tickets() {
        synchronized (store) {
            return new ArrayList<>(store.tickets);
        }
    }

    /** All stored post reports, oldest first. */
    public List<Store.Report> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    public List<Map<String, String>> blogRequests() {
        synchronized (store) {
            return new ArrayList<>(store.blogRequests);
        }
    }

    public List<Map<String, String>> cropSuggestions() {
        synchronized (store) {
            return new ArrayList<>(store.cropSuggestions);
        }
    }

    /** Whether one stored user follows another. */
    public boolean follows(int follower, int followed) {
        synchronized (store) {
            return store.follows(follower, followed);
        }
    }

    /** Version code of the newest app release, sent with the feed; a newer one than the app's asks to update. */
    public volatile int appVersion = 31;

    /** Addresses that answer HTTP 500 while listed here (for tests of a failing request). */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stand-in server listening on " + server.url());
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "localhost:" + port() : host) + "/";
            Req r = new Req(this, path, base);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }
            Object result;
            synchronized (store) {
                result = dispatch(r);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                send(ex, raw.status, raw.type, raw.body);
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        Json.write(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Json.write(Json.obj("status", "failed", "message", "Server error"))
                            .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        if (failing.contains(r.path)) {
            return new Raw(500, "application/json; charset=utf-8",
                    Json.write(Json.obj("status", "failed", "message", "Server error"))
                            .getBytes(StandardCharsets.UTF_8));
        }
        Route route = routes.get(r.path);
        if (route == null) {
            route = prefixRoute(r.path);
        }
        if (route == null) {
            return new Raw(404, "application/json; charset=utf-8",
                    Json.write(Json.obj("status", "failed", "message", "Unknown address"))
                            .getBytes(StandardCharsets.UTF_8));
        }
        Store.User u = store.user(toInt(r.userIdParam()));
        if (u != null && u.tokens.contains(r.str("accessToken"))) {
            r.user = u;
        } else if (r.has("accessToken")) {
            return logout();
        }
        try {
            return route.handle(r);
        } catch (Logout e) {
            return logout();
        }
    }

    /** Routes that serve a whole folder ("uploads/", "files/", "schemes/"). */
    private Route prefixRoute(String path) {
        int slash = path.indexOf('/');
        if (slash < 0) return null;
        return routes.get(path.substring(0, slash + 1) + "*");
    }

    static Map<String, Object> logout() {
        return Json.obj("status", "logout", "message", "Your session has expired. Please sign in again.");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sepLen = 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sepLen = 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, Math.min(headerEnd + sepLen, end), end);
                addPart(headers, content, r);
            }
            pos = next;
        }
    }

    private static void addPart(String headers, byte[] content, Req r) {
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : headers.split("\r?\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = headerValue(line, "name");
                fileName = headerValue(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        if (fileName == null) {
            r.params.put(name, new String(content, StandardCharsets.UTF_8));
        } else {
            Part p = new Part();
            p.fileName = fileName;
            p.contentType = type;
            p.data = content;
            r.files.put(name, p);
        }
    }

    private static String headerValue(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
