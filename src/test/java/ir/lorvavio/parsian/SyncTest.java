package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.fragments.SelGoodDialogFragment;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.main.MessageActivity;
import ir.lorvavio.parsian.view.parsian.ShowServerFactorActivity;
import salesserver.SalesServer;

/** The app's sync with the stand-in sales server, through the app's own client classes. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private SalesServer server;
    private AppSetting setting;

    @Before
    public void start() throws Exception {
        server = AppSession.startServer();
        setting = new AppSetting(AppSession.context());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Sends one request as the app's screens do and waits for its answer. */
    private Response call(Activity activity, int type, String url, String json) {
        AtomicReference<Response> answer = new AtomicReference<>();
        new RequestOperatins(json, type, url, activity, 0, "", false)
                .SetonResultHttpListenner((res, code, extra) -> answer.set(res));
        AppSession.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static JsonObject data() throws Exception {
        return JsonParser.parseString(Files.readString(Path.of(AppSession.DATA_FILE))).getAsJsonObject();
    }

    private static int count(String table) {
        SQLiteDatabase db = new DataBase(AppSession.context()).getReadableDatabase();
        try (Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static double stock(long code) {
        SQLiteDatabase db = new DataBase(AppSession.context()).getReadableDatabase();
        try (Cursor c = db.rawQuery("select Movjodi from Goods where Code=?", new String[]{String.valueOf(code)})) {
            return c.moveToFirst() ? c.getDouble(0) : -1;
        }
    }

    private MainActivity main() {
        Intent next = AppSession.login("visitor1", "1234");
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void loginIsAcceptedForTheDataUserAndRefusedForAWrongPassword() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject body = new JSONObject().put("Username", "visitor1").put("Password", "1234")
                .put("DetectionSRI", GlobalUtils.getDeviceId(activity));
        Response ok = call(activity, 0, setting.getLogin_URL(), body.toString());
        assertEquals(0, ok.Status);
        JSONObject user = new JSONArray(Compressing.decompress(ok.Message)).getJSONObject(0);
        assertEquals("علی رضایی", user.getString("FullName"));
        assertEquals(501, user.getInt("AdminID"));
        assertTrue(new JSONArray(user.getString("LimitsS")).length() > 50);

        Response refused = call(activity, 0, setting.getLogin_URL(), body.put("Password", "4321").toString());
        assertNotEquals(0, refused.Status);
        assertEquals("نام کاربری یا کلمه عبور اشتباه است", refused.Message);
    }

    @Test
    public void downloadChainFillsTheTablesFromTheServerData() throws Exception {
        MainActivity main = main();
        main.displayView(MainActivity.VIEW_UPDATE);
        AppSession.waitFor(() -> main.findViewById(R.id.update_btn_updateall) != null);
        for (int id : new int[]{R.id.update_check_goods, R.id.update_check_hesab, R.id.update_check_tel}) {
            ((CheckBox) main.findViewById(id)).setChecked(true);
        }
        main.findViewById(R.id.update_btn_updateall).performClick();
        AppSession.waitFor(() -> !setting.GetLastMovjodiUpdate().startsWith("2015"));
        AppSession.waitFor(() -> stock(1001) > 0);

        JsonObject data = data();
        assertEquals(data.getAsJsonArray("groups").size(), count("GoodsGroup"));
        assertEquals(data.getAsJsonArray("goods").size(), count("Goods"));
        assertEquals(data.getAsJsonArray("kols").size(), count("KolCode"));
        assertEquals(data.getAsJsonArray("moeens").size(), count("MoeenCode"));
        assertEquals(data.getAsJsonArray("accounts").size(), count("Hesab"));
        assertTrue(count("Telephone") > 0);
        assertEquals(server.stock(1001, setting.GetStrhCode()), stock(1001), 0.001);
    }

    @Test
    public void downloadChainGoesOnPastTheDailySalesKindToThePhones() throws Exception {
        AppSession.download(main(), 257, 254);
        assertTrue(count("Telephone") > 0);
    }

    @Test
    public void invoiceSentWithSendMessageFactor2IsReturnedByGetServerFactorRegistered() throws Exception {
        MainActivity main = main();
        AppSession.download(main, 251, 252, 254, 253);
        // Two goods for a customer, inserted as the goods dialog inserts them, then registered and
        // given its serial as the invoice list does before sending.
        SelGoodDialogFragment rows = new SelGoodDialogFragment();
        assertEquals(0, rows.Insert(main, 7L, 1, "3-301-1", 1001, 3, 0, 0, 0, 35000, "", 0, 0, 0));
        assertEquals(0, rows.Insert(main, 7L, 1, "3-301-1", 1002, 2, 0, 0, 0, 12000, "", 0, 0, 0));
        Factor factor = new Factor(main);
        factor.ChangeStatus(Factor.STATUS_Registerd, 7, 1);
        factor.updateSerialFactor(7, 1, factor.SerialGenerator(7, 1));
        FactorMessage message = factor.CreateSendMessage(7, 1, null);
        Response sent = call(main, 1, setting.getSendMessageFactor_URL2(), message.JSONMEssage().toString());
        assertEquals(sent.Message, 0, sent.Status);
        String serverId = new JSONObject(Compressing.decompress(sent.Message)).getString("ServerID");

        JsonObject stored = server.invoices().stream()
                .filter(i -> i.get("ServerID").getAsString().equals(serverId)).findFirst().orElseThrow();
        Intent show = new Intent(main, ShowServerFactorActivity.class)
                .putExtra("FactorNum", stored.get("FactorNum").getAsInt())
                .putExtra("SanadNum", stored.get("SanadNum").getAsInt());
        ShowServerFactorActivity activity = Robolectric.buildActivity(ShowServerFactorActivity.class, show).setup().get();
        AppSession.waitFor(() -> activity.<android.widget.ListView>findViewById(R.id.list_rows).getCount() == 2);
        String head = ((TextView) activity.findViewById(R.id.txt_header)).getText().toString();
        assertTrue(head, head.contains(stored.get("FactorNum").getAsString()));
    }

    @Test
    public void messageSentWithSendMessageIsListedByGetAllMessageForItsReceiver() throws Exception {
        AppSession.login("visitor1", "1234");
        Intent intent = new Intent(AppSession.context(), MessageActivity.class)
                .putExtra("Type_Read", 0).putExtra("Char_Read", "X").putExtra("MID", 0);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.message_txt_subject)).setText("سفارش فوری");
        ((EditText) activity.findViewById(R.id.message_txt_message)).setText("لطفا موجودی کولا را بررسی کنید");
        activity.findViewById(R.id.message_btn_send).performClick();
        AppSession.waitFor(() -> server.messages().stream().anyMatch(m -> m.get("Subject").getAsString().equals("سفارش فوری")));

        // The company's box (the receiver) lists it among the messages received today.
        String today = new java.text.SimpleDateFormat("yyyy/M/d", java.util.Locale.US).format(new java.util.Date());
        JSONObject body = new JSONObject().put("UserName", setting.GetAdminID()).put("Type", "B")
                .put("SDate", today).put("EDate", today).put("UserType", "U");
        Response list = call(activity, 0, setting.getGetMessageBox_URL(), body.toString());
        assertEquals(0, list.Status);
        JSONArray box = new JSONArray(Compressing.decompress(list.Message));
        assertEquals(1, box.length());
        assertEquals("سفارش فوری", box.getJSONObject(0).getString("Subject"));
        assertEquals("علی رضایی", box.getJSONObject(0).getString("SenderName"));
    }
}
