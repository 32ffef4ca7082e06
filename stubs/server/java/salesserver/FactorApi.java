/*
 * Stand-in for the company's sales server, which can't be had here.
 * Invoices and no-visit reports (SendMessageFactor2), the reports read from them, the sales
 * manager's order approval (api/v1/Order) and the user list (api/v2/ClientUser).
 */
package salesserver;

import static salesserver.SalesServer.ok;
import static salesserver.SalesServer.okCompressed;
import static salesserver.SalesServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import salesserver.SalesServer.Reply;
import salesserver.SalesServer.Req;
import salesserver.Store.Invoice;

final class FactorApi {

    static final int NO_VISIT = 501;

    private FactorApi() {
    }

    static void register(SalesServer.Routes r) {
        r.exact("api/visitor/SendMessageFactor2", FactorApi::send);
        r.exact("api/visitor/GetServerFactorRegistered", FactorApi::registered);
        r.exact("api/visitor/GetDealerFactor", FactorApi::dealerFactors);
        r.exact("api/visitor/GetDealerGoodKardex", FactorApi::dealerKardex);
        r.exact("api/visitor/GetLastPriceGoodInFactor", FactorApi::goodCard);
        r.exact("api/admin/GetAllFactors3", FactorApi::allFactors);
        r.exact("api/admin/DeleteFactors", FactorApi::delete);
        r.exact("api/v1/Order/Update/ChangeStatus", FactorApi::changeStatus);
        r.prefix("api/v1/Order/List", FactorApi::orderList);
        r.prefix("api/v1/Order", FactorApi::order);
        r.prefix("api/v2/ClientUser/List", FactorApi::clientUsers);
    }

    // ----- totals of one invoice -----

    static double gross(Invoice i) {
        double sum = 0;
        for (JsonElement e : i.rows) {
            sum += Json.dbl(e.getAsJsonObject(), "Tedad") * Json.dbl(e.getAsJsonObject(), "Price");
        }
        return sum;
    }

    static double rowSum(Invoice i, String key) {
        double sum = 0;
        for (JsonElement e : i.rows) {
            sum += Json.optDbl(e.getAsJsonObject(), key, 0);
        }
        return sum;
    }

    /** The app spreads the invoice discount (FDiscont, a percent or an amount) over the rows' Discont. */
    static double pure(Invoice i) {
        return gross(i) - rowSum(i, "Discont")
                + rowSum(i, "VatValue") + rowSum(i, "AvarezRowValue") + rowSum(i, "TaxAmountValue");
    }

    /** The visitor's commission: each row's net times the good's DealerPercent. */
    static double commission(Store s, Invoice i) {
        double sum = 0;
        for (JsonElement e : i.rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject g = s.good(Json.num(row, "GoodsCode"));
            double net = Json.dbl(row, "Tedad") * Json.dbl(row, "Price") - Json.optDbl(row, "Discont", 0);
            sum += g == null ? 0 : net * Json.optDbl(g, "DealerPercent", 0) / 100;
        }
        return sum;
    }

    static String dealer(Invoice i) {
        return Store.hcode(Json.optInt(i.head, "Dealer_K", 0), Json.optInt(i.head, "Dealer_M", 0),
                Json.optInt(i.head, "Dealer_T", 0));
    }

    // ----- receiving -----

    private static Reply send(Req q) {
        Store s = q.store;
        JsonObject b = q.body;
        s.checkCompany(Json.integer(b, "CompanyID"));
        JsonObject user = s.user(Json.integer(b, "VisitorID"));
        String serial = Json.str(b, "Serial");
        int type = Json.integer(b, "Type");
        for (Invoice old : s.invoices) {
            if (old.serial.equals(serial)) {
                return answer(old, "قبلاً ثبت شده است");
            }
        }
        Invoice inv = new Invoice();
        inv.companyId = s.adminId;
        inv.visitorId = Json.integer(user, "ID");
        inv.visitorName = Json.optStr(b, "VisirorName", Json.str(user, "FullName"));
        inv.customer = Json.optStr(b, "Customer", "");
        inv.type = type;
        inv.serial = serial;
        inv.latLong = Json.optStr(b, "LatLong", "");
        inv.message = Json.str(b, "Message");
        inv.status = "A";
        inv.fDateTime = Store.faDateTime(s.now());
        inv.gregorianDate = Store.ISO.format(s.now());
        String plain = Json.decompress(inv.message, "پیام فاکتور");
        if (type == NO_VISIT) {
            inv.details = Json.parseObject(plain, "گزارش عدم ویزیت");
            Json.str(inv.details, "Reason");
            inv.customerId = Json.str(inv.details, "HCode");
            inv.date = Shamsi.format(s.today());
        } else {
            JsonObject all = Json.parseObject(plain, "پیام فاکتور");
            inv.head = Json.has(all, "FactorHead") && all.get("FactorHead").isJsonObject()
                    ? all.getAsJsonObject("FactorHead") : Json.parseObject(Json.str(all, "FactorHead"), "سرفاکتور");
            inv.rows = Json.array(all, "FactorRows");
            inv.details = all.get("Details") != null && all.get("Details").isJsonObject()
                    ? all.getAsJsonObject("Details") : Json.parseObject(Json.str(all, "Details"), "جزئیات فاکتور");
            if (inv.rows.isEmpty()) {
                return status(1, "فاکتور ردیف کالا ندارد");
            }
            for (JsonElement e : inv.rows) {
                JsonObject row = e.getAsJsonObject();
                if (s.good(Json.num(row, "GoodsCode")) == null) {
                    return status(1, "کالای کد " + Json.str(row, "GoodsCode") + " در سرور تعریف نشده است");
                }
                if (Json.dbl(row, "Tedad") <= 0) {
                    return status(1, "تعداد کالای کد " + Json.str(row, "GoodsCode") + " باید بیشتر از صفر باشد");
                }
            }
            inv.customerId = Store.hcode(Json.integer(inv.head, "Acc_K"), Json.integer(inv.head, "Acc_M"),
                    Json.integer(inv.head, "Acc_T"));
            String date = Shamsi.normalize(Json.optStr(inv.head, "Factor_Date", ""));
            inv.date = date == null ? Shamsi.format(s.today()) : date;
            inv.factorNum = s.nextFactorNum++;
            inv.sanadNum = s.nextSanadNum++;
        }
        inv.sum = Json.optDbl(b, "Sum", inv.head == null ? 0 : pure(inv));
        if (inv.customer.isEmpty()) {
            inv.customer = s.accountName(inv.customerId);
        }
        inv.serverId = s.nextServerId++;
        s.invoices.add(inv);
        s.moveStock(inv, 1);
        return answer(inv, "ثبت شد");
    }

    private static Reply answer(Invoice inv, String what) {
        if (inv.type == NO_VISIT) {
            return ok("گزارش عدم ویزیت " + what);
        }
        return okCompressed(Json.obj("ServerID", String.valueOf(inv.serverId),
                "message", "فاکتور با شماره " + inv.factorNum + " " + what));
    }

    /** Builds the seeded invoices of the data file the way the app builds a sent one. */
    static void loadSeeds(Store s) {
        for (JsonElement e : s.list("invoices")) {
            JsonObject seed = e.getAsJsonObject();
            Invoice inv = new Invoice();
            JsonObject user = s.user(Json.integer(seed, "VisitorID"));
            int kind = Json.integer(seed, "FactorKind");
            int[] acc = Store.splitHCode(Json.str(seed, "Customer"));
            int[] dealer = Store.splitHCode(Json.str(user, "HCode"));
            inv.date = Shamsi.format(s.today().plusDays(Json.optInt(seed, "DayOffset", 0)));
            inv.factorNum = Json.integer(seed, "FactorNum");
            inv.sanadNum = Json.integer(seed, "SanadNum");
            inv.head = Json.obj("Factor_Num", inv.factorNum, "Factor_Date", inv.date.replace('/', '-'),
                    "Factor_Time", Json.optStr(seed, "Time", "10:00"), "FactorKind", kind, "Number", inv.factorNum,
                    "Acc_K", acc[0], "Acc_M", acc[1], "Acc_T", acc[2], "Dealer_K", dealer[0], "Dealer_M", dealer[1],
                    "Dealer_T", dealer[2], "StrhCode", user.get("StrhCode"), "StrhCodeDest", 0,
                    "FDiscont", Json.optDbl(seed, "FDiscont", 0), "FVatValue", 0, "AvarezKolValue", 0,
                    "DealTasvieh", 0, "PrintCount", 0);
            for (JsonElement r : seed.getAsJsonArray("Rows")) {
                JsonObject row = r.getAsJsonObject();
                JsonObject g = s.good(Json.num(row, "GoodsCode"));
                double price = Json.optDbl(row, "Price", Json.dbl(g, "Price_1"));
                double net = Json.dbl(row, "Tedad") * price - Json.optDbl(row, "Discont", 0);
                inv.rows.add(Json.obj("GoodsCode", g.get("Code"), "Tedad", row.get("Tedad"), "AgentRow", 0,
                        "Price", price, "Discont", Json.optDbl(row, "Discont", 0),
                        "GoodsComment", Json.optStr(row, "GoodsComment", ""),
                        "VatValue", Math.round(net * Json.optDbl(g, "VATPercent", 0) / 100),
                        "AvarezRowValue", Math.round(net * Json.optDbl(g, "AvarezPercent", 0) / 100),
                        "TaxAmountValue", 0));
            }
            inv.details = Json.obj("Des", Json.optStr(seed, "Des", ""), "Daryaft_Hand", Json.optDbl(seed, "Daryaft_Hand", 0),
                    "Daryaft_Bank", Json.optDbl(seed, "Daryaft_Bank", 0), "BankVal1", 0, "BankVal2", 0, "BankVal3", 0,
                    "Tasvieh", 0, "Type", user.get("Type"), "SanCode", user.get("SanCode"), "BankCode", user.get("BankCode"),
                    "BankCode1", "0-0-0", "BankCode2", "0-0-0", "BankCode3", "0-0-0", "FKinde", kind,
                    "Checks", "N", "Signature", "N", "NewCustomer", "N");
            inv.message = Json.compress(Json.obj("FactorHead", inv.head, "FactorRows", inv.rows,
                    "Details", Json.GSON.toJson(inv.details)));
            inv.companyId = s.adminId;
            inv.visitorId = Json.integer(user, "ID");
            inv.visitorName = Json.str(user, "FullName");
            inv.type = kind;
            inv.customerId = Store.hcode(acc[0], acc[1], acc[2]);
            inv.customer = s.accountName(inv.customerId);
            inv.sum = pure(inv);
            inv.status = Json.optStr(seed, "Status", "B");
            inv.serial = s.adminId + "_seed_" + inv.factorNum + "_" + kind;
            inv.latLong = "";
            inv.fDateTime = inv.date + " " + Json.optStr(seed, "Time", "10:00");
            inv.gregorianDate = Shamsi.toGregorian(Integer.parseInt(inv.date.substring(0, 4)),
                    Integer.parseInt(inv.date.substring(5, 7)), Integer.parseInt(inv.date.substring(8))) + "T00:00:00";
            inv.serverId = s.nextServerId++;
            s.invoices.add(inv);
        }
    }

    // ----- reports read back from the invoices -----

    /** Invoices within the body's SDate..EDate (Shamsi; a missing or other value leaves that end open). */
    private static List<Invoice> factors(Req q) {
        return factors(q.store, Shamsi.normalize(Json.optStr(q.body, "SDate", "")),
                Shamsi.normalize(Json.optStr(q.body, "EDate", "")));
    }

    private static List<Invoice> factors(Store s, String from, String to) {
        List<Invoice> out = new ArrayList<>();
        for (Invoice i : s.invoices) {
            if (i.type != NO_VISIT && (from == null || i.date.compareTo(from) >= 0)
                    && (to == null || i.date.compareTo(to) <= 0)) {
                out.add(i);
            }
        }
        return out;
    }

    private static Reply registered(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "CID"));
        int num = Json.integer(q.body, "FactorNum");
        int sanad = Json.optInt(q.body, "SanadNum", 0);
        for (Invoice i : factors(s, null, null)) {
            if (i.factorNum == num && (sanad == 0 || i.sanadNum == sanad)) {
                JsonObject head = Json.obj("Factor_Num", i.factorNum, "Factor_Date", i.date, "FactorKind", i.type,
                        "Sanad_Num", i.sanadNum, "Acc", i.customerId, "Dealer", dealer(i),
                        "Driver", Json.optStr(Json.parseObject(Json.text(s.company.get("Hesabs")), "حساب‌ها"), "Sell", ""),
                        "Bed", pure(i), "DealerPercent", commission(s, i),
                        "TruckNum", rowSum(i, "VatValue") + rowSum(i, "AvarezRowValue"),
                        "StrhCode", Json.optInt(i.head, "StrhCode", 0), "Pocket", Json.optDbl(i.details, "Daryaft_Hand", 0),
                        "Discont", rowSum(i, "Discont"), "FactorComment", Json.optStr(i.details, "Des", ""),
                        "Bank", Json.optDbl(i.details, "Daryaft_Bank", 0));
                JsonArray heads = new JsonArray();
                heads.add(head);
                JsonArray rows = new JsonArray();
                for (JsonElement e : i.rows) {
                    JsonObject r = e.getAsJsonObject();
                    rows.add(Json.obj("Factor_Num", i.factorNum, "FactorKind", i.type, "GoodsCode", r.get("GoodsCode"),
                            "Tedad", r.get("Tedad"), "Price", r.get("Price"), "GoodsDiscont", Json.optDbl(r, "Discont", 0),
                            "GoodsComment", Json.optStr(r, "GoodsComment", "")));
                }
                return okCompressed(Json.obj("FactorHead", Json.GSON.toJson(heads), "FactorRows", Json.GSON.toJson(rows)));
            }
        }
        return status(1, "فاکتور شماره " + num + " در سرور یافت نشد");
    }

    private static Reply dealerFactors(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "CID"));
        String dealer = Store.hcode(Json.integer(q.body, "Kol"), Json.integer(q.body, "Moeen"), Json.integer(q.body, "Tafsil"));
        JsonArray out = new JsonArray();
        for (Invoice i : factors(q)) {
            if (dealer(i).equals(dealer)) {
                int[] acc = Store.splitHCode(i.customerId);
                out.add(Json.obj("FN", i.factorNum, "FD", i.date, "HN", s.accountName(i.customerId), "SN", i.sanadNum,
                        "K", acc[0], "M", acc[1], "T", acc[2], "FName", String.valueOf(i.type),
                        "DP", commission(s, i), "Total", gross(i), "Pure", pure(i)));
            }
        }
        return ok(VisitorApi.envelope(s, Json.optInt(q.body, "Type", 1), s.now(), Json.compress(out)));
    }

    private static Reply dealerKardex(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "CID"));
        String dealer = Store.normalizeHCode(Json.str(q.body, "DealerCode"));
        JsonArray out = new JsonArray();
        for (Invoice i : factors(q)) {
            if (dealer(i).equals(dealer)) {
                for (JsonElement e : i.rows) {
                    JsonObject r = e.getAsJsonObject();
                    out.add(Json.obj("Acc", i.customerId, "Dealer", dealer, "GoodsCode", r.get("GoodsCode"),
                            "Tedad", r.get("Tedad"), "Price", r.get("Price"), "FD", i.date, "FK", i.type, "FN", i.factorNum));
                }
            }
        }
        return ok(VisitorApi.envelope(s, Json.optInt(q.body, "Type", 1), s.now(), Json.compress(out)));
    }

    /**
     * Without SDate/EDate (and GoodCode not -1): the rows of one good in the customer's invoices, newest first (HCode "0-0-0"
     * for every customer). With SDate/EDate: per good (GoodCode -1 for all) the quantities out
     * (sales) and in (purchases, returns) and the net amount, for one customer.
     */
    private static Reply goodCard(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "CID"));
        long code = Json.num(q.body, "GoodCode");
        String hcode = Json.optStr(q.body, "HCode", "0-0-0");
        String customer = hcode.isBlank() || Store.normalizeHCode(hcode).equals("0-0-0") ? null : Store.normalizeHCode(hcode);
        boolean summary = Json.has(q.body, "SDate") || Json.has(q.body, "EDate") || code == -1;
        List<Invoice> list = summary ? factors(q) : factors(s, null, null);
        list.sort(Comparator.comparing((Invoice i) -> i.date).thenComparing(i -> i.factorNum).reversed());
        JsonArray out = new JsonArray();
        Map<Long, double[]> sums = new LinkedHashMap<>();
        for (Invoice i : list) {
            if (customer != null && !i.customerId.equals(customer)) {
                continue;
            }
            for (JsonElement e : i.rows) {
                JsonObject r = e.getAsJsonObject();
                long goods = Json.num(r, "GoodsCode");
                if (code != -1 && goods != code) {
                    continue;
                }
                double qty = Json.dbl(r, "Tedad");
                double net = qty * Json.dbl(r, "Price") - Json.optDbl(r, "Discont", 0);
                if (summary) {
                    double[] t = sums.computeIfAbsent(goods, k -> new double[3]);
                    t[0] += i.type == 1 ? net : i.type == 4 ? -net : 0;
                    t[1] += i.type == 2 || i.type == 4 ? qty : 0;
                    t[2] += i.type == 1 ? qty : 0;
                } else {
                    out.add(Json.obj("Factor_num", i.factorNum, "factorKind", i.type, "Factor_Date", i.date,
                            "GoodsCode", goods, "Price", r.get("Price"), "Tedad", qty,
                            "GoodsDiscont", Json.optDbl(r, "Discont", 0), "Sanad_Num", i.sanadNum, "Acc", i.customerId));
                }
            }
        }
        sums.forEach((goods, t) -> out.add(Json.obj("GoodsCode", goods, "SumKol", t[0], "Enter", t[1], "Outed", t[2])));
        return okCompressed(out);
    }

    private static JsonObject orderView(Invoice i) {
        return Json.obj("ID", i.serverId, "VisitorID", i.visitorId, "GrigorianDate", i.gregorianDate,
                "FDateTime", i.fDateTime, "Type", i.type, "Customer", i.customer, "CustomerID", i.customerId,
                "VisirorName", i.visitorName, "Sum", i.sum, "status", i.status, "Description", i.description,
                "Serial", i.serial, "Message", i.message, "LatLong", i.latLong, "CompanyID", i.companyId);
    }

    /**
     * The factor messages, newest first, of the body's VisitorID and Type and within SDate..EDate
     * (each left open when missing). The manager approves with status "B" (api/v1/Order); a factor
     * message reads "A" as reviewed and is sent as "B", so an approved one is given as "A".
     */
    private static Reply allFactors(Req q) {
        Store s = q.store;
        s.checkCompany(Json.has(q.body, "CompanyID") ? Json.integer(q.body, "CompanyID")
                : Json.has(q.body, "CID") ? Json.integer(q.body, "CID") : Json.integer(q.body, "ID"));
        int visitor = Json.optInt(q.body, "VisitorID", 0);
        int type = Json.optInt(q.body, "Type", 0);
        String from = Shamsi.normalize(Json.optStr(q.body, "SDate", ""));
        String to = Shamsi.normalize(Json.optStr(q.body, "EDate", ""));
        JsonArray out = new JsonArray();
        for (int n = s.invoices.size() - 1; n >= 0; n--) {
            Invoice i = s.invoices.get(n);
            if ((visitor == 0 || i.visitorId == visitor) && (type == 0 || i.type == type)
                    && (from == null || i.date.compareTo(from) >= 0) && (to == null || i.date.compareTo(to) <= 0)) {
                JsonObject m = orderView(i);
                m.addProperty("status", i.status.equals("B") ? "A" : "B");
                out.add(m);
            }
        }
        return okCompressed(out);
    }

    private static Invoice find(Store s, int serverId) {
        for (Invoice i : s.invoices) {
            if (i.serverId == serverId) {
                return i;
            }
        }
        throw new Json.Refused("سفارش یا فاکتور با شناسه " + serverId + " یافت نشد");
    }

    private static Reply delete(Req q) {
        Store s = q.store;
        JsonArray ids = Json.array(q.body, "list");
        if (ids.isEmpty()) {
            return status(1, "فهرست فاکتورها خالی است");
        }
        List<Invoice> gone = new ArrayList<>();
        for (JsonElement e : ids) {
            Invoice i = find(s, Json.integer(Json.obj("ServerID", e), "ServerID"));
            if (i.status.equals("B")) {
                return status(1, "فاکتور " + i.factorNum + " تایید شده و قابل حذف نیست");
            }
            gone.add(i);
        }
        for (Invoice i : gone) {
            s.invoices.remove(i);
            s.moveStock(i, -1);
        }
        return ok(gone.size() + " فاکتور از سرور حذف شد");
    }

    // ----- sales manager: v1 orders, v2 users -----

    /** List/{AdminID}/{VisitorID or 0}/{caller}/{status: D pending, N all, or a letter}/{view}/{SDate or N}/{EDate or N} */
    private static Reply orderList(Req q) {
        Store s = q.store;
        s.checkCompany(q.segInt(0));
        int visitor = q.segInt(1);
        String st = q.seg(3);
        String from = Shamsi.normalize(q.seg(5).replace('_', '/'));
        String to = Shamsi.normalize(q.seg(6).replace('_', '/'));
        JsonArray out = new JsonArray();
        for (int n = s.invoices.size() - 1; n >= 0; n--) {
            Invoice i = s.invoices.get(n);
            boolean statusOk = st.equals("N") || (st.equals("D") ? !i.status.equals("B") : i.status.equals(st));
            if ((visitor == 0 || i.visitorId == visitor) && statusOk
                    && (from == null || i.date.compareTo(from) >= 0) && (to == null || i.date.compareTo(to) <= 0)) {
                out.add(Json.obj("ID", i.serverId, "Customer", i.customer, "VisirorName", i.visitorName,
                        "Sum", i.sum, "FDateTime", i.fDateTime, "Type", i.type));
            }
        }
        return ok(out);
    }

    /** {id}/{serial or N} */
    private static Reply order(Req q) {
        Invoice i = find(q.store, q.segInt(0));
        String hash = q.rest.size() > 1 ? q.seg(1) : "N";
        if (!hash.equals("N") && !hash.equals(i.serial)) {
            return status(1, "شناسه سفارش با سریال آن مطابقت ندارد");
        }
        return ok(orderView(i));
    }

    private static Reply changeStatus(Req q) {
        q.store.checkCompany(Json.integer(q.body, "CompanyID"));
        Invoice i = find(q.store, Json.integer(q.body, "ID"));
        String st = Json.str(q.body, "status").trim();
        if (st.length() != 1) {
            return status(1, "وضعیت سفارش نامعتبر است");
        }
        i.status = st;
        return ok(st.equals("B") ? "سفارش " + i.customer + " تایید شد" : "وضعیت سفارش تغییر کرد");
    }

    /** List/{AdminID}/{X all or a user type}/{name part or N}/0/{supervisor ID or 0} */
    private static Reply clientUsers(Req q) {
        Store s = q.store;
        s.checkCompany(q.segInt(0));
        String type = q.seg(1);
        String search = q.seg(2);
        int supervisor = q.rest.size() > 4 ? q.segInt(4) : 0;
        JsonArray out = new JsonArray();
        for (JsonObject u : s.users.values()) {
            if (Store.active(u) && (type.equals("X") || Json.str(u, "Type").equals(type))
                    && (search.equals("N") || Json.str(u, "FullName").contains(search))
                    && (supervisor == 0 || Json.optInt(u, "SuperViserID", 0) == supervisor)) {
                out.add(Json.obj("ID", u.get("ID"), "FullName", u.get("FullName"), "Type", u.get("Type"),
                        "HCode", u.get("HCode"), "LatLong", s.lastLocation(Json.integer(u, "ID"))));
            }
        }
        return ok(out);
    }
}
