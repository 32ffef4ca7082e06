/*
 * Lists the GPrinter ports and opens or closes each one through the bound GpService, keeping each
 * port's setup in a private preferences file. The status array holds one connected flag per port,
 * and its length fixes how many rows the list shows. refreshStatus fills it once the service binds
 * and again after each connect or disconnect. Row taps hand the saved setup to
 * PortConfigurationActivity and store what it returns under keys made of a field name and the port
 * index, such as type0, address0 and port0. Until the service binds, gpService is null, and toggle
 * and printTest then only show a message.
 */
package ir.lorvavio.parsian.print;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.service.GpPrintService;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.databinding.ActivityGprinterTestBinding;
import ir.lorvavio.parsian.databinding.GprinterListViewBinding;

/**
 * The GPrinter ports. Each row is one port with how it is set up (kept between runs) and a
 * connect/disconnect button; tapping a row sets the port up on PortConfigurationActivity. The
 * state of the ports on arrival comes in PrintActivity.CONNECT_STATUS. Print test sends a short
 * test page to port 0, the port PrintActivity prints to.
 */
public class GPrinterTestActivity extends AppCompatActivity {
    private static final String PREFS = "gprinter_ports";
    private static final int REQUEST_PORT = 10;

    private ActivityGprinterTestBinding binding;
    /**
     * Indexed by port; a flag is true when the service last reported that port connected.
     */
    private boolean[] status;
    private GpService gpService;
    private PortAdapter adapter;

    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            gpService = GpService.Stub.asInterface(service);
            refreshStatus();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            gpService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGprinterTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.print_title_gprinter);
        status = getIntent().getBooleanArrayExtra(PrintActivity.CONNECT_STATUS);
        // Without the extra there are 20 ports, all shown as disconnected until the service
        // answers.
        if (status == null) status = new boolean[20];
        adapter = new PortAdapter();
        binding.lvOperateList.setAdapter(adapter);
        binding.lvOperateList.setOnItemClickListener((parent, view, position, id) -> configure(position));
        binding.testBtnPrint.setOnClickListener(v -> printTest());
        // Binding completes later, in onServiceConnected; until then gpService stays null.
        bindService(new Intent(this, GpPrintService.class), conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(conn);
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    /**
     * A stored type of 0 means the port was never set up, so the configuration screen opens with
     * nothing chosen.
     */
    private void configure(int index) {
        SharedPreferences p = prefs();
        startActivityForResult(new Intent(this, PortConfigurationActivity.class)
                .putExtra(PortConfigurationActivity.EXTRA_PRINTER_ID, index)
                .putExtra(PortConfigurationActivity.EXTRA_PORT_TYPE, p.getInt("type" + index, 0))
                .putExtra(PortConfigurationActivity.EXTRA_DEVICE_ADDRESS, p.getString("address" + index, null))
                .putExtra(PortConfigurationActivity.EXTRA_PORT_NUMBER, p.getInt("port" + index, 0)), REQUEST_PORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The index comes back in the result, so the setup is saved under the port that was
        // tapped. A cancelled screen saves nothing.
        if (requestCode == REQUEST_PORT && resultCode == RESULT_OK && data != null) {
            int index = data.getIntExtra(PortConfigurationActivity.EXTRA_PRINTER_ID, 0);
            prefs().edit()
                    .putInt("type" + index, data.getIntExtra(PortConfigurationActivity.EXTRA_PORT_TYPE, 0))
                    .putString("address" + index, data.getStringExtra(PortConfigurationActivity.EXTRA_DEVICE_ADDRESS))
                    .putInt("port" + index, data.getIntExtra(PortConfigurationActivity.EXTRA_PORT_NUMBER, 0))
                    .apply();
            // Rows read the preferences on each redraw, so a redraw is enough to show the new
            // setup.
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshStatus() {
        // With no service, the flags stay as they are and the list is only redrawn.
        if (gpService != null) {
            for (int i = 0; i < status.length; i++) {
                try {
                    // A port counts as connected only when the service reports status 3; a failed
                    // call marks it disconnected.
                    status[i] = gpService.getPrinterConnectStatus(i) == 3;
                } catch (RemoteException e) {
                    status[i] = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(int index) {
        if (gpService == null) {
            MyToast.makeText(this, getString(R.string.print_msg_noservice), MyToast.LENGTH_SHORT);
            return;
        }
        SharedPreferences p = prefs();
        int type = p.getInt("type" + index, 0);
        // An unset port that is not connected opens its configuration instead of trying to
        // connect.
        if (type == 0 && !status[index]) {
            configure(index);
            return;
        }
        try {
            if (status[index]) {
                gpService.closePort(index);
            } else {
                // A missing address is passed as an empty string. The returned int indexes the
                // error-code enum; a value outside it throws ArrayIndexOutOfBoundsException, which
                // is shown as a connection failure below.
                int rs = gpService.openPort(index, type, p.getString("address" + index, ""), p.getInt("port" + index, 0));
                GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
                if (r != GpCom.ERROR_CODE.SUCCESS) {
                    MyToast.makeText(this, GpCom.getErrorText(r), MyToast.LENGTH_SHORT);
                }
            }
        } catch (RemoteException | ArrayIndexOutOfBoundsException e) {
            MyToast.makeText(this, getString(R.string.connect_fail), MyToast.LENGTH_SHORT);
        }
        // Runs after either branch, so the button text follows what the service now reports.
        refreshStatus();
    }

    private void printTest() {
        if (gpService == null) {
            MyToast.makeText(this, getString(R.string.print_msg_noservice), MyToast.LENGTH_SHORT);
            return;
        }
        // Black text is drawn on a white 384 by 80 bitmap, centred at x 192 (half the width) with
        // its baseline at y 52.
        Bitmap page = Bitmap.createBitmap(384, 80, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(page).drawText(getString(R.string.print_txt_testpage), 192, 52, paint);
        EscCommand esc = new EscCommand();
        esc.addRastBitImage(page, 384, 0);
        esc.addPrintAndLineFeed();
        // sendEscCommand takes the command as a Base64 string, so the bytes are encoded here.
        String command = Base64.encodeToString(GpUtils.ByteTo_byte(esc.getCommand()), Base64.DEFAULT);
        try {
            // The test always goes to port 0; a code outside the enum is caught and shown as
            // printer not ready.
            int rs = gpService.sendEscCommand(0, command);
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            MyToast.makeText(this, r == GpCom.ERROR_CODE.SUCCESS ? getString(R.string.msg_operationsuccess)
                    : GpCom.getErrorText(r), MyToast.LENGTH_SHORT);
        } catch (RemoteException | ArrayIndexOutOfBoundsException e) {
            MyToast.makeText(this, getString(R.string.msg_notreadyprinter), MyToast.LENGTH_SHORT);
        }
    }

    private class PortAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return status.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            GprinterListViewBinding row = convertView == null
                    ? GprinterListViewBinding.inflate(getLayoutInflater(), parent, false)
                    : GprinterListViewBinding.bind(convertView);
            SharedPreferences p = prefs();
            int type = p.getInt("type" + position, 0);
            String address = p.getString("address" + position, null);
            int port = p.getInt("port" + position, 0);
            // Ports are numbered from 1 on screen, so index 0 shows as port 1.
            row.tvOperationItem.setText(getString(R.string.print_txt_printerport, position + 1));
            // Without a type or an address, the row asks for a port to be chosen; a network port
            // also shows its number after a colon.
            if (type == 0 || address == null) {
                row.tvInfo.setText(R.string.print_msg_selectport);
            } else {
                row.tvInfo.setText(type == PortConfigurationActivity.PORT_ETHERNET ? address + ":" + port : address);
            }
            // Any type other than the three known ones gets the question-mark icon.
            row.ivOperationItem.setImageResource(type == PortConfigurationActivity.PORT_BLUETOOTH ? R.drawable.svg_bluetooth
                    : type == PortConfigurationActivity.PORT_ETHERNET ? R.drawable.svg_wifi
                    : type == PortConfigurationActivity.PORT_USB ? R.drawable.svg_usb : R.drawable.svg_question);
            row.btTestConnect.setText(status[position] ? R.string.print_btn_disconnect : R.string.print_btn_connect);
            // The listener is set on every bind because a recycled view may have held another
            // position.
            row.btTestConnect.setOnClickListener(v -> toggle(position));
            return row.getRoot();
        }
    }
}
