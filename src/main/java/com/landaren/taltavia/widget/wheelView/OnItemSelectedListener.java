/*
 * Single-method callback that is handed an item's int position when that item is selected.
 */
package com.landaren.taltavia.widget.wheelView;

public interface OnItemSelectedListener {
    /**
     * 选中item回调
     * @param position
     */
    void onItemSelected(int position);
}
