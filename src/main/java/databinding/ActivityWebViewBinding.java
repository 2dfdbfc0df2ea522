/*
 * Inflates activity_web_view under a WindowView root and exposes its ProgressWebView as the only
 * bound child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.taltavia.R;
import com.norderen.library.widget.ProgressWebView;
import com.norderen.library.widget.WindowView;

/**
 * View binding for activity_web_view.xml (hand-written, in the generated form).
 */
public final class ActivityWebViewBinding {

    private final WindowView rootView;

    public final ProgressWebView webView;

    private ActivityWebViewBinding(WindowView rootView) {
        this.rootView = rootView;
        // Found once here; if that view is later swapped in the tree, this final field still
        // points to the old one.
        webView = rootView.findViewById(R.id.web_view);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes only the root's layout parameters; attaching happens separately, so
        // the inflated root is what bind receives.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View root) {
        return new ActivityWebViewBinding((WindowView) root);
    }
}
