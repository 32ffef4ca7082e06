/*
 * Stand-in for the company's sales server, which can't be had here.
 * The data file as loaded (a private copy), plus everything the requests store while the server
 * runs. The data file itself is only read.
 */
package salesserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A sent or seeded invoice (or no-visit report, Type 501) as the server keeps it. */
    static final class Invoice {
        int serverId, factorNum, sanadNum, companyId, visitorId, type;
        String visitorName, customer, customerId, fDateTime, gregorianDate, date, message, status, serial, latLong;
        String description = "";
        double sum;
        JsonObject head;
        JsonArray rows = new JsonArray();
        JsonObject details = new JsonObject();
    }

    /** One message as one receiver holds it. */
    static final class Message {
        int id, senderId, replayTo, dataId, receiverId;
        String senderName, senderType, subject, text, status, receiverType;
        LocalDate date;
        boolean read, deletedByReceiver, deletedBySender;
    }

    final JsonObject data;
    final JsonObject company;
    final int adminId;
    final ZoneId zone;
    final LocalDateTime loadedAt;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, LocalDateTime> updateTimes = new HashMap<>();
    final List<Invoice> invoices = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<JsonObject> requests = new ArrayList<>();
    final List<JsonObject> opinions = new ArrayList<>();
    final List<JsonObject> workLog = new ArrayList<>();
    final List<JsonObject> locations = new ArrayList<>();
    final List<JsonObject> dispatch = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    int port;
    int nextServerId;
    int nextFactorNum;
    int nextSanadNum;
    int nextMessageId = 1;
    int nextRequestId = 1;

    Store(Path file) throws IOException {
        data = Json.parseObject(Files.readString(file, StandardCharsets.UTF_8), "فایل داده").deepCopy();
        company = data.getAsJsonObject("company");
        adminId = Json.integer(company, "AdminID");
        zone = Json.has(company, "TimeZone") ? ZoneId.of(Json.str(company, "TimeZone")) : ZoneId.systemDefault();
        loadedAt = now();
        resolveDays(data);
        for (JsonElement e : list("users")) {
            users.put(Json.integer(e.getAsJsonObject(), "ID"), e.getAsJsonObject());
        }
        nextServerId = Json.optInt(company, "NextServerID", 1001);
        nextFactorNum = Json.optInt(company, "NextFactorNum", 1);
        nextSanadNum = Json.optInt(company, "NextSanadNum", 1);
        for (JsonElement e : list("messages")) {
            JsonObject m = e.getAsJsonObject();
            Message msg = new Message();
            msg.id = nextMessageId++;
            msg.senderId = Json.integer(m, "SenderID");
            msg.senderName = senderName(msg.senderId);
            msg.senderType = msg.senderId == adminId ? "A" : "U";
            msg.subject = Json.str(m, "Subject");
            msg.text = Json.str(m, "Message");
            msg.status = "A";
            msg.date = today().minusDays(Json.optInt(m, "DaysAgo", 0));
            msg.receiverId = Json.integer(m, "ReceiverID");
            msg.receiverType = "U";
            msg.read = m.has("Read") && m.get("Read").getAsBoolean();
            messages.add(msg);
        }
    }

    /** Text "today", "today-12" or "today+3" anywhere in the data becomes that Shamsi date. */
    private void resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (var entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsString().matches("today([+-]\\d+)?")) {
                    String n = v.getAsString().substring(5);
                    entry.setValue(new JsonPrimitive(Shamsi.format(today().plusDays(n.isEmpty() ? 0 : Long.parseLong(n)))));
                } else {
                    resolveDays(v);
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::resolveDays);
        }
    }

    JsonArray list(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    LocalDateTime now() {
        return LocalDateTime.now(zone).withNano(0);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    /** When the data of a download code last changed: a stored change, or else the load time. */
    LocalDateTime updated(int code) {
        return updateTimes.getOrDefault(String.valueOf(code), loadedAt);
    }

    void touch(int code) {
        updateTimes.put(String.valueOf(code), now());
    }

    static String faDateTime(LocalDateTime t) {
        return Shamsi.format(t.toLocalDate()) + " " + t.toLocalTime().toString().substring(0, 5);
    }

    void checkCompany(int companyId) {
        if (companyId != adminId) {
            throw new Json.Refused("کد شرکت نامعتبر است");
        }
    }

    static boolean active(JsonObject user) {
        return !user.has("Active") || user.get("Active").getAsBoolean();
    }

    JsonObject user(int id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw new Json.Refused("کاربر یافت نشد");
        }
        return u;
    }

    /** By numeric ID or by user name, as different calls identify the visitor either way; null if none. */
    JsonObject find(String idOrName) {
        for (JsonObject u : users.values()) {
            if (Json.str(u, "UserName").equalsIgnoreCase(idOrName.trim()) || Json.str(u, "ID").equals(idOrName.trim())) {
                return u;
            }
        }
        return null;
    }

    JsonObject user(String idOrName) {
        JsonObject u = find(idOrName);
        if (u == null) {
            throw new Json.Refused("کاربر یافت نشد");
        }
        return u;
    }

    /** The user whose user name and password match, or null. */
    JsonObject login(String name, String password) {
        JsonObject u = find(name);
        return u != null && Json.str(u, "UserName").equalsIgnoreCase(name.trim())
                && Json.str(u, "Password").equals(password) ? u : null;
    }

    String senderName(int id) {
        if (id == adminId) {
            return Json.str(company, "CompanyName");
        }
        JsonObject u = users.get(id);
        return u == null ? "پشتیبانی" : Json.str(u, "FullName");
    }

    static String hcode(int kol, int moeen, int tafsili) {
        return tafsili + "-" + moeen + "-" + kol;
    }

    /** "T-M-K" to {K, M, T}; an empty part marks a minus sign for the next number, as the app writes it. */
    static int[] splitHCode(String hcode) {
        int[] codes = new int[3];
        int counter = 2;
        String sign = "";
        try {
            for (String part : hcode.trim().split("-")) {
                if (part.isEmpty()) {
                    sign = "-";
                } else {
                    codes[counter--] = Integer.parseInt(sign + part);
                    sign = "";
                }
            }
        } catch (RuntimeException e) {
            throw new Json.Refused("کد حساب " + hcode + " نامعتبر است");
        }
        return codes;
    }

    static String accountCode(JsonObject account) {
        return hcode(Json.integer(account, "KolCode"), Json.integer(account, "MoeenCode"),
                Json.integer(account, "TafsiliCode"));
    }

    JsonObject account(String hcode) {
        for (JsonElement e : list("accounts")) {
            if (accountCode(e.getAsJsonObject()).equals(normalizeHCode(hcode))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String normalizeHCode(String hcode) {
        int[] c = splitHCode(hcode);
        return hcode(c[0], c[1], c[2]);
    }

    String accountName(String hcode) {
        JsonObject a = account(hcode);
        return a == null ? "حساب " + hcode : Json.str(a, "HesabName");
    }

    JsonObject good(long code) {
        for (JsonElement e : list("goods")) {
            if (Json.num(e.getAsJsonObject(), "Code") == code) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double stock(JsonObject good, int strh) {
        JsonObject s = good.getAsJsonObject("Stock");
        return s != null && s.has(String.valueOf(strh)) ? s.get(String.valueOf(strh)).getAsDouble() : 0;
    }

    /** Moves stock for one invoice: sales take goods out of the store, purchases and returns bring them in. */
    void moveStock(Invoice inv, int direction) {
        int sign = inv.type == 1 ? -1 : inv.type == 2 || inv.type == 4 ? 1 : 0;
        if (sign == 0 || inv.head == null) {
            return;
        }
        int strh = Json.optInt(inv.head, "StrhCode", 0);
        if (strh == 0) {
            strh = Json.optInt(users.getOrDefault(inv.visitorId, new JsonObject()), "StrhCode", 1);
        }
        for (JsonElement e : inv.rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject g = good(Json.num(row, "GoodsCode"));
            if (g != null) {
                if (!g.has("Stock")) {
                    g.add("Stock", new JsonObject());
                }
                double qty = stock(g, strh) + direction * sign * Json.dbl(row, "Tedad");
                g.getAsJsonObject("Stock").add(String.valueOf(strh), Json.element(qty));
            }
        }
        touch(253);
    }

    int unreadFor(int userId) {
        int count = 0;
        for (Message m : messages) {
            if (m.receiverId == userId && !m.read && !m.deletedByReceiver) {
                count++;
            }
        }
        return count;
    }

    /** Last known position of a user as the app's map reads it: {"Lat","Long","LS"} text, or "". */
    String lastLocation(int userId) {
        for (int i = locations.size() - 1; i >= 0; i--) {
            JsonObject l = locations.get(i);
            if (Json.integer(l, "UserID") == userId) {
                return Json.obj("Lat", Json.str(l, "Lat"), "Long", Json.str(l, "Long"),
                        "LS", Json.str(l, "FDateTime")).toString();
            }
        }
        JsonObject u = users.get(userId);
        if (u != null && Json.has(u, "Lat")) {
            return Json.obj("Lat", Json.str(u, "Lat"), "Long", Json.str(u, "Long"),
                    "LS", Json.optStr(u, "LastTimeLogin", "")).toString();
        }
        return "";
    }
}
