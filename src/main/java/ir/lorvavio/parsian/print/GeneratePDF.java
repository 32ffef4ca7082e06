/*
 * Builds printable PDF documents with iText from the app's accounting data: factor (invoice)
 * prints, payment and check receipts, account cards, and summaries of factors or payments over a
 * date range. Each generator first puts a folder and file name into the shared filepath and
 * filename fields and checks that external storage is mounted writable. It then opens a Document
 * with a PdfWriter on that file, loads the embedded font with initializeFonts, and adds
 * right-to-left tables built by CreateCells and the createMiniTable helpers. The report and
 * receipt generators close the document and start PrintActivity with the path, the name and a Type
 * code, while the two factor generators return the path and name. The fields filepath, filename,
 * HCode, HName and Remain are overwritten by every call, so each generation relies only on values
 * it set itself.
 */
package ir.lorvavio.parsian.print;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.Imageutils;
import ir.lorvavio.parsian.ParsianUtils.LocaleHelper;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.LogModel;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorDetails;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.setting.AppSetting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeneratePDF {
    /**
     * Context used for resources, storage paths, database helpers and starting PrintActivity.
     * GeneratePay and GeneratePDFFactor read their label strings through a separate
     * locale-adjusted context instead.
     */
    Context activity;
    ExtraDataPA ed;
    /**
     * Settings source for the company name, user full name, logo, signature and print-language
     * options. It is created once in the constructor and reused by every generator.
     */
    AppSetting app;
    /**
     * Account code and name of the factor's account, written by both factor generators.
     * GeneratePaysChecksReport reuses HCode as a per-row scratch value and resets it to empty
     * before parsing each request.
     */
    String HCode, HName;
    /**
     * Stored balance of the account looked up most recently. GeneratePay, GenerateCheck and both
     * factor generators overwrite it before reading it. GeneratePDFAccountCard declares a local of
     * the same name, which hides this field there.
     */
    double Remain;
    private final static String LOG_TAG = "Hesab";
    /**
     * Set by each generator before writing. filepath always ends with File.separator, so appending
     * filename to it, as the PdfReader call does, yields the full file path.
     */
    private String filename = "", filepath = "";
    /**
     * RoyaFont is null until initializeFonts succeeds. Every generator calls initializeFonts after
     * opening its document and before building any cell that uses the font.
     */
    private BaseFont RoyaFont, TitreFont;
    /**
     * Extra points added to font sizes in createParagraph, RTLTEXT and RTLTEXTVertical, and
     * therefore in every five-argument CreateCells cell. The nine-argument CreateCells does not
     * add it. It stays 0 when the setting cannot be read.
     */
    int printfontsize = 0;

    /**
     * Reads the print font size offset from settings. Any exception while reading it is swallowed,
     * so printfontsize keeps its default of 0.
     */
    public GeneratePDF(Context activity) {
        this.activity = activity;
        app = new AppSetting(this.activity);
        try {
            printfontsize = AppSetting.With(activity).getInteger("setting_printfontsize");
        } catch (Exception e) {
        }
    }

    /**
     * Writes an A4 summary of factors in the chosen date range. Each factor gets one row with
     * check count and amount, bank and cash totals from FactorDetails, and the account name. Four
     * total lines follow, and the file is opened in PrintActivity with Type 101.
     */
    public void GeneratePDFReportFactor(int[] Kind, SelDate cal, int r) {
        // x holds the two kind values 2 and 1 that are passed to getAllFactors together with the
        // date range and r.
        int[] x = new int[2];
        x[0] = 2;
        x[1] = 1;
        List<Factor> listf = Factor.with(activity).getAllFactors(x, cal, r, 0, "");
        final String folder_main = "Factors";
        // The folder lives under the app-specific external files directory. If mkdirs fails, the
        // FileOutputStream below throws, and that exception is handled by the catch block.
        File f = new File(this.activity.getExternalFilesDir(null), folder_main);
        if (!f.exists()) {
            f.mkdirs();
        }
        filepath = f.getPath() + File.separator;
        // The name is built from a fixed title plus the end date converted by CorrectDate2SQLLite.
        // A second run for the same end date reuses the name, and FileOutputStream truncates the
        // earlier file.
        filename = "خلاصه کارکرد فاکتور " + DateTimeUtils.CorrectDate2SQLLite(cal.getEDate()) + ".pdf";
        // The folder is created before this check. When storage is not mounted writable, nothing
        // is written, and the user only sees the memory alert.
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            File pdfFile = new File(filepath, filename);
            Document document = new Document(PageSize.A4);
            try {
                // The writer must be attached before document.open(). Its direct content is used
                // only for the absolutely positioned date band.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                document.open();
                PdfContentByte cb = writer.getDirectContent();
                initializeFonts();

                Rectangle page = new Rectangle(PageSize.A4);
                document.newPage();

                // Header band 10 points in from each side and 50 to 80 points below the top edge.
                // For A4 (595 × 842) this spans y = 762 to 792 and x = 10 to 585.
                Rectangle recHeader = new Rectangle(10, page.getHeight() - 80, page.getWidth() - 10, page.getHeight() - 50);
                cb.rectangle(recHeader);
                // RTLTEXT draws the start date inside the band at a fixed position, independent of
                // where the flowing tables below end up.
                RTLTEXT(cb, recHeader, DateTimeUtils.CorrectDate(cal.getSDate()), RoyaFont, 25, Element.ALIGN_RIGHT);
                document.add(createMiniTable(app.GetCompanyName(), RoyaFont, 30));
                document.add(createMiniTable(activity.getString(R.string.txt_summeryacticity) + " " + "فاکتور " + app.GetFullName(), RoyaFont, 30));

                // Column shares add up to 100 (20+20+20+33+7). PdfPTable uses them only as ratios,
                // and setWidthPercentage(100) stretches the table across the margins. For example,
                // 20% of 595 is 119 points.
                float w1 = GetWidthByPercent(20, page.getWidth());
                float w2 = GetWidthByPercent(20, page.getWidth());
                float w3 = GetWidthByPercent(20, page.getWidth());
                float w4 = GetWidthByPercent(33, page.getWidth());//نام حساب
                float w5 = GetWidthByPercent(7, page.getWidth());//ردیف


                //*********************************Header*******************************************************************************************
                PdfPTable tblHeader = new PdfPTable(new float[]{w1, w2, w3, w4, w5});
                tblHeader.setWidthPercentage(100);
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_check), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_bank), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_naghdi), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_customername), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_row), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                // The first row is a header row, which iText repeats at the top of each page the
                // table spans.
                tblHeader.setHeaderRows(1);
                double Sum_All = 0, Sum_Hand = 0, Sum_Bank = 0;
                int CntChecks = 0;
                // For each factor, CalcFactorDetails fills CountChecks, SumChecks, hand and bank
                // for that factor number and kind. These values are printed in the row and added
                // to the running totals shown after the table.
                for (int i = 0; i < listf.size(); i++) {
                    Factor f1 = listf.get(i);
                    FactorDetails fd = new FactorDetails(activity);
                    fd.CalcFactorDetails(f1.getFactor_Num(), f1.getFactorKind());

                    CntChecks += fd.CountChecks;
                    Sum_All += fd.SumChecks;
                    Sum_Hand += fd.hand;
                    Sum_Bank += fd.bank;
                    tblHeader.addCell(CreateCells(activity.getString(R.string.txt_count) + ":" + fd.CountChecks + "\n" + GlobalUtils.GetCurrecncyMoney(fd.SumChecks), RoyaFont, 18, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(fd.bank), RoyaFont, 18, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(fd.hand), RoyaFont, 18, 1, Element.ALIGN_LEFT));

                    // A Hesab helper is opened and closed for every row to resolve the account
                    // name from the K, M and T parts joined by HCodeConnector.
                    Hesab h = new Hesab(activity);
                    h.open();

                    tblHeader.addCell(CreateCells(h.GetHesabByHCode(Hesab.HCodeConnector(new int[]{listf.get(i).getAcc_K(), listf.get(i).getAcc_M(), listf.get(i).getAcc_T()})).getHesabName(), RoyaFont, 15, 1, Element.ALIGN_LEFT));
                    h.close();
                    tblHeader.addCell(CreateCells(String.valueOf(i + 1), RoyaFont, 18, 1, Element.ALIGN_LEFT));
                }

                // Leaves 20 points under the table before the four total lines.
                tblHeader.setSpacingAfter(20.0f);
                document.add(tblHeader);
                document.add(createMiniTable(activity.getString(R.string.txt_sum) + " " + activity.getString(R.string.txt_naghdi) + ":" + GlobalUtils.GetCurrecncyMoney(Sum_Hand), RoyaFont, 20));
                document.add(createMiniTable(activity.getString(R.string.txt_sum) + " " + activity.getString(R.string.txt_bank) + ":" + GlobalUtils.GetCurrecncyMoney(Sum_Bank), RoyaFont, 20));
                document.add(createMiniTable(activity.getString(R.string.txt_sumchecks) + ":" + CntChecks, RoyaFont, 20));
                document.add(createMiniTable(activity.getString(R.string.txt_sumchecksmoney) + ":" + GlobalUtils.GetCurrecncyMoney(Sum_All), RoyaFont, 20));

                // The document is closed before PrintActivity starts, so the file on disk is
                // complete when the activity opens it.
                document.close();
                Intent intent = new Intent(activity, PrintActivity.class);
                intent.putExtra("FilePath", filepath);
                intent.putExtra("FileName", filename);
                // Type tells PrintActivity what kind of printout it receives. The summaries and
                // the account card use 101, GeneratePay uses 102 and GenerateCheck uses 103.
                intent.putExtra("Type", 101);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                LogModel log = new LogModel();
                log.ErrorLocal = "GeneratePDFReportFactor";
                log.ErrorMessage = "خظایی در حین تولید گزارش";
                log.ErrorException = e.getMessage();
                GlobalUtils.sendLog(log, activity);
            }
        } else {
            Log.v(LOG_TAG, "External Storage not available or you don't have permission to write");
            GlobalUtils.alert(activity.getString(R.string.msg_errormemory), activity);

        }
    }


    /**
     * Prints a ledger card for one account. Each AccountCard row becomes a table row with a
     * running balance. Sums of debits and credits follow, then the account's stored balance. The
     * file is opened in PrintActivity with Type 101.
     */
    public void GeneratePDFAccountCard(String Hcode, List<AccountCard> listLed) {
        final String folder_main = "Factors";
        File f = new File(this.activity.getExternalFilesDir(null), folder_main);
        if (!f.exists()) {
            f.mkdirs();
        }
        filepath = f.getPath() + File.separator;
        // The account is looked up before the storage check. Its name, stripped of special
        // characters by RemoveSpecialCharecter, becomes part of the file name. The title line
        // further down performs a second lookup and uses the name unchanged.
        Hesab hh = Hesab.with(activity).GetHesabByHCode(Hcode);
        filename = "کارت حساب " + GlobalUtils.RemoveSpecialCharecter(hh.getHesabName()) + ".pdf";

        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            File pdfFile = new File(filepath, filename);
            Document document = new Document(PageSize.A4);
            try {
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                document.open();
                PdfContentByte cb = writer.getDirectContent();
                initializeFonts();
                Rectangle page = new Rectangle(PageSize.A4);

                document.newPage();

                Rectangle recHeader = new Rectangle(10, page.getHeight() - 80, page.getWidth() - 10, page.getHeight() - 50);
                cb.rectangle(recHeader);
                // The band shows today's Shamsi date from GetShamsiDate rather than a range taken
                // from the rows.
                RTLTEXT(cb, recHeader, DateTimeUtils.CorrectDate(DateTimeUtils.GetShamsiDate()), RoyaFont, 20, Element.ALIGN_RIGHT);
                document.add(createMiniTable(app.GetCompanyName(), RoyaFont, 20));

                document.add(createMiniTable("خلاصه کارت حساب  " + Hesab.with(activity).GetHesabByHCode(Hcode).getHesabName(), RoyaFont, 30));

                //*********************************Header*******************************************************************************************
                float w1 = GetWidthByPercent(17, page.getWidth());//مانده
                float w2 = GetWidthByPercent(17, page.getWidth());//بستانکار
                float w3 = GetWidthByPercent(17, page.getWidth());//بدهکار
                float w4 = GetWidthByPercent(17, page.getWidth());//تاریخ
                float w5 = GetWidthByPercent(25, page.getWidth());//شرح
                float w6 = GetWidthByPercent(7, page.getWidth());//ردیف


                PdfPTable tblHeader = new PdfPTable(new float[]{w1, w2, w3, w4, w5, w6});
                tblHeader.setWidthPercentage(100);

                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_mandeh), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_bestankar), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_bedehkar), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_date), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_info), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_row), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.setHeaderRows(1);
                // These locals start at zero, so the running balance counts only the rows passed
                // in. It does not start from any earlier account balance.
                double SumBed = 0, SumBes = 0, Remain = 0;
                for (int i = 0; i < listLed.size(); i++) {
                    double bed = listLed.get(i).getBed();
                    double bes = listLed.get(i).getBes();
                    SumBed += bed;
                    SumBes += bes;
                    // A debit raises the running balance and a credit lowers it. When a row has
                    // both values above zero, only the debit is applied. For example, rows (bed
                    // 500), (bes 200), (bed 100) show 500, 300 and 400.
                    if (bed > 0)
                        Remain += bed;
                    else if (bes > 0)
                        Remain -= bes;
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(Remain), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(bes), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(bed), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                    // The ledger date is reformatted by CorrectDateSlashesReverse with "-" as the
                    // separator.
                    tblHeader.addCell(CreateCells(SelDate.CorrectDateSlashesReverse(listLed.get(i).getSanadDate(), "-"), RoyaFont, 15, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(listLed.get(i).getComment(), RoyaFont, 15, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(String.valueOf(i + 1), RoyaFont, 18, 1, Element.ALIGN_LEFT));
                }

                tblHeader.setSpacingAfter(20.0f);
                document.add(tblHeader);
                document.add(createMiniTable(activity.getString(R.string.txt_sum) + " " + activity.getString(R.string.txt_bedehkar2) + ":" + GlobalUtils.GetCurrecncyMoney(SumBed), RoyaFont, 20));
                document.add(createMiniTable(activity.getString(R.string.txt_sum) + " " + activity.getString(R.string.txt_bestankar2) + ":" + GlobalUtils.GetCurrecncyMoney(SumBes), RoyaFont, 20));

                // The closing balance line comes from the account's stored remain via hh and
                // GetRemain mode 1, not from the running total built in the loop.
                document.add(createMiniTable(activity.getString(R.string.txt_mandeh) + ":" + GlobalUtils.GetRemain(hh.getRemain(), 1, activity), RoyaFont, 20));
                document.close();
                Intent intent = new Intent(activity, PrintActivity.class);
                intent.putExtra("FilePath", filepath);
                intent.putExtra("FileName", filename);
                intent.putExtra("Type", 101);
                activity.startActivity(intent);
            } catch (Exception e) {
                MyToast.makeText(activity, "خطایی در حین ایجاد گزارش چاپ رخ داده است", MyToast.LENGTH_SHORT);
                e.printStackTrace();

                LogModel log = new LogModel();
                log.ErrorMessage = "خظایی در حین تولید گزارش";
                File file = activity.getExternalFilesDir(null);
                if (file != null) {
                    log.ErrorException = e.getMessage() + "\nExternalFilesDir " + file.getAbsolutePath();
                } else {
                    log.ErrorException = e.getMessage() + "\nxternal storage is unavailable ";
                }
                log.ErrorLocal = "GeneratePDFAccountCard";
                GlobalUtils.sendLog(log, activity);

            }
        } else {

            Log.v(LOG_TAG, "External Storage not available or you don't have permission to write");
            GlobalUtils.alert(activity.getString(R.string.msg_errormemory), activity);

        }
    }

    /**
     * Prints a receipt for one stored MessageRequest. It shows the cash and bank amounts, a table
     * of any checks, the account name and balance, and the signatures. The file is opened in
     * PrintActivity with Type 102.
     */
    public void GeneratePay(int Id) {
        AppSetting a = new AppSetting(activity);
        // Label strings come from a context switched to "ku" or "en", depending on the Kurdish
        // print setting. The storage alert at the end still uses the activity's own strings.
        Context context = (a.GetPrintKurdish()) ? LocaleHelper.setLocale(activity, "ku") : LocaleHelper.setLocale(activity, "en");
        final String folder_main = "Pays";
        File f = new File(activity.getExternalFilesDir(null), folder_main);
        if (!f.exists()) {
            f.mkdirs();
        }
        filepath = f.getPath() + File.separator;
        // One file per request id. For example, id 17 gives Pay17.pdf, and reprinting the same id
        // overwrites it.
        filename = "Pay" + Id + ".pdf";
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            File pdfFile = new File(filepath, filename);
            Document document = new Document(PageSize.A4);
            try {
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                document.open();
                PdfContentByte cb = writer.getDirectContent();
                initializeFonts();

                Rectangle pagesize = new Rectangle(PageSize.A4);
                document.newPage();

                new MessageRequest();
                // The stored request text is decompressed and parsed as a JSON object. getInt and
                // getString throw when a key is missing, which sends the whole receipt to the
                // catch block. optString returns an empty string instead.
                String data = MessageRequest.with(activity).getInstance().getMessageRByID(Id).getRequest();
                Compressing.decompress(data);
                JSONObject jObj2 = new JSONObject(Compressing.decompress(MessageRequest.with(activity).getInstance().getMessageRByID(Id).getRequest()));

                int Type = jObj2.getInt("Type");
                String HCode = jObj2.optString("HCode");
                String Date = jObj2.optString("Date");
                // San and Bank are JSON arrays stored as strings, and only the first element's M
                // amount is printed. An empty array makes opt(0) return null, and the toString
                // call then throws.
                JSONArray jArraySan = new JSONArray(jObj2.getString("San"));
                JSONObject jSan = null;
                double sanM = 0;
                jSan = new JSONObject(jArraySan.opt(0).toString());
                // The value of C is not kept, but the getString call still requires every first
                // San and Bank element to have a C key.
                jSan.getString("C");
                sanM = jSan.getDouble("M");
                JSONArray jArrayBank = new JSONArray(jObj2.getString("Bank"));
                JSONObject jBank = null;
                double bankM = 0;
                jBank = new JSONObject(jArrayBank.opt(0).toString());
                jBank.getString("C");
                bankM = jBank.getDouble("M");
                // Checks is kept as text for Check.JSON2ListCheck. Checkst and Des must be
                // present, but their values are not printed.
                String checks = jObj2.getString("Checks");
                jObj2.getString("Checkst");
                jObj2.getString("Des");
                // Signature is optional. If it is missing, the inner catch leaves an empty string,
                // and AddSignature turns that into no image.
                String signature = "";
                try {
                    signature = jObj2.getString("Signature");
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

                document.add(createMiniTable(GlobalUtils.GetTitleFactors(), RoyaFont, 30));

                String aa = "";
                // Type 102 selects the received-receipt title and 105 the payment-receipt title.
                // Any other value leaves aa empty, so an empty boxed line is printed.
                switch (Type) {
                    case 102:
                        aa = context.getString(R.string.txt_receiptreceived);
                        break;
                    case 105:
                        aa = context.getString(R.string.txt_paymentreceipt);
                        break;
                }
                // In the four-argument createMiniTable the last value becomes the cell's Border
                // flag, so 1 draws a box around the title.
                document.add(createMiniTable(aa, RoyaFont, 30, 1));
                Rectangle recHeader = new Rectangle(10, pagesize.getHeight() - 80, pagesize.getWidth() - 10, pagesize.getHeight() - 50);
                cb.rectangle(recHeader);
                String sf = "";
                // The request date is printed through CorrectDate, or converted with
                // ConvertPersianToMiladi when Kurdish printing is on.
                if (!app.GetPrintKurdish()) {
                    sf = DateTimeUtils.CorrectDate(Date);
                } else {
                    sf = DateTimeUtils.ConvertPersianToMiladi(Date);

                }
                RTLTEXT(cb, recHeader, context.getString(R.string.txt_date) + ":" + sf, RoyaFont, 25, Element.ALIGN_RIGHT);
                document.add(createMiniTable(context.getString(R.string.txt_amountcash) + " : " + GlobalUtils.GetCurrecncyMoney(sanM), RoyaFont, 30));
                document.add(createMiniTable(context.getString(R.string.txt_amountbank) + " : " + GlobalUtils.GetCurrecncyMoney(bankM), RoyaFont, 30));

                //*********************************Checks*******************************************************************************************
                if (Check.JSON2ListCheck(checks).size() > 0) {
                    // Shares total 101 (25+23+25+21+7). Because PdfPTable treats them as ratios,
                    // each column still gets its proportional part of the full width.
                    float w1 = GetWidthByPercent(25, pagesize.getWidth());
                    float w2 = GetWidthByPercent(23, pagesize.getWidth());
                    float w3 = GetWidthByPercent(25, pagesize.getWidth());
                    float w4 = GetWidthByPercent(21, pagesize.getWidth());
                    float w5 = GetWidthByPercent(7, pagesize.getWidth());


                    PdfPTable tblHeader = new PdfPTable(new float[]{w1, w2, w3, w4, w5});
                    tblHeader.setWidthPercentage(100);
                    tblHeader.addCell(CreateCells(context.getString(R.string.txt_amount), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.txt_bank), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.check_residedate), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.check_number), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.txt_row), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                    tblHeader.setHeaderRows(1);
                    List<Check> lc = Check.JSON2ListCheck(checks);

                    for (int i = 0; i < lc.size(); i++) {
                        lc.get(i).getMoney();
                        tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(lc.get(i).getMoney()), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                        tblHeader.addCell(CreateCells(lc.get(i).getBank(), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                        tblHeader.addCell(CreateCells(DateTimeUtils.CorrectDate(lc.get(i).getRecDate()), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                        tblHeader.addCell(CreateCells("" + lc.get(i).getChk_Num(), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                        tblHeader.addCell(CreateCells(String.valueOf(i + 1), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    }
                    tblHeader.setSpacingAfter(20.0f);
                    document.add(tblHeader);
                }


                // The account named in the request supplies both the name line and the Remain
                // value. Remain is then printed through GetRemain mode 2.
                Hesab h = new Hesab(activity);
                h.open();
                document.add(createMiniTable(context.getString(R.string.txt_hesab) + " " + h.GetHesabByHCode(HCode).getHesabName(), RoyaFont, 30, 1));
                Remain = h.GetHesabByHCode(HCode).getRemain();
                h.close();

                document.add(createMiniTable(context.getString(R.string.txt_mandeh) + ":" + GlobalUtils.GetRemain(Remain, 2, activity), RoyaFont, 25));
                document.add(createMiniTable(context.getString(R.string.txt_exporter) + " " + app.GetFullName(), RoyaFont, 30, 1));

                // With signatures enabled, the user's stored signature and the request's signature
                // are both converted. Labels and images are paired by position, so the customer
                // label gets the request signature and the agent label gets the user's. If neither
                // image decodes, only the two labels are printed.
                if (AppSetting.With(activity).getBool("setting_signature")) {
                    Image im2 = AddSignature(app.getUserSignature(), 220, 220);
                    Image im3 = AddSignature(signature, 220, 220);
                    if (im2 == null && im3 == null)
                        document.add(createMiniTableMultiple(new String[]{context.getString(R.string.txt_signiturecustomer), context.getString(R.string.txt_signitureagent)}, RoyaFont, 26, 2));
                    else {
                        document.add(createMiniTableMultipleWithPicture(new String[]{context.getString(R.string.txt_signiturecustomer), context.getString(R.string.txt_signitureagent)}, RoyaFont, 26, 2, new Image[]{im3, im2}));

                    }
                } else {
                    document.add(createMiniTableMultiple(new String[]{context.getString(R.string.txt_signiturecustomer), context.getString(R.string.txt_signitureagent)}, RoyaFont, 26, 2));
                }
                // When level 225 is enabled, its text value is appended as an unboxed line,
                // preceded by a blank line.
                if (GlobalUtils.CheckLevel(225) == 1) {
                    document.add(createMiniTable("\n" + GlobalUtils.GetValueLevel(225), RoyaFont, 20, 0));
                }
                document.close();
                Intent intent = new Intent(activity, PrintActivity.class);
                intent.putExtra("FilePath", filepath);
                intent.putExtra("FileName", filename);
                intent.putExtra("Type", 102);
                activity.startActivity(intent);
            } catch (Exception e) {

                MyToast.makeText(activity, "خطایی در حین ایجاد گزارش چاپ رخ داده است", MyToast.LENGTH_SHORT);
                e.printStackTrace();
                LogModel log = new LogModel();
                log.ErrorLocal = "GeneratePay";
                log.ErrorMessage = "خظایی در حین تولید گزارش";
                log.ErrorException = e.getMessage();
                GlobalUtils.sendLog(log, activity);
            }

        } else {
            GlobalUtils.alert(activity.getString(R.string.msg_errormemory), activity);

        }
    }

    /**
     * Prints a receipt for a list of checks. It shows a check table, the total received from the
     * first check's account, the balance after subtracting that total, and two signature labels.
     * The file is opened in PrintActivity with Type 103.
     */
    public void GenerateCheck(List<Check> lc, int type) {

        final String folder_main = "Pays";
        File f = new File(activity.getExternalFilesDir(null), folder_main);
        if (!f.exists()) {
            f.mkdirs();
        }
        filepath = f.getPath() + File.separator;
        // The file name depends only on type, for example check3.pdf, so each new receipt of the
        // same type replaces the previous one.
        filename = "check" + type + ".pdf";
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            File pdfFile = new File(filepath, filename);
            Document document = new Document(PageSize.A4);
            try {
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                document.open();
                PdfContentByte cb = writer.getDirectContent();
                initializeFonts();

                Rectangle pagesize = new Rectangle(PageSize.A4);
                document.newPage();
                document.add(createMiniTable(GlobalUtils.GetTitleFactors(), RoyaFont, 30));
                document.add(createMiniTable(activity.getString(R.string.txt_checkreside), RoyaFont, 30, 1));


                Rectangle recHeader = new Rectangle(10, pagesize.getHeight() - 80, pagesize.getWidth() - 10, pagesize.getHeight() - 50);
                cb.rectangle(recHeader);
                RTLTEXT(cb, recHeader, activity.getString(R.string.txt_date) + ":" + DateTimeUtils.CorrectDate(DateTimeUtils.GetShamsiDate()), RoyaFont, 25, Element.ALIGN_RIGHT);

                //*********************************Checks*******************************************************************************************
                float w1 = GetWidthByPercent(25, pagesize.getWidth());
                float w2 = GetWidthByPercent(23, pagesize.getWidth());
                float w3 = GetWidthByPercent(25, pagesize.getWidth());
                float w4 = GetWidthByPercent(21, pagesize.getWidth());
                float w5 = GetWidthByPercent(7, pagesize.getWidth());


                PdfPTable tblHeader = new PdfPTable(new float[]{w1, w2, w3, w4, w5});
                tblHeader.setWidthPercentage(100);
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_amount), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_bank), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.check_residedate), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.check_number), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_row), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.setHeaderRows(1);

                // Sum collects every check amount for the received-total sentence and for the
                // balance below.
                double Sum = 0;
                for (int i = 0; i < lc.size(); i++) {
                    Sum += lc.get(i).getMoney();
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(lc.get(i).getMoney()), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(lc.get(i).getBank(), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(DateTimeUtils.CorrectDate(lc.get(i).getRecDate()), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(lc.get(i).getChk_Num() + "", RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells((i + 1) + "", RoyaFont, 25, 1, Element.ALIGN_LEFT));
                }

                tblHeader.setSpacingAfter(20.0f);
                document.add(tblHeader);

                // The account comes from the first check only, built as T-M-K joined by dashes. An
                // empty list throws here, inside the try, so the catch block handles it.
                String HCode = lc.get(0).getAcc_T() + "-" + lc.get(0).getAcc_M() + "-" + lc.get(0).getAcc_K();
                Hesab h = new Hesab(activity);
                h.open();
                // The sentence places the summed amount and the account name between fixed Persian
                // phrases.
                document.add(createMiniTable(activity.getString(R.string.txt_amount) + " " + GlobalUtils.GetCurrecncyMoney(Sum) + " ریال " + "از صورت حساب  " + h.GetHesabByHCode(HCode).getHesabName() +
                        " به شرح بالا دریافت گردید ", RoyaFont, 30, 1));
                Remain = h.GetHesabByHCode(HCode).getRemain();
                h.close();

                // The balance printed is the stored remain minus the checks just received. For
                // example, 10,000 minus checks of 3,000 gives 7,000, which goes through GetRemain
                // mode 1.
                document.add(createMiniTable(activity.getString(R.string.txt_mandeh) + "  " + GlobalUtils.GetRemain(Remain - Sum, 1, activity), RoyaFont, 25));
                document.add(createMiniTable(activity.getString(R.string.txt_receiver) + " " + app.GetFullName(), RoyaFont, 30, 1));

                document.add(createMiniTableMultiple(new String[]{activity.getString(R.string.txt_signiture) + " " + activity.getString(R.string.txt_customer), activity.getString(R.string.txt_signiture) + " " + activity.getString(R.string.txt_receiver)}, RoyaFont, 26, 2));
                document.close();
                Intent intent = new Intent(activity, PrintActivity.class);
                intent.putExtra("FilePath", filepath);
                intent.putExtra("FileName", filename);
                intent.putExtra("Type", 103);
                activity.startActivity(intent);
            } catch (Exception e) {
                MyToast.makeText(activity, "خطایی در حین ایجاد گزارش چاپ رخ داده است", MyToast.LENGTH_SHORT);
                e.printStackTrace();

                LogModel log = new LogModel();
                log.ErrorLocal = "GenerateCheck";
                log.ErrorMessage = "خظایی در حین تولید گزارش";
                log.ErrorException = e.getMessage();
                GlobalUtils.sendLog(log, activity);
            }

        } else {
            GlobalUtils.alert(activity.getString(R.string.msg_errormemory), activity);
        }
    }

    /**
     * Returns a custom buyer name stored as extra data of kind 103 for a factor. If no record
     * exists it returns defaultName. If the stored JSON lacks a readable Name, it returns a fixed
     * Persian placeholder.
     */
    public static String getCustomerName(Context context, long factorNum, int factorKind, String defaultName) {
        // The key is the factor number and kind concatenated as decimal text and parsed as an int.
        // For example, number 1234 and kind 2 give 12342. A concatenation beyond the int range
        // throws NumberFormatException, which this method does not catch.
        ExtraDataPA ex = ExtraDataPA.with(context).getExtraData(Integer.valueOf(factorNum + "" + factorKind), 103);
        if (ex != null) {
            try {
                return new JSONObject(ex.getData()).getString("Name");
            } catch (Exception e) {
                return "پیدا نشد";
            }
        } else {
            return defaultName;
        }
    }

    /**
     * Prints one factor from its rows, where the first row supplies the header fields. When des is
     * true, totals come from stored details through CalcFactorDetails. Otherwise they are rebuilt
     * from the rows. Returns {filepath, filename}, or null after an error or when storage is not
     * writable.
     */
    public String[] GeneratePDFFactor(List<Factor> listf, boolean des) {

        Context context;
        AppSetting a = new AppSetting(activity);
        context = (a.GetPrintKurdish()) ? LocaleHelper.setLocale(activity, "ku") : LocaleHelper.setLocale(activity, "en");

        // In shop-only mode the A4 shop layout is produced instead, and its result is returned
        // unchanged.
        if (app.GetOnlyShop())
            return GeneratePDFFactorShop(listf);

        int printheight = 0;
        File directory = this.activity.getExternalFilesDir(null);
        final String folder_main = "Factors";
        File folder = new File(directory, folder_main);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        filepath = folder.getPath() + File.separator;
        // The first row is read before the try block, so an empty list throws
        // IndexOutOfBoundsException straight to the caller instead of producing a toast and a log.
        Factor f1 = listf.get(0);
        long anum = f1.getFactor_Num();
        int akind = f1.getFactorKind();
        // Named by factor number alone, for example 1234.pdf. GeneratePDFFactorShop uses the same
        // name, so the two layouts of one factor overwrite each other.
        filename = anum + ".pdf";
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            try {
                initializeFonts();
                // The account and its stored balance are read once. HName is later compared with
                // the buyer name, and Remain feeds the balance lines in the footer.
                HCode = Hesab.HCodeConnector(new int[]{listf.get(0).getAcc_K(), listf.get(0).getAcc_M(), listf.get(0).getAcc_T()});
                int status = listf.get(0).getStatus();
                Hesab h = new Hesab(activity);
                h.open();
                HName = h.GetHesabByHCode(HCode).getHesabName();
                Remain = h.GetHesabByHCode(HCode).getRemain();
                h.close();
                FactorDetails fd = new FactorDetails(activity);
                // When des is false, checks are treated as zero, and payments, discount and VAT
                // come from the first row. avarezRows and taxAmountValueRows are not assigned in
                // this branch.
                if (des) {
                    fd.CalcFactorDetails(anum, akind);
                } else {
                    fd.CountChecks = 0;
                    fd.discountkala = listf.get(0).getFDiscont();//تخفیف فاکتور
                    fd.SumChecks = 0;
                    fd.hand = listf.get(0).getDaryaft_Hand();
                    fd.bank = listf.get(0).getDaryaft_Bank();
                    fd.vatRows = listf.get(0).getFVatValue();
                    double T_Price = 0;
                    // Without stored details, the totals are rebuilt from the rows. sumkol is the
                    // sum of price × count, and the net value adds VAT and avarez and subtracts
                    // the factor discount; the remain is what the payments leave.
                    // Example: rows 1000×2 and 500×4 give 4000; with VAT 360 and discount 200 the
                    // net is 4160.
                    for (int i = 0; i < listf.size(); i++) {
                        T_Price += listf.get(i).getPrice() * listf.get(i).getTedad();
                    }
                    fd.sumkol = T_Price;//جمع کل
                    fd.PureFactorValue = (fd.sumkol + fd.vatRows + fd.avarezRows - fd.discountkala);//خالص فاکتور=جمع کل - تخفیف + مالیات + عوارض
                    fd.RemainFactor = fd.PureFactorValue - fd.hand - fd.bank;
                }
                // Status 0 prints the pre-factor title and also skips the whole payment, balance
                // and signature section of the footer. Other statuses take their title from the
                // factor kind.
                String title = "";
                switch (status) {
                    case 0:
                        title = context.getString(R.string.pre_factor);//پیش فاکتور
                        break;
                    default:
                        title = GlobalUtils.GetFactorKindTitle(activity, akind);
                        break;
                }
                boolean sig = AppSetting.With(activity).getBool("setting_signature");

                ////////////////////اگر سطرهای فاکتور از تنیظمات بیشتر شد به دو صفحه برود///////////////////////////////////////
                String ph = AppSetting.With(activity).getString("setting_printheight");
                if (ph.length() > 0) {
                    printheight = Integer.parseInt(ph);
                } else {
                    printheight = 0;
                }

                if (printheight > 0 && printheight <= 25) {

                } else {
                    printheight = 25;//اگر کاربر هایت مشخص نکرده باشد
                }
                boolean twopage = false;

                // Base page height for the header and footer. It is 800 without a factor discount
                // and 850 with one, and 50 less when there is neither VAT nor avarez.
                float h0 = (fd.discountkala == 0) ? 800 : 850;

                if ((fd.avarezRows + fd.vatRows) == 0)
                    h0 -= 50;
                // Each pass writes the whole PDF into a page sized from h0. If a factor meant to
                // fit on one page still produced two or more pages, the file is deleted and the
                // next pass uses a taller page.
                do {
                    String pathname = filepath;
                    File pdfFile = new File(pathname, filename);
                    // Sixty points per row plus one for the header, with 240 more when signatures
                    // are printed. For example, 3 rows, no discount and some VAT give 800 + 4×60 =
                    // 1040. The retry then uses h0 = 1000 and gives 1240.
                    float h1 = h0 + (listf.size() + 1) * 60;
                    if (sig)
                        h1 += 240;
                    // every retry makes the page 200 points taller
                    h0 = h0 + 200;

                    Rectangle page;
                    Document document;
                    // A factor with more rows than printheight gets a page half the computed
                    // height, so its content flows across pages. The retry check below excludes
                    // this case, so the loop runs only once for it. For example, 30 rows with the
                    // limit at 25 give (800 + 31×60) / 2 = 1330.
                    if (listf.size() > printheight) {
                        // 595 points is the A4 width. Only the height varies with the content.
                        page = new Rectangle(595, h1 / 2);
                        document = new Document(page);
                    } else {
                        page = new Rectangle(595, h1);
                        document = new Document(page);
                    }
                    // The writer is not kept, because this method draws nothing absolutely
                    // positioned. Everything goes through document.add.
                    PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                    document.open();
                    // The finally block closes the document even when building fails. This
                    // finishes and releases the file before the exception reaches the outer catch
                    // or the page count is read.
                    try {
                    //region Header
                    if (app.GetPrintImageLogo()) {
                        float[] width = new float[]{GetWidthByPercent(30, page.getWidth()), GetWidthByPercent(70, page.getWidth())};
                        PdfPTable tbl2 = new PdfPTable(width);
                        tbl2.setWidthPercentage(100);
                        // The logo string is converted like a signature at most 150 × 150 points.
                        // If it cannot be decoded, no logo cell is added.
                        Image sms = AddSignature(app.GetImageLogo(), 150, 150);
                        if (sms != null) {
                            tbl2.addCell(CreateCellWithImage(sms));
                        }


                        float[] width2 = new float[]{GetWidthByPercent(100, GetWidthByPercent(70, page.getWidth()))};
                        PdfPTable tblHead = new PdfPTable(width2);

                        // The nine-argument CreateCells is used with Border -1, which means no
                        // border, and a leading of 20. Its font size of 26 is not raised by
                        // printfontsize.
                        tblHead.addCell(CreateCells(title.trim(), RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_LEFT, 1));
                        tblHead.addCell(CreateCells(context.getString(R.string.txt_number) + ":" + (long) listf.get(0).getNumber(), RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_LEFT, 1));
                        tblHead.addCell(CreateCells(context.getString(R.string.txt_date) + ":" + DateTimeUtils.CorrectDate(listf.get(0).getFactor_Date()), RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_LEFT, 1));


                        if (des) {
                            tblHead.addCell(CreateCells(context.getString(R.string.txt_time) + ":" + listf.get(0).getFactor_Time(), RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_LEFT, 1));
                        }

                        // The nested table is wrapped in one cell so it occupies the 70% column
                        // next to the logo.
                        PdfPCell cell = new PdfPCell();
                        cell.addElement(tblHead);

                        cell.setBorder(Rectangle.UNDEFINED);
                        tbl2.addCell(cell);

                        tbl2.setSpacingAfter(3.0f);
                        document.add(tbl2);
                    } else {
                        // Cells fill two per row. The empty cells keep the next pair aligned, so
                        // the date sits under the number and the optional time starts a fresh row.
                        float[] width = new float[]{GetWidthByPercent(50, page.getWidth()), GetWidthByPercent(50, page.getWidth())};
                        PdfPTable tbl1 = new PdfPTable(width);
                        tbl1.setWidthPercentage(100);

                        tbl1.addCell(CreateCells(context.getString(R.string.txt_number) + ":" + (long) listf.get(0).getNumber(), RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_RIGHT, 1));
                        tbl1.addCell(CreateCells(title, RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_LEFT, 1));
                        // The date is converted with ConvertPersianToMiladi for Kurdish prints and
                        // passed through CorrectDate otherwise.
                        tbl1.addCell(CreateCells(context.getString(R.string.txt_date) + ":" + ((!app.GetPrintKurdish()) ? DateTimeUtils.CorrectDate(listf.get(0).getFactor_Date()) : DateTimeUtils.ConvertPersianToMiladi(listf.get(0).getFactor_Date())), RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_RIGHT, 1));
                        tbl1.addCell(CreateCells("", RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_RIGHT, 1));

                        if (des) {
                            tbl1.addCell(CreateCells(context.getString(R.string.txt_time) + ":" + listf.get(0).getFactor_Time(), RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_RIGHT, 1));
                            tbl1.addCell(CreateCells("", RoyaFont, 26, -1, BaseColor.WHITE, BaseColor.BLACK, 20, Element.ALIGN_RIGHT, 1));
                        }

                        tbl1.setSpacingAfter(3.0f);
                        document.add(tbl1);

                    }
                    //endregion
                    document.add(createMiniTable(GlobalUtils.GetTitleFactors(), RoyaFont, 25));

                    // nameDoble is true when no custom buyer name is stored or the stored name
                    // equals the account name. The account balance lines later appear only in that
                    // case.
                    String nameBuyer = getCustomerName(activity, anum, akind, HName);
                    boolean nameDoble = nameBuyer.equals(HName);
                    document.add(createMiniTable(GlobalUtils.GetFactorHesabTitle(activity, akind) + ":" + nameBuyer, RoyaFont, 25));

                    // For app type "R", the dealer account from the first row is printed as
                    // exporter and the user as delivery person, but only when IsRow finds that
                    // dealer. Other types print the user as exporter.
                    if (app.GetType().equals("R")) {
                        String HC = Hesab.HCodeConnector(listf.get(0).getDealer_K(), listf.get(0).getDealer_M(), listf.get(0).getDealer_T());
                        if (Hesab.with(activity).IsRow(HC)) {
                            Hesab hh = Hesab.with(activity).GetHesabByHCode(HC);
                            document.add(createMiniTable(context.getString(R.string.txt_exporter) + ":" + hh.getHesabName() + "\n", RoyaFont, 25));
                            document.add(createMiniTable(context.getString(R.string.txt_deliveryperson) + ":" + app.GetFullName(), RoyaFont, 25));
                        }
                    } else
                        document.add(createMiniTable(context.getString(R.string.txt_exporter) + ":" + app.GetFullName(), RoyaFont, 25));

                    //region Factor Body
                    float w1 = GetWidthByPercent(23, page.getWidth());//جمع
                    float w2 = GetWidthByPercent(22, page.getWidth());//قیمت
                    float w3 = GetWidthByPercent(13, page.getWidth());//تعداد
                    float w4 = GetWidthByPercent(35, page.getWidth());//نام کالا
                    float w5 = GetWidthByPercent(7, page.getWidth());//ردیف

                    PdfPTable tblHeader = new PdfPTable(new float[]{w1, w2, w3, w4, w5});
                    tblHeader.setWidthPercentage(100);
                    tblHeader.addCell(CreateCells(context.getString(R.string.txt_fikol), RoyaFont, 23, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.txt_price), RoyaFont, 23, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.txt_count), RoyaFont, 23, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.good_des), RoyaFont, 23, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(context.getString(R.string.txt_row), RoyaFont, 23, 1, Element.ALIGN_LEFT));
                    tblHeader.setHeaderRows(1);

                    double t_tedad = 0;
                    AppSetting appSetting = new AppSetting(activity);
                    // These two settings switch the count and price cells to package units, based
                    // on each good's equal value.
                    boolean useEqual = appSetting.GetFactorPrintEqual();
                    boolean printOnlyEqual = appSetting.GetFactorPrintOnlyEqual();

                    for (int i = 0; i < listf.size(); i++) {
                        Factor f = listf.get(i);
                        Goods g = Goods.with(activity).getGoodsByCode(listf.get(i).getGoodsCode());
                        f.getPrice();
                        double gyPrice = f.getPrice();
                        double GoodPrice = 0, vatAvarez = 0;
                        // Per row, the discount lowers the amount and VAT, avarez and the other
                        // tax raise it. Spreading that over the count gives a unit price that
                        // already includes them. Example: price 1000, count 4, discount 200, VAT
                        // 360 gives vatAvarez 160, gyPrice 1040 and a row total of 4160. With
                        // count 0 nothing is spread per unit.
                        vatAvarez = -f.getDiscont() + f.getVatValue() + f.getAvarezRowValue() + f.getTaxAmountValue();
                        gyPrice += f.getTedad() == 0 ? 0 : vatAvarez / f.getTedad();//قیمت کالا با محاسبه مالیات و عوارض
                        // The row total uses gyPrice, so it already includes the row's discount,
                        // VAT and taxes.
                        GoodPrice = gyPrice * f.getTedad();

                        tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(GoodPrice), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                        String prices = "", tedads = "";
                        // The package layout is used only when the good has an equal value, the
                        // count reaches at least one package, and one of the two settings is on.
                        // Otherwise the plain unit price and count are printed.
                        if (g.getEqual() > 0 && f.getTedad() >= g.getEqual() && (useEqual || printOnlyEqual)) {
                            if (useEqual) {
                                // GetFactorWithVat chooses between the adjusted unit price and the
                                // raw price. Both the unit line and the package line, unit price ×
                                // equal, use the chosen value.
                                prices = GlobalUtils.GetCurrecncyMoney(appSetting.GetFactorWithVat() ? gyPrice : f.getPrice(), 0) + "\n";
                                prices += GlobalUtils.GetCurrecncyMoney((appSetting.GetFactorWithVat() ? gyPrice : f.getPrice()) * g.getEqual(), 0);
                                // Leftover units are shown in parentheses before the whole package
                                // count. For example, count 30 with equal 12 gives 30 % 12 = 6 and
                                // (int)(30/12) = 2, so the second line reads "(6)2".
                                double tedaddarab = f.getTedad() % g.getEqual();
                                tedads = GlobalUtils.GetCurrecncyMoney(f.getTedad()) + "\n";
                                tedads += (tedaddarab > 0 ? "(" + GlobalUtils.RoundString(Math.round(tedaddarab)) + ")" : "") + (int) (f.getTedad() / g.getEqual());
                            } else {
                                // When only packages are shown, the unit line is dropped. For
                                // example, unit price 1000 with equal 12 prints just the package
                                // price 12000 and the count "(6)2".
                                if (printOnlyEqual) {
                                    prices = GlobalUtils.GetCurrecncyMoney((appSetting.GetFactorWithVat() ? gyPrice : f.getPrice()) * g.getEqual(), 0);
                                    double tedaddarab = f.getTedad() % g.getEqual();
                                    tedads = (tedaddarab > 0 ? "(" + GlobalUtils.RoundString(tedaddarab, 0) + ")" : "") + (int) (f.getTedad() / g.getEqual());
                                }
                            }
                        } else {
                            prices = GlobalUtils.GetCurrecncyMoney(appSetting.GetFactorWithVat() ? gyPrice : f.getPrice(), 0);
                            tedads = GlobalUtils.RoundString(f.getTedad());
                        }
                        // Per-unit discount and tax lines are appended under the price when their
                        // settings are on and the row has them. A count of 0 prints 0 instead of
                        // dividing.
                        if (a.GetShowRowDiscount() && f.getDiscont() > 0)
                            prices += "\n" + "تخفیف:" + "\n" + GlobalUtils.GetCurrecncyMoney(f.getTedad() == 0 ? 0 : f.getDiscont() / f.getTedad(), 0);
                        if (a.GetShowRowVats() && (f.getVatValue() + f.getTaxAmountValue()) > 0)
                            prices += "\n" + "مالیات:" + "\n" + GlobalUtils.GetCurrecncyMoney(f.getTedad() == 0 ? 0 : (f.getVatValue() + f.getTaxAmountValue()) / f.getTedad(), 0);

                        // The total count adds raw unit counts, even when the cells show package
                        // counts.
                        t_tedad += f.getTedad();

                        tblHeader.addCell(CreateCells(prices, RoyaFont, 25, 1, Element.ALIGN_CENTER));
                        tblHeader.addCell(CreateCells(tedads, RoyaFont, 25, 1, Element.ALIGN_CENTER));

                        String gName = g.getCName();
                        // The package size is appended to the goods name only in full package mode
                        // with a non-zero equal.
                        if (useEqual && g.getEqual() > 0) {
                            gName += "-" + "(" + GlobalUtils.RoundString(g.getEqual()) + ")";
                        }
                        tblHeader.addCell(CreateCells(gName, RoyaFont, 25, 1, Element.ALIGN_CENTER));
                        tblHeader.addCell(CreateCells(String.valueOf(i + 1), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    }
                    document.add(tblHeader);

                    //endregion

                    if (!appSetting.GetPrintKurdish()) {
                        AssetManager assetManager = activity.getAssets();
                        InputStream istr;
                        try {
                            istr = assetManager.open("company.png");
                            Bitmap bitmap = BitmapFactory.decodeStream(istr);
                            istr.close();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] bytes = stream.toByteArray();
                            Image im2 = Image.getInstance(bytes);
                            // scaleToFit keeps the image's aspect ratio inside a 220 × 220 point
                            // box.
                            im2.scaleToFit(220, 220);
                            document.add(im2);
                        } catch (IOException e) {
                            // the company image is optional
                        }

                    }
                    //region footer

                    if (appSetting.GetFactorPrintCount()) {
                        document.add(createMiniTable(context.getString(R.string.txt_sumproductcount) + ":" + GlobalUtils.RoundString(t_tedad), RoyaFont, 26));
                    }

                    // The footer prints gross total, discount, VAT plus avarez, other taxes and
                    // net value. Zero discounts and zero taxes are skipped, while gross total and
                    // net value are always printed.
                    document.add(createMiniTable(context.getString(R.string.txt_sumkol) + ":" + GlobalUtils.GetCurrecncyMoney(fd.sumkol), RoyaFont, 24));

                    if (fd.discountkala > 0)
                        document.add(createMiniTable(context.getString(R.string.txt_discount) + ":" + GlobalUtils.GetCurrecncyMoney(fd.discountkala), RoyaFont, 24));

                    if ((fd.vatRows + fd.avarezRows) > 0)
                        document.add(createMiniTable(context.getString(R.string.txt_taxandrow) + ":" + GlobalUtils.GetCurrecncyMoney(fd.vatRows + fd.avarezRows), RoyaFont, 24));

                    if (fd.taxAmountValueRows > 0)
                        document.add(createMiniTable(context.getString(R.string.txt_othertax) + ":" + GlobalUtils.GetCurrecncyMoney(fd.taxAmountValueRows), RoyaFont, 24));

                    document.add(createMiniTable(context.getString(R.string.factord_factorpure) + ":" + GlobalUtils.GetCurrecncyMoney(fd.PureFactorValue), RoyaFont, 24));

                    // For a final (non-pre) factor, the footer adds payments, checks, balances,
                    // the factor note and signatures.
                    if (status != 0) {

                        document.add(createMiniTableMultiple(new String[]{context.getString(R.string.txt_naghdi), context.getString(R.string.txt_pos)}, RoyaFont, 26, 2));
                        document.add(createMiniTableMultiple(new String[]{GlobalUtils.GetCurrecncyMoney(fd.hand), GlobalUtils.GetCurrecncyMoney(fd.bank)}, RoyaFont, 26, 2));

                        if (fd.CountChecks > 0) {
                            document.add(createMiniTable(context.getString(R.string.txt_receive) + "  " + fd.CountChecks + " " + context.getString(R.string.txt_check) + "-" + context.getString(R.string.txt_sumkol) + " " + GlobalUtils.GetCurrecncyMoney(fd.SumChecks), RoyaFont, 26));
                        }


                        double rem = 0;
                        // rem is the account balance before this factor: kind 1 subtracts what the
                        // factor left unpaid and kind 2 adds it, while other kinds leave 0. For
                        // example, kind 1 with balance 50,000 and factor remain 4,160 gives
                        // 45,840.
                        if (akind == 1) {
                            rem = Remain - fd.RemainFactor;
                        } else if (akind == 2) {
                            rem = Remain + fd.RemainFactor;
                        }

                        document.add(createMiniTable(context.getString(R.string.txt_mandehfactor) + ":" + GlobalUtils.GetCurrecncyMoney(fd.RemainFactor), RoyaFont, 23));
                        // The earlier and current balances print only when GetShowRemainInPrint
                        // returns 0 and the buyer is the account itself.
                        if (a.GetShowRemainInPrint() == 0 && nameDoble) {
                            document.add(createMiniTable(context.getString(R.string.txt_mandehago) + ":" + GlobalUtils.GetRemain(rem, 2, activity), RoyaFont, 23));
                            document.add(createMiniTable(context.getString(R.string.txt_mandehhesab) + ":" + GlobalUtils.GetRemain(Remain, 2, activity), RoyaFont, 23));
                        }
                        String Not = listf.get(0).getDes();
                        if (!Not.equals(""))
                            document.add(createMiniTable(Not, RoyaFont, 25));

                        if (sig) {

                            // The customer signature is stored as extra data of kind 104, under
                            // the same number-and-kind key as getCustomerName. A missing record
                            // becomes an empty string, which yields no image.
                            ExtraDataPA ex = ExtraDataPA.with(activity).getExtraData(Integer.valueOf(anum + "" + akind), 104);

                            Image im2 = AddSignature(app.getUserSignature(), 220, 220);
                            Image im3 = AddSignature(ex == null ? "" : ex.getData(), 220, 220);
                            if (im2 == null && im3 == null)
                                document.add(createMiniTableMultiple(new String[]{context.getString(R.string.txt_signiturecustomer), context.getString(R.string.txt_signitureagent)}, RoyaFont, 26, 2));
                            else {
                                document.add(createMiniTableMultipleWithPicture(new String[]{context.getString(R.string.txt_signiturecustomer), context.getString(R.string.txt_signitureagent)}, RoyaFont, 26, 2, new Image[]{im3, im2}));
                            }

                        } else {
                            document.add(createMiniTableMultiple(new String[]{context.getString(R.string.txt_signiturecustomer), context.getString(R.string.txt_signitureagent)}, RoyaFont, 26, 2));
                        }
                    }
                    // Configured logo text and description text follow every factor, pre-factors
                    // included, each only when non-empty.
                    if (!GlobalUtils.GetLogoFactors().equals("")) {
                        document.add(createMiniTable("" + GlobalUtils.GetLogoFactors(), RoyaFont, 25));
                    }
                    if (!GlobalUtils.GetDesFactors().equals("")) {
                        document.add(createMiniTable("" + GlobalUtils.GetDesFactors(), RoyaFont, 25));
                    }
                    //endregion
                    } finally {
                        document.close();
                    }
                    // a single-page factor that overflowed is rebuilt with a taller page

                    PdfReader pdfReader = new PdfReader(filepath + filename);
                    int numberOfPages = pdfReader.getNumberOfPages();
                    pdfReader.close();
                    // Only a factor expected to fit on one page triggers a retry. Its file is
                    // deleted and the loop runs again with the height raised by 200.
                    if (listf.size() <= printheight && (numberOfPages > 1)) {
                        pdfFile.delete();
                        twopage = true;
                    } else
                        twopage = false;
                } while (twopage == true);

                // The caller receives the folder path and file name separately, and this method
                // does not start PrintActivity.
                String[] ss = new String[2];
                ss[0] = filepath;
                ss[1] = filename;

                return ss;
            } catch (Exception e) {

                MyToast.makeText(activity, "خطایی در حین ایجاد گزارش چاپ رخ داده است", MyToast.LENGTH_SHORT);
                e.printStackTrace();
                e.printStackTrace();

                LogModel log = new LogModel();
                log.ErrorLocal = "GeneratePDFFactor";
                log.ErrorMessage = "خظایی در حین تولید گزارش";
                log.ErrorException = e.getMessage();
                GlobalUtils.sendLog(log, activity);
                return null;
            }

        } else {
            GlobalUtils.alert(activity.getString(R.string.msg_errormemory), activity);
            return null;
        }
    }


    /**
     * Makes a right-to-left table cell holding one paragraph. Any positive Border draws all four
     * sides, and zero or less draws none. Padding is 2 above and 10 below. CellAlign sets the
     * paragraph alignment, and the font size is raised by printfontsize.
     */
    public PdfPCell CreateCells(String s, BaseFont f, int fontsize, int Border, int CellAlign) {
        PdfPCell cell = new PdfPCell();
        if (Border > 0)
            cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
        else
            cell.setBorder(Rectangle.NO_BORDER);

        cell.setPaddingTop(2);
        cell.setPaddingBottom(10);
        cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // The same Arabic shaping option, 32, is passed to every cell and column in this class.
        cell.setArabicOptions(32);
        cell.addElement(createParagraph(s, f, fontsize, CellAlign));
        return cell;
    }

    /**
     * Same cell as the five-argument CreateCells, with an optional image placed below the text. A
     * null image leaves just the text.
     */
    public PdfPCell CreateCellsWithImage(String innerText, BaseFont f, int fontsize, int Border, Image sign, int CellAlign) {
        PdfPCell cell = new PdfPCell();
        if (Border > 0)
            cell.setBorder(Rectangle.LEFT | Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
        else
            cell.setBorder(Rectangle.NO_BORDER);
        cell.setPaddingTop(2);
        cell.setPaddingBottom(10);
        cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setArabicOptions(32);


        cell.addElement(createParagraph(innerText, f, fontsize, CellAlign));
        if (sign != null) {
            cell.addElement(sign);
        }

        return cell;
    }


    /**
     * Cell containing only an image. The border is removed only when an image is given, so a null
     * image yields an empty cell with the default border.
     */
    public PdfPCell CreateCellWithImage(Image sign) {
        PdfPCell cell = new PdfPCell();

        if (sign != null) {
            cell.addElement(sign);
            cell.setBorder(Rectangle.UNDEFINED);
        }

        return cell;
    }


    /**
     * Builds a bold paragraph with a fixed leading of 45 points, at Fontsize plus printfontsize.
     * For example, size 25 with an offset of 3 gives 28. The paragraph holds the text and is what
     * gets added to cells.
     */
    private Paragraph createParagraph(String Text, BaseFont f, int Fontsize, int CellAlign) {
        Paragraph para = new Paragraph(45f);
        para.setAlignment(CellAlign);
        para.setFont(new Font(f, Fontsize + printfontsize, Font.BOLD));
        PdfPCell cell = new PdfPCell();
        cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        cell.setArabicOptions(32);
        cell.addElement(new Phrase(Text));
        para.add(Text);
        return para;
    }

    /**
     * One full-width, borderless, single-cell row with 5 points of spacing after it. Nearly every
     * title and total line is added through this method.
     */
    private PdfPTable createMiniTable(String Text, BaseFont f, int Fontsize) {
        PdfPTable minitable = new PdfPTable(1);
        minitable.setWidthPercentage(100);
        minitable.addCell(CreateCells(Text, f, Fontsize, 0, 0));
        minitable.setSpacingAfter(5.0f);
        return minitable;
    }

    /**
     * Fills a table of colCount columns with one borderless cell per text. Two texts in two
     * columns make one row, as used for side-by-side labels and amounts.
     */
    private PdfPTable createMiniTableMultiple(String[] Text, BaseFont f, int Fontsize, int colCount) {
        PdfPTable minitable = new PdfPTable(colCount);
        minitable.setWidthPercentage(100);
        for (String te : Text) {
            minitable.addCell(CreateCells(te, f, Fontsize, 0, 0));
        }
        minitable.setSpacingAfter(5.0f);
        return minitable;
    }

    /**
     * Pairs each text with the image at the same index, so sign needs at least as many entries as
     * Text. Null entries give a text-only cell.
     */
    private PdfPTable createMiniTableMultipleWithPicture(String[] Text, BaseFont f, int Fontsize, int colCount, Image[] sign) {
        PdfPTable minitable = new PdfPTable(colCount);
        minitable.setWidthPercentage(100);
        int i = 0;
        for (String te : Text) {
            minitable.addCell(CreateCellsWithImage(te, f, Fontsize, 0, sign[i++], 0));

        }
        minitable.setSpacingAfter(5.0f);
        return minitable;
    }

    /**
     * One-column, full-width table holding a single image cell, with 5 points of spacing after.
     */
    private PdfPTable createPictureCell(Image sign) {
        PdfPTable minitable = new PdfPTable(1);
        minitable.setWidthPercentage(100);

        minitable.addCell(CreateCellWithImage(sign));

        minitable.setSpacingAfter(5.0f);
        return minitable;
    }

    /**
     * The fourth argument is passed as the cell's Border, so 1 boxes the line and 0 leaves it
     * open. The paragraph alignment is always 0.
     */
    private PdfPTable createMiniTable(String Text, BaseFont f, int Fontsize, int Align) {
        PdfPTable minitable = new PdfPTable(1);
        minitable.setWidthPercentage(100);
        minitable.addCell(CreateCells(Text, f, Fontsize, Align, 0));
        minitable.setSpacingAfter(5.0f);
        return minitable;
    }

    /**
     * Writes text into a fixed rectangle on the given canvas with ColumnText. The position does
     * not depend on the document flow, and ColumnText.go lays out only what fits in the rectangle.
     * Any exception is printed and otherwise ignored.
     */
    private void RTLTEXT(PdfContentByte cb, Rectangle rec, String Text, BaseFont f, int fontsize, int align) {
        try {

            ColumnText ct = new ColumnText(cb);

            ct.setSimpleColumn(rec);
            ct.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

            ct.setArabicOptions(32);
            Paragraph p = new Paragraph();
            p.setAlignment(align);
            p.setFont(new Font(f, fontsize + printfontsize, Font.BOLD));
            p.add(Text);
            ct.addElement(p);
            ct.go();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Performs the same steps as RTLTEXT: a simple column in rec, right-to-left run direction, the
     * same shaping option and a bold font with the size offset.
     */
    private void RTLTEXTVertical(PdfContentByte cb, Rectangle rec, String Text, BaseFont f, int fontsize, int align) {
        try {
            ColumnText ct = new ColumnText(cb);

            ct.setSimpleColumn(rec);
            ct.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            ct.setArabicOptions(32);

            Paragraph p = new Paragraph();
            p.setAlignment(align);
            p.setFont(new Font(f, fontsize + printfontsize, Font.BOLD));
            p.add(Text);

            ct.addElement(p);

            ct.go();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /* Checks if external storage is mounted read-only */
    private static boolean isExternalStorageReadOnly() {
        // Reads the global external storage state, not the state of the app-specific directory
        // that the generators write to.
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState);
    }

    /* Checks if external storage is available for read and write */
    private static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        // Only a plain MEDIA_MOUNTED state counts as available. A read-only mount returns false
        // here.
        return Environment.MEDIA_MOUNTED.equals(extStorageState);
    }

    /**
     * Loads the embedded font from the assets path with Identity-H encoding, so any Unicode glyph,
     * Persian text included, can be written. On failure the exception is printed, and RoyaFont
     * keeps whatever value it already had.
     */
    private void initializeFonts() {
        try {
            RoyaFont = BaseFont.createFont("assets/fonts/Benyamin.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes an A4 summary of payment requests of type t since the start date. Each request
     * becomes a row with check count and amount, description, bank and cash amounts, and the
     * account name. Four total lines follow, and the file is opened in PrintActivity with Type
     * 101.
     */
    public void GeneratePaysChecksReport(SelDate cal, int t) {
        List<MessageRequest> listf = MessageRequest.with(activity).getAllMessageRequest(2, cal.getSDate(), t);
        final String folder_main = "Pays";
        File f = new File(this.activity.getExternalFilesDir(null), folder_main);
        if (!f.exists()) {
            f.mkdirs();
        }
        filepath = f.getPath() + File.separator;
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            File pdfFile;

            String TypeTitle = "";
            // Type 102 and 105 select the receive or pay title. Any other t leaves the title empty
            // in both the file name and the heading.
            if (t == 102)
                TypeTitle = "دریافت";
            else if (t == 105)
                TypeTitle = "پرداخت";
            filename = "خلاصه کارکرد  " + TypeTitle + " " + DateTimeUtils.CorrectDate2SQLLite(cal.getEDate()) + ".pdf";
            pdfFile = new File(filepath, filename);
            Document document = new Document(PageSize.A4);

            try {
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));


                document.open();
                PdfContentByte cb = writer.getDirectContent();
                initializeFonts();
                Rectangle page = new Rectangle(PageSize.A4);
                document.newPage();
                Rectangle recHeader = new Rectangle(10, page.getHeight() - 80, page.getWidth() - 10, page.getHeight() - 50);
                cb.rectangle(recHeader);
                RTLTEXT(cb, recHeader, DateTimeUtils.CorrectDate(cal.getSDate()), RoyaFont, 25, Element.ALIGN_RIGHT);
                document.add(createMiniTable(app.GetCompanyName(), RoyaFont, 30));
                document.add(createMiniTable("خلاصه " + TypeTitle + " " + app.GetFullName(), RoyaFont, 30));

                // Shares total 100 (15+23+15+15+25+7). Right to left they are row, customer name,
                // cash, bank, description and checks.
                float w1 = GetWidthByPercent(15, page.getWidth());
                float w2 = GetWidthByPercent(23, page.getWidth());
                float w3 = GetWidthByPercent(15, page.getWidth());
                float w4 = GetWidthByPercent(15, page.getWidth());
                float w5 = GetWidthByPercent(25, page.getWidth());
                float w6 = GetWidthByPercent(7, page.getWidth());//ردیف


                //*********************************Header*******************************************************************************************
                PdfPTable tblHeader = new PdfPTable(new float[]{w1, w2, w3, w4, w5, w6});
                tblHeader.setWidthPercentage(100);
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_check), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_sharh), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_bank), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_naghdi), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_customername), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_row), RoyaFont, 16, 1, Element.ALIGN_LEFT));
                tblHeader.setHeaderRows(1);
                double Sum_All = 0, Sum_Hand = 0, Sum_Bank = 0;
                int CntChecks = 0;
                for (int i = 0; i < listf.size(); i++) {
                    MessageRequest f1 = listf.get(i);
                    double SumChecks = 0;
                    int cntChecks = 0;

                    double san = 0;
                    double bank = 0;
                    String checks = "";
                    String des = "";
                    // HCode is cleared for every request, so a request whose HCode cannot be read
                    // does not inherit the previous row's account.
                    HCode = "";
                    // parts of the request that cannot be read count as zero or empty
                    try {
                        // Fields are read in order, so a failure keeps the values read before it.
                        // For example, a readable San with a missing Bank prints the cash amount
                        // and shows bank 0, no checks and no description.
                        JSONObject jObj = new JSONObject(Compressing.decompress(f1.getRequest()));
                        jObj.getInt("Type");
                        HCode = jObj.getString("HCode");
                        jObj.optString("Date");
                        JSONArray jArraySan = new JSONArray(jObj.getString("San"));
                        san = new JSONObject(jArraySan.opt(0).toString()).getDouble("M");
                        JSONArray jArrayBank = new JSONArray(jObj.getString("Bank"));
                        bank = new JSONObject(jArrayBank.opt(0).toString()).getDouble("M");
                        checks = jObj.getString("Checks");
                        jObj.getString("Checkst");
                        des = jObj.getString("Des");
                    } catch (Exception ex) {
                    }
                    Sum_Hand += san;
                    Sum_Bank += bank;
                    // Check count and amount are computed only when the Checks text was read.
                    // Otherwise both stay 0 for the row and for the totals.
                    if (!checks.equals("")) {
                        SumChecks = Check.SumCheckMoney(checks);
                        cntChecks = Check.CountChecks(checks);
                    }

                    CntChecks += cntChecks;
                    Sum_All += SumChecks;


                    tblHeader.addCell(CreateCells(activity.getString(R.string.txt_count) + ":" + cntChecks + "\n" + GlobalUtils.GetCurrecncyMoney(SumChecks), RoyaFont, 15, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(des, RoyaFont, 15, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(bank), RoyaFont, 15, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(san), RoyaFont, 15, 1, Element.ALIGN_LEFT));

                    // The account name is looked up per row through a freshly opened Hesab helper,
                    // which is closed right after.
                    Hesab h = new Hesab(activity);
                    h.open();

                    tblHeader.addCell(CreateCells(h.GetHesabByHCode(HCode).getHesabName(), RoyaFont, 15, 1, Element.ALIGN_LEFT));
                    h.close();
                    tblHeader.addCell(CreateCells(String.valueOf(i + 1), RoyaFont, 15, 1, Element.ALIGN_LEFT));
                }

                tblHeader.setSpacingAfter(20.0f);
                document.add(tblHeader);
                document.add(createMiniTable(activity.getString(R.string.txt_sum) + " " + activity.getString(R.string.txt_naghdi) + ":" + GlobalUtils.GetCurrecncyMoney(Sum_Hand), RoyaFont, 20));
                document.add(createMiniTable(activity.getString(R.string.txt_sum) + " " + activity.getString(R.string.txt_bank) + ":" + GlobalUtils.GetCurrecncyMoney(Sum_Bank), RoyaFont, 20));
                document.add(createMiniTable(activity.getString(R.string.txt_sumchecks) + ":" + CntChecks, RoyaFont, 20));
                document.add(createMiniTable(activity.getString(R.string.txt_sumchecksmoney) + ":" + GlobalUtils.GetCurrecncyMoney(Sum_All), RoyaFont, 20));

                document.close();
                Intent intent = new Intent(activity, PrintActivity.class);
                intent.putExtra("FilePath", filepath);
                intent.putExtra("FileName", filename);
                intent.putExtra("Type", 101);
                activity.startActivity(intent);
            } catch (Exception e) {
                MyToast.makeText(activity, "خطایی در حین ایجاد گزارش چاپ رخ داده است", MyToast.LENGTH_SHORT);
                e.printStackTrace();
                LogModel log = new LogModel();
                log.ErrorLocal = "GeneratePaysChecksReport";
                log.ErrorMessage = "خظایی در حین تولید گزارش";
                log.ErrorException = e.getMessage();
                GlobalUtils.sendLog(log, activity);
            }
        } else {
            Log.v(LOG_TAG, "External Storage not available or you don't have permission to write");
            GlobalUtils.alert(activity.getString(R.string.msg_errormemory), activity);

        }
    }

    /**
     * Table event that strokes one rectangle around a laid-out table on its line canvas, instead
     * of per-cell borders.
     */
    public class BorderEvent implements PdfPTableEvent {

        @Override
        public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {

            // widths[0] holds the column boundaries of the first row, so its first and last
            // entries give the outer left and right edges.
            float width[] = widths[0];
            float x1 = width[0];
            float x2 = width[width.length - 1];
            // heights holds the row boundaries from top to bottom, so the rectangle runs from the
            // top of the first row to the bottom of the last.
            float y1 = heights[0];
            float y2 = heights[heights.length - 1];
            PdfContentByte cb = canvases[PdfPTable.LINECANVAS];
            cb.rectangle(x1, y1, x2 - x1, y2 - y1);
            cb.stroke();
            cb.resetRGBColorStroke();
        }

    }

    ///////////////////////// Factor Shop print //////////////////////////////////
    public String[] GeneratePDFFactorShop(List<Factor> listf) {

        // The shop layout prints on A4. Each goods row carries the unit price of the main price
        // label and of the selected label, followed by a message line with the difference from the
        // net factor value. It returns {filepath, filename} or null.
        Factor f = listf.get(0);
        long anum = f.getFactor_Num();
        int akind = f.getFactorKind();
        ExtraDataPA.with(activity).getExtraData(Integer.parseInt(anum + "" + akind), 101);


        File directory = this.activity.getExternalFilesDir(null);
        final String folder_main = "Factors";
        File f1 = new File(directory, folder_main);
        if (!f1.exists()) {
            f1.mkdirs();
        }
        filepath = f1.getPath() + File.separator;
        // Uses the same factor-number name as GeneratePDFFactor, so the shop print replaces any
        // earlier regular print of that factor.
        filename = anum + ".pdf";
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            File pdfFile = new File(filepath, filename);
            Rectangle pagesize = new Rectangle(PageSize.A4);
            Document document = new Document();
            document.setPageSize(pagesize);
            try {
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                document.open();
                writer.getDirectContent();
                initializeFonts();
                HCode = Hesab.HCodeConnector(new int[]{listf.get(0).getAcc_K(), listf.get(0).getAcc_M(), listf.get(0).getAcc_T()});
                int status = listf.get(0).getStatus();
                Hesab h = new Hesab(activity);
                h.open();
                HName = h.GetHesabByHCode(HCode).getHesabName();
                Remain = h.GetHesabByHCode(HCode).getRemain();
                h.close();
                String title = "";
                // Status 0 puts a pre prefix before the kind title, which is read from TitlesList
                // category 10 at the factor kind.
                switch (status) {
                    case 0:
                        title = " پیش ";
                        break;
                    default:
                        break;
                }
                title += TitlesList.with(activity).getItemByCatCode(10, akind).getTitle();

                // The header cells come from GenereateFormalPDF's CreateCells, called with a
                // border value of -1 and the leadings given here.
                GenereateFormalPDF pdf = new GenereateFormalPDF(activity);

                float[] width = new float[]{GetWidthByPercent(30, pagesize.getWidth()), GetWidthByPercent(70, pagesize.getWidth())};
                PdfPTable tb2 = new PdfPTable(width);
                tb2.setWidthPercentage(100);

                tb2.addCell(pdf.CreateCells(activity.getString(R.string.txt_number) + ":" + (long) listf.get(0).getNumber(), RoyaFont, 20, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_RIGHT, 1));
                tb2.addCell(pdf.CreateCells(title, RoyaFont, 20, -1, BaseColor.WHITE, BaseColor.BLACK, 10, Element.ALIGN_LEFT, 1));
                tb2.addCell(pdf.CreateCells(activity.getString(R.string.txt_date) + ":" + DateTimeUtils.CorrectDate(DateTimeUtils.GetShamsiDate()), RoyaFont, 20, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_RIGHT, 1));
                tb2.addCell(pdf.CreateCells(GlobalUtils.GetTitleFactors(), RoyaFont, 25, -1, BaseColor.WHITE, BaseColor.BLACK, 25, Element.ALIGN_CENTER, 1));
                tb2.setSpacingAfter(3.0f);
                document.add(tb2);
                document.add(createMiniTable(activity.getString(R.string.txt_buyer) + ":" + HName, RoyaFont, 30));
                document.add(createMiniTable(activity.getString(R.string.txt_exporter) + ":" + app.GetFullName(), RoyaFont, 30));


                // Shares total 100 (19+17+17+10+30+7). The two middle price columns take their
                // headings from the price label list, at the main and selected price indexes.
                float w1 = GetWidthByPercent(19, pagesize.getWidth());//جمع
                float w2 = GetWidthByPercent(17, pagesize.getWidth());//مصرف کننده
                float w3 = GetWidthByPercent(17, pagesize.getWidth());//همکار
                float w4 = GetWidthByPercent(10, pagesize.getWidth());//تعداد
                float w5 = GetWidthByPercent(30, pagesize.getWidth());//نام کالا
                float w6 = GetWidthByPercent(7, pagesize.getWidth());//ردیف


                //*********************************Header*******************************************************************************************
                PdfPTable tblHeader = new PdfPTable(new float[]{w1, w2, w3, w4, w5, w6});
                tblHeader.setWidthPercentage(100);
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_price) + " " + activity.getString(R.string.txt_kol), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells((String) PriceGood.ListLPrices(app.GetLPrices()).get(app.GetMainPrice()), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells((String) PriceGood.ListLPrices(app.GetLPrices()).get(app.GetSelPrice()), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_count), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.good_des), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.addCell(CreateCells(activity.getString(R.string.txt_row), RoyaFont, 20, 1, Element.ALIGN_LEFT));
                tblHeader.setHeaderRows(1);

                double t_tedad = 0, T_Price = 0;
                AppSetting appSetting = new AppSetting(activity);
                boolean useEqual = appSetting.GetFactorPrintEqual();

                for (int i = 0; i < listf.size(); i++) {
                    Goods go = Goods.with(activity).getGoodsByCode(listf.get(i).getGoodsCode());
                    // The row total is always count × stored price, even when the price and count
                    // cells show package values.
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(listf.get(i).getTedad() * listf.get(i).getPrice()), RoyaFont, 25, 1, Element.ALIGN_LEFT));

                    double tedad = listf.get(i).getTedad();
                    double price = listf.get(i).getPrice();
                    // In package mode the count becomes count / equal, rounded by
                    // GlobalUtils.Round, and the price becomes price × equal. For example, 30
                    // units with equal 12 at 1000 become GlobalUtils.Round(2.5) and 12000. A good
                    // with equal 0 stays in units.
                    if (useEqual) {
                        double equal = go.getEqual();
                        if (equal == 0) {
                            price = listf.get(i).getPrice();
                            tedad = listf.get(i).getTedad();
                        } else {
                            tedad = GlobalUtils.Round(listf.get(i).getTedad() / equal);
                            price = listf.get(i).getPrice() * equal;
                        }
                    } else {
                        price = listf.get(i).getPrice();
                        tedad = listf.get(i).getTedad();
                    }
                    // The total count adds the displayed values, so in package mode it counts
                    // packages, unlike GeneratePDFFactor.
                    t_tedad += tedad;
                    // The main-price column shows the good's main-label unit price, and its running
                    // total multiplies it by the unit count, even when package display is on.
                    double gp = PriceGood.GetGoodPriceByLabel(go, appSetting.GetMainPrice());
                    T_Price += gp * listf.get(i).getTedad();
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(gp), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.GetCurrecncyMoney(price), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(GlobalUtils.RoundString(tedad), RoyaFont, 25, 1, Element.ALIGN_LEFT));

                    // In package mode the package size is appended to every goods name, including
                    // goods whose equal is 0.
                    String gName = go.getCName();
                    if (useEqual) {
                        gName += "-" + "(" + GlobalUtils.RoundString(go.getEqual()) + ")";
                    }
                    tblHeader.addCell(CreateCells(gName, RoyaFont, 25, 1, Element.ALIGN_LEFT));
                    tblHeader.addCell(CreateCells(String.valueOf(i + 1), RoyaFont, 25, 1, Element.ALIGN_LEFT));
                }
                document.add(tblHeader);

                AssetManager assetManager = activity.getAssets();
                InputStream istr;
                try {
                    istr = assetManager.open("company.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(istr);
                    istr.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    Image im2 = Image.getInstance(bytes);
                    im2.scaleToFit(220, 220);
                    document.add(im2);
                } catch (IOException e) {
                    // the company image is optional
                }

                // Stored totals for this factor supply gross total, discount and check figures for
                // the footer.
                FactorDetails f1d = new FactorDetails(activity);
                f1d.CalcFactorDetails(anum, akind);
                if (appSetting.GetFactorPrintCount()) {
                    document.add(createMiniTable(activity.getString(R.string.txt_sum) + " " + activity.getString(R.string.txt_goods) + ":" + GlobalUtils.RoundString(t_tedad), RoyaFont, 26));
                }

                //اگر فاکتور مصرف کننده دارای تخفیف باشد در قیمت فروش تخفیف را کم کرده اریم، برای صورتحساب فروشگاه
                AppSetting a = new AppSetting(activity);
                String MessageOnlyShop = a.GetMessageOnlyShop();
                // Prints the configured message followed by the main-price total minus the net
                // factor value. For example, a main-price total of 50,000 against sumkol 45,000
                // and discount 1,000 prints 6,000.
                document.add(createMiniTable(MessageOnlyShop + "-" + GlobalUtils.GetCurrecncyMoney(T_Price - (f1d.sumkol - f1d.discountkala)), RoyaFont, 26));
                document.add(createMiniTable(activity.getString(R.string.txt_sumkol) + ":" + GlobalUtils.GetCurrecncyMoney(f1d.sumkol), RoyaFont, 26));
                document.add(createMiniTable(activity.getString(R.string.txt_discount) + ":" + GlobalUtils.GetCurrecncyMoney(f1d.discountkala), RoyaFont, 26));
                document.add(createMiniTable(activity.getString(R.string.factord_factorpure) + ":" + GlobalUtils.GetCurrecncyMoney(f1d.sumkol - f1d.discountkala), RoyaFont, 26));

                // Cash and bank receipts are read from the stored factor details, not from the
                // first row.
                Factor daf1 = Factor.with(activity).getInstance().GetDetails(anum, akind);
                double hand = daf1.getDaryaft_Hand();
                double bank = daf1.getDaryaft_Bank();
                double Remaincu = 0;

                if (status != 0) {
                    document.add(createMiniTableMultiple(new String[]{activity.getString(R.string.txt_naghdi), activity.getString(R.string.txt_pos)}, RoyaFont, 26, 2));
                    document.add(createMiniTableMultiple(new String[]{GlobalUtils.GetCurrecncyMoney(hand), GlobalUtils.GetCurrecncyMoney(bank)}, RoyaFont, 26, 2));
                    if (f1d.CountChecks > 0) {
                        document.add(createMiniTable(activity.getString(R.string.txt_receive) + "  " + f1d.CountChecks + " " + activity.getString(R.string.txt_check) + "-" + activity.getString(R.string.txt_sumkol) + " " + GlobalUtils.GetCurrecncyMoney(f1d.SumChecks), RoyaFont, 26));
                    }
                    // tt is what the factor left unpaid: gross total minus discount, cash, bank
                    // and checks. For example, 45,000 − (1,000 + 20,000 + 0 + 10,000) = 14,000. A
                    // kind 1 factor on a 60,000 balance then shows 46,000 as the earlier balance.
                    double tt = (f1d.discountkala + hand + bank + f1d.SumChecks);
                    tt = f1d.sumkol - tt;
                    if (akind == 1) {
                        Remaincu = Remain - tt;
                    } else if (akind == 2) {
                        Remaincu = Remain + tt;
                    }
                    document.add(createMiniTable(activity.getString(R.string.txt_mandeh) + " " + activity.getString(R.string.txt_account) + ":" + GlobalUtils.GetRemain(Remain, 1, activity), RoyaFont, 25));
                    document.add(createMiniTable(activity.getString(R.string.txt_mandeh) + " " + activity.getString(R.string.txt_ago) + ":" + GlobalUtils.GetRemain(Remaincu, 2, activity), RoyaFont, 26));

                    String Not = daf1.getDes();
                    if (!Not.equals(""))
                        document.add(createMiniTable(Not, RoyaFont, 25));

                    document.add(createMiniTableMultiple(new String[]{activity.getString(R.string.txt_signiture) + " " + activity.getString(R.string.txt_customer), activity.getString(R.string.txt_signiture) + " " + activity.getString(R.string.txt_exporter)}, RoyaFont, 26, 2));
                }
                if (!GlobalUtils.GetLogoFactors().equals("")) {
                    document.add(createMiniTable("" + GlobalUtils.GetLogoFactors(), RoyaFont, 25));
                }
                if (!GlobalUtils.GetDesFactors().equals("")) {
                    document.add(createMiniTable("" + GlobalUtils.GetDesFactors(), RoyaFont, 25));
                }

                document.close();

                String[] ss = new String[2];
                ss[0] = filepath;
                ss[1] = filename;

                return ss;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        } else {
            GlobalUtils.alert(activity.getString(R.string.msg_errormemory), activity);
            return null;
        }
    }

    /**
     * Turns an encoded image string into an iText Image that fits inside width × hight with its
     * aspect ratio kept. An empty string returns null directly. A conversion error is printed and
     * also returns null. A null imgSTR throws at the equals call, outside the try.
     */
    public Image AddSignature(String imgSTR, float width, float hight) {
        if (!imgSTR.equals("")) {
            try {

                Bitmap bitmap = Imageutils.convert(imgSTR);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The bitmap is re-encoded as PNG bytes because Image.getInstance reads image file
                // bytes, not an Android Bitmap.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bytes = stream.toByteArray();
                Image im2 = Image.getInstance(bytes);
                im2.scaleToFit(width, hight);
                return im2;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Variant used for header cells. A Border of zero or more is passed straight through as
     * iText's side bit mask, and a negative value means none. bold is used as the Font style,
     * height as the paragraph leading, with 14 points of top padding, middle vertical alignment
     * and the given background. The font size is not raised by printfontsize.
     */
    public PdfPCell CreateCells(String s, BaseFont f, int fontsize, int Border, BaseColor BgrColor, BaseColor color, int height, int CellAlign, int bold) {
        Paragraph para = new Paragraph(height);
        para.setAlignment(CellAlign);
        para.setFont(new Font(f, fontsize, bold));
        para.add(s);

        PdfPCell cell = new PdfPCell();

        if (Border >= 0)
            cell.setBorder(Border);
        else
            cell.setBorder(Rectangle.NO_BORDER);

        cell.setPaddingTop(14);

        cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setArabicOptions(32);
        cell.setBackgroundColor(BgrColor);
        cell.addElement(para);
        return cell;
    }

    /**
     * Percentage of a width in points. For example, 35% of 595 gives 208.25, and 7% gives 41.65.
     */
    public float GetWidthByPercent(float percent, float maxwidth) {
        return (percent * maxwidth / 100);
    }

}
