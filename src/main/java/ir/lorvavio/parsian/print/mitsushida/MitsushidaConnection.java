/*
 * Holds at most one Bluetooth printer connection from the posprinter library and prints bitmaps
 * over it. PrintBmp writes to whatever connection connectBt last created.
 */
package ir.lorvavio.parsian.print.mitsushida;

import android.graphics.Bitmap;

import net.posprinter.IConnectListener;
import net.posprinter.IDeviceConnection;
import net.posprinter.POSConnect;
import net.posprinter.POSPrinter;

public class MitsushidaConnection {

    public IDeviceConnection curConnect;

    /**
     * Closes any earlier connection before replacing it, so only one is held at a time.
     */
    public void connectBt(final String bluetooth_address, IConnectListener connectListener) {
        if (curConnect != null)
            curConnect.close();

        curConnect = POSConnect.createDevice(POSConnect.DEVICE_TYPE_BLUETOOTH);
        curConnect.connect(bluetooth_address, connectListener);

    }

    public void DisconnectBt (){
        if (curConnect != null){
            curConnect.close();
        }
    }
    /**
     * Any exception thrown while printing is swallowed and reported as false.
     */
    public boolean PrintBmp(Bitmap bitmap){
        try {
            new POSPrinter(curConnect)
                    .initializePrinter()
                    .printBitmapCompress(bitmap, 1, 600)
                    .feedLine(5);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
