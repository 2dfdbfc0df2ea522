/*
 * Builds the view for each pulse marker on a Mapbox map and reuses views the map recycles. getView
 * inflates the layout only when no recycled view is given, and keeps the child views in a
 * ViewHolder stored as the view's tag. It then fills in the title and the second comma-separated
 * part of the snippet, and picks colours and selected states from the marker's flat flag. Clicks
 * on the container go to the listener set through setOnMarkerClickListener, which is read when the
 * click happens. Selection callbacks only defer to the base adapter.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.connector.OnMarkerClickListener;
import com.landaren.taltavia.widget.mapbox.PulseMarkView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class PulseMarkerViewAdapter extends MapboxMap.MarkerViewAdapter<PulseMarkView> {
    /**
     * Created once from the constructor's context and reused for every new marker view.
     */
    private LayoutInflater inflater;

    /**
     * May stay null; the click handler checks it at click time, so it can be set after views
     * already exist.
     */
    private OnMarkerClickListener onMarkerClickListener;

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    public PulseMarkerViewAdapter(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Nullable
    @Override
    public View getView(@NonNull final PulseMarkView marker, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled view to reuse. A recycled view gets its
        // holder back from the tag set below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_school_marker_layout, parent, false);

            viewHolder.fl = convertView.findViewById(R.id.fl);
            viewHolder.priceTV = convertView.findViewById(R.id.price);
            viewHolder.snippetTV = convertView.findViewById(R.id.snippet);
            // store the viewHolder with the view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.priceTV.setText(marker.getTitle());

        // Only element 1 of the comma split is shown. "a,Near school" shows "Near school". "a" and
        // "a," both give one element, because split drops trailing empty strings, so the view is
        // hidden. "a,,b" gives an empty element 1, which also hides it.
        String[] snippets = marker.getSnippet().split(",");
        if (snippets.length > 1) {
            if (TextUtils.isEmpty(snippets[1])) {
                viewHolder.snippetTV.setVisibility(View.GONE);
            } else {
                viewHolder.snippetTV.setVisibility(View.VISIBLE);
                viewHolder.snippetTV.setText(snippets[1]);
            }
        } else {
            viewHolder.snippetTV.setVisibility(View.GONE);
        }

        // Both branches set the selected state and both text colours, so a recycled view never
        // keeps the look of the marker it showed before.
        viewHolder.priceTV.setSelected(marker.isFlat());
        if (marker.isFlat()) {
            viewHolder.fl.setSelected(true);
            viewHolder.priceTV.setTextColor(getContext().getResources().getColor(R.color.white));
            viewHolder.snippetTV.setTextColor(getContext().getResources().getColor(R.color.color_fffcfc));
        } else {
            viewHolder.fl.setSelected(false);
            viewHolder.priceTV.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            viewHolder.snippetTV.setTextColor(getContext().getResources().getColor(R.color.color_8c8c8c));
        }
        // A new listener is attached on each bind and captures the current marker, so a recycled
        // view reports the marker it now shows.
        viewHolder.fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMapClick(marker);
                }
            }
        });
        return convertView;
    }

    @Override
    public void onDeselect(@NonNull PulseMarkView marker, @NonNull View convertView) {
        super.onDeselect(marker, convertView);
    }

    @Override
    public boolean onSelect(@NonNull PulseMarkView marker, @NonNull View convertView, boolean reselectionFromRecycling) {
        return super.onSelect(marker, convertView, reselectionFromRecycling);
    }

    /**
     * Caches the three child views so a recycled view needs no further findViewById lookups.
     */
    private static class ViewHolder {
        LinearLayout fl;
        TextView priceTV, snippetTV;
    }
}
