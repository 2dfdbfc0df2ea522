/*
 * Wraps the apartment_facility_list layout, whose root must be a WindowView, and exposes its two
 * RecyclerViews for house and room facilities. inflate builds the tree and hands it to bind; bind
 * alone can wrap a tree inflated elsewhere.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for apartment_facility_list.xml (hand-written, in the generated form).
 */
public final class ApartmentFacilityListBinding {

    private final WindowView rootView;

    public final RecyclerView houseFacilityList;
    public final RecyclerView roomFacilityList;

    private ApartmentFacilityListBinding(WindowView rootView) {
        this.rootView = rootView;
        houseFacilityList = rootView.findViewById(R.id.house_facility_list);
        roomFacilityList = rootView.findViewById(R.id.room_facility_list);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ApartmentFacilityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApartmentFacilityListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.apartment_facility_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApartmentFacilityListBinding bind(View root) {
        // The cast throws ClassCastException if the given root is not a WindowView, so bind only
        // suits views inflated from this layout or from one with the same root type.
        return new ApartmentFacilityListBinding((WindowView) root);
    }
}
