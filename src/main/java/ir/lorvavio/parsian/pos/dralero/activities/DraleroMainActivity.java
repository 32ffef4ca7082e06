/*
 * Shows a screen whose button asks the update server whether a newer build exists for this
 * terminal's serial number. onCreate must run first, because it finds the button and text view and
 * builds the Retrofit client that both network methods use. onDeviceConnected then gets the system
 * setting service and wires the button. A successful reply that carries an update hands its
 * download link to UpdateUtil, together with the setting service and the Retrofit client. An HTTP
 * error or a transport failure is reported back to the server through UpdateStatus.
 */
package ir.lorvavio.parsian.pos.dralero.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralero.smartpos.aidl.sys.AidlDeviceManager;
import com.dralero.smartpos.aidl.sys.AidlSystemSettingService;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.pos.dralero.model.UpdateResponse;
import ir.lorvavio.parsian.pos.dralero.model.UpdateStatusResponse;
import ir.lorvavio.parsian.pos.dralero.net.RetrofitApiClient;
import ir.lorvavio.parsian.pos.dralero.net.RetrofitService;
import ir.lorvavio.parsian.pos.dralero.util.UpdateUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DraleroMainActivity extends DraleroBaseActivity {
    /**
     * Assigned in onCreate, and both checkUpdate and UpdateStatus create the service interface
     * from it, so neither may run before onCreate.
     */
    private Retrofit retrofit;

    /**
     * Status codes sent as the code query parameter of a status report; in this class only
     * UPDATE_FAILURE and UPDATE_UNSUCCESSFUL are sent.
     */
    public static final int UPDATE_FAILURE = 100;
    public static final int UPDATE_UNSUCCESSFUL = 101;
    public static final int UPDATE_DOWNLOAD_APK_EXCEPTION = 102;
    public static final int UPDATE_INSTALL_APK_EXCEPTION = 103;
    public static final int UPDATE_INSTALL_APK_ERROR = 104;
    public static final int UPDATE_INSTALL_APK_SUCCESS = 1;
    private AidlSystemSettingService sysSetting;
    private Button btnCheckUpdate;
    private TextView txtVertion;


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.centermactivity_main);

        btnCheckUpdate = (Button) findViewById(R.id.btnCheckUpdate);
        txtVertion = (TextView) findViewById(R.id.txtVertion);
        retrofit = RetrofitApiClient.getClient();

        txtVertion.setText("نسخه برنامه:46.12.10.39");


    }

    @Override
    public void onDeviceConnected(AidlDeviceManager deviceManager) {

        try {

            // 8203 is the system settings device of the terminal
            sysSetting = AidlSystemSettingService.Stub.asInterface(deviceManager.getDevice(8203));
            // The listener is attached only here, so a click before the device connects does
            // nothing.
            btnCheckUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkUpdate(sysSetting);
                }
            });
        } catch (RemoteException e) {
            // If getDevice throws, the listener is never set and the button stays without an
            // action.
            e.printStackTrace();
        }
    }


    private void checkUpdate(AidlSystemSettingService systemSettingService) {
        String serialnumber = Build.SERIAL;

        // Sends the device serial with a fixed versionCode of 46, the same value that UpdateStatus
        // reports.
        Call<UpdateResponse> request = retrofit.create(RetrofitService.class)
                .checkUpdate(serialnumber, 46);
        request.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    UpdateResponse.Update update = response.body().getBody().getUpdate();
                    UpdateResponse.Application application = response.body().getBody().getApplication();
                    // A successful reply without an update does nothing further, and no status is
                    // reported for it.
                    if (update != null) {
                        new UpdateUtil(DraleroMainActivity.this, systemSettingService, retrofit).execute(update.getDownloadLink());
                    }

                } else {
                    // A non-2xx reply is reported with UPDATE_UNSUCCESSFUL and the HTTP reason
                    // phrase as the message.
                    UpdateStatus(UPDATE_UNSUCCESSFUL, "unSuccessful", response.message() + " Host : ");
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                t.printStackTrace();
                UpdateStatus(UPDATE_FAILURE, "onFailure", "message : " + t.getMessage() + " Host : ");
            }
        });
    }


    /**
     * Sends a report and does not wait for it: the reply is ignored, and a failure is only
     * printed, so a lost report is not retried.
     */
    private void UpdateStatus(int status, String title, String message) {
        String serialnumber = Build.SERIAL;
        Call<UpdateStatusResponse> request = retrofit.create(RetrofitService.class)
                .updateStatus(serialnumber, title, message, status, 46);
        request.enqueue(new Callback<UpdateStatusResponse>() {
            @Override
            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {

            }

            @Override
            public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                t.printStackTrace();


            }
        });

    }

}
