/*
 * Binds rent_footer under a LinearLayout root: EditTexts for customer name, mobile number and
 * remark, a mobile-prefix TextView, and a submit TextView. The constructor finds all five by id
 * once, and callers read them through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for rent_footer.xml (hand-written, in the generated form).
 */
public final class RentFooterBinding {

    private final LinearLayout rootView;

    public final EditText customerName;
    /**
     * Among the inputs, only mobilePrefixView is a TextView, so its id may name a plain TextView.
     * The three text inputs must be EditText, or the assignment throws ClassCastException.
     */
    public final TextView mobilePrefixView;
    public final EditText mobileInput;
    public final EditText remarkInput;
    public final TextView submitButton;

    private RentFooterBinding(LinearLayout rootView) {
        this.rootView = rootView;
        customerName = rootView.findViewById(R.id.customer_name);
        mobilePrefixView = rootView.findViewById(R.id.mobile_prefix_view);
        mobileInput = rootView.findViewById(R.id.mobile_input);
        remarkInput = rootView.findViewById(R.id.remark_input);
        submitButton = rootView.findViewById(R.id.submit_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RentFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RentFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rent_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RentFooterBinding bind(View root) {
        // bind wraps the given root without inflating, so it also suits a rent_footer tree created
        // elsewhere, as long as its root is a LinearLayout.
        return new RentFooterBinding((LinearLayout) root);
    }
}
