/*
 * Downloads an APK from the URL given to execute() on a background thread, saves it to a fixed
 * file on external storage, then asks the system settings service to install it in the background.
 * The download streams and the connection are closed before the install request is made. Every
 * outcome is reported to a server through UpdateStatus with a numeric code: 102 for a download
 * exception, 103 for an install call exception, 104 for an installer error and 1 for success. The
 * service and the Retrofit instance passed to the constructor are shared by all of these steps.
 */
package ir.lorvavio.parsian.pos.dralero.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;

import com.dralero.smartpos.aidl.sys.AidlSystemSettingService;
import com.dralero.smartpos.aidl.sys.IPackageInstallListener;

import ir.lorvavio.parsian.pos.dralero.model.UpdateStatusResponse;
import ir.lorvavio.parsian.pos.dralero.net.RetrofitService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateUtil extends AsyncTask<String, Void, Void> {
    private Context context;
    /**
     * Used only in installBackApk; it must be bound before execute() runs, or installApkBack
     * throws and status 103 is reported.
     */
    private AidlSystemSettingService sysSetting;
    private Retrofit retrofit;

    public UpdateUtil(Context context, AidlSystemSettingService sysSetting, Retrofit retrofit) {
        this.context = context;
        this.sysSetting = sysSetting;
        this.retrofit = retrofit;
    }

    /**
     * The install is asynchronous: its result arrives later through the listener, which reports 1
     * on success or 104 with the installer's error code.
     */
    private void installBackApk(AidlSystemSettingService sysSetting, String apkPath) {
        try {
            sysSetting.installApkBack(apkPath, new IPackageInstallListener.Stub() {
                @Override
                public void onInstallFinished() throws RemoteException {
                    UpdateStatus(1, "install apk success", "INSTALL APK SUCCESSFUL");
                }

                @Override
                public void onInstallError(int errorCode) throws RemoteException {
                    UpdateStatus(104, "install apk Error", "Error code : "+errorCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            UpdateStatus(103, "install apk exception", e.getMessage());
        }
    }

    /**
     * Only url[0] is read. An empty array throws inside the try, so it ends as status 102 rather
     * than crashing the task.
     */
    @Override
    protected Void doInBackground(String... url) {
        try {
            URL _url = new URL(url[0]);
            HttpURLConnection c = (HttpURLConnection)_url.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(false);
            c.connect();
            String PATH = "/mnt/sdcard/Download/sayan_app/";
            File file = new File(PATH);
            // The return value of mkdirs is ignored; if the folder cannot be made, the
            // FileOutputStream constructor throws and status 102 is reported.
            file.mkdirs();
            File outputFile = new File(file, "sayan_update.apk");
            // The old file is deleted so that a shorter download does not leave stale bytes from
            // an earlier one behind.
            if(outputFile.exists()){
                outputFile.delete();
            }
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
            } finally {
                // The finally blocks are nested so each close still runs if an earlier close
                // throws, and disconnect always runs last.
                try {
                    if (fos != null) fos.close();
                } finally {
                    try {
                        if (is != null) is.close();
                    } finally {
                        c.disconnect();
                    }
                }
            }
            // This builds the same path as outputFile, so the installer receives the file that was
            // just written.
            String pp = PATH + "sayan_update.apk";
            installBackApk(sysSetting, pp);
            return null;
        }
        catch (Exception ex){
            UpdateStatus(102, "dowanload apk exception", ex.getMessage());
        }
        return null;
    }

    /**
     * Sends the device serial, message, error text, code and the fixed value 46. The call is
     * queued and returns at once, so reporting never blocks the caller; a failure is only printed,
     * and a success is not checked further.
     */
    private void UpdateStatus(final int RegisterId, final String msg, final String err) {
        String SER = Build.SERIAL;
        RetrofitService apiService = retrofit.create(RetrofitService.class);
        Call<UpdateStatusResponse> call = apiService.updateStatus(SER, msg, err, RegisterId, 46);
        call.enqueue(new Callback<UpdateStatusResponse>() {
            @Override
            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                if (response.isSuccessful()){

                }
            }

            @Override
            public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
               t.printStackTrace();
            }
        });
    }
}
