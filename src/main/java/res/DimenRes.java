package res;

import com.landaren.taltavia.R;

/** The dimensions the norderen library reads, from the app's resources. */
public final class DimenRes {
    public static final int album_dp_6 = R.dimen.album_dp_6;
    public static final int base_item_height = R.dimen.base_item_height;
    public static final int base_title_bar_text_size = R.dimen.base_title_bar_text_size;
    public static final int base_top_bar_height = R.dimen.base_top_bar_height;
}
