/*
 * Shows picked image paths in a grid, followed by one trailing "add" cell while fewer than
 * selectMax images are held. getItemCount adds that extra slot, and getItemViewType marks the
 * position equal to the list size as the add cell. onBindViewHolder either wires the add cell to
 * the add callback with type 0, or loads the image and wires its delete icon to the same callback
 * with type 1. setList replaces the whole list and redraws every cell.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Image paths, one per picture cell, in display order; setList swaps in the caller's list
     * reference.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Cap on pictures; once the list reaches it the add cell disappears. Example: with the default
     * 9 and 4 paths there are 5 cells, and with 9 paths there are 9.
     */
    private int selectMax = 9;

    /**
     * 添加图片的item
     */
    public static final int TYPE_CAMERA = 1;

    /**
     * 第二种item
     */
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The adapter reads the caller's list directly from here on, and notifyDataSetChanged rebinds
     * every visible cell.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The extra slot for the add cell exists only while the list is below selectMax.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }
    /**
     * The position equal to the list size is the add cell; once the list is full, getItemCount
     * drops that slot, so no cell reaches it.
     */
    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position)
                ? TYPE_CAMERA
                : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.norderen_image_select_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        //点击事件
        if (mItemClickListener != null) {
            // The row click listener is attached only when the holder is created, so a listener
            // set later with setOnItemClickListener is not wired to holders that already exist.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the reported position stays
                    // correct after items shift.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }

        return viewHolder;
    }

    /**
     * 是否显示添加图片的item
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            // The add cell shows the fixed add drawable and, on tap, reports type 0 with its
            // current position; the delete icon is INVISIBLE, so it still takes its space.
            viewHolder.mImg.setImageResource(R.drawable.add_image_apply);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);

        } else {
            // Picture cells show the delete icon, and a tap on it reports type 1 with the current
            // adapter position, which matches the index into list.
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                }
            });
            // The position indexes list directly, because the add cell only ever sits after the
            // last picture.
            ImageLoader.loadImage(viewHolder.mImg, list.get(position));
        }
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows either the loaded picture or the add drawable.
         */
        ImageView mImg;
        ImageView ll_del;
        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * 设置回调监听
     */
    public interface onAddPicClickListener {
        /**
         * type is 0 for a tap on the add cell and 1 for a tap on a delete icon; position is the
         * adapter position at tap time.
         */
        void onAddPicClick(int type, int position);
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    protected OnItemClickListener mItemClickListener;


    public void setOnItemClickListener(GridImageAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
