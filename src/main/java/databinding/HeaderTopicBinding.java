/*
 * Binds header_topic, a LinearLayout root with one banner ImageView found by id at construction.
 * inflate and bind both yield an instance whose fields never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;

/**
 * View binding for header_topic.xml (hand-written, in the generated form).
 */
public final class HeaderTopicBinding {

    private final LinearLayout rootView;

    public final ImageView bannerImage;

    private HeaderTopicBinding(LinearLayout rootView) {
        this.rootView = rootView;
        bannerImage = rootView.findViewById(R.id.banner_image);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view passed to bind is the inflated root, so getRoot returns it and not the parent,
        // even when attachToParent is true.
        View root = inflater.inflate(R.layout.header_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderTopicBinding bind(View root) {
        return new HeaderTopicBinding((LinearLayout) root);
    }
}
