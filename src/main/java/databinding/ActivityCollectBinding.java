/*
 * Holds the activity_collect tree and its single RecyclerView, looked up once at construction; the
 * root must be a WindowView for bind's cast to succeed.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for activity_collect.xml (hand-written, in the generated form).
 */
public final class ActivityCollectBinding {

    private final WindowView rootView;

    public final RecyclerView recyclerView;

    private ActivityCollectBinding(WindowView rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller adds getRoot() to a container and supplies
        // its layout parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view tree whose root is a WindowView works here, including one inflated elsewhere; the
     * RecyclerView is then found by id under it.
     */
    public static ActivityCollectBinding bind(View root) {
        return new ActivityCollectBinding((WindowView) root);
    }
}
