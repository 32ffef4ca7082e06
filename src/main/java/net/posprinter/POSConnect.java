/*
 * Static entry point of the printer library. init stores the application context and starts a
 * cached thread pool, and exit undoes both. createDevice builds a connection from a type code,
 * while connect chooses one from a prefixed address string and starts connecting. findPrinters,
 * getUsbDevices and getSerialPort discover candidate devices. init must run before createDevice or
 * connect, and mainThreadExecutor posts work to the Android main thread.
 */
package net.posprinter;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.posprinter.a.b;
import net.posprinter.a.c;
import net.posprinter.a.e;
import net.posprinter.a.f;
import net.posprinter.esc.PosUdpNet;
import net.posprinter.posprinterface.IStrCallback;

public class POSConnect {
    /**
     * Created when the class loads and never cleared by exit, unlike the pool and context below.
     */
    public static Executor mainThreadExecutor = new POSConnect.MainThreadExecutor();
    /**
     * Null until init and again after exit; repeated init calls keep the same pool.
     */
    public static ExecutorService backgroundThreadExecutor;
    public static Context appCtx;

    /**
     * Type codes for createDevice; connect maps its prefixes only to 1, 3 and 2, so serial and NFC
     * connections can be built only through createDevice.
     */
    public static final int DEVICE_TYPE_USB = 1;
    public static final int DEVICE_TYPE_BLUETOOTH = 2;
    public static final int DEVICE_TYPE_ETHERNET = 3;
    public static final int DEVICE_TYPE_SERIAL = 4;
    public static final int DEVICE_TYPE_NFC = 5;
    /**
     * Status codes reuse numbers across groups, for example CONNECT_SUCCESS and NFC_START_SEND are
     * both 0, so a value must be read in the context of the callback that delivered it.
     */
    public static final int CONNECT_SUCCESS = 0;
    public static final int CONNECT_FAIL = -1;
    public static final int CONNECT_INTERRUPT = 4;
    public static final int SEND_FAIL = 3;
    public static final int USB_ATTACHED = 5;
    public static final int USB_DETACHED = 6;
    public static final int BLUETOOTH_INTERRUPT = 7;
    public static final int NFC_START_SEND = 0;
    public static final int NFC_SEND_FINISHED = 1;
    public static final int NFC_SEND_INTERRUPT = 2;

    public POSConnect() {
    }

    public static void init(Context ctx) {
        // Stores the application context rather than ctx itself, so an Activity passed here is not
        // retained.
        appCtx = ctx.getApplicationContext();
        if (backgroundThreadExecutor == null) {
            backgroundThreadExecutor = Executors.newCachedThreadPool();
        }

    }

    public static IDeviceConnection connect(String deviceInfo, IConnectListener listener) {
        IDeviceConnection conn;
        if (deviceInfo.startsWith("USB,")) {
            conn = createDevice(1);
        } else if (deviceInfo.startsWith("NET,")) {
            conn = createDevice(3);
        } else {
            if (!deviceInfo.startsWith("BLE,")) {
                throw new RuntimeException("deviceInfo err!!");
            }

            conn = createDevice(2);
        }

        // Only the second and third comma-separated parts are kept: "BLE,a,b" gives "a,b",
        // "NET,host" gives "host", a fourth part is dropped, and a bare "USB," leaves no second
        // element and throws ArrayIndexOutOfBoundsException.
        String[] arr = deviceInfo.split(",");
        String dv_str = arr[1];
        if (arr.length > 2) {
            dv_str = dv_str + "," + arr[2];
        }

        conn.connect(dv_str, listener);
        return conn;
    }

    public static IDeviceConnection createDevice(int deviceType) {
        // Fails until init has run, and again after exit; the message also includes the length of
        // the GetCopyRight string.
        if (appCtx == null) {
            throw new NullPointerException("Please call init method first" + GetCopyRight().length());
        }

        IDeviceConnection conn;
        if (deviceType == 2) {
            conn = new net.posprinter.a.a();
        } else if (deviceType == 3) {
            conn = new b();
        } else if (deviceType == 1) {
            conn = new f();
        } else if (deviceType == 4) {
            conn = new e();
        } else {
            if (deviceType != 5) {
                throw new RuntimeException("deviceType err!!");
            }

            conn = new c();
        }

        return conn;
    }

    public static void endFindBle() {
        net.posprinter.d.c.b();
    }

    /**
     * Only the NET and BLE prefixes are supported, so a USB prefix throws. For NET, each device
     * the UDP search finds is reported as its IP string, and an UnknownHostException while forming
     * that string is rethrown unchecked.
     */
    public static void findPrinters(String deviceInfo, IStrCallback devListener) throws SocketException {
        if (deviceInfo.startsWith("NET,")) {
            new PosUdpNet().searchNetDevice(uDev -> {
                try {
                    devListener.receive(uDev.getIpStr());
                } catch (UnknownHostException ex) {
                    throw new RuntimeException(ex);
                }
            });
        } else {
            if (!deviceInfo.startsWith("BLE,")) {
                throw new RuntimeException("deviceType err!!");
            }

            net.posprinter.d.c.a(devListener);
        }

    }

    /**
     * shutdown lets tasks already submitted finish but accepts no new ones; clearing appCtx makes
     * createDevice throw until init is called again.
     */
    public static void exit() {
        if (backgroundThreadExecutor != null) {
            backgroundThreadExecutor.shutdown();
        }

        backgroundThreadExecutor = null;
        appCtx = null;
    }

    public static void openLog(boolean logF) {
        net.posprinter.d.e.a = logF;
    }

    public static String GetCopyRight() {
        return "MFT:28 43 29 32 30 32 32 20 43 6F 70 79 72 69 67 68 74 2C 20 58 70 72 69 6E 74 65 72 20 54 65 63 68 2E 2C 4C 74 64 2E 0D 0A 58 70 72 69 6E 74 65 72 28 52 29 D0 BE EC C7";
    }

    public static Context getAppCtx() {
        return appCtx;
    }

    public static List<String> getSerialPort() {
        // Arrays.asList returns a fixed-size list, so the entries are copied into an ArrayList
        // that callers can modify.
        List<String> serialPortListMa = Arrays.asList(new net.posprinter.c.a().a());
        return new ArrayList<>(serialPortListMa);
    }

    public static List<String> getUsbDevices(Context ctx) {
        List<String> usbL = new ArrayList<>();
        // "usb" is the value of Context.USB_SERVICE.
        UsbManager usbManager = (UsbManager)ctx.getSystemService("usb");
        Iterator<UsbDevice> deviceIterator = usbManager.getDeviceList().values().iterator();

        while(deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();

            for(int i = 0; i < device.getInterfaceCount(); ++i) {
                // printer class, printer subclass
                if (device.getInterface(i).getInterfaceClass() == 7 && device.getInterface(i).getInterfaceSubclass() == 1) {
                    usbL.add(device.getDeviceName());
                    // Stops at the first matching interface, so a device with several printer
                    // interfaces is listed only once.
                    break;
                }
            }
        }

        return usbL;
    }

    /**
     * Applies the same filter as getUsbDevices but returns the UsbDevice objects instead of their
     * names.
     */
    public static List<UsbDevice> getUsbDevice(Context ctx) {
        List<UsbDevice> usbL = new ArrayList<>();
        UsbManager usbManager = (UsbManager)ctx.getSystemService("usb");
        Iterator<UsbDevice> deviceIterator = usbManager.getDeviceList().values().iterator();

        while(deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();

            for(int i = 0; i < device.getInterfaceCount(); ++i) {
                // printer class, printer subclass
                if (device.getInterface(i).getInterfaceClass() == 7 && device.getInterface(i).getInterfaceSubclass() == 1) {
                    usbL.add(device);
                    break;
                }
            }
        }

        return usbL;
    }

    /**
     * Runs each task asynchronously on the main thread, in posting order, by queuing it on a
     * Handler bound to the main Looper.
     */
    private static class MainThreadExecutor implements Executor {
        final Handler handler;

        MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(Runnable r) {
            this.handler.post(r);
        }
    }
}
