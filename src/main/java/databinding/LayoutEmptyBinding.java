/*
 * Wraps the layout_empty layout and exposes only its LinearLayout root, with no child lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;

/**
 * View binding for layout_empty.xml (hand-written, in the generated form).
 */
public final class LayoutEmptyBinding {

    private final LinearLayout rootView;

    private LayoutEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater build layout params from it, even though attaching
        // is left to the addView below.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEmptyBinding bind(View root) {
        // bind accepts any view but casts it, so a root other than a LinearLayout throws
        // ClassCastException here.
        return new LayoutEmptyBinding((LinearLayout) root);
    }
}
