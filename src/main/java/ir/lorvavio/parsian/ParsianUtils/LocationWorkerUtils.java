package ir.lorvavio.parsian.ParsianUtils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.core.content.ContextCompat;

import ir.lorvavio.parsian.hmodels.JLocation;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.service.EndlessService;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

import org.json.JSONObject;

/**
 * Location tracking of the work day. Start runs EndlessService, which every few minutes (level
 * 160's value, default 3) stores the device position in PALocation as not sent; uploadGps sends
 * all not-sent rows to UpdateLocations and marks them sent once the server accepts them. Stop ends
 * the service. Called Kotlin-style: LocationWorkerUtils.Companion.getInstance(context).
 */
public class LocationWorkerUtils {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private LocationWorkerUtils instance;

        private Companion() {
        }

        public synchronized LocationWorkerUtils getInstance(Context context) {
            if (instance == null)
                instance = new LocationWorkerUtils();
            instance.context = context.getApplicationContext();
            return instance;
        }
    }

    private Context context;
    private boolean uploading = false;

    private LocationWorkerUtils() {
    }

    public void Start() {
        ContextCompat.startForegroundService(context, new Intent(context, EndlessService.class));
    }

    public void Stop() {
        context.stopService(new Intent(context, EndlessService.class));
    }

    /**
     * Minutes between two positions: level 160's value, or 3 when it is empty or not a number.
     */
    public long getIntervalMillis() {
        int minutes;
        try {
            String value = GlobalUtils.GetValueLevel(160);
            minutes = value.equals("") ? 3 : Integer.parseInt(value.trim());
        } catch (Exception ex) {
            minutes = 3;
        }
        if (minutes <= 0)
            minutes = 3;
        return minutes * 60000L;
    }

    /**
     * Takes one position and stores it as not sent; a failed fix is stored with 0,0 and result
     * unsuccessful. Then the not-sent rows are uploaded. done (may be null) runs after storing.
     */
    public void collectLocation(final Runnable done) {
        new GetLastLocation(context, false).SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
            @Override
            public void RequestLocationResult(byte Result, Location location) {
                PALocation row = new PALocation();
                row.setDateTime(DateTimeUtils.GetDateTime());
                row.setStatus(PALocation.Status_Location_NotSended);
                if (Result == GetLastLocation.RESULT_OK && location != null) {
                    row.setLatLong(JLocation.Location2JLocationString(location));
                    row.setResult(PALocation.Result_Location_Success);
                } else {
                    row.setLatLong("{\"Lat\":\"0\",\"Long\":\"0\",\"Time\":" + System.currentTimeMillis() + "}");
                    row.setResult(PALocation.Result_Location_UnSuccess);
                }
                PALocation.with(context).insert(row);
                uploadGps();
                if (done != null)
                    done.run();
            }
        });
    }

    /**
     * Sends every not-sent PALocation row in one request; on status 0 those rows are marked sent.
     * Nothing is sent while an upload is still running or when there is no row to send.
     */
    public void uploadGps() {
        if (uploading)
            return;
        final List<PALocation> rows = PALocation.with(context).getAllItemsForWebService(PALocation.Status_Location_NotSended);
        if (rows.isEmpty())
            return;
        AppSetting appSetting = new AppSetting(context);
        try {
            JSONObject body = new JSONObject();
            body.put("list", PALocation.PALocationToJSonString(rows, appSetting.GetID()));
            uploading = true;
            RequestOperatins.With(body.toString(), RequestOperatins.POST_REQUEST, appSetting.getUpdateLocations_URL(), context,
                    RequestOperatins.CODE_UPDATELOCATION, null, false).SetonResultHttpListenner((rs, code, obj) -> {
                uploading = false;
                if (rs.Status == 0) {
                    PALocation table = PALocation.with(context);
                    table.open();
                    for (PALocation row : rows) {
                        row.setStatus(PALocation.Status_Location_Sended);
                        table.Update(row);
                    }
                    table.close();
                }
            });
        } catch (Exception ex) {
            uploading = false;
            ex.printStackTrace();
        }
    }
}
