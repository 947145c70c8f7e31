package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: the JDK's HttpServer on 127.0.0.1 answering
 * every path of APICallList with JSON computed from the in-memory {@link Store}. This class does the
 * HTTP side (form, multipart and JSON bodies, routing, uploaded files served back under
 * /uploads/) and the hooks tests use: {@link #lastOtp(String)} and {@link #setAppVersion(int)}.
 */
public class BackendServer {

    /** One endpoint: reads the request and returns the object to send back as JSON. */
    interface Route {
        Object handle(Req r);
    }

    /** A parsed request: form or multipart fields, uploaded files, the raw JSON body. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        String json = "";
        String base;

        /** A field trimmed, "" when absent. */
        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            return Store.num(s(k));
        }

        /** URL of the first file uploaded under this part name, "" when none. */
        String file(String k) {
            List<String> l = files.get(k);
            return l == null || l.isEmpty() ? "" : l.get(0);
        }
    }

    final Store store;
    final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    private BackendServer() {
        store = new Store();
        AccountRoutes.register(this);
        CustomerRoutes.register(this);
        WorkerRoutes.register(this);
        WalletRoutes.register(this);
        ProductRoutes.register(this);
        SkillTestRoutes.register(this);
        MediaRoutes.register(this);
    }

    /** Starts a server with fresh state from the seed on 127.0.0.1:port. */
    public static BackendServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
        s.port = s.http.getAddress().getPort();
        Store.base = "http://127.0.0.1:" + s.port + "/";
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port + "/");
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    /** The OTP last sent by SMS to this mobile number, null when none was sent. */
    public String lastOtp(String mobileNo) {
        synchronized (store) {
            return store.sms.get(mobileNo);
        }
    }

    /** The text of the last SMS sent to this mobile number (an OTP or a new password), null when none. */
    public String lastSms(String mobileNo) {
        synchronized (store) {
            return store.smsText.get(mobileNo);
        }
    }

    /** The user as the app keeps it after signing in (UserInfo's JSON), for a test's saved user. */
    public String userJson(String id) {
        synchronized (store) {
            return gson.toJson(AccountRoutes.view(store, store.user(id)));
        }
    }

    /** Sets the version code the server announces, e.g. above the app's own to show the update alert. */
    public void setAppVersion(int versionCode) {
        synchronized (store) {
            store.appVersion = String.valueOf(versionCode);
        }
    }

    void route(String name, Route r) {
        routes.put("/api/" + name, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/uploads/")) {
                byte[] b;
                synchronized (uploads) {
                    b = uploads.get(path.substring("/uploads/".length()));
                }
                if (b == null && path.startsWith("/uploads/seed/") && path.endsWith(".png")) {
                    b = placeholder(path);
                }
                if (b == null && path.startsWith("/uploads/seed/") && path.endsWith(".pdf")) {
                    b = placeholderPdf(path);
                }
                if (b == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, mime(path), b);
                }
                return;
            }
            Route r = routes.get(path);
            Req req = parse(ex);
            Map<String, String> shown = new HashMap<>(req.p);
            shown.replaceAll((k, v) -> k.contains("password") ? "***" : v);
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + shown);
            Object answer;
            if (r == null) {
                answer = fail("Unknown API " + path);
            } else {
                synchronized (store) {
                    answer = r.handle(req);
                }
            }
            send(ex, r == null ? 404 : 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.base = "http://127.0.0.1:" + port + "/";
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, req);
        }
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (type.contains("json")) {
            req.json = new String(body, StandardCharsets.UTF_8);
        } else {
            form(new String(body, StandardCharsets.UTF_8), req);
        }
        return req;
    }

    private static void form(String s, Req req) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            req.p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: text parts become fields, file parts are kept as uploads. */
    private void multipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    String url = keep(req.base, filename, data);
                    req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(url);
                    if (!req.p.containsKey(name)) {
                        req.p.put(name, url);
                    }
                } else {
                    req.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    String keep(String base, String filename, byte[] data) {
        String safe = filename.replaceAll("[^A-Za-z0-9._-]", "_");
        synchronized (uploads) {
            String name = (uploads.size() + 1) + "_" + safe;
            uploads.put(name, data);
            return base + "uploads/" + name;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) {
                    return piece.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A seed image that has no file: a plain square in a colour of its own. */
    private static byte[] placeholder(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A seed PDF that has no file: a valid one-page PDF that names the file. */
    private static byte[] placeholderPdf(String path) {
        String text = "BT /F1 18 Tf 72 720 Td (" + path.substring(path.lastIndexOf('/') + 1) + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ENGLISH, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---- answer shapes -------------------------------------------------------------------

    /** {"status":1,"message":text,"data":data}: the envelope whose message is plain text. */
    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("message", message);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** {"status":0,"message":text}: a refusal whose message is plain text. */
    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("message", message);
        return m;
    }

    /** The GeneralResponse envelope: message is {"success": text}. */
    static Map<String, Object> okObj(String success, Object data) {
        Map<String, Object> m = ok(null, data);
        m.put("message", Store.map("success", success));
        return m;
    }

    /** The GeneralResponse refusal: message is {"error": text}. */
    static Map<String, Object> failObj(String error) {
        Map<String, Object> m = fail(null);
        m.put("message", Store.map("error", error));
        return m;
    }
}
