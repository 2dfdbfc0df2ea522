/*
 * Wraps the loading layout and holds only its LinearLayout root; the binding adds no child fields
 * and no state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;

/**
 * View binding for loading.xml (hand-written, in the generated form).
 */
public final class LoadingBinding {

    private final LinearLayout rootView;

    private LoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root; whoever adds it to
        // a container decides them.
        return inflate(inflater, null, false);
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingBinding bind(View root) {
        return new LoadingBinding((LinearLayout) root);
    }
}
