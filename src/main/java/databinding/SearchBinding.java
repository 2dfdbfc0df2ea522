/*
 * Binds the search layout: a WindowView root holding an EditText and a RecyclerView. Both children
 * are found by id when the binding is built and kept in final fields, so later calls read them
 * without searching the tree; bind also works on an already inflated view of this layout.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for search.xml (hand-written, in the generated form).
 */
public final class SearchBinding {

    private final WindowView rootView;

    public final EditText searchInput;
    public final RecyclerView recyclerView;

    private SearchBinding(WindowView rootView) {
        this.rootView = rootView;
        // Null if the tree has no search_input id; a view of another type there throws
        // ClassCastException on assignment.
        searchInput = rootView.findViewById(R.id.search_input);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBinding bind(View root) {
        return new SearchBinding((WindowView) root);
    }
}
