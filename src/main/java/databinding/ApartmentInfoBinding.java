/*
 * Binds the apartment_info layout: three title views typed as plain View and three TextViews, each
 * found by id under a WindowView root. Callers get an instance from inflate or bind and read the
 * public fields; nothing changes after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for apartment_info.xml (hand-written, in the generated form).
 */
public final class ApartmentInfoBinding {

    private final WindowView rootView;

    public final View introduceTitle;
    public final TextView introduceText;
    public final View describeTitle;
    public final TextView describeText;
    public final View locationTitle;
    public final TextView locationText;

    private ApartmentInfoBinding(WindowView rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole subtree. An id missing from the layout leaves its field
        // null rather than failing here.
        introduceTitle = rootView.findViewById(R.id.introduce_title);
        introduceText = rootView.findViewById(R.id.introduce_text);
        describeTitle = rootView.findViewById(R.id.describe_title);
        describeText = rootView.findViewById(R.id.describe_text);
        locationTitle = rootView.findViewById(R.id.location_title);
        locationText = rootView.findViewById(R.id.location_text);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ApartmentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApartmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.apartment_info, parent, false);
        // The one-argument overload passes null and false, so it never reaches this line. Callers
        // passing true must supply a parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApartmentInfoBinding bind(View root) {
        return new ApartmentInfoBinding((WindowView) root);
    }
}
