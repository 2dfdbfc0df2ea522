/*
 * Binds a list of TimeLineModel entries to RecyclerView rows. Each row holds a marker, start and
 * end connector lines, a message and a time. getItemViewType asks TimeLineView for a type based on
 * position and item count. onCreateViewHolder inflates a horizontal or vertical row, and the
 * holder hands that type to initLine, so each holder's lines are set up once for its kind of
 * position. onBindViewHolder then restyles the row by status and fills in the texts, using the
 * context captured during creation.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.TimeLineModel;
import com.landaren.taltavia.bean.TimeLineViewOrderStatus;
import com.landaren.taltavia.bean.TimeLineViewOrientation;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.widget.timeline.TimeLineView;

import java.util.List;

public class VerTimeLineAdapter extends RecyclerView.Adapter<VerTimeLineAdapter.TimeLineViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder. This works because
     * RecyclerView always creates a holder before it binds one.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound.
     */
    private List<TimeLineModel> traceList;
    private TimeLineViewOrientation mOrientation;
    private boolean mWithLinePadding;

    public VerTimeLineAdapter(List<TimeLineModel> traceList, TimeLineViewOrientation orientation, boolean withLinePadding) {
        this.traceList = traceList;
        mOrientation = orientation;
        mWithLinePadding = withLinePadding;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and total count, so inserting or removing entries can
        // change the type of rows that already exist.
        return TimeLineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        if (mOrientation == TimeLineViewOrientation.HORIZONTAL) {
            view = mLayoutInflater.inflate(mWithLinePadding ? R.layout.hor_item_trace : R.layout.hor_item_trace, parent, false);
        } else {
            view = mLayoutInflater.inflate(mWithLinePadding ? R.layout.ver_item_trace : R.layout.ver_item_trace, parent, false);
        }
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        TimeLineModel timeLineModel = traceList.get(position);
        // Inactive rows get the undone marker, grey text, and light grey start and end lines, each
        // passed 0 as the second argument.
        if (timeLineModel.getStatus() == TimeLineViewOrderStatus.INACTIVE) {
            holder.timeLineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.icon_v_undo));
            holder.tv_trace_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.tv_trace_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.timeLineView.setStartLine(ContextCompat.getColor(mContext, R.color.color_e5e5e5), 0);
            holder.timeLineView.setEndLine(ContextCompat.getColor(mContext, R.color.color_e5e5e5), 0);

            // On the last row this call comes after the grey setEndLine above, so the white line
            // with 2 is the one applied last.
            if (position == traceList.size() - 1) {
                holder.timeLineView.setEndLine(ContextCompat.getColor(mContext, R.color.white), 2);
            }
        } else if (timeLineModel.getStatus() == TimeLineViewOrderStatus.COMPLETED) {
            holder.timeLineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.icon_v_current));
            holder.tv_trace_content.setTextColor(ContextCompat.getColor(mContext, R.color.base_auxiliary_theme_color));
            holder.tv_trace_time.setTextColor(ContextCompat.getColor(mContext, R.color.base_auxiliary_theme_color));
            // With a single entry the end line is not touched, which leaves it as initLine set it.
            if (traceList.size() > 1) {
                holder.timeLineView.setEndLine(ContextCompat.getColor(mContext, R.color.color_e5e5e5), 0);
            }
        }
        holder.tv_trace_content.setText(timeLineModel.getmMessage());
        // getDate must hold a numeric string. Long.parseLong throws NumberFormatException for null
        // or non-numeric text, which would fail this bind.
        holder.tv_trace_time.setText(DateUtil.getYMDWB(Long.parseLong(timeLineModel.getDate())));
    }

    @Override
    public int getItemCount() {
        return (traceList != null ? traceList.size() : 0);
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_trace_content;
        private TextView tv_trace_time;
        private TimeLineView timeLineView;

        /**
         * RecyclerView only reuses a holder for the same view type, so the initLine call made here
         * stays valid whenever the holder is bound again.
         */
        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            tv_trace_content = itemView.findViewById(R.id.text_timeline_content);
            tv_trace_time = itemView.findViewById(R.id.text_timeline_time);
            timeLineView = itemView.findViewById(R.id.time_marker);
            timeLineView.initLine(viewType);
        }
    }
}
