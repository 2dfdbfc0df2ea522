/*
 * Binds popup_footer: a count text, a ProgressBar, and reset and confirm TextViews under a
 * LinearLayout root. Besides inflate, bind is the entry used when the footer is an included view
 * inside another layout; the caller passes the found include root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for popup_footer.xml (hand-written, in the generated form).
 * Included by popup_price.xml and popup_house_type.xml as footer.
 */
public final class PopupFooterBinding {

    private final LinearLayout rootView;

    public final TextView countText;
    public final ProgressBar loading;
    public final TextView reset;
    public final TextView confirm;

    private PopupFooterBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // When bound from an included view, these lookups search only the footer subtree, so the
        // same ids may appear elsewhere in the enclosing layout without clashing.
        countText = rootView.findViewById(R.id.count_text);
        loading = rootView.findViewById(R.id.loading);
        reset = rootView.findViewById(R.id.reset);
        confirm = rootView.findViewById(R.id.confirm);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupFooterBinding bind(View root) {
        return new PopupFooterBinding((LinearLayout) root);
    }
}
