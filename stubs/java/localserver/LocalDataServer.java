/*
 * Test/run stand-in: a small local HTTP server that stands in for the app's remote data host
 * (<domain>/zd), for the on-premise build/licence answer (which always reports the licence expired)
 * and for the feedback upload. Not shipped in the app.
 *
 * It binds the loopback on a free port, prints its URL, reads its data from the JSON files in
 * stubs/data (or the directory given as first argument / -Dlocalserver.data) and computes every
 * answer from that data and the request.
 *
 * Run: java -cp <gson jar>:<classes> localserver.LocalDataServer [dataDir] [port]
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalDataServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ServerSocket front;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final DataStore store;

    /** Starts the server on the loopback; port 0 picks a free port. */
    public LocalDataServer(Path dataDir, int port) throws IOException {
        store = new DataStore(dataDir, Paths.get(System.getProperty("java.io.tmpdir"), "localserver-out"));
        Routes routes = new Routes(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            Reply reply;
            try {
                reply = routes.dispatch(new Req(ex, store));
            } catch (Exception e) {
                reply = Reply.error(500, 7005, "Server error: " + e);
            }
            reply.send(ex);
        });
        server.setExecutor(pool);
        server.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptFront);
    }

    // The app sends JSON unencoded in its queries (GET .../workspaces/1001?CONFIG={"withUserRoleInfo":true}); the JDK
    // server refuses such a request line (400) before any route runs. So the port the app is given is a front socket:
    // it percent-encodes in each request line what a URI may not hold and hands the request on (one per connection)
    // to the server behind it, which then decodes the query as usual.
    private void acceptFront() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket in = client; Socket back = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
            InputStream from = in.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = from.read()) >= 0 && b != '\n') line.write(b);
            String request = line.toString(StandardCharsets.UTF_8.name()).trim();
            int a = request.indexOf(' '), z = request.lastIndexOf(' ');
            if (a > 0 && z > a) request = request.substring(0, a + 1) + uriSafe(request.substring(a + 1, z)) + request.substring(z);
            OutputStream to = back.getOutputStream();
            to.write((request + "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> {
                try {
                    from.transferTo(to);
                } catch (IOException ignored) {
                }
            });
            back.getInputStream().transferTo(in.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private static String uriSafe(String uri) {
        StringBuilder out = new StringBuilder();
        for (byte c : uri.getBytes(StandardCharsets.UTF_8)) {
            if (c > 32 && c < 127 && "\"<>\\^`{|} ".indexOf(c) < 0) out.append((char) c);
            else out.append(String.format("%%%02X", c & 0xff));
        }
        return out.toString().replaceAll("%(?![0-9A-Fa-f]{2})", "%25");
    }

    /** Base URL of the server, e.g. http://127.0.0.1:PORT; the data host is this URL + "/zd". */
    public String url() {
        return "http://" + front.getInetAddress().getHostAddress() + ":" + front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String dir = args.length > 0 ? args[0] : System.getProperty("localserver.data", "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        LocalDataServer s = new LocalDataServer(Paths.get(dir), port);
        System.out.println("Local data server: " + s.url() + "  (data host " + s.url() + "/zd, data from " + Paths.get(dir).toAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------- request
    static final class Req {
        final HttpExchange ex;
        final String method;
        /** path below the data host prefix, e.g. /workspace/1001/view */
        final String path;
        final String fullPath;
        final boolean isPublic;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String body;
        final String user;

        Req(HttpExchange ex, DataStore store) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            fullPath = ex.getRequestURI().getRawPath();
            String p = fullPath;
            for (String prefix : new String[]{"/wlapp/zd", "/mezd", "/zd"}) {
                if (p.startsWith(prefix + "/") || p.equals(prefix)) {
                    p = p.substring(prefix.length());
                    break;
                }
            }
            boolean pub = false;
            if (p.startsWith("/public/")) {
                pub = true;
                p = p.substring("/public".length());
            }
            isPublic = pub;
            path = p.isEmpty() ? "/" : p;
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ctype.startsWith("multipart/form-data")) {
                parseMultipart(raw, ctype);
                body = "";
            } else {
                String text = new String(raw, StandardCharsets.UTF_8);
                String t = text.trim();
                if (!t.isEmpty() && !t.startsWith("{") && !t.startsWith("%7B") && !t.startsWith("%7b") && !t.startsWith("[") && t.contains("=")) {
                    parseQuery(t);
                    body = "";
                } else {
                    body = text;
                }
            }
            user = store.currentUser(ex.getRequestHeaders().getFirst("Authorization"));
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(k, v);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void parseMultipart(byte[] raw, String ctype) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
            if (!m.find()) return;
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(m.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher n = Pattern.compile("name=\"?([^\";\r\n]+)\"?").matcher(head);
                String name = n.find() ? n.group(1).replace("\"", "") : "part";
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (f.find()) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(name, f.group(1));
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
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

        /** A parameter by name, any case (CONFIG / config). */
        String param(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        /** The CONFIG / config parameter as JSON (empty object when absent). */
        JsonObject config() {
            return ReportEngine.json(param("CONFIG"));
        }

        /** The request body as JSON: raw or URL-encoded JSON text. */
        JsonObject bodyJson() {
            return ReportEngine.json(body);
        }
    }

    // ---------------------------------------------------------------- reply
    static final class Reply {
        final int status;
        final String type;
        final byte[] data;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }

        /** {"status":"success","data":...}: the envelope every data-host caller reads. */
        static Reply ok(JsonElement data) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            o.addProperty("summary", "");
            o.add("data", data == null ? new JsonObject() : data);
            return json(200, o);
        }

        static Reply json(int status, JsonElement o) {
            return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        /** A failure in the host's shape; the app maps errorCode (7103 workspace, 7104 dashboard, 7106 report, 7301 access...). */
        static Reply error(int http, long code, String message) {
            JsonObject d = new JsonObject();
            d.addProperty("errorCode", code);
            d.addProperty("errorMessage", message);
            JsonObject o = new JsonObject();
            o.addProperty("status", "failure");
            o.addProperty("summary", message);
            o.add("data", d);
            return json(http, o);
        }

        static Reply file(byte[] data, String type, String name) {
            Reply r = new Reply(200, type, data);
            r.headers.put("Content-Disposition", "attachment; filename=\"" + name + "\"");
            return r;
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
            ex.close();
        }
    }

    // ---------------------------------------------------------------- routing
    interface Handler {
        Reply handle(Req r, Map<String, String> v) throws Exception;
    }

    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        /** pattern like "/workspace/{ws}/view/{v}/favourite"; methods like "GET" or "PUT,DELETE" or "*". */
        void on(String methods, String pattern, Handler h) {
            List<String> names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
            StringBuffer re = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(re, "([^/]+)");
            }
            m.appendTail(re);
            routes.add(new Object[]{methods, Pattern.compile(re.toString() + "/?"), names, h});
        }

        @SuppressWarnings("unchecked")
        Reply dispatch(Req r) throws Exception {
            boolean pathKnown = false;
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                String methods = (String) route[0];
                if (!methods.equals("*") && !("," + methods + ",").contains("," + r.method + ",")) continue;
                Map<String, String> v = new HashMap<>();
                List<String> names = (List<String>) route[2];
                for (int i = 0; i < names.size(); i++) v.put(names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                return ((Handler) route[3]).handle(r, v);
            }
            return pathKnown ? Reply.error(405, 7005, "Method not allowed: " + r.method + " " + r.path)
                    : Reply.error(404, 7005, "Not served by the local stand-in: " + r.method + " " + r.fullPath);
        }
    }
}
