/*
 * Turns a JSON list of media entries into download items with per-tag file names, then downloads
 * them one at a time on a single background thread. Each downloadAll call gets a number, and
 * cancel() marks every number issued so far as stopped; the worker checks this before each item.
 * Files land in a fresh temporary directory and are moved into the final directory after the loop.
 * The final directory's old files are cleared only when no download failed. All Listener callbacks
 * are posted to the main thread.
 */
package ir.lorvavio.parsian.operation;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductMediaDownloader {

    /**
     * Called on the main thread. onError ends a run (temp directory failure or cancel) and onDone
     * then never follows; otherwise onDone comes after the last onProgress.
     */
    public interface Listener {
        void onProgress(int done, int total);
        void onDone(int downloadedCount, int failedCount);
        void onError(String message);
    }

    public static class Item {
        public final String url;
        public final String fileName;

        Item(String url, String fileName) {
            this.url = url;
            this.fileName = fileName;
        }
    }

    /**
     * Shared by all instances. A read that stalls for 60 s fails that one item.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so downloadAll calls run in call order and never share cacheMediaDir at
     * the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Number of downloadAll calls so far, and the highest call number that cancel() has stopped.
     * cancelledUpTo is written from the caller's thread and read on the worker thread.
     */
    private final AtomicInteger jobsIssued = new AtomicInteger();
    private volatile int cancelledUpTo;

    // saveName = Tag.trim() + "_" + (running number per Tag, starting at 1) + ".jpg"
    public static List<Item> parse(String mediaJson) throws JSONException {
        List<Item> out = new ArrayList<>();
        Map<String,Integer> indexPerTag = new HashMap<>();
        // Throws JSONException if the text is not an array or an element is not an object;
        // optString gives "" for missing keys.
        JSONArray arr = new JSONArray(mediaJson);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            String url = o.optString("URL", "");
            String tag = o.optString("Tag", "").trim();
            // Entries without a URL or a non-blank Tag are skipped and use up no number.
            if (url.isEmpty() || tag.isEmpty()) continue;

            int idx = indexPerTag.containsKey(tag) ? indexPerTag.get(tag) : 0; // files already named for this tag
            // first file of a tag gets _1.jpg
            String displayIndex = (idx + 1) + "";
            String saveName = tag + "_" + displayIndex + ".jpg";
            // Example: tags "a", "b", " a " give a_1.jpg, b_1.jpg, a_2.jpg, since the tag is
            // trimmed before counting.
            indexPerTag.put(tag, idx + 1);
            out.add(new Item(url, saveName));
        }
        return out;
    }

    // Downloads into cacheMediaDir, then moves the files into finalDir
    public void downloadAll(List<Item> items, File cacheMediaDir, File finalDir, Listener listener) {
        // Numbered on the calling thread, so a cancel() made while this job still waits in the
        // queue also stops it.
        final int job = jobsIssued.incrementAndGet();
        executor.execute(() -> {
            // start fresh
            deleteRecursive(cacheMediaDir);
            // mkdirs returns false for a directory that already exists, so isDirectory decides
            // whether this is a failure.
            if (!cacheMediaDir.mkdirs() && !cacheMediaDir.isDirectory()) {
                main.post(() -> listener.onError("ساخت پوشه‌ی موقت روی گوشی ناموفق بود"));
                return;
            }

            int total = items.size();
            int done = 0, failed = 0;
            for (Item it : items) {
                // Example: after three calls (jobs 1 to 3), cancel() sets cancelledUpTo to 3 and
                // all three stop at their next check, while a fourth call gets 4 and runs. An
                // empty list never reaches this check, and a file already downloading finishes
                // first.
                if (cancelledUpTo >= job) {
                    deleteRecursive(cacheMediaDir);
                    main.post(() -> listener.onError("دانلود لغو شد"));
                    return;
                }
                File target = new File(cacheMediaDir, it.fileName);
                // A fileName that resolves outside the temporary directory, such as one with
                // "../", counts as failed without a request.
                boolean ok = isInside(cacheMediaDir, target) && downloadOne(it.url, target);
                if (!ok) failed++;
                done++;
                int d = done, tot = total;
                main.post(() -> listener.onProgress(d, tot));
            }

            // the old files in finalDir are only removed when every file arrived
            if (!finalDir.exists()) finalDir.mkdirs();
            if (failed == 0) {
                File[] olds = finalDir.listFiles();
                if (olds != null) for (File f : olds) if (f.isFile()) f.delete();
            }
            File[] downloaded = cacheMediaDir.listFiles();
            int moved = 0;
            if (downloaded != null) {
                for (File f : downloaded) {
                    File dst = new File(finalDir, f.getName());
                    if (dst.exists()) dst.delete();
                    // renameTo can fail across file systems, so the bytes are copied instead; the
                    // source goes away with the temp directory.
                    if (f.renameTo(dst) || copy(f, dst)) moved++;
                }
            }
            deleteRecursive(cacheMediaDir); // remove the temporary dir again

            int movedFinal = moved;
            // Counts every item that did not reach finalDir. Example: 5 items with one failed
            // download give onDone(4, 1).
            int failedFinal = total - moved;
            main.post(() -> listener.onDone(movedFinal, failedFinal));
        });
    }

    public void cancel() {
        cancelledUpTo = jobsIssued.get();
    }

    private boolean downloadOne(String url, File dst) {
        Request req;
        try {
            // OkHttp rejects malformed or non-http(s) URLs with IllegalArgumentException; the item
            // just counts as failed.
            req = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            return false;
        }
        try (Response resp = client.newCall(req).execute()) {
            ResponseBody body = resp.body();
            // A non-2xx response returns before dst is opened, so no empty file is left.
            if (!resp.isSuccessful() || body == null) return false;
            try (InputStream is = body.byteStream();
                 OutputStream os = new FileOutputStream(dst)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = is.read(buf)) != -1) os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            // Removes a partial file from a broken stream so it is not moved into finalDir.
            if (dst.exists()) dst.delete();
            return false;
        }
    }

    private static boolean isInside(File dir, File f) {
        try {
            // The trailing separator keeps a sibling such as "media2" from matching "media";
            // canonical paths also resolve "..".
            String base = dir.getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean copy(File src, File dst) {
        try (InputStream is = new FileInputStream(src);
             OutputStream os = new FileOutputStream(dst)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = is.read(buf)) != -1) os.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            if (dst.exists()) dst.delete();
            return false;
        }
    }

    private static void deleteRecursive(File f) {
        if (f == null || !f.exists()) return;
        // Children go first because File.delete removes a directory only when it is empty.
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) deleteRecursive(k);
        f.delete();
    }
}
