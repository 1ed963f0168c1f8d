package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (Api.BASE_Url), the chinadatapay services and the privacy page.
 * Listens on 127.0.0.1: 8080 and 443 (HTTPS, key in target/stub-tls.p12), 8090 (HTTP, Api.PRICY).
 * The host names reach it through stubs/hosts (-Djdk.net.hosts.file).
 */
public class StubServer {

    public static final String KEYSTORE = "target/stub-tls.p12";
    public static final String KEYSTORE_PASSWORD = "changeit";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // The running server's hooks, kept in the system properties (JDK types only): Robolectric loads
    // this class once per sandbox class loader, and every copy must reach the one server of the JVM.
    private static final String HOOKS = "stubserver.hooks";

    public static void main(String[] args) {
        start();
        System.out.println("stub server listening on 127.0.0.1:8080 and :443 (TLS, " + KEYSTORE + "), :8090 (privacy page)");
    }

    /** Starts the servers once per JVM; later calls (from any class loader) do nothing. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(HOOKS) != null) {
                return;
            }
            try {
                Store.INSTANCE.getClass();
                HttpHandler api = StubServer::handle;
                SSLContext ctx = sslContext();
                // sets up the JDK's TLS classes now, before Robolectric puts Conscrypt first among the providers
                ctx.createSSLEngine();
                for (int port : new int[]{8080, 443}) {
                    HttpsServer tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                    tls.setHttpsConfigurator(new HttpsConfigurator(ctx));
                    tls.createContext("/", api);
                    tls.setExecutor(Executors.newCachedThreadPool(daemon()));
                    tls.start();
                }
                HttpServer privacy = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
                privacy.createContext("/", StubServer::privacy);
                privacy.setExecutor(Executors.newCachedThreadPool(daemon()));
                privacy.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Map<String, Function<String, String>> hooks = new HashMap<>();
            hooks.put("smsCode", phone -> {
                synchronized (Store.INSTANCE) {
                    return Store.INSTANCE.smsCode(phone);
                }
            });
            hooks.put("markPaid", prepayid -> {
                synchronized (Store.INSTANCE) {
                    return String.valueOf(Routes.markWxPaid(prepayid));
                }
            });
            hooks.put("records", kind -> GSON.toJson(Store.array(Store.INSTANCE.records(kind))));
            System.getProperties().put(HOOKS, hooks);
        }
    }

    // ---------------------------------------------------------------- hooks for tests

    @SuppressWarnings("unchecked")
    private static String hook(String name, String arg) {
        Object hooks = System.getProperties().get(HOOKS);
        if (hooks == null) {
            throw new IllegalStateException("stub server not started");
        }
        return ((Map<String, Function<String, String>>) hooks).get(name).apply(arg);
    }

    /** The SMS code last sent to phone and not used yet, or null. */
    public static String smsCode(String phone) {
        return hook("smsCode", phone);
    }

    /** Marks a WeChat prepay order paid (the only way one becomes paid); false when unknown. */
    public static boolean markPaid(String prepayid) {
        return Boolean.parseBoolean(hook("markPaid", prepayid));
    }

    /**
     * Copies of the stored records of a kind: users, categoriesOne, categoriesTwo, billboards, orders,
     * bids, services, messages, words, feedback, pointsHistory, payOrders, unlocks, files,
     * authentications, captchas, idImages.
     */
    public static List<JsonObject> records(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(hook("records", kind)).getAsJsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---------------------------------------------------------------- TLS

    private static SSLContext sslContext() throws IOException {
        File ks = new File(KEYSTORE);
        if (!ks.exists()) {
            ks.getAbsoluteFile().getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            ProcessBuilder pb = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-storetype", "PKCS12", "-keystore", ks.getPath(),
                    "-storepass", KEYSTORE_PASSWORD, "-keypass", KEYSTORE_PASSWORD,
                    "-dname", "CN=www.app-server.example",
                    "-ext", "SAN=dns:www.app-server.example,dns:api.chinadatapay.com,dns:file.chinadatapay.com");
            pb.inheritIO();
            try {
                int rc = pb.start().waitFor();
                if (rc != 0) {
                    throw new IOException("keytool exited with " + rc);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        try (InputStream in = new FileInputStream(ks)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, KEYSTORE_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IOException("cannot load " + KEYSTORE, e);
        }
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        };
    }

    // ---------------------------------------------------------------- requests

    /** One request: method, path without the leading '/', query, body. */
    static class Req {
        String method;
        String path;
        String host;
        String contentType;
        Map<String, String> query = new LinkedHashMap<>();
        byte[] body;

        /** A query parameter, or null when the app did not send it. */
        String q(String name) {
            return query.get(name);
        }

        JsonObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) {
                return new JsonObject();
            }
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The parts of a multipart/form-data body. */
        List<Part> parts() {
            List<Part> out = new ArrayList<>();
            if (contentType == null || !contentType.contains("boundary=")) {
                return out;
            }
            String b = contentType.substring(contentType.indexOf("boundary=") + 9);
            if (b.contains(";")) {
                b = b.substring(0, b.indexOf(';'));
            }
            b = b.replace("\"", "").trim();
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        p.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the next delimiter
                p.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                out.add(p);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String name) {
            for (String piece : line.split(";")) {
                String t = piece.trim();
                if (t.startsWith(name + "=")) {
                    return t.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = from; i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            req.path = path.startsWith("/") ? path.substring(1) : path;
            req.host = ex.getRequestHeaders().getFirst("Host");
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    req.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            req.body = readAll(ex.getRequestBody());

            if ("GET".equals(req.method) && req.path.startsWith("files/")) {
                String name = req.path.substring("files/".length());
                byte[] data;
                String type;
                if (name.startsWith("seed/")) {
                    InputStream in = StubServer.class.getResourceAsStream("/stubserver/files/" + name.substring(5));
                    data = in == null ? null : readAll(in);
                    type = "image/png";
                } else {
                    synchronized (Store.INSTANCE) {
                        data = Store.INSTANCE.fileData(name);
                        type = Store.INSTANCE.fileType(name);
                    }
                }
                if (data == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, data);
                }
                return;
            }

            JsonObject reply;
            synchronized (Store.INSTANCE) {
                reply = Routes.route(req);
            }
            int status = 200;
            if (reply == null) {
                reply = new JsonObject();
                reply.addProperty("code", 404);
                reply.addProperty("msg", "接口不存在: " + req.method + " /" + req.path);
                status = 404;
            }
            send(ex, status, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("code", 500);
            err.addProperty("msg", "服务器错误: " + e);
            send(ex, 500, "application/json;charset=UTF-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static final String PRIVACY_PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>隐私政策</title></head>\n"
            + "<body>\n<h2>隐私政策</h2>\n"
            + "<p>本应用为您提供发布需求、查找服务和接单服务。为此我们需要收集和使用以下信息：</p>\n"
            + "<ul>\n<li>手机号码：用于登录、注册和联系订单双方；</li>\n"
            + "<li>位置信息：用于计算距离、展示附近的需求和服务；</li>\n"
            + "<li>照片：仅在您发布需求、服务或进行实名认证时上传；</li>\n"
            + "<li>身份信息：仅在您进行实名认证时使用。</li>\n</ul>\n"
            + "<p>我们不会向第三方出售您的个人信息。您可以在设置中退出登录并清除本地数据。</p>\n"
            + "</body></html>\n";

    private static void privacy(HttpExchange ex) throws IOException {
        try {
            readAll(ex.getRequestBody());
            if ("/text.html".equals(ex.getRequestURI().getPath())) {
                send(ex, 200, "text/html; charset=UTF-8", PRIVACY_PAGE.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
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
}
