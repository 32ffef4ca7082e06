package ir.lorvavio.parsian.dispatch;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.dispatch.DispatchModels.DeliverRequest;
import ir.lorvavio.parsian.dispatch.DispatchModels.DispatchFactor;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * حواله‌های توزیع از سرور (نسخه ۳) با نگهداری محلی و صف ارسال.
 * <p>
 * Server calls, through DispatchHttp (bearer token, envelope {HasError, Code, ErrorMessage,
 * FetchData}):
 * <ul>
 * <li>GET  api/v3/dispatch/list/{day yyyy-MM-dd}/{days}: FetchData = the driver's rows of
 * day-days .. day (plus earlier rows still pending), an array of DispatchFactor.</li>
 * <li>POST api/v3/dispatch/deliver/{Id} with a DeliverRequest: FetchData = the updated row.</li>
 * </ul>
 * A delivery is saved on the phone first and queued; it leaves the queue when the server accepts
 * or refuses it, and stays queued while the server can't be reached (sent again on the next
 * load). Callbacks run on the UI thread, and not at all once the activity is finishing.
 */
public class DispatchRepository {

    /** Result of loadDay: the rows to show and a message (null when all went well). */
    public interface LoadCallback {
        void onLoaded(List<DispatchFactor> data, String message);
    }

    /** Result of deliver: the row as now stored and an error (null when the server accepted). */
    public interface DeliverCallback {
        void onDelivered(DispatchFactor local, String error);
    }

    private static final Gson GSON = new Gson();
    private static final Type ROWS_TYPE = new TypeToken<List<DispatchFactor>>() { }.getType();

    private final Activity activity;
    private final DispatchStore store;

    public DispatchRepository(Activity activity) {
        this.activity = activity;
        this.store = new DispatchStore(activity);
    }

    public DispatchStore store() {
        return store;
    }

    /** True when a v3 token is saved (DispatchHttp.requestV3TokenAsync saves it at login). */
    public boolean hasToken() {
        String token = new AppSetting(activity).GetV3Token();
        return token != null && !token.isEmpty();
    }

    /** The planned delivery day of a row as yyyy-MM-dd; today when the row has none. */
    public static String deliveryDay(DispatchFactor f) {
        String d = f.dispatchDate == null ? "" : f.dispatchDate.trim();
        if (d.length() < 10) return DispatchStore.today();
        return d.substring(0, 10).replace('/', '-');
    }

    /** The day whose route holds a row: its delivery day, or today for a row still pending from an earlier day. */
    public static String dayOf(DispatchFactor f) {
        String day = deliveryDay(f);
        String today = DispatchStore.today();
        return f.status == DispatchModels.STATUS_PENDING && day.compareTo(today) < 0 ? today : day;
    }

    /** Sends the queued deliveries, then fetches the rows of day-days .. day and stores them. */
    public void loadDay(String day, int days, LoadCallback callback) {
        DispatchHttp.EXECUTOR.execute(() -> {
            String refused = sendQueued();
            DispatchHttp.Result r = DispatchHttp.get(activity, baseUrl() + "list/" + day + "/" + days);
            String message = refused;
            if (!r.hasError()) {
                JSONArray arr = r.body.optJSONArray("FetchData");
                List<DispatchFactor> rows = arr == null ? null : GSON.fromJson(arr.toString(), ROWS_TYPE);
                store.replaceAll(rows == null ? new ArrayList<>() : rows);
            } else {
                message = r.errorMessage() + "؛ فهرست ذخیره‌شده روی گوشی نمایش داده شد"
                        + (refused == null ? "" : "\n" + refused);
            }
            List<DispatchFactor> data = store.loadList("all");
            String shown = message;
            post(() -> callback.onLoaded(data, shown));
        });
    }

    /** Saves a delivery on the phone, queues it and sends it. */
    public void deliver(DispatchFactor row, DeliverRequest request, DeliverCallback callback) {
        if (request.version == 0) request.version = row.version;
        DispatchFactor stored = store.get(row.id);
        DispatchFactor local = applyLocally(DispatchStore.copy(row), request);
        store.enqueue(stored != null ? stored : DispatchStore.copy(row), request);
        store.put(local);
        DispatchHttp.EXECUTOR.execute(() -> {
            DispatchHttp.Result r = send(row.id, request);
            DispatchFactor now;
            String error;
            if (!r.hasError()) {
                now = accepted(row.id, request, r);
                error = null;
            } else if (retryLater(r)) {
                now = store.get(row.id);
                if (now != null) now.pendingSends = 1;
                error = r.errorMessage() + "؛ ثبت روی گوشی ماند و بعداً ارسال می‌شود";
            } else {
                now = refused(row.id, request);
                error = r.errorMessage();
            }
            DispatchFactor result = now;
            post(() -> callback.onDelivered(result, error));
        });
    }

    /** Sends every queued delivery in order; stops at the first that can't reach the server. */
    private String sendQueued() {
        StringBuilder refusedMessages = new StringBuilder();
        for (DispatchStore.Queued q : store.queue()) {
            DispatchHttp.Result r = send(q.id, q.request);
            if (!r.hasError()) {
                accepted(q.id, q.request, r);
            } else if (retryLater(r)) {
                break;
            } else {
                DispatchFactor f = refused(q.id, q.request);
                if (refusedMessages.length() > 0) refusedMessages.append('\n');
                refusedMessages.append("ثبت فاکتور ").append(f == null ? q.id : f.factorNo)
                        .append(" رد شد: ").append(r.errorMessage());
            }
        }
        return refusedMessages.length() == 0 ? null : refusedMessages.toString();
    }

    private DispatchHttp.Result send(long id, DeliverRequest request) {
        return DispatchHttp.post(activity, baseUrl() + "deliver/" + id, GSON.toJson(request));
    }

    /**
     * Stores the row the server sent back and drops the queued delivery, unless a newer delivery
     * of the row was queued meanwhile: that one stays queued and keeps its local row.
     */
    private DispatchFactor accepted(long id, DeliverRequest sent, DispatchHttp.Result r) {
        JSONObject data = r.body.optJSONObject("FetchData");
        DispatchFactor row = data == null ? null : GSON.fromJson(data.toString(), DispatchFactor.class);
        if (!store.dequeue(id, sent) || row == null) return store.get(id);
        store.put(row);
        return row;
    }

    /**
     * Drops a delivery the server refused and puts the row back as it was before it, unless a
     * newer delivery of the row was queued meanwhile.
     */
    private DispatchFactor refused(long id, DeliverRequest sent) {
        DispatchFactor before = null;
        for (DispatchStore.Queued q : store.queue()) {
            if (q.id == id) before = q.before;
        }
        if (!store.dequeue(id, sent)) return store.get(id);
        if (before != null) store.put(before);
        return before != null ? before : store.get(id);
    }

    /** No answer, no JSON, a server fault or an expired token: the delivery stays queued. */
    private static boolean retryLater(DispatchHttp.Result r) {
        return r.isNetworkError() || r.body == null || r.httpCode == 401 || r.httpCode >= 500;
    }

    /** The row as it reads after the delivery, the way the server records it. */
    private static DispatchFactor applyLocally(DispatchFactor f, DeliverRequest req) {
        f.status = req.status;
        if (req.replace || f.receipts == null) f.receipts = new ArrayList<>();
        f.receipts.addAll(req.receipts);
        double received = 0;
        for (DispatchModels.Receipt r : f.receipts) {
            received += r.dir == DispatchModels.DIR_PAY ? -r.amount : r.amount;
        }
        f.receivedTotal = received;
        if (req.returnFactor != null) f.returnFactor = req.returnFactor;
        if (req.returnAmount != null) f.returnAmount = req.returnAmount;
        DispatchModels.Delivery d = req.delivery != null
                ? GSON.fromJson(GSON.toJson(req.delivery), DispatchModels.Delivery.class)
                : new DispatchModels.Delivery();
        d.outcome = req.status;
        d.deliveredAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        f.delivery = d;
        return f;
    }

    private String baseUrl() {
        return new AppSetting(activity).GetTempServerName() + "api/v3/dispatch/";
    }

    private void post(Runnable r) {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) r.run();
        });
    }
}
