/*
 * Shows an osmdroid map whose markers depend on a board mode. The launching intent's TypeBoard
 * extra sets the mode first, and the options menu changes it later. The modes show accounts from
 * the local Telephones store, user positions fetched from a server every 20 seconds, a recorded
 * route for a chosen date, a single account, or only the device position. onCreate wires the views
 * and calls initilizeMap, which ends in onMapReady, which clears the map and calls RefreshBoard to
 * fill the current mode. Every Marker is built by AddMarker, which keys it in hashMapMarker by an
 * ID whose prefix later decides what a tap does, and ClearMap always calls AddCompanyLoation to
 * put the company marker back.
 */
package ir.lorvavio.parsian.view.main;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.Interfaces.HttpRequestStatus;
import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.binders.RoutRecyBinder;
import ir.lorvavio.parsian.customview.CustomInfoWindow;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.FragmentDialogMoeenCode;
import ir.lorvavio.parsian.hmodels.ClientListView;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitleValue;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.PermissionOperation;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.servicemodels.ClientUserService;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;
import ir.lorvavio.parsian.view.parsian.HesabActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapAdapter;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MapActivity extends AppCompatActivity implements HttpRequestStatus {


    private MapView mapView;
    /**
     * Zoom used by CameraPosition when centering on a single account or after a menu choice;
     * initilizeMap starts the map at 15 instead.
     */
    private static int DefaultCameraZoom = 14;

    /**
     * Board modes held in TypeBoard; RefreshBoard branches on them, and AddMarker also reuses them
     * as icon selectors alongside the raw codes 106 to 108.
     */
    public static final int TYPE_Board_MAP = 101;
    public static final int TYPE_Board_Hesabs = 102;
    public static final int TYPE_Board_Visitors = 103;
    public static final int TYPE_Board_Route = 104;
    public static final int TYPE_Board_Hesab = 105;

    /**
     * Delay in milliseconds between runs of UpdateLocation, so 20000 gives one poll every 20
     * seconds.
     */
    private static final long MILLI_SECOND_TIME = 20000;


    /**
     * Every marker added by AddMarker, keyed by an ID such as H-42 or Route-3; ClearMap,
     * MarkersRemove and GetLatLang only see markers recorded here.
     */
    HashMap<String, Marker> hashMapMarker = new HashMap<>();


    ProgressBar progressBaWaiting;
    LinearLayout layout_filter_hesab, layout_filter_route, layout_filter_map;
    Location mCurrentLocation;


    /**
     * Accounts last loaded by FillData; each load replaces the list.
     */
    List<Telephones> allhesabs;
    /**
     * Users from the last successful fetch; getUserLocations clears and refills it before
     * AddUserLocations draws it.
     */
    List<ClientListView> users;

    ImageButton btn_filter, btn_showtable;

    TextView lbl_count, txt_filtername;
    CheckBox check_settle, check_infomarker;
    RecyclerView rout_list;

    /**
     * Read once from settings and handed to FragmentDialogMoeenCode each time the filter dialog
     * opens.
     */
    int KolCodeSel;
    AppSetting appSetting;

    /**
     * Current board mode; 0 until onCreate reads the intent extra, and a value outside 101 to 105
     * gets no mode-specific work in RefreshBoard.
     */
    int TypeBoard = 0;
    /**
     * Main-thread handler that runs the UpdateLocation loop; onDestroy removes its callbacks.
     */
    Handler handler = new Handler();
    /**
     * Marker ID of the company location; the click handler matches it exactly before testing ID
     * prefixes.
     */
    public static final String TagMyCompanyLocation = "MyCompanyLocation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // osmdroid needs a user agent for tile downloads, so it is set before setContentView
        // inflates the MapView.
        Configuration.getInstance().setUserAgentValue(getPackageName());
        setContentView(R.layout.activity_map);


        appSetting = new AppSetting(this);
        // getInt returns 0 when the key is absent, which matches no board; getExtras itself must
        // not be null here.
        TypeBoard = getIntent().getExtras().getInt("TypeBoard");


        // This activity becomes the app-wide request status listener, so OperationResult below
        // drives the spinner, until onDestroy.
        LorvaVioApplication.httpRequestStatus = this;
        // Location with an empty provider, so latitude and longitude start at 0; this class
        // assigns mCurrentLocation nowhere else, and CameraPosition skips 0,0.
        mCurrentLocation = new Location("");
        allhesabs = new ArrayList<Telephones>();
        users = new ArrayList<ClientListView>();

        mapView = (MapView) findViewById(R.id.map);

        txt_filtername = findViewById(R.id.map_txt_filtername);
        btn_filter = findViewById(R.id.map_btn_filter);

        btn_showtable = findViewById(R.id.btn_showtableroute);
        layout_filter_hesab = findViewById(R.id.map_layout_filterhesab);
        lbl_count = findViewById(R.id.lbl_countlocation);
        layout_filter_route = findViewById(R.id.map_layout_filterroute);
        layout_filter_map = findViewById(R.id.map_layout_filtermap);
        check_settle = findViewById(R.id.map_check_settle);
        check_infomarker = findViewById(R.id.map_check_infomarker);

        rout_list = findViewById(R.id.recycler_rout_list);
        GlobalUtils.setupLinerRecycler(rout_list, this);

        progressBaWaiting = findViewById(R.id.progressBaWaiting);

        // Every board-specific control starts hidden; RefreshBoard shows the ones its mode needs.
        layout_filter_hesab.setVisibility(View.GONE);
        layout_filter_route.setVisibility(View.GONE);
        btn_showtable.setVisibility(View.GONE);

        // Restores the saved choice before the listener below is attached, so this setChecked
        // neither rewrites the setting nor touches markers.
        check_infomarker.setChecked(appSetting.GetShowMarkerTitle());
        KolCodeSel = GlobalUtils.GetACFromSettings("Bed");
        // Toggles the route table that the route board fills through rout_list.
        btn_showtable.setOnClickListener((v) -> {
            if (layout_filter_route.getVisibility() == View.GONE) {
                layout_filter_route.setVisibility(View.VISIBLE);
            } else {
                layout_filter_route.setVisibility(View.GONE);
            }
        });

        // Works as a two-state toggle: with no filter it opens the group dialog, otherwise it
        // drops the filter and reloads every account.
        btn_filter.setOnClickListener((v) -> {
            if (filtered == 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentDialogMoeenCode fragmentDialogMoeenCode = new FragmentDialogMoeenCode("انتخاب گروه حساب", KolCodeSel);
                fragmentDialogMoeenCode.show(fragmentManager, "customerOPeration");
                fragmentDialogMoeenCode.SetonResultLisener((State, MoeenCode) -> {
                    // Only a confirmed choice applies; cancelling leaves filtered at 0, so the
                    // next press opens the dialog again.
                    if (State) {
                        MoeenCodesel = MoeenCode.getCode();
                        setTitle(MoeenCode.getCName());
                        // Must be set before FillData, which reads filtered and MoeenCodesel to
                        // pick the filtered query.
                        filtered = 1;
                        FillData();
                    }
                });
            } else {
                filtered = 0;
                // -1 marks that no group is selected.
                MoeenCodesel = -1;
                FillData();
                setTitle("");
            }

        });

        check_settle.setVisibility(View.INVISIBLE);
        check_settle.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
        });

        check_infomarker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Applies to markers already on the map; AddMarker reads the same checkbox for
                // markers added later.
                closeAllInfoWindows(mapView, isChecked);
                appSetting.SetShowMarkerTitle(isChecked);
            }

        });
        // Runs last because initilizeMap ends in RefreshBoard, which uses the views and appSetting
        // set up above.
        initilizeMap();
    }

    /**
     * Walks the overlay list rather than hashMapMarker, so it reaches any Marker on the map; true
     * opens every info window and false closes them, whatever the method name suggests.
     */
    public void closeAllInfoWindows(MapView mapView, boolean state) {
        // Get all of the overlays from the map
        for (Overlay overlay : mapView.getOverlays()) {
            // Check if the overlay is a marker
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                // Close or show the info window for the marker
                if (state == false) {
                    marker.closeInfoWindow();

                } else {
                    marker.showInfoWindow();

                }

            }
        }

        // Redraw the map
        mapView.invalidate();
    }

    /**
     * Hides the board-specific controls, centers on the device's latest fix, then applies
     * TypeBoard. MAP and Visitors start the UpdateLocation loop, and Hesabs stops it and loads
     * accounts. Route reveals the table button, because its markers are drawn by the caller before
     * this runs, and Hesab loads the single account.
     */
    public void RefreshBoard() {
        {
            btn_showtable.setVisibility(View.GONE);
            layout_filter_hesab.setVisibility(View.GONE);
            layout_filter_route.setVisibility(View.GONE);


            RefreshPosition();
            if (TypeBoard == TYPE_Board_MAP) {

                handler.post(UpdateLocation);
                setTitle("نقشه");
            } else if (TypeBoard == TYPE_Board_Hesabs) {
                layout_filter_hesab.setVisibility(View.VISIBLE);
                FillData();
                // Stops polling so no visitor fetch starts while accounts are shown.
                handler.removeCallbacks(UpdateLocation);
                setTitle("حساب ها");
            } else if (TypeBoard == TYPE_Board_Visitors) {
                handler.post(UpdateLocation);
                setTitle("کاربران");
            } else if (TypeBoard == TYPE_Board_Route) {
                btn_showtable.setVisibility(View.VISIBLE);
                setTitle("مسیر طی شده");
            } else if (TypeBoard == TYPE_Board_Hesab) {
                FillData();
                setTitle("موقعیت حساب");
            }

        }
    }


    /**
     * Returns the position of the tracked marker with this ID; an unknown ID makes get return
     * null, the resulting exception is caught, and an empty Location at 0,0 comes back.
     */
    public Location GetLatLang(String ID) {
        try {
            return LatlangToLocation(hashMapMarker.get(ID).getPosition());
        } catch (Exception exception) {
            return new Location("");
        }

    }

    /**
     * Copies an osmdroid point into a Location with no provider; null gives a Location at 0,0.
     */
    public Location LatlangToLocation(GeoPoint data) {
        if (data != null) {
            Location location = new Location("");
            location.setLatitude(data.getLatitude());
            location.setLongitude(data.getLongitude());
            return location;
        }
        return new Location("");
    }

    /**
     * Filter state for the account board: filtered is 1 while MoeenCodesel holds a chosen group
     * code, and 0 with MoeenCodesel at -1 otherwise.
     */
    int filtered = 0;
    int MoeenCodesel = -1;

    /**
     * Clears the map, keeping the company marker, and loads accounts for the current mode. That is
     * the single account named by the HCode extra, the accounts of the selected group, or all
     * accounts. Each gets the shop icon and an ID of H- plus its record ID, so record 42 becomes
     * H-42, which the click handler splits back to 42.
     */
    public void FillData() {

        ClearMap();
        if (TypeBoard == TYPE_Board_Hesab) {
            String HCode = getIntent().getExtras().getString("HCode");
            allhesabs = new ArrayList<>();
            // Only this branch reads the HCode extra, so only a caller that opens the
            // single-account board needs to supply it.
            Telephones hesab = Telephones.with(this).getTelephones(HCode);
            AddMarker(hesab.getGeoLat(), hesab.getGeoLang(), TYPE_Board_Hesabs, hesab.getCName(), "H-" + hesab.getID());
            Location location = new Location("");
            location.setLatitude(hesab.getGeoLat());
            location.setLongitude(hesab.getGeoLang());
            // Centers at zoom 14 on the account; CameraPosition skips the move when either
            // coordinate is 0.
            CameraPosition(location, DefaultCameraZoom);

        } else {
            if (filtered == 1) {
                // The store is opened just for this query and closed before markers are built from
                // the returned list.
                Telephones telephones = new Telephones(getBaseContext());
                telephones.open();
                allhesabs = telephones.getAllTelephones(MoeenCodesel);
                telephones.close();
                for (int i = 0; i < allhesabs.size(); i++) {
                    AddMarker(allhesabs.get(i).getGeoLat(), allhesabs.get(i).getGeoLang(), TYPE_Board_Hesabs, allhesabs.get(i).getCName(), "H-" + allhesabs.get(i).getID());
                }

            } else {
                Telephones telephones = new Telephones(getBaseContext());
                telephones.open();
                allhesabs = telephones.getAllTelephones();
                telephones.close();
                for (int i = 0; i < allhesabs.size(); i++) {
                    AddMarker(allhesabs.get(i).getGeoLat(), allhesabs.get(i).getGeoLang(), TYPE_Board_Hesabs, allhesabs.get(i).getCName(), "H-" + allhesabs.get(i).getID());
                }
            }
        }
    }


    /**
     * Builds a marker and registers it both in hashMapMarker and on the map. A point at exactly
     * 0,0 counts as no location and is skipped, so nothing is tracked for that ID. TypeMaker only
     * picks the icon: 101 to 104 use the board constants and 105 to 108 are raw codes used for
     * user types and route points.
     */
    public void AddMarker(double lat, double lang, int TypeMaker, String snippet, String ID) {
        if (lat == 0 && lang == 0)
            return;
        GeoPoint point = new GeoPoint(lat, lang);
        Marker marker = new Marker(mapView);
        marker.setPosition(point);
        // A bottom-center anchor puts the pin's tip on the coordinate instead of the icon's
        // middle.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setTitle(snippet);
        marker.setId(ID);
        marker.setInfoWindow(new CustomInfoWindow(this, mapView));
        // New markers follow the info-marker checkbox.
        if (check_infomarker.isChecked()) {
            marker.showInfoWindow();
        }
        switch (TypeMaker) {
            case TYPE_Board_MAP:
                marker.setIcon(getResources().getDrawable(R.drawable.ico_myposition, null));
                break;
            case TYPE_Board_Hesabs:
                marker.setIcon(getResources().getDrawable(R.drawable.ico_shop, null));
                break;
            case TYPE_Board_Visitors: {
                marker.setIcon(getResources().getDrawable(R.drawable.ico_owner, null));
                // Markers of this type open their info window regardless of the checkbox; this
                // includes the company marker from AddCompanyLoation.
                if (!marker.isInfoWindowShown()) marker.showInfoWindow();
                break;
            }
            case TYPE_Board_Route:
                marker.setIcon(getResources().getDrawable(R.drawable.ico_mapselected, null));
                break;
            case 105:
                marker.setIcon(getResources().getDrawable(R.drawable.ico_garm, null));

                break;
            case 106:
                marker.setIcon(getResources().getDrawable(R.drawable.ico_visitor, null));
                break;
            case 107:
                marker.setIcon(getResources().getDrawable(R.drawable.ico_point, null));
                break;
            case 108:
                marker.setIcon(getResources().getDrawable(R.drawable.ico_locdriver, null));
                break;
        }
        // Dispatches taps by the marker's ID prefix; returning true marks every tap as handled by
        // this listener.
        marker.setOnMarkerClickListener((Marker marker1, MapView mapView) -> {
            // Return a boolean value indicating whether the event was handled or not
            // In this case, we return true to indicate that the event was handled
            String MarkerID = marker1.getId();

            if (MarkerID.equals(TagMyCompanyLocation)) {
                marker.showInfoWindow(); // display info window for company location

            } else if (MarkerID.startsWith("H-")) {
                // Account markers open an action list; each entry's value string, not its
                // position, selects the branch below.
                List<TitleValue> titleValues = new ArrayList<>();
                titleValues.add(new TitleValue("مسیریابی به سمت این مشتری", "Routing"));
                titleValues.add(new TitleValue("صدور فاکتور فروش جدید", "NewFactor"));
                titleValues.add(new TitleValue("کارت حساب", "AccountCard"));
                titleValues.add(new TitleValue("مشاهده جزئیات حساب", "Details"));
                titleValues.add(new TitleValue("صدور عدم ویزیت", "NoVisit"));

                PromptDialog.With(this).promptAlertList("انتخاب عملیات مشتری\n" + marker.getTitle(), titleValues, false, 0, new PromptDialog.setOnDialogListResult() {
                    @Override
                    public void onResultSelected(TitleValue data, int SelectedPosition) {
                        // Parses the number after the first dash, so H-42 loads record 42; this
                        // lookup runs before any branch is chosen.
                        Telephones telephones = Telephones.with(MapActivity.this).getTelephones(Integer.valueOf(MarkerID.split("-")[1]).intValue());
                        if (data.getValue().equals("Details")) {

                            Intent intent = new Intent(MapActivity.this, HesabActivity.class);
                            // A KolCode of 0 or less shows an invalid-account toast here and in
                            // the NewFactor and NoVisit branches instead of acting.
                            if (telephones.getKolCode() > 0) {
                                intent.putExtra("HCode", Hesab.HCodeConnector(telephones.getKolCode(), telephones.getMoeenCode(), telephones.getTafsiliCode()));
                                startActivity(intent);
                            } else {

                                MyToast.makeText(MapActivity.this, "حساب نامعتبر است", Toast.LENGTH_SHORT);
                            }
                        } else if (data.getValue().equals("Routing")) {
                            // The external map opens only when GetLastLocation reports state 0.
                            // The geo:0,0?q=lat,lng URI asks an installed map app to search for
                            // the marker's coordinate.
                            new GetLastLocation(MapActivity.this, true).SetonResultLisener((lastlocState, lastLocation) -> {
                                if (lastlocState == 0) {
                                    // auto route
                                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + marker.getPosition().getLatitude() + "," + marker.getPosition().getLongitude());
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    startActivity(mapIntent);

                                }
                            });


                        } else if (data.getValue().equals("AccountCard")) {

                            String HCode = Hesab.HCodeConnector(telephones.getKolCode(), telephones.getMoeenCode(), telephones.getTafsiliCode());
                            // CheckLevel gates each action by a permission level; only a positive
                            // result opens the card.
                            if (GlobalUtils.CheckLevel(102, true, MapActivity.this) > 0) {
                                Intent intent = new Intent(MapActivity.this, AccountCardActivity.class);
                                intent.putExtra("HCode", HCode);
                                intent.putExtra("Code", 110);
                                intent.putExtra("CodeServer", 255);
                                startActivity(intent);
                            }

                        } else if (data.getValue().equals("NewFactor")) {
                            // NewFactor and NoVisit make the same call and differ only in the
                            // second argument: false from the NewFactor entry and true from
                            // NoVisit.
                            if (GlobalUtils.CheckLevel(100, true, MapActivity.this) > 0) {
                                if (telephones.getKolCode() > 0)
                                    Factor.with(MapActivity.this).NewFactor(Hesab.HCodeConnector(telephones.getKolCode(), telephones.getMoeenCode(), telephones.getTafsiliCode()), false, 1, MapActivity.this);
                                else
                                    MyToast.makeText(MapActivity.this, "حساب نامعتبر است", Toast.LENGTH_SHORT);
                            }
                        } else if (data.getValue().equals("NoVisit")) {
                            if (GlobalUtils.CheckLevel(116, true, MapActivity.this) > 0) {
                                if (telephones.getKolCode() > 0)
                                    Factor.with(MapActivity.this).NewFactor(Hesab.HCodeConnector(telephones.getKolCode(), telephones.getMoeenCode(), telephones.getTafsiliCode()), true, 1, MapActivity.this);
                                else
                                    MyToast.makeText(MapActivity.this, "حساب نامعتبر است", Toast.LENGTH_SHORT);
                            }
                        }
                    }

                    @Override
                    public void onResultCancel() {

                    }
                });

            } else if (MarkerID.startsWith("G-") || MarkerID.startsWith("V-")) {
                // User markers and route points only toggle their info window; any other prefix is
                // consumed with no action.
                showMarkerInfo(marker1);
            } else if (MarkerID.startsWith("Route-")) {
                showMarkerInfo(marker1);
            }
            return true;
        });
        hashMapMarker.put(ID, marker);
        mapView.getOverlays().add(marker);
    }

    /**
     * Flips the info window, so a second tap on the same marker closes it.
     */
    private void showMarkerInfo(Marker marker) {
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        } else {
            marker.closeInfoWindow();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // osmdroid's MapView is told of resume and pause so its own work follows the activity
        // lifecycle.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Requests the user list for the current admin and redraws user markers from the reply. A
     * setting type of S limits the query to the stored ID, and every other type sends 0. The
     * callback runs later, so it rechecks TypeBoard and drops the reply if the board has changed
     * since the request.
     */
    public void getUserLocations() {
        try {

            int iClientID = 0;
            AppSetting appSetting = new AppSetting(this);
            if (appSetting.GetType().equals("S")) {
                iClientID = appSetting.GetID();
            }
            ClientUserService.With(this).FetchClientUserList(new ResultOperationDeletage() {
                @Override
                public void OperationResult(Response result, int OperationID, Object TaqObject) {
                    if (TypeBoard != TYPE_Board_Visitors) return;
                    // Status 0 means success and Message holds a JSON array of users; the
                    // TypeToken gives Gson the List element type that a plain List class would
                    // lose.
                    if (result.Status == 0) {
                        // Cleared before parsing so the list holds only the latest reply.
                        users.clear();

                        Type type = new TypeToken<List<ClientListView>>() {
                        }.getType();
                        users.addAll((Collection<? extends ClientListView>) new Gson().fromJson(result.Message, type));
                        AddUserLocations();
                    } else {
                        // On failure Message carries the text shown to the user, and the old
                        // markers stay.
                        MyToast.makeText(MapActivity.this, result.Message, MyToast.LENGTH_SHORT);
                    }
                }
            }, appSetting.GetAdminID(), "X", "N", iClientID, false);
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ID", appSetting.GetAdminID());
            RequestOperatins requestOperatins = new RequestOperatins(new ResultOperationDeletage() {
                @Override
                public void OperationResult(Response result, int OperationID, Object TaqObject) {

                }
            }, jsonParams.toString(), 0, appSetting.GetUsersLocation_URL(), this, 1212, "", false);
            requestOperatins.execute("");
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 20-second loop, which would otherwise keep reposting itself and holding this
        // activity after it is gone. The static listener is cleared only if it still points here,
        // so a newer activity that registered itself is left alone.
        handler.removeCallbacks(UpdateLocation);
        if (LorvaVioApplication.httpRequestStatus == this)
            LorvaVioApplication.httpRequestStatus = null;
    }

    /**
     * Fetches user positions when the board is Visitors and reschedules itself 20 seconds later on
     * every run. Once posted, it keeps running until removeCallbacks, even on the MAP board where
     * it fetches nothing.
     */
    private final Runnable UpdateLocation = new Runnable() {
        @Override
        public void run() {
            try {
                if (TYPE_Board_Visitors == TypeBoard) {
                    getUserLocations();
                }
                handler.postDelayed(this, MILLI_SECOND_TIME);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

    /**
     * Sets the tile source, multi-touch zoom and a start zoom of 15, then adds the follow-me
     * location overlay and installs a long-press detector. It then hands off to onMapReady, which
     * fills the first board.
     */
    private void initilizeMap() {

        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setMultiTouchControls(true);
        mapView.getController().setZoom(15.0);

        myLocationOverlay = new MyLocationNewOverlay(mapView);
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.enableFollowLocation();

        mapView.getOverlays().add(myLocationOverlay);

        // A long press asks for confirmation. On yes, it converts the pressed screen pixel to map
        // coordinates and opens them with the same geo: URI form as the marker Routing action.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                PromptDialog.With(MapActivity.this).promptAlertDialog("توجه", "مسیریابی به سمت این مکان را آغاز می کنید؟", 2, 0, new PromptDialog.setOnDialogAlertResult() {
                    @Override
                    public void onResultYES() {
                        GeoPoint geoPoint = (GeoPoint) mapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
                        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + geoPoint.getLatitude() + "," + geoPoint.getLongitude());
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        startActivity(mapIntent);
                    }

                    @Override
                    public void onResultNO() {

                    }

                    @Override
                    public void onResultOK() {

                    }
                });
            }
        });

        // Set the onTouchListener for the MapView
        mapView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Set up location overlay
        initializeLocationOverlay();
        onMapReady();


    }

    /**
     * Created in initilizeMap; RefreshPosition reads its latest fix.
     */
    private MyLocationNewOverlay myLocationOverlay;

    /**
     * Enables location tracking and follow mode on the overlay when it exists; before initilizeMap
     * creates it, nothing happens.
     */
    private void initializeLocationOverlay() {
        if (myLocationOverlay != null) {
            // Enable follow-me location mode
            myLocationOverlay.enableMyLocation();
            myLocationOverlay.enableFollowLocation();
        }


    }

    /**
     * Moves the camera only when both coordinates are non-zero, so an empty Location at 0,0 leaves
     * the view unchanged; exceptions are logged, not thrown.
     */
    public void CameraPosition(Location location, int Zoom) {
        try {
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0) {
                mapView.getController().setZoom((double) Zoom);
                mapView.getController().setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
            }
        } catch (Exception error) {
            error.printStackTrace();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.map, menu);
        // Hides what the user's level does not allow: CheckLevel returning 0 for 199 hides the
        // users board, and 0 for 160 hides the route board.
        if (GlobalUtils.CheckLevel(199) == 0)
            menu.findItem(R.id.map_menu_users).setVisible(false);
        if (GlobalUtils.CheckLevel(160) == 0)
            menu.findItem(R.id.map_menu_routemap).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu choice first clears markers and tries to recenter; CameraPosition ignores
        // mCurrentLocation while it is 0,0.
        ClearMap();
        CameraPosition(mCurrentLocation, DefaultCameraZoom);
        switch (item.getItemId()) {
            case R.id.map_menu_users:

                TypeBoard = TYPE_Board_Visitors;
                RefreshBoard();
                break;
            case R.id.map_menu_hesabs:
                TypeBoard = TYPE_Board_Hesabs;
                RefreshBoard();
                break;
            case R.id.map_menu_map:
                TypeBoard = TYPE_Board_MAP;
                RefreshBoard();
                break;
            case R.id.map_menu_routemap:

                PromptDialog promptDialog = new PromptDialog();
                // The route loads only when a date is picked; cancelling leaves the cleared map
                // with the old TypeBoard.
                promptDialog.promptSingleDateForResult(getString(R.string.txt_warning), getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate date) {
                        ClearMap();
                        TypeBoard = TYPE_Board_Route;
                        // Dates from the dialog use slashes, while the stored items are queried
                        // with dashes, so the slashes are replaced before the lookup.
                        List<PALocation> routs = PALocation.with(MapActivity.this).getAllItems(DateTimeUtils.CorrectDateSlashes(date.getSDateMiladi(), "/", "-"));
                        // The label reports both the number of stored items and the number of
                        // points converted from them, since the two lists are sized separately.
                        List<GeoPoint> geoPoints = PALocation.ConvertListToLatLang(routs);
                        drawRoute(geoPoints);
                        lbl_count.setText("تعداد " + routs.size() + " موقعیت،پیدا شد  موفق:" + geoPoints.size());
                        RoutRecyBinder recyBinder = new RoutRecyBinder(MapActivity.this, routs);
                        rout_list.setAdapter(recyBinder);
                        // TypeBoard is now Route, so RefreshBoard recenters and shows the table
                        // button without clearing the route markers just drawn.
                        RefreshBoard();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, this);


                break;
            default:
                break;

        }
        return true;
    }

    /**
     * Requests permissions with only the fourth flag set, without waiting for the answer, and
     * installs the map event handlers. It then clears the map and applies the current board.
     * onCreate reaches here synchronously, so the first board is drawn during onCreate.
     */
    public void onMapReady() {

        PermissionOperation.With(this).RequestPermissions(false, false, false, true, (code, state) -> {


        });


        // Set up a MapEventsOverlay to handle map interaction events
        MapEventsOverlay mapEventsOverlay = new MapEventsOverlay(new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                // Return a boolean value indicating whether the event was handled or not
                // In this case, we return true to indicate that the event was handled
                return true;
            }


            @Override
            public boolean longPressHelper(GeoPoint p) {
                // Long presses on the map are not handled here
                return false;
            }
        });


        // Add the MapEventsOverlay to the MapView
        mapView.getOverlays().add(mapEventsOverlay);
        mapView.addMapListener(new MapAdapter() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                // Return a boolean value indicating whether the event was handled or not
                // In this case, we return true to indicate that the event was handled
                return true;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                // Return a boolean value indicating whether the event was handled or not
                // In this case, we return true to indicate that the event was handled
                return true;
            }
        });


        // ClearMap also adds the company marker, so it appears on every board.
        ClearMap();

        RefreshBoard();
    }


    // Define the RefreshPosition method
    public void RefreshPosition() {
        // Centers on the overlay's latest device fix; before the first fix getMyLocation returns
        // null and the map stays put.
        IMapController mapController = mapView.getController();
        GeoPoint myLocation = myLocationOverlay.getMyLocation();
        if (myLocation != null) {
            mapController.setCenter(myLocation);
        }
    }

    /**
     * Reads the company position from settings as a JSON object with string fields Lat and Lang,
     * parses both to doubles and adds a marker under the company tag. A missing or malformed
     * setting is logged, and no company marker is added. The visitor icon type makes its info
     * window open at once.
     */
    public void AddCompanyLoation() {
        AppSetting appSetting = new AppSetting(this);
        try {
            JSONObject jsonParams = new JSONObject(appSetting.GetCompanyLatLang());
            AddMarker(Double.valueOf(jsonParams.getString("Lat")), Double.valueOf(jsonParams.getString("Lang")), TYPE_Board_Visitors, appSetting.GetCompanyName(), TagMyCompanyLocation);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Removes one tracked marker from both the map and hashMapMarker; an unknown ID is ignored.
     */
    public void MarkersRemove(String ID) {
        Marker markerselected = hashMapMarker.get(ID);
        if (markerselected != null) {
            markerselected.remove(mapView);
            hashMapMarker.remove(ID);
        }
    }

    /**
     * Closes any open info window and removes each tracked marker from the map, empties
     * hashMapMarker, then re-adds the company marker. The location overlay, the event overlay and
     * untracked markers are left in place.
     */
    public void ClearMap() {
        for (HashMap.Entry<String, Marker> entry : hashMapMarker.entrySet()) {
            Marker markerselected = entry.getValue();

            // Check if the Marker has an open InfoWindow and close it
            if (markerselected.isInfoWindowShown()) {
                markerselected.getInfoWindow();
                markerselected.closeInfoWindow();
            }

            markerselected.remove(mapView);
        }
        hashMapMarker.clear();
        AddCompanyLoation();

    }

    /**
     * Redraws every user whose LatLong is non-empty. Type V gets code 106, G gets 105 and R gets
     * 108, with IDs such as V-7 built from type and ID; other types get no marker. A user whose
     * location fails to decode is logged and skipped without stopping the loop.
     */
    public void AddUserLocations() {
        ClearMap();
        for (int i = 0; i < users.size(); i++) {
            if (!users.get(i).getLatLong().equals("")) {
                ClientLocation clientLocation = null;

                try {
                    clientLocation = ClientLocation.With().Decode(users.get(i).getLatLong());
                    clientLocation.FullName = users.get(i).getFullName();
                    Log.d("Hesab", clientLocation.FullName);
                    if (users.get(i).getType().equals("V"))
                        AddMarker(clientLocation.Lat, clientLocation.Long, 106, clientLocation.FullName, users.get(i).getType() + "-" + users.get(i).getID());
                    else if (users.get(i).getType().equals("G"))
                        AddMarker(clientLocation.Lat, clientLocation.Long, 105, clientLocation.FullName, users.get(i).getType() + "-" + users.get(i).getID());
                    else if (users.get(i).getType().equals("R"))
                        AddMarker(clientLocation.Lat, clientLocation.Long, 108, clientLocation.FullName, users.get(i).getType() + "-" + users.get(i).getID());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

    }

    /**
     * Adds one marker per point, keyed Route-1, Route-2 and so on. The first point gets one fixed
     * title, the last another, and middle points their index, so three points give start, 1, end.
     * Only points with positive latitude and longitude are drawn, but skipped points still use up
     * their index.
     */
    public void drawRoute(List<GeoPoint> list) {
        for (int i = 0; i < list.size(); i++) {
            String title = i == 0 ? "شروع" : (i == list.size() - 1 ? "پایان" : "" + i);
            {
                if (list.get(i).getLatitude() > 0.0 && list.get(i).getLongitude() > 0.0)
                    AddMarker(list.get(i).getLatitude(), list.get(i).getLongitude(), 107, title, "Route-" + (i + 1));
            }
        }

    }

    public void generate() {
        PALocation generate = new PALocation();
        generate.setStatus(0);
        generate.setResult(0);
        generate.setDateTime(DateTimeUtils.GetDateTime());
        generate.setLatLong("{\"Lat\":\"32.1234567\",\"Long\":\"51.1234567\",\"Time\":1580378652423}");
        for (int i = 0; i < 10000; i++) {
            PALocation.with(this).insert(generate);
        }
        GlobalUtils.alert("با موفقیت ثبت شد", this);
    }

    /**
     * Status 1 shows the spinner and any other value hides it, so the spinner follows the latest
     * reported request status.
     */
    @Override
    public void OperationResult(int Status, String Message) {
        if (Status == 1) progressBaWaiting.setVisibility(View.VISIBLE);
        else progressBaWaiting.setVisibility(View.GONE);
    }


}
