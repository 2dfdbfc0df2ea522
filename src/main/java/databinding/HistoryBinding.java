/*
 * Binds the history layout: a LinearLayout root holding a clear TextView and a RecyclerView. The
 * constructor performs both lookups, so a binding built by bind on any tree of this layout is
 * ready to use.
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
 * View binding for history.xml (hand-written, in the generated form).
 */
public final class HistoryBinding {

    private final LinearLayout rootView;

    public final TextView clearButton;
    public final RecyclerView recyclerView;

    private HistoryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        clearButton = rootView.findViewById(R.id.clear_button);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.history, parent, false);
        if (attachToParent) {
            // addView places the root last among the parent's children and keeps the layout params
            // the inflater generated from the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryBinding bind(View root) {
        return new HistoryBinding((LinearLayout) root);
    }
}
