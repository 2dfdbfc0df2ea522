package res;

import com.landaren.taltavia.R;

/** The colours the norderen library reads, from the app's resources. */
public final class ColorRes {
    public static final int base_color_black = R.color.base_color_black;
    public static final int base_color_white = R.color.base_color_white;
    public static final int base_item_color = R.color.base_item_color;
}
