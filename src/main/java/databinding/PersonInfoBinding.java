/*
 * Binds person_info under a WindowView root: an avatar ImageView, a name EditText, and TextViews
 * for sex and birth. inflate and bind both route through the private constructor, which resolves
 * all four ids once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for person_info.xml (hand-written, in the generated form).
 */
public final class PersonInfoBinding {

    private final WindowView rootView;

    public final ImageView avatar;
    public final EditText nameEdit;
    public final TextView sexText;
    public final TextView birthText;

    private PersonInfoBinding(WindowView rootView) {
        this.rootView = rootView;
        // The ids are searched in the whole WindowView subtree, so the views may sit at any depth.
        // If an id repeats, only one of the matching views is returned.
        avatar = rootView.findViewById(R.id.avatar);
        nameEdit = rootView.findViewById(R.id.name_edit);
        sexText = rootView.findViewById(R.id.sex_text);
        birthText = rootView.findViewById(R.id.birth_text);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static PersonInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.person_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PersonInfoBinding bind(View root) {
        // bind casts the root to WindowView, so it fails with ClassCastException for any tree
        // whose root is another class.
        return new PersonInfoBinding((WindowView) root);
    }
}
