/*
 * Base for screens that need the terminal's device manager. onCreate binds the manager service by
 * package and action. When the connection arrives, the binder is wrapped as an AidlDeviceManager
 * and handed to the subclass through onDeviceConnected. onDestroy unbinds only if the bind
 * succeeded.
 */
package ir.lorvavio.parsian.pos.dralero.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.dralero.smartpos.aidl.sys.AidlDeviceManager;

/**
 * Binds the terminal's device manager service, as the printing screen does, and hands it to
 * the screen once connected.
 */
public abstract class DraleroBaseActivity extends AppCompatActivity {

    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in the AIDL interface; the null check skips the
            // callback when none comes back.
            AidlDeviceManager deviceManager = AidlDeviceManager.Stub.asInterface(service);
            if (deviceManager != null) {
                onDeviceConnected(deviceManager);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setPackage("com.dralero.smartposservice");
        intent.setAction("com.dralero.smartpos.service.MANAGER_SERVICE");
        // bindService returns false when no matching service is found; the result is kept so
        // onDestroy unbinds only a connection that was made.
        bound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        if (bound) {
            unbindService(connection);
            // Clearing the flag keeps a second unbind from happening.
            bound = false;
        }
        super.onDestroy();
    }

    /**
     * Called on the main thread when the service connects; it can come again after a reconnect.
     */
    public abstract void onDeviceConnected(AidlDeviceManager deviceManager);
}
