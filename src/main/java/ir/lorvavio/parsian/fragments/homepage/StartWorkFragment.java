/*
 * Lets a user switch a stored work status between 1 (working) and 0 (not working) by sending a
 * start or end request to the server. A click picks the request type from the current stored
 * status and records the intended new state in buttonPressed. The RequestOperatins listener then
 * stores the status, starts or stops the location worker and refreshes the labels. Depending on a
 * level check, it either fetches the current location and posts it with a second request whose
 * completion arrives through OperationResult, or switches the main activity's view directly.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.LocationWorkerUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MainActivity;

import org.json.JSONObject;

public class StartWorkFragment extends Fragment implements ResultOperationDeletage {

    Button startwork_toggle;
    AppSetting appSetting;
    ImageView img_status;
    TextView txt_status, startwork_des;
    /**
     * 1 marks the pending request as a start and 0 as an end. The response handler reads this
     * value to decide which status to store.
     */
    int buttonPressed = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_startwork, container, false);
        appSetting = new AppSetting(v.getContext());

        txt_status = (TextView) v.findViewById(R.id.startwork_txt_status);
        startwork_des = (TextView) v.findViewById(R.id.startwork_des);
        img_status = (ImageView) v.findViewById(R.id.startwork_img_status);
        startwork_toggle = (Button) v.findViewById(R.id.startwork_btn_startwork);

        // When the view is built, the labels reflect the saved status, not a server answer.
        SetStatusText(appSetting.GetWorkStatus());


        startwork_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored status other than 0 or 1 matches neither branch, so the click does
                // nothing.
                if (appSetting.GetWorkStatus() == 1) {
                    buttonPressed = 0;
                    StartWord("E");
                } else if (appSetting.GetWorkStatus() == 0) {
                    buttonPressed = 1;
                    StartWord("S");
                }
            }
        });

        startwork_des.setText(GlobalUtils.getFileTextFromAssest(getActivity(), "manuals/startworkdes.txt"));
        return v;
    }

    /**
     * Builds the request body from the user id, current time, user type, device id and type ("S"
     * or "E"). It hands the body to RequestOperatins with request code 1203 and a result listener.
     * An exception while building the body is only printed, which leaves the status unchanged.
     */
    public void StartWord(String type) {

        try {
            JSONObject jobject = new JSONObject();
            jobject.put("UserID", appSetting.GetID());
            jobject.put("SDateTime", DateTimeUtils.GetDateTime());
            jobject.put("UserType", appSetting.GetType());
            jobject.put("DetectionSER", GlobalUtils.getDeviceId(getActivity()));
            jobject.put("Type", type);

            new RequestOperatins(this, jobject.toString(), 1, appSetting.getStartWork_URL(), getActivity(), 1203, "", true).SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                @Override
                public void onResultHttpRequest(Response res, int requestCode, Object data) {
                    try {
                        // Status 0 means the server accepted the change, and only then is the
                        // stored status updated.
                        if (res.Status == 0) {
                            if (buttonPressed == 1) {
                                appSetting.SetWorkStatus(1);
                                MyToast.makeText(getActivity(), res.Message, MyToast.LENGTH_SHORT);
                                // Tracking starts only when CheckLevel(160) is positive, while
                                // stopping it on an end request does not depend on the level.
                                if (GlobalUtils.CheckLevel(160) > 0) {
                                    LocationWorkerUtils.Companion.getInstance(getActivity()).Start();
                                }
                            } else {
                                appSetting.SetWorkStatus(0);
                                LocationWorkerUtils.Companion.getInstance(getActivity()).Stop();
                            }

                            // Exactly 1 selects the location report. Any other value, including
                            // other positive values that started tracking above, goes straight to
                            // the home view.
                            if (GlobalUtils.CheckLevel(160) == 1) {
                                new GetLastLocation(getActivity(), true).SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
                                    @Override
                                    public void RequestLocationResult(byte resultCode, Location myLocation) {
                                        // Only resultCode 0 sends a location. Other codes, or an
                                        // exception while building the body, end this path with no
                                        // navigation.
                                        if (resultCode == 0) {
                                            try {
                                                JSONObject jobject = new JSONObject();
                                                jobject.put("VisitorID", appSetting.GetUserName());
                                                jobject.put("Lat", myLocation.getLatitude());
                                                jobject.put("Long", myLocation.getLongitude());
                                                // Result is 2 for a start and 3 for an end. type is
                                                // the StartWord argument captured by both callbacks.
                                                if (type.equals("S"))
                                                    jobject.put("Result", 2);
                                                else if (type.equals("E"))
                                                    jobject.put("Result", 3);
                                                jobject.put("FDateTime", DateTimeUtils.GetDateTime());

                                                // Request code 1204 is what OperationResult checks
                                                // to navigate home once this update completes.
                                                RequestOperatins reqOp2 = new RequestOperatins(StartWorkFragment.this, jobject.toString(), 1, appSetting.getUpdateLocation_URL(), getActivity(), 1204, "", true);
                                                reqOp2.execute("");
                                            } catch (Exception ex) {

                                            }


                                        }
                                    }
                                });
                            } else {
                                // The cast requires a MainActivity host. Any other host raises a
                                // ClassCastException, which the catch below turns into the error
                                // toast.
                                MainActivity main = (MainActivity) getActivity();
                                main.Home_Mode = 1;
                                main.displayView(101);
                            }
                        } else {
                            MyToast.makeText(getActivity(), res.Message, MyToast.LENGTH_SHORT);
                        }
                    } catch (Exception ex) {
                        MyToast.makeText(getActivity(), getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                        ex.printStackTrace();
                    }
                    // Runs after every response, accepted or not, so the labels match the stored
                    // status.
                    SetStatusText(appSetting.GetWorkStatus());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Any value other than 1 shows the not-working text and image, plus the start label on the
     * button.
     */
    private void SetStatusText(int status) {
        if (status == 1) {
            txt_status.setText(getString(R.string.msg_working));
            img_status.setImageDrawable(getResources().getDrawable(R.drawable.img_startwork));
            startwork_toggle.setText("پایان کار");
        } else {
            txt_status.setText(getString(R.string.msg_notworking));
            img_status.setImageDrawable(getResources().getDrawable(R.drawable.img_endwork));
            startwork_toggle.setText("شروع به کار");
        }
    }

    @Override
    public void OperationResult(Response res, int requestCode, Object data) {
        // Only code 1204, the location update, is acted on here, and other codes such as 1203 are
        // ignored. Unlike the listener, this cast is not inside a try block.
        if (requestCode == 1204) {
            MainActivity main = (MainActivity) getActivity();
            main.Home_Mode = 1;
            main.displayView(101);
        }
    }
}
