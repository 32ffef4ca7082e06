/*
 * Keeps one Bluetooth serial link to a printer with two worker threads. ConnectThread opens and
 * connects the socket, then hands it to connected, which starts ConnectedThread to read until the
 * link ends. The state field and both thread references are read and changed only under this
 * object's lock. Each worker checks under that lock that it is still the current thread before it
 * acts, so a thread replaced by a later connect or by stop drops its result quietly. Results reach
 * the UI only as messages posted on the given handler from the worker threads.
 */
package ir.lorvavio.parsian.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A Bluetooth serial (SPP) connection to a printer. connect opens it on a worker thread; once it
 * is up the handler gets PrintActivity.MESSAGE_DEVICE_NAME with the device name, every read comes
 * as MESSAGE_READ (obj the bytes, arg1 their length), and a failed or lost connection as
 * MESSAGE_TOAST. write sends bytes while connected.
 */
public class BluetoothPrintService {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final Handler handler;
    private ConnectThread connectThread;
    private ConnectedThread connectedThread;
    /**
     * Goes from NONE to CONNECTING in connect, to CONNECTED in connected, and back to NONE in stop
     * or failed.
     */
    private int state = STATE_NONE;

    public BluetoothPrintService(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized void connect(BluetoothDevice device, boolean secure) {
        // Closing any earlier attempt first means its thread finds it is no longer current, so it
        // neither reports a failure nor hands over its socket.
        cancelThreads();
        connectThread = new ConnectThread(device, secure);
        connectThread.start();
        // This is set after start, yet the new thread cannot act before it. Its handoff to
        // connected and its failure check both take this same lock, so they wait until connect
        // returns.
        state = STATE_CONNECTING;
    }

    public synchronized void stop() {
        cancelThreads();
        state = STATE_NONE;
    }

    /** Sends bytes to the printer; nothing is sent unless connected. */
    public void write(byte[] out) {
        // The thread is picked under the lock but written to outside it, so a slow write does not
        // hold up connect, stop or the workers' handoffs.
        ConnectedThread t;
        synchronized (this) {
            if (state != STATE_CONNECTED) return;
            t = connectedThread;
        }
        t.write(out);
    }

    /**
     * Callers hold the lock; connect and stop are the only callers.
     */
    private void cancelThreads() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
    }

    /**
     * Runs on the connecting thread with the lock held. If opening the socket's streams throws,
     * the IOException goes back to ConnectThread.run, which closes the socket and reports a
     * failure. The name sent falls back to the device address when getName returns null or throws
     * SecurityException.
     */
    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) throws IOException {
        connectThread = null;
        connectedThread = new ConnectedThread(socket);
        state = STATE_CONNECTED;
        connectedThread.start();
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        Message msg = handler.obtainMessage(PrintActivity.MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString(PrintActivity.DEVICE_NAME, name != null ? name : device.getAddress());
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Only the state change is locked; the toast message is posted after the lock is released.
     */
    private void failed(String text) {
        synchronized (this) {
            state = STATE_NONE;
        }
        Message msg = handler.obtainMessage(PrintActivity.MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString(PrintActivity.TOAST, text);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice device;
        private final boolean secure;
        private BluetoothSocket socket;

        ConnectThread(BluetoothDevice device, boolean secure) {
            this.device = device;
            this.secure = secure;
        }

        @Override
        public void run() {
            try {
                // The secure flag chooses between the secure and insecure RFCOMM socket for the
                // same service UUID.
                socket = secure ? device.createRfcommSocketToServiceRecord(SPP_UUID)
                        : device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // An ongoing scan slows a connection attempt, so discovery is stopped first; a
                // device with no adapter skips this.
                if (adapter != null) adapter.cancelDiscovery();
                socket.connect();
            } catch (IOException | SecurityException e) {
                // A superseded thread only closes its own socket and sends no toast, because the
                // newer connect or stop already owns the state.
                cancel();
                synchronized (BluetoothPrintService.this) {
                    if (connectThread != this) return;
                    connectThread = null;
                }
                failed(context.getString(ir.lorvavio.parsian.R.string.connect_fail));
                return;
            }
            // The currency check and the handoff share one locked block, so stop or connect cannot
            // run between them and leave a connected thread that is not recorded.
            synchronized (BluetoothPrintService.this) {
                if (connectThread != this) {
                    cancel();
                    return;
                }
                try {
                    connected(socket, device);
                } catch (IOException e) {
                    cancel();
                    failed(context.getString(ir.lorvavio.parsian.R.string.connect_fail));
                }
            }
        }

        void cancel() {
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private final InputStream in;
        private final OutputStream out;
        private volatile boolean cancelled;

        ConnectedThread(BluetoothSocket socket) throws IOException {
            this.socket = socket;
            in = socket.getInputStream();
            out = socket.getOutputStream();
        }

        @Override
        public void run() {
            // Each read is copied into its own array before it is posted, because this buffer is
            // reused by the next read.
            byte[] buffer = new byte[1024];
            while (!cancelled) {
                try {
                    int n = in.read(buffer);
                    // End of stream is treated like a read error, so a closed link is reported as
                    // lost.
                    if (n < 0) throw new IOException("closed");
                    if (n > 0) {
                        handler.obtainMessage(PrintActivity.MESSAGE_READ, n, -1, java.util.Arrays.copyOf(buffer, n)).sendToTarget();
                    }
                } catch (IOException e) {
                    // cancel sets cancelled before it closes the socket. A read broken by stop or
                    // connect therefore ends quietly, and only an unexpected break is reported.
                    if (!cancelled) {
                        cancel();
                        synchronized (BluetoothPrintService.this) {
                            if (connectedThread == this) connectedThread = null;
                        }
                        failed(context.getString(ir.lorvavio.parsian.R.string.connect_lost));
                    }
                    return;
                }
            }
        }

        /**
         * Runs on the caller's thread; a failed write reports the link lost, just as a failed read
         * does.
         */
        void write(byte[] bytes) {
            try {
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                cancel();
                failed(context.getString(ir.lorvavio.parsian.R.string.connect_lost));
            }
        }

        void cancel() {
            cancelled = true;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
