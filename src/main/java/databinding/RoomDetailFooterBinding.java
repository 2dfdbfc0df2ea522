/*
 * Binds the room_detail_footer layout: a LinearLayout root holding a facility RecyclerView and an
 * apartment button that is a TextView. inflate creates the tree and hands it to bind, whose
 * constructor resolves both children by id once, so callers read the public fields instead of
 * searching the tree again.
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
 * View binding for room_detail_footer.xml (hand-written, in the generated form).
 */
public final class RoomDetailFooterBinding {

    private final LinearLayout rootView;

    public final RecyclerView facilityList;
    public final TextView apartmentButton;

    private RoomDetailFooterBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup is cast to the field's type on assignment; a view of another type under that
        // id throws ClassCastException here.
        facilityList = rootView.findViewById(R.id.facility_list);
        apartmentButton = rootView.findViewById(R.id.apartment_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RoomDetailFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomDetailFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_detail_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoomDetailFooterBinding bind(View root) {
        return new RoomDetailFooterBinding((LinearLayout) root);
    }
}
