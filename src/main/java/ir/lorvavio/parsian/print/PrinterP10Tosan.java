/*
 * Prints one bitmap through POIPrinterManager. printerTest opens the device, reads its state,
 * applies the gray level and line spacing, and queues the bitmap as a single line before starting
 * the job. When the state is 4, the manager is closed at once and nothing prints. Otherwise the
 * listener closes it when the job finishes or reports an error. printList groups three text pieces
 * into one row of TextPrintLine entries.
 */
package ir.lorvavio.parsian.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.pos.sdk.printer.POIPrinterManager;
import com.pos.sdk.printer.models.BitmapPrintLine;
import com.pos.sdk.printer.models.TextPrintLine;

import java.util.ArrayList;
import java.util.List;

public class PrinterP10Tosan {
    private static final String TAG = "Printer";

    public static void printerTest(Context context, Bitmap bitmap) {
        POIPrinterManager printerManager = new POIPrinterManager(context);
        printerManager.open();
        // get the status of printer

        int status = printerManager.getPrinterState();
        printerManager.setPrintGray(2000);
        printerManager.setLineSpace(5);
        printerManager.addPrintLine(new BitmapPrintLine(bitmap, 1));
        POIPrinterManager.IPrinterListener iPrinterListener = new POIPrinterManager.IPrinterListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                printerManager.close();
            }

            @Override
            public void onError(int error, String detail) {
                Log.e("POIPrinterManager", "code: " + error + "msg: " + detail);
                printerManager.close();
            }
        };

        // in printer state 4 nothing is printed
        if (status == 4) {
            printerManager.close();
            return;

        }


        // Closing is left to the listener's onFinish and onError callbacks; nothing after this
        // call closes the manager.
        printerManager.beginPrint(iPrinterListener);

    }


    /**
     * Returns a three-entry list in the order start, middle, end. All three share the same font
     * size and bold flag, and their second constructor argument is 0, 1 and 2 respectively.
     */
    private static List<TextPrintLine> printList(String starT, String middle, String end, int fontsize, boolean isbold) {

        TextPrintLine leftLine = new TextPrintLine(starT, 0, fontsize, isbold);
        TextPrintLine rightLine = new TextPrintLine(middle, 1, fontsize, isbold);
        TextPrintLine leftLine1 = new TextPrintLine(end, 2, fontsize, isbold);
        List<TextPrintLine> inlineList = new ArrayList<>();
        inlineList.add(leftLine);
        inlineList.add(rightLine);
        inlineList.add(leftLine1);
        return inlineList;

    }


}
