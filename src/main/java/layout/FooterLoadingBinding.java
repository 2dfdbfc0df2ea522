/*
 * Wraps the footer_loading layout, whose root must be a LinearLayout, and exposes only that root;
 * nothing inside it is bound. inflate(inflater) passes no parent, so the root is built without
 * parent layout params and must be added by the caller.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;

/**
 * View binding for footer_loading.xml (hand-written, in the generated form).
 */
public final class FooterLoadingBinding {

    private final LinearLayout rootView;

    private FooterLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FooterLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FooterLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_loading, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterLoadingBinding bind(View root) {
        return new FooterLoadingBinding((LinearLayout) root);
    }
}
