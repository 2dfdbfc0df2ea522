/*
 * Inflates activity_apply_success, expects a WindowView at its root, and keeps the one
 * apply_list_button view as a TextView field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for activity_apply_success.xml (hand-written, in the generated form).
 */
public final class ActivityApplySuccessBinding {

    private final WindowView rootView;

    public final TextView applyListButton;

    private ActivityApplySuccessBinding(WindowView rootView) {
        this.rootView = rootView;
        // Left null when the layout holds no view with this id; a view of another class under it
        // throws ClassCastException.
        applyListButton = rootView.findViewById(R.id.apply_list_button);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ActivityApplySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityApplySuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout parameters; adding happens below, so the
        // returned view is always the layout root.
        View root = inflater.inflate(R.layout.activity_apply_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityApplySuccessBinding bind(View root) {
        return new ActivityApplySuccessBinding((WindowView) root);
    }
}
