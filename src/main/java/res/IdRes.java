package res;

import com.landaren.taltavia.R;

/** The view ids the norderen library uses, from the app's resources. */
public final class IdRes {
    public static final int base_top_bar_id = R.id.base_top_bar_id;
    public static final int base_window_view_id = R.id.base_window_view_id;
    public static final int item_img = R.id.item_img;
    public static final int item_img_close = R.id.item_img_close;
    public static final int jz_video = R.id.jz_video;
    public static final int photoView = R.id.photoView;
}
