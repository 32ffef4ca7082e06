/*
 * Works out which runtime permissions are still missing for the feature groups the caller asks
 * for, explains them in one shared prompt, and on OK passes the collected list to the Android
 * permission request. RequestPermissions drives the flow: it tests each group with hasPermissions,
 * appends missing permissions to one list and one explanation line per group to the message, then
 * shows PromptDialog. The stored delegate reports 1 when nothing is asked and 0 once the system
 * request has been launched. The real grant results go to the hosting activity's
 * onRequestPermissionsResult under REQUEST_APP_PREMISSIONS.
 */
package ir.lorvavio.parsian.operation;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionOperation {
    Context ctx;
    /**
     * Request code passed to ActivityCompat.requestPermissions, so the hosting activity can match
     * its onRequestPermissionsResult callback to this request.
     */
    public static final int REQUEST_APP_PREMISSIONS = 168;
    private static final String[] requiredPermissionsStorage = new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,};
    /**
     * Media-read set used from TIRAMISU (API 33) on, in place of the legacy read/write storage
     * pair above.
     */
    private static final String[] requiredPermissionsStorage34 = new String[]{READ_MEDIA_AUDIO, READ_MEDIA_VIDEO, READ_MEDIA_IMAGES};
    private static final String[] requiredPermissionsPhone = new String[]{READ_PHONE_STATE};
    private static final String[] requiredPermissionsCamera = new String[]{Manifest.permission.CAMERA};
    private static final String[] requiredPermissionsLocation = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    private static final String[] requiredPermissionsNOTIFICATIONS = new String[]{POST_NOTIFICATIONS};
    private static final String[] requiredPermissionsBackGroundLocation = new String[]{ACCESS_BACKGROUND_LOCATION};

    AppSetting appSetting;
    /**
     * Replaced on every RequestPermissions call; the dialog's OK handler reads this field, not the
     * argument, so it reports to the delegate of the most recent call.
     */
    ResultPermissionRequest delegate;

    public interface ResultPermissionRequest {
        /**
         * Resultcode is 1 when nothing needs asking (all granted, or below API 23) and 0 when the
         * system request has just been launched and its outcome is not yet known; every call in
         * this class passes mindAsk as true.
         */
        void onResultPermissionRequest(int Resultcode, boolean mindAsk);
    }


    public static PermissionOperation With(Context context) {

        return new PermissionOperation(context);
    }

    public PermissionOperation(Context ctx) {
        this.ctx = ctx;
        appSetting = new AppSetting(this.ctx);
    }

    public static void AddArrayToListString(List<String> destination, String[] source) {
        destination.addAll(Arrays.asList(source));
    }


    /**
     * Returns false at the first permission not granted and true otherwise, so an empty array
     * yields true. Below Android Q background location is skipped, so on API 28 the array
     * {ACCESS_BACKGROUND_LOCATION} alone returns true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (permission.equals(ACCESS_BACKGROUND_LOCATION))) {
                // background location is not a separate permission before Android Q
            } else {
                if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Each flag selects one group; a group already granted adds neither a permission nor a message
     * line. The Context must be an AppCompatActivity whenever something is missing, because the OK
     * handler casts it for the request.
     */
    public void RequestPermissions(boolean Camera, boolean storage, boolean phone, boolean location, ResultPermissionRequest delegate) {
        this.delegate=delegate;
        // Before API 23 permissions are granted at install, so the caller is told at once that
        // nothing is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.delegate.onResultPermissionRequest(1,true);
            return;
        }
        final List<String> requestPermission = new ArrayList<>();
        boolean hasNeedRequest = false;
        StringBuilder msg=new StringBuilder(" لطفا جهت عملکرد کامل برنامه با دسترسی  زیر  موافقت کنید \n");
        if (Camera) {
            if (!hasPermissions(requiredPermissionsCamera)) {
                msg.append("دسترسی به دوربین جهت خواندن بارکد و عکس گرفتن برای آلبوم عکس کالاها استفاده می شود\n");
                hasNeedRequest = true;
                AddArrayToListString(requestPermission, requiredPermissionsCamera);
            }
        }

        if (storage) {
            // Storage picks one of two sets by API level; either way the same explanation line is
            // added.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!hasPermissions(requiredPermissionsStorage)) {
                    msg.append("دسترسی به حافظه جهت خواندن و ایجاد آلبوم عکس برای کالاها و ایجاد فایل گزارش چاپ استفاده می شود\n");

                    hasNeedRequest = true;
                    AddArrayToListString(requestPermission, requiredPermissionsStorage);
                }
            } else {
                if (!hasPermissions(requiredPermissionsStorage34)) {
                    msg.append("دسترسی به حافظه جهت خواندن و ایجاد آلبوم عکس برای کالاها و ایجاد فایل گزارش چاپ استفاده می شود\n");
                    hasNeedRequest = true;
                    AddArrayToListString(requestPermission, requiredPermissionsStorage34);

                }
            }
        }
        if (phone) {
            if (!hasPermissions(requiredPermissionsPhone)) {

                msg.append(" دسترسی به حالت تلفن جهت وضعیت اتصال به شبکه و مشخصات دستگاه مورد استفاده می باشد\n");
                hasNeedRequest = true;
                AddArrayToListString(requestPermission, requiredPermissionsPhone);
            }
        }
        if (location) {
            if (!hasPermissions(requiredPermissionsLocation)) {
                msg.append("دسترسی به موقعیت مکانی جهت استفاده از نقشه و همچنین کابران ویزیتور جهت ارسال موقعیت مکانی استفاده می شود\n");
                hasNeedRequest = true;
                AddArrayToListString(requestPermission, requiredPermissionsLocation);
            }else{
                // Background location is only added once fine location is already granted and no
                // other permission is pending, so it is asked for alone in a later call. Android
                // expects foreground location to be granted first.
                if(!hasPermissions(requiredPermissionsBackGroundLocation) && requestPermission.isEmpty()
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermissions(requiredPermissionsNOTIFICATIONS))){
                    AddArrayToListString(requestPermission, requiredPermissionsBackGroundLocation);
                    msg.append("برای دسترسی به مکان در پس زمینه دسترسی در حالت همه زمانها Allow All The Time قرار دهید\n");
                    hasNeedRequest = true;
                }
            }
            // On TIRAMISU and later, asking for location also asks for notifications. Because the
            // background branch above needs notifications already granted there, a fresh install
            // on API 33 goes: first call asks fine location plus notifications, the next call asks
            // background location alone; if notifications stay denied, background location is
            // never added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!hasPermissions(requiredPermissionsNOTIFICATIONS)) {
                    AddArrayToListString(requestPermission, requiredPermissionsNOTIFICATIONS);
                    msg.append("دسترسی به اعلان ها برای سرویس مکانیابی اجباری می باشد\n");
                    hasNeedRequest = true;
                }
            }
        }
        // The prompt appears only when at least one permission is missing; only its OK button
        // acts, YES and NO do nothing.
        if (hasNeedRequest) {

            PromptDialog.With(ctx).promptAlertDialog(ctx.getString(R.string.txt_warning), msg.toString(), 1, 1, new PromptDialog.setOnDialogAlertResult() {
                @Override
                public void onResultYES() {
                }

                @Override
                public void onResultNO() {
                }

                @Override
                public void onResultOK() {
                    // The system request runs asynchronously, so the delegate below is told 0
                    // before the user has answered the system dialog.
                    ActivityCompat.requestPermissions((AppCompatActivity) ctx,
                            GlobalUtils.listToArray(requestPermission), REQUEST_APP_PREMISSIONS);
                    PermissionOperation.this.delegate.onResultPermissionRequest(0, true);
                }
            });


        } else {
            this.delegate.onResultPermissionRequest(1, true);
        }
    }
}
