package com.norderen.library.widget.bar;

import android.content.Context;

/**
 * The norderen screens' title bar: a back arrow on the left (its taps go to the listener) and a
 * title.
 */
public class TopBarView extends com.landaren.taltavia.widget.bar.TopBarView {

    /** Told which item of the bar was tapped. */
    public interface OnTopBarClickListener extends OnTopBarItemClickListener {
    }

    private OnTopBarClickListener listener;

    public TopBarView(Context context) {
        super(context);
        addLeftItem(itemView -> {
            if (listener != null) {
                listener.onItemClick(itemView);
            }
        });
    }

    /** Replaces the listener set before. */
    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.listener = listener;
    }
}
