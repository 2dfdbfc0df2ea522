/*
 * Binds home_top, a LinearLayout root with city and search texts, five more TextViews (brand
 * apartment, all cover, single, first and second service), an empty-banner view, an indicator
 * layout, and two tabs each paired with an indicator view. The constructor resolves all thirteen
 * ids from the root in one pass. Afterwards callers read the public fields and getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for home_top.xml (hand-written, in the generated form).
 */
public final class HomeTopBinding {

    private final LinearLayout rootView;

    public final TextView cityText;
    public final TextView searchText;
    public final TextView brandApartment;
    public final TextView allCover;
    public final TextView single;
    public final TextView firstService;
    public final TextView secondService;
    /**
     * emptyBanner, hotIndicator and schoolIndicator are typed as plain View, so any view class
     * under those ids satisfies the assignment; the other fields need their declared class.
     */
    public final View emptyBanner;
    public final LinearLayout indicatorLayout;
    public final TextView hotTab;
    public final View hotIndicator;
    public final TextView schoolTab;
    public final View schoolIndicator;

    private HomeTopBinding(LinearLayout rootView) {
        this.rootView = rootView;
        cityText = rootView.findViewById(R.id.city_text);
        searchText = rootView.findViewById(R.id.search_text);
        brandApartment = rootView.findViewById(R.id.brand_apartment);
        allCover = rootView.findViewById(R.id.all_cover);
        single = rootView.findViewById(R.id.single);
        firstService = rootView.findViewById(R.id.first_service);
        secondService = rootView.findViewById(R.id.second_service);
        emptyBanner = rootView.findViewById(R.id.empty_banner);
        // indicatorLayout is typed LinearLayout, so its id must name a LinearLayout or a subclass,
        // or the assignment throws ClassCastException.
        indicatorLayout = rootView.findViewById(R.id.indicator_layout);
        hotTab = rootView.findViewById(R.id.hot_tab);
        hotIndicator = rootView.findViewById(R.id.hot_indicator);
        schoolTab = rootView.findViewById(R.id.school_tab);
        schoolIndicator = rootView.findViewById(R.id.school_indicator);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeTopBinding bind(View root) {
        return new HomeTopBinding((LinearLayout) root);
    }
}
