/*
 * Shows an osmdroid map popup inflated from custom_info_window and fills its title view with the
 * opened marker's title. Closing does nothing beyond the base class.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.widget.TextView;

import ir.lorvavio.parsian.R;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class CustomInfoWindow extends InfoWindow {
    private final Context context;

    public CustomInfoWindow(Context context, MapView mapView) {
        super(R.layout.custom_info_window, mapView);
        this.context = context;
    }

    @Override
    public void onOpen(Object item) {
        // The cast means this window must only be opened for Marker items; any other object throws
        // ClassCastException.
        Marker marker = (Marker) item;

        TextView titleText = (TextView) mView.findViewById(R.id.info_window_title);
        titleText.setText(marker.getTitle());
    }

    @Override
    public void onClose() {
    }
}
