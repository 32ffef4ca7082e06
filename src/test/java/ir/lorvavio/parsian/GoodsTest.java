/*
 * Robolectric tests of the goods screens, each run against a sales server that session starts and
 * stopServer stops afterwards unless the test already has. A test logs in, downloads the listed
 * data sets into the app's database, then opens the goods list, details, card or kardex screen
 * through an intent, drives menus, dialogs and fields, and reads each list by binding its adapter
 * rows into pipe-separated text. Assertions check the rendered rows, the values AppSetting
 * persisted and the stock held by the Goods model. The last test stops the server first, to see
 * the failure messages and that local data stays as downloaded.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.BadHesab;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.FullScreenViewActivity;
import ir.lorvavio.parsian.view.parsian.GoodCardexActivity;
import ir.lorvavio.parsian.view.parsian.GoodDetailsActivity;
import ir.lorvavio.parsian.view.parsian.GoodKardexActivity;
import ir.lorvavio.parsian.view.parsian.ListGoodActivity;
import salesserver.SalesServer;

/** Goods: the list from the home tile, search, groups, settings, stock, catalog, details, card and kardex. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Set by session and left null by a test that never calls it; a test that stops the server
     * itself also clears this, so the after-step does not stop it a second time.
     */
    private SalesServer server;

    @After
    public void stopServer() {
        // The null check covers both of those cases.
        if (server != null) server.stop();
    }

    /**
     * Order matters: the server is started first, then the given user logs in with password 1234,
     * then the numbered data sets are downloaded, passed to AppSession as they stand. The download
     * runs on a plain Activity built and set up only to give it a live activity.
     */
    private void session(String user) throws Exception {
        server = AppSession.startServer();
        AppSession.login(user, "1234");
        AppSession.download(Robolectric.buildActivity(Activity.class).setup().get(), 251, 252, 254, 253);
    }

    /** The goods list as the home tile (code 103) or the invoice editor opens it. */
    private static ListGoodActivity openList(String hcode, long factorNum, int factorKind) {
        // Builds the intent the list reads its account code, invoice number and invoice kind from;
        // openFromHome passes "0-0-0", 0 and 0, while the catalog test passes an account code with
        // invoice 1 of kind 1.
        Intent intent = new Intent(AppSession.context(), ListGoodActivity.class);
        intent.putExtra("HCode", hcode);
        intent.putExtra("FactorNum", factorNum);
        intent.putExtra("FactorKind", factorKind);
        ListGoodActivity activity = Robolectric.buildActivity(ListGoodActivity.class, intent).setup().get();
        // The condition holds from the start, so the call is made only for AppSession.waitFor's
        // own step, as after most actions below, so the list's first load has run before the
        // activity is returned.
        AppSession.waitFor(() -> true);
        return activity;
    }

    private static ListGoodActivity openFromHome() {
        return openList("0-0-0", 0L, 0);
    }

    /**
     * Measures exactly 480 by 2400 pixels and lays out at that size; a RecyclerView only creates
     * view holders for positions that fit once it is laid out, so without this
     * findViewHolderForAdapterPosition finds nothing, and the tall height leaves room for several
     * rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2400);
    }

    /**
     * Lays the list out again before each lookup so a list refreshed since the last call shows its
     * current rows; a position below the laid-out height has no holder and the call fails on null.
     */
    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first walk that appends each non-editable TextView's text followed by '|'; a row
     * holding TextViews "A" and "B" yields "A|B|". Buttons are TextViews, so their labels appear
     * too, while EditText fields are skipped so typed input never mixes into the row text.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && !(view instanceof EditText)) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** What each row of the goods list shows, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        // Unlike row, this needs no layout: it creates and binds a fresh holder for every
        // position, so off-screen items are read as well. The raw Adapter type is why unchecked is
        // suppressed, and asking for each position's view type lets an adapter with several row
        // layouts bind the right one.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(text(holder.itemView));
        }
        return out;
    }

    /**
     * The goods RecyclerView used by every display mode.
     */
    private static RecyclerView goodList(Activity activity) {
        return activity.findViewById(R.id.lgf_listgood);
    }

    private static List<String> rows(Activity activity) {
        return rows(goodList(activity));
    }

    /**
     * Setting the filter text is enough: the tests read rows straight afterwards without waiting,
     * and an empty string brings back the full list.
     */
    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.txt_filter1)).setText(text);
    }

    /**
     * Returns null when no toast has been shown since the last ShadowToast.reset, otherwise the
     * message text read from the toast's custom layout.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.custom_MyToast_message)).getText().toString();
    }

    /** A picture file of a good, named as the media download names them. */
    private static void picture(long code, int index) throws Exception {
        // Writes a 40 by 30 JPEG at quality 90; picture(1002, 2) creates "1002_2.jpg" in the
        // folder AppSetting names, and mkdirs makes sure that folder exists before the first file.
        File dir = new File(new AppSetting(AppSession.context()).GetPathPicture());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, code + "_" + index + ".jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Walks all four display modes in menu order; the position picked in the mode dialog is the
     * number AppSetting stores, and whatever the layout the list keeps the same seven goods with
     * code, consumer price and stock.
     */
    @Test
    public void everyDisplayModeOfTheMenuListsTheGoodsWithPriceAndStock() throws Exception {
        session("visitor1");
        ListGoodActivity activity = openFromHome();
        String[] modes = {"کلاسیک", "کامل", "سریع", "کاتالوگ"};
        for (int mode = 0; mode < modes.length; mode++) {
            shadowOf(activity).clickMenuItem(R.id.selgood_type);
            RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_select);
            // The choices list lives in the dialog, so row lays it out before reading the holder
            // at that position.
            View choice = row(choices, mode);
            assertTrue(text(choice).contains(modes[mode]));
            choice.performClick();
            AppSession.waitFor(() -> true);

            assertEquals(mode, new AppSetting(activity).GetTypeSelGood());
            List<String> rows = rows(activity);
            // Seven goods have stock after the download; the eighth, with none, is hidden by the
            // default stock filter, as the stock filter test shows.
            assertEquals(7, rows.size());
            String cola = rows.get(0);
            assertTrue(cola, cola.contains("نوشابه کولا ۱.۵ لیتری") && cola.contains("1001"));
            assertTrue(cola, cola.contains("قیمت مصرف‌کننده : ۳۵٬۰۰۰"));
            // The stock shows as two lines, one per unit, joined by a newline inside one text
            // view.
            assertTrue(cola, cola.contains("240 بطری\n40 شیرینگ"));
        }
    }

    /**
     * The search mode is visible in the action bar title: name search by default, code search once
     * the settings dialog saves the code option.
     */
    @Test
    public void searchFindsGoodsByNameAndAfterTheSettingByCode() throws Exception {
        session("visitor1");
        ListGoodActivity activity = openFromHome();
        assertEquals("کالاها-جستجو نام", activity.getSupportActionBar().getTitle());
        search(activity, "شیر");
        assertEquals(1, rows(activity).size());
        assertTrue(rows(activity).get(0).contains("شیر کم‌چرب ۱ لیتری"));
        // The name filter is cleared before switching modes so the later code search starts from
        // the full list.
        search(activity, "");

        shadowOf(activity).clickMenuItem(R.id.selgood_goodsearchsettings);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((RadioButton) settings.findViewById(R.id.dgss_radio_code)).setChecked(true);
        // Only the save button applies the radio choice; the changed title proves it took effect.
        settings.findViewById(R.id.dgss_btn_save).performClick();
        AppSession.waitFor(() -> true);

        assertEquals("کالاها-جستجو کد", activity.getSupportActionBar().getTitle());
        search(activity, "2002");
        List<String> rows = rows(activity);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("ماست پرچرب ۹۰۰ گرمی"));
    }

    /**
     * Checks both ends of the column counter and the difference between saving and closing the
     * settings dialog.
     */
    @Test
    public void searchSettingsShowEveryAllowedPriceLevelAndCloseKeepsTheSavedOnes() throws Exception {
        session("visitor1");
        ListGoodActivity activity = openFromHome();
        shadowOf(activity).clickMenuItem(R.id.selgood_goodsearchsettings);
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.check_allprice).performClick();
        // Six presses end at 5, so the counter stops there; the six decrements further down stop
        // at 1 in the same way.
        for (int i = 0; i < 6; i++) settings.findViewById(R.id.btn_inc).performClick();
        assertEquals("5", ((TextView) settings.findViewById(R.id.txt_count)).getText().toString());
        settings.findViewById(R.id.dgss_btn_save).performClick();
        AppSession.waitFor(() -> true);

        String cola = rows(activity).get(0);
        // With all prices shown, the cola row lists the three levels this user may see, in this
        // order, each on its own line of one text view.
        assertTrue(cola, cola.contains("لیست قیمت ها \nقیمت مصرف‌کننده  :۳۵٬۰۰۰\nقیمت عمده  :۳۳٬۲۵۰\nقیمت نقدی  :۳۳٬۹۵۰|"));
        assertFalse("a level without access", cola.contains("قیمت همکار"));
        // The counter value saved with the dialog is what AppSetting returns as the fast-search
        // column count.
        assertEquals(5, new AppSetting(activity).GetColCountInFastSearch());

        shadowOf(activity).clickMenuItem(R.id.selgood_goodsearchsettings);
        settings = ShadowDialog.getLatestDialog();
        // The second dialog toggles all-prices off again and brings the counter down to 1, but
        // close discards both, so the stored values stay 1 and 5.
        settings.findViewById(R.id.check_allprice).performClick();
        for (int i = 0; i < 6; i++) settings.findViewById(R.id.btn_dec).performClick();
        assertEquals("1", ((TextView) settings.findViewById(R.id.txt_count)).getText().toString());
        settings.findViewById(R.id.dgss_btn_close).performClick();
        assertEquals(1, new AppSetting(activity).GetShowAllPrice());
        assertEquals(5, new AppSetting(activity).GetColCountInFastSearch());
    }

    /**
     * The group tree opens in a dialog fragment tagged "lll"; choosing a group with children
     * descends, choosing a leaf closes the dialog and filters the list, and the same button then
     * clears the filter.
     */
    @Test
    public void theGroupTreeFiltersTheListAndTheButtonClearsIt() throws Exception {
        session("visitor1");
        ListGoodActivity activity = openFromHome();
        activity.findViewById(R.id.lgf_btn_filter).performClick();
        AppSession.waitFor(() -> true);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("lll");
        RecyclerView groups = dialog.getView().findViewById(R.id.list_group);
        // Each row is the text of its views; only the first group, the one with a subgroup, shows
        // the extra '<' and '*' marks.
        assertEquals(List.of("نوشیدنی|<|2*|", "لبنیات||2|", "تنقلات||2|", "شوینده||1|"), rows(groups));

        // Descending keeps the dialog open, replaces the rows with the child group and shows the
        // back button.
        row(groups, 0).performClick();
        assertEquals(List.of("آبمیوه||1|"), rows(groups));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.btn_back).getVisibility());
        // The child has no subgroups, so this click selects it.
        row(groups, 0).performClick();
        AppSession.waitFor(() -> true);

        assertFalse(dialog.isAdded());
        List<String> rows = rows(activity);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("آبمیوه پرتقال ۱ لیتری"));
        // The chosen path is shown as each level followed by '>'.
        assertEquals("نوشیدنی>آبمیوه>", ((TextView) activity.findViewById(R.id.goods_txt_filter_group)).getText().toString());

        // With a group filter set, the filter button clears it instead of reopening the tree: all
        // seven goods return and the path label empties.
        activity.findViewById(R.id.lgf_btn_filter).performClick();
        assertEquals(7, rows(activity).size());
        assertEquals("", ((TextView) activity.findViewById(R.id.goods_txt_filter_group)).getText().toString());
    }

    /**
     * The spinner's three entries give goods with stock, goods without stock, and all goods: 7 + 1
     * = 8.
     */
    @Test
    public void theStockFilterListsGoodsWithAndWithoutStock() throws Exception {
        session("visitor1");
        ListGoodActivity activity = openFromHome();
        Spinner filter = activity.findViewById(R.id.lgf_spn_searchtype);
        assertEquals("دارای موجودی", filter.getSelectedItem());
        assertFalse(String.join("", rows(activity)).contains("پفک نمکی"));

        // Position 1 leaves only the snack whose stock is 0, shown as its own "|0|" cell.
        filter.setSelection(1);
        AppSession.waitFor(() -> true);
        List<String> rows = rows(activity);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("پفک نمکی ۹۰ گرمی") && rows.get(0).contains("|0|"));

        filter.setSelection(2);
        AppSession.waitFor(() -> true);
        assertEquals(8, rows(activity).size());
    }

    @Test
    public void stockDownloadFromTheListBringsTheServerStock() throws Exception {
        session("visitor1");
        ListGoodActivity activity = openFromHome();
        // Lowers the local stock of good 1001 by 100, from 240 to 140, so the download has
        // something to restore.
        Goods.with(activity).DeleteGoodWithUpdateMovhodi(1001, -100.0);
        // This menu item rebuilds the list from the database, so the edited stock shows before any
        // download.
        shadowOf(activity).clickMenuItem(R.id.menu_ordergood);
        AppSession.waitFor(() -> true);
        assertTrue(rows(activity).get(0).contains("140 بطری"));

        // Cleared so a message left over from the session's download cannot end the wait below
        // early.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.selgood_getdata);
        // the model's stock task ends with this message, then the list is rebuilt
        AppSession.waitFor(() -> activity.getString(R.string.msg_insert).equals(toast()));
        // The server's 240 has replaced the local 140.
        assertTrue(rows(activity).get(0).contains("240 بطری"));
    }

    @Test
    public void aVanSalesmanDownloadsTheStockOfHisOwnWarehouse() throws Exception {
        // Same flow for a second user, checked through the Goods model instead of the list.
        session("garm1");
        ListGoodActivity activity = openFromHome();
        // The local edit makes the downloaded values observable, since stock is read straight from
        // the model once the download message appears.
        Goods.with(activity).DeleteGoodWithUpdateMovhodi(1001, -10.0);
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.selgood_getdata);
        AppSession.waitFor(() -> activity.getString(R.string.msg_insert).equals(toast()));
        // warehouse 2 holds 36 of good 1001 and none of good 2001
        assertEquals(36, Goods.with(activity).getGoodsByCode(1001).getMovjodi(), 0);
        assertEquals(0, Goods.with(activity).getGoodsByCode(2001).getMovjodi(), 0);
    }

    @Test
    public void theCatalogPagesThroughGoodsWithTheirPicturesAndPicksOneForTheInvoice() throws Exception {
        session("visitor1");
        // Both pictures of good 1002 are written before the media refresh so the model registers
        // the two of them.
        picture(1002, 1);
        picture(1002, 2);
        Goods.with(AppSession.context()).RefreshAllGoodsMedia();
        // Mode 3 is the catalog, the last of the four modes in the menu.
        new AppSetting(AppSession.context()).SetTypeSelGood(3);
        // as the invoice editor opens it for a new sale invoice
        ListGoodActivity activity = openList("1-301-3", 1L, 1);
        // Position 1 is good 1002; the wait lets its thumbnail load before the click opens the
        // catalog.
        View second = row(goodList(activity), 1);
        AppSession.waitFor(() -> ((ImageView) second.findViewById(R.id.rlg_img_good)).getDrawable() != null);
        second.performClick();
        AppSession.waitFor(() -> true);

        View catalog = activity.getSupportFragmentManager().findFragmentByTag("customerOPeration").getView();
        ViewPager pager = catalog.findViewById(R.id.pager);
        // The catalog pages through the same seven goods and opens on the page of the tapped row.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = page(pager, "آب معدنی ۱.۵ لیتری");
        // The picture counter reads index of total for the good's two pictures; next moves it to
        // the second.
        assertEquals("1 از 2", ((TextView) page.findViewById(R.id.sgc_txt_count)).getText().toString());
        page.findViewById(R.id.sgc_btn_next).performClick();
        assertEquals("2 از 2", ((TextView) page.findViewById(R.id.sgc_txt_count)).getText().toString());
        // Moving to item 2 keeps item 1 attached as its neighbour under the pager's default
        // off-screen limit of one, so both the milk page and the water page can be found, and page
        // still points at good 1002.
        pager.setCurrentItem(2);
        AppSession.waitFor(() -> true);
        assertNotNull(page(pager, "شیر کم‌چرب ۱ لیتری"));

        // Selecting from the water page opens the line editor fragment tagged "missiles"; one
        // increment then add writes the row.
        page.findViewById(R.id.sgc_btn_select).performClick();
        AppSession.waitFor(() -> true);
        View line = activity.getSupportFragmentManager().findFragmentByTag("missiles").getView();
        line.findViewById(R.id.rlg_btn_inc).performClick();
        line.findViewById(R.id.rlg_btn_add).performClick();
        AppSession.waitFor(() -> true);
        // IsRowGood returns -1 when invoice 1 of kind 1 has no row for good 1002.
        assertNotEquals(-1, Factor.with(activity).IsRowGood(1L, 1002, 1));
    }

    /**
     * Looks only through the pager's current children, matching the exact name text; returns null
     * when that page is not attached.
     */
    private static View page(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.sgc_txt_cname)).getText().toString().equals(name)) return page;
        }
        return null;
    }

    /**
     * A long press on a row starts the details; the details activity is then built from the
     * captured intent.
     */
    @Test
    public void goodDetailsShowTheGoodAndOpenAPictureFullScreen() throws Exception {
        session("visitor1");
        picture(1002, 1);
        picture(1002, 2);
        ListGoodActivity list = openFromHome();
        row(goodList(list), 1).performLongClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), intent.getComponent().getClassName());
        GoodDetailsActivity details = Robolectric.buildActivity(GoodDetailsActivity.class, intent).setup().get();

        String shown = text(details.findViewById(android.R.id.content));
        // The '|' around most parts demands a whole text view rather than a substring of a longer
        // one.
        for (String part : new String[]{"آب معدنی ۱.۵ لیتری", "|1002|", "|6260100010028|", "|F-1002|", "|نوشیدنی|",
                "|بطری / شیرینگ|", "600 بطری\n100 شیرینگ"})
            assertTrue(part, shown.contains(part));
        Spinner prices = details.findViewById(R.id.gdetails_spn_prices);
        // Four price levels; the wholesale level sits at index 2 with its own price.
        assertEquals(4, prices.getAdapter().getCount());
        assertTrue(text(prices.getAdapter().getView(2, null, prices)).contains("قیمت عمده|۱۱٬۴۰۰"));

        // The gallery holds both pictures; clicking position 1 starts the full-screen viewer
        // already on that picture.
        details.findViewById(R.id.gdetails_btn_seepic).performClick();
        Gallery gallery = ShadowDialog.getLatestDialog().findViewById(R.id.gallery);
        assertEquals(2, gallery.getAdapter().getCount());
        gallery.performItemClick(null, 1, 1);
        Intent full = shadowOf(details).getNextStartedActivity();
        FullScreenViewActivity screen = Robolectric.buildActivity(FullScreenViewActivity.class, full).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // With two pages and the second one current, the test takes the last attached child as the
        // shown page.
        View picture = pager.getChildAt(pager.getChildCount() - 1);
        assertNotNull(((ImageView) picture.findViewById(R.id.imgDisplay)).getDrawable());
        picture.findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * The card screen loads the good's movements for the account from the server; its rows and its
     * input and output totals are checked against each other.
     */
    @Test
    public void thePriceHistoryOfOneGoodComesFromTheServer() throws Exception {
        session("visitor1");
        Intent intent = new Intent(AppSession.context(), GoodDetailsActivity.class);
        intent.putExtra("GoodCode", 3001L);
        intent.putExtra("HCode", "1-301-3");
        GoodDetailsActivity details = Robolectric.buildActivity(GoodDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.gdetails_btn_cardextocustomer).performClick();
        GoodCardexActivity card = Robolectric.buildActivity(GoodCardexActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView list = card.findViewById(R.id.dialog_list_goodcard);
        AppSession.waitFor(() -> list.getAdapter() != null);

        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        // The input total below matches the first row's 12 and the output total the second row's
        // 240.
        assertTrue(rows.get(0), rows.get(0).endsWith("|12|۲۵٬۰۰۰|0|"));
        assertTrue(rows.get(1), rows.get(1).endsWith("|240|۲۵٬۰۰۰|۳۰۰٬۰۰۰|"));
        assertEquals("جمع ورودی:12", ((TextView) card.findViewById(R.id.lbl_input)).getText().toString());
        assertEquals("جمع خروجی:240", ((TextView) card.findViewById(R.id.lbl_output)).getText().toString());

        // Tapping a movement opens an alert with its invoice number and account.
        row(list, 0).performClick();
        String alert = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(alert, alert.contains("شماره فاکتور 1504") && alert.contains("حساب فروشگاه نیکان"));
    }

    /**
     * The kardex opens its date dialog at once; the start year is moved back one before accept, so
     * the range reaches a year back.
     */
    @Test
    public void goodsMovementOfTheDealerForADateRangeComesFromTheServer() throws Exception {
        session("visitor1");
        GoodKardexActivity activity = Robolectric.buildActivity(GoodKardexActivity.class).setup().get();
        Dialog range = ShadowDialog.getLatestDialog();
        NumberPicker year = range.findViewById(R.id.startDate).findViewById(R.id.npYear);
        year.setValue(year.getValue() - 1);
        range.findViewById(R.id.btn_Accept).performClick();
        ListView list = activity.findViewById(R.id.goodkardex_listview);
        AppSession.waitFor(() -> list.getAdapter() != null);

        // visitor1's invoices only; a good's lines are summed
        assertEquals(6, list.getAdapter().getCount());
        // The first summed row reads name, quantity sold and average; the trailing empty cell is a
        // text view with no text.
        assertEquals("نام کالا:نوشابه کولا ۱.۵ لیتری|تعداد فروش:120|میانگین فروش:۳۵٬۰۰۰||",
                text(list.getAdapter().getView(0, null, list)));
        // The title begins with "از ", the label before the range's start.
        assertTrue(((TextView) activity.findViewById(R.id.gk_txt_titels)).getText().toString().startsWith("از "));
    }

    /**
     * An unmatched search empties both the goods list and the catalog's own pager.
     */
    @Test
    public void aSearchThatMatchesNothingShowsNoRows() throws Exception {
        session("visitor1");
        ListGoodActivity activity = openFromHome();
        search(activity, "ناموجود");
        assertEquals(0, rows(activity).size());

        // The mode is changed through AppSetting and the list rebuilt with menu_ordergood, so the
        // catalog takes effect without the mode dialog.
        new AppSetting(activity).SetTypeSelGood(3);
        shadowOf(activity).clickMenuItem(R.id.menu_ordergood);
        AppSession.waitFor(() -> true);
        // The list search is cleared first; otherwise there is no row 0 to tap.
        search(activity, "");
        row(goodList(activity), 0).performClick();
        AppSession.waitFor(() -> true);
        View catalog = activity.getSupportFragmentManager().findFragmentByTag("customerOPeration").getView();
        ((EditText) catalog.findViewById(R.id.selgodcatalog_txt_search)).setText("ناموجود");
        // The catalog's search field filters its pages on its own, and no match leaves zero pages.
        assertEquals(0, ((ViewPager) catalog.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void withTheServerUnreachableTheServerJobsSaySoAndKeepTheData() throws Exception {
        session("visitor1");
        // Stopped after the session's download, so local data exists while every server call
        // fails; the field is cleared for the after-step.
        server.stop();
        server = null;
        ListGoodActivity list = openFromHome();
        shadowOf(list).clickMenuItem(R.id.selgood_getdata);
        // the download's last inserts may still toast "ثبت شد" first
        AppSession.waitFor(() -> list.getString(R.string.Error_Fail_Response).equals(toast()));
        // The failed download leaves the stock at the 240 downloaded earlier.
        assertEquals(240, Goods.with(list).getGoodsByCode(1001).getMovjodi(), 0);

        ShadowToast.reset();
        // The kardex reports its generic error message and never sets an adapter.
        GoodKardexActivity kardex = Robolectric.buildActivity(GoodKardexActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Accept).performClick();
        AppSession.waitFor(() -> toast() != null);
        assertEquals(kardex.getString(R.string.msg_error), toast());
        assertNull(((ListView) kardex.findViewById(R.id.goodkardex_listview)).getAdapter());

        ShadowToast.reset();
        // The card opened directly, with an empty account code, reports the failed response and
        // leaves its list without an adapter.
        Intent intent = new Intent(AppSession.context(), GoodCardexActivity.class);
        intent.putExtra("HCode", "");
        intent.putExtra("GoodCode", 1001L);
        GoodCardexActivity card = Robolectric.buildActivity(GoodCardexActivity.class, intent).setup().get();
        AppSession.waitFor(() -> toast() != null);
        assertEquals(card.getString(R.string.Error_Fail_Response), toast());
        assertNull(((RecyclerView) card.findViewById(R.id.dialog_list_goodcard)).getAdapter());
    }
}
