/*
 * Each field holds the app's R.drawable id of the same name, so code reading this class gets the
 * app's image. The select_step fields run 0 to 7, eight ids in order.
 */
package res;

import com.landaren.taltavia.R;

/** The drawables the norderen library shows, from the app's resources. */
public final class DrawableIds {
    public static final int circle_close_img = R.drawable.circle_close_img;
    public static final int select_step_0 = R.drawable.select_step_0;
    public static final int select_step_1 = R.drawable.select_step_1;
    public static final int select_step_2 = R.drawable.select_step_2;
    public static final int select_step_3 = R.drawable.select_step_3;
    public static final int select_step_4 = R.drawable.select_step_4;
    public static final int select_step_5 = R.drawable.select_step_5;
    public static final int select_step_6 = R.drawable.select_step_6;
    public static final int select_step_7 = R.drawable.select_step_7;
}
