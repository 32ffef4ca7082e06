/*
 * Shows an osmdroid map in a dialog so the user can pick a point, and keeps the pick in the lat
 * and lang fields. Those fields start from the constructor values and are overwritten by a map tap
 * or by the current-location button. onCreateView inflates the layout and builds the map through
 * initilizeMap. initilizeMap adds the my-location overlay and then, through onMapReady, the tap
 * overlay. The select and cancel buttons report through the onSelectLocationLisener, which is
 * given either to the constructor or to the setter. One Marker instance is moved by AddMarker for
 * every pick, and onDestroy switches the my-location overlay off.
 */
package ir.lorvavio.parsian.fragments;

import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.operation.PermissionOperation;
import ir.lorvavio.parsian.service.GetLastLocation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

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
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MapDialogFragment extends DialogFragment {

    Button btn_sellocation,btn_cancel;
    ImageButton btn_clear;
    TextView txt_latlang;
    /**
     * The current pick. A value of exactly (0,0) is what the no-argument constructor leaves, and
     * the select button treats it as "nothing picked".
     */
    double lat, lang;
    private MapView mapView;
    private MyLocationNewOverlay myLocationOverlay;
    /**
     * Created once in onCreateView at the starting coordinates. It appears on the map only after
     * AddMarker adds it to the overlays.
     */
    Marker marker;
    /**
     * Select delivers the picked coordinates plus an address string; cancel carries no data.
     */
    public interface onSelectLocationLisener{
         void OnClickonSelectLocationLisener(double lat, double lang, String Address);
         void OnClickonCancelLocationLisener();
    }

    /**
     * Moves the marker to the device location with a fixed title. It does not touch lat or lang,
     * so the clear button's callback assigns them itself.
     */
    public void AddCurrentLoation(Location loc){
        AddMarker(loc.getLatitude(),loc.getLongitude(),"\u0645\u06a9\u0627\u0646 \u0634\u0645\u0627");
    }

    /**
     * Reverse-geocodes by asking the platform Geocoder for at most one result. It joins admin
     * area, locality and first address line with hyphens. It returns an empty string when there is
     * no result or the lookup throws IOException.
     */
    public String getAddress(double latNumber, double lonNumber){
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getActivity(), Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(latNumber, lonNumber, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            return state+"-"+city+"-"+address;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null until the listener constructor or SetonSelectLocationLisener sets it. The button
     * handlers call it directly, so it must be set before the dialog is shown.
     */
    onSelectLocationLisener caller = null;

    public void SetonSelectLocationLisener(onSelectLocationLisener caller)
    {
        this.caller = caller;
    }

    /**
     * Keeps only the start coordinates; the listener has to be supplied afterwards with
     * SetonSelectLocationLisener.
     */
    public MapDialogFragment(double lat, double lang) {
        this.lat = lat;
        this.lang = lang;
    }

    public MapDialogFragment(double lat, double lang,onSelectLocationLisener caller) {
        this.caller = caller;
        this.lat = lat;
        this.lang = lang;
    }

    /**
     * Leaves lat and lang at 0, so the select button refuses until the user taps the map or
     * fetches the current location.
     */
    public MapDialogFragment() {
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        // The overlay exists only once initilizeMap has run far enough. Checking for null lets a
        // dialog whose view was never built, or whose map setup threw, still be destroyed.
        if (myLocationOverlay != null) {
            myLocationOverlay.disableFollowLocation();
            myLocationOverlay.disableMyLocation();
        }
        super.onDestroy();
    }

    /**
     * The setup order matters: the user agent is set before inflating, views are bound, then the
     * marker is created at the start point. Then the map is initialised, and the three buttons are
     * wired last so they exist even if map setup fails.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // osmdroid asks for a user agent before it downloads any tiles, so it is set before the
        // MapView is inflated, as MapActivity does.
        Configuration.getInstance().setUserAgentValue(requireContext().getPackageName());
        View dialogView = inflater.inflate(R.layout.dialog_fragmentmap, container, false);
        btn_sellocation = dialogView.findViewById(R.id.mapdialog_btn_sellocation);
        btn_cancel = dialogView.findViewById(R.id.mapdialog_btn_cencel);
        btn_clear = dialogView.findViewById(R.id.mapdialog_btn_clear);
        txt_latlang = dialogView.findViewById(R.id.mapdialog_txt_latlang);
        // Initialize OSMDroid map
        mapView =dialogView.findViewById(R.id.map);
        // The marker needs the MapView, so it can only be built after the layout has been
        // inflated.
        marker = new Marker(mapView);
        marker.setPosition(new GeoPoint(lat, lang));
        // getDialog() is already available here because DialogFragment creates the dialog before
        // asking for its view.
        getDialog().setTitle(getString(R.string.txt_selectposition));
        // Any exception from the map setup is printed and swallowed, so the buttons below are
        // still wired.
        try {
            initilizeMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_sellocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a dialog built with the no-argument constructor and never tapped still
                // holds (0,0), so pressing select shows the invalid-location toast and the dialog
                // stays open.
                if (lat==0&&lang==0)
                {
                    MyToast.makeText(getActivity(),getString(R.string.msg_invalidseletedlocation),MyToast.LENGTH_SHORT);
                }else {
                    // The address argument is always passed as an empty string; the dialog closes
                    // only after the listener has been told.
                    caller.OnClickonSelectLocationLisener(lat, lang,"");
                    getDialog().dismiss();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the listener first and then dismisses, mirroring the select
                // path.
                caller.OnClickonCancelLocationLisener();

                getDialog().dismiss();
            }
        });
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Error 0 means a location was found, and only then does the marker move and
                // become the pick. Other error codes leave the map as it is.
                new GetLastLocation(getActivity(),true).SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
                    @Override
                    public void RequestLocationResult(byte Error, Location location) {
                        if (Error==0) {
                            AddCurrentLoation(location);
                            // The pick is updated only inside the success branch, so a failed
                            // location request keeps the previous coordinates.
                            lat = location.getLatitude();
                            lang = location.getLongitude();
                        }
                    }
                });
            }
        });
        return dialogView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.Dialog);

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Builds the label text as lat, a hyphen, lang and a newline, followed by the address from a
     * message whose what is 1 under the key "address". Example: lat 35.7 and lang 51.4 give
     * "35.7-51.4" on the first line. For any other what the address is null, which string
     * concatenation prints as the text null.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            String myLocation = lat+"-"+lang+"\n";
            txt_latlang.setText(myLocation+locationAddress);
        }
    }

    /**
     * Needs mapView already bound. It sets the default tile source, pinch zoom and zoom level 15.
     * Then it adds a my-location overlay that both shows and follows the device, and finally hands
     * over to onMapReady for the permission request and tap handling.
     */
    private void initilizeMap() {
        // Basic map settings
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setMultiTouchControls(true);
        mapView.getController().setZoom(15.0);

        // Initialize Location Overlay for current location and follow location
        myLocationOverlay = new MyLocationNewOverlay(mapView);
        myLocationOverlay.enableMyLocation();

        // Enable follow location
        myLocationOverlay.enableFollowLocation();

        // Add the Location Overlay to the map's overlays
        mapView.getOverlays().add(myLocationOverlay);

        // Initialize location overlay (enable current location)
        initializeLocationOverlay();

        // Request permission and set up map events
        onMapReady();
    }
    /**
     * Switches display and follow on again for the overlay created above. It does nothing when the
     * overlay is null.
     */
    private void initializeLocationOverlay() {
        // Enable My Location
        if (myLocationOverlay != null) {
            myLocationOverlay.enableMyLocation();
            myLocationOverlay.enableFollowLocation();
        }
    }
    /**
     * The permission callback is empty, so map setup does not wait for the user's answer. The
     * overlay only starts showing a position once permission exists.
     */
    public void onMapReady() {
        // Permission handling for location access
        PermissionOperation.With(requireActivity()).RequestPermissions(false, false, false, true, (requestCode, grantResult) -> {
        });

        // Handle map click events
        MapEventsReceiver mReceive = new MapEventsReceiver() {
            // A confirmed single tap moves the shared marker and makes the tapped point the new
            // pick. Returning true marks the tap as consumed.
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                // Add a marker at the clicked location
                AddMarker(p.getLatitude(), p.getLongitude(), getString(R.string.txt_selected));

                // Update lat and lang values
                lat = p.getLatitude();
                lang = p.getLongitude();

                return true;
            }

            // Long presses return false and so pass through unhandled.
            @Override
            public boolean longPressHelper(GeoPoint p) {
                return false;
            }
        };

        // Add map click events to the MapView
        MapEventsOverlay OverlayEvents = new MapEventsOverlay(mReceive);
        mapView.getOverlays().add(OverlayEvents);

        // Add a scroll and zoom listener to the map
        mapView.addMapListener(new MapAdapter() {
            // Both callbacks return true without acting on the event.
            @Override
            public boolean onScroll(ScrollEvent event) {
                return true;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                return true;
            }
        });
    }
    /**
     * The marker is removed before it is added again, so the overlay list never holds it twice
     * when the user taps repeatedly. The center-bottom anchor puts the pin's tip on the point, and
     * invalidate forces a redraw with the new position.
     */
    public void AddMarker(double lat,double lang,String tag)
    {
        marker.remove(mapView);
        GeoPoint latLng = new GeoPoint(lat,lang);
        marker.setPosition(latLng);
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setTitle(tag);
        mapView.getOverlays().add(marker);

        mapView.invalidate();
    }
    public void CameraPosition(double lat,double lang,int Zoom)
    {
    }
}
