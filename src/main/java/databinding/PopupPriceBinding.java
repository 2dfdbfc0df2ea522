/*
 * Binds popup_price: a title text, a LabelsView of price options, minimum and maximum price
 * EditTexts, and a nested PopupFooterBinding for the footer. The outer constructor finds its own
 * four views, then hands the footer view to PopupFooterBinding.bind, so one call yields both
 * bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.landaren.taltavia.R;

/**
 * View binding for popup_price.xml (hand-written, in the generated form).
 */
public final class PopupPriceBinding {

    private final LinearLayout rootView;

    public final TextView priceTitle;
    public final LabelsView priceLabels;
    public final EditText minPrice;
    public final EditText maxPrice;
    public final PopupFooterBinding footer;

    private PopupPriceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        priceTitle = rootView.findViewById(R.id.price_title);
        priceLabels = rootView.findViewById(R.id.price_labels);
        minPrice = rootView.findViewById(R.id.min_price);
        maxPrice = rootView.findViewById(R.id.max_price);
        // The footer is resolved last. If it is absent or not a LinearLayout, construction fails
        // after the other fields are found, and no binding is returned.
        footer = PopupFooterBinding.bind(rootView.findViewById(R.id.footer));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupPriceBinding bind(View root) {
        return new PopupPriceBinding((LinearLayout) root);
    }
}
