/*
 * Binds apartment_detail_map, a LinearLayout-rooted tree with an address text, a text named
 * mapCover and a Mapbox MapView, each resolved once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * View binding for apartment_detail_map.xml (hand-written, in the generated form).
 * Included by apartment_detail_main.xml as map_layout.
 */
public final class ApartmentDetailMapBinding {

    private final LinearLayout rootView;

    public final TextView addressText;
    public final TextView mapCover;
    public final MapView mapView;

    private ApartmentDetailMapBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // When this binding is created through ApartmentDetailMainBinding, the root is the
        // included view, so these ids are searched only inside that include.
        addressText = rootView.findViewById(R.id.address_text);
        mapCover = rootView.findViewById(R.id.map_cover);
        mapView = rootView.findViewById(R.id.map_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ApartmentDetailMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApartmentDetailMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates the map section on its own; the parent, if given, only shapes the root's layout
        // parameters, and attaching is done below.
        View root = inflater.inflate(R.layout.apartment_detail_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApartmentDetailMapBinding bind(View root) {
        return new ApartmentDetailMapBinding((LinearLayout) root);
    }
}
