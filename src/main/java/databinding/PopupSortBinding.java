/*
 * Binds popup_sort, a LinearLayout root holding four sort-option TextViews found by id at
 * construction. The binding stores only these references and the root, and offers nothing beyond
 * getRoot and the static factories.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for popup_sort.xml (hand-written, in the generated form).
 */
public final class PopupSortBinding {

    private final LinearLayout rootView;

    public final TextView sortOptionOne;
    public final TextView sortOptionTwo;
    public final TextView sortOptionThree;
    public final TextView sortOptionFour;

    private PopupSortBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The four options are separate fields, not a list, so a fifth option needs its own id,
        // field and lookup here.
        sortOptionOne = rootView.findViewById(R.id.sort_option_one);
        sortOptionTwo = rootView.findViewById(R.id.sort_option_two);
        sortOptionThree = rootView.findViewById(R.id.sort_option_three);
        sortOptionFour = rootView.findViewById(R.id.sort_option_four);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching after inflation keeps the returned view as the popup_sort root, which bind
        // expects to be a LinearLayout.
        View root = inflater.inflate(R.layout.popup_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupSortBinding bind(View root) {
        return new PopupSortBinding((LinearLayout) root);
    }
}
