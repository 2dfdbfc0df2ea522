/*
 * Binds the login layout under a LinearLayout root: a close button, a country-code text, phone and
 * code EditTexts, a send-code button, an agreement CheckBox with its link text, and the login
 * button. Lookups happen once in the constructor, and the fields then stay fixed for the binding's
 * life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for login.xml (hand-written, in the generated form).
 */
public final class LoginBinding {

    private final LinearLayout rootView;

    public final TextView closeButton;
    public final TextView countryCodeText;
    /**
     * phoneEdit and codeEdit must be EditTexts and agreementCheckBox a CheckBox, or subclasses of
     * those, since each assignment casts the found view to its field type.
     */
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final TextView sendCodeButton;
    public final CheckBox agreementCheckBox;
    public final TextView agreementLink;
    public final TextView loginButton;

    private LoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        countryCodeText = rootView.findViewById(R.id.country_code_text);
        phoneEdit = rootView.findViewById(R.id.phone_edit);
        codeEdit = rootView.findViewById(R.id.code_edit);
        sendCodeButton = rootView.findViewById(R.id.send_code_button);
        agreementCheckBox = rootView.findViewById(R.id.agreement_check_box);
        agreementLink = rootView.findViewById(R.id.agreement_link);
        loginButton = rootView.findViewById(R.id.login_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation passes false regardless of attachToParent. With true, the inflater would
        // return the parent, and bind would then wrap the parent instead of the login root.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View root) {
        return new LoginBinding((LinearLayout) root);
    }
}
