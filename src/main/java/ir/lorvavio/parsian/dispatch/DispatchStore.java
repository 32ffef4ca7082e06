package ir.lorvavio.parsian.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.dispatch.DispatchModels.DeliverRequest;
import ir.lorvavio.parsian.dispatch.DispatchModels.DispatchFactor;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * نگهداری محلی حواله‌های توزیع: آخرین فهرست گرفته‌شده از سرور و صف ثبت‌های ارسال‌نشده.
 * <p>
 * Both live as Gson JSON in the shared preferences "dispatch_store": "rows" holds the rows of the
 * last list with any local changes, "queue" the deliveries still to be sent (one per row id, the
 * latest wins).
 */
public class DispatchStore {

    private static final String PREFS = "dispatch_store";
    private static final String KEY_ROWS = "rows";
    private static final String KEY_QUEUE = "queue";
    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();
    private static final Type ROWS_TYPE = new TypeToken<List<DispatchFactor>>() { }.getType();
    private static final Type QUEUE_TYPE = new TypeToken<List<Queued>>() { }.getType();

    /** A delivery saved on the phone and not yet accepted by the server. */
    static class Queued {
        long id;
        DeliverRequest request;
        /** The row as it was before this delivery, restored if the server refuses it. */
        DispatchFactor before;
    }

    private final SharedPreferences prefs;

    public DispatchStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Today as yyyy-MM-dd (Gregorian, ASCII digits), the form of DispatchDate. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The stored rows: "all" gives every row, a day (yyyy-MM-dd) the rows whose
     * DispatchRepository.dayOf is that day. Rows with a queued delivery carry pendingSends.
     */
    public List<DispatchFactor> loadList(String day) {
        synchronized (LOCK) {
            List<Queued> queue = queue();
            List<DispatchFactor> out = new ArrayList<>();
            for (DispatchFactor f : rows()) {
                if (!"all".equals(day) && !DispatchRepository.dayOf(f).equals(day)) continue;
                for (Queued q : queue) {
                    if (q.id == f.id) f.pendingSends++;
                }
                out.add(f);
            }
            return out;
        }
    }

    /** Number of deliveries waiting to be sent. */
    public int pendingCount() {
        synchronized (LOCK) {
            return queue().size();
        }
    }

    /**
     * Replaces the stored rows with a list from the server. A row that still has a queued
     * delivery keeps its local copy, so the unsent delivery stays visible.
     */
    void replaceAll(List<DispatchFactor> fromServer) {
        synchronized (LOCK) {
            List<DispatchFactor> old = rows();
            List<Queued> queue = queue();
            List<DispatchFactor> rows = new ArrayList<>();
            for (DispatchFactor f : fromServer) {
                DispatchFactor local = queuedRow(f.id, old, queue);
                rows.add(local != null ? local : f);
            }
            for (Queued q : queue) {
                if (find(rows, q.id) == null) {
                    DispatchFactor local = find(old, q.id);
                    if (local != null) rows.add(local);
                }
            }
            saveRows(rows);
        }
    }

    /** Saves one row in place of the stored row with the same id (or adds it). */
    void put(DispatchFactor row) {
        synchronized (LOCK) {
            List<DispatchFactor> rows = rows();
            int i = indexOf(rows, row.id);
            if (i >= 0) rows.set(i, row); else rows.add(row);
            saveRows(rows);
        }
    }

    /** Queues a delivery of a row, replacing an earlier unsent one of the same row. */
    void enqueue(DispatchFactor before, DeliverRequest request) {
        synchronized (LOCK) {
            List<Queued> queue = queue();
            Queued q = null;
            for (Queued x : queue) {
                if (x.id == before.id) q = x;
            }
            if (q == null) {
                q = new Queued();
                q.id = before.id;
                q.before = before;
                queue.add(q);
            }
            q.request = request;
            prefs.edit().putString(KEY_QUEUE, GSON.toJson(queue, QUEUE_TYPE)).apply();
        }
    }

    /**
     * Removes the queued delivery of a row if it is the one sent; false when a newer delivery of
     * the row has taken its place in the queue and stays there.
     */
    boolean dequeue(long id, DeliverRequest sent) {
        synchronized (LOCK) {
            List<Queued> queue = queue();
            String json = GSON.toJson(sent);
            boolean newer = queue.stream().anyMatch(q -> q.id == id && !GSON.toJson(q.request).equals(json));
            if (!newer) queue.removeIf(q -> q.id == id);
            prefs.edit().putString(KEY_QUEUE, GSON.toJson(queue, QUEUE_TYPE)).apply();
            return !newer;
        }
    }

    /** The queued deliveries, oldest first. */
    List<Queued> queue() {
        synchronized (LOCK) {
            List<Queued> q = GSON.fromJson(prefs.getString(KEY_QUEUE, "[]"), QUEUE_TYPE);
            return q == null ? new ArrayList<>() : q;
        }
    }

    /** A stored row by id, or null. */
    DispatchFactor get(long id) {
        synchronized (LOCK) {
            return find(rows(), id);
        }
    }

    /** A deep copy through JSON, so local edits never touch the caller's object. */
    static DispatchFactor copy(DispatchFactor f) {
        return GSON.fromJson(GSON.toJson(f), DispatchFactor.class);
    }

    private List<DispatchFactor> rows() {
        List<DispatchFactor> rows = GSON.fromJson(prefs.getString(KEY_ROWS, "[]"), ROWS_TYPE);
        return rows == null ? new ArrayList<>() : rows;
    }

    private void saveRows(List<DispatchFactor> rows) {
        prefs.edit().putString(KEY_ROWS, GSON.toJson(rows, ROWS_TYPE)).apply();
    }

    private static DispatchFactor queuedRow(long id, List<DispatchFactor> old, List<Queued> queue) {
        for (Queued q : queue) {
            if (q.id == id) return find(old, id);
        }
        return null;
    }

    private static DispatchFactor find(List<DispatchFactor> rows, long id) {
        int i = indexOf(rows, id);
        return i < 0 ? null : rows.get(i);
    }

    private static int indexOf(List<DispatchFactor> rows, long id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).id == id) return i;
        }
        return -1;
    }
}
