/*
 * Binds b_fragment_home, the layout whose LinearLayout root holds an XPullDownView and a
 * RecyclerView. inflate creates the views and bind wraps them; the binding keeps only references
 * and owns no other state.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

/**
 * View binding for b_fragment_home.xml (hand-written, in the generated form).
 */
public final class FragmentHomeBinding {

    private final LinearLayout rootView;

    public final XPullDownView refreshLayout;
    public final RecyclerView recyclerView;

    private FragmentHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Both views are looked up from the root, not from refreshLayout, so the RecyclerView is
        // found whether or not it sits inside the pull-down view.
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.b_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding((LinearLayout) root);
    }
}
