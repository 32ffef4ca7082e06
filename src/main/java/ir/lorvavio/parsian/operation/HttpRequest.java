/*
 * Sends a GET or POST and returns the response body parsed as a JSONObject. Both public methods go
 * through request, which sets the timeouts and the AddHeader headers, and writes params as the
 * UTF-8 body when it is not null. It then reads the normal or the error stream by status code and
 * disconnects on return and on throw alike.
 */
package ir.lorvavio.parsian.operation;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP calls to the sales server. The params, when given, are JSON text sent as the body;
 * the answer is the server's JSON object ({status, message}). Failures throw.
 */
public class HttpRequest {

    /**
     * Timeouts in milliseconds: 15 seconds to connect, 60 seconds to wait for data.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 60000;

    private final Context context;

    public HttpRequest(Context context) {
        this.context = context;
    }

    /**
     * Passing null params sends no body.
     */
    public JSONObject makeHttpGetRequest(String url, String params) throws IOException, JSONException {
        return request("GET", url, params);
    }

    public JSONObject makeHttpPostRequest(String url, String params) throws IOException, JSONException {
        return request("POST", url, params);
    }

    /** The headers every call carries. */
    public HttpURLConnection AddHeader(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Accept-Charset", "UTF-8");
        return connection;
    }

    private JSONObject request(String method, String url, String params) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod(method);
            AddHeader(connection);
            // Only a non-null params turns output on; an empty string still writes an empty body.
            if (params != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request and waits for the status, so the code is known
            // before a stream is chosen.
            int code = connection.getResponseCode();
            // For codes of 400 and above the body sits on the error stream; getInputStream would
            // throw for them instead.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream can be null when an error response has no body, which ends as an
            // IOException of the form "HTTP 500".
            if (in == null) {
                throw new IOException("HTTP " + code);
            }
            String body = readAll(in);
            // An error body that starts with "{" is returned like a success, so callers read the
            // server's status and message from it; any other error body, such as an HTML page,
            // throws with the code and the text.
            if (code >= 400 && !body.trim().startsWith("{")) {
                throw new IOException("HTTP " + code + ": " + body);
            }
            // A body that is not a JSON object throws JSONException.
            return new JSONObject(body);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        // try-with-resources closes the passed stream once it has been fully read.
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // Decoding the gathered bytes at once keeps multibyte UTF-8 characters whole across
            // buffer edges.
            return bytes.toString("UTF-8");
        }
    }
}
