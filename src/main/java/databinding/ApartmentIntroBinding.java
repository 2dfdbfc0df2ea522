/*
 * Binds the apartment_intro layout, a LinearLayout root holding an introduction text and two
 * further TextViews, more_info and more_rooms. Construction does all the lookups, so later access
 * to the fields costs nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for apartment_intro.xml (hand-written, in the generated form).
 */
public final class ApartmentIntroBinding {

    private final LinearLayout rootView;

    public final TextView introduceText;
    public final TextView moreInfo;
    public final TextView moreRooms;

    private ApartmentIntroBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The generic findViewById result is cast to the field's type on assignment, so a view of
        // another class under this id throws ClassCastException here.
        introduceText = rootView.findViewById(R.id.introduce_text);
        moreInfo = rootView.findViewById(R.id.more_info);
        moreRooms = rootView.findViewById(R.id.more_rooms);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ApartmentIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApartmentIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.apartment_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApartmentIntroBinding bind(View root) {
        return new ApartmentIntroBinding((LinearLayout) root);
    }
}
