/*
 * Wraps the hot_header layout and exposes only its LinearLayout root; no child is looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;

/**
 * View binding for hot_header.xml (hand-written, in the generated form).
 */
public final class HotHeaderBinding {

    private final LinearLayout rootView;

    private HotHeaderBinding(LinearLayout rootView) {
        // With no fields to fill, construction just stores the root, and getRoot is the only way
        // to reach the layout's views.
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HotHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HotHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // R.layout.hot_header is inflated detached. The check below attaches it when asked, and
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.hot_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HotHeaderBinding bind(View root) {
        return new HotHeaderBinding((LinearLayout) root);
    }
}
