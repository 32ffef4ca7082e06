/*
 * Builds an A5 PDF invoice from a list of invoice rows, saves it under the app's external
 * "Factors" folder, and opens PrintActivity on the result. GeneratePDFFactor drives everything: it
 * loads the fonts, reads the account, phone and goods records, then adds a framed header table, a
 * row table of goods and a totals table, each made of cells from CreateCells. Column widths come
 * from GetWidthByPercent, and money amounts are formatted by GetCurrecncy and Round. The two
 * BaseFont fields are shared state, so initializeFonts must run before any cell is created.
 */
package ir.lorvavio.parsian.print;

import android.content.Context;
import android.content.Intent;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfWriter;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.NumberToString;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorDetails;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.setting.AppSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

public class GenereateFormalPDF {


    /**
     * Body-text font, loaded by initializeFonts and used by most cells.
     */
    private BaseFont RoyaFont;
    /**
     * Shared quantity format with at most two decimals and no trailing zeros, so 2.5 prints "2.5"
     * and 3.0 prints "3".
     */
    public static DecimalFormat format = new DecimalFormat("#.##");
    Context activity;
    /**
     * Heading font, loaded by initializeFonts and used for titles, column headers and the balance
     * message.
     */
    private BaseFont TitreFont;

    /**
     * Settings source, read once per invoice to decide whether the balance cell is printed.
     */
    AppSetting app;

    public GenereateFormalPDF(Context context) {
        activity = context;
        app=  new AppSetting(activity);
    }


    /**
     * Every element of f is one goods row of the same invoice, and the first element supplies the
     * invoice number, kind, status, account and description. An empty list makes f.get(0) throw
     * before the try, so that exception reaches the caller. isFactor picks which number is printed
     * and whether totals come from CalcFactorDetails or from the row fields. It returns {folder
     * path ending in a separator, file name} on success and null after any failure inside the try.
     */
    public String[] GeneratePDFFactor(List<Factor> f, boolean isFactor) {
        File docsFolder = new File(activity.getExternalFilesDir(null), "Factors");
        if (!docsFolder.exists()) {
            docsFolder.mkdirs();
        }
        String path = docsFolder.getPath() + File.separator;
        int[] acc_kms = new int[3];
        Factor factor = f.get(0);
        // The file name depends only on the invoice number, so printing the same invoice again
        // overwrites its earlier PDF.
        String fileName = factor.getFactor_Num() + "A5.pdf";
        File file = new File(path, fileName);
        Rectangle r = new Rectangle(PageSize.A5);
        Document doc = new Document();
        doc.setPageSize(r);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            PdfWriter.getInstance(doc, fos);
            // The document must be open before tables can be added, and the fonts are loaded right
            // after because every later cell needs them.
            doc.open();
            initializeFonts();

            acc_kms[0] = factor.getAcc_K();
            acc_kms[1] = factor.getAcc_M();
            acc_kms[2] = factor.getAcc_T();
            // The three account parts are joined into one code, which is the key for both the
            // account lookup and the phone lookup.
            String hCode = Hesab.HCodeConnector(acc_kms);
            Hesab hesab = Hesab.with(activity).GetHesabByHCode(hCode);
            int factorStatus = factor.getStatus();
            String hesabName = hesab.getHesabName();
            double remain = hesab.getRemain();
            Telephones telephones = Telephones.with(activity).getTelephones(hCode);
/////////////////header/////////////////////////////
            String title = "";
            // Status 0 adds a prefix in front of the invoice-kind title taken from category 10 of
            // the titles list.
            if (factorStatus == 0)
                title = " پیش ";
            title += TitlesList.with(activity).getItemByCatCode(10, factor.getFactorKind()).getTitle();
            float[] fl1 = new float[3];
            // PdfPTable treats these values as relative widths. On an A5 page 420 points wide they
            // are 105, 210 and 105, which gives a 1:2:1 split filling the whole table width.
            fl1[0] = GetWidthByPercent(25, r.getWidth());
            fl1[1] = GetWidthByPercent(50, r.getWidth());
            fl1[2] = GetWidthByPercent(25, r.getWidth());
            PdfPTable table1 = new PdfPTable(fl1);

            table1.setWidthPercentage(100);
            // A saved invoice shows its own number field, while any other invoice shows the
            // invoice number.
            long n = isFactor ? (long) factor.getNumber() : factor.getFactor_Num();
            // Cells fill the three columns row by row. The first row holds the date, the shop
            // title and the number. The second holds the time, the kind title and an empty filler,
            // and the filler keeps the grid aligned.
            table1.addCell(CreateCells(activity.getString(R.string.txt_date) + ":" + DateTimeUtils.CorrectDate(DateTimeUtils.GetShamsiDate()), RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_RIGHT, Font.NORMAL));

            table1.addCell(CreateCells(GlobalUtils.GetTitleFactors(), TitreFont, 13, -1, BaseColor.WHITE, BaseColor.BLACK, 10, Element.ALIGN_CENTER, Font.NORMAL));

            table1.addCell(CreateCells(activity.getString(R.string.txt_number) + ":" + n, RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));

            table1.addCell(CreateCells(activity.getString(R.string.txt_clock) + ":" + DateTimeUtils.GetTime(), RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_RIGHT, Font.NORMAL));


            table1.addCell(CreateCells(title, RoyaFont, 9, -1, BaseColor.WHITE, BaseColor.BLACK, 10, Element.ALIGN_CENTER, Font.NORMAL));

            table1.addCell(CreateCells("", RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));

            PdfPCell cell = CreateCells(GlobalUtils.GetTitleFactors(), RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_CENTER, Font.NORMAL);

            // Spanning all three columns makes this cell a full row of its own.
            cell.setColspan(3);
            table1.addCell(cell);

            String customerName = GeneratePDF.getCustomerName(activity, factor.getFactor_Num(), factor.getFactorKind(), hesabName);
            // A true value means the printed buyer is the account holder, and that chooses which
            // balance message appears in the totals table.
            boolean which = customerName.equals(hesabName);

            float[] fl2 = new float[2];
            fl2[0] = GetWidthByPercent(30, r.getWidth());
            fl2[1] = GetWidthByPercent(70, r.getWidth());
            PdfPTable table2 = new PdfPTable(fl2);
            table2.setWidthPercentage(100);

            // A missing phone, mobile or address still adds an empty cell, so the 30/70 grid keeps
            // telephone and buyer on one row and mobile and address on the next.
            table2.addCell(CreateCells((telephones.getTel() != null) ? activity.getString(R.string.txt_telephone) + ":" + telephones.getTel() : "", RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_RIGHT, Font.NORMAL));

            table2.addCell(CreateCells("خریدار" + ":" + customerName, RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));

            table2.addCell(CreateCells((telephones.getMobile() != null) ? activity.getString(R.string.txt_mobile) + ":" + telephones.getMobile() : "", RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_RIGHT, Font.NORMAL));

            table2.addCell(CreateCells((telephones.getAddress() != null) ? activity.getString(R.string.txt_addressdes) + ":" + telephones.getAddress() : "", RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));


            // The phone and address table is nested as one cell spanning the full header width.
            PdfPCell cell1 = new PdfPCell(table2);
            cell1.setColspan(3);
            table1.addCell(cell1);
            // BorderEvent draws one frame around the whole header after layout, while the cells
            // themselves have no borders.
            BorderEvent event = new BorderEvent();
            table1.setTableEvent(event);

            // The default cell only affects cells added as text or phrases. Cells passed as
            // PdfPCell keep the borders CreateCells gave them.
            table1.getDefaultCell().setBorder(0);
            table1.setSpacingAfter(7);

            doc.add(table1);

//////body////////////////////////////////
            float[] fl3 = new float[7];
            // The seven relative widths add up to 99 percent, and only their ratios count.
            fl3[0] = GetWidthByPercent(18, r.getWidth());
            fl3[1] = GetWidthByPercent(15, r.getWidth());
            fl3[2] = GetWidthByPercent(8, r.getWidth());
            fl3[3] = GetWidthByPercent(7, r.getWidth());
            fl3[4] = GetWidthByPercent(29, r.getWidth());
            fl3[5] = GetWidthByPercent(12, r.getWidth());
            fl3[6] = GetWidthByPercent(7, r.getWidth());
            PdfPTable table3 = new PdfPTable(fl3);
            table3.setWidthPercentage(100);

            // Border 15 combines all four side flags of Rectangle, so each header and row cell is
            // fully boxed.
            table3.addCell(CreateCells("قیمت کل،به ریال", TitreFont, 5, 15, BaseColor.LIGHT_GRAY, BaseColor.BLACK, 5, Element.ALIGN_CENTER, Font.NORMAL));

            table3.addCell(CreateCells("قیمت واحد", TitreFont, 5, 15, BaseColor.LIGHT_GRAY, BaseColor.BLACK, 5, Element.ALIGN_CENTER, Font.NORMAL));

            table3.addCell(CreateCells("واحد", TitreFont, 5, 15, BaseColor.LIGHT_GRAY, BaseColor.BLACK, 5, Element.ALIGN_CENTER, Font.NORMAL));

            table3.addCell(CreateCells("مقدار", TitreFont, 5, 15, BaseColor.LIGHT_GRAY, BaseColor.BLACK, 5, Element.ALIGN_CENTER, Font.NORMAL));


            table3.addCell(CreateCells("شرح کالا", TitreFont, 5, 15, BaseColor.LIGHT_GRAY, BaseColor.BLACK, 5, Element.ALIGN_CENTER, Font.NORMAL));

            table3.addCell(CreateCells("کد کالا", TitreFont, 5, 15, BaseColor.LIGHT_GRAY, BaseColor.BLACK, 5, Element.ALIGN_CENTER, Font.NORMAL));

            table3.addCell(CreateCells("ردیف", TitreFont, 5, 15, BaseColor.LIGHT_GRAY, BaseColor.BLACK, 5, Element.ALIGN_CENTER, Font.NORMAL));


            // Marking the first row as a header makes iText repeat the column titles on every page
            // the goods rows spill onto.
            table3.setHeaderRows(1);
            for (int i = 0; i < f.size(); i++) {
                BaseColor background = ((i % 2 == 0) ? BaseColor.WHITE : BaseColor.WHITE);
                // Each row's goods record is fetched by code to supply its unit name, description
                // and code. The seven cells are then added in the same order as the header titles.
                Goods g = Goods.with(activity).getGoodsByCode(f.get(i).getGoodsCode());
                double price = f.get(i).getPrice();
                double t = f.get(i).getTedad();

                // Line total is price times quantity, rounded to whole units by GetCurrecncy. For
                // example, 3 × 12,500 prints "37,500".
                table3.addCell(CreateCells(GetCurrecncy(price * t), RoyaFont, 9, 15, background, BaseColor.BLACK, 9, Element.ALIGN_CENTER, Font.NORMAL));
                table3.addCell(CreateCells(GetCurrecncy(price), RoyaFont, 9, 15, background, BaseColor.BLACK, 9, Element.ALIGN_CENTER, Font.NORMAL));
                table3.addCell(CreateCells(g.getUnitName_1(), RoyaFont, 9, 15, background, BaseColor.BLACK, 9, Element.ALIGN_CENTER, Font.NORMAL));
                table3.addCell(CreateCells(format.format(Round(t)), RoyaFont, 9, 15, background, BaseColor.BLACK, 9, Element.ALIGN_CENTER, Font.NORMAL));

                table3.addCell(CreateCells(g.getCName(), RoyaFont, 9, 15, background, BaseColor.BLACK, 9, Element.ALIGN_LEFT, Font.NORMAL));
                table3.addCell(CreateCells(g.getCode() + "", RoyaFont, 9, 15, background, BaseColor.BLACK, 9, Element.ALIGN_CENTER, Font.NORMAL));
                // The row number goes through the grouping formatter, so row 1 prints "1".
                table3.addCell(CreateCells(GetCurrecncy(i + 1), RoyaFont, 9, 15, background, BaseColor.BLACK, 9, Element.ALIGN_CENTER, Font.NORMAL));
            }
            table3.setSpacingAfter(7);

            doc.add(table3);

            //////////////////Remain///////
            FactorDetails details = new FactorDetails(activity);
            // A saved invoice takes its totals from CalcFactorDetails. Otherwise they are built
            // from the row fields as GeneratePDF does: no checks, a total summed from the rows, the
            // net value and the remain after what was paid. Fields not assigned here keep the
            // values FactorDetails starts with.
            if (isFactor) {
                // Only the saved-invoice path reads these totals from stored data, keyed by
                // invoice number and kind.
                details.CalcFactorDetails(factor.getFactor_Num(), factor.getFactorKind());
            } else {

                details.CountChecks = 0;
                details.discountkala = factor.getFDiscont();
                details.SumChecks = 0;
                details.hand = factor.getDaryaft_Hand();
                details.bank = factor.getDaryaft_Bank();
                details.vatRows = factor.getFVatValue();

                double sumKol = 0;
                for (int i = 0; i < f.size(); i++) {
                    sumKol += f.get(i).getPrice() * f.get(i).getTedad();
                }
                details.sumkol = sumKol;
                details.PureFactorValue = details.sumkol + details.vatRows + details.avarezRows - details.discountkala;
                details.RemainFactor = details.PureFactorValue - details.hand - details.bank;


            }


            NumberToString convert = new NumberToString();
            float[] fl4 = new float[2];
            fl4[0] = GetWidthByPercent(30, r.getWidth());
            fl4[1] = GetWidthByPercent(70, r.getWidth());
            PdfPTable table4 = new PdfPTable(fl4);
            table4.setWidthPercentage(100);

            // The optional shop description and an empty partner cell fill one complete two-column
            // row.
            if (!GlobalUtils.GetDesFactors().equals("")) {
                table4.addCell(CreateCells(GlobalUtils.GetDesFactors(), RoyaFont, 10, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_CENTER, Font.NORMAL));
                table4.addCell(CreateCells("", RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_CENTER, Font.NORMAL));

            }
            double remainBack = 0;
            // remainBack is the account balance before this invoice. Kind 1 subtracts the invoice
            // remainder and kind 2 adds it, while any other kind leaves it 0. With a balance of
            // 500,000 and a remainder of 200,000, kind 1 prints 300,000 as the previous balance.
            if (f.get(0).getFactorKind() == 1) {
                remainBack = remain - details.RemainFactor;
            } else if (f.get(0).getFactorKind() == 2) {
                remainBack = remain + details.RemainFactor;

            }
            // If this cell is skipped, every later cell in the table moves back one position,
            // because cells fill the two columns strictly in order.
            if (app.GetShowRemainInPrint()==0) {
                if (which) {

                    table4.addCell(CreateCells("با احتساب مانده قبلی(" + GetCurrecncy(remainBack) + ")حساب جدید شما مبلغ" + GetCurrecncy(remain) + " " + "ریال می باشد", TitreFont, 7, 15, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_CENTER, Font.NORMAL));
                } else {
                    table4.addCell(CreateCells("مبلغ قابل پرداخت" + "\n\n" + GetCurrecncy(details.RemainFactor), TitreFont, 7, 15, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_CENTER, Font.NORMAL));

                }
            }
            // Lines appear only for non-zero amounts, except the gross total, the net value and
            // the remainder. With a gross of 25,000, a discount of 1,000 and nothing else, the
            // cell lists gross 25,000, discount 1,000, net 24,000 and remainder 24,000.
            String labels = "جمع کل:" + GetCurrecncy(details.sumkol) + "\n\n";
            if (details.discountkala > 0) {
                labels += "تخفیفات:" + GetCurrecncy(details.discountkala) + "\n\n";
            }
            if (details.avarezRows + details.vatRows > 0)
                labels += "مالیات و عوارض:" + GetCurrecncy(details.avarezRows + details.vatRows) + "\n\n";
            labels += "خالص فاکتور:" + GetCurrecncy(details.PureFactorValue) + "\n\n";
            if (details.bank > 0) {
                labels += "کارتخوان:" + GetCurrecncy(details.bank) + "\n\n";
            }
            if (details.hand > 0) {
                labels += "نقد:" + GetCurrecncy(details.hand) + "\n\n";
            }
            if (details.CountChecks > 0) {
                labels += "پرداخت " + details.CountChecks + " فقره چک به مبلغ :" + GetCurrecncy(details.SumChecks) + "\n\n";
            }
            labels += "مانده فاکتور:" + GetCurrecncy(details.RemainFactor);
            table4.addCell(CreateCells(labels, RoyaFont, 11, 15, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));

            // The remainder is normalized before being spelled out in words, which keeps the
            // written amount tied to the same value as the figure above it.
            table4.addCell(CreateCells("مبلغ به حروف:" + convert.num2str(GlobalUtils.NormalizeDouble(details.RemainFactor)), RoyaFont, 7, 15, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));
            table4.addCell(CreateCells("", RoyaFont, 7, 15, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));

            table4.addCell(CreateCells("امضا خریدار", RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));

            table4.addCell(CreateCells("مهر و امضا فروشنده", RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_LEFT, Font.NORMAL));

            // The invoice description and the logo text each span both columns, so either one
            // forms a full row.
            if (!factor.getDes().equals("")) {
                PdfPCell cell2 = CreateCells(factor.getDes(), RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_CENTER, Font.NORMAL);

                cell2.setColspan(2);
                table4.addCell(cell2);
            }
            if (!GlobalUtils.GetLogoFactors().equals("")) {
                PdfPCell cell3 = CreateCells(GlobalUtils.GetLogoFactors(), RoyaFont, 7, -1, BaseColor.WHITE, BaseColor.BLACK, 7, Element.ALIGN_CENTER, Font.NORMAL);

                cell3.setColspan(2);
                table4.addCell(cell3);
            }
            doc.add(table4);


            // Closing the document writes the PDF to the stream. The path and name are then handed
            // to PrintActivity with type 120, and the same pair is returned.
            doc.close();
            String[] PdfData = new String[2];
            PdfData[0] = path;
            PdfData[1] = fileName;

            Intent i = new Intent(activity, PrintActivity.class);
            i.putExtra("FilePath", PdfData[0]);
            i.putExtra("FileName", PdfData[1]);
            i.putExtra("Type", 120);
            activity.startActivity(i);
            return PdfData;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (doc.isOpen())
                    doc.close();
            } catch (Exception ignored) {
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            file.delete();
            return null;
        }

    }

    /**
     * Rounds to two decimals by scaling by 100: 1.234 becomes 123.4, rounds to 123 and returns
     * 1.23.
     */
    public static double Round(double val) {
        return Math.round(val * 100.0) / 100.0;
    }

    /**
     * Rounds to the nearest whole number and groups digits in threes. For example, 1234567.6 gives
     * "1,234,568" and -1500 gives "-1,500".
     */
    public static String GetCurrecncy(double val) {
        val = Math.round(val);
        DecimalFormat Formatter = new DecimalFormat("###,###,###");

        return Formatter.format(val);


    }


    /**
     * Wraps the text in a one-column, full-width table holding a single borderless, centered cell.
     */
    private PdfPTable createMiniTable(String text, BaseFont baseFont, int size, int Alignment) {
        PdfPTable miniTable = new PdfPTable(1);
        miniTable.setWidthPercentage(100);
        miniTable.addCell(CreateCells(text, baseFont, size, Rectangle.NO_BORDER, BaseColor.WHITE, BaseColor.BLACK, size, Element.ALIGN_CENTER, Alignment));
        return miniTable;
    }

    /**
     * Builds one right-to-left cell holding a paragraph in the given font, size and style. The
     * padding argument becomes the paragraph's leading through the Paragraph(float) constructor. A
     * border below zero means no border, and any other value is used as iText side flags. The
     * bottom padding is always 5 points.
     */
    public PdfPCell CreateCells(String text, BaseFont baseFont, int size, int border, BaseColor backColor, BaseColor textBackColor, int padding, int Alignment, int style) {
        Paragraph prg1 = new Paragraph(padding);
        prg1.setAlignment(Alignment);
        prg1.setFont(new Font(baseFont, size, style));
        prg1.add(text);
        PdfPCell cell = new PdfPCell();
        if (border >= 0) {
            cell.setBorder(border);
        } else
            cell.setBorder(Rectangle.NO_BORDER);
        cell.setPaddingBottom(5);
        // Right-to-left run direction is what lets iText shape and order Persian text correctly
        // inside the cell.
        cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        cell.setVerticalAlignment(Element.ALIGN_TOP | Element.ALIGN_CENTER);
        cell.setArabicOptions(32);
        cell.setBackgroundColor(backColor);
        cell.addElement(prg1);

        return cell;

    }

    /**
     * Returns a paragraph in the given font at the given size, without wrapping it in a cell.
     */
    private Paragraph createParagraph(String text, BaseFont b, int size) {
        Paragraph paragraph = new Paragraph();
        paragraph.setAlignment(Element.ALIGN_MIDDLE);
        Font f = new Font(b);
        f.setSize(size);
        paragraph.setFont(f);
        paragraph.add(text);
        return paragraph;
    }

    /**
     * Both fonts are embedded with Identity-H encoding, so Unicode glyphs such as Persian letters
     * can be written. When a load throws, the error is only printed and the field keeps its
     * earlier value.
     */
    private void initializeFonts() {
        try {
            TitreFont = BaseFont.createFont("assets/fonts/XBTitre.TTF", "Identity-H", true);
            RoyaFont = BaseFont.createFont("assets/fonts/XBRoya.TTF", "Identity-H", true);

        } catch (DocumentException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }

    }

    /**
     * Fills a table with part columns from text in order. Each row takes part strings, so five
     * strings in two columns make three rows.
     */
    private PdfPTable createMiniTableMultiple(String[] text, BaseFont baseFont, int size, int part) {
        PdfPTable miniTable = new PdfPTable(part);
        miniTable.setWidthPercentage(100);
        for (int i = 0; i < text.length; i++) {
            miniTable.addCell(CreateCells(text[i], baseFont, size, Rectangle.NO_BORDER, BaseColor.WHITE, BaseColor.BLACK, size, Element.ALIGN_CENTER, Font.NORMAL));
        }
        miniTable.setSpacingAfter(5);
        return miniTable;
    }


    /**
     * Returns Percent of Total. For example, 30 percent of 420 is 126.
     */
    public float GetWidthByPercent(float Percent, float Total) {
        return (Percent * Total) / 100;
    }

    /**
     * Table event that strokes a single rectangle around the whole table, covering every row drawn
     * on the page.
     */
    public class BorderEvent implements PdfPTableEvent {
        @Override
        public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {
            // widths[0] holds the x positions of the first row's column borders, so its first and
            // last entries are the table's left and right edges.
            float width[] = widths[0];
            float x1 = width[0];
            float x2 = width[width.length - 1];
            // heights holds the y positions of the row borders from top to bottom, so its first
            // and last entries bound all the rows.
            float y1 = heights[0];
            float y2 = heights[heights.length - 1];
            // Drawing on the line canvas places the frame above the cell backgrounds, so fills do
            // not cover it.
            PdfContentByte cb = canvases[PdfPTable.LINECANVAS];
            cb.rectangle(x1, y1, x2 - x1, y2 - y1);
            cb.stroke();
            cb.resetRGBColorStroke();


        }


    }


}
