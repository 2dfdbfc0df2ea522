package res;

import com.landaren.taltavia.R;

/** The layouts the norderen library inflates, from the app's resources. */
public final class LayoutRes {
    public static final int image_big_layout = R.layout.image_big_layout;
}
