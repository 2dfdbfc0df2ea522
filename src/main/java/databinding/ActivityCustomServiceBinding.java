/*
 * Binds activity_custom_service: a title, city, school and time texts, name, mobile and remark
 * inputs, a mobile prefix label and a submit control. inflate produces the tree, bind casts its
 * root to WindowView, and the constructor fills every field by id once, so callers read the inputs
 * through customerName, mobileInput and remarkInput without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for activity_custom_service.xml (hand-written, in the generated form).
 */
public final class ActivityCustomServiceBinding {

    private final WindowView rootView;

    public final TextView titleText;
    public final TextView cityText;
    public final TextView schoolText;
    public final TextView timeText;
    public final EditText customerName;
    public final TextView mobilePrefixView;
    public final EditText mobileInput;
    public final EditText remarkInput;
    public final TextView submitButton;

    private ActivityCustomServiceBinding(WindowView rootView) {
        this.rootView = rootView;
        titleText = rootView.findViewById(R.id.title_text);
        cityText = rootView.findViewById(R.id.city_text);
        schoolText = rootView.findViewById(R.id.school_text);
        timeText = rootView.findViewById(R.id.time_text);
        // These fields are typed as EditText, so a layout that puts a plain TextView under one of
        // their ids fails here with ClassCastException.
        customerName = rootView.findViewById(R.id.customer_name);
        mobilePrefixView = rootView.findViewById(R.id.mobile_prefix_view);
        mobileInput = rootView.findViewById(R.id.mobile_input);
        remarkInput = rootView.findViewById(R.id.remark_input);
        submitButton = rootView.findViewById(R.id.submit_button);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ActivityCustomServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching keeps the root's layout parameters and
        // returns the root itself; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_custom_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCustomServiceBinding bind(View root) {
        return new ActivityCustomServiceBinding((WindowView) root);
    }
}
