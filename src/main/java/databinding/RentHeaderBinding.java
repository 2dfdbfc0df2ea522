/*
 * Wraps the root LinearLayout of the rent_header layout and exposes it through getRoot; no child
 * views are looked up. Both inflate overloads end in bind, which casts the given view, so a root
 * of any other type throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;

/**
 * View binding for rent_header.xml (hand-written, in the generated form).
 */
public final class RentHeaderBinding {

    private final LinearLayout rootView;

    private RentHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RentHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching is done
        // below, and only when asked.
        View root = inflater.inflate(R.layout.rent_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RentHeaderBinding bind(View root) {
        return new RentHeaderBinding((LinearLayout) root);
    }
}
