package com.landaren.taltavia.widget.mapbox;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;

/**
 * Options of a PulseMarkView: position, title, snippet (the app keeps "id,price" there), anchor,
 * flat (the app marks the selected marker flat) and icon.
 */
public class PulseMarkerViewOptions extends BaseMarkerViewOptions<PulseMarkView, PulseMarkerViewOptions> {

    @Override
    public PulseMarkerViewOptions getThis() {
        return this;
    }

    @Override
    public PulseMarkView getMarker() {
        return new PulseMarkView(this);
    }
}
