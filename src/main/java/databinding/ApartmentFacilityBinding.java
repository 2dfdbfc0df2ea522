/*
 * Turns the apartment_facility layout into an object whose final fields hold its list and text
 * views, each looked up once. Both inflate overloads end in bind, which casts the root and lets
 * the constructor do the lookups.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for apartment_facility.xml (hand-written, in the generated form).
 */
public final class ApartmentFacilityBinding {

    private final LinearLayout rootView;

    public final RecyclerView facilityList;
    public final TextView moreFacility;

    private ApartmentFacilityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        facilityList = rootView.findViewById(R.id.facility_list);
        moreFacility = rootView.findViewById(R.id.more_facility);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ApartmentFacilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApartmentFacilityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the inflater take layout params
        // from the parent. Attaching is then done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.apartment_facility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApartmentFacilityBinding bind(View root) {
        return new ApartmentFacilityBinding((LinearLayout) root);
    }
}
