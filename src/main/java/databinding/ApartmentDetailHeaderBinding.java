/*
 * Gives typed access to apartment_detail_header, a LinearLayout-rooted tree. It holds the name,
 * location, collect and share controls, a LabelsView, distance, walk, ride, bus and drive texts, a
 * sale RecyclerView with a page text, and the room heading and divider. bind casts the root to
 * LinearLayout, and the constructor resolves every id beneath it once.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.landaren.taltavia.R;

/**
 * View binding for apartment_detail_header.xml (hand-written, in the generated form).
 */
public final class ApartmentDetailHeaderBinding {

    private final LinearLayout rootView;

    /**
     * The view under location_layout must be a TextView or one of its subclasses, otherwise the
     * assignment throws ClassCastException.
     */
    public final TextView locationLayout;
    public final TextView nameText;
    public final ImageView collectImage;
    public final TextView shareButton;
    public final LabelsView labelView;
    public final TextView distanceText;
    public final TextView walkText;
    public final TextView rideText;
    public final TextView busText;
    public final TextView driveText;
    public final RecyclerView saleList;
    public final TextView pageText;
    /**
     * roomTitle and roomDivider are kept as plain Views, so only View members such as visibility
     * can be reached through them.
     */
    public final View roomTitle;
    public final View roomDivider;

    private ApartmentDetailHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        locationLayout = rootView.findViewById(R.id.location_layout);
        nameText = rootView.findViewById(R.id.name_text);
        collectImage = rootView.findViewById(R.id.collect_image);
        shareButton = rootView.findViewById(R.id.share_button);
        labelView = rootView.findViewById(R.id.label_view);
        distanceText = rootView.findViewById(R.id.distance_text);
        walkText = rootView.findViewById(R.id.walk_text);
        rideText = rootView.findViewById(R.id.ride_text);
        busText = rootView.findViewById(R.id.bus_text);
        driveText = rootView.findViewById(R.id.drive_text);
        saleList = rootView.findViewById(R.id.sale_list);
        pageText = rootView.findViewById(R.id.page_text);
        roomTitle = rootView.findViewById(R.id.room_title);
        roomDivider = rootView.findViewById(R.id.room_divider);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ApartmentDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApartmentDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching builds layout parameters for that parent
        // and returns the header root itself.
        View root = inflater.inflate(R.layout.apartment_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApartmentDetailHeaderBinding bind(View root) {
        return new ApartmentDetailHeaderBinding((LinearLayout) root);
    }
}
