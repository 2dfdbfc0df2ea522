/*
 * Binds home_header, whose LinearLayout root contains one TextView, more, found by id at
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for home_header.xml (hand-written, in the generated form).
 */
public final class HomeHeaderBinding {

    private final LinearLayout rootView;

    public final TextView more;

    private HomeHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves this field null without error; dereferencing it later would throw
        // NullPointerException.
        more = rootView.findViewById(R.id.more);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeHeaderBinding inflate(LayoutInflater inflater) {
        // The single-argument form passes a null parent, so the inflated root gets no layout
        // params from a parent. It stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static HomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeHeaderBinding bind(View root) {
        return new HomeHeaderBinding((LinearLayout) root);
    }
}
