/*
 * Holds typed references into act_apartment_list: a school filter row with a clear control, price,
 * sort and house-type tabs, an overlay text, the pull-down refresh container and the list. inflate
 * builds the tree, bind casts its root to WindowView, and the constructor resolves each id once
 * into a final field.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.norderen.library.widget.WindowView;

/**
 * View binding for act_apartment_list.xml (hand-written, in the generated form).
 */
public final class ActApartmentListBinding {

    private final WindowView rootView;

    public final TextView schoolName;
    public final View schoolIcon;
    public final TextView schoolClear;
    public final TextView priceTab;
    public final TextView sortTab;
    public final TextView houseTypeTab;
    public final TextView overlay;
    public final XPullDownView refreshLayout;
    public final RecyclerView recyclerView;

    private ActApartmentListBinding(WindowView rootView) {
        this.rootView = rootView;
        schoolName = rootView.findViewById(R.id.school_name);
        schoolIcon = rootView.findViewById(R.id.school_icon);
        schoolClear = rootView.findViewById(R.id.school_clear);
        priceTab = rootView.findViewById(R.id.price_tab);
        sortTab = rootView.findViewById(R.id.sort_tab);
        houseTypeTab = rootView.findViewById(R.id.house_type_tab);
        overlay = rootView.findViewById(R.id.overlay);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ActApartmentListBinding inflate(LayoutInflater inflater) {
        // With no parent, the XML root gets no layout parameters, so whoever adds getRoot() to a
        // container supplies them.
        return inflate(inflater, null, false);
    }

    public static ActApartmentListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching builds the root's layout parameters for
        // that parent and still returns the inflated view itself; the view is added by hand below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_apartment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActApartmentListBinding bind(View root) {
        return new ActApartmentListBinding((WindowView) root);
    }
}
