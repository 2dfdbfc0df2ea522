/*
 * Binds b_fragment_mine: an avatar image and eight TextViews for user name, mobile, login, logout,
 * account deletion, apply, collect and share. All nine are found in the constructor from the
 * LinearLayout root. The binding only hands out those references through public fields and
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for b_fragment_mine.xml (hand-written, in the generated form).
 */
public final class FragmentMineBinding {

    private final LinearLayout rootView;

    public final ImageView avatar;
    public final TextView userName;
    public final TextView mobile;
    public final TextView login;
    public final TextView logout;
    public final TextView deleteAccount;
    public final TextView apply;
    public final TextView collect;
    public final TextView share;

    private FragmentMineBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run once, here. If children of the root are later swapped, the fields go stale,
        // since nothing refreshes them.
        avatar = rootView.findViewById(R.id.avatar);
        userName = rootView.findViewById(R.id.user_name);
        mobile = rootView.findViewById(R.id.mobile);
        login = rootView.findViewById(R.id.login);
        logout = rootView.findViewById(R.id.logout);
        deleteAccount = rootView.findViewById(R.id.delete_account);
        apply = rootView.findViewById(R.id.apply);
        collect = rootView.findViewById(R.id.collect);
        share = rootView.findViewById(R.id.share);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater call so that bind receives the inflated layout
        // root. When the inflater attaches, it returns the parent instead.
        View root = inflater.inflate(R.layout.b_fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMineBinding bind(View root) {
        return new FragmentMineBinding((LinearLayout) root);
    }
}
