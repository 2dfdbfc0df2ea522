/*
 * Binds the main layout, a LinearLayout root holding a TabMenuLayout found by the id tab_menu.
 * inflate creates the tree and optionally attaches it, then bind wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;
import com.norderen.library.widget.menu.TabMenuLayout;

/**
 * View binding for main.xml (hand-written, in the generated form).
 */
public final class MainBinding {

    private final LinearLayout rootView;

    public final TabMenuLayout tabMenu;

    private MainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The TabMenuLayout field takes whatever view has this id, cast on assignment. A view of
        // another class throws ClassCastException during construction.
        tabMenu = rootView.findViewById(R.id.tab_menu);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View root) {
        return new MainBinding((LinearLayout) root);
    }
}
