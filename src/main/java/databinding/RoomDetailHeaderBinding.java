/*
 * Binds the room_detail_header layout: a LinearLayout root with six TextViews for the page
 * indicator and the room's name, type, bed type, area and bathroom. All six are found by id in the
 * constructor, so they are resolved once per binding and the fields never change. Callers fill
 * them with text; this class sets no content itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for room_detail_header.xml (hand-written, in the generated form).
 */
public final class RoomDetailHeaderBinding {

    private final LinearLayout rootView;

    public final TextView pageIndicator;
    public final TextView nameText;
    public final TextView typeText;
    public final TextView bedTypeText;
    public final TextView areaText;
    public final TextView bathroomText;

    private RoomDetailHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves that field null rather than failing, so a layout change shows up
        // only when the field is used.
        pageIndicator = rootView.findViewById(R.id.page_indicator);
        nameText = rootView.findViewById(R.id.name_text);
        typeText = rootView.findViewById(R.id.type_text);
        bedTypeText = rootView.findViewById(R.id.bed_type_text);
        areaText = rootView.findViewById(R.id.area_text);
        bathroomText = rootView.findViewById(R.id.bathroom_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RoomDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoomDetailHeaderBinding bind(View root) {
        return new RoomDetailHeaderBinding((LinearLayout) root);
    }
}
