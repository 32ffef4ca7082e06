/*
 * Exercises the storage and network layers under Robolectric, with each test standing alone. It
 * opens the SQLite schema and lists its tables, and it round-trips one account row through the
 * Hesab model. It checks that Compressing's output hides the source text and restores it exactly.
 * It drives HttpRequest and RequestOperatins against loopback endpoints, binding a JDK HttpServer
 * or a ServerSocket to port 0 so no fixed port is needed.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.operation.RequestOperatins;

/** The data core: the database, a model's own queries, the payload encoding and the HTTP client. */
@RunWith(RobolectricTestRunner.class)
public class DataCoreTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void databaseCreatesEveryModelTable() {
        // getWritableDatabase makes the helper create its tables if they are missing, so
        // sqlite_master then lists everything it built.
        SQLiteDatabase db = new DataBase(context).getWritableDatabase();
        Set<String> tables = new HashSet<>();
        // sqlite_master has one row per schema object; filtering on type='table' leaves out
        // indexes and views, and try-with-resources closes the cursor.
        try (Cursor c = db.rawQuery("select name from sqlite_master where type='table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // containsAll rather than equality, so extra tables such as Android's own metadata table
        // don't fail the test; the set's toString is the failure message, showing the tables
        // actually found.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("Hesab", "BadHesab", "KolCode",
                "MoeenCode", "Telephone", "GoodsGroup", "Goods", "ProductDiscount", "FactorAgentRows",
                "AccountCard", "Checks", "Factor", "Prize", "MessageRequest", "ExtraData", "Roles", "TitlesList",
                "PALocation", "Chat")));
    }

    @Test
    public void hesabSavesAnAccountAndFindsItByCode() {
        // One instance is opened for the insert and closed afterwards; the lookups below use fresh
        // instances without calling open.
        Hesab hesab = new Hesab(context);
        hesab.open();
        // The no-argument Hesab serves only as the row handed to InsertNewHesab.
        Hesab row = new Hesab();
        row.setHesabName("فروشگاه نمونه");
        // HCode is the lookup key used below, here the kol, moeen and tafsili codes (103, 1, 7)
        // joined by dashes.
        row.setHCode("103-1-7");
        row.setKolCode(103);
        row.setMoeenCode(1);
        row.setTafsiliCode(7);
        row.setRemain(250000);
        hesab.InsertNewHesab(row);
        hesab.close();

        Hesab found = new Hesab(context).GetHesabByHCode("103-1-7");
        assertEquals("فروشگاه نمونه", found.getHesabName());
        assertEquals(250000, found.getRemain(), 0.001);
        assertTrue(new Hesab(context).IsRow("103-1-7"));
        // A code that differs only in its last part (103-1-8) must not match the stored 103-1-7.
        assertFalse(new Hesab(context).IsRow("103-1-8"));
    }

    @Test
    public void compressingGivesBackPersianTextAndRefusesOtherText() throws IOException {
        // JSON holding Persian text, so the round trip covers multi-byte UTF-8 characters.
        String text = "[{\"Name\":\"مشتری نمونه\",\"Remain\":1200}]";
        String packed = Compressing.compress(text);
        // The packed form must not contain the plain word, so compress really encodes rather than
        // passing text through.
        assertFalse(packed.contains("مشتری"));
        assertEquals(text, Compressing.decompress(packed));
        // Text that compress never produced is refused with an IOException instead of being
        // returned.
        assertThrows(IOException.class, () -> Compressing.decompress("متن ساده"));
    }

    @Test
    public void httpRequestPostsJsonAndReturnsTheServersAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echo handler: it reads the whole body as UTF-8 and returns it JSON-quoted in "message"
        // with status 0, so the test can see exactly what HttpRequest sent.
        server.createContext("/api/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = ("{\"status\":0,\"message\":" + JSONObject.quote(body) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since each Persian
            // letter takes two bytes.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/echo";
            JSONObject answer = new HttpRequest(context).makeHttpPostRequest(url, "{\"UserName\":\"علی\"}");
            assertEquals(0, answer.getInt("status"));
            // The echoed message is parsed back as JSON, so the Persian name must survive encoding
            // in both directions.
            assertEquals("علی", new JSONObject(answer.getString("message")).getString("UserName"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void refusedConnectionEndsAsAFailedResponse() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a port nothing listens on, so the
        // request below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // One-element array, so the lambda can store the callback's Response; the code and extra
        // arguments are ignored.
        Response[] result = new Response[1];
        RequestOperatins task = new RequestOperatins((response, code, extra) -> result[0] = response,
                "{}", 1, "http://127.0.0.1:" + port + "/api/visitor/login", context, 1206, null, false);
        task.execute("");
        // get waits for the background work; idling the main looper then runs anything the task
        // posted there, such as the callback.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        // A refused connection is reported as Status 1 with the app's Error_Fail_Response text.
        assertEquals(1, result[0].Status);
        assertEquals(context.getString(R.string.Error_Fail_Response), result[0].Message);
    }
}
