// Stand-in for the bank's mobile-banking server: a small HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver) serving the endpoints of the app's MobileApi, PaymentApi, MapPointsApi
// and OffersServiceApi from in-memory state seeded from bank-seed.json (see Bank). Any path prefix
// before "mobile/" is accepted, so the app's context and API paths can be anything.
package bankserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BankServer {

    private static final String SEED = "bank-seed.json";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Bank bank;
    private volatile CountDownLatch held = new CountDownLatch(0);

    private BankServer(HttpServer http, ExecutorService pool, Bank bank) {
        this.http = http;
        this.pool = pool;
        this.bank = bank;
    }

    /** Starts a server on 127.0.0.1 with a fresh state from the seed; port 0 takes a free port. */
    public static BankServer start(int port) throws IOException {
        Bank bank = new Bank(loadSeed());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bank-server");
            t.setDaemon(true);
            return t;
        });
        BankServer server = new BankServer(http, pool, bank);
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The activation QR code text the bank issued to the user (see the seed's activation data). */
    public String activationQrCode(String login) {
        return bank.activationQrCode(login);
    }

    /** The order's state and data as the bank holds them now (JSON of the seed's order form), or null. */
    public JsonObject order(String id) {
        return bank.orderNow(id);
    }

    /** The orders the bank holds now (copies): id, state, signatures and the payment as the app sent it. */
    public List<JsonObject> orders() {
        return bank.orders();
    }

    /** The company the user's signed-in session works in; null while no session of the user is signed in. */
    public String sessionCompany(String login) {
        return bank.sessionCompany(login);
    }

    /** The bank stops serving this app version (the Mobile-Version header): it answers 422 context.api-error. */
    public void retireAppVersion(String version) {
        bank.retireVersion(version);
    }

    /** The user's watch settings at the bank: currencies (currency, selected), companyId, totalAmount once set. */
    public JsonObject watchSettings(String login) {
        return bank.watchSettings(login);
    }

    /** The company whose balance the user's watch shows (as the user set it in the smartwatch settings earlier). */
    public void setWatchCompany(String login, String companyId) {
        bank.setWatchCompany(login, companyId);
    }

    /** The amount the user's watch shows the company's balance as a percentage of (as set in the smartwatch settings). */
    public void setWatchAmount(String login, java.math.BigDecimal amount) {
        bank.setWatchAmount(login, amount);
    }

    /** The bank ends the user's sessions (as after the idle time): their next request is answered 401. */
    public void endSessions(String login) {
        bank.endSessions(login);
    }

    /** The bank removes the user's activated phones (as its back office does): they are answered 410. */
    public void removeDevices(String login) {
        bank.removeDevices(login);
    }

    /** Money moved by the bank's other channels (tests of a short balance): the account's booked balance. */
    public void setBalance(String accountId, java.math.BigDecimal balance) {
        bank.setBalance(accountId, balance);
    }

    /** The device reports the app uploaded (context/device/report), inflated, oldest first. */
    public List<String> deviceReports() {
        return bank.deviceReports();
    }

    /** "PENDING" until a device is activated with the user's activation code, then "USED". */
    public String activationState(String login) {
        return bank.activationState(login);
    }

    /** Sets the state of the user's activation at the bank, as its back office does (e.g. "USED"). */
    public void setActivationState(String login, String state) {
        bank.setActivationState(login, state);
    }

    /** The devices activated for the user: their model names, " (blocked)" after too many wrong PINs. */
    public List<String> devices(String login) {
        return bank.devices(login);
    }

    /** Whether a session of the user is logged in. */
    public boolean loggedIn(String login) {
        return bank.loggedIn(login);
    }

    /** Whether the user accepted the welcome message ("do not show again"). */
    public boolean welcomeAccepted(String login) {
        return bank.welcomeAccepted(login);
    }

    /** The payloads of the SafetyNet attestations the devices sent, checked or not. */
    public List<JsonObject> attestations() {
        return bank.attestations();
    }

    /** The language the user's logged-in session last named (auth-init body, context/init query). */
    public String sessionLanguage(String login) {
        return bank.sessionLanguage(login);
    }

    /** The contact requests the users sent about the bank's offers (contextual-marketing/contact), oldest first. */
    public List<JsonObject> contactRequests() {
        return bank.contactRequests();
    }

    /** The bank offers no contact hours (context/init's dictionaries) from now on. */
    public void dropContactHours() {
        bank.dropContactHours();
    }

    /** Holds the answers to the requests that arrive from now on until release(), as a slow network does. */
    public void hold() {
        held = new CountDownLatch(1);
    }

    /** Sends the answers held since hold(). */
    public void release() {
        held.countDown();
    }

    /** Seed from the class path (the test resources), else from stubs/bank-server/data. */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = BankServer.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) in = new FileInputStream(new File("stubs/bank-server/data", SEED));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        CountDownLatch latch = held;
        try {
            String path = ex.getRequestURI().getRawPath();
            int at = path.lastIndexOf("/mobile/");
            Bank.Reply reply;
            if (at < 0) {
                reply = new Bank.Reply();
                reply.status = 404;
                reply.body = "{\"error\":{\"code\":\"not-found\"}}".getBytes(StandardCharsets.UTF_8);
            } else if (bank.retired(ex.getRequestHeaders().getFirst("Mobile-Version"))) {
                reply = new Bank.Reply();
                reply.status = 422;
                reply.body = "{\"error\":{\"code\":\"context.api-error\"}}".getBytes(StandardCharsets.UTF_8);
            } else {
                String route = decode(path.substring(at + "/mobile/".length()));
                if (route.endsWith("/")) route = route.substring(0, route.length() - 1);
                String body = Bank.text(Bank.readAll(ex.getRequestBody()));
                reply = bank.handle(ex.getRequestMethod(), route, query(ex.getRequestURI().getRawQuery()), body,
                        cookie(ex, "SESSION"), ex.getRequestHeaders().getFirst("X-XSRF-TOKEN"));
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (String c : reply.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
            for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, List<String>> query(String raw) throws UnsupportedEncodingException {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers)
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
            }
        return null;
    }

    /** Runs the server in the foreground: main [port], default 8080. */
    public static void main(String[] args) throws IOException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("bank-server stand-in listening on http://127.0.0.1:" + server.port() + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
