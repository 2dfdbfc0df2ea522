/*
 * Renders timeline steps in a RecyclerView, each row a marker view plus a text line styled by the
 * step's status. getItemViewType asks TimeLineView for a type from the row's position and the list
 * size. onCreateViewHolder hands that type to the holder, so the marker's lines are set up once
 * per inflated view. onBindViewHolder then picks the marker drawable, text colour and line colours
 * from the status. The context and inflater come from the parent in onCreateViewHolder, and
 * binding uses them afterwards.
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
import com.landaren.taltavia.widget.timeline.TimeLineView;

import java.util.List;

public class HorTimeLineAdapter extends RecyclerView.Adapter<HorTimeLineAdapter.TimeLineViewHolder> {
    private Context mContext;
    private List<TimeLineModel> traceList;
    private LayoutInflater mLayoutInflater;
    private TimeLineViewOrientation mOrientation;
    private boolean mWithLinePadding;

    /**
     * No context is taken here; mContext stays null until the first onCreateViewHolder call
     * supplies the parent's context.
     */
    public HorTimeLineAdapter(List<TimeLineModel> traceList, TimeLineViewOrientation orientation, boolean withLinePadding) {
        this.traceList = traceList;
        mOrientation = orientation;
        mWithLinePadding = withLinePadding;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the position together with the total count, and the result reaches
        // the holder only through onCreateViewHolder.
        return TimeLineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);

        View view;
        // Horizontal orientation inflates the hor_item_trace layout and any other orientation the
        // ver_item_trace layout.
        if (mOrientation == TimeLineViewOrientation.HORIZONTAL)
            view = mLayoutInflater.inflate(mWithLinePadding ? R.layout.hor_item_trace : R.layout.hor_item_trace, parent, false);
        else
            view = mLayoutInflater.inflate(mWithLinePadding ? R.layout.ver_item_trace : R.layout.ver_item_trace, parent, false);

        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        TimeLineModel timeLineModel = traceList.get(position);
        // Inactive steps get the undo marker, grey text, and grey start and end lines.
        if(timeLineModel.getStatus() == TimeLineViewOrderStatus.INACTIVE){
            holder.timeLineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.icon_h_undo));
            holder.tv_trace_content.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            holder.timeLineView.setStartLine(ContextCompat.getColor(mContext,R.color.color_e5e5e5),0);
            holder.timeLineView.setEndLine(ContextCompat.getColor(mContext,R.color.color_e5e5e5),0);
            // For the last row the end line is set a second time, so white with argument 2
            // replaces the grey line set just above.
            if(position == traceList.size()-1){
                holder.timeLineView.setEndLine(ContextCompat.getColor(mContext,R.color.white),2);
            }
        }else if(timeLineModel.getStatus() == TimeLineViewOrderStatus.ACTIVE){
            // Active steps set only the end line; the start line is left as the view already has
            // it.
            holder.tv_trace_content.setTextColor(ContextCompat.getColor(mContext,R.color.base_auxiliary_theme_color));
            holder.timeLineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.icon_h_current));
            holder.timeLineView.setEndLine(ContextCompat.getColor(mContext,R.color.color_e5e5e5),0);
        }else if(timeLineModel.getStatus() == TimeLineViewOrderStatus.COMPLETED){
            // Completed steps change only the marker and text colour, and neither line is touched.
            // A status matching none of the three branches leaves all styling as it was.
            holder.tv_trace_content.setTextColor(ContextCompat.getColor(mContext,R.color.color_1b1b1b));
            holder.timeLineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.icon_h_complete));
        }
        // The message text is set for every status, after the styling branches.
        holder.tv_trace_content.setText(timeLineModel.getmMessage());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return (traceList != null ? traceList.size() : 0);
    }

    /**
     * Looks up the content text and marker views once per inflated row and calls initLine with the
     * view type here, rather than on every bind.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_trace_content;
        private TimeLineView timeLineView;
        public TimeLineViewHolder(View itemView,int viewType) {
            super(itemView);
            tv_trace_content = itemView.findViewById(R.id.text_timeline_content);
            timeLineView = itemView.findViewById(R.id.time_marker);
            timeLineView.initLine(viewType);
        }
    }
}
