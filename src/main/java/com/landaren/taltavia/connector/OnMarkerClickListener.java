/*
 * Callback handing the tapped PulseMarkView to one listener method.
 */
package com.landaren.taltavia.connector;

import com.landaren.taltavia.widget.mapbox.PulseMarkView;

public interface OnMarkerClickListener {
     void onMapClick(PulseMarkView view);
}
