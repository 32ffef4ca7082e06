/*
 * Stand-in for the company's sales server, which can't be had here.
 * Serves the endpoints the app calls, on 127.0.0.1 only, from a JSON data file (read once) and
 * from what earlier requests stored in memory. Run: java salesserver.SalesServer <data.json> [port]
 */
package salesserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SalesServer {

    /** One request: the path segments after the route, the JSON body and the bearer token if any. */
    static final class Req {
        String path;
        List<String> rest = List.of();
        JsonElement raw;
        JsonObject body = new JsonObject();
        String token = "";
        Store store;

        String seg(int i) {
            if (i >= rest.size()) {
                throw new Json.Refused("مسیر درخواست ناقص است");
            }
            return rest.get(i);
        }

        int segInt(int i) {
            try {
                return Integer.parseInt(seg(i));
            } catch (NumberFormatException e) {
                throw new Json.Refused("بخش " + seg(i) + " از مسیر باید عدد باشد");
            }
        }
    }

    record Reply(int http, String body, String type) {
        Reply(int http, String body) {
            this(http, body, "application/json; charset=utf-8");
        }
    }

    interface Handler {
        Reply handle(Req req);
    }

    /** Exact paths, and paths that take their last segments as values. Keys are lower case. */
    static final class Routes {
        final Map<String, Handler> exact = new HashMap<>();
        final Map<String, Handler> prefix = new HashMap<>();

        void exact(String path, Handler h) {
            exact.put(path.toLowerCase(Locale.ROOT), h);
        }

        void prefix(String path, Handler h) {
            prefix.put(path.toLowerCase(Locale.ROOT), h);
        }
    }

    static Reply ok(String message) {
        return status(0, message);
    }

    /** status 0 with the message holding JSON text. */
    static Reply ok(JsonElement message) {
        return status(0, Json.GSON.toJson(message));
    }

    /** status 0 with the message holding compressed JSON text. */
    static Reply okCompressed(JsonElement message) {
        return status(0, Json.compress(message));
    }

    static Reply status(int status, String message) {
        return new Reply(200, Json.GSON.toJson(Json.obj("status", status, "message", message)));
    }

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Routes routes = new Routes();

    private SalesServer(Store store, int port) throws IOException {
        this.store = store;
        VisitorApi.register(routes);
        FactorApi.register(routes);
        DispatchApi.register(routes);
        FactorApi.loadSeeds(store);
        DispatchApi.loadSeeds(store);
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        store.port = http.getAddress().getPort();
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static SalesServer start(String dataFile, int port) throws IOException {
        return new SalesServer(new Store(Path.of(dataFile)), port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's BaseAddress: ends with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/server/data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        SalesServer server = start(file, port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Sales server stand-in listening on " + server.baseUrl());
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        boolean v3 = path.toLowerCase(Locale.ROOT).startsWith("api/v3/");
        try {
            Req req = new Req();
            req.store = store;
            req.path = path;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            req.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                req.raw = Json.parse(text, "درخواست");
                if (req.raw.isJsonObject()) {
                    req.body = req.raw.getAsJsonObject();
                } else if (req.raw.isJsonArray()) {
                    req.body.add("list", req.raw);
                }
            }
            Handler h = route(req);
            if (h == null) {
                reply = v3 ? DispatchApi.error(404, "مسیر یافت نشد")
                        : new Reply(404, Json.GSON.toJson(Json.obj("status", 1, "message", "مسیر " + path + " یافت نشد")));
            } else {
                synchronized (store) {
                    reply = h.handle(req);
                }
            }
        } catch (Json.Refused e) {
            reply = v3 ? DispatchApi.error(e.httpCode == 200 ? 400 : e.httpCode, e.getMessage())
                    : status(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = v3 ? DispatchApi.error(500, "خطای داخلی سرور")
                    : status(1, "خطای داخلی سرور: " + e);
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.http(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Handler route(Req req) {
        List<String> segs = new ArrayList<>();
        for (String s : req.path.split("/")) {
            segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        }
        String key = String.join("/", segs).toLowerCase(Locale.ROOT);
        if (routes.exact.containsKey(key)) {
            return routes.exact.get(key);
        }
        for (int n = segs.size() - 1; n > 0; n--) {
            Handler h = routes.prefix.get(String.join("/", segs.subList(0, n)).toLowerCase(Locale.ROOT));
            if (h != null) {
                req.rest = segs.subList(n, segs.size());
                return h;
            }
        }
        return null;
    }

    // ----- read access to the stored state, for tests (copies) -----

    /** Every invoice and no-visit report the server holds, seeded or sent, decoded. */
    public List<JsonObject> invoices() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Invoice i : store.invoices) {
                out.add(Json.obj("ServerID", i.serverId, "FactorNum", i.factorNum, "SanadNum", i.sanadNum,
                        "VisitorID", i.visitorId, "Type", i.type, "Customer", i.customer, "CustomerID", i.customerId,
                        "Sum", i.sum, "Status", i.status, "Serial", i.serial, "Date", i.date,
                        "FactorHead", i.head == null ? null : i.head.deepCopy(), "FactorRows", i.rows.deepCopy(),
                        "Details", i.details.deepCopy()));
            }
            return out;
        }
    }

    /** Requests (receipts, payments, new customers ...) sent through SendMessageRequest. */
    public List<JsonObject> requests() {
        return copies(store.requests);
    }

    /** Puts the office's answer on a stored request; GetRequest returns it to the app. */
    public boolean answerRequest(int serverId, String answer) {
        synchronized (store) {
            for (JsonObject r : store.requests) {
                if (Json.integer(r, "ServerID") == serverId) {
                    r.addProperty("Answer", answer);
                    r.addProperty("LastAccessDate", Store.faDateTime(store.now()));
                    return true;
                }
            }
            return false;
        }
    }

    /** Message box entries, one per receiver. */
    public List<JsonObject> messages() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Message m : store.messages) {
                out.add(VisitorApi.messageJson(m));
            }
            return out;
        }
    }

    public List<JsonObject> locations() {
        return copies(store.locations);
    }

    public List<JsonObject> workLog() {
        return copies(store.workLog);
    }

    public List<JsonObject> opinions() {
        return copies(store.opinions);
    }

    /** Dispatch rows as the v3 list returns them, with deliveries applied. */
    public List<JsonObject> dispatchRows() {
        return copies(store.dispatch);
    }

    /** A user as the server now holds it (password and profile edits included). */
    public JsonObject user(String userName) {
        synchronized (store) {
            return store.user(userName).deepCopy();
        }
    }

    public double stock(long goodsCode, int strhCode) {
        synchronized (store) {
            JsonObject g = store.good(goodsCode);
            return g == null ? 0 : Store.stock(g, strhCode);
        }
    }

    private List<JsonObject> copies(List<JsonObject> list) {
        synchronized (store) {
            return list.stream().map(JsonObject::deepCopy).toList();
        }
    }
}
