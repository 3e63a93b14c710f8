// Stand-in for the gas utility's backend (test code, not part of the app), which can't be had.
// One server on 127.0.0.1, over HTTPS (key and certificate in stubs/data/backend.p12, which the
// tests' JVM trusts through -Djavax.net.ssl.trustStore) and over plain HTTP for the URLs that its
// data and the tests name with http:// (all but the restApp services), answers every URL the app
// names: the restApp services (dispatched on SERVICE_ID alone, whatever the host or path), the
// file reads
// /ec_obh_site/fileManager/read.html?f=<path> and any other file under stubs/files/ (images, the
// partner pages, the APK of the version update), the bank's arrears query and pay page
// (/crpay/..., on the host that the RCC145 ns_crbank_* parameters name), and crash-report
// uploads (/crash/upload). Data comes from Store, loaded from stubs/data/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final HttpsServer https;
    private final Path stubsDir;
    private Store store;
    private Services services;
    private final List<Map<String, String>> crashReports = new ArrayList<>();

    private BackendServer(int port, int httpsPort, Path stubsDir) throws IOException {
        this.stubsDir = stubsDir.toAbsolutePath().normalize();
        reset();
        // Listens where the hosts file (-Djdk.net.hosts.file) points the app's host names.
        java.net.InetAddress address = java.net.InetAddress.getByName("service.example");
        http = HttpServer.create(new InetSocketAddress(address, port), 0);
        https = HttpsServer.create(new InetSocketAddress(address, httpsPort), 0);
        try (InputStream in = Files.newInputStream(this.stubsDir.resolve("data").resolve("backend.p12"))) {
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.setExecutor(executor);
            server.createContext("/", this::handle);
            server.start();
        }
    }

    /** Starts on port and httpsPort (at the hosts file's address of service.example) with the data under ./stubs (or the folder named by -Dbackend.stubs). */
    public static BackendServer start(int port, int httpsPort) throws IOException {
        return start(port, httpsPort, Paths.get(System.getProperty("backend.stubs", "stubs")));
    }

    public static BackendServer start(int port, int httpsPort, Path stubsDir) throws IOException {
        return new BackendServer(port, httpsPort, stubsDir);
    }

    /** Ports 80 and 443 unless given: java -cp ... backend.BackendServer [port [httpsPort]] (both need root). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        BackendServer server = start(port, httpsPort);
        System.out.println("[backend] stand-in listening on ports " + server.port() + " and " + httpsPort + ", data " + server.stubsDir);
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reloads stubs/data/seed.json: every change made since start is dropped. */
    public synchronized void reset() throws IOException {
        store = Store.load(stubsDir.resolve("data").resolve("seed.json"));
        services = new Services(store);
        crashReports.clear();
    }

    /** The last SMS verify code (RCC107) sent to this mobile and not used yet, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    /** Changes a system parameter (RCC145), e.g. androidVersion to offer an update. */
    public synchronized void setParam(String paramId, String value) {
        store.d.params.put(paramId, value);
    }

    /** The crash reports posted to /crash/upload, one map of form fields each. */
    public synchronized List<Map<String, String>> crashReports() {
        return new ArrayList<>(crashReports);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method)) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (path.startsWith("/crpay/")) {
                    bank(ex, path, body);
                } else if (path.equals("/crash/upload")) {
                    crash(ex, body);
                } else if (!(ex instanceof HttpsExchange)) {
                    // The restApp services answer over HTTPS only.
                    send(ex, 403, "text/plain; charset=utf-8", "HTTPS required: " + path);
                } else if (path.endsWith("/restApp") || body.startsWith("data=")) {
                    restApp(ex, body);
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
                }
            } else if (path.startsWith("/crpay/")) {
                bank(ex, path, "");
            } else {
                file(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** body = "data=" + the JSON envelope (raw; URL-encoded is accepted too). */
    private void restApp(HttpExchange ex, String body) throws IOException {
        String raw = body.startsWith("data=") ? body.substring(5) : body;
        JsonObject envelope = parseObject(raw);
        if (envelope == null) {
            envelope = parseObject(URLDecoder.decode(raw, StandardCharsets.UTF_8));
        }
        Map<String, Object> answer;
        String id = null;
        JsonObject data = null;
        if (envelope == null) {
            answer = Services.err("E001", "请求报文格式错误");
        } else {
            id = Services.s(envelope, "SERVICE_ID");
            JsonElement d = envelope.get("DATA");
            data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
            synchronized (this) {
                answer = id == null ? Services.err("E001", "缺少SERVICE_ID") : services.handle(id, data);
            }
        }
        System.out.println("[backend] " + id + " " + masked(data) + " -> " + answer.get("CODE") + " " + answer.get("DESC"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    /** DATA for the log, passwords hidden. */
    private static String masked(JsonObject data) {
        if (data == null) {
            return null;
        }
        JsonObject copy = data.deepCopy();
        for (String key : new String[] {"psd", "newPsd"}) {
            if (copy.has(key)) {
                copy.addProperty(key, "***");
            }
        }
        return copy.toString();
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * GET /ec_obh_site/fileManager/read.html?f=<path> (or the HTML editor's own
     * /cis/sp_bp_utils/ckedit/file?f=<path>), or any other path, from stubs/files/.
     */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path;
        if (path.endsWith("/fileManager/read.html") || path.endsWith("/ckedit/file")) {
            name = query(ex.getRequestURI().getRawQuery()).get("f");
        }
        Path files = stubsDir.resolve("files");
        Path f = name == null ? null : files.resolve(name.replaceFirst("^/+", "")).normalize();
        if (f == null || !f.startsWith(files) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file: " + name);
            return;
        }
        String n = f.getFileName().toString();
        // Images go out as octet-stream: the JVM that hosts the app here turns image/png into an
        // AWT image source in URL.getContent(), where Android hands back the stream the app reads.
        String type = n.endsWith(".html") ? "text/html; charset=utf-8"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(f);
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The bank (an outside server): the arrears query POSTs
     * requestData={head:{},body:{queryValue:"<consNo>"}}&toPayChannel=05&signData=<signature>
     * and gets an OweInfo; the pay page takes the order form, books the payment in the store and
     * sends the WebView on to "success". Both check signData (SHA1withRSA, base64) with the
     * certificate of the app's cis.p12 (stubs/data/cis.cer): a bad one gets HTTP 403 from the query
     * and a failure page from the pay page.
     */
    private void bank(HttpExchange ex, String path, String body) throws IOException {
        Map<String, String> form = query(body);
        if (path.endsWith("/queryOwe.do")) {
            String consNo = null;
            Matcher m = Pattern.compile("queryValue:\"?([^\"}]*)").matcher(form.getOrDefault("requestData", ""));
            if (m.find()) {
                consNo = m.group(1);
            }
            if (!signedByApp(consNo + "#" + form.get("toPayChannel"), form.get("signData"))) {
                System.out.println("[bank] queryOwe " + consNo + " -> bad signature");
                send(ex, 403, "application/json; charset=utf-8", GSON.toJson(Services.map("CODE", "9001", "DESC", "签名验证失败")));
                return;
            }
            Map<String, Object> owe;
            synchronized (this) {
                Store.Account a = consNo == null ? null : store.account(consNo);
                if (a == null) {
                    owe = Services.map("code", "1001", "desc", "户号不存在");
                } else {
                    double owed = store.arrears(a.consNo);
                    double penalty = store.unpaidPenalty(a.consNo);
                    owe = Services.map("code", "0000", "desc", "查询成功", "orgNo", a.orgNo, "bankAccount", "",
                            "consNo", a.consNo, "consName", a.consName, "consAddr", a.consAddr,
                            "checkId", "CK" + System.currentTimeMillis(), "acctNo", a.acctNo, "totalAmt", owed,
                            "totalRcvblAmt", String.format("%.2f", owed - penalty),
                            "totalRcvblPenalty", String.format("%.2f", penalty), "totalBal", a.balance,
                            "brachCode", a.brachCode);
                }
            }
            System.out.println("[bank] queryOwe " + consNo + " -> " + owe.get("code"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(owe));
        } else if (path.endsWith("/pay.do")) {
            String consNo = form.get("consNo");
            String html;
            synchronized (this) {
                Store.Account a = consNo == null ? null : store.account(consNo);
                double amount;
                try {
                    amount = Double.parseDouble(form.getOrDefault("allAmount", ""));
                } catch (NumberFormatException e) {
                    amount = -1;
                }
                String text = String.join("#", form.get("orgNo"), form.get("consNo"), form.get("logonId"),
                        form.get("traderType"), form.get("charge"), form.get("channel"), form.get("currency"),
                        form.get("orderId"), form.get("allAmount"), form.get("orderDate"), form.get("goodsRess"),
                        form.get("backUrl"), form.get("remark1"));
                if (!signedByApp(text, form.get("signData"))) {
                    html = page("支付失败", "签名验证失败。");
                } else if (a == null || amount <= 0) {
                    html = page("支付失败", "户号或金额有误。");
                } else {
                    store.pay(a, amount, "银行", "示例银行网上支付");
                    String back = form.getOrDefault("backUrl", "success");
                    html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"1;url="
                            + back + "\"><title>支付成功</title></head><body><h3>支付成功</h3><p>户号" + a.consNo + "，金额"
                            + String.format("%.2f", amount) + "元。</p><a href=\"" + back + "\">返回商户</a></body></html>";
                }
            }
            System.out.println("[bank] pay " + consNo + " " + form.get("allAmount"));
            send(ex, 200, "text/html; charset=utf-8", html);
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
        }
    }

    /** Whether sig (base64) is text signed SHA1withRSA with the key of cis.p12, checked with its certificate. */
    private boolean signedByApp(String text, String sig) throws IOException {
        try (InputStream in = Files.newInputStream(stubsDir.resolve("data").resolve("cis.cer"))) {
            Signature v = Signature.getInstance("SHA1withRSA");
            v.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(in));
            v.update(text.getBytes(StandardCharsets.UTF_8));
            return sig != null && v.verify(Base64.getDecoder().decode(sig));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    /** Multipart fields serviceNo, serviceName, version, logTime, exceptionInfo (CrashReportSender). */
    private void crash(HttpExchange ex, String body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = Pattern.compile("name=\"([^\"]+)\"[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL)
                .matcher(body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        synchronized (this) {
            crashReports.add(Collections.unmodifiableMap(fields));
        }
        System.out.println("[backend] crash report " + fields.keySet());
        send(ex, 200, "text/plain; charset=utf-8", "OK");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
