/*
 * Binds the select_study_city layout: a WindowView root with two RecyclerViews for countries and
 * cities, an IndexBar and a view under ll_search. All four are resolved by id once in the
 * constructor and exposed as public final fields for the screen to fill and wire up.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;
import com.taltavia.hoolihomereborn.widget.IndexBar;

/**
 * View binding for select_study_city.xml (hand-written, in the generated form).
 */
public final class SelectStudyCityBinding {

    private final WindowView rootView;

    public final TextView llSearch;
    public final RecyclerView rvCountry;
    public final RecyclerView rvCity;
    public final IndexBar sideBar;

    private SelectStudyCityBinding(WindowView rootView) {
        this.rootView = rootView;
        // ll_search is bound as a TextView, so the view with that id must be a TextView or a
        // subclass of it, or this assignment throws ClassCastException.
        llSearch = rootView.findViewById(R.id.ll_search);
        rvCountry = rootView.findViewById(R.id.rv_country);
        rvCity = rootView.findViewById(R.id.rv_city);
        sideBar = rootView.findViewById(R.id.side_bar);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static SelectStudyCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectStudyCityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_study_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectStudyCityBinding bind(View root) {
        return new SelectStudyCityBinding((WindowView) root);
    }
}
