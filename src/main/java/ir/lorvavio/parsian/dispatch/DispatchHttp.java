package ir.lorvavio.parsian.dispatch;

import android.content.Context;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.setting.AppSetting;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Shared HTTP client for the v3 dispatch endpoints: the app's common headers plus
 * the saved v3 bearer token. Synchronous methods must run off the GUI thread.
 */
public final class DispatchHttp {

    private static final int TIMEOUT = 20000;

    /** Single background thread for the dispatch screens. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DispatchHttp() { }

    /** Outcome of one v3 call: the HTTP status plus the parsed body (null when missing or not JSON). */
    public static final class Result {
        /** HTTP status code; 0 when the request could not reach the server. */
        public int httpCode;
        /**
         * Null when the response had no body or did not start with '{'; for example, a JSON array
         * or an HTML error page both leave it null.
         */
        public JSONObject body;
        /**
         * Set only when an exception ended the call.
         */
        public String networkError;

        public boolean isNetworkError() {
            return httpCode == 0;
        }

        /** True when the call failed at any level (transport/auth/HasError). */
        public boolean hasError() {
            // A missing HasError counts as an error, and so does a 200 reply without a JSON body.
            return body == null || body.optBoolean("HasError", true);
        }

        /** The envelope's integer Code (0 = none); falls back to the HTTP status. */
        public int apiCode() {
            // When a body exists, a missing Code gives 0, not the HTTP status.
            return body == null ? httpCode : body.optInt("Code", 0);
        }

        /** A human Persian message for the failure. */
        public String errorMessage() {
            if (isNetworkError()) {
                return "اتصال به سرور برقرار نشد";
            }
            // A 401 shows the re-login text even when the body carries its own ErrorMessage.
            if (httpCode == 401) {
                return "توکن سرور نامعتبر است؛ یک بار خارج و دوباره وارد شوید";
            }
            if (body == null) {
                return "پاسخ نامعتبر از سرور (" + httpCode + ")";
            }
            String msg = body.optString("ErrorMessage", "");
            return msg.isEmpty() ? ("خطای سرور (" + httpCode + ")") : msg;
        }
    }

    /** GET; the token is sent only when one is saved. */
    public static Result get(Context ctx, String urlString) {
        return send(ctx, "GET", urlString, null);
    }

    /** PUT with a JSON body. */
    public static Result put(Context ctx, String urlString, String bodyJson) {
        return send(ctx, "PUT", urlString, bodyJson);
    }

    /** POST with a JSON body. */
    public static Result post(Context ctx, String urlString, String bodyJson) {
        return send(ctx, "POST", urlString, bodyJson);
    }

    private static Result send(Context ctx, String method, String urlString, String json) {
        Result result = new Result();
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(method);

            // These are set after the shared headers, so setRequestProperty replaces any of the
            // same name.
            new HttpRequest(ctx).AddHeader(connection);
            connection.setRequestProperty("Accept", "application/json");
            String token = new AppSetting(ctx).GetV3Token();
            // With no saved token the request goes without an Authorization header.
            if (token != null && !token.isEmpty()) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }

            // GET passes null and sends no body. An empty string still opens the output stream and
            // sends zero bytes.
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }

            result.httpCode = connection.getResponseCode();
            // For statuses of 400 and above, getInputStream throws, so the error stream is read
            // instead. It may be null.
            InputStream in = result.httpCode >= HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getErrorStream()
                    : connection.getInputStream();
            if (in != null) {
                StringBuilder sb = new StringBuilder();
                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // readLine drops line breaks. JSON is unaffected, since raw newlines can
                        // only sit between tokens.
                        sb.append(line);
                    }
                }
                String raw = sb.toString().trim();
                if (raw.startsWith("{")) {
                    // A body that starts with '{' but fails to parse falls into the catch, and the
                    // call then reads as a network error.
                    result.body = new JSONObject(raw);
                }
            }
        } catch (Exception e) {
            // This overrides any status already read, so isNetworkError() is true for every
            // exception.
            result.httpCode = 0;
            result.networkError = e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /**
     * Best-effort background refresh of the saved v3 token: posts the credentials
     * with the device id to the v3 login URL and saves the returned AccessToken.
     * Failures are ignored.
     */
    public static void requestV3TokenAsync(Context ctx, String userName, String password) {
        // Uses the application context so the queued task does not hold on to an activity.
        final Context app = ctx.getApplicationContext();
        EXECUTOR.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("UserName", userName);
                body.put("Password", password);
                body.put("DetectionSri", GlobalUtils.getDeviceId(app));
                body.put("Client", "android");

                AppSetting setting = new AppSetting(app);
                Result result = post(app, setting.getV3Login_URL(), body.toString());
                if (!result.hasError()) {
                    // hasError() being false implies body is non-null.
                    JSONObject fetch = result.body.optJSONObject("FetchData");
                    String accessToken = fetch == null ? "" : fetch.optString("AccessToken", "");
                    // An empty or missing AccessToken keeps the previously saved token.
                    if (!accessToken.isEmpty()) {
                        setting.SetV3Token(accessToken);
                    }
                }
            } catch (Exception ignore) {
                // best effort; the previously saved token stays in use
            }
        });
    }
}
