/*
 * Shows a PDF as page images and sends those images to the printer stored as the default.
 * GeneratePrint finds or builds the PDF, and pdfLoadImages renders every page into the shared page
 * array on a background task before the pager adapter is built. The printer's type (10, 11 or 12)
 * picks PrintBlotouth, PrintWIFI or PrintUSB, and its mark picks the per-vendor routine;
 * SetupPrinter creates that mark's objects and ConnectToPrinter connects. Handlers, service
 * connections and callbacks update mIsConnected, and setStatus shows text and tints the connect
 * button from it. refreshPrinterType must run before anything reads _defaultPrinter.
 */
package ir.lorvavio.parsian.print;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.device.PrinterManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Sinap.woosimprinter.WoosimCmd;
import com.Sinap.woosimprinter.WoosimImage;
import com.Sinap.woosimprinter.WoosimService;
import com.android.print.sdk.PrinterInstance;
import com.melvonex.thirdparty.container.ThirdPartyDTO;
import com.melvonex.thirdparty.listener.ResultListener;
import com.melvonex.thirdparty.manager.ThirdPartyManager;
import com.fenvilia.config.editor.BXLConfigLoader;
import com.dralero.smartpos.aidl.printer.AidlPrinter;
import com.dralero.smartpos.aidl.printer.AidlPrinterStateChangeListener;
import com.dralero.smartpos.aidl.sys.AidlDeviceManager;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.service.GpPrintService;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfReader;
import com.lanmedor.sdk.hybrid.api.SDKManager;
import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;
import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.rt.printerlibrary.bean.BluetoothEdrConfigBean;
import com.rt.printerlibrary.cmd.Cmd;
import com.rt.printerlibrary.cmd.EscFactory;
import com.rt.printerlibrary.connect.PrinterInterface;
import com.rt.printerlibrary.enumerate.BmpPrintMode;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.factory.connect.BluetoothFactory;
import com.rt.printerlibrary.factory.printer.ThermalPrinterFactory;
import com.rt.printerlibrary.printer.RTPrinter;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;
import com.sewoo.jpos.printer.ESCPOSPrinter;
import com.sewoo.port.android.BluetoothPort;
import com.sewoo.request.android.RequestHandler;
import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFImage;
import com.sun.pdfview.PDFPage;
import com.sun.pdfview.PDFPaint;
import com.zj.btsdk.BluetoothService;
import com.zj.btsdk.PrintPic;

import ir.solvelix.externalpayment.PrinterRequest;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.binders.PrintPageBinder;
import ir.lorvavio.parsian.binders.PrinterListBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.Printer;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.pos.top.TopPosUtil;
import ir.lorvavio.parsian.print.oscarprinter.IPrinterOpertion;
import ir.lorvavio.parsian.print.oscarprinter.PrintUtils;
import ir.lorvavio.parsian.print.oscarprinter.UsbOperation;
import ir.lorvavio.parsian.print.oscarprinter.WifiOperation;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.sep.android.Service.IProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import jpos.JposException;
import jpos.POSPrinter;
import jpos.config.JposEntry;

import net.sf.andpdf.nio.ByteBuffer;
import net.sf.andpdf.refs.HardReference;

import org.json.JSONObject;

public class PrintActivity extends AppCompatActivity implements ResultListener {
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;

    static final String ACTION_COMPLETE_PROCESS_BITMAP = "com.bixolon.anction.COMPLETE_PROCESS_BITMAP";
    static final String ACTION_GET_DEFINEED_NV_IMAGE_KEY_CODES = "com.bixolon.anction.GET_DEFINED_NV_IMAGE_KEY_CODES";
    static final String ACTION_GET_MSR_TRACK_DATA = "com.bixolon.anction.GET_MSR_TRACK_DATA";

    static final String EXTRA_NAME_BITMAP_WIDTH = "BitmapWidth";
    static final String EXTRA_NAME_BITMAP_HEIGHT = "BitmapHeight";
    static final String EXTRA_NAME_BITMAP_PIXELS = "BitmapPixels";
    static final String EXTRA_NAME_MSR_MODE = "MsrMode";

    static final String EXTRA_NAME_MSR_TRACK_DATA = "MsrTrackData";
    static final String EXTRA_NAME_NV_KEY_CODES = "NvKeyCodes";
    static final String FIRMWARE_FILE_NAME = "FirmwareFileName";
    static final int REQUEST_CODE_SELECT_FIRMWARE = Integer.MAX_VALUE;
    static final int RESULT_CODE_SELECT_FIRMWARE = REQUEST_CODE_SELECT_FIRMWARE - 1;
    static final int MESSAGE_START_WORK = REQUEST_CODE_SELECT_FIRMWARE - 2;
    static final int MESSAGE_END_WORK = REQUEST_CODE_SELECT_FIRMWARE - 3;

    private static final String TAG = "Hesab";
    /**
     * Message code that IncomingHandler reads as the reply to a bitmap print sent by
     * printBitmapFanapAmp8200; with it, arg1 of 1 counts as success and any other value as
     * failure.
     */
    private static final int PRINT_RESULT = 1;

    public static final int MESSAGE_TOAST = 2;
    public static final int MESSAGE_READ = 3;

    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE_SECURE = 1;
    /**
     * Request code for the runtime Bluetooth permissions asked for in onCreate;
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_BLUETOOTH_CONNECT = 1185;

    public static final String TOAST = "toast";

    private static final int REQUEST_PRINT_RECEIPT = 0xfc;
    private static final int REQUEST_PRINT_LABEL = 0xfd;

    public static final int CONNECT_DEVICE = 2;
    /**
     * Extra key under which openPortDialogueClicked passes the 20-slot connection array built by
     * getConnectState to the port test screen.
     */
    public static final String CONNECT_STATUS = "connect.status";

    /**
     * Bundle key that mHandlerw reads for the name of the device that has just connected.
     */
    public static final String DEVICE_NAME = "device_name";


    private static final String[][] FUNCTIONS = {
            {"getStatus", "Supported all model"},
            {"enable automatic status back", "Supported all model"},
            {"disable automatic status back", "Supported all model"},
            {"printSelfTest", "Supported all model"},
            {"getPrinterId", "Supported all model"},
            {"setCodePage", "Supported all model (2 bytes font is POS printers only)"},
            {"getPrintSpeed", "Supported SRP-350II, SRP-350IIK, SRP-350plusII, SRP-352plusII"},
            {"setPrintSpeed", "Supported SRP-350II, SRP-350IIK, SRP-350plusII, SRP-352plusII"},
            {"getPrintDensity", "Supported SRP-350II, SRP-350IIK, SRP-350plusII, SRP-352plusII"},
            {"setPrintDensity", "Supported SRP-350II, SRP-350IIK, SRP-350plusII, SRP-352plusII"},
            {"getPowerSavingMode", "Supported SRP-350II, SRP-350IIK, SRP-350plusII, SRP-352plusII"},
            {"setPowerSavingMode", "Supported SRP-350II, SRP-350IIK, SRP-350plusII, SRP-352plusII"},
            {"set page mode", "Supported SPP-100II, SPP-R200II, SPP-R300, SPP-R400, SRP-350IIOBE"},
            {"initialize", "Supported all model"},
            {"getBsCodePage", "Supported SRP-275II only"},
            {"setBsCodePage", "Supported SRP-275II only"},
            {"setPrintColor", "Supported SRP-275II only"},
            {"printText", "Supported all model"},
            {"print1dBarcode", "Supported all model except for SRP-275II"},
            {"printPdf417", "Supported all model except for SRP-275II"},
            {"printQrCode", "Supported all model except for SRP-275II"},
            {"printMaxiCode", "Supported SPP-R200II, SPP-R300, SPP-R400"},
            {"printDataMatrix", "Supported SPP-R200II, SPP-R300, SPP-R400"},
            {"printBitmap", "Supported all model"},
            {"printPdfFiles", "Supported all model"},
            {"kickOutDrawer", "Supported POS printer only"},
            {"executeDirectIo", "Supported all model"},
            {"NV image manager", "Supported all model except for SRP-275II"},
            {"updateFirmware", "Supported all model"},
            {"MSR manager", "Supported SPP-R200II, SPP-R300, SPP-R400"}
    };

    /**
     * Created in SetupPrinter for two Bluetooth marks together with mPrintService; mHandlerw
     * passes it the bytes read back from the printer.
     */
    private WoosimService mWoosim = null;
    private POSPrinter posPrinter;
    private ESCPOSPrinter posPtr;
    ImageButton btn_print, btn_share, btn_connect, btn_printertype, btn_settings;
    /**
     * Shared connection flag. Handlers, service callbacks and connect code set it, and print
     * methods check it before sending. setStatusRefresh tints the connect button from it, so it
     * has to be set before setStatus is called for the tint to match the text.
     */
    private boolean mIsConnected;
    private BluetoothAdapter mBluetoothAdapter = null;
    TextView txt_status;
    AppSetting appsetting;
    private ViewPager viewPager;
    PrintPageBinder pageAdaptor;

    /**
     * Rendered PDF pages, where index 0 is page 1. pdfLoadImages fills it on a background thread.
     * After a read or render error it becomes an empty array, so every print loop then sends
     * nothing.
     */
    Bitmap[] page;
    /**
     * Printer record that refreshPrinterType loads from the stored default code. Its type and mark
     * drive most branches in this class, so it must be loaded before onStart, SetupPrinter or any
     * connect or print call runs.
     */
    private Printer _defaultPrinter;
    private BaseFont bfBold;

    private PrinterInstance OscarmPrinter;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    private GpService mGpService = null;
    /**
     * Binding to GpPrintService, made in connection() when the Android version allows it;
     * stopServices unbinds it.
     */
    private PrinterServiceConnection conn = null;
    /**
     * Port index passed to every GpService call. Nothing assigns it after this, so it stays 0, and
     * only slot 0 of getConnectState decides the shown status.
     */
    private int mPrinterIndex = 0;
    private int mTotalCopies = 0;
    private BluetoothPrintService mPrintService = null;
    public static final int MESSAGE_DEVICE_NAME = 1;
    private int mAlignment;
    int width = 0;
    int level = 0;
    boolean dither;
    boolean compress, dotmotrix;
    /**
     * Job kind from the launching intent's Type extra. 100 makes GeneratePrint build or locate a
     * factor PDF and enables the print settings menu item; 120 turns the print button into a PDF
     * share.
     */
    int Type = 0;
    PrinterManager mPrinterManager;
    private ProgressDialog progressDialog;
    // 视图的尺寸
    private int ViewSize = 0;

    private BluetoothPort bluetoothsewooPort;
    private Thread SewoohThread;
    private boolean mFormFeed;
    ThirdPartyManager manager;
    /**
     * True between onServiceConnected and onServiceDisconnected of mConnection. onStop unbinds
     * only while it is set, and printBitmapFanapAmp8200 sends nothing while it is false.
     */
    boolean bound;
    PdfReader reader;
    private SamanKishServiceConnection connection;
    private File pdfFile;
    /**
     * Folder and name of the PDF being shown, set by GeneratePrint. Sharing, the external print
     * app launch and the delete in onDestroy all rebuild the File from these two values.
     */
    private String filename = "", filepath = "";
    /**
     * Print proxy set by SamanKishServiceConnection once the bind from initService completes; it
     * is null before that and after a disconnect.
     */
    IProxy service;
    /**
     * requestMessenger carries print requests to the bound bitmap print service; responseMessenger
     * is the reply address and is backed by IncomingHandler.
     */
    Messenger requestMessenger, responseMessenger;
    private IPrinterOpertion OscarOpertion;
    /**
     * Built in connectDevice for one Bluetooth mark; printRongtaP300 writes through it and only
     * shows a toast while it is still null.
     */
    RTPrinter rtPrinter;

    private BXLConfigLoader bxlConfigLoader;//Load printer driver

    /**
     * Receives events from BluetoothPrintService and WoosimService, both given this handler in
     * SetupPrinter. It is created during activity construction, so its messages are handled on the
     * main thread.
     */
    private final Handler mHandlerw = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A device-name message means the link is up: the name is stored and mIsConnected
                // set before setStatus, so the button tint shows connected, then the title is
                // refreshed.
                case MESSAGE_DEVICE_NAME:
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    MyToast.makeText(getApplicationContext(), getString(ir.lorvavio.parsian.R.string.txt_connectedto) + mConnectedDeviceName, MyToast.LENGTH_SHORT);
                    mIsConnected = true;
                    setStatus(getString(ir.lorvavio.parsian.R.string.txt_connectedto) + mConnectedDeviceName);
                    RereshActivity();
                    break;
                case MESSAGE_TOAST:
                    MyToast.makeText(getApplicationContext(), "", MyToast.LENGTH_SHORT);
                    break;
                // Bytes read from the printer, with arg1 as their count, are handed to
                // WoosimService for parsing.
                case MESSAGE_READ:
                    mWoosim.processRcvData((byte[]) msg.obj, msg.arg1);
                    break;
                case 100:
                    switch (msg.arg1) {
                        case 2:
                            if (msg.arg2 == 0) {
                                MyToast.makeText(getApplicationContext(), "MSR reading failure", MyToast.LENGTH_SHORT);
                            } else {
                                byte[][] track = (byte[][]) msg.obj;
                                String msrTrack1 = track[0] != null ? new String(track[0]) : null;
                                String msrTrack2 = track[1] != null ? new String(track[1]) : null;
                                String msrTrack3 = track[2] != null ? new String(track[2]) : null;
                            }
                            break;
                    }
                    break;
            }
        }
    };

    private String mConnectedDeviceName = null;

    /**
     * State messages from the BluetoothService used by KoohiiImagePrint. what 1 carries a state in
     * arg1, where 3 marks connected and 2 shows connecting; what 5 and what 6 both clear
     * mIsConnected, with the lost and failed texts respectively.
     */
    private final Handler KoohiiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        case 3:
                            mIsConnected = true;
                            setStatus(getString(ir.lorvavio.parsian.R.string.txt_connect));
                            break;
                        case 2:
                            setStatus(getString(ir.lorvavio.parsian.R.string.txt_connecting));
                            break;
                    }
                    break;
                case 5:
                    mIsConnected = false;
                    setStatus(getString(ir.lorvavio.parsian.R.string.connect_lost));
                    break;
                case 6:
                    mIsConnected = false;
                    setStatus(getString(ir.lorvavio.parsian.R.string.connect_fail));
                    break;
            }
        }
    };
    /**
     * Events from the Wi-Fi or USB operation made in OscarOpenStartConn. 101 marks connected and
     * takes the printer object from OscarOpertion; 102 marks a failed connect; 103 marks a lost
     * link and closes the operation. It returns true, so each message counts as handled.
     */
    private Handler OscarHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 103:
                    mIsConnected = false;
                    // OscarStopCon clears both OscarOpertion and OscarmPrinter, so a new connect
                    // through ConnectToPrinter is needed before PrintWIFI has a printer again.
                    OscarStopCon();
                    setStatus("اتصال قطع شد");
                    break;
                case 102:
                    mIsConnected = false;
                    setStatus("متصل نشد");
                    break;
                case 101:
                    mIsConnected = true;
                    OscarmPrinter = OscarOpertion.getPrinter();
                    setStatus("متصل شد");
                    break;
            }
            return true;
        }
    });
    /**
     * Binding to the external bitmap print service, made in onStart. Connecting wraps the binder
     * in requestMessenger, creates responseMessenger on a new IncomingHandler for replies, and
     * sets bound; disconnecting clears all three.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            requestMessenger = new Messenger(service);
            responseMessenger = new Messenger(new IncomingHandler());

            mIsConnected = true;
            setStatus("اتصال موفقیت آمیز");
            bound = true;

            // service is ready to be used
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            requestMessenger = null;
            responseMessenger = null;

            bound = false;
            mIsConnected = false;
            setStatus("اتصال قطع شد");

            // service is disconnected
        }
    };
    /**
     * Printer device obtained from the device manager service. It is null until
     * centermk9connection connects, so printBitmapDralero only works after that bind has finished.
     */
    private AidlPrinter printDev = null;
    /**
     * Passed with each printBmpFast call; it turns finish, error and out-of-paper events into
     * status text.
     */
    private AidlPrinterStateChangeListener callback = new DraleroPrinterCallback();
    /**
     * Binds the device manager service by package and action. The bind is asynchronous;
     * centermk9connection then fetches the printer device and calls initDraleroPrinter, which sets
     * the final status.
     */
    public void bindCentermk9Service() {
        Intent intent = new Intent();
        intent.setPackage("com.dralero.smartposservice");
        intent.setAction("com.dralero.smartpos.service.MANAGER_SERVICE");
        bindService(intent, centermk9connection, Context.BIND_AUTO_CREATE);
    }

    public AidlDeviceManager centermk9manager = null;
    public ServiceConnection centermk9connection = new ServiceConnection() { // 回调接口
        @Override
        public void onServiceDisconnected(ComponentName name) {
            centermk9manager = null;
            mIsConnected = false;
            setStatus("اتصال k9 قطع شد");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The manager is cast from the binder; the printer device is then fetched from it,
            // wrapped as AidlPrinter and initialised by initDraleroPrinter. A RemoteException from
            // the fetch is only logged.
            centermk9manager = AidlDeviceManager.Stub.asInterface(service);
            if (centermk9manager != null) {
                mIsConnected = true;
                setStatus("اتصال k9 موفقیت آمیز");
                try {
                    //获取打印机设备 ---->  返回的是打印机的设备对象
                    printDev = AidlPrinter.Stub.asInterface(centermk9manager.getDevice(8195));
                    initDraleroPrinter();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ir.lorvavio.parsian.R.layout.activity_print);
        // From Android 12 (API 31) the Bluetooth connect and scan permissions are granted at
        // runtime; both are requested together when either is missing. The request does not block,
        // so setup below continues straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    ) {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                        REQUEST_BLUETOOTH_CONNECT);
            }

        }
        appsetting = new AppSetting(this);

        manager = ThirdPartyManager.getInstance();

        btn_print = (ImageButton) findViewById(ir.lorvavio.parsian.R.id.print_btn_print);
        txt_status = (TextView) findViewById(ir.lorvavio.parsian.R.id.print_txt_status);
        btn_share = (ImageButton) findViewById(ir.lorvavio.parsian.R.id.print_btn_sharefile);
        btn_connect = (ImageButton) findViewById(ir.lorvavio.parsian.R.id.print_btn_connect);
        btn_printertype = (ImageButton) findViewById(ir.lorvavio.parsian.R.id.print_btn_printertype);
        btn_settings = (ImageButton) findViewById(ir.lorvavio.parsian.R.id.btn_setting);
        viewPager = (ViewPager) findViewById(ir.lorvavio.parsian.R.id.pager);

        // Get local Bluetooth adapter
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            MyToast.makeText(this, getString(ir.lorvavio.parsian.R.string.MyToast_bt_na), MyToast.LENGTH_LONG);
        }
        // The launching intent has to carry extras, since Type is read from them and GeneratePrint
        // reads its file details from the same bundle.
        Bundle bundle = getIntent().getExtras();
        Type = bundle.getInt("Type");
        // Order matters: refreshPrinterType loads _defaultPrinter, which SetupPrinter reads for
        // the mark and RereshActivity reads for the title.
        refreshPrinterType();
        SetupPrinter();
        RereshActivity();
        //---------------------------------------------
        // Create a list containing the values of the first two items in the list view (Item1, Item2)
        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < FUNCTIONS.length; i++) {
            // create a hashmap to store the data in key value pair
            HashMap<String, String> hm = new HashMap<>();
            hm.put("item1", FUNCTIONS[i][0]);
            hm.put("item2", FUNCTIONS[i][1]);
            // add the hashmap into arrayList
            aList.add(hm);
        }
        btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectToPrinter();
            }
        });
        btn_printertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogPrinterType();
            }
        });
        btn_settings.setOnClickListener(view -> {
            ShowPrinteSettingDialog();
        });
        // These PDF library flags are set before GeneratePrint, at the end of onCreate, starts
        // rendering pages with that library.
        PDFImage.sShowImages = true;
        PDFPaint.s_doAntiAlias = true;
        HardReference.sKeepCaches = true;
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 120 shares the PDF through a chooser instead of printing; nothing happens
                // when the file does not exist.
                if (Type == 120) {
                    File file = new File(filepath, filename);
                    if (file.exists()) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("application/pdf");
                        // Above API 23 the file is exposed through the app's FileProvider
                        // authority, because plain file Uris may not be passed to other apps
                        // there; older versions use a file Uri. The read-grant flag lets the
                        // receiving app open it.
                        Uri pdfuri = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                                ? FileProvider.getUriForFile(PrintActivity.this, "ir.lorvavio.parsian.provider", file)
                                : Uri.fromFile(file);
                        share.putExtra(Intent.EXTRA_STREAM, pdfuri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, getString(ir.lorvavio.parsian.R.string.txt_sharefile)));
                    }
                } else {
                    // Every other job prints by connection type: 10, 11 and 12 go to
                    // PrintBlotouth, PrintWIFI and PrintUSB; any other type only shows the
                    // no-printer-type status.
                    if (_defaultPrinter.getType() == 10)
                        PrintBlotouth();
                    else if (_defaultPrinter.getType() == 11)
                        PrintWIFI();
                    else if (_defaultPrinter.getType() == 12)
                        PrintUSB();
                    else
                        setStatus(getString(ir.lorvavio.parsian.R.string.msg_nopintertype));
                }
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the same PDF as above, but the chooser only starts when resolveActivity
                // finds an app that accepts an ACTION_SEND of a PDF.
                File file = new File(filepath, filename);
                if (file.exists()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        Uri photoURI = FileProvider.getUriForFile(PrintActivity.this,
                                "ir.lorvavio.parsian.provider", file);
                        share.putExtra(Intent.EXTRA_STREAM, photoURI);
                    } else {
                        Uri pdfuri = Uri.fromFile(file);
                        share.putExtra(Intent.EXTRA_STREAM, pdfuri);
                    }
                    share.setType("application/pdf");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (share.resolveActivity(getApplicationContext().getPackageManager()) != null) {
                        startActivity(Intent.createChooser(share, getString(ir.lorvavio.parsian.R.string.txt_sharefile)));
                    }
                }
            }
        });
        // Called last, after the listeners are set; the pages arrive later, when the background
        // render in pdfLoadImages ends.
        GeneratePrint();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the mark printed by printBitmapFanapAmp8200 uses mConnection. It is bound on each
        // start and released in onStop, so its print requests get through only while the activity
        // is started.
        if (_defaultPrinter.getMark().equals("FanapTech")) {
            bindService(new Intent().setComponent(new ComponentName("com.fanap.androidpos", "com.fanap.androidpos.thirdparty.BitmapPrintService")), mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (_defaultPrinter.getMark().equals("FanapTech")) {
            // Unbinding is skipped unless onServiceConnected has set bound, and bound is cleared
            // right after so a second stop does not unbind again.
            if (bound) {
                unbindService(mConnection);
                bound = false;
            }
        }
    }

    /**
     * Prints on printers of type 12. Two marks take the whole page array in one call; every other
     * listed mark gets each page in turn from the nested loops. Marks not listed in the chain send
     * nothing.
     */
    private void PrintUSB() {
        if (mIsConnected) {
            // setting_twiceprint gives printcount 2, otherwise 1. With three pages and the setting
            // on, the per-page branch below makes six print calls, pages 1 to 3 twice.
            final boolean bSetting6cm = AppSetting.With(this).getBool("setting_twiceprint");
            int printcount = bSetting6cm ? 2 : 1;
            txt_status.setText(ir.lorvavio.parsian.R.string.txt_startoperation);
            // These two marks print the whole array in a single call, so the twice-print count is
            // not applied to them.
            if (_defaultPrinter.getMark().equals("SZZT")) {
                printBitmapSzzts(page, 0);
            } else if (_defaultPrinter.getMark().equals("TOP")) {
                printBitmapTopP1000(page, 0);
            } else {

                for (int j = 1; j <= printcount; j++) {

                    for (int i = 0; i < page.length; i++) {
                        if (_defaultPrinter.getMark().equals("Novin"))
                            printImageForUROVO(page[i]);
                        else if (_defaultPrinter.getMark().equals("Pahpat") || _defaultPrinter.getMark().equals("BehPardakht"))
                            printImageForPahpat(page[i]);
                        else if (_defaultPrinter.getMark().equals("Dralero"))
                            printBitmapDralero(page[i]);
                        else if (_defaultPrinter.getMark().equals("SZZT"))
                            printBitmapSzzt(page[i]);
                        else if (_defaultPrinter.getMark().equals("Morefun"))
                            printBitmapMorefun(page[i]);
                        else if (_defaultPrinter.getMark().equals("AMP"))
                            printBitmapAMP(page[i]);
                        else if (_defaultPrinter.getMark().equals("Sepehr"))
                            printBitmapSepehr(page[i]);
                        else if (_defaultPrinter.getMark().equals("Aisino"))
                            printBitmapSzzt2(page[i]);
                        else if (_defaultPrinter.getMark().equals("FanapTech"))
                            printBitmapFanapAmp8200(page[i]);
                        else if (_defaultPrinter.getMark().equals("Tosan_Techno"))
                            printBitmapTosanTechnoP10(page[i]);
                        else if (_defaultPrinter.getMark().equals("NewLandN910"))
                            printBitmapSamanN910(page[i]);
                    }
                }
            }
        } else
            txt_status.setText(getString(ir.lorvavio.parsian.R.string.msg_notreadyprinter));

    }

    /**
     * Hands the page to PrinterRequest; the boolean that send returns picks between the
     * saved-and-sent toast and the error toast.
     */
    private void printBitmapAMP(Bitmap bitmap) {
        PrinterRequest pr = new PrinterRequest(this);
       if(pr.send(bitmap)){
           MyToast.makeText(this,"ذخیره و ارسال موفق",1);
       }else {
           MyToast.makeText(this,"خطا در ذخیره یا ارسال",1);
       }
    }

    /**
     * Lays the page out with the page builder, renders that layout into a 530-pixel-wide bitmap
     * and prints it. If getting the printer throws, printer stays null and the first call on it
     * throws, which the outer catch reports as a print error.
     */
    private void printImageForPahpat(Bitmap page) {
        IPrinter printer = null;
        try {
            printer = NeptuneLiteUser.getInstance().getDal(this).getPrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PaxGLPage paxGLPage = PaxGLPage.getInstance(getApplicationContext());
            IPage iPage = paxGLPage.createPage();
            // The page image is centred on its own line and followed by a line of two newlines at
            // size 20, which adds blank paper after the image.
            iPage.addLine().addUnit(page, IPage.EAlign.CENTER);
            iPage.addLine().addUnit("\n\n", 20);
            Bitmap bmp = paxGLPage.pageToBitmap(iPage, 530);
            try {
                // init, setGray(100) and printBitmap prepare the job; start sends it to the
                // printer.
                printer.init();
                printer.setGray(100);
                printer.printBitmap(bmp);
                printer.start();
            } catch (PrinterDevException e) {
                setStatus("خطایی در حین عملیات چاپ");
                e.printStackTrace();
            }
            setStatus("عملیات چاپ موفقیت آمیز");
        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ");
        }
    }

    /**
     * Network printing runs on a new thread, off the UI thread. Only one mark is handled; a page
     * is skipped with a toast when that printer object reports not connected, and the toast is
     * posted through runOnUiThread because Toasts need the UI thread.
     */
    private void PrintWIFI() {
        if (mIsConnected) {
            txt_status.setText(ir.lorvavio.parsian.R.string.txt_startoperation);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final boolean bSetting6cm = AppSetting.With(PrintActivity.this).getBool("setting_twiceprint");
                        int printcount = bSetting6cm ? 2 : 1;
                        for (int i = 1; i <= printcount; i++) {

                            for (int j = 0; j < page.length; j++) {

                                if (_defaultPrinter.getMark().equals("Oscar")) {
                                    if (OscarmPrinter.isConnected())
                                        PrintUtils.PrintBitmap(page[j], OscarmPrinter, false);
                                    else
                                        runOnUiThread(() -> MyToast.makeText(PrintActivity.this, "متصل نیست", 0));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Makes a Wi-Fi operation for type 11 or a USB operation for type 12, both reporting to
     * OscarHandler, then asks it to choose a device; the outcome arrives later in onActivityResult
     * and OscarHandler.
     */
    private void OscarOpenStartConn() {
        if (_defaultPrinter.getType() == 11)
            OscarOpertion = new WifiOperation((Context) this, OscarHandler);
        else if (_defaultPrinter.getType() == 12)
            OscarOpertion = new UsbOperation((Context) this, OscarHandler);
        OscarOpertion.chooseDevice();
    }

    /**
     * Does nothing when no operation is open; otherwise closes it and clears both the operation
     * and the printer taken from it.
     */
    public void OscarStopCon() {
        if (OscarOpertion != null) {
            OscarOpertion.close();
            OscarOpertion = null;
            OscarmPrinter = null;
        }
    }

    /**
     * Prints every page on a Bluetooth printer after loading the print settings into the fields
     * they are stored in. Each mark goes to its own routine, and the whole page loop repeats twice
     * when setting_twiceprint is on.
     */
    public void PrintBlotouth() {
        AppSetting appsetting = new AppSetting(this);
        try {

            if (mIsConnected) {
                txt_status.setText(ir.lorvavio.parsian.R.string.txt_startoperation);

                // Print settings are one JSON string; each key read below must be present, because
                // a missing key throws JSONException and ends in the error alert with a not-ready
                // status.
                JSONObject data = new JSONObject(appsetting.GetPrintSetting());
                mAlignment = data.getInt("mAlignment");
                width = data.getInt("width");
                level = data.getInt("level");
                mFormFeed = data.getBoolean("mFormFeed");
                dither = data.getBoolean("dither");
                compress = data.getBoolean("compress");
                dotmotrix = data.getBoolean("dotmotrix");
                final boolean bSetting6cm = AppSetting.With(PrintActivity.this).getBool("setting_twiceprint");
                int printcount = bSetting6cm ? 2 : 1;
                for (int j = 1; j <= printcount; j++) {

                    for (int i = 0; i < page.length; i++) {

                        if (_defaultPrinter.getMark().equals("Bixolon")) {
                            BixolonPrint(page[i]);
                        } else if (_defaultPrinter.getMark().equals("Wosim") || _defaultPrinter.getMark().equals("Rongta"))
                            pirntWoosimImage(page[i]);
                        else if (_defaultPrinter.getMark().equals("Sewoo")) {
                            // printerCheck refreshes the status that status() reads next. A
                            // nonzero status shows SewooAlert and that page is skipped; zero
                            // prints the page.
                            posPtr.printerCheck();
                            if (posPtr.status() != 0)
                                SewooAlert(posPtr.status());
                            else
                                posPtr.printBitmap(page[i], 0);
                        } else if (_defaultPrinter.getMark().equals("GPrinter")) {
                            printTestClicked(page[i]);
                        } else if (_defaultPrinter.getMark().equals("Koohii"))
                            KoohiiImagePrint(page[i]);
                        else if (_defaultPrinter.getMark().equals("Rongta300"))
                            printRongtaP300(page[i]);
                    }
                }
                txt_status.setText(ir.lorvavio.parsian.R.string.msg_operationsuccess);
            } else
                txt_status.setText(getString(ir.lorvavio.parsian.R.string.msg_notreadyprinter));
        } catch (Exception ex) {
            GlobalUtils.alert(getString(ir.lorvavio.parsian.R.string.msg_error), this);
            Calendar.getInstance();
            txt_status.setText(getString(ir.lorvavio.parsian.R.string.msg_notreadyprinter));
        }
    }

    /**
     * Resolves the PDF location and loads its bytes for rendering. For Type 100, FactorNum and
     * FactorKind both 0 mean an existing file named by the filepath and filename extras; otherwise
     * GeneratePDF builds the factor PDF and returns its path at index 0 and its name at index 1.
     * Other types read the FilePath and FileName extras.
     */
    public void GeneratePrint() {
        String[] result = null;

        if (Type == 100) {
            GeneratePDF generate = new GeneratePDF(this);
            Long FactorNum = getIntent().getExtras().getLong("FactorNum");
            int FactorKind = getIntent().getExtras().getInt("FactorKind");
            if (FactorNum == 0 && FactorKind == 0) {
                filepath = getIntent().getExtras().getString("filepath");
                filename = getIntent().getExtras().getString("filename");
            } else
                result = generate.GeneratePDFFactor(Factor.with(this).getAllFactorItems(FactorNum, FactorKind), true);

            if (result != null) {
                filepath = result[0];
                filename = result[1];
            }
        } else {
            filepath = getIntent().getExtras().getString("FilePath");
            filename = getIntent().getExtras().getString("FileName");
        }
        try {
            File file = new File(filepath, filename);
            byte[] data;
            // The whole file is read into memory in one array; its length is cast to int, so only
            // files under 2 GB fit.
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                data = new byte[(int) raf.length()];
                raf.readFully(data);
            }

            pdfLoadImages(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure to read the file leaves page empty, so the pager shows nothing and print
            // loops send nothing.
            page = new Bitmap[0];
            MyToast.makeText(this, "اشکالی در عملیات تولید خروجی چاپ رخ داده است", MyToast.LENGTH_SHORT);
        }
    }

    /**
     * Creates the objects or service bindings the current mark needs. Marks that print through an
     * on-device service or app are marked ready at once; Bluetooth marks stay disconnected until
     * connectDevice runs. Called after refreshPrinterType in onCreate and after a new printer is
     * picked in ShowPrinterDialog.
     */
    public void SetupPrinter() {
        if (_defaultPrinter.getMark().equals("Bixolon")) {
            bxlConfigLoader = new BXLConfigLoader(this);
            try {
                // A config file that cannot be opened is replaced by a new one, so
                // openBixolonPrinter has a config to edit entries in.
                bxlConfigLoader.openFile();
            } catch (Exception e) {
                e.printStackTrace();
                bxlConfigLoader.newFile();
            }
            posPrinter = new POSPrinter(this);
        }

        if (_defaultPrinter.getMark().equals("Wosim") || _defaultPrinter.getMark().equals("Rongta")) {
            mPrintService = new BluetoothPrintService(this, mHandlerw);
            mWoosim = new WoosimService(mHandlerw);
        }
        if (_defaultPrinter.getMark().equals("Sewoo")) {
            bluetoothsewooPort = BluetoothPort.getInstance();
            posPtr = new ESCPOSPrinter();
        }
        if (_defaultPrinter.getMark().equals("GPrinter")) {
            // bindService is asynchronous, so on the first bind mGpService is still null when
            // GprinterTestConnect runs here and the status reads not connected; onResume checks
            // again after PrinterServiceConnection has set it.
            connection();
            GprinterTestConnect();
        } else if (_defaultPrinter.getMark().equals("Koohii"))
            mService = new BluetoothService(this, KoohiiHandler);
        else if (_defaultPrinter.getMark().equals("Oscar")) {

        } else if (_defaultPrinter.getMark().equals("Novin")) {
            // The PrinterManager used by printImageForUROVO is created only when the required
            // package is installed; otherwise an alert explains that the app is missing and the
            // printer stays disconnected.
            if (GlobalUtils.isPackageInstalled("ir.co.pna.pos", getPackageManager())) {
                mPrinterManager = new PrinterManager();
                MyToast.makeText(this, mPrinterManager.getStatus() + "", 0);
                mIsConnected = true;
                setStatus("پرینتر آماده چاپ می باشد");
            } else {
                GlobalUtils.alert("وضعیت تراکنش:  ناموفق\nخطا:  اپلیکیشن نوین پوس نصب نمی باشد\n", this);
                mIsConnected = false;
                setStatus("نرم افزار پرینت نصب نمی باشد");
            }
        } else if (_defaultPrinter.getMark().equals("Pahpat") || _defaultPrinter.getMark().equals("BehPardakht")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        } else if (_defaultPrinter.getMark().equals("Sepehr")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        } else if (_defaultPrinter.getMark().equals("TOP")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        } else if (_defaultPrinter.getMark().equals("Morefun")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        } else if (_defaultPrinter.getMark().equals("AMP")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        } else if (_defaultPrinter.getMark().equals("Tosan_Techno")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        } else if (_defaultPrinter.getMark().equals("NewLandN910")) {
            // initService returns bindService's result, which only says the bind was accepted;
            // service itself is set later in SamanKishServiceConnection, which is why
            // printBitmapSamanN910 still checks it for null.
            mIsConnected = initService();
            if (mIsConnected)
                setStatus("پرینتر آماده چاپ می باشد");
            else
                setStatus("به سرویس چاپ کارتخوان متصل نشد");
        } else if (_defaultPrinter.getMark().equals("Dralero")) {
            // The Dralero connection state is set later, in centermk9connection's callbacks.
            bindCentermk9Service();

        } else if (_defaultPrinter.getMark().equals("Aisino")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        } else if (_defaultPrinter.getMark().equals("SZZT")) {
            mIsConnected = true;
            setStatus("پرینتر آماده چاپ می باشد");
        }

    }

    /**
     * Builds one alert from the status bits, checked in the order 0x08, 0x10, 0x40, 0x20: battery,
     * cover, MSR and paper. For example 0x30 yields the cover line followed by the paper line,
     * then the raw value 48.
     */
    public void SewooAlert(int status) {
        if (status != 0) {
            String msg = "";
            if ((status & 0x08) > 0)
                msg += "باتری دستگاه شارژ شود\r\n";
            if ((status & 0x10) > 0)
                msg += "در چاپگر باز است\r\n";
            if ((status & 0x40) > 0)
                msg += "MSR Read status\r\n";
            if ((status & 0x20) > 0)
                msg += "کاغذ تمام شده است\r\n";
            GlobalUtils.alert("Status Error " + msg + " : " + status, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE_SECURE:
                // When the device list returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // The device picked in BluetoothDeviceList comes back with its address in the
                    // data extras.
                    connectDevice(data, true);
                }
                break;
            // Opening the operation with the returned data makes the connection, so it runs on a
            // new thread; OscarHandler reports success or failure.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    setStatus("در حال اتصال");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OscarOpertion.open(data);
                        }
                    }).start();
                }
                break;
            case 123:
                if (resultCode == Activity.RESULT_OK) {
                    setStatus("چاپ موفقیت آمیز بود");
                }
                break;

            // Reply from the external app started by printBitmapSzzt2; success is shown only when
            // its action extra equals Print.
            case 666:// RESULT FROM EXTERNAL APP
                if (resultCode == Activity.RESULT_OK) {
                    String returnValue = data.getStringExtra("action");
                    if (returnValue.equals("Print")) {
                        setStatus("چاپ موفقیت آمیز بود");
                    }

                }
                break;
        }
    }

    /**
     * Turns the address from the device list into a BluetoothDevice and connects it the way the
     * current mark needs. Any exception, including a null or malformed address, clears
     * mIsConnected and shows a failed status.
     */
    private void connectDevice(Intent data, boolean b) {
        try {
            BluetoothDevice device;
            // Get the device MAC address
            String address = data.getExtras().getString(
                    PortConfigurationActivity.EXTRA_DEVICE_ADDRESS);
            // Get the BLuetoothDevice object
            device = mBluetoothAdapter.getRemoteDevice(address);
            // Attempt to connect to the device
            if (_defaultPrinter.getMark().equals("Bixolon"))
                openBixolonPrinter(device);
            // This chain is separate from the check above, so it is still evaluated after
            // openBixolonPrinter; none of its branches match that mark.
            if (_defaultPrinter.getMark().equals("Wosim") || _defaultPrinter.getMark().equals("Rongta"))
                mPrintService.connect(device, b);
            else if (_defaultPrinter.getMark().equals("Sewoo"))
                new connSewooTask().execute(device);
            else if (_defaultPrinter.getMark().equals("GPrinter")) {
            } else if (_defaultPrinter.getMark().equals("Koohii")) {
                // When the service reports state 0 it is started before the device is looked up by
                // MAC and connected; KoohiiHandler then reports the outcome.
                if (mService.getState() == 0) {
                    mService.start();
                }
                con_dev = mService.getDevByMac(address);

                mService.connect(con_dev);
            }
            // Builds an ESC thermal printer with a classic Bluetooth interface for this device and
            // connects it; mIsConnected is set as soon as connect returns without throwing.
            if (_defaultPrinter.getMark().equals("Rongta300")) {
                rtPrinter = new ThermalPrinterFactory().create();
                BluetoothEdrConfigBean bluetoothEdrConfigBean = new BluetoothEdrConfigBean(device);
                PrinterInterface bluetoothPort = new BluetoothFactory().create();
                bluetoothPort.setConfigObject(bluetoothEdrConfigBean);
                rtPrinter.setPrinterInterface(bluetoothPort);
                rtPrinter.connect(bluetoothEdrConfigBean);
                mIsConnected = true;
                setStatus("آماده چاپ");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mIsConnected = false;
            setStatus("اتصال ناموفق");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the port service state each time the activity resumes, which is when a bind
        // started in SetupPrinter has had time to complete.
        GprinterTestConnect();
    }

    /**
     * Reports connected only when slot 0 of getConnectState is true, matching mPrinterIndex 0; a
     * null service counts as not connected.
     */
    public void GprinterTestConnect() {
        if (_defaultPrinter.getMark().equals("GPrinter")) {
            if (mGpService != null) {
                boolean[] state = getConnectState();
                if (state[0]) {
                    mIsConnected = true;
                    setStatus(getString(ir.lorvavio.parsian.R.string.txt_connect));
                } else {
                    mIsConnected = false;
                    setStatus(getString(ir.lorvavio.parsian.R.string.txt_notconnected));
                }
            } else {
                mIsConnected = false;
                setStatus(getString(ir.lorvavio.parsian.R.string.txt_notconnected));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopServices();
        // The PDF at filepath/filename is deleted when the activity is destroyed, including a
        // factor PDF just built by GeneratePDF.
        File file = new File(filepath, filename);
        if (file.exists())
            file.delete();
    }

    /**
     * Tears down what the current mark set up. ShowPrinterDialog calls it before switching, while
     * _defaultPrinter still names the old printer, so the old mark's resources are released. Only
     * JposException is caught here.
     */
    public void stopServices() {
        try {
            if (_defaultPrinter.getMark().equals("Bixolon") && posPrinter != null)
                posPrinter.close();
            else if ((_defaultPrinter.getMark().equals("Wosim") || _defaultPrinter.getMark().equals("Rongta")) && mPrintService != null)
                mPrintService.stop();
            else if (_defaultPrinter.getMark().equals("Sewoo"))
                SewooDisconnect();
            else if (_defaultPrinter.getMark().equals("GPrinter")) {
                try {
                    if (mGpService != null)
                        mGpService.closePort(mPrinterIndex);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                if (conn != null)
                    unbindService(conn);
            } else if (_defaultPrinter.getMark().equals("Koohii") && mService != null)
                mService.stop();
            else if (_defaultPrinter.getMark().equals("Oscar")) {
                mIsConnected = false;
                OscarStopCon();
            } else if (_defaultPrinter.getMark().equals("Novin")) {
                mIsConnected = false;
                if (mPrinterManager != null)
                    mPrinterManager.close();
            } else if (_defaultPrinter.getMark().equals("NewLandN910")) {
                mIsConnected = false;
                releaseService();
            }
        } catch (JposException e) {
            e.printStackTrace();
        }
    }

    // *****************************************************Bixolon
    // printer
    private void openBixolonPrinter(BluetoothDevice device) {
        // Rewrites the driver config so it holds a single entry for this device, named by
        // setProductName, then opens, claims and enables the printer under that name.
        String deviceName = device.getName();
        String deviceAddress = device.getAddress();
        try {
            // Every existing entry is removed first, so the config keeps only the device being
            // connected now.
            List<JposEntry> entries = (List<JposEntry>) bxlConfigLoader.getEntries();

            for (JposEntry entry : entries)
                bxlConfigLoader.removeEntry(entry.getLogicalName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String target = "";
        try {
            target = setProductName(deviceName);

            //Bixolon Printer open
            bxlConfigLoader.addEntry(target, 2, target, 0, deviceAddress);
            bxlConfigLoader.saveFile();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // open, claim and setDeviceEnabled run in this order before printBitmap can be used;
            // if any of them throws, the printer is closed again and the status reads not
            // connected.
            posPrinter.open(target);
            posPrinter.claim(0);
            posPrinter.setDeviceEnabled(true);
            mIsConnected = true;
            setStatus(getString(ir.lorvavio.parsian.R.string.txt_connect));
        } catch (JposException ex) {
            ex.printStackTrace();
            mIsConnected = false;
            MyToast.makeText(this, ex.getMessage(), MyToast.LENGTH_SHORT);
            setStatus(getString(ir.lorvavio.parsian.R.string.txt_notconnected));
            try {
                posPrinter.close();
            } catch (JposException e) {
                e.printStackTrace();
                mIsConnected = false;
                setStatus(getString(ir.lorvavio.parsian.R.string.txt_notconnected));
            }
        }
    }

    /**
     * Picks the logical model name from a Bluetooth device name by substring checks in a fixed
     * order, falling back to the first model name for anything unknown.
     */
    private String setProductName(String printerName) {

        if (printerName.indexOf("SPP-R200II") >= 0) {

            if (printerName.length() > 10) {

                if (printerName.substring(10, 11).equals("I")) return "SPP-R200III";

            }

            return "SPP-R200II";

        }

        if (printerName.indexOf("SPP-R210") >= 0) return "SPP-R210";

        if (printerName.indexOf("SPP-R310") >= 0) return "SPP-R310";

        if (printerName.indexOf("SPP-R300") >= 0) return "SPP-R300";

        if (printerName.indexOf("SPP-R400") >= 0) return "SPP-R400";

        return "SPP-R200II";
    }

    /**
     * Renders all PDF pages into page on a background task and then fills the pager. The raw bytes
     * are captured by the task, so the caller's array must not change while it runs.
     */
    private void pdfLoadImages(byte[] rawPdf) {
        try {
            // The progress dialog is shown when this task object is built, on the UI thread, and
            // dismissed in onPostExecute whether rendering worked or not.
            new AsyncTask<Void, Void, String>() {
                ProgressDialog progressDialog = ProgressDialog.show(PrintActivity.this, "", getString(ir.lorvavio.parsian.R.string.msg_loading));

                @Override
                protected void onPostExecute(String html) {
                    progressDialog.dismiss();
                    if (html == null)
                        MyToast.makeText(PrintActivity.this, "اشکالی در عملیات تولید خروجی چاپ رخ داده است", MyToast.LENGTH_SHORT);
                    // The adapter is built even after a failure, from the empty array, so the
                    // pager then shows no pages.
                    pageAdaptor = new PrintPageBinder(PrintActivity.this, page);
                    viewPager.setAdapter(pageAdaptor);
                    viewPager.setCurrentItem(0);
                }

                @Override
                protected String doInBackground(Void... params) {
                    try {
                        // The PDF library numbers pages from 1, so page i is stored at index i -
                        // 1; the array is sized from the page count after page 1 has been read.
                        ByteBuffer buf = ByteBuffer.NEW(rawPdf);
                        PDFFile pdffile = new PDFFile(buf);

                        PDFPage page = pdffile.getPage(1, true);
                        int viewSize = ViewSize;
                        page.getWidth();

                        PrintActivity.this.page = new Bitmap[pdffile.getNumPages()];
                        PrintActivity.this.page[0] = page.getImage((int) page.getWidth(), (int) page.getHeight(), null, true, true);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        PrintActivity.this.page[0].compress(Bitmap.CompressFormat.PNG, 100, bos);
                        byte[] imageBytes = bos.toByteArray();
                        String directory = getExternalFilesDir(null).getPath() + File.separator + "Factors";
                        File mypath = new File(directory + File.separator + "temp.png");
                        // Page 1 is also saved as Factors/temp.png; the folder is made when missing.
                        mypath.getParentFile().mkdirs();
                        mypath.createNewFile();
                        FileOutputStream fos = new FileOutputStream(mypath);
                        fos.write(bos.toByteArray());
                        fos.close();
                        bos.reset();
                        // Each page is added as an inline base64 PNG; flag 2 is NO_WRAP, so the
                        // data has no line breaks. onPostExecute only tests whether the returned
                        // HTML is null.
                        String sum = "<!DOCTYPE html><html><body bgcolor=\"#b4b4b4\"><img src=\"data:image/png;base64," + Base64.encodeToString(imageBytes, 2) + "\" hspace=10 vspace=10><br>";
                        for (int i = 2; i <= pdffile.getNumPages(); i++) {
                            PDFPage pdfpage = pdffile.getPage(i, true);
                            PrintActivity.this.page[i - 1] = pdfpage.getImage((int) pdfpage.getWidth(), (int) pdfpage.getHeight(), null, true, true);
                            // bos is reset after each page so every encoded PNG holds exactly one
                            // page.
                            PrintActivity.this.page[i - 1].compress(Bitmap.CompressFormat.PNG, 100, bos);
                            imageBytes = bos.toByteArray();
                            bos.reset();
                            sum += "<img src=\"data:image/png;base64," + Base64.encodeToString(imageBytes, 2) + "\" hspace=10 vspace=10><br>";
                        }
                        bos.close();
                        sum += "</body></html>";
                        return sum;
                    } catch (Exception ex) {
                        // On any render error page is emptied and null is returned. onPostExecute
                        // reports the error and builds the adapter from the empty page array.
                        ex.printStackTrace();
                        PrintActivity.this.page = new Bitmap[0];
                        return null;
                    }
                }
            }.execute();
            // Runs right after execute returns, before the background render has finished.
            System.gc();
        } catch (Exception E) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ir.lorvavio.parsian.R.menu.print, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For the Wosim mark the flag is re-read from the print service, where state 3 counts as
        // connected. The three menu items are then toggled: connected enables only item 1,
        // disconnected enables items 0 and 2.
        if (_defaultPrinter.getMark().equals("Wosim") && mPrintService != null)
            mIsConnected = mPrintService.getState() == 3;
        if (mIsConnected) {
            menu.getItem(0).setEnabled(false);
            menu.getItem(1).setEnabled(true);
            menu.getItem(2).setEnabled(false);
        } else {
            menu.getItem(0).setEnabled(true);
            menu.getItem(1).setEnabled(false);
            menu.getItem(2).setEnabled(true);
        }
        return true;
    }

    // 选择菜单项
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case ir.lorvavio.parsian.R.id.print_menu_bluetooth:
                ConnectToPrinter();
                break;
            case ir.lorvavio.parsian.R.id.print_menu_printer:
                ShowPrinterDialog(_defaultPrinter.getType());
                return true;
            case ir.lorvavio.parsian.R.id.print_menu_disconnect:
                DisconnectFromPrinter();
                return true;
            case ir.lorvavio.parsian.R.id.print_menu_printsettings:
                // Print settings open only for Type 100 jobs; the item is still consumed for other
                // types.
                if (Type == 100)
                    ShowPrinteSettingDialog();
                return true;
            case ir.lorvavio.parsian.R.id.print_menu_typeprinter:
                ShowDialogPrinterType();
                return true;
        }
        return false;
    }

    /**
     * Closes the link the way the current mark needs and marks it disconnected. Marks not listed
     * here are left as they are.
     */
    private void DisconnectFromPrinter() {
        if (_defaultPrinter.getMark().equals("Bixolon")) {
            try {
                posPrinter.close();
            } catch (JposException e) {
                e.printStackTrace();
            }
            mIsConnected = false;
            setStatus(getString(ir.lorvavio.parsian.R.string.connect_lost));

        } else if (_defaultPrinter.getMark().equals("Wosim") || _defaultPrinter.getMark().equals("Rongta")) {
            if (mPrintService != null) {
                mPrintService.stop();
                mIsConnected = false;
                setStatus(getString(ir.lorvavio.parsian.R.string.connect_lost));
            }
        } else if (_defaultPrinter.getMark().equals("GPrinter")) {
            try {
                mGpService.closePort(mPrinterIndex);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mIsConnected = false;
            setStatus(getString(ir.lorvavio.parsian.R.string.connect_lost));
        } else if (_defaultPrinter.getMark().equals("Koohii"))
            mService.stop();
        else if (_defaultPrinter.getMark().equals("Oscar")) {
            mIsConnected = false;
            setStatus("قطع اتصال");
            OscarStopCon();
        }
    }

    /**
     * Toggles: when connected it disconnects. Otherwise a known type connects by type, and type -1
     * opens the printer list, which for -1 only asks the user to choose a type first.
     */
    private void ConnectToPrinter() {
        if (!mIsConnected) {
            if (_defaultPrinter.getType() != -1) {
                // For this printer name no connection is made; the PDF path is handed to a
                // separate printing app, and only when the file exists.
                if (_defaultPrinter.getName().equals("BixolonRP200")) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setClassName("ir.lorvavio.parsianprinter", "ir.lorvavio.parsianprinter.MainActivity");
                    intent.putExtra("Type", "PDF");
                    File file = new File(filepath, filename);
                    if (file.exists()) {
                        intent.putExtra("FilePath", file.getPath());
                        intent.putExtra("Value", "N");
                        startActivity(intent);
                    }
                } else {
                    if (_defaultPrinter.getType() == 10)
                        ConnectToBlotouth();
                    else if (_defaultPrinter.getType() == 11)
                        ConnectToWIFI();
                    else if (_defaultPrinter.getType() == 12)
                        ConnectToUSB();
                }
            } else
                ShowPrinterDialog(_defaultPrinter.getType());
        } else
            DisconnectFromPrinter();
    }

    private void ConnectToUSB() {
        if (_defaultPrinter.getMark().equals("Novin"))
            setStatus("حالت آماده به کار");
        else if (_defaultPrinter.getMark().equals("Pahpat") || _defaultPrinter.getMark().equals("BehPardakht"))
            setStatus("حالت آماده به کار");
        else if (_defaultPrinter.getMark().equals("Dralero"))
            bindCentermk9Service();
        else if (_defaultPrinter.getMark().equals("SZZT"))
            setStatus("حالت آماده به کار");
    }

    private void ConnectToWIFI() {
        if (_defaultPrinter.getMark().equals("Oscar"))
            OscarOpenStartConn();
    }

    /**
     * Most Bluetooth marks pick a device in BluetoothDeviceList, and connectDevice receives it
     * through onActivityResult. The GPrinter mark opens the port test screen instead, and only
     * when CheckGPrinterStatus allows it.
     */
    private void ConnectToBlotouth() {
        if (_defaultPrinter.getMark().equals("Wosim")
                || _defaultPrinter.getMark().equals("Sewoo")
                || _defaultPrinter.getMark().equals("Bixolon")
                || _defaultPrinter.getMark().equals("Koohii")
                || _defaultPrinter.getMark().equals("Rongta") || _defaultPrinter.getMark().equals("Rongta300")) {
            Intent serverIntent = new Intent(this, BluetoothDeviceList.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE_SECURE);
        } else if (_defaultPrinter.getMark().equals("GPrinter")) {
            if (CheckGPrinterStatus()) {
                openPortDialogueClicked();
            }
        }
    }

    /**
     * Lists the printers of the given type and lets the user pick the default. Type -1 only shows
     * a toast.
     */
    public void ShowPrinterDialog(int printertype) {
        if (printertype == -1)
            MyToast.makeText(this, "لطفا نوع اتصال را مشخص نمایید", MyToast.LENGTH_SHORT);
        else {
            final Dialog dialog = new Dialog(this, ir.lorvavio.parsian.R.style.Dialog);
            //setting custom layout to dialog
            dialog.setContentView(ir.lorvavio.parsian.R.layout.dialog_selectprinter);
            dialog.setTitle(ir.lorvavio.parsian.R.string.msg_selectprintermark);
            dialog.setCancelable(true);
            RecyclerView lstview = dialog.findViewById(ir.lorvavio.parsian.R.id.list_printers);
            GlobalUtils.setupLinerRecycler(lstview, this, 1, 2);
            final List<Printer> finalPrinters = Printer.With(this).getPrinters(printertype);
            PrinterListBinder adapter = new PrinterListBinder(finalPrinters, this, 0);
            lstview.setAdapter(adapter);
            int printerdef = appsetting.GetPrinterDefault();
            for (int i = 0; i < finalPrinters.size(); i++) {
                // The stored default is found by code, not by list position, and marked so the
                // list shows it as selected.
                if (finalPrinters.get(i).getCode() == printerdef) {
                    finalPrinters.get(i).setDefault(true);
                    break;
                }
            }
            ItemClickSupport.addTo(lstview).setOnItemClickListener(
                    new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView parent, int position, View v) {
                            // Order matters: the code is stored, the old mark's services are
                            // stopped while _defaultPrinter still names it, then the new printer
                            // is loaded, set up and shown in the title.
                            appsetting.SetPrinterDefault(finalPrinters.get(position).getCode());
                            stopServices();
                            refreshPrinterType();
                            SetupPrinter();
                            RereshActivity();
                            dialog.dismiss();
                        }
                    }
            );
            ItemClickSupport.addTo(lstview).setOnItemLongClickListener(
                    new ItemClickSupport.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClicked(RecyclerView parent, int position, View v) {
                            return false;
                        }
                    }

            );
            dialog.show();
        }
    }

    public void ShowPrinteSettingDialog() {
        Intent i = new Intent(this, PrintSettingsActivity.class);
        startActivity(i);
    }

    // *****************************************************Common
    //	Methods
    private final void setStatus(String str) {
        // Touches a view, so it has to run on the UI thread; setStatusRefresh then tints the
        // connect button from mIsConnected.
        txt_status.setText(str);
        setStatusRefresh();
    }

    /**
     * Tints the connect button with the connected or disconnected colour; the tint follows
     * mIsConnected as it is at this moment.
     */
    private final void setStatusRefresh() {
        if (mIsConnected)
            btn_connect.setColorFilter(getResources().getColor(ir.lorvavio.parsian.R.color.ColorConnected));
        else
            btn_connect.setColorFilter(getResources().getColor(ir.lorvavio.parsian.R.color.ColorDisconnected));
    }

    // *****************************************************Woosim
    // printer
    public void pirntWoosimImage(Bitmap image) {
        // With setting_6cm on, a page wider than 395 px is scaled to 395 px keeping its aspect:
        // 790 x 1200 gives rate 2.0 and becomes 395 x 600.
        if (image != null) {
            try {
                final boolean bSetting6cm = AppSetting.With(this).getBool("setting_6cm");
                if (bSetting6cm) {
                    int width = image.getWidth();
                    if (width > 395) {
                        double rate = width / 395.0;
                        int width_new = 395;
                        int height_new = image.getHeight();
                        height_new /= rate;
                        image = Bitmap.createScaledBitmap(image, width_new, height_new, false);
                    } else
                        image = null;
                }
                if (image != null) {
                    byte[] bitmap = WoosimImage.printBitmap(0, 0, image.getWidth(),
                            image.getHeight(), image);
                    // The bitmap bytes go between entering page mode and returning to standard
                    // mode; sendData drops each piece when the service is not in state 3.
                    this.sendData(WoosimCmd.setPageMode());
                    this.sendData(bitmap);
                    this.sendData(WoosimCmd.PM_setStdMode());
                }
            } catch (Exception ex) {
                Log.d(TAG, "pirntWoosimImage: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes raw bytes through BluetoothPrintService. State 3 counts as connected; any other state
     * shows a toast and nothing is written. Empty buffers are not written.
     */
    private void sendData(byte[] buf) {
        if (mPrintService.getState() != 3) {
            MyToast.makeText(this, getString(ir.lorvavio.parsian.R.string.not_connected), MyToast.LENGTH_SHORT);
            return;
        }
        // Check that there's actually something to send
        if (buf.length > 0) {
            // Get the message bytes and tell the BluetoothPrintService to write
            mPrintService.write(buf);
        }
    }

    /**
     * Reloads _defaultPrinter from the stored default code and shows the type icon: 10 Bluetooth,
     * 11 Wi-Fi, 12 USB, anything else a question mark.
     */
    public void refreshPrinterType() {
        _defaultPrinter = Printer.With(this).getPrinter(appsetting.GetPrinterDefault());
        switch (_defaultPrinter.getType()) {
            case 10:
                btn_printertype.setImageDrawable(getResources().getDrawable(ir.lorvavio.parsian.R.drawable.svg_bluetooth));
                break;
            case 11:
                btn_printertype.setImageDrawable(getResources().getDrawable(ir.lorvavio.parsian.R.drawable.svg_wifi));
                break;
            case 12:
                btn_printertype.setImageDrawable(getResources().getDrawable(ir.lorvavio.parsian.R.drawable.svg_usb));
                break;
            default:
                btn_printertype.setImageDrawable(getResources().getDrawable(ir.lorvavio.parsian.R.drawable.svg_question));
                break;
        }

    }

    /**
     * Lets the user choose a connection type, pre-checked from the current printer's type, and
     * then opens the printer list for that type.
     */
    public void ShowDialogPrinterType() {
        final Dialog dialog = new Dialog(this, ir.lorvavio.parsian.R.style.Dialog);
        //setting custom layout to dialog
        dialog.setContentView(ir.lorvavio.parsian.R.layout.dialog_printertype);
        dialog.setTitle(ir.lorvavio.parsian.R.string.msg_selectprintertype);
        dialog.setCancelable(true);
        final RadioButton radio_blotouth = (RadioButton) dialog.findViewById(ir.lorvavio.parsian.R.id.radio_blotouth);
        final RadioButton radio_wifi = (RadioButton) dialog.findViewById(ir.lorvavio.parsian.R.id.radio_wifi);
        final RadioButton radio_usb = (RadioButton) dialog.findViewById(ir.lorvavio.parsian.R.id.radio_usb);
        Button btn_select = (Button) dialog.findViewById(ir.lorvavio.parsian.R.id.btn_select);
        switch (_defaultPrinter.getType()) {
            case 10:
                radio_blotouth.setChecked(true);
                break;
            case 11:
                radio_wifi.setChecked(true);
                break;
            case 12:
                radio_usb.setChecked(true);
                break;
        }
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int printertype;
                if (radio_blotouth.isChecked())
                    printertype = 10;
                else if (radio_wifi.isChecked())
                    printertype = 11;
                else if (radio_usb.isChecked())
                    printertype = 12;
                else
                    printertype = -1;
                // The stored default is not changed here, so refreshPrinterType reloads the
                // current printer; the chosen type only takes effect once a printer is picked in
                // ShowPrinterDialog.
                if (printertype != -1) {
                    refreshPrinterType();
                    mIsConnected = false;
                    setStatus("پرینتر را انتخاب کنید");
                    ShowPrinterDialog(printertype);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A printer code of -1 gives the no-printer-type title; any other code shows the printer's own
     * title.
     */
    public void RereshActivity() {
        if (_defaultPrinter.getCode() == -1)
            setTitle(getString(ir.lorvavio.parsian.R.string.msg_nopintertype));
        else
            setTitle(_defaultPrinter.getTitle());
    }

    // *****************************************************Sewoo
    // printer


    /**
     * 关闭打印端口
     */
    private void SewooDisconnect() {
        // Disconnect errors are only logged. The request-handler thread started after connecting
        // is interrupted if still running, and a not-connected toast follows.
        try {

            bluetoothsewooPort.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SewoohThread != null && SewoohThread.isAlive()) {
            SewoohThread.interrupt();
        }

        MyToast.makeText(this, getString(ir.lorvavio.parsian.R.string.txt_notconnected), MyToast.LENGTH_SHORT);

    }

    /**
     * 连接任务
     */
    class connSewooTask extends AsyncTask<BluetoothDevice, Void, Integer> {
        /**
         * Connects the Bluetooth port off the UI thread behind a progress dialog: doInBackground
         * returns 0 on success and -1 on any exception, and onPostExecute acts on that value.
         */
        private final ProgressDialog dialog = new ProgressDialog(PrintActivity.this);

        @Override
        protected void onPreExecute() {
            try {

                this.dialog.setTitle(getString(ir.lorvavio.parsian.R.string.msg_pleasewait));
                this.dialog.setMessage(getString(ir.lorvavio.parsian.R.string.txt_connecting));
                this.dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();

        }

        @Override
        protected Integer doInBackground(BluetoothDevice... params) {
            try {
                bluetoothsewooPort.connect(params[0]);
                return new Integer(0);
            } catch (Exception e1) {
                Integer retVal = new Integer(-1);
                e1.printStackTrace();
                return retVal;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {

                // On success a RequestHandler thread is started and kept in SewoohThread, so
                // SewooDisconnect can interrupt it later.
                if (result.intValue() == 0) {// Connection success.
                    RequestHandler rh = new RequestHandler();
                    SewoohThread = new Thread(rh);
                    SewoohThread.start();
                    mIsConnected = true;
                    if (dialog.isShowing())
                        dialog.dismiss();
                    MyToast.makeText(PrintActivity.this, getString(ir.lorvavio.parsian.R.string.txt_connect), 0);
                } else {// Connection failed.
                    mIsConnected = false;
                    if (dialog.isShowing())
                        dialog.dismiss();
                    GlobalUtils.alert(getString(ir.lorvavio.parsian.R.string.txt_notconnected), PrintActivity.this);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Prints one page through the jpos printer opened in openBixolonPrinter, at the receipt line
     * width.
     */
    private void BixolonPrint(Bitmap image) {
        try {
            java.nio.ByteBuffer alignmentParam = java.nio.ByteBuffer.allocate(4);
            alignmentParam.put((byte) 2);
            alignmentParam.put((byte) 50);
            alignmentParam.put((byte) 1);
            alignmentParam.put((byte) 0);
            // The four bytes are read back big-endian as 0x02320100, which is 36831488, and passed
            // as printBitmap's first argument; -1 is passed as the last one.
            posPrinter.printBitmap(alignmentParam.getInt(0), image, posPrinter.getRecLineWidth(), -1);
            setStatus(getString(ir.lorvavio.parsian.R.string.msg_operationsuccess));
        } catch (JposException ex) {
            ex.printStackTrace();
            MyToast.makeText(this, ex.getMessage(), MyToast.LENGTH_SHORT);
        }
    }

    // *****************************************************Koohii
    // printer
    private void KoohiiImagePrint(Bitmap image) {
        // Same 395 px scaling as pirntWoosimImage. The result is written to Factors/temp.png by
        // writeBitmap and read back from that path by PrintPic, which draws on a 395 or 595 px
        // canvas depending on the same setting.
        final boolean bSetting6cm = AppSetting.With(this).getBool("setting_6cm");
        if (bSetting6cm) {
            int width = image.getWidth();
            if (width > 395) {
                double rate = width / 395.0;
                int width_new = 395;
                int height_new = image.getHeight();
                height_new /= rate;
                image = Bitmap.createScaledBitmap(image, width_new, height_new, false);
            } else
                image = null;
        }
        if (writeBitmap(image)) {
            PrintPic pg = new PrintPic();
            if (bSetting6cm) {
                pg.initCanvas(395);
            } else {
                pg.initCanvas(595);
            }
            pg.initPaint();
            String directory = getExternalFilesDir(null).getPath() + File.separator + "Factors";
            // writeBitmap and this line build the same Factors/temp.png path under the app's
            // external files folder, so the file drawn here is the one just written.
            pg.drawImage(0, 0, directory + File.separator + "temp.png");

            byte[] data = pg.printDraw();
            mService.write(data);

        } else
            MyToast.makeText(this, "اشکالی در عملیات تولید خروجی چاپ رخ داده است", MyToast.LENGTH_SHORT);
    }

    /**
     * Writes Factors/temp.png, making the folder when missing. On a write error false is returned.
     */
    public Boolean writeBitmap(Bitmap image) {
        String directory = getExternalFilesDir(null) + File.separator
                + "Factors" + File.separator;
        File mypath = new File(directory);
        File file = new File(mypath, "temp.png");
        try {
            mypath.mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Falls back to ARGB_8888 when the bitmap reports no config, so resizeBitmapByScale always has
     * a config for the new bitmap.
     */
    private static Bitmap.Config getConfig(Bitmap bitmap) {

        Bitmap.Config config = bitmap.getConfig();

        if (config == null) {

            config = Bitmap.Config.ARGB_8888;

        }

        return config;

    }

    /**
     * Prints one page on the built-in printer through PrinterManager and returns printPage's
     * result, or -1 after an exception.
     */
    private int printImageForUROVO(Bitmap bitmapp) {
        try {

            // setupPage(-1, -1) and clearPage prepare an empty page before drawing.
            this.mPrinterManager.setupPage(-1, -1);

            mPrinterManager.clearPage();

            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            options.inDensity = getResources().getDisplayMetrics().densityDpi;

            options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
            // Scale 0.68 shrinks a 595 x 842 page to 405 x 573 after rounding; it is drawn 20 px
            // from the top.
            Bitmap hh = resizeBitmapByScale(bitmapp, (float) 0.68, false);
            mPrinterManager.drawBitmap(hh, 0, 20);

            // printPage's result is kept for the return value, then five steps of paper are fed.
            int result = mPrinterManager.printPage(0);
            mPrinterManager.paperFeed(5);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.makeText(this, "خطایی در حین عملیات چاپ رخ داده است", MyToast.LENGTH_SHORT);
            return -1;
        }

    }

    /**
     * Returns a bitmap scaled by the given factor, rounding each side to the nearest pixel.
     */
    public static Bitmap resizeBitmapByScale(Bitmap bitmap, float scale, boolean recycle) {

        int width = Math.round((float) bitmap.getWidth() * scale);

        int height = Math.round((float) bitmap.getHeight() * scale);

        // When rounding leaves both sides unchanged the same bitmap is returned and is not
        // recycled, even when recycle is set.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {

            return bitmap;

        }
        Bitmap target = Bitmap.createBitmap(width, height, getConfig(bitmap));

        Canvas canvas = new Canvas(target);

        // Scaling the canvas lets drawBitmap at 0,0 fill the smaller target; the filter and dither
        // flags smooth the downscale.
        canvas.scale(scale, scale);

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        canvas.drawBitmap(bitmap, 0, 0, paint);

        // Recycling frees the source, so callers that pass true must not use it afterwards.
        if (recycle) bitmap.recycle();

        return target;

    }

    public void printBitmapDralero(Bitmap bmp) {
        try {

            // printBmpFast returns at once. The outcome is reported through
            // DraleroPrinterCallback.
            printDev.printBmpFast(bmp, 0, callback);

        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ رخ داده است");
            e.printStackTrace();
        }
    }

    /**
     * Called from centermk9connection once printDev is fetched. The flag is set before
     * initPrinter, so a failure switches it back to false with an error status.
     */
    public void initDraleroPrinter() {
        try {
            mIsConnected = true;
            printDev.initPrinter();
            setStatus("پرینتر k9 آماده چاپ می باشد");
        } catch (Exception e) {
            e.printStackTrace();
            mIsConnected = false;
            setStatus("فرایند اتصال به k9 با خطا مواجه شد");
        }
    }

    /**
     * Reports the three print outcomes of printBmpFast as status text; one instance is shared by
     * every call.
     */
    private class DraleroPrinterCallback extends AidlPrinterStateChangeListener.Stub {
        /**
         * 打印结束后调用的方法
         */
        @Override
        public void onPrintFinish() throws RemoteException {
            setStatus("چاپ به پایان رسید");
        }

        /**
         * 打印错误时调用的方法
         */
        @Override
        public void onPrintError(int error) throws RemoteException {
            setStatus("خطایی در حین عملیات چاپ اتفاق افتاد");
        }

        /**
         * 打印机缺纸时调用的方法
         */
        @Override
        public void onPrintOutOfPaper() throws RemoteException {
            setStatus("چاپ خارج از محدوده کاغذ می باشد");
        }
    }

    /**
     * Initialises the SDK, prints one scaled page and closes the printer in the completion
     * callback, so each call opens and closes the printer once.
     */
    public void printBitmapSzzt(Bitmap bmp) {
        try {
            int width = bmp.getWidth();
            // Same scaling as printBitmapSzzts: the height follows the width's ratio to 384 px.
            double rate = width / 384.0;
            int width_new = 384;
            int height_new = bmp.getHeight();
            height_new /= rate;
            Bitmap bitmap = Bitmap.createScaledBitmap(bmp, width_new, height_new, false);

            SDKManager.init(this);
            SDKManager.printBitmap(this, bitmap,
                    os -> SDKManager.closePrinter());
        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ رخ داده است");
            e.printStackTrace();
        }
    }

    public Bitmap ResizeBitmap(Bitmap bmp, int maxW) {
        try {
            int width = bmp.getWidth();
            int rate = width / maxW;
            int width_new = maxW;
            int height_new = bmp.getHeight();
            height_new /= rate;
            return Bitmap.createScaledBitmap(bmp, width_new, height_new, false);
        } catch (Exception e) {
            setStatus("خطایی در حین تغییر اندازه تصویر رخ داده");
        }
        return null;
    }

    /**
     * Prints pages one after another: each completion callback starts the next index, and the
     * printer is closed after the last. With three pages: init, print 0, callback prints 1,
     * callback prints 2, callback closes.
     */
    public void printBitmapSzzts(Bitmap[] bmps, int index) {
        try {
            int width = bmps[index].getWidth();
            // The height follows the width's ratio to 384 px. A 768-px-wide page gives rate 2, so
            // width becomes 384 and a 1000-px height becomes 500; a 595-px page keeps its shape.
            double rate = width / 384.0;
            int width_new = 384;
            int height_new = bmps[index].getHeight();
            height_new /= rate;
            Bitmap bitmap = Bitmap.createScaledBitmap(bmps[index], width_new, height_new, false);
            // The SDK is initialised only for the first page; later pages reuse it until
            // closePrinter runs.
            if (index == 0) {
                SDKManager.init(this);
            }
            SDKManager.printBitmap(this, bitmap,
                    os -> {
                        int next = index + 1;
                        if (next < bmps.length) {
                            printBitmapSzzts(bmps, next);
                        } else
                            SDKManager.closePrinter();
                    });
        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ رخ داده است");
            e.printStackTrace();
        }
    }

    /**
     * Sends one page to an external print app. Its launch intent gets the page as PNG bytes and
     * the action Print, and the reply arrives in onActivityResult under 666. If that app is not
     * installed the launch intent is null and the catch shows an error status.
     */
    public void printBitmapSzzt2(Bitmap bmp) {
        try {

            Intent intent = getPackageManager().
                    getLaunchIntentForPackage("ir.parsmobiledesign.pmdinterface");
            intent.putExtra("printType", "bitmap");
            int width = bmp.getWidth();
            // Same scaling with a 400-px target. An 800-px page gives rate 2 and half the height.
            double rate = width / 400.0;
            int width_new = 400;
            int height_new = bmp.getHeight();
            height_new /= rate;
            Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 400, height_new, false);
            ByteArrayOutputStream ms = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 20 /*ignored for PNG*/, ms);
            byte[] PmdImage = ms.toByteArray();
            intent.putExtra("imageToPrint", PmdImage);
            intent.setFlags(0);

            intent.putExtra("action", "Print");
            startActivityForResult(intent, 666);
        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ رخ داده است");
            e.printStackTrace();
        }
    }

    /**
     * Sends the page through ThirdPartyManager with a fresh random session id and this app's
     * package name; the reply comes to onReceiveResult because this activity is passed as the
     * listener.
     */
    public void printBitmapMorefun(Bitmap bmp) {
        try {
            ThirdPartyDTO thirdPartyDTO = new ThirdPartyDTO();
            thirdPartyDTO.setSessionID(UUID.randomUUID().toString());
            thirdPartyDTO.setPackageName(this.getPackageName());
            thirdPartyDTO.setExtraPrint(manager.convert(bmp));
            thirdPartyDTO.setPrintExtraBitmap(false);
            // For print
            manager.sendRequestPrint(thirdPartyDTO, this);
        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ رخ داده است");
            e.printStackTrace();
        }
    }

    /**
     * Sends the page to the bound bitmap print service from a new thread, and IncomingHandler
     * shows the reply.
     */
    public void printBitmapFanapAmp8200(Bitmap bmp) {
        try {
            Thread t = new Thread() {

                @Override
                public void run() {
                    // While not bound nothing is sent and nothing is shown.
                    if (!bound) return;

                    Message request = new Message();
                    request.what = 1;

                    request.obj = bmp;
                    // replyTo tells the service where to send the result that IncomingHandler
                    // reads as PRINT_RESULT.
                    request.replyTo = responseMessenger;

                    try {
                        requestMessenger.send(request);
                    } catch (android.os.RemoteException e1) {
                        e1.printStackTrace();
                    }

                }
            };
            t.start();

        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ رخ داده است");
            e.printStackTrace();
        }
    }

    public void printBitmapTosanTechnoP10(Bitmap bmp) {
        try {
            PrinterP10Tosan.printerTest((Activity) PrintActivity.this, bmp);
        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ رخ داده است");
            e.printStackTrace();
        }
    }

    public Bitmap get(String ImageFolder, String filename) {
        File root = getExternalFilesDir(null);
        File myDir = new File(root + ImageFolder, filename);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(myDir.getAbsolutePath(), opts);
    }

    /**
     * Writes the page as a quality-100 JPEG named factor.jpg in a folder under the public Pictures
     * directory taken from settings, replacing any old file, then starts the external print
     * activity by action with the file path and ConfirmPrint false.
     */
    public void printBitmapSepehr(Bitmap bmp) {
        try {

            // declarations
            Bitmap bitmap = bmp;
            byte[] bitmapdata;
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // compress
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
            bitmapdata = bs.toByteArray();

            // file path
            AppSetting appSetting = new AppSetting(this);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    appSetting.GetPathTempFactor() + File.separator + "factor.jpg");
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            // write the bytes in file
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bs.toByteArray());
            fos.close();
            bs.reset();

            if (file.exists()) {

                Intent mIntent = new Intent("com.dml.sima7.sepehr.activity.Intent_PrintFactorActivity");
                mIntent.putExtra("Path", file.getPath());
                mIntent.putExtra("ConfirmPrint", false);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                setStatus(getString(ir.lorvavio.parsian.R.string.txt_startprint));
            } else {
                setStatus("فایل پیدا نشد");
            }

        } catch (ActivityNotFoundException ex) {

            // A separate status is shown when no activity answers the print action.
            setStatus("ّبرنامه چاپ پیدا نشد");

        } catch (Exception e) {
            setStatus("خطایی در حین عملیات چاپ اتفاق افتاد");
        }
    }

    private boolean createFolder() {
        boolean createfile = true;
        try {
            File root = new File(getExternalFilesDir(null) + "/print_sepehr");
            if (root.isDirectory() && root.exists()) {
                return true;
            } else {
                if (!root.isDirectory()) {
                    root.mkdirs();
                }
            }
        } catch (Exception e) {
            createfile = false;
        }
        return createfile;
    }

    public void printBitmapTopP1000(Bitmap bmp) {
        try {

            List<Bitmap> bitmapList = new ArrayList<Bitmap>();// 保存要打印图片的列表
            bitmapList.add(bmp);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TopPosUtil.printBitMap(this, appsetting.GetCompanyName(), bitmapList, 0);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Sends all pages in one list, together with the company name from settings; below API 26 the
     * call is skipped and nothing prints.
     */
    public void printBitmapTopP1000(Bitmap[] bmp, int index) {
        try {

            List<Bitmap> bitmapList = new ArrayList<Bitmap>();// 保存要打印图片的列表
            for (int i = 0; i < bmp.length; i++)
                bitmapList.add(bmp[i]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TopPosUtil.printBitMap(this, appsetting.GetCompanyName(), bitmapList, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the proxy bound by initService. After the bitmap, two lines of spaces add blank paper,
     * and the bitmap's result code is shown as text from ResultSamanKishN910.
     */
    private void printBitmapSamanN910(Bitmap bmp) {
        try {
            if (service == null) {
                Toast.makeText(this, "لطفا مجددا سرویس را راه اندازی نمایید", 0).show();
                return;
            }
            int res = service.PrintByBitmap(bmp);
            service.PrintByString("                                        ");
            service.PrintByString("                                        ");

            Toast.makeText(this, "نتیجه چاپ :" + ResultSamanKishN910(res), 0).show();
        } catch (RemoteException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), 1).show();
        }
    }

    /**
     * Maps a print result code to a message; codes not listed, such as 5, give the
     * unspecified-result text.
     */
    public String ResultSamanKishN910(int res) {
        String msg = "";
        switch (res) {
            case 0:
                msg = "چاپ موفق";
                break;
            case 1:
                msg = "پرینتر مشغول است";
                break;
            case 2:
                msg = "پرینتر فاقد کاغذ می باشد";
                break;
            case 3:
                msg = "فرمت بسته پرینت نامعتبر است";
                break;
            case 4:
                msg = "خرابی پرینتر";
                break;
            case 9:
                msg = "ولتاژ دستگاه پرینتر پایین است";
                break;
            case 254:
                msg = "داده بیش از حد طولانی است";
                break;
            default:
                msg = "نامشخص";

        }
        return msg;
    }

    /**
     * Builds one ESC command buffer: header, centred alignment, the bitmap in single fast mode, a
     * line feed and a cut, then writes it asynchronously through rtPrinter.
     */
    private void printRongtaP300(Bitmap bitmap) {
        try {
            Log.d(TAG, "AAAAAAAAAAAAAA");
            Cmd cmd = new EscFactory().create();
            cmd.append(cmd.getHeaderCmd());//初始化基本设置

            //CommonSetting是设置 对齐 换行 字体大小 字体样式等基本设置的命令
            CommonSetting commonSetting = new CommonSetting();
            commonSetting.setAlign(1);

            cmd.append(cmd.getCommonSettingCmd(commonSetting));

            //BitmapSetting 是 设置打印图片宽度的命令，图片打印单独用这个
            BitmapSetting bitmapSetting = new BitmapSetting();
            bitmapSetting.setBmpPrintMode(BmpPrintMode.MODE_SINGLE_FAST);
            // The bitmap is limited to 640 px wide. If its command fails, a toast shows and the
            // line feed and cut are still appended and sent.
            bitmapSetting.setBimtapLimitWidth(640);
            try {
                cmd.append(cmd.getBitmapCmd(bitmapSetting,bitmap));
            } catch (SdkException e) {
                MyToast.makeText(this,"خطایی در زمان چاپ رخ داده است",0);
                e.printStackTrace();
            }
            cmd.append(cmd.getLFCRCmd());
            cmd.append(cmd.getCmdCutNew());
            if (rtPrinter != null) {
                rtPrinter.writeMsgAsync(cmd.getAppendCmds());
            } else {
                MyToast.makeText(this, "rtPrinter is null", 0);
            }

    } catch (Exception e) {
            Log.d(TAG,"Errrrrrrrrrrrrrrrrrror");
            e.printStackTrace();
        }
}
    /**
     * Posts to the UI thread, creating the dialog once and reusing it; a null or empty message
     * shows Loading... instead.
     */
    public void showProgressDialog(final String message)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PrintActivity.this);
                }
                if (!TextUtils.isEmpty(message)) {
                    progressDialog.setMessage(message);
                } else {
                    progressDialog.setMessage("Loading...");
                }

                progressDialog.show();
            }
        });
    }
    /**
     * Hides rather than dismisses, so the same dialog object can be shown again by
     * showProgressDialog.
     */
    public void hideProgressDialog()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.hide();
            }
        });
    }
    /**
     * Callback from ThirdPartyManager for requests such as printBitmapMorefun's. The response is
     * parsed on the calling thread and each toast is posted to the UI thread.
     */
    @Override
    public void onReceiveResult(Bundle resultData) {

        int requestCode = resultData.getInt("RequestCode");
        final ThirdPartyDTO response = manager.receiveResponse(resultData);
        if (requestCode == 126) {

            runOnUiThread(new Runnable() {
                public void run() {

                    MyToast.makeText(getApplicationContext(), "GET_APP_STATUS:" + response.getResponseMessage(), 0);

                }
            });
        } else if (requestCode == 124) {
            // Success needs both the code 0 and the message SUCCESS in any letter case; anything
            // else shows only the message.
            if (response.getResponseCode().equals("0") && response.getResponseMessage().toUpperCase().equals("SUCCESS")) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        MyToast.makeText(getApplicationContext(), "GET_LAST_TXN: \n" + response.toString(), 0);

                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {

                        MyToast.makeText(getApplicationContext(), "GET_LAST_TXN:" + response.getResponseMessage(), 0);

                    }
                });
            }
        } else if (requestCode == 123) {

            runOnUiThread(new Runnable() {
                public void run() {

                    MyToast.makeText(getApplicationContext(), "REQUEST_PRINT:" + response.getResponseMessage(), 0);

                }
            });
        } else if (requestCode == 125) {

            runOnUiThread(new Runnable() {
                public void run() {

                    MyToast.makeText(getApplicationContext(), "GET_APP_STATUS:" + response.getResponseMessage(), 0);

                }
            });
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BLUETOOTH_CONNECT) {
            if (grantResults.length > 0) {
                int granted = grantResults[0];
            }
        }
    }

    /**
     * Versions above Android 11 (API 30) get an alert and false, which stops both the port service
     * bind and the port dialog.
     */
    private boolean CheckGPrinterStatus() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            GlobalUtils.alert("اندروید نسخه 11 به پایین جهت اتصال به این مدل پرینتر لازم است", this);
            return false;
        }
        return true;
    }

    /**
     * Binds the print proxy by explicit class name and returns whether the bind was accepted;
     * service is set later in SamanKishServiceConnection.
     */
    private boolean initService()
    {
        connection = new SamanKishServiceConnection();
        Intent intent = new Intent();
        intent.setClassName("ir.sep.android.smartpos","ir.sep.android.Service.Proxy");
        return bindService(intent, connection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Unbinds the proxy started by initService and clears the connection; stopServices calls it
     * for that mark.
     */
    private void releaseService()
    {
        unbindService(connection);

        connection = null;
    }

    /**
     * Keeps service in step with the print proxy bind and shows a toast on connect and disconnect.
     */
    class SamanKishServiceConnection implements ServiceConnection
    {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            service = IProxy.Stub.asInterface(iBinder);

            Toast.makeText(PrintActivity.this, "به سرویس چاپ سامان کیش متصل شد", 1).show();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

            service = null;
            Toast.makeText(PrintActivity.this, "سرویس جاپ سامان کیش قطع شد", 1).show();

        }

    }
    /**
     * Keeps mGpService only while the port service is bound; GprinterTestConnect and
     * openPortDialogueClicked treat null as not running.
     */
    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
        }
    }
	/**
	 * Reply handler behind responseMessenger. PRINT_RESULT messages show success when arg1 is 1
	 * and failure otherwise; other messages go to the default handling.
	 */
	class IncomingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG,msg.toString());
			if (msg.what != PRINT_RESULT) {
				super.handleMessage(msg);
			} else {
				if (msg.arg1 == 1) {
					MyToast.makeText(PrintActivity.this, "پرینت موفق", 0);
				} else {
					MyToast.makeText(PrintActivity.this, "پرینت ناموفق", 0);
				}
			}
		}
	}
    /**
     * Reads the command type of port 0. Type 0 sends the page through sendReceiptWithResponse, and
     * types other than 0 and 1 show a not-ready toast.
     */
    public void printTestClicked(Bitmap image) {
		try {
			int type = mGpService.getPrinterCommandType(mPrinterIndex);
			if (type == 1) {
				mTotalCopies = 1;
			} else if (type == 0) {
				mTotalCopies = 1;
                sendReceiptWithResponse(image);
			} else {
				MyToast.makeText(this, getString(ir.lorvavio.parsian.R.string.msg_notreadyprinter), MyToast.LENGTH_SHORT);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

    /**
     * Builds ESC commands for the raster image, a line feed and a status query, converts them to
     * bytes and sends them Base64-encoded to the port service. The returned number is read as a
     * GpCom.ERROR_CODE; any non-success code is shown with its error text.
     */
    void sendReceiptWithResponse(Bitmap image) {
        EscCommand esc = new EscCommand();
        esc.addRastBitImage(image, 600, 0);

        esc.addPrintAndLineFeed();
        esc.addQueryPrinterStatus();

        byte[] bytes=GpUtils.ByteTo_byte(esc.getCommand());
        String sss= Base64.encodeToString(bytes,Base64.DEFAULT);
        int rs;
        try {
            rs = mGpService.sendEscCommand(mPrinterIndex, sss);
            // rs is used as an ordinal of GpCom.ERROR_CODE. A value outside that enum's range
            // throws ArrayIndexOutOfBoundsException, caught below like a RemoteException.
            GpCom.ERROR_CODE r=GpCom.ERROR_CODE.values()[rs];
            if(r!=GpCom.ERROR_CODE.SUCCESS){
                MyToast.makeText(getApplicationContext(), GpCom.getErrorText(r), MyToast.LENGTH_SHORT);
            }else {
                MyToast.makeText(getApplicationContext(), getString(ir.lorvavio.parsian.R.string.msg_operationsuccess), MyToast.LENGTH_SHORT);
            }
        } catch (RemoteException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
    private void connection() {
        if (CheckGPrinterStatus()) {
            conn = new PrinterServiceConnection();
            Intent intent = new Intent(this, GpPrintService.class);
            bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Asks the port service about each of 20 port slots; a slot is true only when its status is 3,
     * and a RemoteException leaves that slot false. mGpService must not be null when this runs.
     */
    public boolean[] getConnectState() {
        boolean[] state = new boolean[20];
        for (int i = 0; i < 20; i++) {
            state[i] = false;
        }
        for (int i = 0; i < 20; i++) {
            try {
                if (mGpService.getPrinterConnectStatus(i) == 3) {
                    state[i] = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return state;
    }

    /**
     * Opens the port test screen with the current 20-slot connection state; without a bound port
     * service it only shows a toast.
     */
    public void openPortDialogueClicked() {

        if (mGpService == null) {
            MyToast.makeText(this, "سرویس پرینتر در حالت اجرا نیست ", MyToast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, GPrinterTestActivity.class);
        intent.putExtra(CONNECT_STATUS, getConnectState());
        startActivity(intent);
    }
}
