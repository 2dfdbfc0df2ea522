/*
 * Binds apartment_detail_main with two RecyclerViews and a nested binding for the included map
 * section; the root must be a WindowView.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for apartment_detail_main.xml (hand-written, in the generated form).
 */
public final class ApartmentDetailMainBinding {

    private final WindowView rootView;

    public final RecyclerView apartmentList;
    public final RecyclerView roomList;
    public final ApartmentDetailMapBinding mapLayout;

    private ApartmentDetailMainBinding(WindowView rootView) {
        this.rootView = rootView;
        apartmentList = rootView.findViewById(R.id.apartment_list);
        roomList = rootView.findViewById(R.id.room_list);
        // The include is found by its map_layout id and handed to the map binding's bind, which
        // casts it to LinearLayout. If the id is absent, the lookup is null and that binding's
        // constructor calls findViewById on null, so the include must be present.
        mapLayout = ApartmentDetailMapBinding.bind(rootView.findViewById(R.id.map_layout));
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ApartmentDetailMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApartmentDetailMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.apartment_detail_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApartmentDetailMainBinding bind(View root) {
        return new ApartmentDetailMainBinding((WindowView) root);
    }
}
