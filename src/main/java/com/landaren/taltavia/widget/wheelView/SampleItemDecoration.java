/*
 * Gives every RecyclerView item the same fixed spacing, held as four pixel insets. getItemOffsets
 * copies these insets into the offsets rect for each item, and setData can replace them.
 */
package com.landaren.taltavia.widget.wheelView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SampleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The defaults give each item a 5-pixel top gap, a 1-pixel bottom gap, and no side gaps.
     */
    private int left = 0;
    private int top = 5;
    private int right = 0;
    private int bottom = 1;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }

    /**
     * New insets are used only when RecyclerView next asks for item offsets, because nothing here
     * forces a relayout.
     */
    public void setData(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Two decorations are equal when all four insets match, and any object of another type is
     * compared by the superclass equals.
     */
    @Override
    public boolean equals(Object object){
        boolean flag=false;
        if(object instanceof SampleItemDecoration){
            SampleItemDecoration decoration=(SampleItemDecoration)object;
            if(this.left==decoration.left && this.top==decoration.top && this.right==decoration.right && this.bottom==decoration.bottom){
                flag=true;
            }
        }else{
            return super.equals(object);
        }
        return flag;
    }
}
