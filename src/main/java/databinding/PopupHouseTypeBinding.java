/*
 * Binds popup_house_type: four LabelsView fields for house type, room type, bathroom type and
 * house tags, plus the footer as a nested PopupFooterBinding. Constructing this binding therefore
 * also builds the footer binding from the view with id footer.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.donkingliang.labels.LabelsView;
import com.landaren.taltavia.R;

/**
 * View binding for popup_house_type.xml (hand-written, in the generated form).
 */
public final class PopupHouseTypeBinding {

    private final LinearLayout rootView;

    public final LabelsView houseTypeLabels;
    public final LabelsView roomTypeLabels;
    public final LabelsView bathroomTypeLabels;
    public final LabelsView houseTagLabels;
    public final PopupFooterBinding footer;

    private PopupHouseTypeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        houseTypeLabels = rootView.findViewById(R.id.house_type_labels);
        roomTypeLabels = rootView.findViewById(R.id.room_type_labels);
        bathroomTypeLabels = rootView.findViewById(R.id.bathroom_type_labels);
        houseTagLabels = rootView.findViewById(R.id.house_tag_labels);
        // The footer view must exist and be a LinearLayout. If the lookup returns null, the nested
        // constructor's first findViewById throws NullPointerException; a view of another class
        // throws ClassCastException in PopupFooterBinding.bind.
        footer = PopupFooterBinding.bind(rootView.findViewById(R.id.footer));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupHouseTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupHouseTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_house_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupHouseTypeBinding bind(View root) {
        return new PopupHouseTypeBinding((LinearLayout) root);
    }
}
