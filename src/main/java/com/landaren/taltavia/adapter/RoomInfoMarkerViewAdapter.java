/*
 * Supplies the view for each pulse marker on a Mapbox map: a title and an icon whose drawable and
 * text colour depend on a category type and on the marker's flat flag. The flat flag acts as the
 * selected state, giving a white title and the selected icon. The type applies to every marker
 * this adapter draws, so set it before markers render. Taps on the title go to the registered
 * OnMarkerClickListener.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.connector.OnMarkerClickListener;
import com.landaren.taltavia.widget.mapbox.PulseMarkView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class RoomInfoMarkerViewAdapter extends MapboxMap.MarkerViewAdapter<PulseMarkView> {

  private LayoutInflater inflater;
  private OnMarkerClickListener onMarkerClickListener;
  /**
   * "1" picks school icons, "2" bus and "3" subway. Any other value skips the switch and leaves
   * the icon background and title colour from the recycled view.
   */
  private String type = "1";
  /**
   * Overwritten on every getView call, so it holds only the flag of the most recently rendered
   * marker.
   */
  private boolean isFlat = false;

  public RoomInfoMarkerViewAdapter(@NonNull Context context) {
    super(context);
    // The inflater is created once and reused for every marker view.
    inflater = LayoutInflater.from(context);
  }

  public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
    this.onMarkerClickListener = onMarkerClickListener;
  }

  public void setType(String type){
    this.type = type;
  }

  @Nullable
  @Override
  public View getView(@NonNull PulseMarkView marker, @Nullable View convertView, @NonNull ViewGroup parent) {
    ViewHolder viewHolder;
    // Inflates a new layout and caches its child views in the tag only when Mapbox has no view to
    // recycle; a recycled view reuses the cached holder.
    if (convertView == null) {
      viewHolder = new ViewHolder();
      convertView = inflater.inflate(R.layout.view_roominfo_marker_layout, parent, false);
      viewHolder.titleTV = convertView.findViewById(R.id.title);
      viewHolder.iconTv = convertView.findViewById(R.id.icon);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    viewHolder.titleTV.setText(marker.getTitle());
    // Marking the title selected when flat lets any state-based drawable on it follow the same
    // selection.
    viewHolder.titleTV.setSelected(marker.isFlat());
    isFlat = marker.isFlat();

    switch (type){
      case "1":
        //学校
        if(isFlat){
          // Flat: selected school icon with white text.
          viewHolder.iconTv.setBackground(getContext().getResources().getDrawable(R.drawable.selected_school));
          viewHolder.titleTV.setTextColor(getContext().getResources().getColor(R.color.white));
        }else{
          // Not flat: unselected school icon with dark text.
          viewHolder.iconTv.setBackground(getContext().getResources().getDrawable(R.drawable.unselected_school));
          viewHolder.titleTV.setTextColor(getContext().getResources().getColor(R.color.color_1b1b1b));
        }
        break;
      case "2":
        //公交
        if(isFlat){
          viewHolder.iconTv.setBackground(getContext().getResources().getDrawable(R.drawable.selected_bus));
          viewHolder.titleTV.setTextColor(getContext().getResources().getColor(R.color.white));
        }else{
          viewHolder.iconTv.setBackground(getContext().getResources().getDrawable(R.drawable.unselected_bus));
          viewHolder.titleTV.setTextColor(getContext().getResources().getColor(R.color.color_1b1b1b));
        }
        break;
      case "3":
        //地铁
        if(isFlat){
          viewHolder.iconTv.setBackground(getContext().getResources().getDrawable(R.drawable.selected_subway));
          viewHolder.titleTV.setTextColor(getContext().getResources().getColor(R.color.white));
        }else{
          viewHolder.iconTv.setBackground(getContext().getResources().getDrawable(R.drawable.unselected_subway));
          viewHolder.titleTV.setTextColor(getContext().getResources().getColor(R.color.color_1b1b1b));
        }
        break;
    }

    // The listener is replaced on every bind, so a recycled view always reports the marker it now
    // shows. With no listener registered, the tap is ignored.
    viewHolder.titleTV.setOnClickListener(new View.OnClickListener() {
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
   * Caches the title and icon lookups so recycled views skip findViewById.
   */
  private static class ViewHolder {
    TextView titleTV;
    ImageView iconTv;
  }
}
