/*
 * A Mapbox MarkerView subtype that only forwards its options to the parent constructor and adds no
 * behavior of its own.
 */
package com.landaren.taltavia.widget.mapbox;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;

/**
 * 脉冲MarkView
 */

public class PulseMarkView extends MarkerView {
    public PulseMarkView(BaseMarkerViewOptions baseMarkerViewOptions) {
        super(baseMarkerViewOptions);
    }
}
