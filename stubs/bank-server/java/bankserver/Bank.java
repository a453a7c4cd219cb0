// Part of the bank-server stand-in (stubs/bank-server): the bank's state, seeded from
// bank-seed.json, and every endpoint of the app's MobileApi, PaymentApi, MapPointsApi and
// OffersServiceApi, each answer computed from that state and the request.
package bankserver;

import static bankserver.Json.a;
import static bankserver.Json.arr;
import static bankserver.Json.b;
import static bankserver.Json.dec;
import static bankserver.Json.has;
import static bankserver.Json.o;
import static bankserver.Json.obj;
import static bankserver.Json.objects;
import static bankserver.Json.s;
import static bankserver.Json.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

final class Bank {

    // ------------------------------------------------------------------ types

    /** An error answer: HTTP status and the body {"error":{"code":..,"model":{..}}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final JsonObject model;

        ApiError(int status, String code, JsonObject model) {
            super(status + " " + code);
            this.status = status;
            this.code = code;
            this.model = model;
        }
    }

    static final class Device {
        String t1;
        String t2;
        String login;
        String model;
        byte[] key;
        int failures;
        boolean blocked;
    }

    /** A challenge handed out and not yet answered. */
    static final class Pending {
        String purpose;
        String target;
        Device device;
        byte[] expected;
        String cid;
        byte[] data;
        Map<String, Integer> versions = new HashMap<>();
    }

    static final class Session {
        String id;
        String xsrf;
        String lang = "en";
        String login;
        Device device;
        String companyId;
        Pending pending;
        long lastSeen;
    }

    static final class Search {
        String kind;
        String session;
        List<String> ids;
        int size;
    }

    static final class FileOut {
        final String name;
        final String type;
        final byte[] content;

        FileOut(String name, String type, byte[] content) {
            this.name = name;
            this.type = type;
            this.content = content;
        }
    }

    /** One HTTP answer. */
    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        final List<String> cookies = new ArrayList<>();
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    static final class Call {
        String method;
        String[] path;
        Map<String, List<String>> query;
        JsonObject body;
        Session session;

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
        }

        List<String> qs(String k) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(k, Collections.<String>emptyList())) for (String p : v.split(",")) if (!p.isEmpty()) out.add(p);
            return out;
        }
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean login;
        final Handler handler;

        Route(String method, String regex, boolean login, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.login = login;
            this.handler = handler;
        }
    }

    // ------------------------------------------------------------------ state

    private static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Set<String> SIGNABLE = new HashSet<>(Arrays.asList("WORKING_VERSION", "SAVED", "PENDING_APPROVAL"));
    private static final Set<String> DELETABLE = new HashSet<>(Arrays.asList("WORKING_VERSION", "SAVED", "PENDING_APPROVAL", "APPROVED"));

    private final JsonObject bank;
    private final String base;
    private final LocalDate startDate = LocalDate.now();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> companies = new LinkedHashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> counterparties = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> banks = new LinkedHashMap<>();
    private final Map<String, JsonObject> paymentTypes = new LinkedHashMap<>();
    private final Map<String, JsonObject> marketing = new LinkedHashMap<>();
    private final Map<String, JsonObject> rates = new LinkedHashMap<>();
    private final List<JsonObject> operations = new ArrayList<>();
    /** The single transfers of mass operations (payroll packages): found by id, never listed in a history. */
    private final List<JsonObject> subOperations = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final JsonObject seed;

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Search> searches = new HashMap<>();
    private final Map<String, List<String>> dispositions = new HashMap<>();
    private final Map<String, FileOut> files = new HashMap<>();
    private final Map<String, JsonObject> watchSettings = new HashMap<>();
    private final Set<String> welcomeAccepted = new LinkedHashSet<>();
    private final List<JsonObject> contactRequests = new ArrayList<>();
    private final List<String> deviceReports = new ArrayList<>();
    private final Set<String> attestNonces = new HashSet<>();
    private final List<JsonObject> attestations = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private int seq = 1000;

    Bank(JsonObject seed) {
        this.seed = seed;
        this.bank = seed.getAsJsonObject("bank");
        this.base = s(bank, "baseCurrency", "THB");
        for (JsonObject u : objects(seed, "users")) {
            JsonObject act = obj(u, "activation");
            if (act != null && !SecurityEngine.codeValid(s(act, "code"))) throw new IllegalArgumentException("bad activation code for " + s(u, "login"));
            if (act != null) act.addProperty("state", "PENDING");
            users.put(s(u, "login"), u);
        }
        index(companies, objects(seed, "companies"), "id");
        index(accounts, objects(seed, "accounts"), "id");
        index(counterparties, objects(seed, "counterparties"), "id");
        index(banks, objects(seed, "banks"), "id");
        index(paymentTypes, objects(seed, "paymentTypes"), "code");
        index(marketing, objects(seed, "marketingContents"), "id");
        index(rates, objects(seed, "exchangeRates"), "currency");
        for (JsonObject op : objects(seed, "operations")) {
            JsonObject acc = accounts.get(s(op, "accountId"));
            op.addProperty("id", "OP" + (++seq));
            op.addProperty("date", day(op).format(DATE));
            op.addProperty("currency", s(acc, "currency"));
            operations.add(op);
            for (JsonObject sub : objects(op, "subOperations")) {
                sub.addProperty("id", "OP" + (++seq));
                for (String k : Arrays.asList("accountId", "date", "time", "currency")) sub.addProperty(k, s(op, k));
                subOperations.add(sub);
            }
        }
        for (JsonObject ord : objects(seed, "orders")) {
            ord.addProperty("executionDate", day(ord).format(DATE));
            ord.addProperty("version", 1);
            if (!ord.has("signatures")) ord.add("signatures", new JsonArray());
            orders.put(s(ord, "id"), ord);
        }
        for (JsonObject e : objects(seed, "events")) {
            e.addProperty("date", day(e).atTime(9, 0).format(STAMP));
            events.add(e);
        }
        registerRoutes();
    }

    private static void index(Map<String, JsonObject> map, List<JsonObject> list, String key) {
        for (JsonObject x : list) map.put(s(x, key), x);
    }

    private LocalDate day(JsonObject o) {
        return startDate.plusDays(Json.i(o, "day", 0));
    }

    private LocalDate today() {
        return LocalDate.now();
    }

    private String newId(String prefix) {
        return prefix + (++seq);
    }

    private static String token() {
        return SecurityEngine.hex(SecurityEngine.random(16));
    }

    static ApiError error(int status, String code) {
        return new ApiError(status, code, null);
    }

    private static ApiError invalid(String what) {
        return new ApiError(422, "unprocessable-entity", o("message", what));
    }

    /** The QR code text the bank gives the user for activation (32 characters). */
    synchronized String activationQrCode(String login) {
        JsonObject act = obj(users.get(login), "activation");
        return act == null ? null : SecurityEngine.qrCode(s(act, "code"), SecurityEngine.unhex(s(act, "qrNonce")), s(act, "payload"));
    }

    /** The order as the bank holds it now (a copy), for checks from outside; null when there is none. */
    synchronized JsonObject orderNow(String id) {
        JsonObject ord = orderById(id);
        return ord == null ? null : ord.deepCopy();
    }

    /** Copies of the orders held now, oldest first. */
    synchronized List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ord : orders.values()) out.add(ord.deepCopy());
        return out;
    }

    /** App versions (Mobile-Version) the bank no longer serves. */
    private final Set<String> retiredVersions = new HashSet<>();

    /** The user's watch settings as the bank keeps them (a copy). */
    synchronized JsonObject watchSettings(String login) {
        return watch(login).deepCopy();
    }

    /** Sets the company of the user's watch balance, as the user's smartwatch settings do. */
    synchronized void setWatchCompany(String login, String companyId) {
        watch(login).addProperty("companyId", companyId);
    }

    /** Sets the amount the user's watch shows the company's balance against, as the user's smartwatch settings do. */
    synchronized void setWatchAmount(String login, BigDecimal amount) {
        watch(login).addProperty("totalAmount", amount);
    }

    /** Ends the user's sessions, as the bank does when they sit idle. */
    synchronized void endSessions(String login) {
        sessions.values().removeIf(x -> login.equals(x.login));
    }

    synchronized void retireVersion(String version) {
        retiredVersions.add(version);
    }

    synchronized boolean retired(String version) {
        return retiredVersions.contains(version);
    }

    /** Money moved by the bank's other channels: the account's booked balance becomes the given one. */
    synchronized void setBalance(String accountId, BigDecimal balance) {
        accounts.get(accountId).addProperty("balance", balance);
    }

    synchronized void removeDevices(String login) {
        devices.values().removeIf(d -> login.equals(d.login));
    }

    synchronized String sessionCompany(String login) {
        for (Session s : sessions.values()) if (login.equals(s.login)) return s.companyId;
        return null;
    }

    /** The device reports received so far (context/device/report), inflated, oldest first. */
    synchronized List<String> deviceReports() {
        return new ArrayList<>(deviceReports);
    }

    // ------------------------------------------------------------------ what the tests read

    synchronized String sessionLanguage(String login) {
        for (Session s : sessions.values()) if (login.equals(s.login)) return s.lang;
        return null;
    }

    synchronized String activationState(String login) {
        return s(obj(users.get(login), "activation"), "state");
    }

    synchronized void setActivationState(String login, String state) {
        obj(users.get(login), "activation").addProperty("state", state);
    }

    /** The models of the devices activated for the user, and whether each is blocked. */
    synchronized List<String> devices(String login) {
        List<String> out = new ArrayList<>();
        for (Device d : devices.values()) if (d.login.equals(login)) out.add(d.model + (d.blocked ? " (blocked)" : ""));
        return out;
    }

    synchronized boolean loggedIn(String login) {
        for (Session x : sessions.values()) if (login.equals(x.login)) return true;
        return false;
    }

    synchronized boolean welcomeAccepted(String login) {
        return welcomeAccepted.contains(login);
    }

    synchronized List<JsonObject> attestations() {
        return new ArrayList<>(attestations);
    }

    synchronized List<JsonObject> contactRequests() {
        return new ArrayList<>(contactRequests);
    }

    synchronized void dropContactHours() {
        seed.add("contactHours", new JsonArray());
    }

    // ------------------------------------------------------------------ request entry

    /**
     * Handles one request; route is the part of the path after "mobile/". sessionId is the
     * SESSION cookie, xsrf the X-XSRF-TOKEN header.
     */
    synchronized Reply handle(String method, String route, Map<String, List<String>> query, String body, String sessionId, String xsrf) {
        Reply reply = new Reply();
        long now = System.currentTimeMillis();
        long idle = Json.i(bank, "sessionMinutes", 15) * 60_000L;
        // Idle sessions end, and their searches with them.
        sessions.values().removeIf(x -> now - x.lastSeen > idle);
        searches.values().removeIf(x -> !sessions.containsKey(x.session));
        Session session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null) {
            session = new Session();
            session.id = token();
            session.xsrf = token();
            sessions.put(session.id, session);
        }
        session.lastSeen = now;
        executeDue();
        reply.cookies.add("SESSION=" + session.id + "; Path=/; HttpOnly");
        reply.cookies.add("XSRF-TOKEN=" + session.xsrf + "; Path=/");
        try {
            Object result = route(method, route, query, body, session, xsrf);
            if (result instanceof FileOut) {
                FileOut f = (FileOut) result;
                reply.contentType = f.type;
                reply.body = f.content;
                reply.headers.put("Content-Disposition", "attachment; filename=\"" + f.name + "\"");
            } else {
                reply.body = (result == null ? new JsonObject() : (JsonElement) result).toString().getBytes(StandardCharsets.UTF_8);
            }
            if (route.equals("logout")) {
                sessions.remove(session.id);
                reply.cookies.clear();
                reply.cookies.add("SESSION=; Path=/; Max-Age=0");
                reply.cookies.add("XSRF-TOKEN=; Path=/; Max-Age=0");
            }
        } catch (ApiError e) {
            reply.status = e.status;
            JsonObject err = o("code", e.code, "model", e.model);
            reply.body = o("error", err).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            reply.status = 400;
            reply.body = o("error", o("code", "bad-request", "model", o("message", String.valueOf(e)))).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            reply.status = 500;
            reply.body = o("error", o("code", "server-error", "model", o("message", String.valueOf(e)))).toString().getBytes(StandardCharsets.UTF_8);
        }
        return reply;
    }

    private Object route(String method, String route, Map<String, List<String>> query, String body, Session session, String xsrf) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(route);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            if (r.login) {
                if (session.login == null) throw error(401, "session.unauthorized");
                if (!method.equals("GET") && !session.xsrf.equals(xsrf)) throw error(403, "session.xsrf-token-invalid");
            }
            Call c = new Call();
            c.method = method;
            c.path = new String[m.groupCount()];
            for (int g = 1; g <= m.groupCount(); g++) c.path[g - 1] = m.group(g);
            c.query = query;
            JsonElement parsed = body == null || body.trim().isEmpty() ? null : new com.google.gson.JsonParser().parse(body);
            c.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            c.session = session;
            return r.handler.handle(c);
        }
        throw error(pathKnown ? 405 : 404, pathKnown ? "method-not-allowed" : "not-found");
    }

    private void on(String method, String regex, boolean login, Handler h) {
        routes.add(new Route(method, regex, login, h));
    }

    private void registerRoutes() {
        String id = "([^/]+)";
        // context, security, session
        on("POST", "context/auth-init", false, this::authInit);
        on("POST", "context/secure-attest/nonce", false, c -> o("nonce", attestNonce()));
        on("POST", "context/device/report", false, this::deviceReport);
        on("GET", "context/exchange-rates", false, c -> exchangeRates());
        on("POST", "activations", false, this::activate);
        on("POST", "activations/delete", false, this::deleteActivation);
        on("POST", "login/challenge", false, this::loginChallenge);
        on("POST", "login/verify", false, this::loginVerify);
        on("POST", "logout", false, c -> new JsonObject());
        on("POST", "activations/pin/change/challenge", true, c -> challenge(c, "pin-change", null, o("timestamp", now(), "purpose", "pin-change")));
        on("POST", "activations/pin/change/verify", true, this::pinChangeVerify);
        on("POST", "context/init", true, this::init);
        on("POST", "context/change", true, this::changeContext);
        on("GET", "context/welcome-message", true, c -> obj(bank, "welcomeMessage"));
        on("POST", "context/welcome-message/accept", true, c -> {
            welcomeAccepted.add(c.session.login);
            return new JsonObject();
        });
        // dashboards and accounts
        on("POST", "dashboards/balances", true, this::balanceHistory);
        on("GET", "dashboards/orders-summary", true, this::ordersSummary);
        on("GET", "dashboards/events", true, c -> o("events", a(map(dashboardEvents(c.session), this::event))));
        on("GET", "accounts/balances/changes", true, this::balanceChanges);
        on("POST", "accounts/operations/pages", true, this::operationsSearch);
        on("GET", "accounts/operations/pages", true, c -> page(c, "operations"));
        on("POST", "accounts/operations/export", true, c -> export(c, "operations"));
        on("GET", "accounts/operations/" + id, true, c -> operationDetails(operation(c.path[0], c.session)));
        on("GET", "accounts/" + id, true, c -> accountDetails(account(c.path[0], c.session)));
        on("GET", "exports/files/" + id, true, this::download);
        // events
        on("POST", "events/pages", true, this::eventsSearch);
        on("GET", "events/pages", true, c -> page(c, "events"));
        // counterparties and banks
        on("POST", "counterparties/pages", true, this::counterpartiesSearch);
        on("GET", "counterparties/pages", true, c -> page(c, "counterparties"));
        on("GET", "counterparties/groups", true, c -> o("companyGroups", a(map(objects(seed, "counterpartyGroups"), g -> o("id", s(g, "id"))))));
        on("GET", "counterparties/domestic/" + id, true, c -> counterpartyOrderActions(counterpartyDetails(counterparty(c.path[0], c.session)), c.session));
        on("GET", "banks", true, c -> o("banks", a(map(new ArrayList<>(banks.values()), bk -> o("id", s(bk, "id"), "code", s(bk, "code"), "name", s(bk, "name"))))));
        on("GET", "banks/" + id + "/branches", true, this::branches);
        // payments
        on("GET", "payments/types", true, this::paymentTypesFor);
        on("GET", "payments/debitable-accounts", true, this::debitableAccounts);
        on("GET", "payments/own/creditable-accounts", true, this::creditableAccounts);
        on("GET", "payments/counterparties", true, this::paymentCounterparties);
        on("GET", "payments/working-days", true, this::workingDays);
        on("POST", "payments/own", true, c -> createPayment(c, "OWN"));
        on("GET", "payments/own/" + id, true, c -> paymentDetails(c, "OWN"));
        on("POST", "payments/th/bahtnet", true, c -> createPayment(c, "BAHTNET"));
        on("POST", "payments/th/bill-payment", true, c -> createPayment(c, "BILL_ONLINE"));
        on("POST", "payments/th/prompt-pay", true, c -> createPayment(c, "PROMPTPAY"));
        on("POST", "payments/th/direct-credit", true, c -> createPayment(c, "DIRECT_CREDIT"));
        on("POST", "payments/th/orft", true, c -> createPayment(c, "ORFT"));
        on("POST", "payments/th/smart-credit", true, c -> createPayment(c, "SMART_CREDIT"));
        on("GET", "payments/th/dictionaries", true, this::charges);
        on("GET", "payments/th/prompt-pay/counterparty-info", true, this::promptPayInfo);
        on("GET", "payments/th/account-info", true, this::accountInfo);
        on("GET", "payments/th/bill-payment/billers", true, c -> obj(seed, "billers"));
        on("GET", "payments/th/smart-credit/" + id, true, c -> paymentDetails(c, "SMART_CREDIT"));
        on("GET", "payments/th/direct-credit/" + id, true, c -> paymentDetails(c, "DIRECT_CREDIT"));
        on("GET", "payments/th/orft/" + id, true, c -> paymentDetails(c, "ORFT"));
        on("GET", "payments/th/bahtnet/" + id, true, c -> paymentDetails(c, "BAHTNET"));
        on("GET", "payments/th/prompt-pay/" + id, true, c -> paymentDetails(c, "PROMPTPAY"));
        on("GET", "payments/th/bill-payment/" + id, true, c -> paymentDetails(c, "BILL_ONLINE"));
        // orders
        on("POST", "orders/pages", true, this::ordersSearch);
        on("GET", "orders/pages", true, c -> page(c, "orders"));
        on("POST", "orders/export", true, c -> export(c, "orders"));
        on("POST", "orders/dispositions", true, this::createDisposition);
        on("POST", "orders/dispositions/" + id + "/pages", true, c -> ordersPageOf(c, disposition(c.path[0], c.session)));
        on("GET", "orders/dispositions/" + id + "/pages", true, c -> page(c, "orders"));
        on("POST", "orders/dispositions/" + id + "/sign/challenge", true, c -> signChallenge(c, disposition(c.path[0], c.session)));
        on("POST", "orders/dispositions/" + id + "/sign", true, c -> sign(c, disposition(c.path[0], c.session), false));
        on("POST", "orders/dispositions/" + id + "/send", true, c -> send(c, disposition(c.path[0], c.session)));
        on("POST", "orders/dispositions/" + id + "/sign-send", true, c -> sign(c, disposition(c.path[0], c.session), true));
        on("POST", "orders/cancel", true, this::cancelOrders);
        on("POST", "orders/delete", true, this::deleteOrders);
        on("POST", "orders/" + id + "/sign/challenge", true, c -> signChallenge(c, Arrays.asList(order(c.path[0], c.session))));
        on("POST", "orders/" + id + "/sign", true, c -> sign(c, Arrays.asList(order(c.path[0], c.session)), false));
        on("POST", "orders/" + id + "/sign-send", true, c -> sign(c, Arrays.asList(order(c.path[0], c.session)), true));
        on("POST", "orders/" + id + "/save", true, this::saveOrder);
        on("GET", "orders/" + id, true, c -> orderDetails(order(c.path[0], c.session), c.session));
        on("GET", "order-packages/" + id, true, c -> packageDetails(packageOrder(c.path[0], c.session), c.session));
        on("POST", "order-packages/" + id + "/orders/pages", true, this::packageOrdersSearch);
        on("GET", "order-packages/" + id + "/orders/pages", true, c -> page(c, "orders"));
        // smartwatch
        on("GET", "smartwatch/settings", true, c -> watchSettings(c.session));
        on("PATCH", "smartwatch/settings", true, this::saveWatchSettings);
        on("POST", "smartwatch/anonymous-data", false, this::anonymousData);
        // maps and offers
        on("GET", "maps/points", false, this::mapPoints);
        on("POST", "maps/points/pages", false, this::mapSearch);
        on("GET", "maps/points/pages", false, c -> page(c, "points"));
        on("GET", "contextual-marketing/contents", true, this::contents);
        on("POST", "contextual-marketing/contact", true, this::contactRequest);
        on("GET", "contextual-marketing/graphic-content/" + id, true, this::graphicContent);
    }

    // ------------------------------------------------------------------ context and security

    private Object authInit(Call c) {
        String lang = s(c.body, "lang");
        if (lang != null && !strings(bank, "languages").contains(lang)) throw invalid("lang");
        if (lang != null) c.session.lang = lang;
        List<Object> contacts = new ArrayList<>();
        for (JsonObject x : objects(bank, "contacts")) contacts.add(o("label", s(x, "label"), "type", s(x, "type"), "value", s(x, "value")));
        JsonObject loc = obj(bank, "defaultMapLocation");
        return o("contacts", a(contacts), "defaultMapLocation", o("defaultLatitude", dec(loc, "latitude"), "defaultLongitude", dec(loc, "longitude")));
    }

    /** Keeps the report; the payload is "hmac.base64(zlib(json))" and is unpacked to check its form. */
    private Object deviceReport(Call c) throws Exception {
        String report = s(c.body, "report");
        if (report == null || report.isEmpty()) return new JsonObject();
        int dot = report.indexOf('.');
        if (dot < 0) throw invalid("report");
        byte[] packed = Base64.getDecoder().decode(report.substring(dot + 1));
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(packed))) {
            deviceReports.add(new String(readAll(in), StandardCharsets.UTF_8));
        }
        return new JsonObject();
    }

    private JsonObject exchangeRates() {
        List<Object> list = new ArrayList<>();
        for (JsonObject r : rates.values())
            list.add(o("currency", s(r, "currency"), "numberOfUnits", Json.i(r, "numberOfUnits", 1), "buyPrice", dec(r, "buyPrice"), "sellPrice", dec(r, "sellPrice")));
        return o("date", today().format(DATE), "exchangeRates", a(list));
    }

    /**
     * Activation: finds the pending activation whose code and QR token open the shared cipher
     * (psid, or publicKey) and whose pairing proof (pairingData, or pairingKey) matches; stores
     * the device key and answers the device's t1/t2 tokens.
     */
    private Object activate(Call c) {
        if (s(c.body, "attest") != null && !attested(s(c.body, "attest")))
            throw new ApiError(422, "activation.activation-error", o("message", "The device attestation failed."));
        byte[] cipher = b64(first(c.body, "psid", "publicKey"));
        byte[] proof = b64(first(c.body, "pairingData", "pairingKey"));
        String login = s(c.body, "login");
        for (JsonObject u : users.values()) {
            JsonObject act = obj(u, "activation");
            if (act == null || !"PENDING".equals(s(act, "state"))) continue;
            if (login != null && users.containsKey(login) && !login.equals(s(u, "login"))) continue;
            String code = s(act, "code");
            byte[] tokenBytes = SecurityEngine.qrToken(code, SecurityEngine.unhex(s(act, "qrNonce")));
            byte[] key = SecurityEngine.deviceKey(code, tokenBytes, cipher, proof);
            if (key == null) continue;
            Device d = new Device();
            d.t1 = token();
            d.t2 = token();
            d.login = s(u, "login");
            d.key = key;
            d.model = first(c.body, "deviceModel", "deviceName");
            devices.put(d.t1, d);
            act.addProperty("state", "USED");
            // The proof shows the device holds the key made with the new PIN: the session is
            // logged in, as after a first login.
            c.session.login = d.login;
            c.session.device = d;
            c.session.companyId = strings(u, "companyIds").get(0);
            return o("t1token", d.t1, "t2token", d.t2);
        }
        throw new ApiError(422, "activation.activation-error", o("message", "The activation data does not match any pending activation."));
    }

    /** A nonce for the device's next SafetyNet attestation, kept until an attestation names it. */
    private String attestNonce() {
        String nonce = Base64.getEncoder().encodeToString(SecurityEngine.random(24));
        attestNonces.add(nonce);
        return nonce;
    }

    /**
     * Checks a SafetyNet attestation (JWS): the signature (the SafetyNet stand-in's HS256 key, in
     * place of Google's), a nonce this bank issued and not used before, and an intact device.
     */
    private boolean attested(String jws) {
        String[] p = jws.split("\\.");
        if (p.length != 3) return false;
        byte[] key = SecurityEngine.sha256("safetynet-stand-in");
        // Only an HMAC-SHA256 over header and payload, under a fixed key, is checked here, and the
        // header with its alg and certificates is never read. An attestation from Google's
        // SafetyNet is signed with RS256 by a certificate chain carried in its x5c header, so a
        // real one would fail this comparison.
        byte[] sig = SecurityEngine.hmac(key, "", SecurityEngine.bytes(p[0] + "." + p[1]));
        if (!SecurityEngine.equal(sig, Base64.getUrlDecoder().decode(p[2]))) return false;
        JsonObject payload = new com.google.gson.JsonParser().parse(text(Base64.getUrlDecoder().decode(p[1]))).getAsJsonObject();
        attestations.add(payload);
        return attestNonces.remove(s(payload, "nonce")) && b(payload, "ctsProfileMatch", false) && b(payload, "basicIntegrity", false);
    }

    /** Removes the device; its user's activation code becomes usable again. */
    private Object deleteActivation(Call c) {
        Device d = devices.remove(s(c.body, "t1token"));
        if (d == null) throw error(410, "security.device-blocked");
        JsonObject act = obj(users.get(d.login), "activation");
        if (act != null) act.addProperty("state", "PENDING");
        for (Session s : sessions.values()) if (s.device == d) {
            s.login = null;
            s.device = null;
        }
        return new JsonObject();
    }

    private Device device(String t1) {
        return usable(t1 == null ? null : devices.get(t1));
    }

    /** The bank's answer to a device it no longer holds (410) or has blocked (420); else the device. */
    private static Device usable(Device d) {
        if (d == null) throw error(410, "security.device-blocked");
        if (d.blocked) throw error(420, "context.device-blocked");
        return d;
    }

    private Object loginChallenge(Call c) {
        Device d = device(s(c.body, "t1token"));
        JsonObject u = users.get(d.login);
        c.session.device = d;
        return challenge(c, "login", null, o("timestamp", now(), "login", d.login, "firstName", s(u, "firstName")));
    }

    /** Issues a challenge whose decrypted data is the given JSON, kept until it is answered. */
    private JsonObject challenge(Call c, String purpose, String target, JsonObject payload) {
        Pending p = new Pending();
        p.purpose = purpose;
        p.target = target;
        p.device = c.session.device != null ? c.session.device : device(s(c.body, "t1token"));
        try {
            p.expected = SecurityEngine.expectedFromRequest(s(c.body, "challengeRequest"));
        } catch (RuntimeException e) {
            throw invalid("challengeRequest");
        }
        p.cid = token();
        p.data = SecurityEngine.dataToSign(payload.toString());
        c.session.pending = p;
        return o("challenge", SecurityEngine.challenge(p.expected, p.cid, p.data));
    }

    /** Checks a signature against the session's pending challenge of that purpose. */
    private boolean verified(Call c, String purpose, String target) {
        Pending p = c.session.pending;
        if (p == null || !p.purpose.equals(purpose) || (target != null && !target.equals(p.target))) throw invalid("no challenge");
        byte[] sig = b64(s(c.body, "signature"));
        boolean ok = sig != null && SecurityEngine.equal(sig, SecurityEngine.signature(p.device.key, p.expected, p.cid, p.data));
        if (ok) {
            p.device.failures = 0;
            c.session.pending = null;
        } else if (++p.device.failures >= Json.i(bank, "maxPinAttempts", 5)) {
            p.device.blocked = true;
            c.session.pending = null;
            throw error(420, "context.device-blocked");
        }
        return ok;
    }

    private Object loginVerify(Call c) {
        Device d = device(s(c.body, "t1token"));
        if (c.session.pending == null || c.session.pending.device != d) throw invalid("no challenge");
        if (!verified(c, "login", null)) throw new ApiError(422, "login.login-error", o("message", "Wrong PIN."));
        JsonObject u = users.get(d.login);
        c.session.login = d.login;
        c.session.device = d;
        c.session.companyId = strings(u, "companyIds").get(0);
        d.t2 = token();
        return o("t2token", d.t2, "firstName", s(u, "firstName"), "redirectAction", o("executionUrls", new JsonArray()),
                "nonce", attestNonce());
    }

    private Object pinChangeVerify(Call c) {
        if (!verified(c, "pin-change", null)) throw new ApiError(422, "activations.change-pin-error", o("message", "Wrong PIN."));
        return new JsonObject();
    }

    private JsonObject user(Session s) {
        return users.get(s.login);
    }

    private Object init(Call c) {
        if (c.q("lang") != null) c.session.lang = c.q("lang");
        JsonObject u = user(c.session);
        String cid = c.session.companyId;
        JsonObject company = companies.get(cid);
        JsonObject actions = o(
                "orders", o("viewOrders", true),
                "payments", o("createPayment", true, "createPaymentForAnyCounterparty", true, "addConfirmations", true, "addComments", true),
                "dashboard", o("viewFinancialSummary", true, "viewOrdersSummary", true, "viewEventsSummary", true),
                "accounts", o("viewAccounts", true),
                "counterparties", o("viewCompanyGroups", true));
        List<Object> accs = new ArrayList<>();
        for (JsonObject acc : companyAccounts(cid)) accs.add(startupAccount(acc));
        List<Object> comps = new ArrayList<>();
        for (String id : strings(u, "companyIds")) comps.add(companyJson(companies.get(id)));
        List<Object> groups = new ArrayList<>();
        for (JsonObject g : objects(seed, "accountGroups")) groups.add(o("id", s(g, "id"), "name", s(g, "name"), "predefined", true));
        List<Object> currencies = new ArrayList<>();
        for (JsonObject x : objects(seed, "currencies"))
            currencies.add(o("name", s(x, "code"), "code", s(x, "code"), "decimalPlaces", Json.i(x, "decimalPlaces", 2)));
        List<Object> types = new ArrayList<>();
        for (JsonObject t : paymentTypes.values()) types.add(o("code", s(t, "code"), "name", s(t, "name")));
        return o("personalData", o("companyId", cid, "holding", b(company, "holding", false),
                        "user", o("fullName", s(u, "fullName"), "email", s(u, "email"), "phoneNumber", s(u, "phoneNumber")), "actions", actions),
                "portfolio", o("accounts", a(accs)),
                "dictionaries", o("orderStates", arr(seed, "orderStates"), "orderKinds", arr(seed, "orderKinds"), "contactHours", arr(seed, "contactHours"),
                        "currencies", a(currencies), "paymentTypes", a(types)),
                "config", o("orders", o("dateFrom", 30, "dateTo", 30)),
                "welcomeMessage", !welcomeAccepted.contains(c.session.login),
                "companies", a(comps),
                "accountsGroups", a(groups),
                "paymentDescriptions", new JsonArray(), "counterpartiesGroups", new JsonArray(), "depositsGroups", new JsonArray());
    }

    private JsonObject companyJson(JsonObject co) {
        return o("id", s(co, "id"), "parentId", s(co, "parentId"), "holding", b(co, "holding", false), "name", s(co, "name"),
                "shortName", s(co, "shortName"), "alias", s(co, "shortName"), "segment", s(co, "segment"), "address", obj(co, "address"),
                "defaultAccountId", s(co, "defaultAccountId"));
    }

    private Object changeContext(Call c) {
        String cid = s(c.body, "companyId");
        if (!strings(user(c.session), "companyIds").contains(cid)) throw invalid("companyId");
        c.session.companyId = cid;
        return new JsonObject();
    }

    // ------------------------------------------------------------------ money

    private BigDecimal midRate(String currency) {
        if (base.equals(currency)) return BigDecimal.ONE;
        JsonObject r = rates.get(currency);
        if (r == null) throw invalid("currency " + currency);
        return dec(r, "buyPrice").add(dec(r, "sellPrice")).divide(BigDecimal.valueOf(2L * Json.i(r, "numberOfUnits", 1)), 8, RoundingMode.HALF_UP);
    }

    private BigDecimal convert(BigDecimal amount, String from, String to) {
        if (from.equals(to)) return amount;
        return amount.multiply(midRate(from)).divide(midRate(to), 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal money(BigDecimal x) {
        return x.setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal available(JsonObject acc) {
        return dec(acc, "balance").add(dec(acc, "creditLimit") == null ? BigDecimal.ZERO : dec(acc, "creditLimit"));
    }

    private List<JsonObject> companyAccounts(String companyId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject acc : accounts.values()) if (companyId.equals(s(acc, "companyId"))) list.add(acc);
        return list;
    }

    private JsonObject account(String id, Session s) {
        JsonObject acc = accounts.get(id);
        if (acc == null || !strings(user(s), "companyIds").contains(s(acc, "companyId"))) throw error(404, "accounts.not-found");
        return acc;
    }

    private JsonObject startupAccount(JsonObject acc) {
        return o("id", s(acc, "id"), "predefinedGroupId", s(acc, "groupId"), "name", s(acc, "name"), "productName", s(acc, "productName"),
                "typeName", s(acc, "typeName"), "number", s(acc, "number"), "companyId", s(acc, "companyId"),
                "companyName", s(companies.get(s(acc, "companyId")), "name"),
                "bookingBalance", o("value", money(dec(acc, "balance"))), "availableBalance", o("value", money(available(acc))),
                "creditLimit", o("granted", o("value", money(dec(acc, "creditLimit")))), "currency", s(acc, "currency"),
                "additionalNumber", s(acc, "branchCode"), "status", "ACTIVE", "closed", false, "blocked", false,
                "actions", o("viewHistory", true, "viewDetails", true, "viewBalances", true, "viewOnAccountsList", true, "createPayment", true, "viewOnOrdersList", true));
    }

    private JsonObject accountDetails(JsonObject acc) {
        BigDecimal limit = dec(acc, "creditLimit");
        BigDecimal used = dec(acc, "balance").signum() < 0 ? dec(acc, "balance").negate().min(limit) : BigDecimal.ZERO;
        String cur = s(acc, "currency");
        JsonObject result = startupAccount(acc);
        result.add("creditLimit", o("granted", o("value", money(limit), "baseValue", money(convert(limit, cur, base))),
                "available", o("value", money(limit.subtract(used))), "expiryDate", today().plusYears(1).withDayOfYear(1).format(DATE),
                "interestRate", dec(acc, "interestRate")));
        result.addProperty("swift", s(bank, "swift"));
        result.remove("additionalNumber"); // no IBAN for Thai accounts (the branch code has its own field)
        result.add("custom", o("branchAccountCode", s(acc, "branchCode"), "todayHoldAmount", BigDecimal.ZERO, "todayHoldAmountCurrency", cur));
        result.add("availableBalance", o("value", money(available(acc)), "baseValue", money(convert(available(acc), cur, base))));
        result.add("actions", o("viewHistory", true, "viewDetails", true, "viewBalances", true, "createPayment", true, "viewOnAccountsList", true,
                "viewOnOrdersList", true, "downloadDetails", false, "changeName", false, "stopAccount", false));
        return result;
    }

    private Object balanceChanges(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonObject acc : companyAccounts(c.session.companyId))
            list.add(o("accountId", s(acc, "id"), "bookingBalance", o("value", money(dec(acc, "balance"))),
                    "availableBalance", o("value", money(available(acc))), "creditLimit", o("granted", o("value", money(dec(acc, "creditLimit"))))));
        return o("accountBalances", a(list), "merged", true);
    }

    /** Sum of the available balances in the base currency, with its history day by day. */
    private Object balanceHistory(Call c) {
        List<String> ids = strings(c.body, "accountIds");
        List<String> cids = strings(c.body, "companyIds");
        if (cids.isEmpty()) cids = Arrays.asList(c.session.companyId);
        List<JsonObject> accs = new ArrayList<>();
        for (JsonObject acc : accounts.values()) {
            if (!strings(user(c.session), "companyIds").contains(s(acc, "companyId"))) continue;
            if (ids.isEmpty() ? cids.contains(s(acc, "companyId")) : ids.contains(s(acc, "id"))) accs.add(acc);
        }
        LocalDate to = date(s(c.body, "dateTo"), today());
        LocalDate from = date(s(c.body, "dateFrom"), to.minusDays(30));
        List<Object> entries = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject acc : accs) total = total.add(convert(available(acc), s(acc, "currency"), base));
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            BigDecimal atDay = BigDecimal.ZERO;
            for (JsonObject acc : accs) {
                BigDecimal v = available(acc);
                for (JsonObject op : operations)
                    if (s(op, "accountId").equals(s(acc, "id")) && LocalDate.parse(s(op, "date")).isAfter(d)) v = v.subtract(dec(op, "amount"));
                atDay = atDay.add(convert(v, s(acc, "currency"), base));
            }
            entries.add(o("date", d.format(DATE), "currency", base, "availableBalance", money(atDay)));
        }
        return o("availableBalance", money(total), "currency", base, "updateDate", now(), "balances", a(entries),
                "balance", money(total).toPlainString() + " " + base, "operationsToSign", toSign(c.session).size());
    }

    private static LocalDate date(String s, LocalDate def) {
        if (s == null || s.isEmpty()) return def;
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(STAMP);
    }

    // ------------------------------------------------------------------ paging

    private JsonObject newSearch(Call c, String kind, List<String> ids, int size) {
        Search s = new Search();
        s.kind = kind;
        s.session = c.session.id;
        s.ids = ids;
        s.size = size;
        String tokenValue = token();
        searches.put(tokenValue, s);
        Integer page = c.body.has("page") && !c.body.get("page").isJsonNull() ? c.body.get("page").getAsInt() : 1;
        return render(tokenValue, s, Math.max(1, page), c.session);
    }

    private Object page(Call c, String kind) {
        Search s = searches.get(c.q("searchToken"));
        if (s == null || !s.kind.equals(kind) || !s.session.equals(c.session.id)) throw invalid("searchToken");
        return render(c.q("searchToken"), s, c.q("page") == null ? 1 : Integer.parseInt(c.q("page")), c.session);
    }

    private JsonObject render(String tokenValue, Search s, int page, Session session) {
        int total = s.ids.size();
        int pages = (total + s.size - 1) / s.size;
        List<Object> items = new ArrayList<>();
        for (int k = (page - 1) * s.size; k < Math.min(total, page * s.size); k++) {
            String id = s.ids.get(k);
            switch (s.kind) {
                case "operations": items.add(operationItem(operationById(id))); break;
                case "orders": items.add(orderItem(orderById(id), session)); break;
                case "counterparties": items.add(counterpartyItem(counterparties.get(id))); break;
                case "events": items.add(event(eventById(id))); break;
                default: items.add(point(pointById(id))); break;
            }
        }
        JsonObject meta = o("page", page, "totalPages", pages, "searchToken", tokenValue, "totalElements", total, "size", s.size, "pageSize", s.size);
        String key = s.kind.equals("points") ? "points" : s.kind;
        return o(key, a(items), "searchMeta", meta);
    }

    private static <T> List<Object> map(List<T> list, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T x : list) out.add(f.apply(x));
        return out;
    }

    private static boolean matchesQuery(String query, String... fields) {
        if (query == null || query.trim().isEmpty()) return true;
        String q = query.toLowerCase(Locale.ROOT);
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(q)) return true;
        return false;
    }

    private static boolean inRange(BigDecimal v, BigDecimal from, BigDecimal to) {
        return (from == null || v.compareTo(from) >= 0) && (to == null || v.compareTo(to) <= 0);
    }

    private static boolean inDates(String date, String from, String to) {
        LocalDate d = LocalDate.parse(date.substring(0, 10));
        LocalDate f = date(from, null);
        LocalDate t = date(to, null);
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    /** Sorts by the sorting entries {name, order}, the first first; without one by the given default. */
    private static void sort(List<JsonObject> list, JsonObject body, String defaultName, boolean defaultDesc) {
        Comparator<JsonObject> cmp = null;
        for (JsonElement e : arr(body, "sorting")) {
            if (!e.isJsonObject()) continue;
            Comparator<JsonObject> by = by(s(e.getAsJsonObject(), "name", defaultName), "DESC".equalsIgnoreCase(s(e.getAsJsonObject(), "order")));
            cmp = cmp == null ? by : cmp.thenComparing(by);
        }
        list.sort(cmp != null ? cmp : by(defaultName, defaultDesc));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<JsonObject> by(String key, boolean desc) {
        Comparator<JsonObject> cmp = Comparator.comparing(x -> sortKey(x, key), Comparator.nullsLast(Comparator.naturalOrder()));
        return desc ? cmp.reversed() : cmp;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparable sortKey(JsonObject x, String key) {
        JsonElement v = x.get(key);
        if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) return null;
        if (v.getAsJsonPrimitive().isNumber()) return v.getAsBigDecimal();
        return v.getAsString();
    }

    // ------------------------------------------------------------------ operations

    private JsonObject operationById(String id) {
        for (JsonObject op : operations) if (s(op, "id").equals(id)) return op;
        for (JsonObject op : subOperations) if (s(op, "id").equals(id)) return op;
        return null;
    }

    private JsonObject operation(String id, Session s) {
        JsonObject op = operationById(id);
        if (op == null) throw error(404, "operations.not-found");
        account(s(op, "accountId"), s);
        return op;
    }

    private Object operationsSearch(Call c) {
        JsonObject f = obj(c.body, "filter");
        List<String> accs = strings(f, "accountIds");
        List<String> kinds = strings(f, "kinds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject op : operations) {
            JsonObject acc = accounts.get(s(op, "accountId"));
            if (accs.isEmpty() ? !c.session.companyId.equals(s(acc, "companyId")) : !accs.contains(s(acc, "id"))) continue;
            if (!strings(user(c.session), "companyIds").contains(s(acc, "companyId"))) continue;
            BigDecimal amt = dec(op, "amount");
            if (!kinds.isEmpty() && !kinds.contains(amt.signum() < 0 ? "DEBIT" : "CREDIT")) continue;
            if (!inRange(amt.abs(), dec(f, "amountFrom"), dec(f, "amountTo"))) continue;
            if (!inDates(s(op, "date"), s(f, "dateFrom"), s(f, "dateTo"))) continue;
            JsonObject cp = obj(op, "counterparty");
            if (!matchesQuery(s(c.body, "query"), s(op, "description"), s(cp, "name"), s(cp, "accountNumber"), amt.toPlainString())) continue;
            found.add(op);
        }
        List<JsonObject> sorted = new ArrayList<>(found);
        for (JsonObject op : sorted) op.addProperty("dateTime", s(op, "date") + "T" + s(op, "time"));
        sort(sorted, c.body, "dateTime", true);
        List<String> ids = new ArrayList<>();
        for (JsonObject op : sorted) ids.add(s(op, "id"));
        return newSearch(c, "operations", ids, 10);
    }

    private JsonObject operationItem(JsonObject op) {
        JsonObject cp = obj(op, "counterparty");
        return o("id", s(op, "id"), "date", s(op, "date"), "time", s(op, "time"), "amount", money(dec(op, "amount")), "currency", s(op, "currency"),
                "description", s(op, "description"), "name", s(cp, "name"), "kind", dec(op, "amount").signum() < 0 ? "DEBIT" : "CREDIT",
                "counterparty", o("name", s(cp, "name"), "accountNumber", s(cp, "accountNumber")), "subOperationsCount", arr(op, "subOperations").size(),
                "actions", o("viewDetails", true));
    }

    private JsonObject operationDetails(JsonObject op) {
        JsonObject acc = accounts.get(s(op, "accountId"));
        JsonObject item = operationItem(op);
        item.add("company", o("name", s(companies.get(s(acc, "companyId")), "name"), "accountNumber", s(acc, "number")));
        item.add("custom", o("branchNumber", s(acc, "branchCode"), "transactionSeq", s(op, "id"), "channelCode", has(op, "orderId") ? "MOBILE" : "BRANCH"));
        item.add("exportDocuments", exportFormats());
        item.add("subOperations", a(map(objects(op, "subOperations"), sub -> o("id", s(sub, "id"), "amount", money(dec(sub, "amount")),
                "currency", s(sub, "currency"), "description", s(sub, "description"), "counterparty", obj(sub, "counterparty")))));
        if (!base.equals(s(op, "currency"))) item.add("exchangeRate", Json.j(midRate(s(op, "currency")).setScale(4, RoundingMode.HALF_UP)));
        return item;
    }

    private static JsonObject exportFormats() {
        return o("formats", a(Arrays.asList(
                o("fileFormat", o("code", "PDF", "name", "PDF"), "documentTypes", a(Arrays.asList(o("code", "CONFIRMATION", "name", "Confirmation", "enabled", true)))),
                o("fileFormat", o("code", "CSV", "name", "CSV"), "documentTypes", a(Arrays.asList(o("code", "LIST", "name", "List", "enabled", true)))))));
    }

    // ------------------------------------------------------------------ exports

    private Object export(Call c, String kind) {
        List<String> included = strings(obj(c.body, "selection"), "included");
        String format = s(c.body, "fileFormat", "PDF");
        List<String> lines = new ArrayList<>();
        for (String id : included) {
            if (kind.equals("operations")) {
                JsonObject op = operation(id, c.session);
                lines.add(String.join(";", s(op, "date"), s(op, "time"), money(dec(op, "amount")).toPlainString(), s(op, "currency"),
                        s(op, "description"), s(obj(op, "counterparty"), "name")));
            } else {
                JsonObject ord = order(id, c.session);
                JsonObject p = obj(ord, "payment");
                lines.add(String.join(";", s(ord, "id"), s(ord, "executionDate"), s(ord, "state"), money(dec(p, "amount")).toPlainString(),
                        s(p, "currency"), s(p, "description", "")));
            }
        }
        if (lines.isEmpty()) throw invalid("selection");
        String id = newId("F");
        String name = kind + "-" + id + ("CSV".equalsIgnoreCase(format) ? ".csv" : ".pdf");
        byte[] content = "CSV".equalsIgnoreCase(format)
                ? String.join("\n", lines).getBytes(StandardCharsets.UTF_8)
                : pdf(s(bank, "name") + " - " + kind, lines);
        files.put(id, new FileOut(name, "CSV".equalsIgnoreCase(format) ? "text/csv" : "application/pdf", content));
        return o("file", o("id", id, "name", name, "actions", o("download", true)));
    }

    private Object download(Call c) {
        FileOut f = files.get(c.path[0]);
        if (f == null) throw error(404, "exports.not-found");
        return f;
    }

    /** A one-page PDF with a title and one text line per entry (ASCII text). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL (" + pdfText(title) + ") Tj T*");
        for (String l : lines) text.append(" (").append(pdfText(l)).append(") '");
        text.append(" ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            offsets.add(out.length());
            out.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') b.append('\\').append(ch);
            else b.append(ch < 32 || ch > 126 ? '?' : ch);
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ events and marketing

    private JsonObject eventById(String id) {
        for (JsonObject e : events) if (s(e, "id").equals(id)) return e;
        return null;
    }

    private List<JsonObject> dashboardEvents(Session s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : events)
            if (s.companyId.equals(s(e, "companyId")) && LocalDate.parse(s(e, "date").substring(0, 10)).equals(today())) list.add(e);
        list.sort(Comparator.comparing((JsonObject e) -> s(e, "date")).reversed());
        return list;
    }

    private JsonObject event(JsonObject e) {
        JsonObject n = obj(e, "notification");
        JsonObject result = o("id", s(e, "id"), "date", s(e, "date"));
        if (n != null) {
            result.add("automaticNotification", o("id", s(e, "id"), "title", s(n, "title"), "description", s(n, "description"), "seeMore", s(n, "seeMore"),
                    "type", named(objects(seed, "eventTypes"), s(n, "type")), "module", named(objects(seed, "modules"), s(n, "module"))));
        }
        if (has(e, "marketingContentId")) result.add("marketingContent", content(marketing.get(s(e, "marketingContentId"))));
        return result;
    }

    private static JsonObject named(List<JsonObject> dictionary, String code) {
        for (JsonObject x : dictionary) if (s(x, "code").equals(code)) return o("code", code, "name", s(x, "name"));
        return o("code", code, "name", code);
    }

    private Object eventsSearch(Call c) {
        JsonObject f = obj(c.body, "filter");
        List<String> cids = strings(f, "companyIds");
        if (cids.isEmpty()) cids = Arrays.asList(c.session.companyId);
        List<String> types = strings(f, "types");
        String from = s(f, "dateFrom");
        String period = s(f, "datePeriod");
        if (from == null && period != null && period.matches("(?i)P?\\d+D?|LAST_\\d+_DAYS")) from = today().minusDays(Long.parseLong(period.replaceAll("\\D", ""))).format(DATE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : events) {
            if (!cids.contains(s(e, "companyId")) || !strings(user(c.session), "companyIds").contains(s(e, "companyId"))) continue;
            JsonObject n = obj(e, "notification");
            String type = n != null ? s(n, "type") : "MARKETING";
            if (!types.isEmpty() && !types.contains(type)) continue;
            if (!inDates(s(e, "date"), from, s(f, "dateTo"))) continue;
            JsonObject mc = marketing.get(s(e, "marketingContentId"));
            if (!matchesQuery(s(c.body, "query"), s(n, "title"), s(n, "description"), s(mc, "title"), s(mc, "textContent"))) continue;
            found.add(e);
        }
        sort(found, new JsonObject(), "date", true);
        List<String> ids = new ArrayList<>();
        for (JsonObject e : found) ids.add(s(e, "id"));
        return newSearch(c, "events", ids, 10);
    }

    private JsonObject content(JsonObject mc) {
        if (mc == null) return null;
        return o("id", s(mc, "id"), "placeholderId", s(mc, "placeholderId"), "title", s(mc, "title"), "textHeader", s(mc, "textHeader"),
                "textContent", s(mc, "textContent"), "graphicContentId", s(mc, "graphicContentId"), "linkTo", s(mc, "linkTo"),
                "targetCompanyIds", arr(mc, "targetCompanyIds"), "actions", o("requestContact", b(mc, "requestContact", false)));
    }

    private Object contents(Call c) {
        List<String> placeholders = c.qs("placeholderIds");
        List<Object> list = new ArrayList<>();
        for (JsonObject mc : marketing.values()) {
            List<String> targets = strings(mc, "targetCompanyIds");
            if (!placeholders.isEmpty() && !placeholders.contains(s(mc, "placeholderId"))) continue;
            if (!targets.isEmpty() && !targets.contains(c.session.companyId)) continue;
            list.add(content(mc));
        }
        return o("contents", a(list));
    }

    /** The picture of a marketing content (a one-pixel PNG stands for the bank's artwork). */
    private Object graphicContent(Call c) {
        for (JsonObject mc : marketing.values()) {
            if (c.path[0].equals(s(mc, "graphicContentId"))) {
                return new FileOut(c.path[0] + ".png", "image/png",
                        Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            }
        }
        throw error(404, "not-found");
    }

    private Object contactRequest(Call c) {
        JsonObject mc = marketing.get(s(c.body, "contentId"));
        if (mc == null || !b(mc, "requestContact", false)) throw invalid("contentId");
        if (s(c.body, "email") == null && s(c.body, "phone") == null) throw invalid("email or phone");
        JsonObject req = c.body.deepCopy();
        req.addProperty("login", c.session.login);
        req.addProperty("date", now());
        contactRequests.add(req);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ counterparties and banks

    private JsonObject counterparty(String id, Session s) {
        JsonObject cp = counterparties.get(id);
        if (cp == null || !strings(user(s), "companyIds").contains(s(cp, "companyId"))) throw error(404, "counterparties.not-found");
        return cp;
    }

    private Object counterpartiesSearch(Call c) {
        List<String> groups = strings(obj(c.body, "filter"), "companyGroupIds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cp : counterparties.values()) {
            if (!c.session.companyId.equals(s(cp, "companyId"))) continue;
            if (!groups.isEmpty() && !groups.contains(s(cp, "groupId"))) continue;
            if (!matchesQuery(s(c.body, "query"), s(cp, "name"), s(cp, "alias"), s(cp, "accountNumber"))) continue;
            found.add(o("id", s(cp, "id"), "companyName", s(companies.get(s(cp, "companyId")), "name"), "counterpartyName", s(cp, "name")));
        }
        sort(found, c.body, "counterpartyName", false);
        List<String> ids = new ArrayList<>();
        for (JsonObject cp : found) ids.add(s(cp, "id"));
        return newSearch(c, "counterparties", ids, 20);
    }

    private JsonObject counterpartyItem(JsonObject cp) {
        return o("id", s(cp, "id"), "name", s(cp, "name"), "accountNumber", s(cp, "accountNumber"));
    }

    private JsonObject branch(String branchId) {
        for (JsonObject bk : banks.values()) for (JsonObject br : objects(bk, "branches")) if (s(br, "id").equals(branchId)) return br;
        return null;
    }

    private JsonObject counterpartyDetails(JsonObject cp) {
        JsonObject bk = banks.get(s(cp, "bankId"));
        JsonObject br = branch(s(cp, "bankBranchId"));
        return o("id", s(cp, "id"), "companyId", s(cp, "companyId"), "groupId", s(cp, "groupId"), "type", s(cp, "type"), "name", s(cp, "name"),
                "alias", s(cp, "alias"), "nameEn", s(cp, "nameEn"), "nameLocal", s(cp, "nameLocal"), "accountNumber", s(cp, "accountNumber"),
                "taxId", s(cp, "taxId"), "phones", arr(cp, "phones"), "emails", arr(cp, "emails"), "faxes", new JsonArray(), "note", s(cp, "note"),
                "address", obj(cp, "address"), "duringCreation", false,
                "bank", bk == null ? null : o("id", s(bk, "id"), "code", s(bk, "code"), "name", s(bk, "name")),
                "bankBranch", br == null ? null : o("id", s(br, "id"), "code", s(br, "code"), "name", s(br, "name"), "address", obj(br, "address")),
                "branches", new JsonArray(), "actions", o("approve", false, "deleteOrder", false, "createPayment", true));
    }

    /** Approve and delete of the counterparty's order (an order of kind COUNTERPARTY) the user may act on. */
    private JsonObject counterpartyOrderActions(JsonObject details, Session s) {
        JsonObject actions = obj(details, "actions");
        for (JsonObject ord : orders.values()) {
            if (!"COUNTERPARTY".equals(s(ord, "kind")) || !s(details, "id").equals(s(obj(ord, "payment"), "counterpartyId"))) continue;
            if (SIGNABLE.contains(s(ord, "state")) && !signedBy(ord, s.login)) actions.addProperty("approve", true);
            if (DELETABLE.contains(s(ord, "state"))) actions.addProperty("deleteOrder", true);
        }
        return details;
    }

    private Object branches(Call c) {
        JsonObject bk = banks.get(c.path[0]);
        if (bk == null) throw error(404, "banks.not-found");
        return o("branches", a(map(objects(bk, "branches"), br -> o("id", s(br, "id"), "code", s(br, "code"), "name", s(br, "name"), "address", obj(br, "address")))));
    }

    // ------------------------------------------------------------------ payments

    private JsonObject type(String code) {
        JsonObject t = paymentTypes.get(code);
        if (t == null) throw invalid("paymentType");
        return t;
    }

    private boolean typeAllows(JsonObject t, JsonObject acc) {
        return !b(t, "thbOnly", false) || base.equals(s(acc, "currency"));
    }

    private String companyParam(Call c) {
        String cid = c.q("companyId") != null ? c.q("companyId") : c.session.companyId;
        if (!strings(user(c.session), "companyIds").contains(cid)) throw invalid("companyId");
        return cid;
    }

    private Object paymentTypesFor(Call c) {
        String cid = companyParam(c);
        JsonObject acc = c.q("accountId") == null ? null : account(c.q("accountId"), c.session);
        List<Object> list = new ArrayList<>();
        for (JsonObject t : paymentTypes.values()) {
            if (c.q("counterpartyId") != null && "OWN".equals(s(t, "group"))) continue;
            if (acc != null && !typeAllows(t, acc)) continue;
            if ("OWN".equals(s(t, "group")) && companyAccounts(cid).size() < 2) continue;
            list.add(o("code", s(t, "code"), "name", s(t, "name"), "group", s(t, "group")));
        }
        return o("paymentTypes", a(list));
    }

    private Object debitableAccounts(Call c) {
        JsonObject t = type(c.q("paymentType"));
        List<String> ids = new ArrayList<>();
        for (JsonObject acc : companyAccounts(companyParam(c))) if (typeAllows(t, acc)) ids.add(s(acc, "id"));
        return o("accountIds", a(ids));
    }

    private Object creditableAccounts(Call c) {
        List<String> ids = new ArrayList<>();
        for (JsonObject acc : companyAccounts(companyParam(c))) if (!s(acc, "id").equals(c.q("id"))) ids.add(s(acc, "id"));
        return o("accountIds", a(ids));
    }

    private Object paymentCounterparties(Call c) {
        String cid = companyParam(c);
        List<Object> list = new ArrayList<>();
        for (JsonObject cp : counterparties.values()) {
            if (!cid.equals(s(cp, "companyId"))) continue;
            if (c.q("name") != null && !matchesQuery(c.q("name"), s(cp, "name"), s(cp, "alias"))) continue;
            if (c.q("accountNumber") != null && !matchesQuery(c.q("accountNumber"), s(cp, "accountNumber"))) continue;
            JsonObject bk = banks.get(s(cp, "bankId"));
            JsonObject br = branch(s(cp, "bankBranchId"));
            list.add(o("id", s(cp, "id"), "key", s(cp, "id"), "name", s(cp, "name"), "alias", s(cp, "alias"), "accountNumber", s(cp, "accountNumber"),
                    "bankId", s(cp, "bankId"), "bankName", s(bk, "name"), "bankBranchId", s(cp, "bankBranchId"), "bankBranchName", s(br, "name"),
                    "address", obj(cp, "address"), "reference", s(cp, "taxId")));
        }
        return o("counterparties", a(list));
    }

    private boolean workingDay(LocalDate d) {
        if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) return false;
        return !strings(seed, "holidays").contains(String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()));
    }

    private LocalDate nextWorkingDay(LocalDate d) {
        while (!workingDay(d)) d = d.plusDays(1);
        return d;
    }

    private Object workingDays(Call c) {
        type(c.q("paymentType"));
        List<String> days = new ArrayList<>();
        for (LocalDate d = today(); d.isBefore(today().plusDays(60)); d = d.plusDays(1)) if (workingDay(d)) days.add(d.format(DATE));
        return o("workingDays", a(days));
    }

    private Object charges(Call c) {
        JsonObject t = type(c.q("paymentType"));
        return o("serviceTypes", arr(seed, "serviceTypes"), "chargesOn", arr(t.has("chargesOn") ? t : seed, "chargesOn"), "maxAmount", dec(t, "maxAmount"));
    }

    private JsonObject promptPayEntry(String idType, String value) {
        for (JsonObject x : objects(seed, "promptPayDirectory"))
            if (s(x, "value").equals(value) && (idType == null || s(x, "idType").equals(idType))) return x;
        return null;
    }

    private Object promptPayInfo(Call c) {
        companyParam(c);
        JsonObject x = promptPayEntry(c.q("counterpartyIdType"), c.q("counterpartyIdValue"));
        if (x == null) throw new ApiError(422, "payments.counterparty-not-found", o("message", "No PromptPay registration for this id."));
        return o("counterpartyName", s(x, "name"));
    }

    private Object accountInfo(Call c) {
        companyParam(c);
        String number = c.q("accountNumber");
        // Direct Credit names no bank: the account is at this bank
        String bankId = c.q("bankId") != null ? c.q("bankId") : ownBankId();
        JsonObject bk = banks.get(bankId);
        if (bk == null) throw invalid("bankId");
        for (JsonObject cp : counterparties.values())
            if (number != null && number.equals(s(cp, "accountNumber")) && bankId.equals(s(cp, "bankId")))
                return o("accountName", s(cp, "name"), "branchName", s(branch(s(cp, "bankBranchId")), "name"), "bankName", s(bk, "name"));
        for (JsonObject x : objects(seed, "externalAccounts"))
            if (s(x, "accountNumber").equals(number) && s(x, "bankId").equals(bankId))
                return o("accountName", s(x, "accountName"), "branchName", s(x, "branchName"), "bankName", s(bk, "name"));
        throw new ApiError(422, "payments.unknown-account-number", o("message", "Account not found."));
    }

    private String ownBankId() {
        for (JsonObject bk : banks.values()) if (s(bk, "name").equals(s(bank, "name"))) return s(bk, "id");
        return null;
    }

    /**
     * Creates an order from a payment request of the given type group. The order starts as a
     * working version; the response says what can be done with it next.
     */
    private Object createPayment(Call c, String group) {
        JsonObject p = c.body.deepCopy();
        JsonObject t = type(s(p, "type"));
        if (!group.equals(s(t, "group"))) throw invalid("type");
        String cid = s(p, "companyId", c.session.companyId);
        if (!strings(user(c.session), "companyIds").contains(cid)) throw invalid("companyId");
        p.addProperty("companyId", cid);
        JsonObject debit = accounts.get(s(p, "debitedAccountId"));
        if (debit == null || !cid.equals(s(debit, "companyId"))) throw invalid("debitedAccountId");
        if (!typeAllows(t, debit)) throw invalid("debitedAccountId");
        BigDecimal amount = dec(p, "amount");
        if (amount == null || amount.signum() <= 0) throw invalid("amount");
        if (s(p, "currency") == null) p.addProperty("currency", s(debit, "currency"));
        BigDecimal max = dec(t, "maxAmount");
        if (max != null && convert(amount, s(p, "currency"), base).compareTo(max) > 0)
            throw new ApiError(422, "payments.action-failed", o("message", "The amount is above the limit of this payment type.", "maxLimit", max.intValue()));
        switch (group) {
            case "OWN": {
                JsonObject credit = accounts.get(s(p, "creditedAccountId"));
                if (credit == null || !cid.equals(s(credit, "companyId")) || credit == debit) throw invalid("creditedAccountId");
                if (!s(p, "currency").equals(s(debit, "currency")) && !s(p, "currency").equals(s(credit, "currency"))) throw invalid("currency");
                break;
            }
            case "PROMPTPAY": {
                JsonObject x = promptPayEntry(s(p, "counterpartyIdType"), s(p, "counterpartyIdValue"));
                if (x == null) throw new ApiError(422, "payments.counterparty-not-found", o("message", "No PromptPay registration for this id."));
                p.addProperty("counterpartyName", s(x, "name"));
                break;
            }
            case "BILL_ONLINE": {
                JsonObject biller = biller(s(p, "billerId"));
                if (biller == null) throw invalid("billerId");
                checkReferences(biller, p);
                break;
            }
            default: {
                if (s(p, "counterpartyId") != null) {
                    JsonObject cp = counterparties.get(s(p, "counterpartyId"));
                    if (cp == null || !cid.equals(s(cp, "companyId"))) throw invalid("counterpartyId");
                    if (s(p, "counterpartyAccountNumber") == null) p.addProperty("counterpartyAccountNumber", s(cp, "accountNumber"));
                    if (s(p, "counterpartyName") == null) p.addProperty("counterpartyName", s(cp, "name"));
                    if (s(p, "counterpartyBankId") == null) p.addProperty("counterpartyBankId", s(cp, "bankId"));
                }
                if (s(p, "counterpartyAccountNumber") == null || s(p, "counterpartyName") == null) throw invalid("counterparty");
                if (s(p, "counterpartyBankId") != null && !banks.containsKey(s(p, "counterpartyBankId"))) throw invalid("counterpartyBankId");
            }
        }
        LocalDate requested = date(s(p, "executionDate"), today());
        if (requested.isBefore(today())) throw invalid("executionDate");
        LocalDate exec = nextWorkingDay(requested);
        JsonObject ord = new JsonObject();
        String id = newId("O");
        ord.addProperty("id", id);
        ord.addProperty("kind", "PAYMENT");
        ord.addProperty("state", "WORKING_VERSION");
        ord.addProperty("requiredSignatures", convert(amount, s(p, "currency"), base).compareTo(BigDecimal.valueOf(100000)) > 0 ? 2 : 1);
        ord.add("signatures", new JsonArray());
        ord.addProperty("createdBy", c.session.login);
        ord.addProperty("executionDate", exec.format(DATE));
        ord.addProperty("version", 1);
        JsonArray comments = new JsonArray();
        if (s(p, "comment") != null && !s(p, "comment").isEmpty()) comments.add(s(p, "comment"));
        ord.add("comments", comments);
        p.addProperty("executionDate", exec.format(DATE));
        ord.add("payment", p);
        orders.put(id, ord);
        JsonObject result = o("orderId", id, "actions", o("save", true, "sign", true, "signAndSend", true),
                "updatedExecutionDate", exec.equals(requested) ? null : exec.format(DATE));
        if (group.equals("BILL_ONLINE")) {
            result.add("feeAmount", Json.j(fee(ord)));
            result.addProperty("feeCurrency", base);
        }
        return result;
    }

    private JsonObject biller(String id) {
        for (JsonObject x : objects(obj(seed, "billers"), "billers")) if (s(x, "id").equals(id)) return x;
        return null;
    }

    private void checkReferences(JsonObject biller, JsonObject p) {
        JsonObject profile = null;
        for (JsonObject x : objects(obj(seed, "billers"), "billerProfiles")) if (s(x, "code").equals(s(biller, "profile"))) profile = x;
        Map<String, String> given = new HashMap<>();
        for (JsonObject r : objects(p, "references")) given.put(s(r, "code"), s(r, "value"));
        for (JsonObject ref : objects(profile, "references")) {
            String v = given.get(s(ref, "code"));
            if (v == null || v.isEmpty()) {
                if (b(ref, "required", false)) throw invalid("references." + s(ref, "code"));
                continue;
            }
            if (v.length() < Json.i(ref, "minLength", 0) || v.length() > Json.i(ref, "maxLength", 99)) throw invalid("references." + s(ref, "code"));
            if ("NUMBER".equals(s(ref, "type")) && !v.matches("[0-9]+")) throw invalid("references." + s(ref, "code"));
        }
    }

    private BigDecimal fee(JsonObject ord) {
        JsonObject t = paymentTypes.get(s(obj(ord, "payment"), "type"));
        return money(t == null || dec(t, "fee") == null ? BigDecimal.ZERO : dec(t, "fee"));
    }

    private Object paymentDetails(Call c, String group) {
        JsonObject ord = order(c.path[0], c.session);
        JsonObject p = obj(ord, "payment");
        JsonObject t = paymentTypes.get(s(p, "type"));
        if (t == null || !group.equals(s(t, "group"))) throw error(404, "orders.not-found");
        String login = c.session.login;
        String state = s(ord, "state");
        JsonObject r = o("companyId", s(p, "companyId"), "type", s(p, "type"), "debitedAccountId", s(p, "debitedAccountId"),
                "amount", money(dec(p, "amount")), "currency", s(p, "currency"), "executionDate", s(ord, "executionDate"),
                "customerReference", s(p, "customerReference"), "description", s(p, "description"),
                "confirmations", arr(p, "confirmations"), "internalReference", s(ord, "id"), "bankReference", "BR" + s(ord, "id"),
                "feeAmount", fee(ord), "feeCurrency", base, "exportDocuments", exportFormats(),
                "actions", o("cancel", "WAITING".equals(state), "approve", SIGNABLE.contains(state) && !signedBy(ord, login),
                        "delete", DELETABLE.contains(state), "duplicate", true));
        if (group.equals("OWN")) {
            JsonObject credit = accounts.get(s(p, "creditedAccountId"));
            BigDecimal credited = convert(dec(p, "amount"), s(p, "currency"), s(credit, "currency"));
            r.addProperty("creditedAccountId", s(p, "creditedAccountId"));
            r.add("creditedAmount", Json.j(credited));
            r.addProperty("creditedCurrency", s(credit, "currency"));
            r.add("creditedExchangeRate", Json.j(midRate(s(p, "currency")).divide(midRate(s(credit, "currency")), 6, RoundingMode.HALF_UP)));
            return r;
        }
        JsonObject bk = banks.get(s(p, "counterpartyBankId"));
        JsonObject br = branch(s(p, "counterpartyBankBranchId"));
        JsonObject biller = biller(s(p, "billerId"));
        List<Object> refs = new ArrayList<>();
        for (JsonObject ref : objects(p, "references")) refs.add(o("code", s(ref, "code"), "name", s(ref, "code"), "value", s(ref, "value")));
        for (String k : new String[]{"counterpartyName", "counterpartyAccountNumber", "counterpartyId", "counterpartyBankId", "counterpartyBankBranchId",
                "paymentReference1", "paymentReference2", "counterpartyIdType", "counterpartyIdValue", "counterpartyType", "billerId"})
            if (s(p, k) != null) r.addProperty(k, s(p, k));
        r.add("counterpartyAddress", obj(p, "counterpartyAddress"));
        r.addProperty("counterpartyBankName", s(bk, "name"));
        r.addProperty("counterpartyBankBranchName", s(br, "name"));
        r.add("serviceType", named(objects(seed, "serviceTypes"), s(p, "serviceType")));
        r.add("chargesOn", named(objects(seed, "chargesOn"), s(p, "chargesOn")));
        if (s(p, "serviceType") == null) r.remove("serviceType");
        if (s(p, "chargesOn") == null) r.remove("chargesOn");
        if (biller != null) {
            r.addProperty("billerName", s(biller, "name"));
            r.addProperty("billerCategory", s(biller, "category"));
        }
        r.add("references", a(refs));
        r.add("comments", arr(ord, "comments"));
        r.add("withholdingTaxes", new JsonArray());
        r.add("invoices", new JsonArray());
        return r;
    }

    // ------------------------------------------------------------------ orders

    private JsonObject orderById(String id) {
        JsonObject ord = orders.get(id);
        if (ord != null) return ord;
        for (JsonObject parent : orders.values())
            for (JsonObject sub : objects(parent, "subOrders")) if (s(sub, "id").equals(id)) return subOrder(parent, sub);
        return null;
    }

    /** A package's order as an order of its own: its payment on the package's account and state. */
    private JsonObject subOrder(JsonObject parent, JsonObject sub) {
        JsonObject ord = parent.deepCopy();
        ord.remove("subOrders");
        ord.remove("packageType");
        ord.addProperty("id", s(sub, "id"));
        ord.addProperty("kind", "PAYMENT");
        ord.addProperty("parentId", s(parent, "id"));
        JsonObject p = obj(parent, "payment").deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(sub, "payment").entrySet()) p.add(e.getKey(), e.getValue());
        ord.add("payment", p);
        return ord;
    }

    private JsonObject order(String id, Session s) {
        JsonObject ord = orderById(id);
        if (ord == null || "DELETED".equals(s(ord, "state")) || !s.companyId.equals(s(obj(ord, "payment"), "companyId")))
            throw error(404, "orders.not-found");
        return ord;
    }

    private JsonObject packageOrder(String id, Session s) {
        JsonObject ord = order(id, s);
        if (!has(ord, "subOrders")) throw error(404, "orders.not-found");
        return ord;
    }

    private static boolean signedBy(JsonObject ord, String login) {
        return strings(ord, "signatures").contains(login);
    }

    private List<JsonObject> toSign(Session s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ord : orders.values())
            if (s.companyId.equals(s(obj(ord, "payment"), "companyId")) && SIGNABLE.contains(s(ord, "state")) && !signedBy(ord, s.login)) list.add(ord);
        return list;
    }

    private boolean orderMatches(JsonObject ord, JsonObject f, String query, String login) {
        JsonObject p = obj(ord, "payment");
        JsonObject debit = accounts.get(s(p, "debitedAccountId"));
        if (!strings(f, "accountIds").isEmpty() && !strings(f, "accountIds").contains(s(p, "debitedAccountId"))) return false;
        if (!strings(f, "states").isEmpty() && !strings(f, "states").contains(s(ord, "state"))) return false;
        if (!strings(f, "kinds").isEmpty() && !strings(f, "kinds").contains(s(ord, "kind"))) return false;
        if (b(f, "excludeSignedByMe", false) && signedBy(ord, login)) return false;
        if (!inRange(dec(p, "amount"), dec(f, "amountFrom"), dec(f, "amountTo"))) return false;
        if (!inDates(s(ord, "executionDate"), s(f, "dateFrom"), s(f, "dateTo"))) return false;
        return matchesQuery(query, s(p, "description"), s(p, "customerReference"), orderName(ord), s(debit, "number"), dec(p, "amount").toPlainString());
    }

    private Object ordersSearch(Call c) {
        JsonObject f = obj(c.body, "filter");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ord : orders.values()) {
            if (!c.session.companyId.equals(s(obj(ord, "payment"), "companyId")) || "DELETED".equals(s(ord, "state"))) continue;
            if (orderMatches(ord, f, s(c.body, "query"), c.session.login)) found.add(ord);
        }
        return newSearch(c, "orders", sortedOrderIds(found, c.body), 10);
    }

    private List<String> sortedOrderIds(List<JsonObject> found, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ord : found) {
            JsonObject p = obj(ord, "payment");
            rows.add(o("id", s(ord, "id"), "date", s(ord, "executionDate"), "amount", dec(p, "amount"), "name", orderName(ord), "state", s(ord, "state"),
                    "kind", s(ord, "kind"), "currency", s(p, "currency")));
        }
        sort(rows, body, "date", true);
        List<String> ids = new ArrayList<>();
        for (JsonObject r : rows) ids.add(s(r, "id"));
        return ids;
    }

    private String orderName(JsonObject ord) {
        JsonObject p = obj(ord, "payment");
        if (s(p, "creditedAccountId") != null) return s(accounts.get(s(p, "creditedAccountId")), "name");
        if (s(p, "billerId") != null) return s(biller(s(p, "billerId")), "name");
        if (s(p, "counterpartyName") != null) return s(p, "counterpartyName");
        return s(p, "description");
    }

    private JsonObject orderItem(JsonObject ord, Session s) {
        JsonObject p = obj(ord, "payment");
        JsonObject debit = accounts.get(s(p, "debitedAccountId"));
        boolean cp = "COUNTERPARTY".equals(s(ord, "kind"));
        JsonObject item = o("id", s(ord, "id"), "date", s(ord, "executionDate"), "amount", money(dec(p, "amount")), "currency", s(p, "currency"),
                "kind", s(ord, "kind"), "internalType", cp ? s(counterparties.get(s(p, "counterpartyId")), "type") : s(ord, "packageType", s(p, "type")), "description", s(p, "description"),
                "accountNumber", cp ? s(p, "counterpartyAccountNumber") : s(debit, "number"),
                "name", orderName(ord), "company", o("name", s(companies.get(s(p, "companyId")), "name")), "state", s(ord, "state"),
                "signedByMe", signedBy(ord, s.login));
        if (has(ord, "subOrders")) {
            int size = arr(ord, "subOrders").size();
            item.add("packageDetails", o("size", size, "approvalSize", SIGNABLE.contains(s(ord, "state")) ? size : 0));
        }
        return item;
    }

    private JsonObject orderDetails(JsonObject ord, Session s) {
        JsonObject p = obj(ord, "payment");
        JsonObject debit = accounts.get(s(p, "debitedAccountId"));
        JsonObject co = companies.get(s(p, "companyId"));
        List<Object> comments = new ArrayList<>();
        for (String t : strings(ord, "comments")) comments.add(o("text", t));
        List<String> signers = new ArrayList<>();
        for (String l : strings(ord, "signatures")) signers.add(s(users.get(l), "fullName"));
        JsonObject r = orderItem(ord, s);
        r.addProperty("internalId", "COUNTERPARTY".equals(s(ord, "kind")) ? s(p, "counterpartyId") : s(ord, "id"));
        r.add("company", o("name", s(co, "name"), "accountNumber", s(debit, "number"), "address", obj(co, "address")));
        r.add("signatures", a(signers));
        r.add("comments", a(comments));
        r.add("attachments", new JsonArray());
        r.addProperty("lastComment", comments.isEmpty() ? null : strings(ord, "comments").get(comments.size() - 1));
        r.addProperty("substate", "PENDING_APPROVAL".equals(s(ord, "state"))
                ? strings(ord, "signatures").size() + "/" + Json.i(ord, "requiredSignatures", 1) : null);
        r.add("exportDocuments", exportFormats());
        return r;
    }

    private Object saveOrder(Call c) {
        JsonObject ord = order(c.path[0], c.session);
        if (!"WORKING_VERSION".equals(s(ord, "state")) && !"SAVED".equals(s(ord, "state"))) throw new ApiError(422, "orders.action-invalid", null);
        changeState(ord, "SAVED");
        return new JsonObject();
    }

    private void changeState(JsonObject ord, String state) {
        ord.addProperty("state", state);
        ord.addProperty("version", Json.i(ord, "version", 1) + 1);
    }

    /** The orders chosen by an OrderFilter: selection.included, or the filter's match minus excluded. */
    private Object createDisposition(Call c) {
        JsonObject sel = obj(c.body, "selection");
        List<String> included = strings(sel, "included");
        List<String> excluded = strings(sel, "excluded");
        List<JsonObject> chosen = new ArrayList<>();
        if (!included.isEmpty()) {
            for (String id : included) chosen.add(order(id, c.session));
        } else {
            for (JsonObject ord : orders.values()) {
                if (!c.session.companyId.equals(s(obj(ord, "payment"), "companyId")) || "DELETED".equals(s(ord, "state"))) continue;
                if (!excluded.contains(s(ord, "id")) && orderMatches(ord, obj(c.body, "filter"), null, c.session.login)) chosen.add(ord);
            }
        }
        if (chosen.isEmpty()) throw invalid("selection");
        String id = newId("D");
        List<String> ids = new ArrayList<>();
        for (JsonObject ord : chosen) ids.add(s(ord, "id"));
        dispositions.put(id, ids);
        String currency = s(obj(chosen.get(0), "payment"), "currency");
        for (JsonObject ord : chosen) if (!currency.equals(s(obj(ord, "payment"), "currency"))) currency = base;
        BigDecimal total = BigDecimal.ZERO;
        Set<String> kinds = new LinkedHashSet<>();
        int expired = 0;
        int holiday = 0;
        boolean canSign = false;
        boolean canSend = false;
        for (JsonObject ord : chosen) {
            JsonObject p = obj(ord, "payment");
            total = total.add(convert(dec(p, "amount"), s(p, "currency"), currency));
            kinds.add(s(ord, "kind"));
            LocalDate exec = LocalDate.parse(s(ord, "executionDate"));
            boolean open = SIGNABLE.contains(s(ord, "state")) || "APPROVED".equals(s(ord, "state"));
            if (open && exec.isBefore(today())) expired++;
            if (open && !workingDay(exec)) holiday++;
            canSign |= SIGNABLE.contains(s(ord, "state")) && !signedBy(ord, c.session.login);
            canSend |= "APPROVED".equals(s(ord, "state"));
        }
        List<Object> summaries = new ArrayList<>();
        for (String k : kinds) summaries.add(o("kind", k));
        return o("disposition", o("id", id, "amount", money(total), "currency", currency, "size", chosen.size(),
                "actions", o("sign", canSign, "send", canSend, "signAndSend", canSign), "summaries", a(summaries),
                "expiredExecutionDateSize", expired, "holidayExecutionDateSize", holiday));
    }

    /** The orders of a disposition; an order id stands for a disposition of that one order. */
    private List<JsonObject> disposition(String id, Session s) {
        List<String> ids = dispositions.get(id);
        List<JsonObject> list = new ArrayList<>();
        if (ids == null) {
            list.add(order(id, s));
            return list;
        }
        for (String oid : ids) {
            JsonObject ord = orderById(oid);
            if (ord != null) list.add(ord);
        }
        return list;
    }

    private Object ordersPageOf(Call c, List<JsonObject> list) {
        List<JsonObject> found = new ArrayList<>();
        List<String> kinds = strings(obj(c.body, "filter"), "kinds");
        for (JsonObject ord : list)
            if ((kinds.isEmpty() || kinds.contains(s(ord, "kind"))) && matchesQuery(s(c.body, "query"), s(obj(ord, "payment"), "description"), orderName(ord))) found.add(ord);
        return newSearch(c, "orders", sortedOrderIds(found, c.body), 10);
    }

    private Object packageOrdersSearch(Call c) {
        JsonObject parent = packageOrder(c.path[0], c.session);
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject sub : objects(parent, "subOrders")) subs.add(subOrder(parent, sub));
        return ordersPageOf(c, subs);
    }

    private Object packageDetails(JsonObject ord, Session s) {
        JsonObject p = obj(ord, "payment");
        String state = s(ord, "state");
        boolean approvable = SIGNABLE.contains(state) && !signedBy(ord, s.login);
        return o("bankReference", s(ord, "bankReference"), "internalReference", s(ord, "internalReference"), "packageType", s(ord, "packageType"),
                "orderCount", arr(ord, "subOrders").size(),
                "approvalOrders", o("size", approvable ? arr(ord, "subOrders").size() : 0, "amount", money(dec(p, "amount")), "currency", s(p, "currency")),
                "actions", o("viewList", true, "cancel", "WAITING".equals(state), "approve", approvable, "delete", DELETABLE.contains(state)));
    }

    /** The data the device shows and signs for these orders (an OrderGroup) plus a timestamp. */
    private JsonObject orderGroup(List<JsonObject> list) {
        List<Object> items = new ArrayList<>();
        String currency = s(obj(list.get(0), "payment"), "currency");
        for (JsonObject ord : list) if (!currency.equals(s(obj(ord, "payment"), "currency"))) currency = base;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject ord : list) {
            JsonObject p = obj(ord, "payment");
            total = total.add(convert(dec(p, "amount"), s(p, "currency"), currency));
            JsonObject credit = accounts.get(s(p, "creditedAccountId"));
            JsonObject bk = banks.get(s(p, "counterpartyBankId"));
            items.add(o("id", s(ord, "id"), "type", s(p, "type"), "orderCount", has(ord, "subOrders") ? arr(ord, "subOrders").size() : 1,
                    "totalAmount", money(dec(p, "amount")), "totalAmountCurrency", s(p, "currency"),
                    "creditedAccountNumber", credit != null ? s(credit, "number") : s(p, "counterpartyAccountNumber"),
                    "creditedBankName", credit != null ? s(bank, "name") : s(bk, "name"),
                    "counterpartyIdValue", s(p, "counterpartyIdValue"), "billerId", s(p, "billerId")));
        }
        String type = list.size() == 1 ? s(obj(list.get(0), "payment"), "type") : "DISPOSITION";
        boolean amounts = false;
        for (JsonObject ord : list) amounts |= !"COUNTERPARTY".equals(s(ord, "kind"));
        return o("timestamp", now(), "type", type, "orderCount", list.size(), "totalAmount", amounts ? money(total) : null, "totalAmountCurrency", currency, "orders", a(items));
    }

    private Object signChallenge(Call c, List<JsonObject> list) {
        boolean any = false;
        for (JsonObject ord : list) any |= SIGNABLE.contains(s(ord, "state")) && !signedBy(ord, c.session.login) || "APPROVED".equals(s(ord, "state"));
        if (!any) throw new ApiError(422, "orders.action-invalid", o("message", "Nothing to sign."));
        JsonObject challenge = challenge(c, "sign", String.join(",", ids(list)), orderGroup(list));
        for (JsonObject ord : list) c.session.pending.versions.put(s(ord, "id"), Json.i(ord, "version", 1));
        return challenge;
    }

    private static List<String> ids(List<JsonObject> list) {
        List<String> ids = new ArrayList<>();
        for (JsonObject ord : list) ids.add(s(ord, "id"));
        return ids;
    }

    /** The stored order behind an id (a package's order is signed through its package). */
    private JsonObject stored(JsonObject ord) {
        return orders.get(has(ord, "parentId") ? s(ord, "parentId") : s(ord, "id"));
    }

    /**
     * Signs the orders with the answer to the pending sign challenge; with send, sends the ones
     * that become approved. Answers the counts of ApprovalCounts/OrderCounters or
     * ExecutionCounts/ExecutionCounters.
     */
    private Object sign(Call c, List<JsonObject> list, boolean andSend) {
        Map<String, Integer> versions = c.session.pending == null ? Collections.<String, Integer>emptyMap() : c.session.pending.versions;
        if (!verified(c, "sign", String.join(",", ids(list)))) throw new ApiError(422, "orders.auth-failed", o("message", "Wrong PIN."));
        JsonObject u = user(c.session);
        Map<String, Integer> n = new HashMap<>();
        List<JsonObject> approvedNow = new ArrayList<>();
        for (JsonObject shown : list) {
            JsonObject ord = stored(shown);
            JsonObject p = obj(ord, "payment");
            String state = s(ord, "state");
            if (!versions.getOrDefault(s(shown, "id"), -1).equals(Json.i(ord, "version", 1))) {
                count(n, "changedInMeantime");
            } else if ("APPROVED".equals(state)) {
                count(n, "approved");
                approvedNow.add(ord);
            } else if (!SIGNABLE.contains(state) || signedBy(ord, c.session.login)) {
                count(n, "changedInMeantime");
            } else if (convert(dec(p, "amount"), s(p, "currency"), base).compareTo(dec(u, "signLimit")) > 0) {
                count(n, "insufficientSignLimit");
            } else {
                ord.getAsJsonArray("signatures").add(c.session.login);
                if (strings(ord, "signatures").size() >= Json.i(ord, "requiredSignatures", 1)) {
                    changeState(ord, "APPROVED");
                    count(n, "approved");
                    approvedNow.add(ord);
                } else {
                    changeState(ord, "PENDING_APPROVAL");
                    count(n, "pendingApproval");
                }
            }
        }
        if (andSend) {
            n.remove("approved");
            for (JsonObject ord : approvedNow) sendOne(ord, n);
            return counts(n, list.size(), "pendingApproval", "sentToExecution", "changedInMeantime", "insufficientLimit", "insufficientSignLimit",
                    "cutOffTime", "insufficientPrivileges");
        }
        return counts(n, list.size(), "pendingApproval", "approved", "changedInMeantime", "insufficientSignLimit");
    }

    private static void count(Map<String, Integer> n, String key) {
        n.merge(key, 1, Integer::sum);
    }

    private static JsonObject counts(Map<String, Integer> n, int all, String... keys) {
        JsonObject r = o("allSize", all);
        for (String k : keys) r.addProperty(k, n.getOrDefault(k, 0));
        return r;
    }

    private Object send(Call c, List<JsonObject> list) {
        boolean skipInvalid = b(c.body, "skipInvalid", false);
        int invalidCount = 0;
        for (JsonObject shown : list) if (!"APPROVED".equals(s(stored(shown), "state"))) invalidCount++;
        if (invalidCount > 0 && !skipInvalid)
            throw new ApiError(422, "orders.invalid", o("allSize", list.size(), "invalidSize", invalidCount, "message", "Some orders cannot be sent."));
        Map<String, Integer> n = new HashMap<>();
        for (JsonObject shown : list) {
            JsonObject ord = stored(shown);
            if ("APPROVED".equals(s(ord, "state"))) sendOne(ord, n);
        }
        return counts(n, list.size(), "sentToExecution", "changedInMeantime", "pendingApproval", "insufficientLimit", "cutOffTime", "insufficientPrivileges");
    }

    /** Sends an approved order: executes it now, or leaves it waiting for a later date. */
    private void sendOne(JsonObject ord, Map<String, Integer> n) {
        if ("COUNTERPARTY".equals(s(ord, "kind"))) {
            count(n, "sentToExecution");
            changeState(ord, "EXECUTED");
            return;
        }
        JsonObject p = obj(ord, "payment");
        JsonObject debit = accounts.get(s(p, "debitedAccountId"));
        BigDecimal debited = convert(dec(p, "amount"), s(p, "currency"), s(debit, "currency"));
        BigDecimal fee = convert(fee(ord), base, s(debit, "currency"));
        if (available(debit).compareTo(debited.add(fee)) < 0) {
            count(n, "insufficientLimit");
            return;
        }
        count(n, "sentToExecution");
        if (LocalDate.parse(s(ord, "executionDate")).isAfter(today())) {
            changeState(ord, "WAITING");
            return;
        }
        execute(ord);
    }

    private void execute(JsonObject ord) {
        JsonObject p = obj(ord, "payment");
        JsonObject debit = accounts.get(s(p, "debitedAccountId"));
        JsonObject credit = accounts.get(s(p, "creditedAccountId"));
        BigDecimal debited = convert(dec(p, "amount"), s(p, "currency"), s(debit, "currency"));
        String name = orderName(ord);
        String number = credit != null ? s(credit, "number") : s(p, "counterpartyAccountNumber", "");
        book(debit, debited.negate(), s(p, "description", name), name, number, s(ord, "id"));
        if (credit != null)
            book(credit, convert(dec(p, "amount"), s(p, "currency"), s(credit, "currency")), s(p, "description", name), s(debit, "name"), s(debit, "number"), s(ord, "id"));
        BigDecimal fee = fee(ord);
        if (fee.signum() > 0) book(debit, convert(fee, base, s(debit, "currency")).negate(), "Transfer fee " + s(ord, "id"), s(bank, "name"), "", s(ord, "id"));
        changeState(ord, "EXECUTED");
        JsonObject e = o("id", newId("E"), "date", now(), "companyId", s(p, "companyId"),
                "notification", o("title", "Payment executed", "description", paymentTypes.get(s(p, "type")).get("name").getAsString() + " payment of "
                        + money(dec(p, "amount")).toPlainString() + " " + s(p, "currency") + " to " + name + " was executed.",
                        "type", "ORDER_EXECUTED", "module", "ORDERS"));
        events.add(e);
    }

    /** Executes the waiting orders whose execution date has come. */
    private void executeDue() {
        for (JsonObject ord : new ArrayList<>(orders.values()))
            if ("WAITING".equals(s(ord, "state")) && !LocalDate.parse(s(ord, "executionDate")).isAfter(today())) {
                JsonObject p = obj(ord, "payment");
                JsonObject debit = accounts.get(s(p, "debitedAccountId"));
                BigDecimal need = convert(dec(p, "amount"), s(p, "currency"), s(debit, "currency")).add(convert(fee(ord), base, s(debit, "currency")));
                if (available(debit).compareTo(need) >= 0) execute(ord);
                else changeState(ord, "REJECTED");
            }
    }

    private void book(JsonObject acc, BigDecimal amount, String description, String cpName, String cpNumber, String orderId) {
        acc.add("balance", Json.j(dec(acc, "balance").add(amount)));
        operations.add(o("id", newId("OP"), "accountId", s(acc, "id"), "date", today().format(DATE), "time", LocalTime.now().withNano(0).format(TIME),
                "amount", amount, "currency", s(acc, "currency"), "description", description,
                "counterparty", o("name", cpName, "accountNumber", cpNumber), "orderId", orderId));
    }

    private List<JsonObject> selection(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : strings(obj(c.body, "selection"), "included")) list.add(stored(order(id, c.session)));
        if (list.isEmpty()) throw invalid("selection");
        return list;
    }

    private Object cancelOrders(Call c) {
        List<JsonObject> list = selection(c);
        int bad = 0;
        for (JsonObject ord : list) if (!"WAITING".equals(s(ord, "state"))) bad++;
        if (bad > 0 && !b(c.body, "skipInvalid", false))
            throw new ApiError(422, "orders.invalid", o("allSize", list.size(), "invalidSize", bad, "message", "Some orders cannot be cancelled."));
        int cancelled = 0;
        for (JsonObject ord : list) if ("WAITING".equals(s(ord, "state"))) {
            changeState(ord, "CANCELLED");
            cancelled++;
        }
        return o("allSize", list.size(), "cancelled", cancelled, "notCancelled", list.size() - cancelled, "changedInMeantime", 0);
    }

    private Object deleteOrders(Call c) {
        List<JsonObject> list = selection(c);
        int bad = 0;
        for (JsonObject ord : list) if (!DELETABLE.contains(s(ord, "state"))) bad++;
        if (bad > 0 && !b(c.body, "skipInvalid", false))
            throw new ApiError(422, "orders.invalid", o("allSize", list.size(), "invalidSize", bad, "message", "Some orders cannot be deleted."));
        int deleted = 0;
        for (JsonObject ord : list) if (DELETABLE.contains(s(ord, "state"))) {
            changeState(ord, "DELETED");
            deleted++;
        }
        return o("allSize", list.size(), "deleted", deleted, "deletedCount", deleted, "notDeleted", list.size() - deleted, "changedInMeantime", 0);
    }

    private Object ordersSummary(Call c) {
        Session s = c.session;
        String from = today().minusDays(30).format(DATE);
        String to = today().plusDays(30).format(DATE);
        int toSend = 0;
        int waiting = 0;
        int rejected = 0;
        for (JsonObject ord : orders.values()) {
            if (!s.companyId.equals(s(obj(ord, "payment"), "companyId"))) continue;
            if (!inDates(s(ord, "executionDate"), from, to)) continue;
            switch (s(ord, "state")) {
                case "APPROVED": toSend++; break;
                case "WAITING": waiting++; break;
                case "REJECTED": rejected++; break;
                default: break;
            }
        }
        List<String> kinds = new ArrayList<>();
        for (JsonObject k : objects(seed, "orderKinds")) kinds.add(s(k, "code"));
        return o("groups", a(Arrays.asList(
                o("name", "to sign", "count", toSign(s).size(), "kinds", a(kinds), "states", a(Arrays.asList("WORKING_VERSION", "SAVED", "PENDING_APPROVAL")), "dateFrom", from, "dateTo", to),
                o("name", "to send", "count", toSend, "kinds", a(kinds), "states", a(Arrays.asList("APPROVED")), "dateFrom", from, "dateTo", to),
                o("name", "waiting", "count", waiting, "kinds", a(kinds), "states", a(Arrays.asList("WAITING")), "dateFrom", from, "dateTo", to),
                o("name", "rejected", "count", rejected, "kinds", a(kinds), "states", a(Arrays.asList("REJECTED")), "dateFrom", from, "dateTo", to))));
    }

    // ------------------------------------------------------------------ smartwatch

    private JsonObject watch(String login) {
        return watchSettings.computeIfAbsent(login, l -> {
            List<Object> cur = new ArrayList<>();
            for (String code : rates.keySet()) cur.add(o("currency", code, "selected", code.equals("USD") || code.equals("EUR")));
            return o("currencies", a(cur), "companyId", strings(users.get(l), "companyIds").get(0));
        });
    }

    private BigDecimal companyTotal(String companyId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject acc : companyAccounts(companyId)) total = total.add(convert(available(acc), s(acc, "currency"), base));
        return money(total);
    }

    private Object watchSettings(Session s) {
        JsonObject w = watch(s.login);
        // the amount the user set for the watch; until then the company's total
        BigDecimal amount = has(w, "totalAmount") ? dec(w, "totalAmount") : companyTotal(s(w, "companyId"));
        return o("currencies", arr(w, "currencies"), "balance", o("companyId", s(w, "companyId"), "totalAmount", amount));
    }

    private Object saveWatchSettings(Call c) {
        JsonObject w = watch(c.session.login);
        if (has(c.body, "currencies")) {
            for (JsonObject x : objects(c.body, "currencies")) if (!rates.containsKey(s(x, "currency"))) throw invalid("currency");
            w.add("currencies", arr(c.body, "currencies"));
        }
        String cid = s(obj(c.body, "balance"), "companyId");
        if (cid != null) {
            if (!strings(user(c.session), "companyIds").contains(cid)) throw invalid("companyId");
            w.addProperty("companyId", cid);
        }
        BigDecimal amount = dec(obj(c.body, "balance"), "totalAmount");
        if (amount != null) {
            if (amount.signum() <= 0) throw invalid("totalAmount");
            w.addProperty("totalAmount", amount);
        }
        return new JsonObject();
    }

    /** The watch's data, for the device holding the given t2 token. */
    private Object anonymousData(Call c) {
        String t2 = first(c.body, "t2token", "t2Token");
        Device d = null;
        for (Device x : devices.values()) if (x.t2.equals(t2)) d = x;
        usable(d);
        JsonObject w = watch(d.login);
        Session s = new Session();
        s.login = d.login;
        s.companyId = s(w, "companyId");
        List<Object> shown = new ArrayList<>();
        for (JsonObject x : objects(w, "currencies")) if (b(x, "selected", false)) {
            JsonObject r = rates.get(s(x, "currency"));
            shown.add(o("currency", s(r, "currency"), "numberOfUnits", Json.i(r, "numberOfUnits", 1), "buyPrice", dec(r, "buyPrice"), "sellPrice", dec(r, "sellPrice")));
        }
        // the company's balance as a whole percentage of the amount the user set for the watch (until then its total)
        BigDecimal total = companyTotal(s.companyId), amount = has(w, "totalAmount") ? dec(w, "totalAmount") : total;
        String percent = amount.signum() == 0 ? "0" : total.multiply(BigDecimal.valueOf(100)).divide(amount, 0, RoundingMode.HALF_UP).toPlainString();
        return o("balance", percent, "operationsToSign", toSign(s).size(), "exchangeRates", a(shown), "updateDate", now());
    }

    // ------------------------------------------------------------------ maps

    private JsonObject pointById(String id) {
        for (JsonObject p : objects(seed, "mapPoints")) if (s(p, "id").equals(id)) return p;
        return null;
    }

    private static JsonObject point(JsonObject p) {
        return o("id", s(p, "id"), "name", s(p, "name"), "kind", s(p, "kind"), "address", obj(p, "address"),
                "latitude", dec(p, "latitude"), "longitude", dec(p, "longitude"));
    }

    private static double distance(JsonObject p, Double lat, Double lon) {
        if (lat == null || lon == null) return 0;
        double dLat = dec(p, "latitude").doubleValue() - lat;
        double dLon = (dec(p, "longitude").doubleValue() - lon) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLon * dLon;
    }

    private static Double dbl(String s) {
        return s == null ? null : Double.valueOf(s);
    }

    private Object mapPoints(Call c) {
        Double sw1 = dbl(c.q("swLatitude")), sw2 = dbl(c.q("swLongitude")), ne1 = dbl(c.q("neLatitude")), ne2 = dbl(c.q("neLongitude"));
        Double ul = dbl(c.q("userLatitude")), uo = dbl(c.q("userLongitude"));
        List<String> kinds = c.qs("kinds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : objects(seed, "mapPoints")) {
            double lat = dec(p, "latitude").doubleValue();
            double lon = dec(p, "longitude").doubleValue();
            if (sw1 != null && lat < sw1 || ne1 != null && lat > ne1 || sw2 != null && lon < sw2 || ne2 != null && lon > ne2) continue;
            if (!kinds.isEmpty() && !kinds.contains(s(p, "kind"))) continue;
            found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> distance(p, ul, uo)));
        return o("points", a(map(found, Bank::point)));
    }

    private Object mapSearch(Call c) {
        List<String> kinds = strings(obj(c.body, "filter"), "categories");
        Double ul = c.body.has("userLatitude") && !c.body.get("userLatitude").isJsonNull() ? c.body.get("userLatitude").getAsDouble() : null;
        Double uo = c.body.has("userLongitude") && !c.body.get("userLongitude").isJsonNull() ? c.body.get("userLongitude").getAsDouble() : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : objects(seed, "mapPoints")) {
            if (!kinds.isEmpty() && !kinds.contains(s(p, "kind"))) continue;
            JsonObject ad = obj(p, "address");
            if (!matchesQuery(s(c.body, "query"), s(p, "name"), s(ad, "street"), s(ad, "city"), s(ad, "zipCode"))) continue;
            found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> distance(p, ul, uo)));
        List<String> ids = new ArrayList<>();
        for (JsonObject p : found) ids.add(s(p, "id"));
        return newSearch(c, "points", ids, 20);
    }

    // ------------------------------------------------------------------ helpers

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (s(o, k) != null) return s(o, k);
        return null;
    }

    private static byte[] b64(String s) {
        if (s == null) return null;
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
