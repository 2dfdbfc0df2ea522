/*
 * Wraps activity_gallery: four tab texts (all, video, apartment, room) and one RecyclerView, each
 * resolved once from a WindowView root.
 */
package databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for activity_gallery.xml (hand-written, in the generated form).
 */
public final class ActivityGalleryBinding {

    private final WindowView rootView;

    public final TextView allTab;
    public final TextView videoTab;
    public final TextView apartmentTab;
    public final TextView roomTab;
    public final RecyclerView recyclerView;

    /**
     * A missing id leaves its field null rather than failing here; the error appears only where
     * that field is first used.
     */
    private ActivityGalleryBinding(WindowView rootView) {
        this.rootView = rootView;
        allTab = rootView.findViewById(R.id.all_tab);
        videoTab = rootView.findViewById(R.id.video_tab);
        apartmentTab = rootView.findViewById(R.id.apartment_tab);
        roomTab = rootView.findViewById(R.id.room_tab);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation, so the return value is the layout root, not
        // the container.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGalleryBinding bind(View root) {
        return new ActivityGalleryBinding((WindowView) root);
    }
}
