/*
 * Callback that receives the index of the item the user clicked.
 */
package com.landaren.taltavia.widget.banner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
