/*
 * Stand-in for the company's sales server, which can't be had here.
 * Login, user checks, downloads (GetData and friends), profile, work and location reports,
 * news, opinions, message box, requests and tools.
 */
package salesserver;

import static salesserver.SalesServer.ok;
import static salesserver.SalesServer.okCompressed;
import static salesserver.SalesServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.List;

import salesserver.SalesServer.Reply;
import salesserver.SalesServer.Req;

final class VisitorApi {

    private static final int[] UPDATE_CODES = {251, 252, 253, 254, 255, 256, 258};

    private VisitorApi() {
    }

    static void register(SalesServer.Routes r) {
        r.exact("api/visitor/login", VisitorApi::login);
        r.exact("api/hesab/CheckUser", VisitorApi::checkUser);
        r.exact("api/hesab/CheckDateTime", VisitorApi::checkDateTime);
        r.exact("api/hesab/UpdatesDateTime", VisitorApi::updatesDateTime);
        r.exact("api/hesab/ResetUser", VisitorApi::resetUser);
        r.exact("api/hesab/testAdmin", q -> ok("اتصال به سرور " + Json.str(q.store.company, "CompanyName") + " برقرار است"));
        r.exact("api/hesab/getInformation", q -> ok(q.store.company.getAsJsonObject("Info")));
        r.exact("api/hesab/GetNews", VisitorApi::news);
        r.exact("api/hesab/SendOpinion", VisitorApi::opinion);
        r.exact("api/visitor/GetData", VisitorApi::getData);
        r.exact("api/visitor/GetDataGarm", VisitorApi::getDataGarm);
        r.exact("api/visitor/GetChecks", VisitorApi::getChecks);
        r.exact("api/visitor/ChangePassword", VisitorApi::changePassword);
        r.exact("api/visitor/EditVisitorself", VisitorApi::editSelf);
        r.exact("api/visitor/StartWork", VisitorApi::startWork);
        r.exact("api/visitor/UpdateLocation", VisitorApi::updateLocation);
        r.exact("api/visitor/UpdateLocations", VisitorApi::updateLocations);
        r.exact("api/visitor/GetLocation", VisitorApi::getLocation);
        r.exact("api/visitor/GetAllVisitor", VisitorApi::allVisitors);
        r.exact("api/visitor/SendMessageRequest", VisitorApi::sendRequest);
        r.exact("api/visitor/GetRequest", VisitorApi::getRequests);
        r.exact("api/admin/CheckTempPassword", VisitorApi::checkTempPassword);
        r.exact("api/admin/GetPrize", VisitorApi::prizes);
        r.exact("api/MessageBox/GetAllMessage", VisitorApi::allMessages);
        r.exact("api/MessageBox/ReadMessage", VisitorApi::readMessage);
        r.exact("api/MessageBox/SendMessage", VisitorApi::sendMessage);
        r.exact("api/Tools/CheckVersion", VisitorApi::checkVersion);
        r.prefix("api/Tools/GetDownloadLink", VisitorApi::downloadLink);
        r.prefix("Download/Manual", VisitorApi::manualPage);
    }

    // ----- login and user checks -----

    private static Reply login(Req q) {
        Store s = q.store;
        String name = Json.has(q.body, "Username") ? Json.str(q.body, "Username") : Json.str(q.body, "UserName");
        JsonObject u = s.login(name, Json.str(q.body, "Password"));
        if (u == null) {
            return status(1, "نام کاربری یا کلمه عبور اشتباه است");
        }
        if (!Store.active(u)) {
            return status(1, "حساب کاربری شما غیرفعال است؛ با مدیر شرکت تماس بگیرید");
        }
        String device = Json.optStr(q.body, "DetectionSRI", "");
        String registered = Json.optStr(u, "DeviceID", "");
        if (!registered.isEmpty() && !registered.equals(device)) {
            return status(1, "این کاربر برای دستگاه دیگری ثبت شده است");
        }
        u.addProperty("DetectionSRI", device);
        u.addProperty("LastTimeLogin", Store.faDateTime(s.now()));
        u.addProperty("LoggedIn", true);
        JsonObject c = s.company;
        JsonObject out = Json.obj("ID", u.get("ID"), "FullName", u.get("FullName"), "UserName", u.get("UserName"),
                "AdminID", s.adminId, "HCode", u.get("HCode"), "CompanyName", c.get("CompanyName"),
                "AdminUserName", c.get("AdminUserName"), "AdminType", c.get("AdminType"),
                "LimitsH", Json.text(u.get("LimitsH")), "LimitsS", Json.text(u.get("LimitsS")),
                "Limitsk", Json.text(u.get("Limitsk")), "LimitsP", Json.text(u.get("LimitsP")),
                "Type", u.get("Type"), "SanCode", u.get("SanCode"), "StrhCode", u.get("StrhCode"),
                "BankCode", u.get("BankCode"), "SuperViserID", u.get("SuperViserID"),
                "CompanyLogo", c.get("CompanyLogo"), "CompanyLatLang", Json.text(c.get("CompanyLatLang")),
                "Hesabs", Json.text(c.get("Hesabs")), "SoftwareUSE", c.get("SoftwareUSE"),
                "ImageLogoUrl", c.get("ImageLogoUrl"), "Status", Store.active(u) ? "A" : "D",
                "LatLong", s.lastLocation(Json.integer(u, "ID")), "DetectionSRI", device);
        for (String key : List.of("MobilePhone", "City", "Address", "Email", "Des", "DateRegister",
                "LastTimeLogin", "LastVerifyCode", "Local", "Route")) {
            out.addProperty(key, Json.optStr(u, key, ""));
        }
        JsonArray list = new JsonArray();
        list.add(out);
        return okCompressed(list);
    }

    private static Reply checkUser(Req q) {
        Store s = q.store;
        JsonObject u = s.user(Json.integer(q.body, "ID"));
        String registered = Json.optStr(u, "DeviceID", "");
        if (!Store.active(u)) {
            return status(-2, "حساب کاربری شما غیرفعال شده است");
        }
        if (!registered.isEmpty() && !registered.equals(Json.optStr(q.body, "DetectionSRI", ""))) {
            return status(-3, "این دستگاه برای کاربر شما ثبت نشده است");
        }
        if (Json.optInt(q.body, "VersionCode", 0) < Json.optInt(s.company, "MinVersionCode", 0)) {
            return status(-4, "نسخه جدید برنامه موجود است");
        }
        return ok(Json.obj("Count", s.unreadFor(Json.integer(u, "ID")),
                "msg", "خوش آمدید " + Json.str(u, "FullName"),
                "message", Json.optStr(s.company, "Notice", ""), "link", Json.optStr(s.company, "NoticeLink", "")));
    }

    private static Reply checkDateTime(Req q) {
        Store s = q.store;
        LocalDateTime device;
        try {
            device = LocalDateTime.parse(Json.str(q.body, "datetime").trim(), Store.CLOCK);
        } catch (DateTimeParseException e) {
            throw new Json.Refused("قالب تاریخ و ساعت دستگاه نامعتبر است");
        }
        long minutes = Math.abs(Duration.between(device, s.now()).toMinutes());
        if (minutes > Json.optInt(s.company, "MaxClockSkewMinutes", 10)) {
            return status(-1, "ساعت دستگاه با ساعت سرور (" + Store.faDateTime(s.now())
                    + ") " + minutes + " دقیقه اختلاف دارد؛ ساعت دستگاه را تنظیم کنید");
        }
        return ok("ساعت دستگاه با سرور هماهنگ است");
    }

    private static Reply updatesDateTime(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "CID"));
        int code = Json.optInt(q.body, "Code", 0);
        JsonArray out = new JsonArray();
        for (int c : UPDATE_CODES) {
            if (code == 0 || code == c) {
                out.add(Json.obj("Code", c, "UpdateDateTime", Store.ISO.format(s.updated(c))));
            }
        }
        return out.isEmpty() ? status(2, "اطلاعات جدیدی وجود ندارد") : okCompressed(out);
    }

    private static Reply resetUser(Req q) {
        JsonObject u = q.store.user(Json.integer(q.body, "ID"));
        u.addProperty("LoggedIn", false);
        u.addProperty("WorkStatus", 0);
        return ok("خروج کاربر " + Json.str(u, "FullName") + " ثبت شد");
    }

    // ----- downloads -----

    /** The download envelope shared by GetData, GetChecks and the report calls. */
    static JsonObject envelope(Store s, int code, LocalDateTime updated, String data) {
        return Json.obj("Code", code, "CompanyID", s.adminId, "UpdateDateTime", Store.ISO.format(updated),
                "UpdateDateTimeFa", Store.faDateTime(updated), "Data", data);
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k));
            }
        }
        return o;
    }

    private static Reply getData(Req q) {
        Store s = q.store;
        int code = Json.integer(q.body, "Code");
        s.checkCompany(Json.integer(q.body, "CompanyID"));
        JsonObject u = s.user(Json.str(q.body, "UserName"));
        String data = switch (code) {
            case 251 -> goodsData(s);
            case 252 -> accountsData(s);
            case 253 -> Json.compress(stock(s, Json.integer(u, "StrhCode")));
            case 254 -> Json.compress(phones(s));
            case 255, 256 -> Json.compress(cards(s, Json.optStr(q.body, "Limits", "[]")));
            case 257 -> Json.compress(dailySales(s, u));
            case 258 -> Json.compress(s.list("checks"));
            default -> throw new Json.Refused("کد اطلاعات " + code + " پشتیبانی نمی‌شود");
        };
        return ok(envelope(s, code, s.updated(code), data));
    }

    private static String goodsData(Store s) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : s.list("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.remove("Stock");
            goods.add(g);
        }
        return Json.compress(Json.obj("GoodsGroup", Json.GSON.toJson(s.list("groups")),
                "LPrices", Json.text(s.company.get("PriceLevels")), "Goods", Json.GSON.toJson(goods),
                "Discounts", Json.GSON.toJson(s.list("discounts"))));
    }

    private static String accountsData(Store s) {
        JsonArray tafzil = new JsonArray();
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = pick(a, "Remain", "HesabName", "KolCode", "MoeenCode", "TafsiliCode", "MaxCredit",
                    "LastBed", "PK", "MCK", "ACK", "AccNum", "Discount");
            row.addProperty("HCode", Store.accountCode(a));
            tafzil.add(row);
        }
        return Json.GSON.toJson(Json.obj("Kol", Json.compress(s.list("kols")),
                "Moeen", Json.compress(s.list("moeens")), "Tafzil", Json.compress(tafzil),
                "BadHesab", Json.compress(s.list("badAccounts")),
                "HesabSetting", Json.compress(Json.obj("BadHesab", Json.optInt(s.company, "BadHesabCheck", 0)))));
    }

    private static JsonArray stock(Store s, int strh) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            out.add(Json.obj("Code", g.get("Code"), "Mojody", Store.stock(g, strh)));
        }
        return out;
    }

    private static JsonArray phones(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("Tel") && !a.has("Mobile")) {
                continue;
            }
            JsonObject row = pick(a, "KolCode", "MoeenCode", "TafsiliCode", "CodeEco", "CodeNat", "CodePost");
            row.add("CName", a.get("HesabName"));
            for (String k : List.of("Tel", "Mobile", "Address", "Other")) {
                row.addProperty(k, Json.optStr(a, k, ""));
            }
            if (Json.has(a, "Lat")) {
                row.addProperty("LatLang", Json.obj("Lat", a.get("Lat"), "Lang", a.get("Lang")).toString());
            }
            out.add(row);
        }
        return out;
    }

    /** Ledger rows of the account group in Limits ["kol,moeen,tafsili"]; -10 (or 0) means every tafsili. */
    private static JsonArray cards(Store s, String limits) {
        JsonArray lim = Json.array(Json.obj("Limits", limits), "Limits");
        int[] f = null;
        if (!lim.isEmpty()) {
            String[] p = lim.get(0).getAsString().split(",");
            if (p.length < 3) {
                throw new Json.Refused("محدوده حساب (Limits) نامعتبر است");
            }
            f = new int[]{Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim())};
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("accountCards")) {
            JsonObject c = e.getAsJsonObject();
            if (f == null || (Json.integer(c, "K") == f[0] && Json.integer(c, "M") == f[1]
                    && (f[2] <= 0 || Json.integer(c, "T") == f[2]))) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * The user's invoices of today as rows of the company's sales account: a sale in BS, a return in BD,
     * each at the net computed from its rows (not the Sum the app sent).
     */
    private static JsonArray dailySales(Store s, JsonObject u) {
        int[] sell = Store.splitHCode(Json.optStr(Json.parseObject(Json.text(s.company.get("Hesabs")), "حساب‌ها"), "Sell", ""));
        String today = Shamsi.format(s.today());
        JsonArray out = new JsonArray();
        for (Store.Invoice i : s.invoices) {
            if (i.visitorId == Json.integer(u, "ID") && i.date.equals(today) && (i.type == 1 || i.type == 4)) {
                out.add(Json.obj("ID", i.serverId, "SN", i.sanadNum, "SD", i.date, "K", sell[0], "M", sell[1], "T", sell[2],
                        "BD", i.type == 4 ? FactorApi.pure(i) : 0, "BS", i.type == 1 ? FactorApi.pure(i) : 0,
                        "CM", (i.type == 1 ? "فاکتور فروش شماره " : "برگشت از فروش شماره ") + i.factorNum + " - " + i.customer,
                        "FN", i.factorNum));
            }
        }
        return out;
    }

    private static Reply getDataGarm(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "CompanyID"));
        JsonObject u = s.user(Json.str(q.body, "VisitorID"));
        int strh = Json.integer(u, "StrhCode");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (Store.stock(g, strh) > 0) {
                rows.add(Json.obj("A", g.get("Code"), "C", Store.stock(g, strh), "Z", 0));
            }
        }
        rows.add(Json.obj("StrhZero", 1));
        LocalDateTime t = s.updated(253);
        return ok(Json.obj("VisitorID", u.get("ID"), "CompanyID", s.adminId, "LastUpdate", Store.ISO.format(t),
                "LastUpdateFa", Store.faDateTime(t), "Data", Json.compress(rows)));
    }

    /** SDate/EDate as Shamsi dates filter on the due date (RD); anything else ("K", "N") means all checks. */
    private static Reply getChecks(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "CID"));
        String from = Shamsi.normalize(Json.optStr(q.body, "SDate", ""));
        String to = Shamsi.normalize(Json.optStr(q.body, "EDate", ""));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("checks")) {
            String due = Shamsi.normalize(Json.str(e.getAsJsonObject(), "RD"));
            if ((from == null || due.compareTo(from) >= 0) && (to == null || due.compareTo(to) <= 0)) {
                out.add(e);
            }
        }
        return ok(envelope(s, 258, s.updated(258), Json.compress(out)));
    }

    // ----- profile, work, location -----

    private static Reply changePassword(Req q) {
        JsonObject u = q.store.user(Json.str(q.body, "UserName"));
        if (!Json.str(u, "Password").equals(Json.str(q.body, "OldPass"))) {
            return status(1, "کلمه عبور فعلی اشتباه است");
        }
        String next = Json.str(q.body, "NewPass");
        if (next.isBlank()) {
            return status(1, "کلمه عبور جدید نمی‌تواند خالی باشد");
        }
        u.addProperty("Password", next);
        return ok("کلمه عبور با موفقیت تغییر کرد");
    }

    private static Reply editSelf(Req q) {
        JsonObject u = q.store.user(Json.str(q.body, "UserName"));
        if (Json.str(q.body, "FullName").isBlank()) {
            return status(1, "نام و نام خانوادگی نمی‌تواند خالی باشد");
        }
        for (String k : List.of("FullName", "City", "Address", "Email", "Des")) {
            if (Json.has(q.body, k)) {
                u.addProperty(k, Json.str(q.body, k));
            }
        }
        return ok("اطلاعات کاربری ذخیره شد");
    }

    private static Reply startWork(Req q) {
        Store s = q.store;
        JsonObject u = s.user(Json.integer(q.body, "UserID"));
        String type = Json.str(q.body, "Type");
        if (!type.equals("S") && !type.equals("E")) {
            throw new Json.Refused("نوع گزارش کار باید S یا E باشد");
        }
        u.addProperty("WorkStatus", type.equals("S") ? 1 : 0);
        s.workLog.add(Json.obj("UserID", u.get("ID"), "Type", type, "SDateTime", Json.optStr(q.body, "SDateTime", ""),
                "DetectionSER", Json.optStr(q.body, "DetectionSER", ""), "ServerTime", Store.CLOCK.format(s.now())));
        return ok(type.equals("S") ? "شروع کار " + Json.str(u, "FullName") + " ثبت شد"
                : "پایان کار " + Json.str(u, "FullName") + " ثبت شد");
    }

    private static void addLocation(Store s, JsonObject u, String lat, String lng, int result, String time) {
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            throw new Json.Refused("مختصات ارسالی نامعتبر است");
        }
        s.locations.add(Json.obj("UserID", u.get("ID"), "Lat", lat, "Long", lng, "Result", result,
                "FDateTime", time.isEmpty() ? Store.CLOCK.format(s.now()) : time));
    }

    private static Reply updateLocation(Req q) {
        JsonObject u = q.store.user(Json.str(q.body, "VisitorID"));
        addLocation(q.store, u, Json.str(q.body, "Lat"), Json.str(q.body, "Long"),
                Json.optInt(q.body, "Result", 0), Json.optStr(q.body, "FDateTime", ""));
        return ok("موقعیت ثبت شد");
    }

    /** A list of {VisitorID, FDateTime, LatLong:"{Lat,Long}", Result}, as the body itself or under "list". */
    private static Reply updateLocations(Req q) {
        JsonArray list = Json.array(q.body, Json.has(q.body, "list") ? "list" : "Locations");
        if (list.isEmpty()) {
            throw new Json.Refused("هیچ موقعیتی ارسال نشده است");
        }
        for (JsonElement e : list) {
            JsonObject l = e.getAsJsonObject();
            JsonObject ll = Json.parseObject(Json.str(l, "LatLong"), "موقعیت");
            addLocation(q.store, q.store.user(Json.str(l, "VisitorID")), Json.str(ll, "Lat"), Json.str(ll, "Long"),
                    Json.optInt(l, "Result", 0), Json.optStr(l, "FDateTime", ""));
        }
        return ok(list.size() + " موقعیت ثبت شد");
    }

    private static Reply getLocation(Req q) {
        Store s = q.store;
        s.checkCompany(Json.integer(q.body, "ID"));
        JsonArray out = new JsonArray();
        for (JsonObject u : s.users.values()) {
            String loc = s.lastLocation(Json.integer(u, "ID"));
            if (!loc.isEmpty()) {
                out.add(Json.obj("ID", u.get("ID"), "FullName", u.get("FullName"), "Type", u.get("Type"), "LatLong", loc));
            }
        }
        return ok(out);
    }

    private static Reply allVisitors(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject u : q.store.users.values()) {
            if (List.of("V", "G", "R").contains(Json.str(u, "Type"))) {
                out.add(pick(u, "ID", "FullName", "UserName", "Type", "HCode"));
            }
        }
        return ok(out);
    }

    // ----- company tools -----

    private static Reply checkTempPassword(Req q) {
        q.store.checkCompany(Json.integer(q.body, "ID"));
        return Json.str(q.body, "Pass").equals(Json.str(q.store.company, "TempPassword"))
                ? ok("کلمه عبور تایید شد") : status(1, "کلمه عبور موقت نادرست است");
    }

    private static Reply prizes(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.list("prizes")) {
            JsonObject p = e.getAsJsonObject();
            out.add(Json.obj("ID", p.get("ID"), "PatternName", p.get("PatternName"), "Pattern", Json.text(p.get("Pattern")),
                    "PrizeGoods", Json.text(p.get("PrizeGoods")), "Goods", Json.text(p.get("Goods")),
                    "LastDate", p.get("LastDate")));
        }
        return okCompressed(out);
    }

    private static Reply news(Req q) {
        JsonArray news = q.store.list("news");
        return news.isEmpty() ? status(1, "خبری برای نمایش وجود ندارد") : okCompressed(news);
    }

    private static Reply opinion(Req q) {
        Store s = q.store;
        JsonObject u = s.user(Json.integer(q.body, "SenderID"));
        String text = Json.str(q.body, "Text");
        if (text.isBlank()) {
            return status(1, "متن نظر خالی است");
        }
        s.opinions.add(Json.obj("SenderID", u.get("ID"), "SenderType", Json.optStr(q.body, "SenderType", "V"),
                "Text", text, "DateSend", Store.faDateTime(s.now())));
        return ok("نظر شما ثبت شد؛ با تشکر");
    }

    private static JsonObject download(Req q, JsonObject d) {
        JsonObject o = d.deepCopy();
        for (String k : List.of("Link1", "Link2", "Link3")) {
            String link = Json.optStr(o, k, "");
            if (link.startsWith("Download/")) {
                o.addProperty(k, "http://127.0.0.1:" + q.store.port + "/" + link);
            }
        }
        return o;
    }

    private static Reply checkVersion(Req q) {
        JsonObject latest = null;
        for (JsonElement e : q.store.list("downloads")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.integer(d, "Category") == 1 && Json.integer(d, "Active") == 1
                    && (latest == null || Json.integer(d, "ID") > Json.integer(latest, "ID"))) {
                latest = d;
            }
        }
        return latest == null ? status(1, "نسخه جدیدی وجود ندارد") : ok(download(q, latest));
    }

    private static Reply downloadLink(Req q) {
        String serial = q.seg(0);
        for (JsonElement e : q.store.list("downloads")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.optStr(d, "Serial", "").equals(serial) && Json.integer(d, "Active") == 1) {
                return ok(download(q, d));
            }
        }
        return status(1, "لینک مورد نظر یافت نشد");
    }

    /** The page a help button opens: the manual's HTML (Link1 of its serial) as a web page. */
    private static Reply manualPage(Req q) {
        String serial = q.seg(0);
        for (JsonElement e : q.store.list("downloads")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.integer(d, "Category") == 2 && Json.optStr(d, "Serial", "").equals(serial)) {
                return new Reply(200, "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>"
                        + Json.str(d, "Name") + "</title></head><body>" + Json.str(d, "Link1") + "</body></html>",
                        "text/html; charset=utf-8");
            }
        }
        return new Reply(404, "<p>راهنمای " + serial + " یافت نشد</p>", "text/html; charset=utf-8");
    }

    // ----- message box -----

    static JsonObject messageJson(Store.Message m) {
        return Json.obj("ID", m.id, "SenderName", m.senderName, "SenderID", m.senderId, "SenderType", m.senderType,
                "SenderDate", Shamsi.format(m.date), "Subject", m.subject, "Message", m.text, "ReplayTo", m.replayTo,
                "DataID", m.dataId, "Status", m.status, "MStatus", m.read ? 1 : 0, "ReceiverID", m.receiverId);
    }

    /** Type B is the inbox and C the sent box; SDate "N" asks for unread messages only. */
    private static Reply allMessages(Req q) {
        int user = Json.integer(q.body, "UserName");
        boolean sent = Json.str(q.body, "Type").equals("C");
        String sd = Json.optStr(q.body, "SDate", "N");
        LocalDate from = Shamsi.parseDay(sd);
        LocalDate to = Shamsi.parseDay(Json.optStr(q.body, "EDate", "N"));
        if (!sd.equals("N") && from == null) {
            throw new Json.Refused("تاریخ شروع نامعتبر است");
        }
        JsonArray out = new JsonArray();
        int lastSent = -1;
        for (Store.Message m : q.store.messages) {
            if (sent && m.id == lastSent) {
                continue;
            }
            boolean mine = sent ? m.senderId == user && !m.deletedBySender : m.receiverId == user && !m.deletedByReceiver;
            boolean inRange = sd.equals("N") ? !sent && !m.read
                    : !m.date.isBefore(from) && (to == null || !m.date.isAfter(to));
            if (mine && inRange) {
                out.add(messageJson(m));
                lastSent = m.id;
            }
        }
        return okCompressed(out);
    }

    private static Reply readMessage(Req q) {
        int id = Json.integer(q.body, "messageID");
        int user = Json.integer(q.body, "user");
        boolean delete = Json.optStr(q.body, "type", "").equals("D");
        Store.Message found = null;
        for (Store.Message m : q.store.messages) {
            if (m.id == id && (m.receiverId == user && !m.deletedByReceiver || m.senderId == user && !m.deletedBySender)) {
                found = m;
                if (delete) {
                    m.deletedByReceiver |= m.receiverId == user;
                    m.deletedBySender |= m.senderId == user;
                } else if (m.receiverId == user) {
                    m.read = true;
                }
            }
        }
        if (found == null) {
            return status(1, "پیام یافت نشد");
        }
        return delete ? ok("پیام حذف شد") : okCompressed(messageJson(found));
    }

    private static Reply sendMessage(Req q) {
        Store s = q.store;
        JsonObject m = Json.parseObject(Json.str(q.body, "Message"), "پیام");
        JsonArray receivers = Json.array(q.body, "MessageStatus");
        int sender = Json.integer(m, "SenderID");
        s.user(sender);
        if (Json.str(m, "Message").isBlank() || receivers.isEmpty()) {
            return status(1, "متن پیام یا گیرنده خالی است");
        }
        for (JsonElement e : receivers) {
            int to = Json.integer(e.getAsJsonObject(), "RecivierID");
            if (to != s.adminId && to != -1 && !s.users.containsKey(to)) {
                throw new Json.Refused("گیرنده پیام نامعتبر است");
            }
        }
        int id = s.nextMessageId++;
        for (JsonElement e : receivers) {
            JsonObject r = e.getAsJsonObject();
            int to = Json.integer(r, "RecivierID");
            Store.Message msg = new Store.Message();
            msg.id = id;
            msg.senderId = sender;
            msg.senderName = Json.optStr(m, "SenderName", s.senderName(sender));
            msg.senderType = Json.optStr(m, "SenderType", "U");
            msg.subject = Json.optStr(m, "Subject", "");
            msg.text = Json.str(m, "Message");
            msg.replayTo = Json.optInt(m, "ReplayTo", 0);
            msg.dataId = Json.optInt(m, "DataID", 0);
            msg.status = Json.optStr(m, "Status", "A");
            msg.date = s.today();
            msg.receiverId = to;
            msg.receiverType = Json.optStr(r, "RecivierType", "U");
            s.messages.add(msg);
        }
        return ok("پیام ارسال شد");
    }

    // ----- requests (receipts, payments, customers) -----

    private static Reply sendRequest(Req q) {
        Store s = q.store;
        JsonObject b = q.body;
        JsonObject u = s.user(Json.integer(b, "Sender"));
        int code = Json.integer(b, "Code");
        if (code < 101 || code > 106) {
            throw new Json.Refused("نوع درخواست " + code + " نامعتبر است");
        }
        JsonElement content = Json.parse(Json.decompress(Json.str(b, "Request"), "درخواست"), "درخواست");
        int serverId = Json.optInt(b, "ServerID", 0);
        JsonObject stored = null;
        for (JsonObject r : s.requests) {
            if (serverId > 0 && Json.integer(r, "ServerID") == serverId) {
                stored = r;
            }
        }
        if (stored == null) {
            stored = Json.obj("ServerID", s.nextRequestId++, "Answer", "");
            s.requests.add(stored);
        }
        stored.add("ID", b.get("ID"));
        stored.add("Sender", u.get("ID"));
        stored.addProperty("Reciver", Json.optInt(b, "Reciver", s.adminId));
        stored.addProperty("Code", code);
        stored.addProperty("Request", Json.str(b, "Request"));
        stored.add("RequestData", content);
        stored.addProperty("Status", "A");
        stored.addProperty("Priority", Json.optInt(b, "Priority", 0));
        stored.addProperty("LastAccessDate", Store.faDateTime(s.now()));
        return okCompressed(Json.obj("ServerID", Json.str(stored, "ServerID"),
                "message", "درخواست با شماره " + Json.str(stored, "ServerID") + " ثبت شد"));
    }

    /** Stored requests of one sender ({Sender} or {ID}), optionally one ServerID, with their answers. */
    private static Reply getRequests(Req q) {
        int sender = Json.has(q.body, "Sender") ? Json.integer(q.body, "Sender") : Json.integer(q.body, "ID");
        int serverId = Json.optInt(q.body, "ServerID", 0);
        JsonArray out = new JsonArray();
        for (JsonObject r : q.store.requests) {
            if (Json.integer(r, "Sender") == sender && (serverId == 0 || Json.integer(r, "ServerID") == serverId)) {
                out.add(pick(r, "ID", "ServerID", "Sender", "Reciver", "Code", "Request", "Answer", "Status",
                        "Priority", "LastAccessDate"));
            }
        }
        return okCompressed(out);
    }
}
