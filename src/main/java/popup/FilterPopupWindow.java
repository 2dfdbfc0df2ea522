package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width drop-down for a filter panel; the panel is set with setContentView.
 * outsideTouchable: a tap outside the panel closes it.
 */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(Context context, boolean outsideTouchable) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(outsideTouchable);
    }
}
