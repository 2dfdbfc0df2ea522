/*
 * Binds activity_image_big, whose root is a plain LinearLayout rather than a WindowView; it holds
 * a close control, an indicator text and a ViewPager, each found once by id.
 */
package databinding;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * View binding for activity_image_big.xml (hand-written, in the generated form).
 */
public final class ActivityImageBigBinding {

    private final LinearLayout rootView;

    public final TextView close;
    public final TextView indicator;
    public final ViewPager viewPager;

    private ActivityImageBigBinding(LinearLayout rootView) {
        this.rootView = rootView;
        close = rootView.findViewById(R.id.close);
        indicator = rootView.findViewById(R.id.indicator);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityImageBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImageBigBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When parent is null, as from the one-argument inflate, the root's XML layout attributes
        // are not applied; a non-null parent supplies them without attaching.
        View root = inflater.inflate(R.layout.activity_image_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageBigBinding bind(View root) {
        // The cast throws ClassCastException for any root that is not a LinearLayout.
        return new ActivityImageBigBinding((LinearLayout) root);
    }
}
