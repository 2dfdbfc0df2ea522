package com.landaren.taltavia.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds an item view and binds data of type T into it by position.
 */
public interface Holder<T> {
    /**
     * 创建item view
     *
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * 更新Item view
     *
     * @param context
     * @param position
     * @param data
     */
    void UpdateUI(Context context, int position, T data);
}
