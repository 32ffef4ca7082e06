/*
 * Stand-in for the company's sales server, which can't be had here.
 * The v3 dispatch calls (DispatchHttp): token login, a driver's deliveries around a day, and
 * recording one delivery. Answers use the v3 envelope {HasError, Code, ErrorMessage, FetchData}.
 *   POST api/v3/Account/Login            {UserName, Password, DetectionSri, Client} -> FetchData{AccessToken}
 *   GET  api/v3/Dispatch/List/{day}/{days} day "yyyy-MM-dd" (or Shamsi), rows of day-days .. day
 *                                        plus earlier rows still pending
 *   POST|PUT api/v3/Dispatch/Deliver/{Id} DeliverRequest -> FetchData = the updated row
 */
package salesserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

import salesserver.SalesServer.Reply;
import salesserver.SalesServer.Req;

final class DispatchApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private DispatchApi() {
    }

    static void register(SalesServer.Routes r) {
        r.exact("api/v3/Account/Login", DispatchApi::login);
        r.exact("api/v3/Dispatch/List", DispatchApi::list);
        r.prefix("api/v3/Dispatch/List", DispatchApi::list);
        r.prefix("api/v3/Dispatch/Deliver", DispatchApi::deliver);
    }

    static Reply error(int http, String message) {
        return new Reply(http, Json.GSON.toJson(Json.obj("HasError", true, "Code", http, "ErrorMessage", message)));
    }

    private static Reply fetched(JsonElement data) {
        return new Reply(200, Json.GSON.toJson(Json.obj("HasError", false, "Code", 0, "FetchData", data)));
    }

    /** Builds the dispatch rows of the data file: customer and invoice documents come from the accounts and goods. */
    static void loadSeeds(Store s) {
        for (JsonElement e : s.list("dispatch")) {
            JsonObject seed = e.getAsJsonObject();
            LocalDate day = s.today().plusDays(Json.optInt(seed, "DayOffset", 0));
            String hcode = Store.normalizeHCode(Json.str(seed, "Customer"));
            JsonObject acc = s.account(hcode);
            if (acc == null) {
                throw new Json.Refused("حساب " + hcode + " در فایل داده نیست");
            }
            JsonArray rows = new JsonArray();
            double gross = 0;
            double rowDiscount = 0;
            double tax = 0;
            for (JsonElement r : seed.getAsJsonArray("Rows")) {
                JsonObject row = r.getAsJsonObject();
                JsonObject g = s.good(Json.num(row, "GoodsCode"));
                double q = Json.dbl(row, "Tedad");
                double p = Json.optDbl(row, "Price", Json.dbl(g, "Price_1"));
                double rd = Json.optDbl(row, "Discont", 0);
                double tp = Json.optDbl(g, "VATPercent", 0) + Json.optDbl(g, "AvarezPercent", 0);
                double t = Math.round((q * p - rd) * tp / 100);
                gross += q * p;
                rowDiscount += rd;
                tax += t;
                rows.add(Json.obj("q", q, "p", p, "rd", rd, "tp", tp, "nt", q * p - rd + t, "n", g.get("CName"),
                        "c", Json.str(g, "Code"), "u", g.get("UnitName_1"), "cm", ""));
            }
            double hd = Json.optDbl(seed, "HeaderDiscount", 0);
            double net = gross - rowDiscount - hd + tax;
            String factorDate = Shamsi.format(day.minusDays(1));
            JsonObject factor = Json.obj("n", seed.get("FactorNo"), "d", factorDate, "k", Json.optInt(seed, "FactorKind", 1),
                    "cm", Json.optStr(seed, "Comment", ""), "gr", gross, "nt", net, "hd", hd, "rd", rowDiscount, "ex", 0,
                    "tx", tax, "pd", Json.optDbl(seed, "Paid", 0), "rm", Json.optDbl(acc, "Remain", 0), "sd", 0,
                    "sn", Json.optInt(seed, "SanadNo", 0), "r", rows);
            JsonObject customer = Json.obj("c", hcode, "n", acc.get("HesabName"), "cn", Json.optStr(acc, "CodeNat", ""),
                    "a", Json.optStr(acc, "Address", ""), "t", Json.optStr(acc, "Tel", ""), "m", Json.optStr(acc, "Mobile", ""),
                    "ll", Json.has(acc, "Lat") ? Json.obj("Lat", acc.get("Lat"), "Lang", acc.get("Lang")).toString() : "",
                    "cp", Json.optStr(acc, "CodePost", ""), "ct", Json.optStr(acc, "City", ""),
                    "rm", Json.optDbl(acc, "Remain", 0), "cr", Json.optDbl(acc, "MaxCredit", 0));
            int status = Json.optInt(seed, "Status", 0);
            JsonObject row = Json.obj("Id", seed.get("Id"), "DriverId", seed.get("DriverId"), "Version", 1,
                    "DispatchDate", day.toString(), "FactorKind", Json.optInt(seed, "FactorKind", 1),
                    "FactorNo", seed.get("FactorNo"), "HavaleNo", Json.optInt(seed, "HavaleNo", 0),
                    "HavaleKey", Json.optStr(seed, "HavaleKey", ""), "FactorDate", factorDate,
                    "CustomerAccCode", hcode, "CustomerName", acc.get("HesabName"), "Amount", net, "Status", status,
                    "CanEdit", !seed.has("CanEdit") || seed.get("CanEdit").getAsBoolean(),
                    "Accounted", seed.has("Accounted") && seed.get("Accounted").getAsBoolean(),
                    "ReceivedTotal", 0, "ReturnAmount", 0, "Factor", factor, "Customer", customer,
                    "Receipts", new JsonArray());
            if (status != 0) {
                row.add("Delivery", Json.obj("oc", status, "nt", "", "at", day + " 12:00:00"));
            }
            s.dispatch.add(row);
        }
    }

    private static Reply login(Req q) {
        Store s = q.store;
        JsonObject u = s.login(Json.str(q.body, "UserName"), Json.str(q.body, "Password"));
        if (u == null) {
            return error(400, "نام کاربری یا کلمه عبور اشتباه است");
        }
        if (!Store.active(u)) {
            return error(403, "حساب کاربری شما غیرفعال است");
        }
        String token = HexFormat.of().formatHex(randomBytes());
        s.tokens.put(token, Json.integer(u, "ID"));
        return fetched(Json.obj("AccessToken", token, "UserID", u.get("ID"), "FullName", u.get("FullName")));
    }

    private static byte[] randomBytes() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return b;
    }

    private static int driver(Req q) {
        Integer id = q.store.tokens.get(q.token);
        if (id == null) {
            throw new Json.Refused(1, 401, "توکن سرور نامعتبر است");
        }
        return id;
    }

    private static Reply list(Req q) {
        Store s = q.store;
        int driver = driver(q);
        LocalDate day = q.rest.isEmpty() ? s.today() : Shamsi.parseDay(q.seg(0));
        if (day == null) {
            throw new Json.Refused("روز درخواستی نامعتبر است");
        }
        int days = q.rest.size() > 1 ? q.segInt(1) : 0;
        LocalDate from = day.minusDays(Math.max(0, days));
        JsonArray out = new JsonArray();
        for (JsonObject row : s.dispatch) {
            LocalDate d = LocalDate.parse(Json.str(row, "DispatchDate"));
            boolean pendingEarlier = d.isBefore(from) && Json.integer(row, "Status") == 0;
            if (Json.integer(row, "DriverId") == driver && !d.isAfter(day) && (!d.isBefore(from) || pendingEarlier)) {
                out.add(row);
            }
        }
        return fetched(out);
    }

    private static Reply deliver(Req q) {
        Store s = q.store;
        int driver = driver(q);
        long id = Long.parseLong(q.seg(0));
        JsonObject row = null;
        for (JsonObject r : s.dispatch) {
            if (Json.num(r, "Id") == id && Json.integer(r, "DriverId") == driver) {
                row = r;
            }
        }
        if (row == null) {
            return error(404, "حواله " + id + " یافت نشد");
        }
        JsonObject b = q.body;
        int status = Json.integer(b, "Status");
        if (status < 1 || status > 4) {
            return error(400, "وضعیت تحویل نامعتبر است");
        }
        if (row.get("Accounted").getAsBoolean()) {
            return error(409, "این حواله در حسابداری ثبت شده و قابل تغییر نیست");
        }
        if (Json.integer(row, "Status") != 0 && !row.get("CanEdit").getAsBoolean()) {
            return error(409, "ویرایش این حواله مجاز نیست");
        }
        int version = Json.optInt(b, "Version", 0);
        if (version != 0 && version != Json.integer(row, "Version")) {
            return error(409, "حواله در این فاصله تغییر کرده است؛ فهرست را دوباره بگیرید");
        }
        JsonArray receipts = b.has("Replace") && b.get("Replace").getAsBoolean()
                ? new JsonArray() : row.getAsJsonArray("Receipts").deepCopy();
        for (JsonElement e : b.has("Receipts") ? b.getAsJsonArray("Receipts") : new JsonArray()) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (Json.dbl(r, "a") <= 0 || !List.of(1, 2, 3, 4, 9).contains(Json.integer(r, "k"))) {
                return error(400, "مبلغ یا نوع وصل نامعتبر است");
            }
            if (!Json.has(r, "u")) {
                r.addProperty("u", UUID.randomUUID().toString());
            }
            if (!Json.has(r, "t")) {
                r.addProperty("t", Store.CLOCK.format(s.now()));
            }
            receipts.add(r);
        }
        double received = 0;
        for (JsonElement e : receipts) {
            JsonObject r = e.getAsJsonObject();
            received += (Json.optInt(r, "d", 1) == 2 ? -1 : 1) * Json.dbl(r, "a");
        }
        JsonObject delivery = b.has("Delivery") && b.get("Delivery").isJsonObject()
                ? b.getAsJsonObject("Delivery").deepCopy() : new JsonObject();
        delivery.addProperty("oc", status);
        delivery.addProperty("at", Store.CLOCK.format(s.now()));
        row.add("Receipts", receipts);
        row.add("ReceivedTotal", Json.element(received));
        if (b.has("ReturnFactor")) {
            row.add("ReturnFactor", b.get("ReturnFactor"));
        }
        if (Json.has(b, "ReturnAmount")) {
            row.add("ReturnAmount", Json.element(Json.dbl(b, "ReturnAmount")));
        }
        row.add("Delivery", delivery);
        row.addProperty("Status", status);
        row.addProperty("Version", Json.integer(row, "Version") + 1);
        return fetched(row);
    }
}
